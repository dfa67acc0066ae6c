package com.solsaro.epcmobile.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.solsaro.epcmobile.CarApplication;
import com.solsaro.epcmobile.api.AccountApi;
import com.solsaro.epcmobile.http.ApiClientFactory;
import com.solsaro.epcmobile.util.LoginUtil;
import com.solsaro.epcmobile.vo.RefreshTokenVO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Started by AlarmReceiver. When a user is logged in it asks for a new token and stores it, then
 * stops; when nobody is logged in, or no screen of the app is open, it stops at once.
 */
public class TokenGetService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The prefs helpers read through the current activity, which a process the alarm started
        // alone does not have yet.
        if (CarApplication.getInstance().getCurrentActivity() == null || !LoginUtil.checkIsLogin(this)) {
            stopSelf();
            return START_NOT_STICKY;
        }
        ApiClientFactory.getConfiguredClient().createService(AccountApi.class).refreshToken().enqueue(new Callback<RefreshTokenVO>() {
            @Override
            public void onResponse(Call<RefreshTokenVO> call, Response<RefreshTokenVO> response) {
                if (response.isSuccessful() && "1".equals(response.body().getStatus())) {
                    LoginUtil.setToken(response.body().getContent());
                }
                stopSelf();
            }

            @Override
            public void onFailure(Call<RefreshTokenVO> call, Throwable t) {
                t.printStackTrace();
                stopSelf();
            }
        });
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
