/*
 * Decides where the app goes first. onCreate queues one version check, and its reply either hands
 * navigation to the update dialog or calls startInt. A network error, a non-"1" code or an
 * unparsable reply also ends in startInt, so only a newer server version keeps the user on this
 * screen.
 */
package com.lorsaro.fgbattery.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.lorsaro.fgbattery.R;
import com.lorsaro.fgbattery.constants.Constants;
import com.lorsaro.fgbattery.dialog.UPDATEAPP;
import com.lorsaro.fgbattery.utils.AppUtils;
import com.lorsaro.fgbattery.utils.BcUtils;
import com.lorsaro.fgbattery.utils.Tools;
import com.lorsaro.fgbattery.widge.SingleVolleyRequestQueue;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 启动页: asks the server for the newest version, stores it as "serverVersion" in the "upgrade"
 * preferences (MainActivity shows its red dot from it), shows the update dialog when the server's
 * version is newer, and otherwise goes on to the login screen or the main screen.
 */
public class SplashActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        checkVersion();
    }

    public void checkVersion() {
        String url = Constants.UPDATE_APP;
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Log.i("检查更新", response);
                try {
                    JSONObject json = new JSONObject(response);
                    // Only "1" counts as a valid reply; any other code skips storing the version
                    // and goes straight on.
                    String code = json.getString("code");
                    if (code.equals("1")) {
                        JSONObject data = json.getJSONObject("data");
                        // getInt throws JSONException when the field is missing or not a number;
                        // the catch below then leads to startInt.
                        int app_version_code = data.getInt("app_version_code");
                        // The version is saved before the comparison, so it is stored even when no
                        // update dialog follows. apply writes in the background.
                        getSharedPreferences("upgrade", Context.MODE_PRIVATE).edit()
                                .putInt("serverVersion", app_version_code).apply();
                        // Example: server 12 against installed 11 shows the dialog, while 11
                        // against 11, or 10 against 11, continues.
                        if (app_version_code > AppUtils.getVersionCode(SplashActivity.this)) {
                            // 升级弹窗的关闭按钮 (isSplash) 负责继续跳转
                            UPDATEAPP updateapp = new UPDATEAPP(SplashActivity.this,
                                    data.getString("upgrade_describe"), data.getString("upgrade_url"), true);
                            updateapp.show();
                            // Returning skips startInt, so navigation from here is left to the
                            // dialog.
                            return;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Reached after a non-"1" code, an up-to-date version or a JSON error.
                startInt();
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // 检查失败不拦住用户
                startInt();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // The request body is a fixed JSON string inside the inputParameter form field; it
                // carries only app_id.
                params.put("inputParameter", "{\"app_id\":\"1\"}");
                return params;
            }
        };
        SingleVolleyRequestQueue.getInstance(this).addToRequestQueue(stringRequest);
    }

    /**
     * Same route as UPDATEAPP.startInt: no stored uid -> login, else the main screen.
     */
    private void startInt() {
        // The login screen stores user_id through BcUtils.setUid, so an empty value sends the user
        // to log in.
        if (!Tools.isNotEmpty(BcUtils.getUid())) {
            Tools.startIntent(this, User_Login_Activity.class);
        } else {
            Tools.startIntent(this, MainActivity.class);
        }
    }
}
