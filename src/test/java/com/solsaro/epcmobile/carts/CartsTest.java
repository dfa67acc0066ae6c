/*
 * Tests the sales and purchase carts, opened from the My tab of a bound, logged-in app, against
 * the stub server. Each test goes through openFromMy, which builds MainActivity, logs in and taps
 * a My-tab entry. It then calls next, which rebuilds the started screen from a parcelled copy of
 * its intent and waits for its loading dialogs to close. Rows are read through the adapter's
 * getView with no view to recycle, so each read builds a fresh row from the adapter's current
 * data. Some tests make an endpoint throw, or stop the stub, to reach the failure paths.
 */
package com.solsaro.epcmobile.carts;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.car1fg000.epcmobile.R;
import com.solsaro.epcmobile.TestBackend;
import com.solsaro.epcmobile.fragment.mycenter.MyFragment;
import com.solsaro.epcmobile.ui.MainActivity;
import com.solsaro.epcmobile.ui.mycenter.CarBuyActivity;
import com.solsaro.epcmobile.ui.mycenter.CarBuyDetailActivity;
import com.solsaro.epcmobile.ui.mycenter.CarBuyFilterActivity;
import com.solsaro.epcmobile.ui.mycenter.CarSalesActivity;
import com.solsaro.epcmobile.ui.mycenter.CarSalesDetailActivity;
import com.solsaro.epcmobile.ui.mycenter.CarSalesFilterActivity;
import com.solsaro.epcmobile.widget.BlackLoadingDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubserver.StubServer;

import static com.solsaro.epcmobile.TestBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The sales and purchase carts from the "My" tab, logged in, against the stub. */
@RunWith(RobolectricTestRunner.class)
public class CartsTest {

    @Before
    public void setUp() throws Exception {
        // A fresh stub for each test, so the deletes and edits of one test do not reach the next.
        TestBackend.start();
        // Bound before any screen opens, so the My-tab rows open their own screens instead of the
        // binding screen.
        TestBackend.bind();
    }

    // ---- one test a job and cart (the sales total is the first rule below) ----

    @Test
    public void salesListIsNewestFirstAndTheCustomerTabGroupsAndBandsRows() {
        Activity cart = openFromMy(R.id.rl_salecar_layout, CarSalesActivity.class);
        assertEquals("销售车", text(cart, R.id.titleNameText));
        // By default the first row is the newest. It shows index, name, price, part number, amount
        // and brand, joined by spaces.
        assertEquals("1 机油滤清器 ¥45.5 SL-1109-001 x 2 原厂件", row(cart, 0));
        assertEquals("[机油滤清器, 前刹车片, 火花塞, 雨刮片]", names(cart).toString());

        // The customer tab reloads from the server and regroups the same four rows.
        reload(cart, R.id.tv_tab_customer);
        assertEquals("[雨刮片, 火花塞, 机油滤清器, 前刹车片]", names(cart).toString());
        // The first row is white, then the group colours follow as the expected list records. A
        // row with none of the three colours adds no entry, which would shorten this list.
        assertEquals("[colorwhite, colorcar1, colorcar2, colorcar2]", bands(cart).toString());
    }

    @Test
    public void buyListOpensFromTheFloatingButtonAndTheVinTabGroupsRows() {
        // iv_buy_car is a button of the My fragment that opens the same purchase cart as its row.
        Activity cart = openFromMy(R.id.iv_buy_car, CarBuyActivity.class);
        assertEquals("采购车", text(cart, R.id.titleNameText));
        assertEquals("1 空气滤清器 ¥28.0 SL-1109-010 x 3 原厂件", row(cart, 0));

        // The VIN tab regroups the three purchase rows.
        reload(cart, R.id.tv_tab_vin);
        assertEquals("[空气滤清器, 水泵, 前减震器]", names(cart).toString());
        assertEquals("[colorwhite, colorcar1, colorcar2]", bands(cart).toString());
    }

    @Test
    public void buySelectAllTotalsEveryRow() {
        Activity cart = openFromMy(R.id.rl_buycar_layout, CarBuyActivity.class);
        // Select-all checks every row, so the total 704.0 includes the first row's 28.0 x 3 =
        // 84.0.
        tap(selectAll(cart));
        assertEquals("¥704.0", text(cart, R.id.tv_total_price));
    }

