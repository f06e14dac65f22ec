/*
 * Lets the user change their password by sending the old and new passwords to the server. onCreate
 * binds the fields and the click handler. onClick requires the new password and its confirmation
 * to match, then volleyUpdatePwd posts the user id and both passwords as JSON. A server code of
 * "1" closes the screen with RESULT_OK; any other answer leaves it open.
 */
package com.lorsaro.fgbattery.activity;

import android.os.Bundle;
import android.util.Log;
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
import com.lorsaro.fgbattery.utils.BcUtils;
import com.lorsaro.fgbattery.utils.Tools;
import com.lorsaro.fgbattery.widge.SingleVolleyRequestQueue;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

//修改用户密码
public class My_Update_PwdActivity extends BaseActivity {
    @BindView(R.id.edit_pwd)
    EditText editPwd;
    @BindView(R.id.tv_input_tip)
    TextView tvInputTip;
    @BindView(R.id.edit_pwdok)
    EditText editPwdok;
    @BindView(R.id.edit_pwdqueren)
    EditText editPwdqueren;
    @BindView(R.id.btn_res)
    Button btnRes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_uset_update_pwd);
        // Binding has to follow setContentView, or the bound views would not yet exist.
        ButterKnife.bind(this);
        Tools.title_info(this,"修改密码");
    }

    @OnClick(R.id.btn_res)
    public void onClick() {
        // Only the two new-password fields are compared, and two empty fields count as equal. For
        // example, "abc" and "abd" show the mismatch toast and send nothing.
        if(editPwdok.getText().toString().equals(editPwdqueren.getText().toString())){
            volleyUpdatePwd();
        }else {
            toast("确认新密码输入不一致");
        }
    }

    public void volleyUpdatePwd() {

        String url = Constants.UPDATEPWD;
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.i("修改密码", response);
                try {
                    JSONObject jo = new JSONObject(response);
                    String code=jo.getString("code");
                    // Any code other than "1" gets the same fixed toast, and the server's message
                    // is not read.
                    if(code.equals("1")){
                        toast("修改成功");
                        // The result is set before finish so that a caller waiting for one sees
                        // RESULT_OK.
                        setResult(RESULT_OK);
                        My_Update_PwdActivity.this.finish();
                    }else {
                        toast("失败");
                    }
                } catch (JSONException e) {
                    // A malformed body is only printed, and the screen stays open with no message.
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
                HashMap<String, String> map_ = new HashMap<String, String>();
                map_.put("user_id", BcUtils.getUid());
                map_.put("oldPassword", editPwd.getText().toString());
                map_.put("user_password", editPwdok.getText().toString());

                // JSONObject escapes the typed text, so quotes in a password do not break the
                // JSON. Because the source is a HashMap, key order is not fixed, as in
                // {"user_id":"34","oldPassword":"a","user_password":"b"}.
                String str = new JSONObject(map_).toString();

                HashMap<String, String> map = new HashMap<String, String>();
                // passwords are kept out of the log
                Log.i("修改密码传值", String.valueOf(map_.get("user_id")));
                // The server receives only this one form field, which carries the JSON text.
                map.put("inputParameter", str);
                return map;
            }
        };
        SingleVolleyRequestQueue.getInstance(My_Update_PwdActivity.this).addToRequestQueue(request);
    }
}
