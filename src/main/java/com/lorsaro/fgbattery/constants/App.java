package com.lorsaro.fgbattery.constants;

import android.app.Application;
import android.content.Context;

import com.lorsaro.fgbattery.utils.BcUtils;

/**
 * The application: keeps the application context for toasts and loads BcUtils' store at start.
 */
public class App extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        BcUtils.bcLoad(this);
    }

    public static Context getContext() {
        return context;
    }
}
