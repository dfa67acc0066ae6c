/*
 * Keeps the user's login state in SharedPrefs and decides which screen to open based on it. It
 * also sends the login request, stores the login result and performs logout. Several methods use
 * the application's current activity as their context and skip their work, or return "", when
 * there is none. A login needs the company settings from CompanyConfig, because the request body
 * carries its company and area codes.
 */
package com.solsaro.epcmobile.util;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.solsaro.epcmobile.CarApplication;
import com.solsaro.epcmobile.api.AccountApi;
import com.solsaro.epcmobile.http.ApiClient;
import com.solsaro.epcmobile.http.ApiClientFactory;
import com.solsaro.epcmobile.ui.login.BindShopActivity;
import com.solsaro.epcmobile.ui.login.LoginActivity;
import com.solsaro.epcmobile.vo.LoginResultVO;
import com.google.gson.Gson;

import retrofit2.Callback;

public class LoginUtil {
    /**
     * The company settings are checked first, so a device without them goes to BindShopActivity
     * even when a user id is stored. Next a missing login leads to LoginActivity; only then is the
     * requested activity opened.
     */
    public static Intent checkIsLogin(Context context, Class activityClass) {
        if (!CompanyConfig.isConfigured(context)) {
            return new Intent(context, BindShopActivity.class);
        }
        if (!checkIsLogin(context)) {
            return new Intent(context, LoginActivity.class);
        }
        return new Intent(context, activityClass);
    }

    public static boolean checkIsLogin(Context context) {
        // Logged in means a stored UserId other than 0; a missing key reads as the default 0.
        return ((Integer) SharedPrefs.getPref(context, "UserId", 0)) != 0;
    }

    public static String getImageServer() {
        return (String) SharedPrefs.getPref(CarApplication.getInstance().getCurrentActivity(), "ImageServer", "");
    }

    public static String getPassword(Context context) {
        // Holds the MD5 hex of the password written by savePhoneAndPassword, not the plain text.
        return (String) SharedPrefs.getPref(context, "password", "");
    }

    public static String getPhone(Context context) {
        return (String) SharedPrefs.getPref(context, "phone", "");
    }

    public static String getToken() {
        // Without a current activity there is no context to read from, so "" is returned.
        if (CarApplication.getInstance().getCurrentActivity() != null) {
            return (String) SharedPrefs.getPref(CarApplication.getInstance().getCurrentActivity(), "Token", "");
        }
        return "";
    }

    public static String getUserName(Context context) {
        return (String) SharedPrefs.getPref(context, "UserName", "");
    }

    public static void loginAccount(String account, String password, Callback<LoginResultVO> callback) {
        ApiClientFactory.getConfiguredClient();
        // The JSON body takes the stored company and area codes, so CompanyConfig must be saved
        // first. Nothing is stored here; the caller's callback has to call saveLoginResult with
        // the response.
        ApiClient.getInstance().createService(AccountApi.class).login(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(RequestParams.buildLoginParams(account, password, CompanyConfig.getCompanyCode(), CompanyConfig.getAreaCode())))).enqueue(callback);
    }

    public static void loginOut() {
        // When no activity is tracked, neither the clearing nor the navigation happens.
        if (CarApplication.getInstance().getCurrentActivity() != null) {
            SharedPrefs.clearLoginInfo(CarApplication.getInstance().getCurrentActivity());
            CarApplication.getInstance().getCurrentActivity().startActivity(new Intent(CarApplication.getInstance().getCurrentActivity(), LoginActivity.class));
        }
    }

    /**
     * Same clearing as loginOut, but the user stays on the current screen.
     */
    public static void loginOutNoSkip() {
        if (CarApplication.getInstance().getCurrentActivity() != null) {
            SharedPrefs.clearLoginInfo(CarApplication.getInstance().getCurrentActivity());
        }
    }

    public static void saveLoginResult(Context context, LoginResultVO.ContentBean contentBean) {
        // Each value is written only when it is non-empty or non-zero, so a partial result keeps
        // the earlier stored values. A zero UserId therefore never marks the user as logged out.
        if (!TextUtils.isEmpty(contentBean.getToken())) {
            SharedPrefs.putPref(context, "Token", contentBean.getToken());
        }
        if (!TextUtils.isEmpty(contentBean.getMchCode())) {
            SharedPrefs.putPref(context, "MchCode", contentBean.getMchCode());
        }
        if (contentBean.getUserId() != 0) {
            SharedPrefs.putPref(context, "UserId", contentBean.getUserId());
        }
        if (!TextUtils.isEmpty(contentBean.getUserName())) {
            SharedPrefs.putPref(context, "UserName", contentBean.getUserName());
        }
        if (contentBean.getUserRole() != 0) {
            SharedPrefs.putPref(context, "UserRole", contentBean.getUserRole());
        }
        if (!TextUtils.isEmpty(contentBean.getIdentifierCode())) {
            SharedPrefs.putPref(context, "IdentifierCode", contentBean.getIdentifierCode());
        }
    }

    public static void savePhoneAndPassword(Context context, String phone, String password) {
        if (!TextUtils.isEmpty(phone)) {
            SharedPrefs.putPref(context, "phone", phone);
        }
        if (!TextUtils.isEmpty(password)) {
            // Only the MD5 hex of the password is stored.
            SharedPrefs.putPref(context, "password", Md5Util.md5Hex(password));
        }
    }

    public static void setImageServer(String imageServer) {
        // An empty value is ignored, leaving the previous base.
        if (!TextUtils.isEmpty(imageServer)) {
            SharedPrefs.putPref(CarApplication.getInstance().getCurrentActivity(), "ImageServer", imageServer);
        }
    }

    public static void setToken(String token) {
        // An empty token is ignored, so this cannot clear the stored token.
        if (!TextUtils.isEmpty(token)) {
            SharedPrefs.putPref(CarApplication.getInstance().getCurrentActivity(), "Token", token);
        }
    }
}
