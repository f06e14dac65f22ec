/*
 * Creates the shared Volley queue lazily on the first getInstance call. getInstance is
 * synchronized so that concurrent first calls cannot build two queues.
 */
package com.lorsaro.fgbattery.widge;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The app's one Volley request queue, built on the application context so no screen is held.
 */
public class SingleVolleyRequestQueue {
    private static SingleVolleyRequestQueue mInstance;
    private final RequestQueue mRequestQueue;

    private SingleVolleyRequestQueue(Context context) {
        mRequestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    public static synchronized SingleVolleyRequestQueue getInstance(Context context) {
        // Only the first caller's context is used; later calls get the same queue, whatever
        // context they pass.
        if (mInstance == null) {
            mInstance = new SingleVolleyRequestQueue(context);
        }
        return mInstance;
    }

    public <T> void addToRequestQueue(Request<T> req) {
        mRequestQueue.add(req);
    }
}
