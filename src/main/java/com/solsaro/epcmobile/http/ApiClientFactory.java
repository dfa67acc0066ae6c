/*
 * Supplies the shared ApiClient with its base URL set, either to a fixed default address or to the
 * server URI from CompanyConfig. Every call re-runs initWithBaseUrl on the same singleton, so the
 * latest factory call decides the URL for services created afterwards.
 */
package com.solsaro.epcmobile.http;

import android.text.TextUtils;

import com.solsaro.epcmobile.util.CompanyConfig;

public class ApiClientFactory {

    public static ApiClient getDefaultClient() {
        return ApiClient.getInstance()
                .initWithBaseUrl("http://api.partsapp.example:60001");
    }

    /**
     * Returns null when CompanyConfig has no server URI, so callers must check for null before
     * calling createService.
     */
    public static ApiClient getConfiguredClient() {
        return !TextUtils.isEmpty(CompanyConfig.getServerUri())
                ? ApiClient.getInstance().initWithBaseUrl(CompanyConfig.getServerUri())
                : null;
    }

}
