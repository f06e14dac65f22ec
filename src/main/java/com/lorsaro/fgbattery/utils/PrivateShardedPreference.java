package com.lorsaro.fgbattery.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * BcUtils' store: the logged-in user's values in one private SharedPreferences file.
 */
public class PrivateShardedPreference {
    private static final String FILE_NAME = "fgbattery_user";
    private static PrivateShardedPreference instance;
    private final Context context;
    private final SharedPreferences sp;

    private PrivateShardedPreference(Context context) {
        this.context = context;
        sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * One store per application; a new application (process) gets its own.
     */
    public static synchronized PrivateShardedPreference getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new PrivateShardedPreference(app);
        }
        return instance;
    }

    /**
     * @return whether the value was written
     */
    public boolean putString(String key, String value) {
        return sp.edit().putString(key, value).commit();
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public void remove(String key) {
        sp.edit().remove(key).commit();
    }

    //清除全部
    public void cleanData() {
        sp.edit().clear().commit();
    }
}
