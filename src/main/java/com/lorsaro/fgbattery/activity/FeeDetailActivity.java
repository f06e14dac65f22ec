/*
 * Loads the user's fee records from the server and shows them in a list. onCreate sets up the
 * ListView and calls volleyFee. volleyFee posts Tools.getUser as the inputParameter form field,
 * parses each element of data.list into a FeeDetailBean with Gson and hands the list to
 * FeeDetail_List_Adapter. Every other outcome falls back to Tools.listviewNULL for this screen: a
 * code other than "1", an empty list, a JSON error or a network error.
 */
package com.lorsaro.fgbattery.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.lorsaro.fgbattery.R;
import com.lorsaro.fgbattery.adapter.FeeDetail_List_Adapter;
import com.lorsaro.fgbattery.constants.Constants;
import com.lorsaro.fgbattery.javabean.FeeDetailBean;
import com.lorsaro.fgbattery.utils.Tools;
import com.lorsaro.fgbattery.widge.SingleVolleyRequestQueue;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description 费用记录 (deposit, rent and refunds)
 */
public class FeeDetailActivity extends BaseActivity {
    private ListView listView;
    /**
     * Each volleyFee call replaces this with a fresh list, so a repeated call never appends to
     * earlier results. It is filled only inside the response callback.
     */
    private List<FeeDetailBean> listdata;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listview);
        Tools.title_info(this, "费用记录");
        listView = (ListView) findViewById(R.id.listview);
        volleyFee();
    }

    public void volleyFee() {
        Gson gson = new Gson();
        listdata = new ArrayList<>();
        String url = Constants.QUERY_JIAOFEI;
        StringRequest sq = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        Log.i("费用记录", s);
                        try {
                            JSONObject json = new JSONObject(s);
                            // getString throws JSONException when "code" or "message" is missing.
                            // That lands in the catch below, which shows the empty-list state.
                            String code = json.getString("code");
                            String neirong = json.getString("message");
                            if (code.equals("1")) {
                                JSONArray array = json.getJSONObject("data").getJSONArray("list");
                                if (array.length() > 0) {
                                    for (int i = 0; i < array.length(); i++) {
                                        // getString gives the element's JSON text, which Gson then
                                        // maps onto the FeeDetailBean fields by name.
                                        listdata.add(gson.fromJson(array.getString(i), FeeDetailBean.class));
                                    }
                                    // The adapter is set once, after every element has been
                                    // parsed, rather than item by item.
                                    listView.setAdapter(new FeeDetail_List_Adapter(FeeDetailActivity.this, listdata));
                                } else {
                                    Tools.listviewNULL(FeeDetailActivity.this);
                                }
                            } else {
                                toast(neirong);
                                Tools.listviewNULL(FeeDetailActivity.this);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Tools.listviewNULL(FeeDetailActivity.this);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Tools.listviewNULL(FeeDetailActivity.this);
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // The whole request input is this single form field, built by Tools.getUser,
                // rather than a JSON body.
                HashMap<String, String> map = new HashMap<>();
                map.put("inputParameter", Tools.getUser());
                return map;
            }
        };
        // Volley delivers both callbacks on the main thread, which is why they can touch listView
        // and show toasts directly.
        SingleVolleyRequestQueue.getInstance(FeeDetailActivity.this).addToRequestQueue(sq);
    }
}
