/*
 * Binds the app to a shop through SMS verification. The user enters an 11-digit phone number and a
 * company code, then requests a code; a successful send starts a resend countdown on the get-code
 * button. Submitting the code calls validateCode, which on a passing result chains into
 * getShopInfo. getShopInfo stores the returned company details in CompanyConfig, opens
 * LoginActivity, ends any current login session and closes this screen. The text watchers, the
 * countdown Handler and the three network callbacks all share the bound views, the loading dialog
 * and the time field on the main thread.
 */
package com.solsaro.epcmobile.ui.login;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solsaro.epcmobile.api.AccountApi;
import com.solsaro.epcmobile.http.ApiClient;
import com.solsaro.epcmobile.http.ApiClientFactory;
import com.solsaro.epcmobile.ui.BaseActivity;
import com.solsaro.epcmobile.util.CompanyConfig;
import com.solsaro.epcmobile.util.LoginUtil;
import com.solsaro.epcmobile.vo.BindGetCheckCodeVO;
import com.solsaro.epcmobile.vo.BindShopInfoVO;
import com.solsaro.epcmobile.vo.BindValidateCodeVO;
import com.solsaro.epcmobile.widget.BlackLoadingDialog;
import com.car1fg000.epcmobile.R;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BindShopActivity extends BaseActivity {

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
    @BindView(R.id.et_shop_phone)
    EditText etShopPhone;
    @BindView(R.id.et_phone_code)
    EditText etPhoneCode;
    @BindView(R.id.btn_get_code)
    TextView btnGetCode;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.et_company_code)
    EditText etCompanyCode;
    private BlackLoadingDialog dialog;
    private AccountApi loginApi;
    @BindView(R.id.statusBarView)
    View statusBarView;
    /**
     * Template for the button text while the countdown runs. %1$s takes the seconds left, inside a
     * font tag, so updataTime has to render it through Html.fromHtml rather than show it as plain
     * text.
     */
    private String countDownFormat = "重新获取(<font color='#DB7688'>%1$s</font>S)";
    /**
     * Seconds left before the get-code button is restored. countDown sets it and the handler
     * counts it down, so it only has meaning while a countdown is running.
     */
    private int time;


    private void initUI() {
        titleNameText.setText("店铺绑定");
        dialog = new BlackLoadingDialog(this);
        // The return value is ignored. The call is made before ApiClient.getInstance() builds the
        // AccountApi service, which LoginActivity does through getConfiguredClient instead.
        ApiClientFactory.getDefaultClient();
        loginApi = ApiClient.getInstance().createService(AccountApi.class);

        // All three watchers re-run the same enable check on every edit, so the submit button
        // follows whichever field changed last.
        etShopPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                isCanPressLoginBtn();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etCompanyCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                isCanPressLoginBtn();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etPhoneCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                isCanPressLoginBtn();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Enables submit only when the phone is exactly 11 characters and both the company code and
     * the SMS code are non-empty. For example, a 10-digit phone keeps the button disabled whatever
     * the other fields hold.
     */
    public void isCanPressLoginBtn() {
        if (etShopPhone.length() == 11 && etCompanyCode.length() > 0
                && etPhoneCode.length() > 0) {
            btnLogin.setEnabled(true);
        } else {
            btnLogin.setEnabled(false);
        }
    }

    /**
     * Sends the SMS request with the entered phone as operatorCode. companyCode goes as the
     * literal "0", not the typed company code, and the remaining fields are fixed values. The
     * countdown starts only when the HTTP call succeeds and the body's isD() is true. A network
     * failure and a rejected reply show the same toast and leave the button enabled for a retry.
     */
    private void getCheckCode() {
        dialog.show();
        Map<String, Object> paraMap = new HashMap<>();
        paraMap.put("companyCode", "0");
        paraMap.put("projectCode", "P00001");
        paraMap.put("areaCode", "");
        paraMap.put("operatorCode", etShopPhone.getText().toString());
        paraMap.put("flg", 2);
        paraMap.put("sec", 180);
        Gson gson = new Gson();
        // Gson serialises the map to a JSON object, and that text becomes the request body with a
        // UTF-8 JSON media type. validateCode and getShopInfo build their bodies the same way.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(paraMap));
        loginApi.sendSmsVerificationCode(requestBody).enqueue(new Callback<BindGetCheckCodeVO>() {
            @Override
            public void onFailure(Call<BindGetCheckCodeVO> call, Throwable t) {
                dialog.dismiss();
                showToast("验证码发送失败");
            }

            @Override
            public void onResponse(Call<BindGetCheckCodeVO> call, Response<BindGetCheckCodeVO> response) {
                dialog.dismiss();
                if (response.isSuccessful() && response.body().isD()) {
                    showToast("验证码发送成功");
                    countDown();
                } else {
                    showToast("验证码发送失败");
                }
            }
        });

    }

    /**
     * Sends the same fixed fields as getCheckCode, without sec, plus the typed SMS code as
     * validateCode.
     */
    private void validateCode() {
        dialog.show();
        Map<String, Object> paraMap = new HashMap<>();
        paraMap.put("companyCode", "0");
        paraMap.put("projectCode", "P00001");
        paraMap.put("areaCode", "");
        paraMap.put("operatorCode", etShopPhone.getText().toString());
        paraMap.put("flg", 2);
        paraMap.put("validateCode", etPhoneCode.getText().toString());
        Gson gson = new Gson();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(paraMap));
        loginApi.validateSmsCode(requestBody).enqueue(new Callback<BindValidateCodeVO>() {
            @Override
            public void onFailure(Call<BindValidateCodeVO> call, Throwable t) {
                dialog.dismiss();
                showToast("验证码发送失败");
            }

            @Override
            public void onResponse(Call<BindValidateCodeVO> call, Response<BindValidateCodeVO> response) {
                // The dialog is dismissed here, and getShopInfo shows it again for the next
                // request, so show and dismiss stay paired for each call.
                dialog.dismiss();
                // result code 100001 means the SMS code was accepted
                if (response.isSuccessful() && response.body().getD().getResultCode().equals("100001")) {
                    getShopInfo();
                } else {
                    showToast("验证码校验失败");
                }
            }
        });
    }

    /**
     * Second step of binding, reached only after the SMS code passes. The typed company code is
     * sent under the key "token", together with the phone.
     */
    private void getShopInfo() {
        dialog.show();
        Map<String, Object> paraMap = new HashMap<>();
        paraMap.put("phone", etShopPhone.getText().toString());
        paraMap.put("token", etCompanyCode.getText().toString());
        Gson gson = new Gson();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(paraMap));
        loginApi.getWebCompany(requestBody).enqueue(new Callback<BindShopInfoVO>() {
            @Override
            public void onFailure(Call<BindShopInfoVO> call, Throwable t) {
                dialog.dismiss();
                showToast("绑定失败");
            }

            @Override
            public void onResponse(Call<BindShopInfoVO> call, Response<BindShopInfoVO> response) {
                dialog.dismiss();
                // A successful response whose body has a null d ends in the same "binding failed"
                // toast as a network error.
                if (response.isSuccessful() && response.body().getD() != null) {
                    BindShopInfoVO bindShopInfoVO = response.body();
                    // All four values must be non-empty before anything is saved. If even one is
                    // missing, nothing is stored and the "shop not registered" toast shows
                    // instead.
                    if (!TextUtils.isEmpty(bindShopInfoVO.getD().getCompanyCode())
                            && !TextUtils.isEmpty(bindShopInfoVO.getD().getCompanyName())
                            && !TextUtils.isEmpty(bindShopInfoVO.getD().getServerUri())
                            && !TextUtils.isEmpty(bindShopInfoVO.getD().getAreaCode())) {
                        showToast("绑定成功");
                        CompanyConfig.saveCompany(BindShopActivity.this, bindShopInfoVO.getD().getCompanyCode(),
                                bindShopInfoVO.getD().getCompanyName(), bindShopInfoVO.getD().getServerUri(), bindShopInfoVO.getD().getAreaCode());
                        // LoginActivity is started before the old session is ended and this screen
                        // finishes. The user lands on login with the newly saved company whether
                        // or not someone was logged in.
                        startActivity(new Intent(BindShopActivity.this,LoginActivity.class));
                        if (LoginUtil.checkIsLogin(BindShopActivity.this)) {
                            LoginUtil.loginOutNoSkip();
                        }
                        finish();
                    } else {
                        showToast("该店铺尚未注册");
                    }
                } else {
                    showToast("绑定失败");
                }
            }
        });
    }

    /**
     * Trace: time becomes 119 and the first message is sent at once. That tick shows 118, and each
     * later tick one second apart shows one less, down to 0. The tick after that finds time at 0
     * and restores the button, about 119 seconds after the start. The button stays disabled the
     * whole time, so a second countdown cannot overlap this one.
     */
    private void countDown() {

        btnGetCode.setEnabled(false);
        time = 119;
        Message message = handler.obtainMessage(1);
        handler.sendMessage(message);
    }

    private void updataTime(int seconds) {
        btnGetCode.setText(Html.fromHtml(String.format(countDownFormat, seconds)));
    }

    // Ticks the resend countdown once per second until it reaches zero
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A message is rescheduled only while time was still above zero on this tick, so the
            // chain of messages stops by itself after the reset.
            boolean sendMessage = false;

            switch (msg.what) {
                case 1:
                    if (time > 0) {
                        time--;
                        updataTime(time);
                        sendMessage = true;
                    } else {
                        // Puts back the idle label and re-enables the button, which ends the
                        // countdown.
                        initBtn();
                    }
                    if (sendMessage) {
                        Message message = handler.obtainMessage(1);
                        handler.sendMessageDelayed(message, 1000);
                    }
                    break;


            }
            super.handleMessage(msg);
        }

    };

    private void initBtn() {
        // The plain idle label replaces the HTML countdown text that updataTime set.
        btnGetCode.setText("获取动态验证码");
        btnGetCode.setEnabled(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_shop);
        // Must run after setContentView and before initUI, because initUI and initBackBtn use the
        // bound views.
        ButterKnife.bind(this);
        initBackBtn();
        initUI();
    }

    @Override
    protected void onDestroy() {
        // The resend countdown stops with the screen.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @OnClick({R.id.btn_get_code, R.id.btn_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_get_code:
                // Checks only the phone length and the company code here. The SMS code field is
                // irrelevant until submit.
                if (etShopPhone.length() == 11 && etCompanyCode.length() != 0) {
                    getCheckCode();
                } else {
                    showToast("请输入正确手机号码或者公司识别码");
                }
                break;
            case R.id.btn_login:
                // No input checks happen here. The button can only be pressed once
                // isCanPressLoginBtn has enabled it.
                validateCode();
                break;
        }
    }
}
