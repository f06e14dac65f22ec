/*
 * Signs the user in by phone number with either an SMS code or a password, both typed into the
 * same field. checkPhone guards both sending a code and logging in, and changeType flips
 * isPwdLogin and reshapes the field and buttons. volleySms requests a code and starts a 60-second
 * countdown on the send button. volleyLogin posts a QuickloginFormBean, as JSON in the
 * inputParameter form field, to the URL that matches the mode. On success it stores the returned
 * user through BcUtils, then opens the main screen and closes this one.
 */
package com.lorsaro.fgbattery.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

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
import com.lorsaro.fgbattery.javabean.UserInfoBean;
import com.lorsaro.fgbattery.utils.BcUtils;
import com.lorsaro.fgbattery.utils.Tools;
import com.lorsaro.fgbattery.waibaobean.QuickloginFormBean;
import com.lorsaro.fgbattery.waibaobean.SmsFormBean;
import com.lorsaro.fgbattery.widge.SingleVolleyRequestQueue;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录: SMS code login (default) or password login, switched by btn_type_change.
 */
public class User_Login_Activity extends BaseActivity {

    @BindView(R.id.user_phone_et)
    EditText userPhoneEt;
    @BindView(R.id.tv_input_tip)
    TextView tvInputTip;
    @BindView(R.id.btn_sms)
    Button btnSms;
    @BindView(R.id.sms_code_et)
    EditText smsCodeEt;
    @BindView(R.id.yhxy_tv)
    TextView yhxyTv;
    @BindView(R.id.btn_type_change)
    TextView btnTypeChange;
    @BindView(R.id.btn_res)
    Button btnRes;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;