    @Test
    public void salesRowSwipedOpenIsDeletedOnTheServer() {
        Activity cart = openFromMy(R.id.rl_salecar_layout, CarSalesActivity.class);
        // Row 1 must be swiped open before its delete button is tapped.
        View row = rowView(cart, 1);
        swipeOpen(row);
        tap(row.findViewById(R.id.btnDelete));
        // The row leaves the list at once.
        assertEquals("[机油滤清器, 火花塞, 雨刮片]", names(cart).toString());

        // Reloading through another tab asks the server again, so three rows show that the delete
        // reached it.
        reload(cart, R.id.tv_tab_vin);
        assertEquals(3, list(cart).getCount());
    }

    @Test
    public void buyCheckedRowsAreDeletedAfterConfirming() {
        Activity cart = openFromMy(R.id.rl_buycar_layout, CarBuyActivity.class);
        // Rows 0 and 2 are checked, and the bottom bar's delete asks for confirmation first.
        check(cart, 0);
        check(cart, 2);
        tap(cart.findViewById(R.id.tv_delete));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定要删除吗？", text(confirm, R.id.tv_content));
        // The confirming button carries the id tv_cancel and shows the confirm text.
        assertEquals("确认", text(confirm, R.id.tv_cancel));
        tap(confirm.findViewById(R.id.tv_cancel));
        assertEquals("[水泵]", names(cart).toString());
        // No row is left checked, so the total drops to 0.0.
        assertEquals("¥0.0", text(cart, R.id.tv_total_price));

        // Reloaded from the server, only the unchecked row remains.
        reload(cart, R.id.tv_tab_customer);
        assertEquals("[水泵]", names(cart).toString());
    }

    @Test
    public void salesFilterByCustomerAndStatusReloadsTheList() {
        Activity cart = openFromMy(R.id.rl_salecar_layout, CarSalesActivity.class);
        // btnText in the title bar opens the filter.
        tap(cart.findViewById(R.id.btnText));
        Activity filter = next(cart, CarSalesFilterActivity.class);
        // The status group offers the all option and three statuses.
        assertEquals("[全部, 待报价, 已报价, 已成交]", labels(filter.findViewById(R.id.rg_status)).toString());
        ((EditText) filter.findViewById(R.id.et_customer_name)).setText("陈");
        // Customer name and status combine, and the stub returns one row that matches both.
        clickLabel(filter.findViewById(R.id.rg_status), "已报价");
        query(filter, cart);

        // Once filtered, the cart labels its title button as filtered.
        assertEquals("已筛选", text(cart, R.id.btnText));
        assertEquals("[前刹车片]", names(cart).toString());
    }

    @Test
    public void buyFilterByPlannerAndDaysReloadsTheList() {
        Activity cart = openFromMy(R.id.rl_buycar_layout, CarBuyActivity.class);
        tap(cart.findViewById(R.id.btnText));
        Activity filter = next(cart, CarBuyFilterActivity.class);
        // The planner dialog's entries come from the server, so pickPlanner keeps tapping until
        // the dialog shows.
        pickPlanner(filter, "张明");
        // The chosen planner's name fills the creator field.
        assertEquals("张明", text(filter, R.id.et_create_name));
        // Seven days together with the planner leaves one row.
        tap(filter.findViewById(R.id.rb_seven_day));
        query(filter, cart);

        assertEquals("已筛选", text(cart, R.id.btnText));
        assertEquals("[空气滤清器]", names(cart).toString());
    }

