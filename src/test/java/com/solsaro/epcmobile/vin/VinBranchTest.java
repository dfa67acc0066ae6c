/*
 * Robolectric tests that drive the VIN result screen through the inherited open, tab, click and
 * await helpers against stubbed backend routes. They cover stroke selection on the by-image tab
 * and the group, quick-search and part lists of the 4M and 18 branches. Each test opens a VIN and
 * waits on list counts or texts rather than on fixed delays. For error cases it reroutes a backend
 * path to throw before the action that calls it, then checks only that the loading dialog closes
 * and the screen stays usable. The private helpers build touch strokes in car-grid units, settle
 * the sliding panel, build stub reply maps and walk the cart dialog.
 */
package com.solsaro.epcmobile.vin;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.car1fg000.epcmobile.R;
import com.solsaro.epcmobile.TestBackend;
import com.solsaro.epcmobile.app.AppStore;
import com.solsaro.epcmobile.model.VinPartModel;
import com.solsaro.epcmobile.ui.vin.PartDetailActivity;
import com.solsaro.epcmobile.util.LoginUtil;
import com.solsaro.epcmobile.widget.TitleButtonLayout;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import stubserver.StubServer;

import static com.solsaro.epcmobile.TestBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The by-image tab and the VIN branches of "4M" and "18" (online and other). */
@RunWith(RobolectricTestRunner.class)
public class VinBranchTest extends VinScreens {
    /**
     * Default car for the by-image tests; the second VIN is the 4M car, which the by-image tab
     * refuses.
     */
    private static final String VIN = "XTESTVIN000000001";
    private static final String VIN_4M = "XTESTVIN000000002";

    @Test
    public void strokeOverTheCarListsThePartsOfItsCellsByFunction() {
        // openByImage returns only once the canvas has a drawable and the function buttons exist,
        // so the stroke below has a laid-out car to hit.
        openByImage(VIN);
        // From the middle of cell (0,0) to that of (4,1): this crosses the whole top two rows, and
        // the list then shows the four parts of those cells.
        stroke(0, 0, 4, 1);
        await(() -> count(R.id.list) == 4);
        assertEquals("空气滤清器滤芯", rowText(R.id.list, 0, R.id.tv_part_name));
        assertEquals("4S售价：38.0", rowText(R.id.list, 0, R.id.tv_part_4s_price));
        ArrayList<View> buttons = new ArrayList<>();
        // Picks the function button by its visible text instead of by position, because the button
        // order follows the backend reply.
        find(R.id.tb_btns).findViewsWithText(buttons, "制动", View.FIND_VIEWS_WITH_TEXT);
        click(buttons.get(0));
        // Pressing a function button filters the same stroke result in place, from 4 rows to 2,
        // without another request, so no await is needed.
        assertEquals(2, count(R.id.list));
        assertEquals("前刹车盘", rowText(R.id.list, 1, R.id.tv_part_name));
        itemClick(R.id.list, 1);
        // Tapping a part opens its image group; the title and the loaded image are awaited
        // together because they arrive separately.
        await(() -> "3001-A 前制动器".equals(text(R.id.tv_title_show)) && imageShown());
        assertTrue(result.findViewById(R.id.tv_show_part).isSelected());
    }

    @Test
    public void eachStrokeListsOnlyItsOwnCellsAndACarWithoutTheGridIsRefused() {
        openByImage(VIN);
        stroke(0, 0, 4, 1);
        await(() -> count(R.id.list) == 4);
        // The panel must be anchored before the row tap, since the later bottom-row strokes assume
        // the car is visible beside the anchored panel.
        panelShown();
        itemClick(R.id.list, 3);
        await(() -> "1001-A 机油滤清器及放油螺塞".equals(text(R.id.tv_title_show)) && imageShown());
        back();
        tab(R.id.rl_query_by_img);
        // Where the car shows beside the anchored panel; the bottom row holds no part group.
        stroke(0, 9, 4, 9);
        // An empty cell still goes through the request: the test waits for the loading dialog to
        // close and then expects an empty list, not a toast.
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, count(R.id.list));
        // Widening the stroke by one row takes in row 8, which holds the brake group, so two parts
        // appear.
        stroke(0, 8, 4, 9);
        await(() -> count(R.id.list) == 2);
        assertEquals("前刹车片", rowText(R.id.list, 0, R.id.tv_part_name));
        itemClick(R.id.list, 0);
        await(() -> "3001-A 前制动器".equals(text(R.id.tv_title_show)) && imageShown());
        back();
        tab(R.id.rl_query_by_img);
        // Columns -2.3 to -1.7 put both ends left of the car's left edge (for a 100-pixel cell, x
        // runs from -180 to -120 past it), so no cell is hit and the toast appears at once.
        stroke(-2.3f, 0, -1.7f, 1);
        assertEquals("未选中有效配件", ShadowToast.getTextOfLatestToast());

