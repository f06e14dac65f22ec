/*
 * Saves the JPush registration ID in shared preferences each time the SDK reports a registration.
 */
package com.lorsaro.fgbattery.jg;

import android.content.Context;
import android.content.SharedPreferences;

import cn.jpush.android.service.JPushMessageReceiver;

public class JPushReceiver extends JPushMessageReceiver {
    @Override
    public void onRegister(Context context, String registrationId) {
        super.onRegister(context, registrationId);
        // Stored under key "rid" in the private preferences file also named "rid"; apply writes
        // asynchronously, and a later ID overwrites the earlier one.
        SharedPreferences sharedPreferences = context.getSharedPreferences("rid", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("rid",registrationId).apply();
    }
}