    @Test
    public void salesDetailShowsTheRowAndAnEditReloadsTheList() {
        Activity cart = openFromMy(R.id.rl_salecar_layout, CarSalesActivity.class);
        // A tap on the row's root view opens its detail.
        tap(rowView(cart, 0).findViewById(R.id.rl_root_view));
        Activity detail = next(cart, CarSalesDetailActivity.class);
        assertEquals("报价单详情", text(detail, R.id.titleNameText));
        // The detail's part, customer, status and planner are joined so one assert compares them
        // all.
        assertEquals("机油滤清器 陈先生 待报价 张明", text(detail, R.id.tv_part_name) + " " + text(detail, R.id.tv_customer_name)
                + " " + text(detail, R.id.tv_car_status) + " " + text(detail, R.id.tv_car_jihua));

        // The edit dialog opens from tv_update and is recognised by its title.
        Dialog edit = openEdit(detail, "修改报价单");
        ((EditText) edit.findViewById(R.id.et_part_quality)).setText("5");
        clickLabel(edit.findViewById(R.id.rg_status), "已报价");
        // tv_cancel saves the edit.
        tap(edit.findViewById(R.id.tv_cancel));

        // The detail shows the new amount and status at once.
        assertEquals("5 已报价", text(detail, R.id.tv_part_quality) + " " + text(detail, R.id.tv_car_status));
        // The cart reloads after the save, and await idles until row 0 shows the amount 5.
        await(() -> row(cart, 0).endsWith("x 5 原厂件"));
    }

    @Test
    public void buyDetailEditOfThePriceReloadsTheList() {
        Activity cart = openFromMy(R.id.rl_buycar_layout, CarBuyActivity.class);
        tap(rowView(cart, 1).findViewById(R.id.rl_root_view));
        Activity detail = next(cart, CarBuyDetailActivity.class);
        assertEquals("计划单详情", text(detail, R.id.titleNameText));
        // The purchase detail shows the part and the planner.
        assertEquals("水泵 李娜", text(detail, R.id.tv_part_name) + " " + text(detail, R.id.tv_car_jihua));

        Dialog edit = openEdit(detail, "修改计划单");
        ((EditText) edit.findViewById(R.id.et_part_price)).setText("299.5");
        // Saves the new price; the cart row follows once its reload lands.
        tap(edit.findViewById(R.id.tv_cancel));

        await(() -> row(cart, 1).contains("¥299.5"));
    }

