/*
 * Starts TokenGetService with an explicit intent each time this receiver gets a broadcast; the
 * incoming intent's action and extras are ignored.
 */
package com.solsaro.epcmobile.BroadcastReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.solsaro.epcmobile.service.TokenGetService;

public class AlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Intent serviceIntent = new Intent(context, TokenGetService.class);
        context.startService(serviceIntent);
    }
}
