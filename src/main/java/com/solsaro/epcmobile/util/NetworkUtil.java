/*
 * Tells whether the device is online at this moment, asking the system connectivity service
 * through the application instance, so callers need no context of their own.
 */
package com.solsaro.epcmobile.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.solsaro.epcmobile.CarApplication;

public class NetworkUtil {

    /**
     * Whether the device has a connected network now.
     */
    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) CarApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network gives null, which counts as offline.
        return info != null && info.isConnected();
    }
}
