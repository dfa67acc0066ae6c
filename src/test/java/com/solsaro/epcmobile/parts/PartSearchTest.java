/*
 * Robolectric tests of the part search tab, each starting from PartScreens.partTab with a
 * logged-in user and manufacturers loaded. They cover picking manufacturer, brand and model and
 * the order those pickers require. They also cover the search results, the diagram's marked image,
 * group switching and cart adds, and diagrams whose image or group is missing. Others check the
 * search history, which is kept in the app database and read again after restart reopens it.
 * Several tests reroute a test backend endpoint to make the app fail or get an empty answer.
 */
package com.solsaro.epcmobile.parts;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.car1fg000.epcmobile.R;
import com.solsaro.epcmobile.CarApplication;
import com.solsaro.epcmobile.TestBackend;
import com.solsaro.epcmobile.db.entity.PartEntity;
import com.solsaro.epcmobile.model.VinPartModel;
import com.solsaro.epcmobile.ui.MainActivity;
import com.solsaro.epcmobile.ui.part.PartBrandListActivity;
import com.solsaro.epcmobile.ui.part.PartFacListActivity;
import com.solsaro.epcmobile.ui.part.PartModelActivity;
import com.solsaro.epcmobile.ui.part.PartSearchResultListActivity;
import com.solsaro.epcmobile.ui.part.PartSearchShowActivity;
import com.solsaro.epcmobile.util.LoginUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;
import uk.co.senab.photoview.PhotoView;

