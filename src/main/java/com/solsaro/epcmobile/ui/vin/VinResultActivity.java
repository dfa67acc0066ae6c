/*
 * Runs the tabbed result screen for the vehicle in AppStore.searchGetCar. Each of five tabs pairs
 * a layout, a label, an underline and a fragment at the same TAB_ index. A switch hides the
 * current fragment, adds the target fragment on its first visit and shows it, then moves the
 * highlight and updates currentTabIndex. The part tab becomes usable only after a VinImagesEvent
 * with images arrives on the Otto bus, and Back on that tab returns to the group tab rather than
 * closing the screen.
 */
package com.solsaro.epcmobile.ui.vin;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solsaro.epcmobile.app.AppStore;
import com.solsaro.epcmobile.event.BusProvider;
import com.solsaro.epcmobile.event.model.ResetEvent;
import com.solsaro.epcmobile.event.model.VinImagesEvent;
import com.solsaro.epcmobile.fragment.VinBaseInfoFragment;
import com.solsaro.epcmobile.fragment.VinQueryByGroupFragment;
import com.solsaro.epcmobile.fragment.VinQueryByImgFragment;
import com.solsaro.epcmobile.fragment.VinQueryByQuickFragment;
import com.solsaro.epcmobile.fragment.VinShowPartFragment;
import com.solsaro.epcmobile.fragment.VinShowPartXiandaiFragment;
import com.solsaro.epcmobile.ui.BaseActivity;
import com.car1fg000.epcmobile.R;
import com.squareup.otto.Subscribe;

public class VinResultActivity extends BaseActivity {

    @BindView(R.id.statusBarView)
    View statusBarView;
    @BindView(R.id.backBtn)
    ImageView backBtn;
    @BindView(R.id.btnText)
    TextView btnText;
    @BindView(R.id.titleNameText)
    TextView titleNameText;
    @BindView(R.id.titleNameVtText)
    TextView titleNameVtText;
    @BindView(R.id.shdz_add)
    ImageView shdzAdd;
    @BindView(R.id.titleLayout)
    LinearLayout titleLayout;
    @BindView(R.id.rl_base_info)
    RelativeLayout rlBaseInfo;
    @BindView(R.id.tv_base_info)
    TextView tvBaseInfo;
    @BindView(R.id.v_base_info)
    View vBaseInfo;
    @BindView(R.id.rl_query_by_group)
    RelativeLayout rlQueryByGroup;
    @BindView(R.id.tv_query_by_group)
    TextView tvQueryByGroup;
    @BindView(R.id.v_query_by_group)
    View vQueryByGroup;
    @BindView(R.id.rl_query_by_img)
    RelativeLayout rlQueryByImg;
    @BindView(R.id.tv_query_by_img)
    TextView tvQueryByImg;
    @BindView(R.id.v_query_by_img)
    View vQueryByImg;
    @BindView(R.id.rl_show_part)
    RelativeLayout rlShowPart;
    @BindView(R.id.tv_show_part)
    TextView tvShowPart;
    @BindView(R.id.v_show_part)
    View vShowPart;

    @BindView(R.id.rl_query_by_quick)
    RelativeLayout rlQueryByQuick;
    @BindView(R.id.tv_query_by_quick)
    TextView tvQueryByQuick;
    @BindView(R.id.v_query_by_quick)
    View vQueryByQuick;


    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;

    /**
     * These arrays are indexed by the TAB_ constants and filled in initBtn.
     */
    private RelativeLayout[] layouts;
    private View[] viewLines;
    private TextView[] buts;


    /**
     * Uses the same TAB_ order; it is filled in initUI and stays null if initUI finishes early.
     */
    private Fragment[] fragments;
    // 当前fragment的index
    private int currentTabIndex;
    /**
     * index is the tab being switched to. currentTabIndex is the tab currently shown; it starts at
     * Java's default 0, which is TAB_INFO and matches the base-info fragment added in initUI.
     */
    private int index;

    private VinBaseInfoFragment vinBaseInfoFragment;
    private VinQueryByGroupFragment vinQueryByGroupFragment;
    private VinQueryByImgFragment vinQueryByImgFragment;
    private VinShowPartFragment vinShowPartFragment;
    private VinShowPartXiandaiFragment vinShowPartXiandaiFragment;
    private VinQueryByQuickFragment vinQueryByQuickFragment;

