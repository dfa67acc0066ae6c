package com.solsaro.epcmobile.parts;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.car1fg000.epcmobile.R;
import com.solsaro.epcmobile.TestBackend;
import com.solsaro.epcmobile.app.AppStore;
import com.solsaro.epcmobile.ui.BaseActivity;
import com.solsaro.epcmobile.ui.MainActivity;
import com.solsaro.epcmobile.ui.part.PartFacListActivity;
import com.solsaro.epcmobile.ui.part.PartSearchResultListActivity;
import com.solsaro.epcmobile.ui.part.PartSearchShowActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static com.solsaro.epcmobile.TestBackend.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The steps the part tests share: the part tab behind the binding and a login, its pickers, a search, the diagram, a cart add. */
final class PartScreens {

    /** The part tab of MainActivity, with the manufacturers loaded and the test user logged in. */
    static MainActivity partTab() throws Exception {
        TestBackend.start();
        TestBackend.bind();
        AppStore.facList = null;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestBackend.login();
        await(() -> AppStore.facList != null);
        return main;
    }

    /** Taps a picker row of the form, then the given row of the picker, and hands its result back. */
    static void pick(MainActivity main, int row, Class<? extends Activity> picker, int listId, int position) {
        click(main, row);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(picker.getName(), started.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(picker, started).setup().get();
        ListView list = screen.findViewById(listId);
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() > position);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        await(screen::isFinishing);
        shadowOf(main).receiveResult(started, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /** Picks the first manufacturer if none is shown, types the key and queries; the screen the query starts. */
    static Intent query(MainActivity main, String key) {
        if (text(main, R.id.tv_fac_select).equals("请选择")) {
            pick(main, R.id.rl_fac, PartFacListActivity.class, R.id.lv_fac_list, 0);
        }
        ((EditText) main.findViewById(R.id.searchEdit)).setText(key);
        click(main, R.id.btn_query);
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(main).getNextStartedActivity()) != null);
        return started[0];
    }

    /** The result screen of a query, once it shows its hits or the empty image. */
    static PartSearchResultListActivity search(MainActivity main, String key) {
        PartSearchResultListActivity results = Robolectric.buildActivity(PartSearchResultListActivity.class, query(main, key)).setup().get();
        ListView list = results.findViewById(R.id.lv_part_list);
        await(() -> list.getAdapter() != null || results.findViewById(R.id.iv_empty).getVisibility() == View.VISIBLE);
        return results;
    }

    /** The diagram of the first hit of a search, once its parts and its image are loaded. */
    static PartSearchShowActivity diagram(MainActivity main, String key, int parts) {
        PartSearchResultListActivity results = search(main, key);
        ((ListView) results.findViewById(R.id.lv_part_list)).performItemClick(null, 0, 0);
        PartSearchShowActivity show = Robolectric.buildActivity(PartSearchShowActivity.class, shadowOf(results).getNextStartedActivity()).setup().get();
        ListView list = show.findViewById(R.id.list);
        await(() -> list.getAdapter().getCount() == parts && !text(show, R.id.tv_title_show).isEmpty());
        return show;
    }

    /** Saves the cart dialog that the tap opens (its title checked), with a customer, and waits for the answer. */
    static Dialog saveCartDialog(View trigger, String title, String customer) {
        trigger.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(title, text(dialog.getWindow().getDecorView(), R.id.tv_title));
        await(() -> ((RadioGroup) dialog.findViewById(R.id.rg_status)).getCheckedRadioButtonId() != -1);
        ((EditText) dialog.findViewById(R.id.et_part_customer)).setText(customer);
        ShadowToast.reset();
        dialog.findViewById(R.id.tv_cancel).performClick();
        await(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        return dialog;
    }

    /** Saves the cart dialog that the tap opens (its title checked), where the server refuses the add; waits for the screen's loading dialog to close. */
    static void refusedCartDialog(Activity screen, View trigger, String title) throws Exception {
        trigger.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(title, text(dialog.getWindow().getDecorView(), R.id.tv_title));
        await(() -> ((RadioGroup) dialog.findViewById(R.id.rg_status)).getCheckedRadioButtonId() != -1);
        dialog.findViewById(R.id.tv_cancel).performClick();
        Dialog loading = loadingDialog(screen);
        await(() -> !loading.isShowing());
    }

    /** The loading dialog of a screen. */
    static Dialog loadingDialog(Activity screen) throws Exception {
        Field field = BaseActivity.class.getDeclaredField("dialog");
        field.setAccessible(true);
        return (Dialog) field.get(screen);
    }

    /** The part numbers the cart screen lists, opened from the screen's cart icon (iv_sale_car or iv_buy_car). */
    static List<String> cartParts(Activity screen, int cartIcon) throws Exception {
        screen.findViewById(cartIcon).performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        Class<? extends Activity> cartClass = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ListView list = Robolectric.buildActivity(cartClass, intent).setup().get().findViewById(R.id.lv_car_sales);
        await(() -> list.getAdapter().getCount() > 0);
        List<String> parts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            parts.add(text(list.getAdapter().getView(i, null, list), R.id.tv_part_num));
        }
        return parts;
    }

    /** Taps a view; the main looper then runs, as ButterKnife's click listeners take no second tap before it has. */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
