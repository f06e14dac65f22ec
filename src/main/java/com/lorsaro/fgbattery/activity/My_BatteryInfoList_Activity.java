/*
 * Shows the user's batteries in a list and lets a row click start a QR scan whose result is posted
 * back to the server. On create, volleQuery_BatteryDian posts the user's parameters, turns
 * data.list into BatteryListBean rows and installs a BatteryInfo_List_Adapter. The adapter reports
 * row clicks through the Close_battery callback click(View), which opens CaptureActivity for a
 * result. onActivityResult takes the scanned text, uses its "code" field if it is JSON, and passes
 * it to volleErweima, whose success reply may end in a dialog that opens the account screen or
 * closes this one with RESULT_OK. Requests go through the shared SingleVolleyRequestQueue.
 */
package com.lorsaro.fgbattery.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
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
import com.lorsaro.fgbattery.adapter.BatteryInfo_List_Adapter;
import com.lorsaro.fgbattery.constants.Constants;
import com.lorsaro.fgbattery.javabean.BatteryListBean;
import com.lorsaro.fgbattery.utils.BcUtils;
import com.lorsaro.fgbattery.utils.Tools;
import com.lorsaro.fgbattery.widge.SingleVolleyRequestQueue;
import com.google.gson.Gson;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description 我的电池详情
 */
