/*
 * Shows the rider's account screen: rent and deposit status, a battery binding, and the buttons
 * that pay, refund or request an Alipay credit exemption. onCreate binds the views, and initUser
 * sets the five action buttons from the contact_type in BcUtils user info. volleyUserInfo then
 * posts to the server, stores the reply through BcUtils and resets the buttons and texts; onResume
 * and onRestart repeat that query. onClick sends taps to a payment-way dialog and volleyQueryFei,
 * to the two refund requests, or to volleyZHIFUBAO. The fields contact_type, zj and refund are
 * written by the load and response paths and read by the click checks.
 */
package com.lorsaro.fgbattery.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.AuthTask;
import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.lorsaro.fgbattery.R;
import com.lorsaro.fgbattery.constants.Constants;
import com.lorsaro.fgbattery.dialog.PayWayDialog;
import com.lorsaro.fgbattery.javabean.AuthInfoBean;
import com.lorsaro.fgbattery.javabean.AuthResult;
import com.lorsaro.fgbattery.javabean.UserInfoBean;
import com.lorsaro.fgbattery.utils.BcUtils;
import com.lorsaro.fgbattery.utils.Tools;
import com.lorsaro.fgbattery.widge.SingleVolleyRequestQueue;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uses createLoadingDialog, dismisProgressDialog, toast and startAction from BaseActivity; each
 * network reply lands in a Volley listener on the main thread, except the Alipay auth work, which
 * moves to its own thread.
 */
public class My_Account_Activity extends BaseActivity {
    /**
     * ButterKnife fills these view fields only inside ButterKnife.bind in onCreate, so no method
     * may touch them earlier.
     */
    @BindView(R.id.my_month_card_txt_tv)
    TextView myMonthCardTxtTv;


    @BindView(R.id.my_xinyong_tv)
    TextView myXinyongTv;
    @BindView(R.id.xinyong_tip_tv)
    TextView xinyongTipTv;
    //缴纳押金
    @BindView(R.id.btn_xufeiyajin)
    Button jiaona_yajin_btn;
    //缴纳租金
    @BindView(R.id.btn_xufeizhujin)
    Button btn_xufeizhujin;
    //免押金
    @BindView(R.id.btn_mianyajin)
    Button xinyong_btn;
    //退押金
    @BindView(R.id.btn_close_yajin)
    Button btn_close_yajin;
    @BindView(R.id.btn_jilu)
    TextView btnJilu;
    //退租金
    @BindView(R.id.btn_close_zhujin)
    Button btn_close_zhujin;
    @BindView(R.id.my_yajin_txt_tv)
    TextView myYajinTxtTv;
    @BindView(R.id.rela_mianya)
    RelativeLayout relaMianya;
    @BindView(R.id.cd_close)
    TextView cdClose;
    @BindView(R.id.txt_yajin)
    TextView txtYajin;
    @BindView(R.id.txt_zhujin)
    TextView txtZhujin;

    /**
     * Read from BcUtils user info in initUser and again on every resume. Cases 0 to 3 get their
     * own button layout. Click handlers and the response code check it, and its overrides win over
     * the server-driven button states.
     */
    private int contact_type = 0;
    private String fylxdm = "2";
    /**
     * Holds only the most recently started 30-second refund lock, from either refund failure, so
     * onDestroy can cancel it.
     */
    private CountDownTimer countDownTimer;
    private boolean aBooleanzhujin = false;
    /**
     * Filled from the "refund" field of each user-info reply. Until the first reply it is empty,
     * so both equals checks in onClick fail. A tap on either refund button then goes ahead.
     */
    private String refund="";
    /**
     * Filled from the server's "zj" flag. "2" disables every action button, "1" enables the rent
     * buttons, and the deposit-refund click checks it.
     */
    private String zj = "";//是否缴纳租金
    @BindView(R.id.ll_miandiya)
    LinearLayout llMiandiya;
    @BindView(R.id.ll_yajin)
    LinearLayout llYajin;


