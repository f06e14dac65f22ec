package com.lorsaro.fgbattery.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.lorsaro.fgbattery.R;
import com.lorsaro.fgbattery.activity.BaseActivity;
import com.lorsaro.fgbattery.activity.User_Login_Activity;
import com.lorsaro.fgbattery.constants.App;
import com.lorsaro.fgbattery.dialog.LocationTipsDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 工具类: the helpers shared by the screens, adapters and beans.
 */
public class Tools {
    /** 消息时间格式, e.g. "2024-05-01 14:30" */
    public static final String NOW_TIME2 = "yyyy-MM-dd HH:mm";
    /** 活动日期格式, e.g. "2024年05月01日" */
    public static final String NOW_DATE3 = "yyyy年MM月dd日";

    /** 支付费用类型: 1 租金, 2 押金 (set by My_Account_Activity before the pay dialog) */
    public static int money_TYPE;

    // 两次点击间隔不能少于1000ms
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime = -1;

    /**
     * True when the value has content: not null, and not an empty String or Collection.
     */
    public static boolean isNotEmpty(Object value) {
        if (value == null) {
            return false;
        }
        if (value instanceof String) {
            return ((String) value).length() > 0;
        }
        if (value instanceof Collection) {
            return !((Collection<?>) value).isEmpty();
        }
        return true;
    }

    /**
     * True when the tap may go ahead; false for a repeat within a second of the last accepted one.
     * A clock that reads earlier than the last tap (a restarted clock) lets the tap through.
     */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime >= 0 && now >= lastClickTime && now - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return false;
        }
        lastClickTime = now;
        return true;
    }

    /**
     * {"user_id":"<uid>"}, the inputParameter of the user's queries.
     */
    public static String getUser() {
        JSONObject json = new JSONObject();
        try {
            json.put("user_id", BcUtils.getUid());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    /**
     * {"user_id":"<uid>","dcdm":"<bound battery code>"}, the inputParameter of the charge query.
     */
    public static String getBatteryJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("user_id", BcUtils.getUid());
            json.put("dcdm", BcUtils.getBattery());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    public static void toast(String msg) {
        Toast.makeText(App.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 设置公共标题栏: the title text, and the back control finishes the screen.
     */
    public static void title_info(final Activity activity, String title) {
        TextView titleView = activity.findViewById(R.id.cd_title_btn);
        titleView.setText(title);
        activity.findViewById(R.id.cd_title_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }

    /**
     * 列表无数据: shows the list screen's empty placeholder instead of the list.
     */
    public static void listviewNULL(Activity activity) {
        activity.findViewById(R.id.empty_view).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.listview).setVisibility(View.GONE);
    }

    /**
     * Plays a raw sound once and releases the player when it ends.
     */
    public static void showSound(int raw, Context context) {
        MediaPlayer player = MediaPlayer.create(context, raw);
        if (player == null) {
            return;
        }
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
        player.start();
    }

    /**
     * 拨打电话: opens the dialer with the number filled in.
     */
    public static void callPhone(Activity activity, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        activity.startActivity(intent);
    }

    /**
     * 退出登录: clears the stored user, opens the login screen and finishes the open screens.
     */
    public static void closeLogIN(Activity activity) {
        BcUtils.deleteAll();
        activity.startActivity(new Intent(activity, User_Login_Activity.class));
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).finishAllAcitivity();
        } else {
            activity.finish();
        }
    }

    /**
     * Opens the class and finishes the calling activity.
     */
    public static void startIntent(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    /**
     * 打开定位设置
     */
    public static void openGPS(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    /**
     * Whether the GPS or the network location provider is on. When neither is and the context is an
     * activity, the location tips dialog is shown.
     */
    public static boolean isLocationEnabled(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (!enabled && context instanceof FragmentActivity) {
            FragmentActivity activity = (FragmentActivity) context;
            new LocationTipsDialog(false, activity).show(activity.getSupportFragmentManager(), "location_tips");
        }
        return enabled;
    }

    /**
     * 微信是否安装
     */
    public static boolean isWeixinAvilible(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    /**
     * 支付宝是否安装
     */
    public static boolean isAliPayInstalled(Context context) {
        return isInstalled(context, "com.eg.android.AlipayGphone");
    }

    static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Distance in metres between two points given as longitude, latitude.
     */
    public static double getShortDistance(double lon1, double lat1, double lon2, double lat2) {
        return GeoHasher.GetDistance(lat1, lon1, lat2, lon2) * 1000;
    }

    /**
     * 骑行时间: seconds as "12分钟", "1小时5分钟" or "2小时" (minutes rounded up).
     */
    public static String getDuration(int seconds) {
        int minutes = (seconds + 59) / 60;
        if (minutes < 60) {
            return minutes + "分钟";
        }
        int hours = minutes / 60;
        int rest = minutes % 60;
        return rest == 0 ? hours + "小时" : hours + "小时" + rest + "分钟";
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" as ms; 0 when the text is missing or does not parse.
     */
    public static long stringToLongTime(String time) {
        if (time == null) {
            return 0;
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * 今天的日期 "yyyy-MM-dd"
     */
    public static String time_nyr() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /**
     * Milliseconds given as text, formatted with the pattern.
     */
    public static String timeToDateString(String ms, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(Long.parseLong(ms)));
    }

    /**
     * "今天 HH:mm" or "昨天 HH:mm" for a time of today or yesterday, "" otherwise.
     */
    public static String getDay(long ms) {
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        long todayStart = day.getTimeInMillis();
        day.add(Calendar.DAY_OF_MONTH, 1);
        long tomorrowStart = day.getTimeInMillis();
        day.add(Calendar.DAY_OF_MONTH, -2);
        long yesterdayStart = day.getTimeInMillis();
        String time = new SimpleDateFormat("HH:mm").format(new Date(ms));
        if (ms >= todayStart && ms < tomorrowStart) {
            return "今天 " + time;
        }
        if (ms >= yesterdayStart && ms < todayStart) {
            return "昨天 " + time;
        }
        return "";
    }

    public static void loadImg(Context context, String url, ImageView imageView, int placeholder, int error) {
        Glide.with(context).load(url).placeholder(placeholder).error(error).into(imageView);
    }
}
