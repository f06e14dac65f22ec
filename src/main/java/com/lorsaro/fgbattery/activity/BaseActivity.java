/*
 * Base for the app's screens. Each instance records itself in a shared static list while alive and
 * stores the display size in static fields. It also offers helpers for navigation, resource
 * lookup, toasts, Volley error messages and one loading dialog per activity. Subclasses must call
 * super.onCreate so the list and screen size are updated; onDestroy closes any open dialog before
 * the activity leaves the list.
 */
package com.lorsaro.fgbattery.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.lorsaro.fgbattery.R;
import com.lorsaro.fgbattery.constants.App;

import java.util.ArrayList;

public class BaseActivity extends AppCompatActivity {
    // 所有打开的页面共用一个列表
    static ArrayList<Activity> activities=new ArrayList<>();
    /**
     * At most one dialog per activity: createLoadingDialog replaces it and dismisProgressDialog
     * closes whichever is current.
     */
    private Dialog loadingDialog;
    /**
     * Overwritten in every onCreate with the default display's pixel size, so it holds the values
     * seen by the most recently created screen.
     */
    public static int SCREEN_WIDTH;
    public static int SCREEN_HEIGHT;
    private long mPreClickTime;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        SCREEN_WIDTH = dm.widthPixels;
        SCREEN_HEIGHT = dm.heightPixels;
        addActivity();
    }


    @Override
    protected void onDestroy() {
        // Closes the dialog before the window goes away; on the UI thread runOnUiThread runs the
        // close at once.
        dismisProgressDialog();
        super.onDestroy();
        removeActivity();
    }

    public void addActivity(){
        activities.add(this);
    }
    public void removeActivity(){
        activities.remove(this);
    }

    /**
     * finish only schedules destruction, so activities leave the list later in onDestroy, not
     * during this loop; ones already finishing are skipped.
     */
    public void finishAllAcitivity(){
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
    
    public void startAction(Class cls){
        Intent intent=new Intent(this,cls);
        startActivity(intent);
    }
    /**
     * Passes the text under the extra key "url" for the started screen to read.
     */
    public void startAction(Class cls,String text){
        Intent intent=new Intent(this,cls);
        intent.putExtra("url",text);
        startActivity(intent);
    }
    /**
     * Maps Volley error classes to fixed messages, checked in this order; other errors show their
     * own message, and null does nothing.
     */
    public void  checkError(VolleyError error){
        if (error!=null){
            if (error instanceof TimeoutError){
                Toast.makeText(App.getContext(), "网络请求超时，请重试！", Toast.LENGTH_SHORT).show();
            }else if (error instanceof ServerError){
                Toast.makeText(App.getContext(), "服务器异常", Toast.LENGTH_SHORT).show();
            }else if (error instanceof NetworkError){
                Toast.makeText(App.getContext(), "请检查网络", Toast.LENGTH_SHORT).show();
            }else if (error instanceof ParseError){
                Toast.makeText(App.getContext(), "数据格式错误", Toast.LENGTH_SHORT).show();
            }else {
                Toast.makeText(App.getContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }
    /****************以下是工具方法******************/

    /**
     * 获取string
     */
    public String getResString(int id) {
        return getResources().getString(id);
    }

    /**
     * 获取color
     */
    public int getResColor(int id){
        return getResources().getColor(id);
    }
    /**
     * 获取drawable
     */
    public Drawable getResDrawable(int id){
        return getResources().getDrawable(id);
    }

    /**
     * 吐司
     */
    @SuppressLint({"WrongConstant","ShowToast"})
    public void toast(String result){
        // Uses the application context, so the toast does not hold a reference to this activity.
        Toast toast = Toast.makeText(App.getContext(), "", 2);
        toast.setText(result);
        toast.show();
    }

    /**
     * Shows a new loading dialog with msg after closing the current one; cancelable lets the back
     * key close it. If anything throws, the failure is only logged and the field is returned,
     * which may be null or the earlier dialog.
     */
    @SuppressLint("InflateParams")
    public Dialog createLoadingDialog(Context context, String msg,
                                      boolean cancelable) {
        try {

            LayoutInflater inflater = LayoutInflater.from(context);
            View v = inflater.inflate(R.layout.loading_dialog, null);// 得到加载view
            LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_view);// 加载布局
            TextView tipTextView = (TextView) v.findViewById(R.id.tipTextView);// 提示文字
            tipTextView.setText(msg);// 设置加载信息
            // Called on the UI thread, this runs at once and closes the old dialog before the
            // field is replaced; from another thread the posted close would read the field later
            // and close the new dialog.
            dismisProgressDialog();// 先关掉上一个,免得它留在屏幕上
            loadingDialog = new Dialog(context, R.style.loading_dialog);

            loadingDialog.setCancelable(cancelable);// 是否可以用“返回键”取消
            loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));// 设置布局
            loadingDialog.show();

        } catch (Throwable e) {
            Log.e("dailog", "create dailog fail");
        }
        return loadingDialog;
    }

    public void dismisProgressDialog() {
        // Posts to the UI thread so Volley callbacks and the payment handler can call it; the
        // field is read when the runnable runs.
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                try {
                    if(loadingDialog != null) {
                        loadingDialog.cancel() ;
                        loadingDialog.dismiss();
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                    Log.e("BaseActivity", "dismis progress dialog fail");
                }
            }
        });
    }

    /**
     * Returns this typed as BaseActivity, for inner classes that need the outer instance.
     */
    public BaseActivity getActivity(){
        return this;
    }

	
}
