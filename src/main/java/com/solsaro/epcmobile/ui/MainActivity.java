package com.solsaro.epcmobile.ui;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.solsaro.epcmobile.BroadcastReceiver.AlarmReceiver;
import com.solsaro.epcmobile.fragment.PartFragment;
import com.solsaro.epcmobile.fragment.VinFragment;
import com.solsaro.epcmobile.fragment.mycenter.MyFragment;
import com.solsaro.epcmobile.util.CompanyConfig;
import com.solsaro.epcmobile.util.FacListLoader;
import com.solsaro.epcmobile.util.ImageUrlBuilder;
import com.car1fg000.epcmobile.R;

/**
 * 主界面：底部tab切换配件查询、VIN查询和我的。Positions in the tabs and fragments arrays match, and a tab
 * is added by putting its TextView and fragment at the same position in both.
 */
public class MainActivity extends BaseActivity {

    private TextView[] tabs;
    private Fragment[] fragments;
    // 当前fragment的index
    private int currentTabIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initTabs();
        initShopData();
    }

    /**
     * LoginActivity opens this screen with extra from=login. When the activity is already running
     * and gets that intent, the shop data is loaded again with the new login.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if ("login".equals(intent.getStringExtra("from"))) {
            initShopData();
        }
    }

    private void initTabs() {
        tabs = new TextView[]{(TextView) findViewById(R.id.tv_tab_part), (TextView) findViewById(R.id.tv_tab_vin_query), (TextView) findViewById(R.id.tv_tab_my)};
        fragments = new Fragment[]{new PartFragment(), new VinFragment(), new MyFragment()};

        for (int i = 0; i < tabs.length; i++) {
            final int index = i;
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickTab(index);
                }
            });
        }

        // Only the first tab is added now; the others are added the first time they are shown.
        currentTabIndex = 0;
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, fragments[0]).commit();
        // The selected state drives the label colour (selector_text_tab in the layout).
        tabs[0].setSelected(true);
    }

    /**
     * Hides the current fragment and shows the chosen one, so the fragments keep their state and
     * get onHiddenChanged. Re-selecting the current tab does nothing.
     */
    private void clickTab(int index) {
        if (currentTabIndex == index) {
            return;
        }
        FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
        trx.hide(fragments[currentTabIndex]);
        if (!fragments[index].isAdded()) {
            trx.add(R.id.fragment_container, fragments[index]);
        }
        trx.show(fragments[index]).commit();

        tabs[currentTabIndex].setSelected(false);
        // 把当前tab设为选中状态
        tabs[index].setSelected(true);
        currentTabIndex = index;
    }

    /**
     * Only a bound shop has a server to ask. Without one, nothing is loaded and no alarm is set;
     * the screens that need a shop send the user to BindShopActivity.
     */
    private void initShopData() {
        if (CompanyConfig.isConfigured(this)) {
            FacListLoader.loadFacList(this);
            ImageUrlBuilder.fetchImageServer();
            startTokenAlarm();
        }
    }

    /**
     * AlarmReceiver starts the token refresh about once an hour. The same PendingIntent replaces
     * any alarm set earlier, so calling this again sets no second alarm.
     */
    private void startTokenAlarm() {
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(this, AlarmReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        alarmManager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                SystemClock.elapsedRealtime() + AlarmManager.INTERVAL_HOUR, AlarmManager.INTERVAL_HOUR, pendingIntent);
    }
}
