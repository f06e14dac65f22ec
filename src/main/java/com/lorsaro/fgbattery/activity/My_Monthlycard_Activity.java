/*
 * Shows the user's monthly count card: its remaining uses, used count and expiry date, or a
 * no-card panel when there is none. volleyBaoyue posts the user's parameters and fills the card
 * panel. It runs from init, after ButterKnife has bound the views, and again on every onRestart,
 * so coming back from the renewal or purchase screens reloads the data. The renew and buy buttons
 * only open those screens; the two LinearLayouts are toggled so that exactly one of them is
 * visible after each reply.
 */
package com.lorsaro.fgbattery.activity;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.lorsaro.fgbattery.R;
import com.lorsaro.fgbattery.constants.Constants;
import com.lorsaro.fgbattery.utils.Tools;
import com.lorsaro.fgbattery.widge.SingleVolleyRequestQueue;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description 包月次卡页面
 */
public class My_Monthlycard_Activity extends BaseActivity {
    @BindView(R.id.txt_shengyu)
    TextView txtShengyu;
    @BindView(R.id.txt_shiyong)
    TextView txtShiyong;
    @BindView(R.id.txt_time)
    TextView txtTime;
    @BindView(R.id.btn_chikaxufei)
    TextView btnChikaxufei;
    @BindView(R.id.btn_goumaichika)
    TextView btnGoumaichika;
    @BindView(R.id.lin_baoyuecikano)
    LinearLayout linBaoyuecikano;
    @BindView(R.id.lin_baoyuecika)
    LinearLayout linBaoyuecika;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baoyue);
        // Binding must come before init, because the response handlers write to these fields.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        Tools.title_info(this, "包月次卡");
        volleyBaoyue();
    }

    /**
     * Refreshes the card data whenever the activity comes back from the stopped state, for example
     * after returning from My_Monthlycard_xufei_Activity or My_Monthlycard_goumai_Activity.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        volleyBaoyue();
    }

    /**
     * Both buttons are routed here by the ViewBinding class and told apart by view id.
     */
    @OnClick({R.id.btn_chikaxufei, R.id.btn_goumaichika})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_chikaxufei:
                startAction(My_Monthlycard_xufei_Activity.class);
                break;
            case R.id.btn_goumaichika:
                startAction(My_Monthlycard_goumai_Activity.class);
                break;
        }
    }

    public void volleyBaoyue() {
        String url = Constants.QUERY_BAOYUECHIKA;
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @RequiresApi(api = Build.VERSION_CODES.O)
                    @Override
                    public void onResponse(String s) {
                        // The card panel is shown, and the no-card panel hidden, before parsing. They
                        // are swapped back on a code other than "1", a parse failure or a network error.
                        linBaoyuecika.setVisibility(View.VISIBLE);
                        linBaoyuecikano.setVisibility(View.GONE);
                        Log.i("包月次卡查询", s);
                        try {
                            JSONObject json = new JSONObject(s);
                            String code = json.getString("code");
                            String message = json.getString("message");
                            if (code.equals("1")) {
                                JSONObject jsondata = json.getJSONObject("data");
                                // All three fields are read before any text is set, so a missing
                                // field leaves the old texts untouched and falls through to the
                                // no-card panel.
                                String expire_time = jsondata.getString("expire_time");
                                String use_num = jsondata.getString("use_num");
                                String already_use_num = jsondata.getString("already_use_num");
                                // use_num goes to txtShengyu and already_use_num to txtShiyong;
                                // both are shown exactly as the server sent them.
                                txtShengyu.setText(use_num);
                                txtShiyong.setText(already_use_num);
                                txtTime.setText("次卡有效截止日期: " + expire_time);
                            } else {
                                Tools.toast(message);
                                linBaoyuecika.setVisibility(View.GONE);
                                linBaoyuecikano.setVisibility(View.VISIBLE);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            linBaoyuecika.setVisibility(View.GONE);
                            linBaoyuecikano.setVisibility(View.VISIBLE);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // A network failure shows the no-card panel without a toast, so it looks the same
                // as having no card.
                linBaoyuecika.setVisibility(View.GONE);
                linBaoyuecikano.setVisibility(View.VISIBLE);
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                HashMap<String, String> map = new HashMap<>();
                map.put("inputParameter", Tools.getUser());
                return map;
            }
        };
        SingleVolleyRequestQueue.getInstance(this).addToRequestQueue(stringRequest);
    }
}
