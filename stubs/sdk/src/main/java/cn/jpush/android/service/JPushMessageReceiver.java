/* Stand-in for the JPush SDK's JPushMessageReceiver: a registration broadcast
 * ("cn.jpush.android.service.REGISTRATION", String extra "registration_id") is handed to onRegister. */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    private static final String ACTION_REGISTRATION = "cn.jpush.android.service.REGISTRATION";
    private static final String EXTRA_REGISTRATION_ID = "registration_id";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ACTION_REGISTRATION.equals(intent.getAction())) {
            onRegister(context, intent.getStringExtra(EXTRA_REGISTRATION_ID));
        }
    }

    public void onRegister(Context context, String registrationId) {
    }
}