    /**
     * true: sms_code_et holds the password and btn_res posts DENGLU_PWD.
     */
    private boolean isPwdLogin = false;
    /**
     * Holds the countdown from the last code send. onDestroy cancels it so its callbacks stop once
     * the screen is gone.
     */
    private CountDownTimer timer;
    /**
     * One Gson instance serves both the form requests and the login reply.
     */
    private Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // This has to follow setContentView, because binding looks the ids up in the layout just
        // set.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Butter Knife wires this one method to all four ids, and each case below matches one of them.
     */
    @OnClick({R.id.btn_sms, R.id.btn_type_change, R.id.btn_res, R.id.tv_agreement})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_sms:
                if (checkPhone()) {
                    volleySms();
                }
                break;
            case R.id.btn_type_change:
                changeType();
                break;
            case R.id.btn_res:
                // Login re-checks the phone because the number may have changed since a code was
                // sent, and password mode never checks it elsewhere.
                if (!checkPhone()) {
                    return;
                }
                String code = smsCodeEt.getText().toString().trim();
                // The same field carries the code or the password depending on isPwdLogin, so the
                // prompt follows the mode.
                if (!Tools.isNotEmpty(code)) {
                    toast(isPwdLogin ? "请输入密码" : "请输入验证码");
                    return;
                }
                QuickloginFormBean bean = new QuickloginFormBean();
                bean.setUser_phone(userPhoneEt.getText().toString().trim());
                // The device id is read from the "rid" preferences; when none was saved, the empty
                // default is still sent.
                bean.setDevice_id(getSharedPreferences("rid", Context.MODE_PRIVATE).getString("rid", ""));
                bean.setOs("android");
                // Only one of user_password and yzm is set, matching the endpoint chosen.
                if (isPwdLogin) {
                    bean.setUser_password(code);
                    volleyLogin(Constants.DENGLU_PWD, bean);
                } else {
                    bean.setYzm(code);
                    volleyLogin(Constants.DENGLU_YANZHENG, bean);
                }
                break;
            case R.id.tv_agreement:
                Intent intent = new Intent(this, Text_Explain_Activity.class);
                intent.putExtra("info_type", 1);
                startActivity(intent);
                break;
        }
    }

    /**
     * 手机号: not empty, 11 digits starting with 1; tv_input_tip says what is wrong.
     */
    private boolean checkPhone() {
        String phone = userPhoneEt.getText().toString().trim();
        if (!Tools.isNotEmpty(phone)) {
            tvInputTip.setText("请输入手机号");
            return false;
        }
        // Example: "13800138000" passes, being 1 followed by 10 digits. "1380013800" (10 digits)
        // and "23800138000" both fail.
        if (!phone.matches("^1\\d{10}$")) {
            tvInputTip.setText("请输入正确的11位手机号");
            return false;
        }
        // Clears any earlier error message once the number is valid.
        tvInputTip.setText("");
        return true;
    }

    private void changeType() {
        isPwdLogin = !isPwdLogin;
        // Clearing the field stops a typed code from being sent as a password, or the reverse.
        smsCodeEt.setText("");
        if (isPwdLogin) {
            // The password variation masks the text, while code mode switches back to number
            // input.
            smsCodeEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            smsCodeEt.setHint("请输入密码");
            // The send button is hidden in password mode, so volleySms cannot start from that
            // mode.
            btnSms.setVisibility(View.GONE);
            btnTypeChange.setText("验证码登录");
        } else {
            smsCodeEt.setInputType(InputType.TYPE_CLASS_NUMBER);
            smsCodeEt.setHint("请输入验证码");
            btnSms.setVisibility(View.VISIBLE);
            btnTypeChange.setText("密码登录");
        }
    }

    /**
     * 发送验证码, then 60 s before the button may send again.
     */
    private void volleySms() {
        final SmsFormBean smsFormBean = new SmsFormBean();
        smsFormBean.setUser_phone(userPhoneEt.getText().toString().trim());
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Constants.PHONESMS,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.i("发送验证码", response);
                        try {
                            JSONObject json = new JSONObject(response);
                            toast(json.getString("message"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                checkError(error);
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // The phone is sent as the JSON of SmsFormBean inside one form field, the same
                // shape the login request uses.
                params.put("inputParameter", gson.toJson(smsFormBean));
                return params;
            }
        };
        SingleVolleyRequestQueue.getInstance(this).addToRequestQueue(stringRequest);

        // The button is disabled as soon as the request is queued, not when the reply arrives, so
        // a failed send still waits the full 60 s. Because it stays disabled until onFinish, only
        // one countdown runs at a time.
        btnSms.setEnabled(false);
        btnSms.setText("60s");
        // Runs for 60000 ms in total and ticks every 1000 ms.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up to whole seconds: 58100 ms left gives 59099 / 1000 = 59, so "59s".
                // With 1 ms left it shows "1s", so "0s" never appears before onFinish restores the
                // label.
                btnSms.setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                btnSms.setEnabled(true);
                btnSms.setText("获取验证码");
            }
        }.start();
    }

    /**
     * 验证码登录 / 密码登录. On code "1" data is the user: stored in BcUtils, then the main screen.
     */
    private void volleyLogin(String url, final QuickloginFormBean bean) {
        // The dialog is dismissed in both callbacks below, whatever the outcome.
        createLoadingDialog(this, "登录中...", true);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        dismisProgressDialog();
                        Log.i("登录", response);
                        try {
                            JSONObject json = new JSONObject(response);
                            String code = json.getString("code");
                            if (code.equals("1")) {
                                // data is parsed into a UserInfoBean. Its id, phone, ztm and
                                // status are stored in BcUtils one by one, and the whole bean is
                                // stored too.
                                UserInfoBean userInfoBean = gson.fromJson(json.getString("data"), UserInfoBean.class);
                                BcUtils.setUid(userInfoBean.getUser_id());
                                BcUtils.setUserPhone(userInfoBean.getUser_phone());
                                BcUtils.setztm(userInfoBean.getZtm());
                                BcUtils.setUser_Status(userInfoBean.getUser_status());
                                BcUtils.setUserInfo(userInfoBean);
                                // finish removes the login screen, so going back from the main
                                // screen does not return here.
                                startAction(MainActivity.class);
                                finish();
                            } else {
                                // Any code other than "1" shows the server's message and keeps the
                                // screen open for another try.
                                toast(json.getString("message"));
                            }
                        } catch (JSONException e) {
                            // A JSON error leaves the screen open, with the dialog already
                            // dismissed.
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dismisProgressDialog();
                checkError(error);
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("inputParameter", gson.toJson(bean));
                return params;
            }
        };
        SingleVolleyRequestQueue.getInstance(this).addToRequestQueue(stringRequest);
    }
}