    private Alipay alipay;
    private Weixin weixin;
    /**
     * Kept as a field so the anonymous PriorityListener can reach the builder that created it and
     * dismiss from inside the callback.
     */
    private PayWayDialog.Builder pb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_account);
        // Binding must come before init, because initUser writes to the bound buttons at once.
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void onDestroy() {
        // A refund lock still counting would keep touching this screen's buttons.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    private void init() {
        Tools.title_info(My_Account_Activity.this, "我的账户");
        initUser();
    }

    /**
     * Posts the current user to QUERY_USERINFO. On code "1" it saves the whole data object as a
     * UserInfoBean plus the battery, rent flag, deposit flag and end time through BcUtils. It then
     * recomputes every button, both status texts and the exemption row. Any other code, or a JSON
     * error, leaves the screen as it was.
     */
    public void volleyUserInfo() {
        final Gson gson = new Gson();
        String url = Constants.QUERY_USERINFO;

        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                url,
                new Response.Listener<String>() {

                    @Override
                    @RequiresApi(api = Build.VERSION_CODES.O)
                    public void onResponse(String s) {
                        // Runs before parsing, so a loading dialog opened by a refund or auth flow
                        // closes even when the body later fails to parse.
                        dismisProgressDialog();
                        Log.i("查询用户信息", s);
                        JSONObject jsonObject;
                        try {
                            jsonObject = new JSONObject(s);
                            String code = jsonObject.getString("code");
                            if (code.equals("1")) {
                                JSONObject data = jsonObject.getJSONObject("data");
                                // The same data is read twice: as a JSONObject for direct field
                                // reads below, and as raw text for Gson to map into UserInfoBean.
                                String data1 = jsonObject.getString("data");
                                Log.i("保存用户信息", data1);
                                UserInfoBean userInfoBean = gson.fromJson(data1, UserInfoBean.class);
                                Log.i("保存用户信息成功", userInfoBean.toString());
                                BcUtils.setUserInfo(userInfoBean);
                                //租赁电池
                                String dcdm1 = data.getString("dcdm1");
                                String end_times = data.getString("end_times");  //租金到期时间 ;
                                String fyje = data.getString("fyje");//押金
                                data.getString("zmxyxs");
                                // When Tools.isNotEmpty rejects dcdm1, a placeholder text is
                                // stored in place of a battery code.
                                if (!Tools.isNotEmpty(dcdm1)) {
                                    BcUtils.setBattery("暂无绑定电池");
                                } else {
                                    BcUtils.setBattery(dcdm1);
                                }
                                zj = data.getString("zj");//是否缴纳租金；
                                String yj = data.getString("yj");//是否缴纳押金
                                BcUtils.setZJ(zj);
                                BcUtils.setYJ(yj);
                                // A rent flag of "2" greys out all five buttons and returns early.
                                // The end time, status texts, exemption row and refund field then
                                // keep their earlier values.
                                if (zj.equals("2")) {
                                    btn_type_jiao_zhujin(false);
                                    btn_type_jiaon_yajin(false);
                                    btn_type_close_zhujin(false);
                                    btn_type_close_yajin(false);
                                    btn_type_mianyajin(false);
                                    return;
                                }
                                // With zj "1", end_times such as "2030-01-01" is stored as
                                // "2030-01-01 到期". A value that Tools.isNotEmpty rejects stores
                                // the unpaid text.
                                if (Tools.isNotEmpty(zj)) {
                                    BcUtils.setEndTime(end_times + " 到期");
                                } else {
                                    BcUtils.setEndTime("未缴纳租金");
                                }
                                // Deposit paid: only the deposit-refund button is on, and the
                                // amount from fyje is shown. Deposit unpaid: paying and exemption
                                // are on, refunding is off.
                                if (yj.equals("1")) {//缴纳
                                    btn_type_mianyajin(false);
                                    btn_type_jiaon_yajin(false);
                                    btn_type_close_yajin(true);
                                    txtYajin.setText(fyje + " 元");
                                } else {//没缴纳
                                    btn_type_mianyajin(true);
                                    btn_type_jiaon_yajin(true);
                                    btn_type_close_yajin(false);
                                    txtYajin.setText("未缴纳押金");
                                }
                                // Example: zj "1" and yj "1" give both rent buttons on and the
                                // deposit refund on. zj "0" and yj "0" leave only the deposit pay
                                // and exemption buttons usable, because rent can be paid only once
                                // a deposit is paid.
                                if (zj.equals("1")) {//租金状态
                                    btn_type_close_zhujin(true);
                                    btn_type_jiao_zhujin(true);
                                    txtZhujin.setText("到期时间 " + end_times);
                                } else {
                                    if (yj.equals("1")) {//交押金可以交租金
                                        btn_type_jiao_zhujin(true);
                                    } else {
                                        btn_type_jiao_zhujin(false);
                                    }
                                    btn_type_close_zhujin(false);
                                    txtZhujin.setText("未缴纳租金");
                                }
                                // The exemption row is hidden when the bean's zmxyxs is empty or
                                // "0", and shown for any other value.
                                if(userInfoBean.getZmxyxs().equals("")||userInfoBean.getZmxyxs().equals("0")){
                                    Log.i("隐藏","ok");
                                    relaMianya.setVisibility(View.GONE);
                                }else{
                                    relaMianya.setVisibility(View.VISIBLE);
                                    Log.i("隐藏","no");
                                }
                                // Applied after the server-driven states so they override them.
                                // Type 1 always allows paying rent and never the deposit pay or
                                // exemption buttons. Type 2 always blocks both rent buttons.
                                if (contact_type == 1) {
                                    btn_type_jiao_zhujin(true);
                                    btn_type_mianyajin(false);
                                    btn_type_jiaon_yajin(false);
                                }
                                if (contact_type == 2) {
                                    btn_type_jiao_zhujin(false);
                                    btn_type_close_zhujin(false);
                                }
                                // Reading this key throws JSONException when it is absent, and
                                // that skips this step.
                                refund=data.getString("refund");//1可退 0不可退;
                                // With refund "0", only the background of the deposit-refund
                                // button changes. Its enabled state stays as set above, and
                                // onClick enforces the refund rules.
                                if(refund.equals("0")){
                                    btn_close_yajin.setBackgroundResource(R.drawable.shape_btn);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                // Tools.getUser supplies the single form field inputParameter. The two refund
                // requests send the same body.
                params.put("inputParameter", Tools.getUser());
                return params;
            }
        };
        // All requests share the one queue from SingleVolleyRequestQueue.
        SingleVolleyRequestQueue.getInstance(this).addToRequestQueue(stringRequest);
    }

    //退租金操作
    private void tuikuanZHUJIN_action(){
        try {
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setTitle("提示");
            dialog.setMessage("确认退租金吗？退完您将不能再租用电池。");
            dialog.setPositiveButton("确定",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            createLoadingDialog(My_Account_Activity.this, "正在退租金", true);
                            volleyCLOSE_ZJ();
                        }
                    });
            dialog.setNegativeButton("取消",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            dialog.create().show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 退押金操作
     */
    private void tuikuanYajin_action(){
        try {
            createLoadingDialog(My_Account_Activity.this, "正在退押金", true);
            volleyCLOSE_YJ();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 退租金
     */
    public void volleyCLOSE_ZJ() {
        String url = Constants.CLOSE_ZHUJIN;
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                url,
                new Response.Listener<String>() {
                    @Override
                    @RequiresApi(api = Build.VERSION_CODES.O)
                    public void onResponse(String s) {
                        dismisProgressDialog();
                        Log.i("退租金", s);
                        JSONObject jsonObject;
                        try {
                            jsonObject = new JSONObject(s);
                            String code = jsonObject.getString("code");
                            String message = jsonObject.getString("message");
                            if (code.equals("1")) {
                                // The refresh is only queued here, so the button states set just
                                // below hold until its reply arrives and recomputes them.
                                volleyUserInfo();//请求 获取个人信息
                                btn_type_close_zhujin(false);  //退成功了  租金为灰色 押金可用
                                // Customer types 1 and 3 never get the deposit refund here. Other
                                // types have it re-enabled once rent is refunded.
                                if (contact_type == 1 || contact_type == 3) {
                                    btn_type_close_yajin(false);
                                } else {
                                    btn_type_close_yajin(true);
                                }
                                toast(message);
                            } else {
                                // onTick fires about every 100 ms for 30000 ms and keeps the
                                // button disabled the whole time, so another path cannot re-enable
                                // it early. onFinish turns it back on.
                                countDownTimer = new CountDownTimer(30000, 100) {
                                    @Override
                                    public void onTick(long millisUntilFinished) {
                                        btn_type_close_zhujin(false);
                                    }

                                    @Override
                                    public void onFinish() {
                                        btn_type_close_zhujin(true);
                                    }
                                }.start();
                                toast(message);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                dismisProgressDialog();
                toast("网络连接失效");
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("inputParameter", Tools.getUser());
                return params;
            }
        };
        SingleVolleyRequestQueue.getInstance(this).addToRequestQueue(stringRequest);
    }

    /**
     * 用户退押金
     */
    public void volleyCLOSE_YJ() {
        String url = Constants.CLOSE_YAJIN;
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                url,
                new Response.Listener<String>() {
                    @Override
                    @RequiresApi(api = Build.VERSION_CODES.O)
                    public void onResponse(String s) {
                        dismisProgressDialog();
                        Log.i("退押金", s);
                        JSONObject jsonObject;
                        try {
                            jsonObject = new JSONObject(s);
                            String code = jsonObject.getString("code");
                            String message = jsonObject.getString("message");
                            if (code.equals("1")) {  //退押金成功
                                btn_type_close_zhujin(false);
                                btn_type_close_yajin(false);
                                btn_type_jiaon_yajin(true);
                                btn_type_jiao_zhujin(false);
                                toast(message);
                                volleyUserInfo();   //重新请求获得 信息
                            } else {  //退押金失败 开启延时操作
                                // The server's message is not shown on this path; the toast is a
                                // fixed text about the 30-second wait.
                                toast("需要等待30秒后 可再次退款");
                                countDownTimer = new CountDownTimer(30000, 100) {
                                    @Override
                                    public void onTick(long millisUntilFinished) {
                                        btn_type_close_yajin(false);
                                    }

                                    @Override
                                    public void onFinish() {
                                        btn_type_close_yajin(true);
                                    }
                                }.start();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                dismisProgressDialog();
                toast("网络连接失效");
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("inputParameter", Tools.getUser());
                return params;
            }
        };
        SingleVolleyRequestQueue.getInstance(this).addToRequestQueue(stringRequest);
    }


    /**
     * 退押金 按钮请求
     */
    private void btn_type_close_yajin(boolean ClickAble) {
        if (ClickAble) {
            btn_close_yajin.setBackgroundResource(R.drawable.shape_btn);
            btn_close_yajin.setEnabled(true);
        } else {
            btn_close_yajin.setBackgroundResource(R.drawable.shape_square_select_sys3);
            btn_close_yajin.setEnabled(false);
        }
    }

    /**
     * 退租金
     */
    private void btn_type_close_zhujin(boolean ClickAble) {
        if (ClickAble) {
            btn_close_zhujin.setBackgroundResource(R.drawable.shape_btn);
            btn_close_zhujin.setEnabled(true);
            aBooleanzhujin = true;
        } else {
            btn_close_zhujin.setBackgroundResource(R.drawable.shape_square_select_sys3);
            btn_close_zhujin.setEnabled(false);
            aBooleanzhujin = false;
        }
    }

    /**
     * 交纳租金 按钮
     */
    private void btn_type_jiao_zhujin(boolean ClickAble) {
        if (ClickAble) {
            btn_xufeizhujin.setBackgroundResource(R.drawable.shape_btn);
            btn_xufeizhujin.setEnabled(true);
        } else {
            btn_xufeizhujin.setBackgroundResource(R.drawable.shape_square_select_sys3);
            btn_xufeizhujin.setEnabled(false);
        }
    }

    /**
     * 交押金 按钮
     */
    private void btn_type_jiaon_yajin(boolean ClickAble) {
        if (ClickAble) {
            jiaona_yajin_btn.setBackgroundResource(R.drawable.shape_btn);
            jiaona_yajin_btn.setEnabled(true);
        } else {
            jiaona_yajin_btn.setBackgroundResource(R.drawable.shape_square_select_sys3);
            jiaona_yajin_btn.setEnabled(false);
        }
    }

    /**
     * 免押金 按钮
     */
    private void btn_type_mianyajin(boolean ClickAble) {
        if (ClickAble) {
            xinyong_btn.setBackgroundResource(R.drawable.shape_btn);
            xinyong_btn.setEnabled(true);
        } else {
            xinyong_btn.setBackgroundResource(R.drawable.shape_square_select_sys3);
            xinyong_btn.setEnabled(false);
        }
    }

    /**
     * 根据传入费用类型请求服务器支付
     * @param pay_type "1" 押金，"2" 租金
     * @param pay_way_type 支付方式
     */
    public void volleyQueryFei(final String pay_type, String pay_way_type) {
        createLoadingDialog(My_Account_Activity.this, "正在支付中...", true);
            // A pay_way_type other than "weixin" or "alipay" starts no payment, and the loading
            // dialog opened above stays up.
            if (pay_way_type.equals("weixin")){
                weixin=new Weixin(My_Account_Activity.this,"");
                weixin.show_My_Account_Activity("03",pay_type);
            }
            else if(pay_way_type.equals("alipay")){
                alipay=new Alipay(My_Account_Activity.this,"");
                alipay.volleyQueryZhifu("02",pay_type);
            }

    }



    /**
     * 支付宝授权
     */
    public void volleyZHIFUBAO() {
        final Gson gson = new Gson();
        String url = Constants.ZHIFUBAOSHOUQUAN;
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                url,
                new Response.Listener<String>() {
                    @Override
                    @RequiresApi(api = Build.VERSION_CODES.O)
                    public void onResponse(String s) {
                        Log.i("支付宝授权返回", s);
                        final String message = s;
                        // authV2 blocks until the Alipay flow returns. The whole parse and auth
                        // step therefore runs on a new thread instead of the main thread that
                        // delivers this reply. Toasts are posted back with runOnUiThread.
                        Runnable authRunnable = new Runnable() {
                            @Override
                            public void run() {
                                JSONObject jsonObject;
                                try {
                                    jsonObject = new JSONObject(message);
                                    String code = jsonObject.getString("code");
                                    if (code.equals("1")) {
                                        String data = jsonObject.getString("data");
                                        AuthInfoBean authInfoBean = gson.fromJson(data, AuthInfoBean.class);
                                        if (authInfoBean != null) {
                                            AuthTask authTask = new AuthTask(My_Account_Activity.this);
                                            Map<String, String> result = authTask.authV2(authInfoBean.getAuth_body(), true);
                                            Log.i("authV2", "->" + result);
                                            final AuthResult authResult = new AuthResult(result, true);
                                            String resultStatus = authResult.getResultStatus();
                                            // resultStatus 为“9000”且 result_code 为“200”时授权成功
                                            if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        toast("授权成功：" + String.valueOf(authResult));
                                                    }
                                                });
                                                // The auth code is read but not stored or sent. The
                                                // only follow-up is the user-info query, which
                                                // re-reads the account from the server.
                                                authResult.getAuthCode();
                                                volleyUserInfo();
                                            } else {
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        toast("授权失败");
                                                    }
                                                });
                                            }
                                        } else {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    toast("授权失败");
                                                }
                                            });
                                        }
                                    } else {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                toast("授权失败");
                                            }
                                        });
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            toast("授权失败");
                                        }
                                    });
                                }
                            }
                        };
                        Thread authThread = new Thread(authRunnable);
                        authThread.start();
                        // Runs right after the thread starts, so the dialog closes while authV2
                        // may still be in progress.
                        dismisProgressDialog();
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                dismisProgressDialog();
                toast("网络连接失效");
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                // The JSON body is built by string concatenation, with user_id taken from
                // BcUtils.getUid. The fixed fyxqdm and scbj values are sent as they stand.
                String jsonstr = " {\"fyxqdm\":\"103\",\"scbj\":\"0\",\"user_id\":\"" + BcUtils.getUid() + "\"}";
                Log.i("支付宝授权传值", jsonstr);
                params.put("inputParameter", jsonstr);
                return params;
            }
        };
        SingleVolleyRequestQueue.getInstance(this).addToRequestQueue(stringRequest);
    }


    /**
     * 初始化用户信息
     */
    private void initUser() {
        contact_type = Integer.parseInt(BcUtils.getUserInfo().getContact_type());
        switch (contact_type) {
            case 0:  //普通
                btn_type_jiao_zhujin(true);
                btn_type_jiaon_yajin(true);
                btn_type_close_zhujin(true);
                btn_type_close_yajin(true);
                btn_type_mianyajin(true);
                break;
            case 1:  //大客户免押
                btn_type_jiao_zhujin(true);
                btn_type_jiaon_yajin(false);
                btn_type_close_zhujin(true);
                btn_type_close_yajin(false);
                btn_type_mianyajin(false);
                break;
            case 2:
                btn_type_jiao_zhujin(false);
                btn_type_close_zhujin(false);
                btn_type_jiaon_yajin(true);
                btn_type_close_yajin(true);
                btn_type_mianyajin(true);
                break;
            case 3:  //大客户免押免租
                btn_type_jiao_zhujin(false);
                btn_type_jiaon_yajin(false);
                btn_type_close_zhujin(false);
                btn_type_close_yajin(false);
                btn_type_mianyajin(false);
                toast("尊敬的大客户，您无需缴纳任何费用即可换电...");
                break;
        }
        Log.i("骑手身份", contact_type + "");
        // Type 3 never queries the server here, so its all-disabled layout is final.
        if (contact_type != 3) {
            volleyUserInfo();
        }

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        shuaxinJILU();
        Log.i("走你", "onRestart");
    }

    @Override
    protected void onResume() {
        super.onResume();
        shuaxinJILU();
        Log.i("走你", "onResume");

    }

    /**
     * Re-reads contact_type from stored user info on each resume and refreshes from the server
     * unless it is 3.
     */
    private void shuaxinJILU() {
        contact_type = Integer.parseInt(BcUtils.getUserInfo().getContact_type());
        Log.i("刷新骑手状态", contact_type + "");
        if (contact_type != 3) {
            volleyUserInfo();
        }
    }

    @OnClick({R.id.btn_mianyajin, R.id.btn_xufeiyajin, R.id.btn_close_yajin, R.id.btn_xufeizhujin, R.id.btn_close_zhujin, R.id.btn_jilu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_mianyajin:   //免押金
                if (contact_type == 3) {
                    toast("您是大客户免押免租骑手,无需缴纳押金，可以直接使用");
                    return;
                }
                if (contact_type == 1) {
                    toast("您是大客户免押骑手,无需缴纳押金，缴纳租金后可以使用");
                    return;
                }
                // The deposit check reads the flag BcUtils stored from the last user-info reply,
                // not a fresh server value.
                if (BcUtils.getyj().equals("1")) {
                    toast("您已缴纳押金");
                    return;
                }
                //芝麻信用免押金
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        volleyZHIFUBAO();
                    }
                }).start();
                break;
            case R.id.btn_xufeiyajin://缴纳押金
                // Tools.money_TYPE uses 2 for deposit and 1 for rent, while volleyQueryFei gets
                // "1" for deposit and "2" for rent. These numberings are opposite and must not be
                // swapped when editing.
                Tools.money_TYPE = 2;
                pb = new PayWayDialog.Builder(this, new PayWayDialog.Builder.PriorityListener() {
                    @Override
                    public void refreshPriorityUI(String pay_way_type) {
                        volleyQueryFei("1",pay_way_type);
                        pb.create().dismiss();
                    }
                });
                pb.create().show();
                break;
            case R.id.btn_xufeizhujin: //缴纳租金
                Tools.money_TYPE = 1;
                pb = new PayWayDialog.Builder(this, new PayWayDialog.Builder.PriorityListener() {
                    @Override
                    public void refreshPriorityUI(String pay_way_type) {
                        volleyQueryFei("2",pay_way_type);
                        pb.create().dismiss();
                    }
                });
                pb.create().show();
                break;
            case R.id.btn_jilu:  //费用记录
                startAction(FeeDetailActivity.class);
                break;
            case R.id.btn_close_zhujin://退租金操作
                // refund "0" blocks the rent refund. Any other value, including the empty string
                // before the first reply, opens the confirmation dialog.
                if(refund.equals("0")){
                    toast("您购买的服务不可以退款。");
                    return;
                }
                tuikuanZHUJIN_action();
                break;
            case R.id.btn_close_yajin://退押金操作
               // Example: zj "1" with refund "1" blocks the deposit refund with a toast. zj "1"
               // with refund "0", or any other zj such as "0" or the empty string, goes straight
               // to the deposit refund.
               if(zj.equals("1")){
                   if(refund.equals("1")){
                       toast("您还有租金未退，请先退租金再退押金。");
                   }else{
                        tuikuanYajin_action();
                   }
               }else{
                   tuikuanYajin_action();
               }
                break;
        }
    }

}
