/*
 * Opens BindShopActivity from the My tab's binding row with no earlier binding or login. Both
 * steps then run against a stub that refuses them: the code request fails and the code check
 * fails. The test then checks that the refusal leaves CompanyConfig unconfigured and starts no
 * screen. Each step is awaited on its toast, because the answers arrive through the main looper.
 */
package com.solsaro.epcmobile.account;

import android.content.Intent;
import android.widget.EditText;

import com.car1fg000.epcmobile.R;
import com.solsaro.epcmobile.TestBackend;
import com.solsaro.epcmobile.ui.MainActivity;
import com.solsaro.epcmobile.ui.login.BindShopActivity;
import com.solsaro.epcmobile.util.CompanyConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.solsaro.epcmobile.TestBackend.app;
import static com.solsaro.epcmobile.TestBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shop binding, from the "My" tab's 店铺绑定 row, against the licence stand-in that refuses it. */
@RunWith(RobolectricTestRunner.class)
public class ShopBindingTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
    }

    @Test
    public void licenceServerRefusesBindingAndNothingIsSaved() {
        // Even unbound, the binding row can be reached from the My tab.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_tab_my).performClick();
        main.getSupportFragmentManager().executePendingTransactions();
        main.findViewById(R.id.rl_shopbind_layout).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(BindShopActivity.class.getName(), next.getComponent().getClassName());
        BindShopActivity bind = Robolectric.buildActivity(BindShopActivity.class, next).setup().get();

        ((EditText) bind.findViewById(R.id.et_shop_phone)).setText("13900000002");
        ((EditText) bind.findViewById(R.id.et_company_code)).setText("SHOP001");
        // Phone and shop code alone do not enable binding while the verification code is still
        // empty.
        assertFalse(bind.findViewById(R.id.btn_login).isEnabled());
        bind.findViewById(R.id.btn_get_code).performClick();
        await(() -> "验证码发送失败".equals(ShadowToast.getTextOfLatestToast()));
        // After a failed send, the get-code button stays usable for another try.
        assertTrue(bind.findViewById(R.id.btn_get_code).isEnabled());

        ((EditText) bind.findViewById(R.id.et_phone_code)).setText("123456");
        // Filling all three fields enables the bind button.
        assertTrue(bind.findViewById(R.id.btn_login).isEnabled());
        bind.findViewById(R.id.btn_login).performClick();
        await(() -> "验证码校验失败".equals(ShadowToast.getTextOfLatestToast()));

        assertFalse(CompanyConfig.isConfigured(app()));
        // getCompanyCode takes no context and returns an empty string while unbound.
        assertEquals("", CompanyConfig.getCompanyCode());
        assertNull(shadowOf(bind).getNextStartedActivity());
    }
}
