/*
 * Loads the user's purchasable card plans from the server, shows them in a list, and starts an
 * Alipay or WeChat payment for the plan the user picks. volleyBaoyue runs from onCreate through
 * init and again from onRestart. It posts the area and user ids, turns each item of data.list into
 * a Monthlycard_xufeiBean, and builds a new adapter. The activity passes itself to that adapter as
 * its Goumaichika listener. goumaichika applies the contact-type, deposit and rent checks before
 * it opens the pay-way dialog, and the dialog's choice decides which payment object is created.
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
import com.lorsaro.fgbattery.adapter.Monthlycard_goumai_List_Adapter;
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

//用户中心--购买月次卡的activity
public class My_Monthlycard_goumai_Activity extends BaseActivity implements  Monthlycard_goumai_List_Adapter.Goumaichika {

    /**
     * Assigned in init by findViewById, so it is null until onCreate has set the layout.
     */
    ListView listview;

    /**
     * Replaced by a fresh list on every load, so a reload never appends to items from an earlier
     * response.
     */
    private List<Monthlycard_xufeiBean> listData;
    /**
     * Rebuilt on every non-empty successful response rather than refilled.
     */
    private Monthlycard_goumai_List_Adapter monthlycard_goumai_list_adapter;


    //支付宝，微信dialog
    private PayWayDialog.Builder pb;
    //支付宝
    private Alipay alipay;
    //微信支付
    private Weixin weixin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before init, because init looks up the list view in it.
        setContentView(R.layout.activity_listview);

        init();
    }

    private void init() {

        listview=findViewById(R.id.listview);

        //标题栏
        Tools.title_info(this, "购买次数卡");


        volleyBaoyue();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Refetches whenever the activity returns after being stopped, so the list follows the
        // server's current state.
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
        // The new list is created when the request is built, not when the answer arrives, so the
        // old adapter's list is left untouched until a new adapter replaces it.
        listData = new ArrayList<>();
        Gson gson = new Gson();
        String url = Constants.QUERYGOUMAI;
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @RequiresApi(api = Build.VERSION_CODES.O)
            @Override
            public void onResponse(String response) {
                Log.i("包月次卡次数查询", response);
                try {
                    JSONObject jo = new JSONObject(response);
                    // A missing "code" or "message" throws JSONException. That lands in the catch
                    // below, which tells the user. Any code but "1" only toasts the server message.
                    String code = jo.getString("code");
                    String message = jo.getString("message");
                    if (code.equals("1")) {
                        JSONObject data = jo.getJSONObject("data");
                        // getString turns a nested array into its JSON text, so the field may hold
                        // either an array or a string containing one. JSONArray then parses both
                        // forms the same way.
                        String list = data.getString("list");
                        JSONArray arry = new JSONArray(list);
                        if (arry.length() >= 1) {
                            for (int i = 0; i < arry.length(); i++) {
                                JSONObject tmpObj = arry.getJSONObject(i);
                                // Each element is turned back into text and mapped by Gson onto
                                // the bean; keys the bean lacks are ignored.
                                Monthlycard_xufeiBean monthlycard_xufeiBean = gson.fromJson(String.valueOf(tmpObj), Monthlycard_xufeiBean.class);
                                listData.add(monthlycard_xufeiBean);
                            }
                            //初始化获取适配器的内容
                            monthlycard_goumai_list_adapter = new Monthlycard_goumai_List_Adapter(My_Monthlycard_goumai_Activity.this, listData,My_Monthlycard_goumai_Activity.this);
                            // The activity serves both as the adapter's context and as its click
                            // listener.
                            listview.setAdapter(monthlycard_goumai_list_adapter);
                            monthlycard_goumai_list_adapter.notifyDataSetChanged();
                        } else {
                             /* 设置listview局部没有内容时展示
                                 */
                            Tools.listviewNULL(My_Monthlycard_goumai_Activity.this);
                        }
                    } else {
                        Tools.toast(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Unlike a bad code, a malformed body reaches the user only as this fixed
                    // text.
                    Tools.toast("数据格式错误");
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
                // Volley calls this when it builds the form body, which carries one field,
                // inputParameter, holding JSON text. For area 12 and user 34 the value is
                // {"area_id":"12","user_id":"34"}.
                HashMap<String, String> map = new HashMap<String, String>();
                //请求数据
                String jsonstr = "{\"area_id\":\"" + BcUtils.getUserInfo().getArea_id()+ "\",\"user_id\":\"" + BcUtils.getUid()+ "\"}";
                Log.i("包月次卡续费传值", jsonstr);
                map.put("inputParameter", jsonstr);
                return map;
            }
        };
        // Sent through the app's shared request queue; the listeners above run on the main thread,
        // as Volley delivers them.
        SingleVolleyRequestQueue.getInstance(this).addToRequestQueue(request);
    }

    /**
     * @param monthlycard_xufeiBean item点击对象
     */
    @Override
    public void goumaichika(View v, final Monthlycard_xufeiBean monthlycard_xufeiBean) {
        // The checks run in a fixed order, and the first one that matches ends the method. Type
        // "3" is refused outright. A deposit value of "0" sends any type except "1" to the account
        // page. A rent value of "1" then sends every remaining user there. For example, type "1"
        // with deposit "0" and rent "0" passes all three checks.
        String contact_typ = BcUtils.getUserInfo().getContact_type();

        if(contact_typ.equals("3")){
            toast("您是大客户，无需购买套餐");
            return;
        }
        if(BcUtils.getyj().equals("0")&&!contact_typ.equals("1")){
            toast("请先缴纳押金！");
            startAction(My_Account_Activity.class);
            // RESULT_OK is set before finish so that a caller waiting for a result sees it when
            // this screen closes on the way to the account page.
            setResult(RESULT_OK);
            finish();
            return;
        }
        if(BcUtils.getzj().equals("1")){
            toast("您的租金尚未到期,不能购买包月次卡");
            startAction(My_Account_Activity.class);
            setResult(RESULT_OK);
            finish();
            return;
        }
        //支付宝，微信
        pb = new PayWayDialog.Builder(this, new PayWayDialog.Builder.PriorityListener() {
            @Override
            public void refreshPriorityUI(String payWayName) {
                // The loading dialog is shown before the pay-way name is tested, so a name other
                // than the two handled starts no payment but still shows it.
                createLoadingDialog(My_Monthlycard_goumai_Activity.this, "正在调起支付", false);
                if (payWayName.equals("weixin")) {
                    //微信
                    weixin = new Weixin(My_Monthlycard_goumai_Activity.this, "03");
                    weixin.show_CHIKA(monthlycard_xufeiBean, "03");
                } else if (payWayName.equals("alipay")) {
                    //支付宝
                    alipay = new Alipay(My_Monthlycard_goumai_Activity.this, "02");
                    alipay.show_CHIKA(monthlycard_xufeiBean, "02");
                }
                pb.create().dismiss();
            }
        });
        pb.create().show();
    }
}
