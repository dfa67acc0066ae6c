package com.solsaro.epcmobile.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppVersion {

    /**
     * versionName of this app, sent as "version" with the requests; "" if it cannot be read.
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}
