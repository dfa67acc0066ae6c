/*
 * Robolectric tests of the part detail screen, reached two ways. fromDiagram goes from a part
 * search through its diagram. fromVinPartList goes from a VIN query through the quick search and
 * an image group's part list. Both capture the intent the detail arrow starts, check its fromType
 * extra and build PartDetailActivity from it. Each test starts on the part tab that
 * PartScreens.partTab sets up. The tests then wait for the detail's lists, read rows rebuilt
 * through their adapters, and drive the cart dialogs through PartScreens.
 */
package com.solsaro.epcmobile.parts;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.car1fg000.epcmobile.R;
import com.solsaro.epcmobile.TestBackend;
import com.solsaro.epcmobile.model.VinPartModel;
import com.solsaro.epcmobile.ui.MainActivity;
import com.solsaro.epcmobile.ui.part.PartSearchShowActivity;
import com.solsaro.epcmobile.ui.vin.PartDetailActivity;
import com.solsaro.epcmobile.ui.vin.VinResultActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.solsaro.epcmobile.TestBackend.await;
import static com.solsaro.epcmobile.parts.PartScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PartDetailTest {
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        main = PartScreens.partTab();
    }

    @Test
    public void fourTabsShowThePartOpenedFromTheDiagram() {
        // Opens the first of the four parts in the diagram of the SL10010100 search.
        PartDetailActivity detail = fromDiagram("SL10010100", 4, 0);
        ListView attrs = detail.findViewById(R.id.ll_part_attr);
        ListView prices = detail.findViewById(R.id.ll_part_price);
        ListView replacements = detail.findViewById(R.id.ll_part_replace);
        // All three lists fill asynchronously, so the test polls until each has three rows before
        // reading any cell.
        await(() -> rows(attrs) == 3 && rows(prices) == 3 && rows(replacements) == 3);
        assertEquals("螺纹：M20×1.5", cell(attrs, 1, R.id.tv_part_attr_desc));
        assertEquals("示例甲原厂", cell(prices, 1, R.id.tv_part_fac));
        assertEquals("SL10010100", cell(prices, 1, R.id.tv_part_sn));
        assertEquals("32.00", cell(prices, 1, R.id.tv_part_price_in));
        assertEquals("48.00", cell(prices, 1, R.id.tv_part_price_out));
        // Builds a fresh row view at position 1; tapping its description still opens a
        // MaterialDialog, which is read back as the latest dialog.
        prices.getAdapter().getView(1, null, prices).findViewById(R.id.tv_part_price_desc).performClick();
        assertEquals("原厂包装，保修一年", ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString());
        assertEquals("TY-OF-2001", cell(replacements, 1, R.id.tv_part_sn));
        assertEquals("尺寸相同，可直接替换", cell(replacements, 1, R.id.tv_part_price_desc));

        ((TabLayout) detail.findViewById(R.id.partDetailTab)).getTabAt(3).select();
        // The car model list is looked up only after the fourth tab is selected, and the null
        // check keeps polling until that tab's view exists.
        await(() -> detail.findViewById(R.id.ll_part_car_model) != null && rows(detail.findViewById(R.id.ll_part_car_model)) == 3);
        ListView carModels = detail.findViewById(R.id.ll_part_car_model);
        assertEquals("示例乙", cell(carModels, 2, R.id.tv_car_brand));
        assertEquals("乙一 轿车", cell(carModels, 2, R.id.tv_car_series));
        assertEquals("2015-2019", cell(carModels, 2, R.id.tv_car_year));
        assertEquals("乙一 1.6L 手动", cell(carModels, 2, R.id.tv_car_group));
    }

    @Test
    public void detailAddsThePartToBothCarts() throws Exception {
        // Position 2 of this diagram is the part the cart dialog prefills, SL10010200 with its
        // group name as car model.
        PartDetailActivity detail = fromDiagram("SL10010100", 4, 2);
        Dialog sale = PartScreens.saveCartDialog(detail.findViewById(R.id.tv_add_sale_car), "加入销售车", "王五");
        assertEquals("SL10010200", text(sale.getWindow().getDecorView(), R.id.et_part_number));
        assertEquals("甲一 1.5L 手动", text(sale.getWindow().getDecorView(), R.id.et_car_model));
        // cartParts opens the cart screen from its icon and collects every listed part number, so
        // the saved part must appear there.
        assertTrue(PartScreens.cartParts(detail, R.id.iv_sale_car).contains("SL10010200"));
        PartScreens.saveCartDialog(detail.findViewById(R.id.tv_add_buy_car), "加入采购车", "供应商甲");
        assertTrue(PartScreens.cartParts(detail, R.id.iv_buy_car).contains("SL10010200"));
    }

    @Test
    public void refusedAddsCloseTheLoadingDialog() throws Exception {
        PartDetailActivity detail = fromDiagram("SL10010100", 4, 2);
        // The sales add fails with an exception and the purchase add gets a null answer. The only
        // checks are the dialog titles and the waits in refusedCartDialog for the loading dialog
        // to close.
        TestBackend.stub.route("/api/v1/addsalecart", req -> { throw new RuntimeException("test"); });
        TestBackend.stub.route("/api/v1/addbuycart", req -> null);
        PartScreens.refusedCartDialog(detail, detail.findViewById(R.id.tv_add_sale_car), "加入销售车");
        PartScreens.refusedCartDialog(detail, detail.findViewById(R.id.tv_add_buy_car), "加入采购车");
    }

    @Test
    public void bottomButtonsOnlyForAPartWithANumber() {
        // In the SL30010100 diagram, the row at position 1 hides the bottom buttons and the row at
        // position 2 shows them.
        assertEquals(View.GONE, fromDiagram("SL30010100", 4, 1).findViewById(R.id.ll_bottom_btn).getVisibility());
        assertEquals(View.VISIBLE, fromDiagram("SL30010100", 4, 2).findViewById(R.id.ll_bottom_btn).getVisibility());
    }

    @Test
    public void fromAVinPartListTheDetailShowsThePartAndTheCar() throws Exception {
        PartDetailActivity detail = fromVinPartList("XTESTVIN000000001", "SL10020100");
        ListView prices = detail.findViewById(R.id.ll_part_price);
        ListView replacements = detail.findViewById(R.id.ll_part_replace);
        // This part has one attribute row and two rows each of prices and replacements.
        await(() -> rows(detail.findViewById(R.id.ll_part_attr)) == 1 && rows(prices) == 2 && rows(replacements) == 2);
        assertEquals("SL10020100", cell(prices, 1, R.id.tv_part_sn));
        assertEquals("TY-AF-3002", cell(replacements, 1, R.id.tv_part_sn));
        ((TabLayout) detail.findViewById(R.id.partDetailTab)).getTabAt(3).select();
        await(() -> detail.findViewById(R.id.ll_part_car_model) != null && rows(detail.findViewById(R.id.ll_part_car_model)) == 3);

        Dialog buy = PartScreens.saveCartDialog(detail.findViewById(R.id.tv_add_buy_car), "加入采购车", "供应商乙");
        // Opened from a VIN, the purchase dialog carries the VIN and puts the series in the car
        // model field, where the diagram path puts the group name.
        assertEquals("XTESTVIN000000001", text(buy.getWindow().getDecorView(), R.id.et_part_vin_name));
        assertEquals("甲一 轿车", text(buy.getWindow().getDecorView(), R.id.et_car_model));
        assertTrue(PartScreens.cartParts(detail, R.id.iv_buy_car).contains("SL10020100"));
    }

    /** The detail of a part of the diagram, opened with its detail arrow once the part is selected. */
    private PartDetailActivity fromDiagram(String key, int parts, int position) {
        PartSearchShowActivity show = PartScreens.diagram(main, key, parts);
        ListView list = show.findViewById(R.id.list);
        // Selects the row first, then taps the detail arrow on a freshly built view of the same
        // row.
        list.performItemClick(null, position, position);
        list.getAdapter().getView(position, null, list).findViewById(R.id.iv_goto_info).performClick();
        // Robolectric records the started intent instead of launching it, so the detail is built
        // from that intent, and setup runs it to the resumed state.
        Intent intent = shadowOf(show).getNextStartedActivity();
        // The diagram path must tag the intent with fromType 2; the VIN path tags it with 1.
        assertEquals(2, intent.getIntExtra("fromType", -1));
        return Robolectric.buildActivity(PartDetailActivity.class, intent).setup().get();
    }

    /** The detail of a part found by number in the VIN result's quick search, opened from the part list of its image group. */
    private PartDetailActivity fromVinPartList(String vin, String number) {
        PartScreens.click(main, R.id.tv_tab_vin_query);
        // Running the pending transaction makes the VIN tab's views exist before the field is
        // looked up.
        main.getSupportFragmentManager().executePendingTransactions();
        ((EditText) main.findViewById(R.id.et_vin)).setText(vin);
        PartScreens.click(main, R.id.btn_vin_query);
        Intent[] started = new Intent[1];
        // The one-slot array lets the lambda store the intent it polls for, since a lambda can
        // only capture effectively final locals.
        await(() -> (started[0] = shadowOf(main).getNextStartedActivity()) != null);
        VinResultActivity result = Robolectric.buildActivity(VinResultActivity.class, started[0]).setup().get();
        PartScreens.click(result, R.id.rl_query_by_quick);
        result.getSupportFragmentManager().executePendingTransactions();
        ((EditText) shown(result, R.id.tv_input_search)).setText(number);
        shown(result, R.id.tv_query).performClick();
        // The quick search view is read through shown, because several of the result screen's tabs
        // may hold the same ids.
        await(() -> rows((ListView) shown(result, R.id.vin_query_list)) > 0);
        ((ListView) shown(result, R.id.vin_query_list)).performItemClick(null, 0, 0);
        result.getSupportFragmentManager().executePendingTransactions();
        // Tapping a hit swaps in the image group's part list by a fragment transaction, so this
        // waits for that list to exist and have rows.
        await(() -> shown(result, R.id.list) != null && rows((ListView) shown(result, R.id.list)) > 0);
        ListView parts = (ListView) shown(result, R.id.list);
        int position = 0;
        // Linear scan with no bound: the number must be in the list.
        while (!number.equals(((VinPartModel) parts.getAdapter().getItem(position)).getPart_number())) {
            position++;
        }
        parts.performItemClick(null, position, position);
        parts.getAdapter().getView(position, null, parts).findViewById(R.id.iv_goto_info).performClick();
        Intent intent = shadowOf(result).getNextStartedActivity();
        assertEquals(1, intent.getIntExtra("fromType", -1));
        return Robolectric.buildActivity(PartDetailActivity.class, intent).setup().get();
    }

    /** The view of the result screen's shown tab. */
    private static View shown(VinResultActivity result, int id) {
        // Hidden fragments are skipped, so an id found in several fragments resolves to the one on
        // show. If no fragment has it, the lookup falls back to the activity, which can return
        // null.
        for (Fragment fragment : result.getSupportFragmentManager().getFragments()) {
            if (!fragment.isHidden() && fragment.getView() != null && fragment.getView().findViewById(id) != null) {
                return fragment.getView().findViewById(id);
            }
        }
        return result.findViewById(id);
    }

    private static int rows(ListView list) {
        // Reports zero while no adapter is set, so the awaits can poll before a list is bound.
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount();
    }

    private static String cell(ListView list, int position, int id) {
        // Builds a new view for the row and returns the text of the given TextView in it.
        return text(list.getAdapter().getView(position, null, list), id);
    }
}
