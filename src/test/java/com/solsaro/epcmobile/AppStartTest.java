/*
 * Checks the cold start from the launcher without calling TestBackend.start, bind or login. The
 * splash screen's start image opens MainActivity, whose title shows the parts-query text.
 * Switching to the My tab then shows the not-logged-in name.
 */
package com.solsaro.epcmobile;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.car1fg000.epcmobile.R;
import com.solsaro.epcmobile.ui.MainActivity;
import com.solsaro.epcmobile.ui.login.SplashGuideActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.solsaro.epcmobile.TestBackend.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherOpensMainActivityWithPartAndMyTabs() {
        // The launcher intent comes from the manifest, so this follows whichever activity is
        // declared as the entry point.
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        SplashGuideActivity splash = Robolectric.buildActivity(SplashGuideActivity.class, launch).setup().get();
        splash.findViewById(R.id.iv_start).performClick();

        // Pops the intent the splash recorded; if nothing was started, this is null and the next
        // line fails.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals("配件查询", ((TextView) main.findViewById(R.id.titleNameText)).getText().toString());

        main.findViewById(R.id.tv_tab_my).performClick();
        main.getSupportFragmentManager().executePendingTransactions();
        // Index 1 relies on the My fragment being the second one the manager holds. The
        // executePendingTransactions above makes the tab switch happen before this read.
        View my = main.getSupportFragmentManager().getFragments().get(1).getView();
        assertTrue(my.isShown());
        assertEquals("未登录", ((TextView) my.findViewById(R.id.tv_user_name)).getText().toString());
    }
}
