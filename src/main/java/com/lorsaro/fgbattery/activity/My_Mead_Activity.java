/*
 * Lists the user's purchased packages and starts a payment when a package row is clicked. volleyTC
 * posts the user's parameters, maps data.list into MeadBean rows and installs a
 * MyMead_List_Adapter, with this activity as its MyMeadOnclick listener. An empty list, an
 * unparsable reply or a network error all show the empty-list view, while a non-"1" code toasts
 * the server message. click(View, MeadBean) first checks the user's type, then shows a
 * PayWayDialog whose choice hands the package to a Weixin or Alipay helper with channel code "03"
 * or "02".
 */
package com.lorsaro.fgbattery.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.lorsaro.fgbattery.R;
import com.lorsaro.fgbattery.adapter.MyMead_List_Adapter;
import com.lorsaro.fgbattery.constants.Constants;
import com.lorsaro.fgbattery.dialog.PayWayDialog;
import com.lorsaro.fgbattery.javabean.MeadBean;
import com.lorsaro.fgbattery.utils.BcUtils;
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
 * @Description 我的套餐列表
 */
public class My_Mead_Activity extends BaseActivity implements MyMead_List_Adapter.MyMeadOnclick {
    private ListView listView;
    /**
     * volleyTC replaces this with a fresh list on every call, so rows from an earlier fetch never
     * pile up with new ones.
     */
    private List<MeadBean> listdata;
    private Alipay alipay;
    private Weixin weixin;
    private PayWayDialog.Builder pb;
    private MyMead_List_Adapter myMead_list_adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listview);
        init();
    }

    private void init() {
        Tools.title_info(this, "我的套餐");
        listView = (ListView) findViewById(R.id.listview);
        volleyTC();
    }

    public void volleyTC() {
        Gson gson = new Gson();
        listdata = new ArrayList<>();
        String url = Constants.QUERY_MYMEAD;
        StringRequest sq = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        Log.i("我的套餐", s);
                        try {
                            JSONObject json = new JSONObject(s);
                            String code = json.getString("code");
                            String neirong = json.getString("message");
                            if (code.equals("1")) {
                                String data = json.getJSONObject("data").getString("list");
                                JSONArray array = new JSONArray(data);
                                // Rows are added and shown only when the array has at least one
                                // element; otherwise no adapter is set at all.
                                if (array.length() > 0) {
                                    for (int i = 0; i < array.length(); i++) {
                                        String array_data = array.getString(i);
                                        MeadBean jsbean = gson.fromJson(array_data, MeadBean.class);
                                        listdata.add(jsbean);
                                    }
                                    myMead_list_adapter = new MyMead_List_Adapter(
                                            My_Mead_Activity.this, listdata, My_Mead_Activity.this);
                                    listView.setAdapter(myMead_list_adapter);
                                    myMead_list_adapter.notifyDataSetChanged();
                                } else {
                                    Tools.listviewNULL(My_Mead_Activity.this);
                                }
                            } else {
                                toast(neirong);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A bad reply is shown the same way as an empty list, with no toast.
                            Tools.listviewNULL(My_Mead_Activity.this);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Network failures show the empty-list view silently; there is no error toast or
                // retry.
                Tools.listviewNULL(My_Mead_Activity.this);
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                HashMap<String, String> map = new HashMap<>();
                map.put("inputParameter", Tools.getUser());
                return map;
            }
        };
        SingleVolleyRequestQueue.getInstance(My_Mead_Activity.this).addToRequestQueue(sq);
    }

    /**
     * Checks run in a fixed order and the first match wins: contact type "3", then getzj "2", then
     * a getyj of "0" for anyone whose contact type is not "1". Example: contact type "2", getzj
     * "1", getyj "0" is sent to the account page, and the screen finishes with RESULT_OK. With
     * contact type "1" and getyj "0" it goes on to the payment dialog.
     */
    @Override
    public void click(View v, final MeadBean meadBean) {
        String contact_type = BcUtils.getUserInfo().getContact_type();
        if (contact_type.equals("3")) {
            toast("您是大客户，无需购买套餐");
        } else if (BcUtils.getzj().equals("2")) {
            toast("您是次卡用户，无法购买套餐和月卡");
        } else if (BcUtils.getyj().equals("0") && !contact_type.equals("1")) {
            toast("请先缴纳押金！");
            startAction(My_Account_Activity.class);
            setResult(RESULT_OK);
            finish();
        } else {
            // pb is kept in a field so the listener below can reach it. meadBean is final so the
            // anonymous listener can use the clicked package.
            pb = new PayWayDialog.Builder(this, new PayWayDialog.Builder.PriorityListener() {
                @Override
                public void refreshPriorityUI(String payType) {
                    createLoadingDialog(My_Mead_Activity.this, "正在调起支付", false);
                    // Only "weixin" and "alipay" are recognised. Any other payType still shows the
                    // non-cancelable loading dialog but starts no payment.
                    if (payType.equals("weixin")) {
                        weixin = new Weixin(My_Mead_Activity.this, "03");
                        weixin.show_My_Mead_Activity(meadBean, "03");
                    } else if (payType.equals("alipay")) {
                        alipay = new Alipay(My_Mead_Activity.this, "02");
                        alipay.show_My_Mead_Activity(meadBean, "02");
                    }
                    pb.create().dismiss();
                }
            });
            pb.create().show();
        }
    }
}
