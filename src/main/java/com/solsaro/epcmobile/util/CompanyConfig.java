/*
 * Reads and writes four company settings in SharedPrefs under the keys CompanyCode, CompanyName,
 * ServerUri and AreaCode. The getters take the application's current activity as their context, so
 * they need an activity to be tracked. isConfigured and saveCompany use the context passed in.
 */
package com.solsaro.epcmobile.util;

import android.content.Context;
import android.text.TextUtils;

import com.solsaro.epcmobile.CarApplication;

public class CompanyConfig {
    public static String getAreaCode() {
        // Returns "" when the key was never saved.
        return (String) SharedPrefs.getPref(CarApplication.getInstance().getCurrentActivity(), "AreaCode", "");
    }

    public static String getCompanyCode() {
        return (String) SharedPrefs.getPref(CarApplication.getInstance().getCurrentActivity(), "CompanyCode", "");
    }

    public static String getCompanyName() {
        return (String) SharedPrefs.getPref(CarApplication.getInstance().getCurrentActivity(), "CompanyName", "");
    }

    public static String getServerUri() {
        return (String) SharedPrefs.getPref(CarApplication.getInstance().getCurrentActivity(), "ServerUri", "");
    }

    public static boolean isConfigured(Context context) {
        // True only when all four values are non-empty. If any one is missing,
        // LoginUtil.checkIsLogin sends the user to BindShopActivity.
        return !TextUtils.isEmpty((String) SharedPrefs.getPref(context, "CompanyCode", "")) && !TextUtils.isEmpty((String) SharedPrefs.getPref(context, "CompanyName", "")) && !TextUtils.isEmpty((String) SharedPrefs.getPref(context, "ServerUri", "")) && !TextUtils.isEmpty((String) SharedPrefs.getPref(context, "AreaCode", ""));
    }

    public static void saveCompany(Context context, String companyCode, String companyName, String serverUri, String areaCode) {
        // A null or empty argument is skipped, so the stored value stays as it was. This method
        // cannot clear a setting.
        if (!TextUtils.isEmpty(companyCode)) {
            SharedPrefs.putPref(context, "CompanyCode", companyCode);
        }
        if (!TextUtils.isEmpty(companyName)) {
            SharedPrefs.putPref(context, "CompanyName", companyName);
        }
        if (!TextUtils.isEmpty(serverUri)) {
            SharedPrefs.putPref(context, "ServerUri", serverUri);
        }
        if (!TextUtils.isEmpty(areaCode)) {
            SharedPrefs.putPref(context, "AreaCode", areaCode);
        }
    }
}
