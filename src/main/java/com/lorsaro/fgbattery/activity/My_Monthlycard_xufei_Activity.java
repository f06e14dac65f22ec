/*
 * Loads the plans the user can renew, shows them in a list, and opens an Alipay or WeChat payment
 * for the chosen plan. volleyBaoyue runs from onCreate through init and again from onRestart. It
 * posts the area and user ids, maps each item of data.list into a Monthlycard_xufeiBean, and
 * builds a new adapter that receives xufeicard as its listener. Unlike the purchase screen,
 * xufeicard runs no eligibility checks before it shows the pay-way dialog.
 */
package com.lorsaro.fgbattery.activity;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import androidx.annotation.RequiresApi;

import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.lorsaro.fgbattery.R;
import com.lorsaro.fgbattery.adapter.Monthlycard_xufei_List_Adapter;
import com.lorsaro.fgbattery.constants.Constants;
import com.lorsaro.fgbattery.dialog.PayWayDialog;
import com.lorsaro.fgbattery.javabean.Monthlycard_xufeiBean;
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

//用户中心--续费月次卡的activity
public class My_Monthlycard_xufei_Activity extends BaseActivity implements Monthlycard_xufei_List_Adapter.XufeiCard {

    ListView listview;
    /**
     * Replaced by a fresh list on each load, so items from an earlier response are never merged
     * in.
     */
    private List<Monthlycard_xufeiBean> listData;
    private Monthlycard_xufei_List_Adapter monthlycard_xufei_list_adapter;


    //支付宝，微信dialog
    private PayWayDialog.Builder pb;
    //支付宝
    private Alipay alipay;
    //微信支付
    private Weixin weixin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before init, which looks up the list view in this layout.
        setContentView(R.layout.activity_listview);

        init();
    }

    private void init() {

        listview=findViewById(R.id.listview);

        //标题栏
        Tools.title_info(this, "续费包月次卡");


        volleyBaoyue();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads each time the activity returns after being stopped.
        volleyBaoyue();
    }

    @OnClick({R.id.btn_goumai})
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }

    /**
     * 包月次卡列表的求情的身份

     */
    public void volleyBaoyue() {
        listData = new ArrayList<>();
        Gson gson = new Gson();
        // The request body is the same as the purchase screen's; only this endpoint differs.
        String url = Constants.QUERY_XUFEIINFO;
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @RequiresApi(api = Build.VERSION_CODES.O)
            @Override
            public void onResponse(String response) {
                Log.i("包月次卡查询", response);
                try {
                    JSONObject jo = new JSONObject(response);
                    String code = jo.getString("code");
                    String message = jo.getString("message");
                    if (code.equals("1")) {
                        JSONObject data = jo.getJSONObject("data");
                        // getString yields JSON text whether data.list is a nested array or a
                        // string, and JSONArray parses either.
                        String list = data.getString("list");
                        JSONArray arry = new JSONArray(list);
                        if (arry.length() >= 1) {
                            for (int i = 0; i < arry.length(); i++) {
                                JSONObject tmpObj = arry.getJSONObject(i);
                                Monthlycard_xufeiBean monthlycard_xufeiBean = gson.fromJson(String.valueOf(tmpObj), Monthlycard_xufeiBean.class);
                                listData.add(monthlycard_xufeiBean);
                            }
                            //初始化获取适配器的内容
                            monthlycard_xufei_list_adapter = new Monthlycard_xufei_List_Adapter(My_Monthlycard_xufei_Activity.this, listData, My_Monthlycard_xufei_Activity.this::xufeicard);
                            listview.setAdapter(monthlycard_xufei_list_adapter);
                            monthlycard_xufei_list_adapter.notifyDataSetChanged();
                        } else {
                             /* 设置listview局部没有内容时展示
                                 */
                            Tools.listviewNULL(My_Monthlycard_xufei_Activity.this);
                        }
                    } else {
                        // The server's message is shown unchanged for any code other than "1".
                        Tools.toast(message);
                    }
                } catch (JSONException e) {
                    // A malformed body is only printed, with nothing shown to the user, and the
                    // list keeps its previous contents.
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                checkError(error);
            }
        })
        {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Volley calls this when building the form body. Its one field, inputParameter,
                // holds text such as {"area_id":"12","user_id":"34"} for area 12 and user 34.
                HashMap<String, String> map = new HashMap<String, String>();
                //请求数据
                String jsonstr = "{\"area_id\":\"" + BcUtils.getUserInfo().getArea_id()+ "\",\"user_id\":\"" + BcUtils.getUid()+ "\"}";
                Log.i("包月次卡续费传值", jsonstr);
                map.put("inputParameter", jsonstr);
                return map;
            }
        };
        SingleVolleyRequestQueue.getInstance(My_Monthlycard_xufei_Activity.this).addToRequestQueue(request);
    }

    /**
     * @param monthlycard_xufeiBean item点击对象
     */
    @Override
    public void xufeicard(View v, final Monthlycard_xufeiBean monthlycard_xufeiBean) {

        //支付宝，微信
        pb = new PayWayDialog.Builder(this, new PayWayDialog.Builder.PriorityListener() {
            @Override
            public void refreshPriorityUI(String payWayName) {
                // Shown before the name is tested, so an unrecognised name still shows the loading
                // dialog but starts no payment.
                createLoadingDialog(My_Monthlycard_xufei_Activity.this, "正在调起支付", false);
                if (payWayName.equals("weixin")) {
                    //微信
                    weixin = new Weixin(My_Monthlycard_xufei_Activity.this, "03");
                    weixin.show_CHIKA(monthlycard_xufeiBean, "03");
                } else if (payWayName.equals("alipay")) {
                    //支付宝
                    alipay = new Alipay(My_Monthlycard_xufei_Activity.this, "02");
                    alipay.show_CHIKA(monthlycard_xufeiBean, "02");
                }
                pb.create().dismiss();
            }
        });
        pb.create().show();
    }
}
