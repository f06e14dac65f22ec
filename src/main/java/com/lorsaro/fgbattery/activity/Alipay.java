/*
 * Starts Alipay payments through three server endpoints. Each entry point POSTs a hand-built JSON
 * string as the form field inputParameter, reads an order string from the reply, and hands it to
 * payV2, which runs the blocking PayTask call on a new thread. The result map comes back through
 * mHandler to the thread that built this object; there the progress dialog is closed and success
 * or failure is shown. Server and network errors close the dialog and are reported through the
 * owning BaseActivity.
 */
package com.lorsaro.fgbattery.activity;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.RequiresApi;

import com.alipay.sdk.app.PayTask;
import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.lorsaro.fgbattery.constants.Constants;
import com.lorsaro.fgbattery.javabean.AlipayFormBean;
import com.lorsaro.fgbattery.javabean.MeadBean;
import com.lorsaro.fgbattery.javabean.Monthlycard_xufeiBean;
import com.lorsaro.fgbattery.utils.BcUtils;
import com.lorsaro.fgbattery.utils.PayResult;
import com.lorsaro.fgbattery.utils.Tools;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Alipay {
    /**
     * Message code for payment results; the handler reacts to no other code.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    private  String money_fell;
    private BaseActivity context;
    /**
     * Filled from the first endpoint's reply; its currency_type goes to payV2 and its order id is
     * kept in order_id.
     */
    private AlipayFormBean alipayFormBean;//调取支付宝支付的
    private String order_id;

    /**
     * Package-private, so only classes in this package create it. The context supplies the
     * progress dialog, toasts, error mapping and the activity PayTask needs.
     */
    Alipay(BaseActivity context, String money_fell) {
        this.context = context;
        this.money_fell = money_fell;
    }

    public void show_My_Account_Activity(String pay_way,String pay_type) {
        //调取支付宝
        volleyQueryZhifu(pay_way,pay_type);
    }

    public void show_My_Mead_Activity(MeadBean meadBean,String paytype) {
        //调取支付宝
        volleyDINGDAN(meadBean,paytype);
    }

    public void show_CHIKA(Monthlycard_xufeiBean order,String paytype) {
        //调取支付宝
        volleyCHIKAGOUMAI(order,paytype);
    }

    //调取次卡购买
    public void volleyCHIKAGOUMAI(final Monthlycard_xufeiBean order, final String paytype) {
        // Reply code "0" is a refusal: the server message is shown and nothing is paid. Any other
        // code goes on to read data.currency_type as the Alipay order string. The progress dialog
        // closes right after payV2 starts, not when the result arrives.
        String url= Constants.GOUMAICHIKA;
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.i("购买次卡订单", response);
                try {
                    Log.i("调取支付宝获取", response);
                    JSONObject jsonObject=new JSONObject(response);
                    String code = jsonObject.getString("code");
                    if (code.equals("0")){
                        String message = jsonObject.getString("message");
                        context.toast(message);
                        context.dismisProgressDialog();
                        return;
                    }
                    JSONObject data = jsonObject.getJSONObject("data");
                    String currency_type = data.getString("currency_type");
                    if (!TextUtils.isEmpty(currency_type)){
                        payV2(currency_type);
                    }else {
                        context.toast("支付失败");
                    }
                    context.dismisProgressDialog();
                } catch (JSONException e) {
                    e.printStackTrace();
                    context.dismisProgressDialog();
                    context.toast("数据格式错误");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                context.dismisProgressDialog();
                context.checkError(volleyError);
            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                HashMap<String, String> map = new HashMap<>();
                // The JSON is built by hand; every value passes through jsonString so quotes and
                // backslashes inside it stay within the string.
                String inputParamet = "{\"lsh\":" + jsonString(order.getLsh()) + "," +
                        "\"pay_type\":" + jsonString(paytype) + "," +
                        "\"user_id\":" + jsonString(BcUtils.getUid()) + "}";
                Log.i("购买次卡传值", inputParamet);
                map.put("inputParameter",inputParamet);
                return map;
            }
        };
        com.lorsaro.fgbattery.widge.SingleVolleyRequestQueue.getInstance(context).addToRequestQueue(stringRequest);
    }

    //调取套餐接口
    public void volleyDINGDAN(final MeadBean order, final String paytype) {
        // Unlike the card purchase, this needs code "1" to pay; code "0" and any other code show
        // the server message. On success the dialog stays open until mHandler receives the payment
        // result.
        String url= Constants.TAOCANDINDDAN;
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.i("我的套餐订单", response);
                try {
                    JSONObject jsonObject=new JSONObject(response);
                    String code = jsonObject.getString("code");
                    if (code.equals("0")){
                        String message = jsonObject.getString("message");
                        context.toast(message);
                        context.dismisProgressDialog();
                        return;
                    }
                    String message = jsonObject.getString("message");
                    if (code.equals("1")){
                        JSONObject data = jsonObject.getJSONObject("data");
                        String currency_type = data.getString("currency_type");
                        if (!TextUtils.isEmpty(currency_type)){
                            payV2(currency_type);
                        }else {
                            context.toast("支付失败");
                            context.dismisProgressDialog();
                        }
                    }else {
                        context.toast(message);
                        context.dismisProgressDialog();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    context.dismisProgressDialog();
                    context.toast("数据格式错误");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                context.dismisProgressDialog();
                context.checkError(volleyError);
            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                HashMap<String, String> map = new HashMap<>();
                // fyje is concatenated without quotes, so it goes out as a raw JSON value rather
                // than a string.
                String inputParamet = "{\"fyje\":"+order.getFyje()+"," +
                        "\"fyxqdesc\":" + jsonString(order.getFyxqdesc()) + "," +
                        "\"fyxqmc\":" + jsonString(order.getFyxqmc()) + "," +
                        "\"lsh\":" + jsonString(order.getLsh()) + "," +
                        "\"pay_type\":" + jsonString(paytype) + "," +
                        "\"user_id\":" + jsonString(BcUtils.getUid()) + "}";
                map.put("inputParameter",inputParamet);
                return map;
            }
        };
        com.lorsaro.fgbattery.widge.SingleVolleyRequestQueue.getInstance(context).addToRequestQueue(stringRequest);
    }

    //调取支付宝请求订单号
    public void volleyQueryZhifu(final String pay_way,final String pay_type) {
        // Code "1" means the data field holds the form object; any other code shows the server
        // message and closes the dialog.
        final Gson gson = new Gson();
        String url= Constants.DIAOYONGZHIFUBAO;
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.O)
            public void onResponse(String response) {
                Log.i("调取支付宝",response);
                try {
                    JSONObject jsonObject=new JSONObject(response);
                        String code = jsonObject.getString("code");
                    if (code.equals("1")){
                        String data = jsonObject.getString("data");
                        Log.i("调取支付宝Data",data);
                        // Gson maps the data text onto AlipayFormBean; its currency_type is the
                        // order string for payV2.
                        alipayFormBean = gson.fromJson(data, AlipayFormBean.class);
                        Log.i("调取支付宝Mod",alipayFormBean.toString());
                        String currency_type = alipayFormBean.getCurrency_type();
                        alipayFormBean.getApp_id();
                        order_id = alipayFormBean.getOrder_id();//订单号
                        payV2(currency_type);
                    }else {
                        String message = jsonObject.getString("message");
                        Tools.toast(message);
                        context.dismisProgressDialog();
                    }
                } catch (JSONException e) {
                    context.dismisProgressDialog();
                    context.toast("数据格式错误");
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                context.dismisProgressDialog();
                context.checkError(volleyError);
            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                HashMap<String, String> map = new HashMap<>();
                String parameter = "{\"pay_way\":"+jsonString(pay_way)+"," +
                        "\"pay_type\":"+jsonString(pay_type)+"," +
                        "\"user_id\":"+jsonString(BcUtils.getUid())+"}";
                Log.i("获取支付宝传值",parameter);
                map.put("inputParameter",parameter);
                return map;
            }

        };
        com.lorsaro.fgbattery.widge.SingleVolleyRequestQueue.getInstance(context).addToRequestQueue(stringRequest);
    }

    /**
     * String.valueOf turns null into "null", so a missing value is sent as the quoted text "null"
     * rather than JSON null. Example: a uid of ab"c goes out as "ab\"c".
     */
    private static String jsonString(Object value) {
        return JSONObject.quote(String.valueOf(value));
    }

    //调取支付宝
    public void payV2( final String orderInfo) {

        // PayTask.payV2 blocks until the user finishes in Alipay, so it runs on a new thread for
        // each call and posts its result map as SDK_PAY_FLAG.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask( context);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // The package-order and first-endpoint paths leave the progress dialog open
                    // until this point.
                    context.dismisProgressDialog();
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    payResult.getResult();
                    // The toast reflects only the client-side status; anything other than 9000,
                    // including a cancel, shows failure.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }

                default:
                    break;
            }
        }
    };


}
