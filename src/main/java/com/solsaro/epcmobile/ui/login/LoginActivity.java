/*
 * Logs a user in after a shop has been bound. The screen pre-fills the last saved phone number and
 * shows the company name kept in CompanyConfig. The login button is enabled only for an
 * 11-character phone and a non-empty password. Submitting sends the phone and an MD5 hex digest of
 * the password through LoginUtil.loginAccount. A reply with status "1" saves the session and
 * credentials and opens MainActivity; any other outcome shows a toast and keeps the screen open.
 */
package com.solsaro.epcmobile.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solsaro.epcmobile.api.AccountApi;
import com.solsaro.epcmobile.http.ApiClient;
import com.solsaro.epcmobile.http.ApiClientFactory;
import com.solsaro.epcmobile.ui.BaseActivity;
import com.solsaro.epcmobile.ui.MainActivity;
import com.solsaro.epcmobile.util.CompanyConfig;
import com.solsaro.epcmobile.util.LoginUtil;
import com.solsaro.epcmobile.util.Md5Util;
import com.solsaro.epcmobile.vo.LoginResultVO;
import com.solsaro.epcmobile.widget.BlackLoadingDialog;
import com.car1fg000.epcmobile.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.ib_close)
    ImageButton ibClose;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_conceal)
    TextView tvConceal;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    private AccountApi loginApi;
    private BlackLoadingDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        initUI();
    }

    private void initUI() {
        // The return value is ignored. This is the configured client, unlike the default one
        // BindShopActivity uses, and it is obtained before ApiClient creates the service.
        ApiClientFactory.getConfiguredClient();
        loginApi = ApiClient.getInstance().createService(AccountApi.class);
        dialog = new BlackLoadingDialog(this);

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button is visible only while the phone field holds text, so it hides
                // again once ib_close empties the field.
                if (!TextUtils.isEmpty(s.toString())) {
                    ibClose.setVisibility(View.VISIBLE);
                } else {
                    ibClose.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit of either field, so the button state always reflects the
                // current text of both.
                isCanPressLoginBtn();
            }
        });
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                isCanPressLoginBtn();
            }
        });
        // BindShopActivity saves the bound shop's name through CompanyConfig.saveCompany. If it is
        // empty, the label is hidden rather than left blank.
        if (!TextUtils.isEmpty(CompanyConfig.getCompanyName())) {
            tvShopName.setText(CompanyConfig.getCompanyName());
            tvShopName.setVisibility(View.VISIBLE);
        } else {
            tvShopName.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(LoginUtil.getPhone(this))) {
            // setText fires the phone watcher, so a pre-filled number also shows the clear button
            // and re-checks whether login can be enabled.
            etPhone.setText(LoginUtil.getPhone(this));
        }
    }

    @OnClick({R.id.ib_close, R.id.tv_conceal, R.id.btn_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                etPhone.setText("");
                break;
            case R.id.tv_conceal:
                // The selected state records whether the password is currently shown. Both
                // branches keep TYPE_CLASS_TEXT and switch only the variation between visible and
                // hidden.
                if (!tvConceal.isSelected()) {
                    etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    tvConceal.setSelected(true);
                } else {
                    etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    tvConceal.setSelected(false);
                }
                break;
            case R.id.btn_login:
                // loginSubmit only enqueues the request and returns at once, so the dialog is
                // shown while the call is in flight.
                loginSubmit();
                dialog.show();
                break;
        }
    }

    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        finish();
    }

    /**
     * Only the MD5 hex of the password leaves the device here. The callback runs on the main
     * thread, so it can touch the dialog and views directly.
     */
    private void loginSubmit() {

        LoginUtil.loginAccount(etPhone.getText().toString(),
                Md5Util.md5Hex(etPassword.getText().toString()), new Callback<LoginResultVO>() {
                    @Override
                    public void onFailure(Call<LoginResultVO> call, Throwable t) {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        Toast.makeText(LoginActivity.this, "登陆失败，请稍后再试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(Call<LoginResultVO> call, Response<LoginResultVO> response) {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        if (response.isSuccessful()) {
                            // Only the string "1" counts as success. A null or empty status falls
                            // to the server message toast, like any other value.
                            if (response.body().getStatus() != null
                                    && !TextUtils.isEmpty(response.body().getStatus())
                                    && response.body().getStatus().equals("1")) {
                                updataDataLogin(response.body().getContent());
                            } else {
                                Toast.makeText(LoginActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(LoginActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Stores the session content from the reply, then the phone and the password text as typed.
     * MainActivity gets "from" = "login" as an extra, and this screen finishes so back navigation
     * does not return to it.
     */
    private void updataDataLogin(LoginResultVO.ContentBean bean) {
        LoginUtil.saveLoginResult(this, bean);
        LoginUtil.savePhoneAndPassword(this, etPhone.getText().toString(),
                etPassword.getText().toString());
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("from", "login");
        startActivity(intent);
        finish();
    }

    /**
     * Same rule as BindShopActivity's check, minus the code field. For example, an 11-digit phone
     * with an empty password keeps the button disabled.
     */
    public void isCanPressLoginBtn() {
        if (etPhone.length() == 11 && etPassword.length() > 0) {
            btnLogin.setEnabled(true);
        } else {
            btnLogin.setEnabled(false);
        }
    }
}
