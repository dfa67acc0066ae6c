/*
 * Drives login, the My tab, my info, logout and the token refresh through the app's real screens
 * under Robolectric, against the stub server that setUp starts afresh for each test. A test binds
 * the shop through prefs when its flow should start past binding, then calls openMain. openMain
 * stores the controller and activity that myTab and click read, so it must run before them. click
 * turns a row tap into the intent that tap started, and open builds that screen from it. tap idles
 * the main looper after each click, and await keeps idling it until an answer from the stub has
 * landed.
 */
package com.solsaro.epcmobile.account;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.car1fg000.epcmobile.R;
import com.solsaro.epcmobile.TestBackend;
import com.solsaro.epcmobile.service.TokenGetService;
import com.solsaro.epcmobile.ui.MainActivity;
import com.solsaro.epcmobile.ui.login.BindShopActivity;
import com.solsaro.epcmobile.ui.login.LoginActivity;
import com.solsaro.epcmobile.ui.mycenter.CarBuyActivity;
import com.solsaro.epcmobile.ui.mycenter.CarSalesActivity;
import com.solsaro.epcmobile.ui.mycenter.MyInfoActivity;
import com.solsaro.epcmobile.util.LoginUtil;
import com.solsaro.epcmobile.util.SharedPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.solsaro.epcmobile.TestBackend.app;
import static com.solsaro.epcmobile.TestBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Login, the "My" tab, my info and logout, the token refresh and the logout on a token the server rejects. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Kept so a test can pause the same main screen, hand it a new intent and resume it.
     */
    private ActivityController<MainActivity> mainController;
    /**
     * The screen in which myTab and click look for views and started intents.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // Besides the stub, this clears the static event bus registrations and ButterKnife's click
        // flag left over from earlier tests.
        TestBackend.start();
    }

    @Test
    public void loginFromMyTabSavesUserAndShowsItOnMain() {
        // Bound first, so the login screen has a shop name to show.
        TestBackend.bind();
        openMain();
        View my = myTab();
        // Logged out but bound, the my-info row starts LoginActivity.
        LoginActivity login = open(LoginActivity.class, click(my, R.id.rl_my_info));
        assertEquals("示范汽配店", text(login, R.id.tv_shop_name));
        type(login, R.id.et_phone, TestBackend.PHONE);
        type(login, R.id.et_password, TestBackend.PASSWORD);
        tap(login.findViewById(R.id.btn_login));

        // The login answer comes back through a Retrofit callback; await idles the main looper
        // until the screen finishes.
        await(() -> login.isFinishing());
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("login", next.getStringExtra("from"));
        assertEquals(1001, SharedPrefs.getPref(app(), "UserId", 0));
        assertEquals("张明", LoginUtil.getUserName(app()));
        assertEquals(TestBackend.PHONE, LoginUtil.getPhone(app()));
        // The stored password is checked against a fixed hex string, not against the typed
        // PASSWORD.
        assertEquals("e14fcd72fc01736928c70c08a0328de5", LoginUtil.getPassword(app()));
        assertEquals("SHOP001", SharedPrefs.getPref(app(), "MchCode", ""));
        assertEquals("U1001", SharedPrefs.getPref(app(), "IdentifierCode", ""));
        // The token's value comes from the stub, so only its presence is checked.
        assertFalse(((String) SharedPrefs.getPref(app(), "Token", "")).isEmpty());

        // Delivers the login intent to the existing main screen. The my view was taken before
        // login, so the name must be refreshed in that same view.
        mainController.pause().newIntent(next).resume();
        assertEquals("张明", text(my, R.id.tv_user_name));
    }

    @Test
    public void loginFormEnablesClearsShowsPasswordAndReportsWrongPassword() {
        TestBackend.bind();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View button = login.findViewById(R.id.btn_login);
        // A 10-digit phone keeps the button disabled even with a password; PHONE has 11 digits and
        // enables it. setText runs the text watchers at once, so the state can be checked straight
        // away.
        type(login, R.id.et_phone, "1380000000");
        type(login, R.id.et_password, "x");
        assertFalse(button.isEnabled());
        type(login, R.id.et_phone, TestBackend.PHONE);
        assertTrue(button.isEnabled());

        EditText password = login.findViewById(R.id.et_password);
        // Each tap on tv_conceal toggles between plain text and the password transformation.
        tap(login.findViewById(R.id.tv_conceal));
        assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        tap(login.findViewById(R.id.tv_conceal));
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);

        // The one-character password gets the stub's wrong-password answer, which shows as a
        // toast.
        tap(button);
        await(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A failed login leaves the app logged out and starts no screen.
        assertFalse(LoginUtil.checkIsLogin(app()));
        assertNull(shadowOf(login).getNextStartedActivity());

        // ib_close empties the phone field, which disables the button again.
        tap(login.findViewById(R.id.ib_close));
        assertEquals("", text(login, R.id.et_phone));
        assertFalse(button.isEnabled());
    }

    @Test
    public void myTabShowsUserAndShopAndItsRowsOpenTheirScreens() {
        TestBackend.bind();
        openMain();
        // Logs in through TestBackend, without LoginActivity, after main is built.
        TestBackend.login();
        View my = myTab();
        // The money and remaining-days fields fill from a server answer after the tab shows. The
        // first one is awaited and the rest are checked after it.
        await(() -> "1280.50元".equals(text(my, R.id.tv_waitpay_name)));
        assertEquals("180天", text(my, R.id.tv_surplus_name));
        assertEquals("4000000001", text(my, R.id.tv_phone_num));
        assertEquals("张明", text(my, R.id.tv_user_name));
        assertEquals("账号：" + TestBackend.PHONE, text(my, R.id.tv_user_phone));
        // The avatar text is the first character of the user name.
        assertEquals("张", text(my, R.id.tv_user_head));
        assertEquals("示范汽配店", text(my, R.id.tv_dianpu_name));

        // Each click pops one started intent, so every row is checked against its own screen.
        assertEquals(CarBuyActivity.class.getName(), click(my, R.id.rl_buycar_layout).getComponent().getClassName());
        assertEquals(CarSalesActivity.class.getName(), click(my, R.id.rl_salecar_layout).getComponent().getClassName());
        assertEquals(MyInfoActivity.class.getName(), click(my, R.id.rl_my_info).getComponent().getClassName());
        assertEquals(BindShopActivity.class.getName(), click(my, R.id.rl_shopbind_layout).getComponent().getClassName());
        // The service row dials the number shown in tv_phone_num.
        Intent dial = click(my, R.id.rl_kefu_layout);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000001", dial.getDataString());
    }

    @Test
    public void loginCheckSendsToBindingThenLoginThenTheRow() {
        // With no binding yet, the row check sends the user to binding first.
        openMain();
        View my = myTab();
        assertEquals(BindShopActivity.class.getName(), click(my, R.id.rl_my_info).getComponent().getClassName());
        TestBackend.bind();
        // Bound but logged out, the same row now goes to login; after login it goes to the row's
        // own screen.
        assertEquals(LoginActivity.class.getName(), click(my, R.id.rl_my_info).getComponent().getClassName());
        TestBackend.login();
        assertEquals(MyInfoActivity.class.getName(), click(my, R.id.rl_my_info).getComponent().getClassName());
    }

    @Test
    public void loggedOutMyTabShownAgainStaysOnMain() {
        TestBackend.bind();
        openMain();
        View my = myTab();
        // Leaving the My tab and entering it again makes it show once more while logged out.
        tap(main.findViewById(R.id.tv_tab_part));
        tap(main.findViewById(R.id.tv_tab_my));
        main.getSupportFragmentManager().executePendingTransactions();
        // Idles the looper for one real second, so any server answer to the re-shown tab can
        // arrive before the test checks that nothing was started.
        long answered = System.currentTimeMillis() + 1000;
        await(() -> System.currentTimeMillis() > answered);
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("未登录", text(my, R.id.tv_user_name));
    }

    @Test
    public void myInfoShowsUserAndLogoutClearsLoginAndOpensLogin() {
        TestBackend.bind();
        openMain();
        TestBackend.login();
        MyInfoActivity info = open(MyInfoActivity.class, click(myTab(), R.id.rl_my_info));
        assertEquals(TestBackend.PHONE, text(info, R.id.tv_account_name));
        assertEquals("张明", text(info, R.id.tv_username_name));

        // Logout first asks for confirmation in a dialog.
        tap(info.findViewById(R.id.tv_login_out));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定退出登录？", text(confirm.getWindow().getDecorView(), R.id.tv_content));
        // In this dialog tv_cancel is the confirming button: tapping it logs out.
        tap(confirm.findViewById(R.id.tv_cancel));
        // The screen finishes, opens LoginActivity and leaves an empty token behind.
        await(() -> info.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
        assertFalse(LoginUtil.checkIsLogin(app()));
        assertEquals("", SharedPrefs.getPref(app(), "Token", ""));
    }

    @Test
    public void tokenAlarmStoresANewToken() {
        TestBackend.bind();
        openMain();
        TestBackend.login();
        // Captured so the refresh can be detected as a change in value, not just as a value being
        // present.
        String oldToken = (String) SharedPrefs.getPref(app(), "Token", "");
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE));
        // Fires the earliest scheduled alarm, which starts TokenGetService.
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(TokenGetService.class.getName(), service.getComponent().getClassName());
        // Robolectric only records started services, so the test creates the service and delivers
        // the start command itself, with flags 0 and start id 1.
        Robolectric.buildService(TokenGetService.class, service).create().startCommand(0, 1);

        // The new token arrives from the stub asynchronously, and the old value is the baseline.
        await(() -> !oldToken.equals(SharedPrefs.getPref(app(), "Token", "")));
        assertNotEquals("", SharedPrefs.getPref(app(), "Token", ""));
        assertTrue(LoginUtil.checkIsLogin(app()));
    }

    @Test
    public void tokenTheServerDoesNotKnowLogsOut() {
        TestBackend.bind();
        openMain();
        TestBackend.login();
        // A token value the stub does not know, so the next request made with it is rejected.
        SharedPrefs.putPref(app(), "Token", "expired");
        // Showing the My tab sends a request carrying that token.
        myTab();
        // The logout runs on the HTTP thread: it clears the prefs, then opens LoginActivity.
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertFalse(LoginUtil.checkIsLogin(app()));
        assertEquals("", SharedPrefs.getPref(app(), "Token", ""));
    }

    private void openMain() {
        // setup runs create, start and resume, so views and fragments exist when it returns.
        mainController = Robolectric.buildActivity(MainActivity.class).setup();
        main = mainController.get();
    }

    private View myTab() {
        tap(main.findViewById(R.id.tv_tab_my));
        main.getSupportFragmentManager().executePendingTransactions();
        // The root view covers the whole window, so later lookups are not limited to the tab's
        // fragment.
        return main.findViewById(R.id.rl_my_info).getRootView();
    }

    /** Taps a row of the "My" tab and gives the screen it starts. */
    private Intent click(View my, int row) {
        tap(my.findViewById(row));
        // Null if the row started no screen, and the callers' getComponent then fails on it.
        return shadowOf(main).getNextStartedActivity();
    }

    /** ButterKnife takes one click at a time, until the main looper has run again. */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // The intent's target is checked before the screen is built from it, so the screen
        // receives the intent's extras.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * setText fires the field's text watchers at once, so the enabled states reflect the new text
     * without idling.
     */
    private static void type(Activity activity, int field, String text) {
        ((EditText) activity.findViewById(field)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