import static com.solsaro.epcmobile.TestBackend.await;
import static com.solsaro.epcmobile.parts.PartScreens.click;
import static com.solsaro.epcmobile.parts.PartScreens.pick;
import static com.solsaro.epcmobile.parts.PartScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Native graphics mode makes the diagram's bitmap hold real pixels, which the red marking checks
 * read.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PartSearchTest {
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        main = PartScreens.partTab();
    }

    @Test
    public void pickersFillTheForm() {
        // Picks rows 0, 1 and 2 of the three pickers in turn; each label shows the name of the row
        // picked.
        pick(main, R.id.rl_fac, PartFacListActivity.class, R.id.lv_fac_list, 0);
        assertEquals("示例汽车", text(main, R.id.tv_fac_select));
        pick(main, R.id.rl_brand, PartBrandListActivity.class, R.id.lv_brand_list, 1);
        assertEquals("示例甲", text(main, R.id.tv_brand_select));
        pick(main, R.id.rl_model, PartModelActivity.class, R.id.lv_model_list, 2);
        assertEquals("甲二 SUV", text(main, R.id.tv_model_select));
    }

    @Test
    public void searchListsTheHitsOfTheNumberOrName() {
        // A lowercase partial number still finds SL10010100.
        PartSearchResultListActivity results = PartScreens.search(main, "sl1001");
        ListView list = results.findViewById(R.id.lv_part_list);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("SL10010100", text(row, R.id.tv_part_num));
        assertEquals("机油滤清器", text(row, R.id.tv_part_name));
        assertEquals("示例甲", text(row, R.id.tv_part_brand));
        assertEquals("甲一 轿车", text(row, R.id.tv_part_year));
        assertEquals("甲一 1.5L 手动", text(row, R.id.tv_part_model));
        assertEquals("含密封圈", text(row, R.id.tv_part_remark));

        ListView byName = PartScreens.search(main, "机油滤").findViewById(R.id.lv_part_list);
        assertEquals("SL10010100", text(byName.getAdapter().getView(0, null, byName), R.id.tv_part_num));

        // With no hit, the screen shows its empty image and a toast.
        PartSearchResultListActivity none = PartScreens.search(main, "空调滤");
        assertEquals(View.VISIBLE, none.findViewById(R.id.iv_empty).getVisibility());
        assertEquals("未查询到配件结果", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void diagramMarksThePartSwitchesGroupsAndAddsToTheCarts() throws Exception {
        PartSearchShowActivity show = PartScreens.diagram(main, "SL10010100", 4);
        assertEquals("1001-A 机油滤清器及放油螺塞", text(show, R.id.tv_title_show));
        ListView parts = show.findViewById(R.id.list);
        // Selecting the fourth part marks its place on the diagram, and two points of the drawn
        // bitmap then read pure red.
        parts.performItemClick(null, 3, 3);
        Bitmap marked = ((BitmapDrawable) ((PhotoView) show.findViewById(R.id.iv_part_location)).getDrawable()).getBitmap();
        assertEquals(Color.RED, marked.getPixel(270, 315));
        assertEquals(Color.RED, marked.getPixel(400, 315));

        // The row icon with id iv_add_buycar is the one labelled for the sales cart, and it opens
        // the sales dialog.
        View saleIcon = parts.getAdapter().getView(3, null, parts).findViewById(R.id.iv_add_buycar);
        assertEquals("加入销售车", saleIcon.getContentDescription());
        PartScreens.saveCartDialog(saleIcon, "加入销售车", "李四");
        assertTrue(PartScreens.cartParts(show, R.id.iv_sale_car).contains("SL10010300"));

        click(show, R.id.iv_switch_right);
        // Switching right loads the next group, with one part and a title starting 1002-A.
        await(() -> parts.getAdapter().getCount() == 1 && text(show, R.id.tv_title_show).startsWith("1002-A"));
        parts.performItemClick(null, 0, 0);
        assertTrue(((VinPartModel) parts.getAdapter().getItem(0)).isCheck());
    }

    @Test
    public void diagramWithoutItsImageChecksThePartAndRefusedAddsCloseTheLoadingDialog() throws Exception {
        PartSearchResultListActivity results = PartScreens.search(main, "SL10010100");
        ((ListView) results.findViewById(R.id.lv_part_list)).performItemClick(null, 0, 0);
        // The image server is changed after the search and before the diagram is built, so only
        // the diagram's image loads go to port 1 on the local host. The part row must still take
        // the check.
        LoginUtil.setImageServer("http://127.0.0.1:1/");
        PartSearchShowActivity show = Robolectric.buildActivity(PartSearchShowActivity.class, shadowOf(results).getNextStartedActivity()).setup().get();
        ListView parts = show.findViewById(R.id.list);
        await(() -> parts.getAdapter().getCount() == 4);
        parts.performItemClick(null, 3, 3);
        assertTrue(((VinPartModel) parts.getAdapter().getItem(3)).isCheck());

        TestBackend.stub.route("/api/v1/addsalecart", req -> { throw new RuntimeException("test"); });
        TestBackend.stub.route("/api/v1/addbuycart", req -> { throw new RuntimeException("test"); });
        View row = parts.getAdapter().getView(3, null, parts);
        // Each icon of row 3 is tapped with its route throwing; the refused add must close the
        // screen's loading dialog.
        PartScreens.refusedCartDialog(show, row.findViewById(R.id.iv_add_buycar), "加入销售车");
        PartScreens.refusedCartDialog(show, row.findViewById(R.id.iv_add_salecar), "加入采购车");
    }

    @Test
    public void diagramOfAnImageInNoGroupStaysEmpty() throws Exception {
        PartSearchResultListActivity results = PartScreens.search(main, "SL10010100");
        ((ListView) results.findViewById(R.id.lv_part_list)).performItemClick(null, 0, 0);
        // The image group lookup answers with an empty compressed list. After the loading dialog
        // closes, the part list has zero rows.
        TestBackend.stub.route("/api/v1/getapcimagegroupvinlistbycompress", req -> StubServer.compressed(new ArrayList<>()));
        PartSearchShowActivity show = Robolectric.buildActivity(PartSearchShowActivity.class, shadowOf(results).getNextStartedActivity()).setup().get();
        Dialog loading = PartScreens.loadingDialog(show);
        await(() -> !loading.isShowing());
        assertEquals(0, ((ListView) show.findViewById(R.id.list)).getAdapter().getCount());
    }

    @Test
    public void historyListsTheSearchesAfterARestartAndFillsTheField() throws Exception {
        PartScreens.query(main, "SL10010100");
        PartScreens.query(main, "前刹车");
        main = restart();
        // History lists the newest search first and survives a restart.
        assertEquals(Arrays.asList("前刹车", "SL10010100"), history(main));

        ListView list = main.findViewById(R.id.ll_history);
        // Adapter item 0 is not a history entry, so position 2 is the second newest search.
        list.performItemClick(null, 2, 2);
        assertEquals("SL10010100", text(main, R.id.searchEdit));
        click(main, R.id.iv_clean);
        assertEquals("", text(main, R.id.searchEdit));

        // Clearing hides the list, and it stays hidden after another restart, so the clear reaches
        // the database.
        click(main, R.id.iv_history_clear);
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.GONE, restart().findViewById(R.id.ll_history).getVisibility());
    }

    @Test
    public void repeatedSearchUpdatesItsDateInsteadOfAddingARow() throws Exception {
        PartScreens.query(main, "SL10010100");
        PartScreens.query(main, "SL10020100");
        PartScreens.query(main, "SL10010100");
        // Searching SL10010100 again leaves two rows and moves it back to the top.
        assertEquals(Arrays.asList("SL10010100", "SL10020100"), history(restart()));
    }

    @Test
    public void pickersAndQueryKeepTheirOrder() {
        // Without a manufacturer, both the brand picker and the query are refused with the same
        // toast.
        click(main, R.id.rl_brand);
        assertEquals("请先选择车厂", ShadowToast.getTextOfLatestToast());
        click(main, R.id.btn_query);
        assertEquals("请先选择车厂", ShadowToast.getTextOfLatestToast());

        pick(main, R.id.rl_fac, PartFacListActivity.class, R.id.lv_fac_list, 0);
        click(main, R.id.rl_model);
        assertEquals("请选择品牌", ShadowToast.getTextOfLatestToast());
        ((EditText) main.findViewById(R.id.searchEdit)).setText("SL");
        click(main, R.id.btn_query);
        assertEquals("配件号最少输入3位", ShadowToast.getTextOfLatestToast());

        // Row 0 of the brand picker and row 0 of the model picker are the all entries.
        pick(main, R.id.rl_brand, PartBrandListActivity.class, R.id.lv_brand_list, 0);
        assertEquals("全部品牌", text(main, R.id.tv_brand_select));
        pick(main, R.id.rl_brand, PartBrandListActivity.class, R.id.lv_brand_list, 2);
        pick(main, R.id.rl_model, PartModelActivity.class, R.id.lv_model_list, 0);
        assertEquals("全部车系", text(main, R.id.tv_model_select));
        // Changing the manufacturer resets brand and model to the unselected text.
        pick(main, R.id.rl_fac, PartFacListActivity.class, R.id.lv_fac_list, 1);
        assertEquals("四明车厂", text(main, R.id.tv_fac_select));
        assertEquals("请选择", text(main, R.id.tv_brand_select));
        assertEquals("请选择", text(main, R.id.tv_model_select));
    }

    @Test
    public void aManufacturerWithoutAuthorityIsRefused() {
        pick(main, R.id.rl_fac, PartFacListActivity.class, R.id.lv_fac_list, 0);
        // Gives the first manufacturer, already picked, a different AuthCode, so the query is
        // refused for lack of authority.
        TestBackend.stub.list("manufacturers").get(0).getAsJsonObject().addProperty("AuthCode", "AUTH-SL-NEW");
        ((EditText) main.findViewById(R.id.searchEdit)).setText("SL10010100");
        click(main, R.id.btn_query);
        await(() -> "无该车厂权限".equals(ShadowToast.getTextOfLatestToast()));

        click(main, R.id.rl_fac);
        PartFacListActivity picker = Robolectric.buildActivity(PartFacListActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Resetting the toasts ensures the wait below sees the picker's own refusal and not the
        // query's earlier one.
        ShadowToast.reset();
        ((ListView) picker.findViewById(R.id.lv_fac_list)).performItemClick(null, 0, 0);
        await(() -> "无该车厂权限".equals(ShadowToast.getTextOfLatestToast()));
        // A refused pick leaves the picker open.
        assertFalse(picker.isFinishing());
    }

    /** The app starts again on the same database file: the application opens it anew, and a new main screen shows. */
    private static MainActivity restart() {
        // Closes the database first so that rerunning the application's onCreate opens the same
        // file anew.
        CarApplication.getDaoSession().getDatabase().close();
        ((CarApplication) TestBackend.app()).onCreate();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static List<String> history(MainActivity screen) {
        ListView list = screen.findViewById(R.id.ll_history);
        List<String> numbers = new ArrayList<>();
        // Skips adapter item 0 and casts each later item to PartEntity, so the count is one less
        // than the adapter's.
        for (int i = 0; i < list.getAdapter().getCount() - 1; i++) {
            numbers.add(((PartEntity) list.getAdapter().getItem(i + 1)).getPartNumber());
        }
        return numbers;
    }
}
