package com.solsaro.epcmobile.vin;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.car1fg000.epcmobile.R;
import com.solsaro.epcmobile.TestBackend;
import com.solsaro.epcmobile.app.AppStore;
import com.solsaro.epcmobile.ui.MainActivity;
import com.solsaro.epcmobile.ui.vin.VinResultActivity;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static com.solsaro.epcmobile.TestBackend.await;
import static org.robolectric.Shadows.shadowOf;

/** The steps the VIN tests share: bound, logged in, on the VIN tab of MainActivity, and the VIN result's tabs. */
abstract class VinScreens {

    protected MainActivity main;
    protected VinResultActivity result;
    protected ActivityController<VinResultActivity> resultController;

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        TestBackend.bind();
        AppStore.facList = null;
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestBackend.login();
        await(() -> AppStore.facList != null);
        main.findViewById(R.id.tv_tab_vin_query).performClick();
        main.getSupportFragmentManager().executePendingTransactions();
    }

    /** The part number of the newest row of the cart that the floating icon opens. */
    protected String newestCartPart(int cartIcon) throws Exception {
        result.findViewById(cartIcon).performClick();
        Intent intent = shadowOf(result).getNextStartedActivity();
        Class<? extends Activity> cart = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        AbsListView rows = Robolectric.buildActivity(cart, intent).setup().get().findViewById(R.id.lv_car_sales);
        await(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 0);
        return ((TextView) rows.getAdapter().getView(0, null, rows).findViewById(R.id.tv_part_num)).getText().toString();
    }

    protected void query(String vin) {
        ((EditText) main.findViewById(R.id.et_vin)).setText(vin);
        main.findViewById(R.id.btn_vin_query).performClick();
    }

    protected void open(String vin) {
        query(vin);
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(main).getNextStartedActivity()) != null);
        resultController = Robolectric.buildActivity(VinResultActivity.class, started[0]).setup();
        result = resultController.get();
    }

    /** Whether the part tab is shown, with its image loaded: no load is left running for a later test. */
    protected boolean imageShown() {
        View view = find(R.id.iv_part_location);
        Drawable image = view == null ? null : ((ImageView) view).getDrawable();
        return image instanceof BitmapDrawable && ((BitmapDrawable) image).getBitmap().getWidth() == 640;
    }

    /** Leaves the VIN result before the main looper runs again, then lets the replies still on their way arrive. */
    protected void leaveResultThenAwaitReplies() {
        resultController.pause().stop().destroy();
        long end = System.currentTimeMillis() + 1500;
        await(() -> System.currentTimeMillis() > end);
    }

    protected void search(String key, int rows, String firstRow) {
        ((EditText) find(R.id.tv_input_search)).setText(key);
        click(find(R.id.tv_query));
        await(() -> count(R.id.vin_query_list) == rows && rowText(R.id.vin_query_list, 0, R.id.tv_group_name).equals(firstRow));
    }

    protected void back() {
        result.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        await(() -> true);
    }

    protected void tab(int id) {
        click(result.findViewById(id));
    }

    /** ButterKnife's click listeners take the next click only after the main looper has run. */
    protected void click(View view) {
        view.performClick();
        await(() -> true);
    }

    protected void itemClick(int listId, int position) {
        ((AbsListView) find(listId)).performItemClick(null, position, position);
        await(() -> true);
    }

    /** The view of the shown tab. */
    protected View find(int id) {
        for (Fragment fragment : result.getSupportFragmentManager().getFragments()) {
            if (!fragment.isHidden() && fragment.getView() != null && fragment.getView().findViewById(id) != null) {
                return fragment.getView().findViewById(id);
            }
        }
        return result.findViewById(id);
    }

    /** The text of the view, or null while the shown tab has no such view yet. */
    protected String text(int id) {
        TextView view = (TextView) find(id);
        return view == null ? null : view.getText().toString();
    }

    protected int count(int listId) {
        AbsListView list = (AbsListView) find(listId);
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getCount();
    }

    protected View row(int listId, int position) {
        AbsListView list = (AbsListView) find(listId);
        return list.getAdapter().getView(position, null, list);
    }

    protected String rowText(int listId, int position, int id) {
        return ((TextView) row(listId, position).findViewById(id)).getText().toString();
    }
}