public class My_BatteryInfoList_Activity extends BaseActivity implements BatteryInfo_List_Adapter.Close_battery {
    private BatteryInfo_List_Adapter batteryInfo_list_adapter;
    /**
     * Rows are only ever appended here, and the adapter is built over this same list object, so
     * whatever it holds when setAdapter runs is what the ListView shows.
     */
    private List<BatteryListBean> listdata = new ArrayList<>();
    private ListView listview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listview);
        init();
    }

    private void init() {
        listview = findViewById(R.id.listview);
        Tools.title_info(this, "我的电池");
        volleQuery_BatteryDian();
    }

    /**
     * Posts the scanned code as the inputParameter form field and handles the reply on the main
     * thread. A code of "1" always toasts the server message and then opens toastDialogOK only
     * when the user's contact type is not "3" and getzj is not "2". Any other code toasts the
     * message.
     */
    public void volleErweima(String neirong) {
        String url = Constants.ERWEIMA;
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        // The progress dialog is dismissed as soon as any reply arrives, before
                        // parsing, so a malformed reply cannot leave it on screen.
                        dismisProgressDialog();
                        Log.i("扫码返回", s);
                        try {
                            JSONObject json = new JSONObject(s);
                            String code = json.getString("code");
                            String neirong = json.getString("message");
                            if (code.equals("1")) {
                                toast(neirong);
                                // The two empty branches are deliberate gates: contact type "3"
                                // users and getzj "2" users get only the toast, with no follow-up
                                // dialog.
                                if (BcUtils.getUserInfo().getContact_type().equals("3")) {
                                } else {
                                    if (BcUtils.getzj().equals("2")) {
                                    } else {
                                        toastDialogOK();
                                    }
                                }
                            } else {
                                Tools.toast(neirong);
                            }

                        } catch (JSONException e) {
                            // A reply that is not JSON, or lacks code or message, is only logged;
                            // the user sees nothing.
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                checkError(volleyError);
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Example: with user id 42 and scanned text B1 the field becomes
                // {"hdcbj":"1","user_id":"42","zlbj":"B1"}; the id is pasted between quotes as is,
                // while only the scanned text is escaped.
                HashMap<String, String> map = new HashMap<>();
                // The scanned code goes in through JSONObject.quote, so quotes or backslashes in
                // it cannot break the JSON sent.
                String jsonstr = "{\"hdcbj\":\"1\",\"user_id\":\"" + BcUtils.getUid() + "\"," +
                        "\"zlbj\":" + JSONObject.quote(neirong) + "}";
                Log.i("扫码传值", jsonstr);
                map.put("inputParameter", jsonstr);
                return map;
            }
        };
        SingleVolleyRequestQueue.getInstance(this).addToRequestQueue(stringRequest);
    }

    /**
     * Fetches the battery list once, from init. A code of "1" with at least one item fills
     * listdata and sets a new adapter; an empty list calls Tools.listviewNULL instead; any other
     * code toasts the server message.
     */
    public void volleQuery_BatteryDian() {
        Gson gson = new Gson();
        String url = Constants.QUERY_BATTERY_LIST;
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        Log.i("电池列表", s + "空");
                        try {
                            JSONObject json = new JSONObject(s);
                            String code = json.getString("code");
                            String message = json.getString("message");
                            if (code.equals("1")) {
                                JSONObject jsonobject = json.getJSONObject("data");
                                String list = jsonobject.getString("list");
                                Log.i("查询换电记录", list);
                                JSONArray array = new JSONArray(list);
                                if (array.length() >= 1) {
                                    for (int i = 0; i < array.length(); i++) {
                                        String array_data = array.getString(i);
                                        // Each array element is re-read as a JSON string and
                                        // mapped by Gson, so fields missing from an item are left
                                        // at their defaults rather than failing.
                                        BatteryListBean jsbean = gson.fromJson(array_data, BatteryListBean.class);
                                        listdata.add(jsbean);
                                    }
                                    // The activity is passed both as context and as the
                                    // Close_battery listener, which is how row clicks reach
                                    // click(View).
                                    batteryInfo_list_adapter = new BatteryInfo_List_Adapter(My_BatteryInfoList_Activity.this, listdata, My_BatteryInfoList_Activity.this);
                                    listview.setAdapter(batteryInfo_list_adapter);
                                    batteryInfo_list_adapter.notifyDataSetChanged();
                                } else {
                                    Tools.listviewNULL(My_BatteryInfoList_Activity.this);
                                }
                            } else {
                                Tools.toast(message);
                            }
                        } catch (JSONException e) {
                            // A malformed reply, or one missing data or list, ends here with a
                            // toast. Any rows added before the failing item stay in listdata but
                            // are not shown, because setAdapter was not reached.
                            e.printStackTrace();
                            Tools.toast("数据格式错误");
                            Log.i("电池列表", "错误");
                            dismisProgressDialog();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.i("电池列表", "失败" + volleyError);
                // Network and HTTP failures are logged and handed to checkError; no empty-list
                // view is shown here.
                checkError(volleyError);
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                HashMap<String, String> map = new HashMap<>();
                // The whole inputParameter value comes from Tools.getUser(); this request adds
                // nothing of its own.
                map.put("inputParameter", Tools.getUser());
                return map;
            }
        };
        SingleVolleyRequestQueue.getInstance(this).addToRequestQueue(stringRequest);
    }

    /**
     * Close_battery callback from the adapter. The clicked view is ignored: every row click opens
     * the same scanner.
     */
    @Override
    public void click(View v) {
        tzErweima();
    }

    /**
     * After a successful scan the positive button opens My_Account_Activity and leaves this screen
     * on the stack; the negative button returns RESULT_OK to the caller and finishes.
     */
    private void toastDialogOK() {
        new AlertDialog.Builder(this).setTitle("退电成功，您是否退租金?")
                .setPositiveButton("退租金", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startAction(My_Account_Activity.class);
                        dialog.dismiss();
                    }
                }).setNegativeButton("返回", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                setResult(RESULT_OK);
                finish();
                dialog.dismiss();
            }
        }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the scanner started by tzErweima with RESULT_OK and non-null data are
        // handled; a cancelled scan does nothing.
        if (requestCode == Constants.ZXINGE_MAIN && resultCode == RESULT_OK) {
            if (data != null) {
                String content = data.getStringExtra("codedContent");
                Log.i("扫描结果为", content);
                // Example: a scan of {"code":"B1"} posts B1; plain text such as B1, or JSON
                // without a code field, throws JSONException and the whole scanned text is posted
                // instead.
                try {
                    JSONObject json = new JSONObject(content);
                    String neirong = json.getString("code");
                    Log.i("扫描结果为JSON", neirong);
                    volleErweima(neirong);
                } catch (JSONException e) {
                    e.printStackTrace();
                    volleErweima(content);
                }
            }
        }
    }

    /**
     * Starts the scanner with the photo-album option turned off, so codes can only come from the
     * camera. Its request code is Constants.ZXINGE_MAIN, which onActivityResult checks for.
     */
    private void tzErweima() {
        try {
            Intent intent = new Intent(My_BatteryInfoList_Activity.this, CaptureActivity.class);
            ZxingConfig config = new ZxingConfig();
            config.setShowAlbum(false);//是否显示相册
            intent.putExtra("zxingConfig", config);
            startActivityForResult(intent, Constants.ZXINGE_MAIN);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
