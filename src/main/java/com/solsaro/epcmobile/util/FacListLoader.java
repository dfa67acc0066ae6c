/*
 * Fetches the manufacturer list and stores it in AppStore.facList, showing a loading dialog while
 * each request runs. A failed request or a bad response triggers a new loadFacList call, and the
 * static counter shared by all calls limits the number of retries.
 */
package com.solsaro.epcmobile.util;

import android.content.Context;

import com.solsaro.epcmobile.api.AccountApi;
import com.solsaro.epcmobile.app.AppStore;
import com.solsaro.epcmobile.http.ApiClient;
import com.solsaro.epcmobile.http.ApiClientFactory;
import com.solsaro.epcmobile.vo.FacListVO;
import com.solsaro.epcmobile.widget.BlackLoadingDialog;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FacListLoader {
    /**
     * Replaced on every call, including retries; the callbacks dismiss whichever dialog is current
     * at that moment.
     */
    public static BlackLoadingDialog loadingDialog;
    /**
     * Static, so it is shared by the network-failure and bad-response paths and by concurrent
     * loads.
     */
    public static int retryCount = 0;

    public static void loadFacList(Context context) {
        loadingDialog = new BlackLoadingDialog(context);
        loadingDialog.show();

        // Called for its effect before ApiClient.getInstance() is used; its return value is
        // ignored.
        ApiClientFactory.getConfiguredClient();
        ApiClient.getInstance().createService(AccountApi.class).getManufacturerList().enqueue(new Callback<FacListVO>() {
            @Override
            public void onFailure(Call<FacListVO> call, Throwable e) {
                if (FacListLoader.loadingDialog.isShowing()) {
                    FacListLoader.loadingDialog.dismiss();
                }
                // A network failure gets one retry. The first failure sees 0, re-sends the request
                // and sets the count to 1. The second failure sees 1 and resets the count to 0,
                // which stops retrying. The increment after the call still lands before the
                // callback runs, because enqueue returns at once.
                if (FacListLoader.retryCount < 1) {
                    FacListLoader.loadFacList(context);
                    retryCount++;
                } else {
                    retryCount = 0;
                }
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call<FacListVO> call, Response<FacListVO> response) {
                if (FacListLoader.loadingDialog.isShowing()) {
                    FacListLoader.loadingDialog.dismiss();
                }
                // A bad response is retried up to twice. The count goes 0→1→2, and at 2 it is
                // reset and loading stops. Because the counter is shared, a network failure
                // followed by bad responses allows only one further retry.
                if (!response.isSuccessful() || !response.body().getStatus().equals("1") || response.body().getContent() == null) {
                    if (FacListLoader.retryCount < 2) {
                        FacListLoader.loadFacList(context);
                        retryCount++;
                    } else {
                        retryCount = 0;
                    }
                } else {
                    retryCount = 0;
                    // A new list is assigned rather than the old one cleared, so code still
                    // holding the previous list keeps its old contents.
                    AppStore.facList = new ArrayList<>();
                    AppStore.facList.addAll(response.body().getContent());
                }
            }
        });
    }
}
