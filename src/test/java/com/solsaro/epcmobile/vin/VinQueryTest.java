/*
 * Robolectric tests of the standard VIN flow: entering a VIN, the base-info, group, quick-search
 * and part tabs, the carts and the part detail screen. Each test starts through the inherited open
 * helper, which stores the car in AppStore and brings up the result screen. Lists are reached by
 * tapping rows and awaiting their counts, and backend routes are made to throw where error replies
 * are tested. Other tests destroy the screen while requests are pending and then wait for the
 * replies to arrive, with nothing left to crash.
 */
package com.solsaro.epcmobile.vin;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.car1fg000.epcmobile.R;
import com.solsaro.epcmobile.TestBackend;
import com.solsaro.epcmobile.app.AppStore;
import com.solsaro.epcmobile.model.SearchGetCarModel;
import com.solsaro.epcmobile.ui.vin.PartDetailActivity;
import com.solsaro.epcmobile.ui.vin.VinQueryQuickSearchActivity;
import com.solsaro.epcmobile.ui.vin.VinResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static com.solsaro.epcmobile.TestBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VinQueryTest extends VinScreens {
    private static final String VIN = "XTESTVIN000000001";

    @Test
    public void vinOpensTheResultOfItsCar() {
        // Opening the VIN must both title the screen and fill the shared AppStore fields that
        // later requests read.
        open(VIN);
        TextView title = result.findViewById(R.id.titleNameVtText);
        assertEquals("甲一 1.5L 自动 2018款 舒适型", title.getText().toString());
        // An exact match shows the title in white; an inexact match, below, uses another color, as
        // it is not locked.
        assertEquals(result.getResources().getColor(R.color.colorwhite), title.getCurrentTextColor());
        assertEquals("甲一 轿车", AppStore.searchGetCar.getChexi());
        assertEquals("AUTH-SL", AppStore.searchGetCar.getAuthCode());
        assertEquals("FAC_SL", AppStore.lastQuery);
        assertEquals("10002", AppStore.searchFacMaps.get(1).getFilter_code());
    }

    @Test
    public void wrongOrUnknownVinIsRefusedAndAnInexactMatchIsNotLocked() {
        // A 16-character VIN is refused at once, before any request, so the toast is read without
        // waiting.
        query("XTESTVIN00000001");
        assertEquals("请输入17位车架号", ShadowToast.getTextOfLatestToast());
        query("XTESTVIN000000009");
        await(() -> "未查询到该车架号".equals(ShadowToast.getTextOfLatestToast()));
        // Neither refusal may start the result screen.
        assertNull(shadowOf(main).getNextStartedActivity());

        open("XTESTVIN000000004");
        TextView title = result.findViewById(R.id.titleNameVtText);
        assertEquals("乙一 1.6L 2017款", title.getText().toString());
        assertEquals(result.getResources().getColor(R.color.color61), title.getCurrentTextColor());
    }

    @Test
    public void partTabOpensForAChosenImageGroupAndBackReturnsToGroups() {
        open(VIN);
        // The part tab cannot open before an image group is chosen, so the tap keeps base info
        // selected.
        click(result.findViewById(R.id.rl_show_part));
        assertTrue(result.findViewById(R.id.tv_base_info).isSelected());

        chooseImageGroup(0, 0);
        assertTrue(result.findViewById(R.id.tv_show_part).isSelected());
        // Back steps from the part tab to the group tab first, and only the second back closes the
        // screen.
        back();
        assertTrue(result.findViewById(R.id.tv_query_by_group).isSelected());
        assertFalse(result.isFinishing());
        back();
        assertTrue(result.isFinishing());
    }

    @Test
    public void aResultWithoutItsCarClosesItself() {
        // Both a missing car and an empty car model make the screen finish right after setup.
        AppStore.searchGetCar = null;
        assertTrue(Robolectric.buildActivity(VinResultActivity.class).setup().get().isFinishing());
        AppStore.searchGetCar = new SearchGetCarModel();
        assertTrue(Robolectric.buildActivity(VinResultActivity.class).setup().get().isFinishing());
    }

    @Test
    public void repliesArrivingAfterTheResultIsLeftAreDropped() {
        open(VIN);
        tab(R.id.rl_query_by_group);
        await(() -> count(R.id.vin_query_parent_group) == 2);
        ((AbsListView) find(R.id.vin_query_parent_group)).performItemClick(null, 0, 0);
        leaveResultThenAwaitReplies();

        open(VIN);
        tab(R.id.rl_query_by_quick);
        ((EditText) find(R.id.tv_input_search)).setText("sl1002");
        find(R.id.tv_query).performClick();
        leaveResultThenAwaitReplies();

        open(VIN);
        result.findViewById(R.id.rl_query_by_img).performClick();
        // Runs the fragment change at once so that the by-image request is already sent when the
        // screen is left.
        result.getSupportFragmentManager().executePendingTransactions();
        leaveResultThenAwaitReplies();
    }

    @Test
    public void baseInfoListsTheCarsData() {
        open(VIN);
        // The base info shows eight rows; row 2 holds the model group and row 6 the gearbox.
        await(() -> count(R.id.ll_base_primery) == 8);
        assertEquals("车型组", rowText(R.id.ll_base_primery, 2, R.id.tv_base_name));
        assertEquals("甲一 1.5L 自动", rowText(R.id.ll_base_primery, 2, R.id.tv_base_value));
        assertEquals("6速自动", rowText(R.id.ll_base_primery, 6, R.id.tv_base_value));
    }

    @Test
    public void groupsLeadToImageGroupsShownAsListOrGrid() {
        open(VIN);
        tab(R.id.rl_query_by_group);
        await(() -> count(R.id.vin_query_parent_group) == 2);
        assertEquals("制动系统", rowText(R.id.vin_query_parent_group, 1, R.id.tv_group_name));
        itemClick(R.id.vin_query_parent_group, 0);
        await(() -> count(R.id.vin_query_child) == 3 && count(R.id.vin_query_list) == 3);
        // The child list starts with an entry for all, so index 2 is the second real child group
        // and narrows the images from 3 to 2.
        assertEquals("全部", rowText(R.id.vin_query_child, 0, R.id.tv_group_name));

        itemClick(R.id.vin_query_child, 2);
        assertEquals(2, count(R.id.vin_query_list));
        assertEquals("1002-C-进气软管  ", rowText(R.id.vin_query_list, 1, R.id.tv_group_name));
        // The switch swaps the list for the grid, which shows the same two images.
        click(find(R.id.iv_img_group_list_switch));
        assertEquals(View.GONE, find(R.id.vin_query_list).getVisibility());
        assertEquals(2, count(R.id.vin_query_img));
        ((CheckBox) find(R.id.btn_img_group_filter)).setChecked(true);
        // Checking the filter changes its own label and cuts the grid to one image.
        assertEquals("已过滤", text(R.id.btn_img_group_filter));
        assertEquals(1, count(R.id.vin_query_img));
        assertEquals("1002-A-空气滤清器", rowText(R.id.vin_query_img, 0, R.id.tv_group_name));
        itemClick(R.id.vin_query_img, 0);
        await(() -> count(R.id.list) == 1);
        assertEquals("1002-A 空气滤清器", text(R.id.tv_title_show));
    }

    @Test
    public void quickSearchFindsImagesByCodeNameAndFunctionName() {
        open(VIN);
        tab(R.id.rl_query_by_quick);
        search("sl1002", 2, "1002-A-空气滤清器  ");
        assertEquals("1002-C-进气软管  ", rowText(R.id.vin_query_list, 1, R.id.tv_group_name));
        click(find(R.id.tv_btn_two));
        search("刹车", 1, "3001-A-前制动器  ");

        // The third mode does not search typed text: tapping the field starts a name picker for a
        // result.
        click(find(R.id.tv_btn_three));
        click(find(R.id.tv_input_search));
        ShadowActivity.IntentForResult started = shadowOf(result).getNextStartedActivityForResult();
        // The picker is built by hand from the intent the result screen asked to start, since
        // Robolectric does not launch it.
        VinQueryQuickSearchActivity names = Robolectric.buildActivity(VinQueryQuickSearchActivity.class, started.intent).setup().get();
        ((EditText) names.findViewById(R.id.searchEdit)).setText("kq");
        AbsListView list = names.findViewById(R.id.lv_search_result);
        await(() -> list.getAdapter().getCount() == 1);
        list.performItemClick(null, 0, 0);
        // Passing the picker's result code and intent back is what fills the field and runs the
        // search.
        shadowOf(result).receiveResult(started.intent, shadowOf(names).getResultCode(), shadowOf(names).getResultIntent());
        await(() -> count(R.id.vin_query_list) == 1 && rowText(R.id.vin_query_list, 0, R.id.tv_group_name).startsWith("1002-A"));
        assertEquals("空气滤清器", text(R.id.tv_input_search));
        itemClick(R.id.vin_query_list, 0);
        await(() -> count(R.id.list) == 1);
        assertEquals("1002-A 空气滤清器", text(R.id.tv_title_show));
    }

    @Test
    public void partsOfAnImageGoIntoTheCartsAndOpenTheirDetail() throws Exception {
        open(VIN);
        chooseImageGroup(0, 0);
        await(() -> count(R.id.list) == 4);
        assertEquals("1001-A 机油滤清器及放油螺塞", text(R.id.tv_title_show));
        await(this::imageShown);
        ((CheckBox) find(R.id.btn_img_group_filter)).setChecked(true);
        assertEquals(3, count(R.id.list));

        itemClick(R.id.list, 0);
        View row = row(R.id.list, 0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_goto_info).getVisibility());
        assertEquals("4S售价：45.0", ((TextView) row.findViewById(R.id.tv_part_4s_price)).getText().toString());
        // The cart adds use the first row, checked just before, so the dialog carries that part's
        // number.
        addToCart(row, "加入销售车");
        assertEquals("SL10010100", newestCartPart(R.id.iv_sale_car));
        addToCart(row, "加入采购车");
        assertEquals("SL10010100", newestCartPart(R.id.iv_buy_car));
        row.findViewById(R.id.iv_goto_info).performClick();
        Intent detail = shadowOf(result).getNextStartedActivity();
        assertEquals(PartDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra("fromType", -1));

        // Going right loads the next image of the group, which has one part.
        click(find(R.id.iv_switch_right));
        await(() -> count(R.id.list) == 1);
        assertEquals("1002-A 空气滤清器", text(R.id.tv_title_show));
    }

    @Test
    public void aCartAddAnsweredWithAnErrorClosesTheLoadingDialog() {
        open(VIN);
        chooseImageGroup(0, 0);
        await(() -> count(R.id.list) == 4 && imageShown());
        itemClick(R.id.list, 0);
        TestBackend.stub.route("/api/v1/addsalecart", req -> { throw new RuntimeException("test"); });
        TestBackend.stub.route("/api/v1/addbuycart", req -> { throw new RuntimeException("test"); });
        // Both carts fail the same way; for each, the loading dialog that appears after the add
        // must close.
        for (String cart : new String[] {"加入销售车", "加入采购车"}) {
            ArrayList<View> icons = new ArrayList<>();
            row(R.id.list, 0).findViewsWithText(icons, cart, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            icons.get(0).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            await(() -> true);
            dialog.findViewById(R.id.tv_cancel).performClick();
            Dialog loading = ShadowDialog.getLatestDialog();
            assertTrue(loading.isShowing());
            await(() -> !loading.isShowing());
        }
    }

    @Test
    public void leavingWhileTheNextImagesPartsAndACartAddAreLoadingKeepsTheAppRunning() {
        open(VIN);
        chooseImageGroup(0, 0);
        await(() -> count(R.id.list) == 4 && imageShown());
        itemClick(R.id.list, 0);
        ArrayList<View> icons = new ArrayList<>();
        row(R.id.list, 0).findViewsWithText(icons, "加入销售车", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        icons.get(0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        await(() -> true);
        dialog.findViewById(R.id.tv_cancel).performClick();
        // Going to the next image starts a second request while the cart add is still pending.
        find(R.id.iv_switch_right).performClick();
        // Both requests are still pending: their replies reach the screen only after it is gone.
        leaveResultThenAwaitReplies();
    }

    /** Adds the marked part through the cart icon of that name, whose dialog carries the part, the car's VIN and series. */
    private void addToCart(View row, String cart) {
        ArrayList<View> icons = new ArrayList<>();
        // Cart icons are found by content description, and the first match is used.
        row.findViewsWithText(icons, cart, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        icons.get(0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(cart, ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("SL10010100", ((TextView) dialog.findViewById(R.id.et_part_number)).getText().toString());
        // This dialog also shows the VIN field, which the 18-branch check in the by-image tests
        // does not assert.
        assertEquals(VIN, ((TextView) dialog.findViewById(R.id.et_part_vin_name)).getText().toString());
        assertEquals("甲一 轿车", ((TextView) dialog.findViewById(R.id.et_car_model)).getText().toString());
        await(() -> true);
        // Clears earlier toasts so that the await below waits for this add's success toast alone.
        ShadowToast.reset();
        dialog.findViewById(R.id.tv_cancel).performClick();
        await(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    private void chooseImageGroup(int mainGroup, int image) {
        tab(R.id.rl_query_by_group);
        // Each await waits until the list has more rows than the index, so the tap that follows
        // stays in range.
        await(() -> count(R.id.vin_query_parent_group) > mainGroup);
        itemClick(R.id.vin_query_parent_group, mainGroup);
        await(() -> count(R.id.vin_query_list) > image);
        itemClick(R.id.vin_query_list, image);
    }
}
