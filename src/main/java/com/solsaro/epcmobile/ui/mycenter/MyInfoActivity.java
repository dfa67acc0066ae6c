/*
 * Shows the signed-in user's phone number and user name on a profile screen and offers a logout
 * that must be confirmed. onCreate inflates the layout and binds the views through ButterKnife,
 * then initUI fills the two text fields from LoginUtil and creates the SalesCartApi service. A tap
 * on the logout row opens a two-button dialog, and only its confirming button calls loginOutData.
 * loginOutData sends the logout request asynchronously and closes the screen when the server
 * accepts it. Binding has to come before initUI, because initUI writes to the bound fields.
 */
package com.solsaro.epcmobile.ui.mycenter;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solsaro.epcmobile.api.SalesCartApi;
import com.solsaro.epcmobile.http.ApiClient;
import com.solsaro.epcmobile.http.ApiClientFactory;
import com.solsaro.epcmobile.ui.BaseActivity;
import com.solsaro.epcmobile.util.LoginUtil;
import com.solsaro.epcmobile.vo.BaseVO;
import com.solsaro.epcmobile.widget.CustomMyDialog;
import com.car1fg000.epcmobile.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyInfoActivity extends BaseActivity {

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
    @BindView(R.id.iv_userhead_arrow)
    ImageView ivUserheadArrow;
    @BindView(R.id.iv_userhead)
    ImageView ivUserhead;
    @BindView(R.id.rl_userhead_layout)
    RelativeLayout rlUserheadLayout;
    @BindView(R.id.tv_account_name)
    TextView tvAccountName;
    @BindView(R.id.rl_account_layout)
    RelativeLayout rlAccountLayout;
    @BindView(R.id.tv_username_name)
    TextView tvUsernameName;
    @BindView(R.id.rl_username_layout)
    RelativeLayout rlUsernameLayout;
    @BindView(R.id.tv_login_out)
    TextView tvLoginOut;

    /**
     * Set once in initUI and null until then. loginOutData dereferences it, so it can only work
     * after onCreate has finished.
     */
    private SalesCartApi salesCartApi;

    private void initUI() {
        titleNameText.setText("个人信息");

        // A null or empty value from LoginUtil is written as an empty string, so the field never
        // keeps whatever text the layout declared.
        String name = LoginUtil.getUserName(this);
        if (!TextUtils.isEmpty(name)) {
            tvUsernameName.setText(name);
        } else {
            tvUsernameName.setText("");
        }

        String phone = LoginUtil.getPhone(this);
        if (!TextUtils.isEmpty(phone)) {
            tvAccountName.setText(phone);
        } else {
            tvAccountName.setText("");
        }

        // Called only for its side effect, and its result is ignored. It runs before the ApiClient
        // singleton creates the service.
        ApiClientFactory.getConfiguredClient();
        salesCartApi = ApiClient.getInstance().createService(SalesCartApi.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_info);
        initBackBtn();
        // The binding searches the window's view tree, so it must follow setContentView. initUI
        // must follow the binding.
        ButterKnife.bind(this);
        initUI();
    }

    /**
     * Clicks on the avatar row and on the logout text both arrive here. Only the logout id has a
     * case, so a tap on the avatar row does nothing.
     */
    @OnClick({R.id.rl_userhead_layout, R.id.tv_login_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login_out:
                CustomMyDialog.Builder builder = new CustomMyDialog.Builder(MyInfoActivity.this);
                builder.setMessage("确定退出登录？");
                // The positive button carries the cancel label and only closes the dialog. The
                // logout action sits on the negative button.
                builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                builder.setNegativeButton("确认", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The confirmation dialog is closed before the request starts, so only the
                        // progress dialog stays visible while the call runs.
                        dialog.dismiss();
                        loginOutData();
                    }
                });
                builder.create().show();
                break;
        }
    }

    /**
     * The local session is cleared and the screen closed only when the server returns status "1".
     * Any other reply shows the server message if there is one. A network failure shows "退出失败",
     * and the user stays logged in. Both callbacks dismiss the progress dialog.
     */
    private void loginOutData() {
        dialog.show();
        salesCartApi.logout().enqueue(new Callback<BaseVO>() {
            @Override
            public void onResponse(Call<BaseVO> call, Response<BaseVO> response) {
                dialog.dismiss();
                // All three checks must pass. For example, an HTTP 200 reply with status "0" falls
                // to the else branch and leaves the user logged in.
                if (response.isSuccessful() && response.body() != null && "1".equals(response.body().getStatus())) {
                    LoginUtil.loginOut();
                    finish();
                } else {
                    // A null body, as on an HTTP error with no parsed body, shows nothing further
                    // to the user.
                    if (response.body() != null && response.body().getMessage() != null) {
                        dismissLoadingAndToast(response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseVO> call, Throwable t) {
                dialog.dismiss();
                t.printStackTrace();
                showToast("退出失败");
            }
        });
    }
}