    @Test
    public void salesShareAsksForRowsThenForWeChat() {
        Activity cart = openFromMy(R.id.rl_salecar_layout, CarSalesActivity.class);
        tap(cart.findViewById(R.id.tv_share));
        // With nothing checked, share only asks the user to pick rows.
        assertEquals("请选择分享项", ShadowToast.getTextOfLatestToast());

        check(cart, 0);
        check(cart, 2);
        tap(cart.findViewById(R.id.tv_share));
        // With rows checked, share goes on to WeChat, which is not installed under Robolectric, so
        // the app says so.
        await(() -> "请安装微信".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void buyShareOfCheckedRowsAsksForWeChat() {
        Activity cart = openFromMy(R.id.rl_buycar_layout, CarBuyActivity.class);
        tap(cart.findViewById(R.id.tv_share));
        assertEquals("请选择分享项", ShadowToast.getTextOfLatestToast());

        // One checked row is enough to pass the selection check.
        check(cart, 1);
        tap(cart.findViewById(R.id.tv_share));
        await(() -> "请安装微信".equals(ShadowToast.getTextOfLatestToast()));
    }

    // ---- the rules the jobs rest on ----

    @Test
    public void salesTotalIsPriceTimesAmountOverTheCheckedRowsThroughChecksSelectAllAndDelete() {
        Activity cart = openFromMy(R.id.rl_salecar_layout, CarSalesActivity.class);
        CheckBox selectAll = selectAll(cart);
        // Before any check the total reads ¥0; once computed, even a zero total reads ¥0.0, as it
        // does at the end of this test.
        assertEquals("¥0", text(cart, R.id.tv_total_price));
        tap(selectAll);
        // With all four rows checked, the total is 465.0.
        assertEquals("¥465.0", text(cart, R.id.tv_total_price));
        check(cart, 1);
        // Unchecking row 1 leaves 285.0, so row 1 is worth 465.0 - 285.0 = 180.0, and select-all
        // is cleared.
        assertEquals("¥285.0", text(cart, R.id.tv_total_price));
        assertFalse(selectAll.isChecked());
        check(cart, 1);
        // Checking row 1 again checks select-all, since every row is checked once more.
        assertTrue(selectAll.isChecked());

        // btnDelete is tapped without swiping. Row 0 (45.5 x 2 = 91.0) goes, so 465.0 - 91.0 =
        // 374.0 stays checked.
        tap(rowView(cart, 0).findViewById(R.id.btnDelete));
        assertEquals("¥374.0", text(cart, R.id.tv_total_price));
        // Select-all is still checked, so this tap unchecks every row and the total falls to 0.0.
        tap(selectAll);
        assertEquals("¥0.0", text(cart, R.id.tv_total_price));
    }

    @Test
    public void salesFilterSendsEachDayRangeAndResetClearsStatusAndNames() {
        Activity cart = openFromMy(R.id.rl_salecar_layout, CarSalesActivity.class);
        // Each day range is sent in its own filter round: one, seven and fifteen days give one,
        // two and three rows.
        int[] days = {R.id.rb_one_day, R.id.rb_seven_day, R.id.rb_fif_day};
        String[] expected = {"[机油滤清器]", "[机油滤清器, 前刹车片]", "[机油滤清器, 前刹车片, 火花塞]"};
        for (int i = 0; i < days.length; i++) {
            // A new filter screen opens each time, because query finished the previous one.
            tap(cart.findViewById(R.id.btnText));
            Activity filter = next(cart, CarSalesFilterActivity.class);
            tap(filter.findViewById(days[i]));
            query(filter, cart);
            assertEquals(expected[i], names(cart).toString());
        }

        tap(cart.findViewById(R.id.btnText));
        Activity filter = next(cart, CarSalesFilterActivity.class);
        ((EditText) filter.findViewById(R.id.et_part_name)).setText("滤清器");
        // Part name and status are set before reset, and reset clears both.
        clickLabel(filter.findViewById(R.id.rg_status), "已成交");
        tap(filter.findViewById(R.id.tv_reset));
        ((EditText) filter.findViewById(R.id.et_part_name)).setText("片");
        // Only the name typed after reset applies, matching the two rows that end in that
        // character.
        query(filter, cart);
        assertEquals("[前刹车片, 雨刮片]", names(cart).toString());
    }

    @Test
    public void buyFilterResetWorksWhenTheStatusesFailedToLoad() {
        // The status list endpoint throws, so the filter opens without statuses.
        TestBackend.stub.route("/api/v1/querybuycartstatus", req -> { throw new RuntimeException("test"); });
        Activity cart = openFromMy(R.id.rl_buycar_layout, CarBuyActivity.class);
        tap(cart.findViewById(R.id.btnText));
        Activity filter = next(cart, CarBuyFilterActivity.class);
        ((EditText) filter.findViewById(R.id.et_part_name)).setText("水泵");
        // Reset must not depend on the status choices, and the query then returns all three rows.
        tap(filter.findViewById(R.id.tv_reset));
        query(filter, cart);
        assertEquals("[空气滤清器, 水泵, 前减震器]", names(cart).toString());
    }

    @Test
    public void salesEditRefusesAnEmptyQuantityKeepsTheStatusWithoutChoicesAndReportsAFailedSave() {
        // With no statuses loaded, the edit dialog's status group has no choices.
        TestBackend.stub.route("/api/v1/querysalecartstatus", req -> { throw new RuntimeException("test"); });
        Activity cart = openFromMy(R.id.rl_salecar_layout, CarSalesActivity.class);
        tap(rowView(cart, 0).findViewById(R.id.rl_root_view));
        Activity detail = next(cart, CarSalesDetailActivity.class);
        Dialog edit = openEdit(detail, "修改报价单");
        ((EditText) edit.findViewById(R.id.et_part_quality)).setText("");
        tap(edit.findViewById(R.id.tv_cancel));
        // An empty quantity is refused with a toast, and the dialog stays open.
        assertEquals("请输入正确的数量和价格", ShadowToast.getTextOfLatestToast());
        assertTrue(edit.isShowing());

        ((EditText) edit.findViewById(R.id.et_part_quality)).setText("4");
        // The stub is stopped before saving, so the save request fails.
        TestBackend.stub.stop();
        tap(edit.findViewById(R.id.tv_cancel));
        // The detail shows the new quantity at once and keeps the row's status, since there was
        // none to pick.
        assertEquals("4 待报价", text(detail, R.id.tv_part_quality) + " " + text(detail, R.id.tv_car_status));
        // The failure toast arrives once the failed request's callback runs.
        await(() -> "修改失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void buyEditRefusesAnEmptyPriceKeepsAnUnlistedStatusAndReportsAFailedSave() {
        // The only status offered is one the row does not have.
        TestBackend.stub.route("/api/v1/querybuycartstatus", req -> StubServer.ok(Collections.singletonList("已取消")));
        Activity cart = openFromMy(R.id.rl_buycar_layout, CarBuyActivity.class);
        tap(rowView(cart, 1).findViewById(R.id.rl_root_view));
        Activity detail = next(cart, CarBuyDetailActivity.class);
        Dialog edit = openEdit(detail, "修改计划单");
        assertEquals("[已取消]", labels(edit.findViewById(R.id.rg_status)).toString());
        ((EditText) edit.findViewById(R.id.et_part_price)).setText("");
        tap(edit.findViewById(R.id.tv_cancel));
        assertEquals("请输入正确的数量和价格", ShadowToast.getTextOfLatestToast());
        assertTrue(edit.isShowing());

        ((EditText) edit.findViewById(R.id.et_part_price)).setText("299.5");
        TestBackend.stub.stop();
        tap(edit.findViewById(R.id.tv_cancel));
        // The detail shows the new price and keeps the row's own status, which is absent from the
        // offered list.
        assertEquals("299.5 已下单", text(detail, R.id.tv_buy_price) + " " + text(detail, R.id.tv_car_status));
        await(() -> "修改失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    // ---- steps ----

    /** Starts the app's main screen, logs in, and taps a row or button of the "My" tab. */
    private static Activity openFromMy(int viewId, Class<? extends Activity> cart) {
        // Each call builds a new main screen and then logs in through TestBackend.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestBackend.login();
        tap(main.findViewById(R.id.tv_tab_my));
        main.getSupportFragmentManager().executePendingTransactions();
        // Finds the My fragment by type; viewId may be one of its rows or its floating button.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MyFragment) {
                tap(fragment.getView().findViewById(viewId));
            }
        }
        // The cart is the screen that main started.
        return next(main, cart);
    }

    /** Builds the screen the activity started, from a parcelled copy of its intent as a device does. */
    private static Activity next(Activity from, Class<? extends Activity> expected) {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), started.getComponent().getClassName());
        // Writing the intent to a Parcel and reading it back gives the new screen a copy whose
        // extras went through parcelling, as on a device.
        Parcel parcel = Parcel.obtain();
        started.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent intent = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        Activity activity = Robolectric.buildActivity(expected, intent).setup().get();
        // The cart loads its list behind a loading dialog, so this waits for that dialog to close.
        settle();
        return activity;
    }

    /** Waits until no loading dialog shows. */
    private static void settle() {
        // getShownDialogs also keeps dismissed dialogs, so each one is checked for still showing.
        await(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof BlackLoadingDialog && d.isShowing()));
    }

