/*
 * Implements a real-name verification form: name, ID card number, city and a free-text field,
 * submitted to the server. Picking a city opens a city picker, and its result triggers a server
 * check of whether that city is served; the answer sets the bcity flag and the city text colour.
 * On submit, the form is copied into a QuickloginFormBean and checked locally in a fixed order.
 * The bean is then posted, and on success the user info is fetched, cached through BcUtils, and
 * the app returns to MainActivity. The picked city code and the bcity flag are shared between the
 * picker callback, the availability query and the submit check.
 */
package com.lorsaro.fgbattery.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.lorsaro.fgbattery.javabean.UserInfoBean;
import com.lorsaro.fgbattery.utils.BcUtils;
import com.lorsaro.fgbattery.utils.Tools;
import com.lorsaro.fgbattery.waibaobean.QuickloginFormBean;
import com.lorsaro.fgbattery.widge.SingleVolleyRequestQueue;
import com.google.gson.Gson;
import com.zaaach.citypicker.CityPickerActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Real_Name_Activity extends BaseActivity {

    @BindView(R.id.btn_res)
    TextView btnRes;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_sfzh)
    EditText editSfzh;
    @BindView(R.id.edit_city)
    TextView editCity;
    /**
     * This is the city code returned by the picker, and it stays empty until one is picked.
     * Submitting with it empty is refused with a prompt to choose a city.
     */
    private String code = "";
    /**
     * This is true only after the server confirms the currently picked city is served. Submit is
     * blocked while it is false.
     */
    private boolean bcity = false;
    /**
     * A single bean is reused across submissions. onClick overwrites its fields each time before
     * validation.
     */
    private QuickloginFormBean QuickloginFormBean_perfect = new QuickloginFormBean();

    @BindView(R.id.edit_qudao)
    EditText editQudao;
    @BindView(R.id.cd_title_img)
    ImageView cdTitleImg;
    @BindView(R.id.cd_title_btn)
    TextView cdTitleBtn;
    @BindView(R.id.cd_close)
    TextView cdClose;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_wsxx);
        ButterKnife.bind(this);
        Tools.title_info(this, "实名认证");
        editCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click that Tools.isFastClick() rejects is ignored, so the picker is not
                // opened.
                if (!Tools.isFastClick()) {
                    return;
                }
                Intent intent=new Intent(Real_Name_Activity.this, CityPickerActivity.class);
                intent.putExtra("type", "b");
                // Request code 233 must match the check in onActivityResult, or the picked city is
                // never read.
                startActivityForResult(intent,233);
            }
        });
        cdClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startAction(MainActivity.class);
            }
        });
    }

    /**
     * Checks format only: either exactly 15 digits, or 17 digits followed by a digit or X/x. For
     * example, 17 digits ending in "X" passes, while 16 digits or a letter inside fails. No
     * checksum or date is validated.
     */
    public static boolean isIdCardNum(String idCardNum) {

        if (!idCardNum.matches("^\\d{15}$|^\\d{17}[0-9Xx]$")) {

            System.out.println("Format Error!");
            return false;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or another request code leaves the previous code and bcity untouched.
        if(requestCode == 233 && resultCode == RESULT_OK){
            if (data != null) {

                code = data.getStringExtra("picked_city");
                String name=data.getStringExtra("picked_name");
                System.out.println("城市代码----" + code);
                editCity.setText(name);
                // Availability is checked as soon as a city is picked. bcity is cleared first, so
                // the form waits for the server's answer about this city.
                bcity = false;
                volleQuery_City(code);
            }
        }
    }
    /**
     * Posts the city code to the query endpoint. Only the response handler changes bcity, so the
     * submit check depends on this reply having arrived.
     */
    public void volleQuery_City(final  String cityCode) {
        String url= Constants.QUERY_CITY_CODE;
        StringRequest stringRequest=new StringRequest(Request.Method.POST,
                url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                    	dismisProgressDialog();
                        Log.i("查询城市",response);
                        try {
                            JSONObject jsonObject=new JSONObject(response);
                            // This local code shadows the field, so the picked city code is not
                            // overwritten by the response status.
                            String code=jsonObject.getString("code");
                            String msg=jsonObject.getString("message");
                            // Status "1" means the query succeeded. Inside the data object, scbj
                            // "0" means the city is served, and any other value means it is not.
                            if(code.equals("1")){
                                //成功返回
                                JSONObject object=jsonObject.getJSONObject("data");
                                String scbj=object.getString("scbj");
                                if(scbj.equals("0")){
                                    //0，城市可用
                                    editCity.setTextColor(getResColor(R.color.lable));
                                    bcity=true;
                                }else{
                                    //城市不可用
                                    toast("该城市尚未开通服务");
                                    editCity.setTextColor(getResColor(R.color.red));
                                    bcity=false;
                                }
                            }else{
                                Tools.toast(msg);
                                editCity.setTextColor(getResColor(R.color.red));
                                bcity=false;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                },
                new Response.ErrorListener() {
                    // A network error is told; bcity stays false from the pick.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        checkError(error);
                    }
                }
        ){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // Builds the JSON by string concatenation. For example, cityCode "C1" sends
                // {"csdm":"C1"}. A code containing a quote would not be escaped.
                params.put("inputParameter","{\"csdm\":\""+cityCode+"\"}");
                return params;
            }
        };
        SingleVolleyRequestQueue.getInstance(this).addToRequestQueue(stringRequest);
    }

    /**
     * Copies every input into the bean first, then validates in order: name non-empty, ID format,
     * city chosen, city served. The first failure shows a toast and stops. Only when all four pass
     * is the bean posted.
     */
    @OnClick(R.id.btn_res)
    public void onClick() {
        QuickloginFormBean_perfect.setUser_realname("" + editName.getText());
        QuickloginFormBean_perfect.setIdcard("" + editSfzh.getText());
        QuickloginFormBean_perfect.setArea_id("" + code);
        // The user id comes from BcUtils rather than from the form, so the request is tied to the
        // stored session.
        QuickloginFormBean_perfect.setUser_id(BcUtils.getUid());
        QuickloginFormBean_perfect.setList1(editQudao.getText().toString());
        //验证是否为空
        if (!Tools.isNotEmpty(editName.getText().toString())) {
            toast("请输入姓名");
            return;
        }
        //验证身份证格式
        if(!isIdCardNum(editSfzh.getText().toString())){
            toast("身份证号输入有误");
            return;
        }
        if(!Tools.isNotEmpty(code)){
            toast("请选择所在城市");
            return;
        }
        // This also blocks submission while the availability reply is still pending, because the
        // pick resets bcity to false.
        if(!bcity){
            toast("该城市尚未开通服务，请重新选择");
            return;
        }
        volleyUpdate();
    }

    /**
     * Posts the whole bean, serialized by Gson, as the inputParameter field. Volley calls
     * getParams when it builds the body, so the bean's values at send time are used.
     */
    public void volleyUpdate() {
        Gson mGson = new Gson();
        String url = Constants.UPDATE_INFO;
        StringRequest stringRequest=new StringRequest(Request.Method.POST,
                url,
                new Response.Listener<String>() {
                    @RequiresApi(api = Build.VERSION_CODES.O)
                    @Override
                    public void onResponse(String response) {
                        dismisProgressDialog();
                        Log.i("修改个人信息",response);
                        try {
                            JSONObject jsonObject=new JSONObject(response);
                            String code=jsonObject.getString("code");
                            String msg=jsonObject.getString("message");
                            // On status "1", the local status flag is set to "1" and fresh user
                            // info is fetched. On any other status, only the server message is
                            // shown and the user stays on the form.
                            if(code.equals("1")){
                                BcUtils.setztm("1");
                                toast(msg);
                                volleyUserInfo();
                            }else{
                                Tools.toast(msg);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        checkError(error);
                    }
                }
        ){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("inputParameter",mGson.toJson(QuickloginFormBean_perfect));
                Log.i("实名认证传值",mGson.toJson(QuickloginFormBean_perfect));
                return params;
            }
        };
        SingleVolleyRequestQueue.getInstance(this).addToRequestQueue(stringRequest);
    }

    /**
     * Re-reads the user profile after verification, caches it, and then restarts MainActivity.
     */
    public void volleyUserInfo() {
        Gson mGson = new Gson();
        String url= Constants.QUERY_USERINFO;
        StringRequest stringRequest=new StringRequest(Request.Method.POST,
                url,
                new Response.Listener<String>() {
                    @RequiresApi(api = Build.VERSION_CODES.O)
                    @Override
                    public void onResponse(String response) {
                        dismisProgressDialog();
                        Log.i("查询用户信息",response);
                        // For an empty response, MainActivity is started
                        // and this activity finished before parsing. The parsing below still runs.
                        if(!Tools.isNotEmpty(response)){
                            startAction(MainActivity.class);
                            setResult(RESULT_OK);
                            finish();
                        }
                        try {
                            // An empty response makes this constructor throw a JSONException,
                            // which is caught below. So after the early finish, the second
                            // navigation does not run.
                            JSONObject jsonObject=new JSONObject(response);
                            String code1=jsonObject.getString("code");
                            if(code1.equals("1")){
                                JSONObject object=jsonObject.getJSONObject("data");
                                // The same data object is read twice: as raw JSON for Gson, and as
                                // a JSONObject for the single fields below.
                                String userinfo=jsonObject.getString("data");
                                Log.i("保存用户信息",userinfo);
                                UserInfoBean userInfoBean=mGson.fromJson(userinfo,UserInfoBean.class);
                                Log.i("保存用户信息成功",""+userInfoBean.toString());
                                BcUtils.setUserInfo(userInfoBean);
                                BcUtils.setUserName(userInfoBean.getUser_realname());
                                String dcdm1=object.getString("dcdm1");
                                String end_times=object.getString("end_times");
                                // When no dcdm1 value is present, a placeholder label is cached
                                // instead of an empty string.
                                if(!Tools.isNotEmpty(dcdm1)){
                                    BcUtils.setBattery("暂无绑定电池");
                                }else{
                                    BcUtils.setBattery(dcdm1);
                                }
                                String zj=object.getString("zj");
                                String yj=object.getString("yj");
                                BcUtils.setZJ(zj);
                                BcUtils.setYJ(yj);
                                BcUtils.setztm("1");
                                // The expiry text depends on whether zj is set, not on end_times.
                                // For example, an empty zj caches the unpaid-rent label even if
                                // end_times has a value.
                                if(Tools.isNotEmpty(zj)){
                                    BcUtils.setEndTime(end_times+" 到期");
                                }else{
                                    BcUtils.setEndTime("未缴纳租金");
                                }
                            }
                            // This runs whether or not the status was "1". The existing
                            // MainActivity is finished and a new one started, and this screen
                            // returns RESULT_OK.
                            MainActivity.mainActivity.finish();
                            startAction(MainActivity.class);
                            setResult(RESULT_OK);
                            finish();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                },
                new Response.ErrorListener() {
                    // Errors are ignored here, so on a network failure no navigation happens and
                    // the user stays on this screen.
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                }
        ){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("inputParameter", Tools.getUser());
                return params;
            }
        };
        SingleVolleyRequestQueue.getInstance(this).addToRequestQueue(stringRequest);

    }
}