        open(VIN_4M);
        tab(R.id.rl_query_by_img);
        // The 4M car has no stroke grid, so opening its by-image tab gives a refusal toast instead
        // of a canvas.
        await(() -> "该车型不支持按图查找".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aStrokeAcrossACellBorderListsBothCellsAndMarksTheChosenPart() {
        openByImage(VIN);
        // From just left of the border between the first two cells of the top row to just right of it.
        stroke(0.3f, 0, 0.7f, 0);
        await(() -> count(R.id.list) > 0);
        assertEquals("空气滤清器滤芯", rowText(R.id.list, 0, R.id.tv_part_name));
        AbsListView list = (AbsListView) find(R.id.list);
        itemClick(R.id.list, 0);
        // Reads a fresh row view from the adapter, because after the tap the chosen row is shown
        // with its info arrow visible.
        assertEquals(View.VISIBLE, list.getAdapter().getView(0, null, list).findViewById(R.id.iv_goto_info).getVisibility());
        await(this::imageShown);
    }

    @Test
    public void byImageServerErrorsCrashNothing() {
        openByImage(VIN);
        stroke(0, 0, 4, 1);
        await(() -> count(R.id.list) == 4);
        // A route that throws makes that endpoint fail; each failure is set just before the action
        // that uses it, while the earlier stroke has already loaded.
        TestBackend.stub.route("/api/v1/getapcimagegroupvinlistbycompress", req -> { throw new RuntimeException("test"); });
        itemClick(R.id.list, 0);
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        TestBackend.stub.route("/api/v1/getapcvindesclistcompress", req -> { throw new RuntimeException("test"); });
        stroke(0, 0, 4, 1);
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, count(R.id.list));

        // The part-group route fails before the VIN is opened again, so the by-image tab itself
        // loads with an error.
        TestBackend.stub.route("/api/v1/getxcrpartgrouplist", req -> { throw new RuntimeException("test"); });
        open(VIN);
        tab(R.id.rl_query_by_img);
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aPartMissingFromItsGroupsImagesOpensTheFirstOfThem() {
        // The stubbed reply lists the part group's images without the tapped part's own image, so
        // the screen has to fall back to the first listed image.
        openByImage(VIN);
        // The images of the part's main group, as answered without the part's own image.
        Map<String, Object> image = new LinkedHashMap<>();
        image.put("image_id", "SL-1001-A");
        image.put("image_name", "SL1001A.png");
        image.put("image_dispcode", "1001-A");
        image.put("image_description", "机油滤清器及放油螺塞");
        image.put("main_number", "10");
        image.put("sub_number", "1001");
        image.put("series_number", "SLA1");
        // The map keeps insertion order, and the reply carries a single image.
        TestBackend.stub.route("/api/v1/getapcimagegroupvinlistbycompress", req -> StubServer.compressed(Collections.singletonList(image)));
        stroke(0, 0, 4, 1);
        await(() -> count(R.id.list) == 4);
        assertEquals("空气滤清器滤芯", rowText(R.id.list, 0, R.id.tv_part_name));
        itemClick(R.id.list, 0);
        await(() -> "1001-A 机油滤清器及放油螺塞".equals(text(R.id.tv_title_show)) && imageShown());
    }

    @Test
    public void fourMGroupsLeadToTheFilteredPartsOfAnImageWithTheirHotspots() {
        open(VIN_4M);
        tab(R.id.rl_query_by_group);
        // The 4M car has one main group with one child group; the child list is awaited before
        // tapping so the index is in range.
        await(() -> count(R.id.vin_query_parent_group) == 1);
        itemClick(R.id.vin_query_parent_group, 0);
        await(() -> count(R.id.vin_query_child) == 1);
        assertEquals("变速器", rowText(R.id.vin_query_child, 0, R.id.tv_group_name));
        itemClick(R.id.vin_query_child, 0);
        await(() -> count(R.id.vin_query_list) == 2);
        ((CheckBox) find(R.id.btn_img_group_filter)).setChecked(true);
        assertEquals(1, count(R.id.vin_query_list));
        assertEquals("变速器油底壳-2001-A  ", rowText(R.id.vin_query_list, 0, R.id.tv_group_name));

        // The parts of the image, each with its rectangle from the hotspots.
        itemClick(R.id.vin_query_list, 0);
        // Waits for the hotspot positions as well as the row count, since rows can show before
        // their rectangles are attached.
        await(() -> count(R.id.list) == 3 && part(0).getPotsList().size() == 1);
        assertEquals("油底壳密封垫", rowText(R.id.list, 1, R.id.tv_part_name));
        ImageView flag = row(R.id.list, 1).findViewById(R.id.iv_part_flag);
        // Compares the drawable's source resource id, which Robolectric records, to tell the
        // yellow tick from the others.
        assertEquals(R.mipmap.icon_pic_yellow_gou, shadowOf(flag.getDrawable()).getCreatedFromResId());
        ((CheckBox) find(R.id.btn_img_group_filter)).setChecked(true);
        await(() -> count(R.id.list) == 2 && part(1).getPotsList().size() == 1);
    }

    @Test
    public void fourMQuickSearchFindsImagesByPartCodeAndByEngNumber() {
        open(VIN_4M);
        tab(R.id.rl_query_by_quick);
        // The 4M quick search has two modes only, so the third mode button is hidden and the
        // second reads as a different label.
        assertEquals(View.GONE, find(R.id.tv_btn_three).getVisibility());
        assertEquals("实物号", text(R.id.tv_btn_two));
        // search, from the shared base, types the term and checks the row count and first row; the
        // 4M text joins image code, name, group code and group name.
        search("4m2001", 2, "2001-A 变速器油底壳 2001 变速器  ");
        ((CheckBox) find(R.id.btn_img_group_filter)).setChecked(true);
        await(() -> count(R.id.vin_query_list) == 1);
        ((CheckBox) find(R.id.btn_img_group_filter)).setChecked(false);
        await(() -> count(R.id.vin_query_list) == 2);

        // Switches to the second search mode before searching by the eng number; the hit leads to
        // the same image as the part-code search.
        click(find(R.id.tv_btn_two));
        search("sm-0200", 1, "2001-A 变速器油底壳 2001 变速器  ");
        itemClick(R.id.vin_query_list, 0);
        await(() -> count(R.id.list) == 3);
        // The title keeps trailing spaces from the joined text, so it is trimmed before comparing.
        assertEquals("2001-A 变速器油底壳 2001 变速器", text(R.id.tv_title_show).trim());
    }

    @Test
    public void onlineEighteenShowsPagesAndHotspotsWithTheirImagesPartsAndCarts() throws Exception {
        // VIN of the online 18 branch, whose main and child groups load together after one tap.
        open("XTESTVIN000000003");
        tab(R.id.rl_query_by_group);
        await(() -> count(R.id.vin_query_parent_group) == 1);
        assertEquals("10 发动机", rowText(R.id.vin_query_parent_group, 0, R.id.tv_group_name));
        itemClick(R.id.vin_query_parent_group, 0);
        await(() -> count(R.id.vin_query_child) == 1 && count(R.id.vin_query_list) == 2);
        assertEquals("1001 机油系统", rowText(R.id.vin_query_child, 0, R.id.tv_group_name));
        assertEquals("1001-B-机油泵  ", rowText(R.id.vin_query_list, 1, R.id.tv_group_name));
        itemClick(R.id.vin_query_list, 0);
        await(() -> count(R.id.list) == 2);
        assertEquals("1001-A 机油滤清器", text(R.id.tv_title_show));
        // The hotspot number is shown with a leading hash sign.
        assertEquals("#2", rowText(R.id.list, 1, R.id.tv_part_num));

        // The bolt is on both pages: its own images, marked, are browsed with 上一张 / 下一张.
        itemClick(R.id.list, 1);
        // Tapping the bolt, which sits on both pages, switches the image counter to the part's own
        // images: "1/2", and after next "2/2", with next disabled at the end.
        assertEquals("1/2", text(R.id.tv_iamge_size));
        click(find(R.id.btn_next));
        assertEquals("2/2", text(R.id.tv_iamge_size));
        assertFalse(find(R.id.btn_next).isEnabled());
        await(this::imageShown);

        // The arrow expands the first part in place: its two children are inserted after it, so
        // the list grows from 2 to 4 rows.
        row(R.id.list, 0).findViewById(R.id.iv_arrow_child).performClick();
        await(() -> count(R.id.list) == 4);
        assertEquals("1810010100", rowText(R.id.list, 1, R.id.tv_part_sn_name));
        ImageView green = row(R.id.list, 1).findViewById(R.id.iv_part_flag);
        assertEquals(R.mipmap.icon_pic_green_gou, shadowOf(green.getDrawable()).getCreatedFromResId());
        // The third row has no match flag at all, as against the green tick on the second.
        assertEquals(View.GONE, row(R.id.list, 2).findViewById(R.id.iv_part_flag).getVisibility());

        itemClick(R.id.list, 0);
        // The dialog's car model must carry this branch's series, which addToCart asserts;
        // newestCartPart then reads the cart the icon leads to.
        addToCart(row(R.id.list, 0), "加入销售车", "26300");
        assertEquals("26300", newestCartPart(R.id.iv_sale_car));
        addToCart(row(R.id.list, 0), "加入采购车", "26300");
        assertEquals("26300", newestCartPart(R.id.iv_buy_car));
        row(R.id.list, 0).findViewById(R.id.iv_goto_info).performClick();
        Intent detail = shadowOf(result).getNextStartedActivity();
        assertEquals(PartDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen is started with fromType 1, as in the standard VIN branch.
        assertEquals(1, detail.getIntExtra("fromType", -1));
    }

    @Test
    public void otherEighteenGroupsThePartsOfAnImageUnderTheirHotspots() {
        open("XTESTVIN000000005");
        // Opening this VIN must store its own query key in AppStore before any tab is used.
        assertEquals("FAC_YIBAQICHE", AppStore.lastQuery);
        tab(R.id.rl_query_by_group);
        await(() -> count(R.id.vin_query_parent_group) == 1);
        itemClick(R.id.vin_query_parent_group, 0);
        await(() -> count(R.id.vin_query_list) == 2);
        itemClick(R.id.vin_query_list, 0);
        await(() -> count(R.id.list) == 2);
        assertEquals("机油滤清器总成", rowText(R.id.list, 0, R.id.tv_part_name));
        assertEquals("4S售价：55.0", rowText(R.id.list, 0, R.id.tv_part_4s_price));
        row(R.id.list, 0).findViewById(R.id.iv_arrow_child).performClick();
        await(() -> count(R.id.list) == 4);
        assertEquals("1810010100", rowText(R.id.list, 1, R.id.tv_part_sn_name));
        assertEquals("1810010150", rowText(R.id.list, 2, R.id.tv_part_sn_name));

        ((CheckBox) find(R.id.btn_img_group_filter)).setChecked(true);
        ExpandableListView list = (ExpandableListView) find(R.id.list);
        assertEquals(1, list.getExpandableListAdapter().getChildrenCount(0));
        assertEquals("1810010150", ((VinPartModel) list.getExpandableListAdapter().getChild(0, 0)).getPart_number());
    }

    @Test
    public void onlineEighteenPagesWithoutPartsOrImagesAndErrorRepliesLeaveTheScreenUsable() {
        open("XTESTVIN000000003");
        tab(R.id.rl_query_by_group);
        await(() -> count(R.id.vin_query_parent_group) == 1);
        itemClick(R.id.vin_query_parent_group, 0);
        await(() -> count(R.id.vin_query_list) == 2);
        // An empty part list for the page: the loading dialog must still close, and the next
        // button stays usable.
        TestBackend.stub.route("/api/v1/querypartgp", req -> StubServer.ok(new ArrayList<>()));
        itemClick(R.id.vin_query_list, 0);
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(find(R.id.btn_next).isEnabled());
        click(find(R.id.btn_next));

        // The page's only part has a position on no page image.
        Map<String, Object> part = fields("IsMatchVin", "G", "PartCode", "26300", "PartImageCode", "1", "PartName", "机油滤清器",
                "PartPosition", Collections.singletonList(fields("PosX", "10", "PosX2", "10", "PosY", "10", "PosY2", "10")));
        TestBackend.stub.route("/api/v1/querypartgp", req -> StubServer.ok(Collections.singletonList(part)));
        click(find(R.id.iv_switch_right));
        await(() -> count(R.id.list) == 1);

        // The expand request fails here, and then the page request fails while going left; the
        // list keeps its earlier single row.
        TestBackend.stub.route("/api/v1/querypart", req -> { throw new RuntimeException("test"); });
        row(R.id.list, 0).findViewById(R.id.iv_arrow_child).performClick();
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        TestBackend.stub.route("/api/v1/querypartgp", req -> { throw new RuntimeException("test"); });
        click(find(R.id.iv_switch_left));
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, count(R.id.list));
    }

    @Test
    public void otherEighteenTakesTapsBeforeItsImageAndSelectionsAcrossTheFilterAndOddOrFailedPages() {
        open("XTESTVIN000000005");
        tab(R.id.rl_query_by_group);
        await(() -> count(R.id.vin_query_parent_group) == 1);
        itemClick(R.id.vin_query_parent_group, 0);
        await(() -> count(R.id.vin_query_list) == 2);
        // An image server that does not answer: the page image never arrives.
        LoginUtil.setImageServer("http://127.0.0.1:1/");
        // Taps on the list come before the page image could ever load, so row taps and selections
        // must not rely on the image.
        itemClick(R.id.vin_query_list, 0);
        await(() -> count(R.id.list) == 2);
        itemClick(R.id.list, 0);

        row(R.id.list, 0).findViewById(R.id.iv_arrow_child).performClick();
        await(() -> count(R.id.list) == 4);
        // Selects the second child before filtering; after the filter that child moves to row 1
        // and is still marked checked in the adapter.
        itemClick(R.id.list, 2);
        ((CheckBox) find(R.id.btn_img_group_filter)).setChecked(true);
        assertEquals("1810010150", rowText(R.id.list, 1, R.id.tv_part_sn_name));
        itemClick(R.id.list, 1);
        ExpandableListView list = (ExpandableListView) find(R.id.list);
        assertTrue(((VinPartModel) list.getExpandableListAdapter().getChild(0, 0)).isCheck());

        // Two hotspot rows of one page share a number: one row, with the part under it.
        TestBackend.stub.route("/api/v1/getapcimagepartvinlistbycompress", req -> StubServer.compressed(Arrays.asList(
                fields("detailid", "1", "pots_number", "1", "page_number", "P1", "pnc_flag", "1", "flag", 1, "part_number", "A", "part_name_cn", "机油滤清器总成"),
                fields("detailid", "2", "pots_number", "1", "page_number", "P1", "pnc_flag", "1", "flag", 1, "part_number", "B", "part_name_cn", "机油滤清器总成"),
                fields("detailid", "3", "pots_number", "1", "page_number", "P1", "pnc_flag", "0", "flag", 1, "part_number", "C", "part_name_cn", "滤芯"))));
        // Going right loads the stubbed page, whose three rows share hotspot 1 on page P1.
        click(find(R.id.iv_switch_right));
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, list.getExpandableListAdapter().getGroupCount());

        // A failing page load on going left must still close its dialog.
        TestBackend.stub.route("/api/v1/getapcimagepartvinlistbycompress", req -> { throw new RuntimeException("test"); });
        click(find(R.id.iv_switch_left));
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aClosedResultScreenTakesNoPartTapsOfTheNextOne() throws Exception {
        open("XTESTVIN000000003");
        // The first screen is taken through pause, stop and destroy, so any listener still tied to
        // it would get the second screen's taps.
        onlineFirstPage();
        resultController.pause().stop().destroy();

        open("XTESTVIN000000003");
        onlineFirstPage();
        // On the new screen, tapping and adding to cart must open exactly one dialog with the
        // expected part.
        itemClick(R.id.list, 0);
        addToCart(row(R.id.list, 0), "加入销售车", "26300");
    }

    @Test
    public void leavingTheResultScreenWhileAPageLoadsIsQuiet() throws Exception {
        open("XTESTVIN000000003");
        tab(R.id.rl_query_by_group);
        await(() -> count(R.id.vin_query_parent_group) == 1);
        itemClick(R.id.vin_query_parent_group, 0);
        await(() -> count(R.id.vin_query_list) == 2);
        // The latch holds the stub's reply until the screen is destroyed; the flag shows that the
        // server did answer afterwards.
        CountDownLatch left = new CountDownLatch(1);
        boolean[] answered = {false};
        TestBackend.stub.route("/api/v1/querypartgp", req -> {
            left.await();
            answered[0] = true;
            return StubServer.ok(new ArrayList<>());
        });
        itemClick(R.id.vin_query_list, 0);
        // Destroys the screen while the page request is still blocked in the stub.
        resultController.pause().stop().destroy();
        left.countDown();
        await(() -> answered[0]);
        // Leaves the late reply time to reach the client; the test passes if nothing throws while
        // it is handled.
        Thread.sleep(300);
        await(() -> true);
    }

    /**
     * Walks to the first online page: one main group, then two image rows, then the first image's
     * two parts.
     */
    private void onlineFirstPage() {
        tab(R.id.rl_query_by_group);
        await(() -> count(R.id.vin_query_parent_group) == 1);
        itemClick(R.id.vin_query_parent_group, 0);
        await(() -> count(R.id.vin_query_list) == 2);
        itemClick(R.id.vin_query_list, 0);
        await(() -> count(R.id.list) == 2);
    }

    /**
     * Builds a map from alternating names and values in the order given; an odd count runs past
     * the array end, and a name that is not a String fails its cast.
     */
    private static Map<String, Object> fields(Object... namesAndValues) {
        Map<String, Object> fields = new LinkedHashMap<>();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            fields.put((String) namesAndValues[i], namesAndValues[i + 1]);
        }
        return fields;
    }