    private static void reload(Activity cart, int tabId) {
        // Tab taps reload from the server, and settle waits for the loading dialog.
        tap(cart.findViewById(tabId));
        settle();
    }

    /** Taps 查询 and hands the filter's result back to the cart, which reloads. */
    private static void query(Activity filter, Activity cart) {
        tap(filter.findViewById(R.id.tv_query));
        // The filter finishes, with its result set, once query is tapped.
        assertTrue(filter.isFinishing());
        // Robolectric does not carry a result between screens it built separately. The result is
        // therefore handed to the cart by hand, with the filter's intent as the request it
        // answers.
        shadowOf(cart).receiveResult(filter.getIntent(), Activity.RESULT_OK, shadowOf(filter).getResultIntent());
        settle();
    }

    private static void pickPlanner(Activity filter, String name) {
        // Re-taps the planner row until its dialog appears, since the planner list loads from the
        // server first.
        await(() -> {
            tap(filter.findViewById(R.id.rl_planner));
            return ShadowDialog.getLatestDialog() instanceof MaterialDialog;
        });
        MaterialDialog planners = (MaterialDialog) ShadowDialog.getLatestDialog();
        RecyclerView items = planners.getRecyclerView();
        // The dialog's RecyclerView is measured and laid out at 480 by 800 so that it creates
        // child views for its items.
        items.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        items.layout(0, 0, 480, 800);
        // Child index equals item index only while every entry fits in 800 pixels, since nothing
        // scrolls.
        tap(items.getChildAt(planners.getItems().indexOf(name)));
    }

