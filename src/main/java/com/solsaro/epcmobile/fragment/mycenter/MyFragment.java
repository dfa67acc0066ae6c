/*
 * A fragment showing the user's profile, the company name, a shop summary (an amount, a day count
 * and a service phone) and tiles that open other screens. onResume fills the user section from
 * LoginUtil and CompanyConfig. When logged in it then requests the shop summary through a Retrofit
 * SalesCartApi call; when logged out it blanks those fields instead. onHiddenChanged also requests
 * the summary when the fragment is shown again while logged in. The asynchronous callback writes
 * into the bound views and into servicePhone, which the customer-service tile reads to open a
 * dialer; view fields are usable only between the bind in onCreateView and the unbind in
 * onDestroyView.
 */
package com.solsaro.epcmobile.fragment.mycenter;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solsaro.epcmobile.api.SalesCartApi;
import com.solsaro.epcmobile.fragment.BaseLoadingFragment;
import com.solsaro.epcmobile.http.ApiClient;
import com.solsaro.epcmobile.http.ApiClientFactory;
import com.solsaro.epcmobile.ui.login.BindShopActivity;
import com.solsaro.epcmobile.ui.mycenter.CarBuyActivity;
import com.solsaro.epcmobile.ui.mycenter.CarSalesActivity;
import com.solsaro.epcmobile.ui.mycenter.MyInfoActivity;
import com.solsaro.epcmobile.util.CompanyConfig;
import com.solsaro.epcmobile.util.LoginUtil;
import com.solsaro.epcmobile.vo.MyShopInfoVO;
import com.car1fg000.epcmobile.R;