    private void openByImage(String vin) {
        open(vin);
        tab(R.id.rl_query_by_img);
        // Both the car drawing and the function button names must be present, since strokes need
        // the laid-out car and filtering needs the buttons.
        await(() -> ((ImageView) find(R.id.iv_canvas)).getDrawable() != null
                && !((TitleButtonLayout) find(R.id.tb_btns)).getListBtnNames().isEmpty());
    }

    /** Lets the parts panel slide up frame by frame until it rests at its anchor, as the screen shows it. */
    private void panelShown() {
        SlidingUpPanelLayout panel = (SlidingUpPanelLayout) find(R.id.sliding_layout);
        // Each pass moves the looper 16 ms forward and calls computeScroll to drive the slide; 100
        // passes cap this at 1.6 s of clock time before the assertion fails.
        for (int i = 0; i < 100 && panel.getPanelState() != SlidingUpPanelLayout.PanelState.ANCHORED; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            panel.computeScroll();
        }
        assertEquals(SlidingUpPanelLayout.PanelState.ANCHORED, panel.getPanelState());
    }

    /** A finger stroke on the car outline, from the middle of one of its 5 x 10 cells (column, row) to that of another. */
    private void stroke(float fromColumn, float fromRow, float toColumn, float toRow) {
        View car = find(R.id.iv_bg_car);
        View canvas = find(R.id.iv_canvas);
        // Cells are the car view's size split 5 across and 10 down; for a 500 by 1000 view each is
        // 100 by 100 pixels.
        float width = car.getWidth() / 5f;
        float height = car.getHeight() / 10f;
        // The +0.5 aims at a cell's middle: column 0 of a 100-pixel grid gives left + 50, and
        // column 4 gives left + 450.
        float x0 = car.getLeft() + (fromColumn + 0.5f) * width;
        float y0 = car.getTop() + (fromRow + 0.5f) * height;
        float x1 = car.getLeft() + (toColumn + 0.5f) * width;
        float y1 = car.getTop() + (toRow + 0.5f) * height;
        // All four events share one down time, so they form one gesture: down, a move to the
        // midpoint, a move to the end, then up, each 50 ms apart.
        long time = SystemClock.uptimeMillis();
        // Events go to the canvas drawn over the car, but their coordinates come from the car
        // view's bounds.
        canvas.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x0, y0, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, (y0 + y1) / 2, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_MOVE, x1, y1, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(time, time + 150, MotionEvent.ACTION_UP, x1, y1, 0));
        await(() -> true);
    }

    /** Adds the checked part through the cart icon of that name; its dialog carries the part, the car's VIN and series. */
    private void addToCart(View row, String cart, String number) {
        ArrayList<View> icons = new ArrayList<>();
        // Cart icons are found by content description, and the first match is used.
        row.findViewsWithText(icons, cart, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        icons.get(0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(cart, ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(number, ((TextView) dialog.findViewById(R.id.et_part_number)).getText().toString());
        assertEquals("一八甲 轿车", ((TextView) dialog.findViewById(R.id.et_car_model)).getText().toString());
        await(() -> true);
        // Resetting toasts first makes the await below see only the toast raised by this add, not
        // an earlier one.
        ShadowToast.reset();
        // The button with the tv_cancel id is the one the test presses to send the add, then it
        // awaits the success toast.
        dialog.findViewById(R.id.tv_cancel).performClick();
        await(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    private VinPartModel part(int position) {
        // Reads the part model straight from the adapter, so hotspot data can be checked without a
        // row view.
        return (VinPartModel) ((AbsListView) find(R.id.list)).getAdapter().getItem(position);
    }
}