    private static Dialog openEdit(Activity detail, String title) {
        tap(detail.findViewById(R.id.tv_update));
        Dialog edit = ShadowDialog.getLatestDialog();
        assertEquals(title, text(edit, R.id.tv_title));
        return edit;
    }

    /** The select-all box of the bottom bar (the rows' boxes have the same id). */
    private static CheckBox selectAll(Activity cart) {
        // Searching from the total's parent stays inside the bottom bar and avoids the rows'
        // boxes, which share the id.
        return ((View) cart.findViewById(R.id.tv_total_price).getParent()).findViewById(R.id.selectCheckBox);
    }

    /** A tap; ButterKnife's click listeners take another tap only once the main looper has run. */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void check(Activity cart, int index) {
        // The box is tapped on a freshly built row view, whose listener acts on the adapter's
        // data.
        tap(rowView(cart, index).findViewById(R.id.selectCheckBox));
    }

    /** Drags the row leftwards as a finger would, and checks its delete menu is then open. */
    private static void swipeOpen(View row) {
        // A row never attached to a window has no size, so measuring it 480 wide and laying it out
        // gives the swipe room.
        row.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        row.layout(0, 0, 480, row.getMeasuredHeight());
        long time = SystemClock.uptimeMillis();
        // Down at 400, moves to 300 and 100, up at 100: a 300-pixel drag to the left at height 10,
        // all with one time stamp.
        float[] xs = {400, 300, 100, 100};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < xs.length; i++) {
            row.dispatchTouchEvent(MotionEvent.obtain(time, time, actions[i], xs[i], 10, 0));
        }
        // Open means the row is scrolled by exactly the width of the delete button.
        assertEquals(row.findViewById(R.id.btnDelete).getWidth(), row.getScrollX());
    }

    private static ListView list(Activity cart) {
        return cart.findViewById(R.id.lv_car_sales);
    }

    private static View rowView(Activity cart, int index) {
        // A null convertView makes the adapter build a new row on each call, so two calls give two
        // different views.
        return list(cart).getAdapter().getView(index, null, list(cart));
    }

    /** The texts a row shows: index, name, price, part number, amount, brand. */
    private static String row(Activity cart, int index) {
        View row = rowView(cart, index);
        StringBuilder texts = new StringBuilder();
        for (int id : new int[] {R.id.tv_index_num, R.id.tv_part_name, R.id.tv_part_price, R.id.tv_part_num,
                R.id.tv_part_quantity, R.id.tv_part_customer}) {
            // Puts one space between texts and none before the first, so "x 2" in the example is
            // the amount field's own text.
            texts.append(texts.length() == 0 ? "" : " ").append(((TextView) row.findViewById(id)).getText());
        }
        return texts.toString();
    }

    private static List<String> names(Activity cart) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list(cart).getCount(); i++) {
            names.add(((TextView) rowView(cart, i).findViewById(R.id.tv_part_name)).getText().toString());
        }
        return names;
    }

    /** The background colour of each row, by its colour resource name. */
    private static List<String> bands(Activity cart) {
        List<String> bands = new ArrayList<>();
        for (int i = 0; i < list(cart).getCount(); i++) {
            // Each row background must be a ColorDrawable, or this cast fails.
            int color = ((ColorDrawable) rowView(cart, i).findViewById(R.id.rl_root_view).getBackground()).getColor();
            for (int id : new int[] {R.color.colorwhite, R.color.colorcar1, R.color.colorcar2}) {
                // A colour that matches more than one resource adds each name; a colour that
                // matches none adds nothing.
                if (cart.getResources().getColor(id) == color) {
                    bands.add(cart.getResources().getResourceEntryName(id));
                }
            }
        }
        return bands;
    }

    private static List<String> labels(ViewGroup group) {
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            // Each child of the group is taken as a TextView, radio buttons included.
            labels.add(((TextView) group.getChildAt(i)).getText().toString());
        }
        return labels;
    }

    private static void clickLabel(ViewGroup group, String label) {
        // An absent label gives index -1, getChildAt returns null and the tap throws.
        tap(group.getChildAt(labels(group).indexOf(label)));
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