import java.text.DecimalFormat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyFragment extends BaseLoadingFragment {

    Unbinder unbinder;

    @BindView(R.id.iv_waitpay)
    ImageView ivWaitpay;
    @BindView(R.id.tv_waitpay_name)
    TextView tvWaitpayName;
    @BindView(R.id.rl_waitpay_layout)
    RelativeLayout rlWaitpayLayout;

    @BindView(R.id.iv_kefu)
    ImageView ivKefu;
    @BindView(R.id.rl_kefu_layout)
    RelativeLayout rlKefuLayout;
    @BindView(R.id.iv_surplus)
    ImageView ivSurplus;
    @BindView(R.id.tv_surplus_name)
    TextView tvSurplusName;
    @BindView(R.id.rl_surplus_layout)
    RelativeLayout rlSurplusLayout;
    @BindView(R.id.iv_salecar)
    ImageView ivSalecar;
    @BindView(R.id.rl_salecar_layout)
    RelativeLayout rlSalecarLayout;
    @BindView(R.id.iv_shopbind)
    ImageView ivShopbind;
    @BindView(R.id.rl_shopbind_layout)
    RelativeLayout rlShopbindLayout;
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;

    @BindView(R.id.iv_call_btn)
    ImageView ivCallBtn;
    @BindView(R.id.iv_user_head)
    ImageView ivUserHead;
    @BindView(R.id.tv_user_head)
    TextView tvUserHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.rl_my_info)
    RelativeLayout rlMyInfo;
    @BindView(R.id.backBtn)
    ImageView backBtn;
    @BindView(R.id.btnText)
    TextView btnText;
    @BindView(R.id.shdz_add)
    ImageView shdzAdd;
    @BindView(R.id.titleNameText)
    TextView titleNameText;
    @BindView(R.id.titleLayout)
    LinearLayout titleLayout;
    @BindView(R.id.statusBarView)
    View statusBarView;
    @BindView(R.id.iv_dianpu)
    ImageView ivDianpu;
    @BindView(R.id.tv_dianpu_name)
    TextView tvDianpuName;
    @BindView(R.id.rl_dianpu_layout)
    RelativeLayout rlDianpuLayout;
    @BindView(R.id.iv_buycar)
    ImageView ivBuycar;
    @BindView(R.id.rl_buycar_layout)
    RelativeLayout rlBuycarLayout;

    /**
     * Always two decimal places with at least one integer digit, e.g. 12.5 becomes "12.50" and 0.3
     * becomes "0.30".
     */
    DecimalFormat priceFormat = new DecimalFormat("#0.00");
    private SalesCartApi shopService;
    /**
     * Last service phone taken from a shop info response. It stays empty until one arrives, and
     * onResume resets it to empty when logged out, which keeps the customer-service tile from
     * dialing.
     */
    private String servicePhone = "";

    /**
     * Copies one shop summary into the views, e.g. an amount of 1234.5 shows as "1234.50元" and a
     * day count of 30 as "30天". The phone is also cached for the dial action in onViewClicked.
     */
    private void showShopInfo(MyShopInfoVO.ContentBean data) {
        tvWaitpayName.setText(priceFormat.format(data.getPayAmount()) + "元");
        tvSurplusName.setText(String.valueOf(data.getValidays()) + "天");
        tvPhoneNum.setText(data.getServicePhone());
        servicePhone = data.getServicePhone();
    }

    /**
     * The result arrives later on a Retrofit callback, so the views change after this method has
     * returned. The value returned by ApiClientFactory.getConfiguredClient is ignored.
     */
    private void loadShopInfo() {
        ApiClientFactory.getConfiguredClient();
        shopService = ApiClient.getInstance().createService(SalesCartApi.class);
        // A new service is created on every call, and the request is skipped when none comes back.
        if (shopService != null) {
            shopService.getCompanyInfo().enqueue(
                    new Callback<MyShopInfoVO>() {
                        @Override
                        public void onResponse(Call<MyShopInfoVO> call, Response<MyShopInfoVO> response) {
                            // A response that arrives after the fragment has been detached is
                            // dropped, because its views and resources may be gone.
                            if (isAdded()) {
                                loadingDialog.dismiss();
                                // Only an HTTP success whose body status is the string "1" counts
                                // as success; anything else takes the failure branch.
                                if (response.isSuccessful() && response.body().getStatus().equals("1")) {
                                    showShopInfo(response.body().getContent());
                                } else { //失败
                                    // A failure body without a message leaves the screen unchanged
                                    // apart from the dismissed dialog.
                                    if (response.body() != null && response.body().getMessage() != null) {
                                        dismissLoadingAndToast(response.body().getMessage());
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<MyShopInfoVO> call, Throwable t) {
                            // Network or parsing failures only close the dialog and log the stack
                            // trace, so the previous values stay on screen.
                            loadingDialog.dismiss();
                            t.printStackTrace();
                        }
                    }
            );
        }
    }

    private void initTitleBar() {
        // INVISIBLE rather than GONE keeps the button's space, so the title does not shift.
        backBtn.setVisibility(View.INVISIBLE);
        titleNameText.setText("我的");
    }

    /**
     * Fills the header from local state only, with no network call. It shows the company name or
     * an empty string, then either the user name, account line and avatar letter, or a
     * not-logged-in label and the default avatar.
     */
    private void refreshUserInfo() {
        String companyName = CompanyConfig.getCompanyName();
        if (!TextUtils.isEmpty(companyName)) {
            tvDianpuName.setText(companyName);
        } else {
            tvDianpuName.setText("");
        }
        String userName = LoginUtil.getUserName(getContext());
        String phone = LoginUtil.getPhone(getContext());
        if (LoginUtil.checkIsLogin(getContext())) {
            tvUserName.setText(userName);
            tvUserPhone.setText("账号：" + phone);
            // The avatar text is the first character of the user name, e.g. "abc" gives "a".
            tvUserHead.setText(userName.substring(0, 1));
            tvUserHead.setBackground(getResources().getDrawable(R.drawable.shape_draw_my_head));
        } else {
            tvUserName.setText("未登录");
            tvUserPhone.setText("");
            tvUserHead.setText("");
            tvUserHead.setBackground(getResources().getDrawable(R.mipmap.icon_touxiang_default));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_my, container, false);
        // This is called before ButterKnife.bind, when the @BindView fields do not yet refer to
        // this view's children.
        initCarButtons(view);
        unbinder = ButterKnife.bind(this, view);
        // Uses bound fields, so it must come after the bind call.
        initTitleBar();
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden && LoginUtil.checkIsLogin(getContext())) {
            // Shop info is fetched each time this is called with false while logged in, before
            // the superclass handles it.
            loadShopInfo();
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each bind must get exactly one unbind; a second call without a new bind throws
        // IllegalStateException in the binding class.
        unbinder.unbind();
    }

    /**
     * Eight tiles share this handler. The waitpay, dianpu and surplus tiles have no case below, so
     * they fall to default and do nothing.
     */
    @OnClick({R.id.rl_my_info, R.id.rl_shopbind_layout, R.id.rl_buycar_layout, R.id.rl_waitpay_layout, R.id.rl_kefu_layout, R.id.rl_dianpu_layout, R.id.rl_salecar_layout, R.id.rl_surplus_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_buycar_layout://购车
                // LoginUtil.checkIsLogin with a target class returns the Intent that is started
                // here. Which screen it chooses when logged out is decided inside LoginUtil.
                startActivity(LoginUtil.checkIsLogin(getContext(), CarBuyActivity.class));
                break;
            case R.id.rl_kefu_layout:
                // Dialing needs a phone from a successful shop info response. ACTION_DIAL only
                // opens the dialer with the number filled in and does not place the call.
                if (!TextUtils.isEmpty(servicePhone)) {
                    Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + servicePhone));
                    startActivity(callIntent);
                }
                break;
            case R.id.rl_salecar_layout://卖车
                startActivity(LoginUtil.checkIsLogin(getContext(), CarSalesActivity.class));
                break;
            case R.id.rl_shopbind_layout://店铺绑定
                // Unlike the other tiles, shop binding opens without a login check.
                startActivity(new Intent(getContext(), BindShopActivity.class));
                break;
            case R.id.rl_my_info://个人信息
                startActivity(LoginUtil.checkIsLogin(getContext(), MyInfoActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        // Runs each time the fragment returns to the foreground, so the header and the shop
        // summary reflect a login or logout done on other screens.
        super.onResume();
        refreshUserInfo();
        if (LoginUtil.checkIsLogin(getContext())) {
            loadShopInfo();
        } else {
            // When logged out, the shop fields and the cached phone are cleared so that a previous
            // user's figures and dial number do not remain.
            tvWaitpayName.setText("");
            tvSurplusName.setText("");
            tvPhoneNum.setText("");
            servicePhone = "";
        }
    }
}