    /**
     * These values are positions in fragments, layouts, viewLines and buts, so they must stay 0 to
     * 4 in the order the arrays are built.
     */
    public static final int TAB_INFO = 0;
    public static final int TAB_GROUP = 1;
    public static final int TAB_IMG = 2;
    public static final int TAB_PART = 3;
    public static final int TAB_QUICK = 4;

    /**
     * Holds the last image event that had images; it is set by onInquiryCreate after the switch to
     * the part tab.
     */
    public VinImagesEvent vinSelectPartImgEvent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vin_result);
        // Paired with unregister in onDestroy so the bus stops delivering to a destroyed activity.
        BusProvider.getBus().register(this);
        ButterKnife.bind(this);
        initBackBtn();
        initUI();
        initBtn();

        showCarBtn();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusProvider.getBus().unregister(this);
    }

    private void initUI() {

        // This placeholder title is replaced by the car model name whenever a car is stored.
        titleNameVtText.setText("车型结果界面");

        if (AppStore.searchGetCar != null) {
            titleNameVtText.setText(AppStore.searchGetCar.getCarModelName());
            // An accurate match gets white text and a white lock icon, and any other match gets
            // color61 with the other icon. setCompoundDrawables draws a drawable only if it has
            // bounds, hence the setBounds calls.
            if (AppStore.searchGetCar.isAccurate()) {
                titleNameVtText.setTextColor(getResources().getColor(R.color.colorwhite));
                Drawable lockIcon = getResources().getDrawable(R.mipmap.icon_suoding_white);
                lockIcon.setBounds(0, 0, lockIcon.getMinimumWidth(), lockIcon.getMinimumHeight());
                titleNameVtText.setCompoundDrawables(null, null, lockIcon, null);
            } else {
                titleNameVtText.setTextColor(getResources().getColor(R.color.color61));
                Drawable lockIcon = getResources().getDrawable(R.mipmap.icon_suoding);
                lockIcon.setBounds(0, 0, lockIcon.getMinimumWidth(), lockIcon.getMinimumHeight());
                titleNameVtText.setCompoundDrawables(null, null, lockIcon, null);
            }
        }

        vinBaseInfoFragment = new VinBaseInfoFragment();
        vinQueryByGroupFragment = new VinQueryByGroupFragment();
        vinQueryByImgFragment = new VinQueryByImgFragment();
        vinShowPartFragment = new VinShowPartFragment();
        vinShowPartXiandaiFragment = new VinShowPartXiandaiFragment();
        vinQueryByQuickFragment = new VinQueryByQuickFragment();

        // Without a car or factory key the screen closes. onCreate still goes on to initBtn, which
        // is harmless because clickTab(TAB_INFO) does nothing while currentTabIndex is already
        // TAB_INFO, so the null fragments array is never read.
        if (AppStore.searchGetCar == null || TextUtils.isEmpty(AppStore.searchGetCar.getFacPinyin())) {
            finish();
            return;
        }

        // When the factory key is "18", the TAB_PART slot holds VinShowPartXiandaiFragment; every
        // other slot is the same in both branches.
        if (AppStore.searchGetCar.getFacPinyin().equals("18")) {
            fragments = new Fragment[]{vinBaseInfoFragment, vinQueryByGroupFragment,
                    vinQueryByImgFragment, vinShowPartXiandaiFragment, vinQueryByQuickFragment};
        } else {
            fragments = new Fragment[]{vinBaseInfoFragment, vinQueryByGroupFragment,
                    vinQueryByImgFragment, vinShowPartFragment, vinQueryByQuickFragment};
        }

        // Only the base-info fragment is added up front; the others are added by clickTab on their
        // first visit.
        getSupportFragmentManager().beginTransaction().
                add(R.id.fragment_container, vinBaseInfoFragment).
                hide(vinQueryByGroupFragment).commit();

    }

    private void initBtn() {
        viewLines = new View[5];
        viewLines[TAB_INFO] = vBaseInfo;
        viewLines[TAB_GROUP] = vQueryByGroup;
        viewLines[TAB_IMG] = vQueryByImg;
        viewLines[TAB_PART] = vShowPart;
        viewLines[TAB_QUICK] = vQueryByQuick;

        layouts = new RelativeLayout[5];
        layouts[TAB_INFO] = rlBaseInfo;
        layouts[TAB_GROUP] = rlQueryByGroup;
        layouts[TAB_IMG] = rlQueryByImg;
        layouts[TAB_PART] = rlShowPart;
        layouts[TAB_QUICK] = rlQueryByQuick;

        buts = new TextView[5];
        buts[TAB_INFO] = tvBaseInfo;
        buts[TAB_GROUP] = tvQueryByGroup;
        buts[TAB_IMG] = tvQueryByImg;
        buts[TAB_PART] = tvShowPart;
        buts[TAB_QUICK] = tvQueryByQuick;

        index = TAB_INFO;
        // This is a no-op at start because currentTabIndex is already TAB_INFO, so the lines below
        // set the initial highlight by hand.
        clickTab(index);

        buts[TAB_INFO].setSelected(true);
        viewLines[TAB_INFO].setVisibility(View.VISIBLE);
    }

    /**
     * Maps the tapped layout to a tab index. For example, going from info (0) to img (2) hides
     * fragments[0], adds or shows fragments[2], moves the selection and underline from 0 to 2, and
     * sets currentTabIndex to 2. currentTabIndex must be updated last because clickTab and the
     * unhighlighting both read the old value.
     */
    @OnClick({R.id.rl_base_info, R.id.rl_query_by_group, R.id.rl_query_by_img, R.id.rl_show_part, R.id.rl_query_by_quick})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_base_info:
                index = TAB_INFO;
                break;
            case R.id.rl_query_by_group:
                index = TAB_GROUP;
                break;
            case R.id.rl_query_by_img:
                index = TAB_IMG;
                break;
            case R.id.rl_show_part:
                // The part tab only responds once buts[TAB_PART] is enabled, which onInquiryCreate
                // does.
                if (buts[TAB_PART].isEnabled()) {
                    index = TAB_PART;
                } else {
                    return;
                }
                break;
            case R.id.rl_query_by_quick:
                index = TAB_QUICK;
                break;
        }
        clickTab(index);
        buts[currentTabIndex].setSelected(false);
        // 把当前tab设为选中状态
        buts[index].setSelected(true);
        viewLines[currentTabIndex].setVisibility(View.GONE);
        viewLines[index].setVisibility(View.VISIBLE);
        currentTabIndex = index;
    }

    /**
     * Does nothing when index equals currentTabIndex. The isAdded check prevents adding a fragment
     * a second time, which FragmentTransaction rejects.
     */
    private void clickTab(int index) {
        if (currentTabIndex != index) {
            FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
            trx.hide(fragments[currentTabIndex]);
            if (!fragments[index].isAdded()) {
                trx.add(R.id.fragment_container, fragments[index]);
            }
            trx.show(fragments[index]).commit();
        }

    }

    @Subscribe
    public void onInquiryCreate(final VinImagesEvent event) {
        // An event without images changes nothing, and the part tab keeps its enabled state.
        if (event.images == null || event.images.size() == 0) {
            return;
        }
        // Once enabled, later taps on rl_show_part are accepted by onViewClicked.
        buts[TAB_PART].setEnabled(true);
        index = TAB_PART;
        clickTab(index);
        buts[currentTabIndex].setSelected(false);
        // 把当前tab设为选中状态
        buts[index].setSelected(true);
        viewLines[currentTabIndex].setVisibility(View.GONE);
        viewLines[index].setVisibility(View.VISIBLE);
        currentTabIndex = index;
        vinSelectPartImgEvent = event;
        // ResetEvent is posted only after the switch and after the event has been stored.
        BusProvider.getBus().post(new ResetEvent());

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back on the part tab switches to the group tab and is consumed; on any other tab it
        // finishes the activity and is also consumed by returning true.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (currentTabIndex == TAB_PART) {
                index = TAB_GROUP;
                clickTab(index);
                buts[currentTabIndex].setSelected(false);
                // 把当前tab设为选中状态
                buts[index].setSelected(true);
                viewLines[currentTabIndex].setVisibility(View.GONE);
                viewLines[index].setVisibility(View.VISIBLE);
                currentTabIndex = index;
            } else {
                // 退出activity,finish当前界面
                finish();
            }

            return true;
        }

        // Keys other than Back get the default handling.
        return super.onKeyDown(keyCode, event);
    }
}
