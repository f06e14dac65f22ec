package com.lorsaro.fgbattery.jg;

import android.content.Context;
import android.content.SharedPreferences;

import cn.jpush.android.service.JPushMessageReceiver;

public class JPushReceiver extends JPushMessageReceiver {
    @Override
    public void onRegister(Context context, String s) {
        super.onRegister(context, s);
        SharedPreferences sharedPreferences = context.getSharedPreferences("rid", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("rid",s).apply();
    }
}
