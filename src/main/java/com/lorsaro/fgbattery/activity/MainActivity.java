/*
 * Drives the home screen: a map of battery swap stations around the camera centre, a side drawer
 * of account links, and the bound battery's charge in the title bar. onCreate sends users whose
 * ztm is "0" to real-name registration; otherwise init starts the user-info and hotline queries,
 * map setup and location. Station data comes from the station request or its "zhandian"
 * preferences cache, goes through handleZhanDianJsonData into list_LatLng, listCity and
 * cityMapZddm, and is read from there by showLineMarker and the marker click listener. The
 * user-info response stores values in BcUtils and calls refresh, which queries charge and swap
 * records for the charge display and the btn_off tips. Scan results reach volleErweima through
 * onActivityResult or saomaHand, and its timer-driven isDC flag shapes the next scan request.
 */
package com.lorsaro.fgbattery.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ZoomControls;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.android.volley.toolbox.StringRequest;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MapViewLayoutParams;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.route.BikingRouteLine;
import com.baidu.mapapi.search.route.BikingRoutePlanOption;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.lorsaro.fgbattery.R;
import com.lorsaro.fgbattery.constants.Constants;
import com.lorsaro.fgbattery.dialog.PowerTipsDialog;
import com.lorsaro.fgbattery.dialog.UPDATEAPP;
import com.lorsaro.fgbattery.dialog.UserXieyiDialog;
import com.lorsaro.fgbattery.javabean.BatteryListBean;
import com.lorsaro.fgbattery.javabean.CityBean;
import com.lorsaro.fgbattery.javabean.UserInfoBean;
import com.lorsaro.fgbattery.utils.AppUtils;
import com.lorsaro.fgbattery.utils.BcUtils;
import com.lorsaro.fgbattery.utils.GeoHasher;
import com.lorsaro.fgbattery.utils.Tools;
import com.lorsaro.fgbattery.utils.map.BikingRouteOverlay;
import com.lorsaro.fgbattery.waibaobean.BljlFormBean;
import com.lorsaro.fgbattery.waibaobean.DynamicQueryZdParam;
import com.lorsaro.fgbattery.widge.SingleVolleyRequestQueue;
import com.google.gson.Gson;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;
import com.zaaach.citypicker.CityPickerActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 地图主窗口.
 *
 */
public class MainActivity extends BaseActivity {
    /**
     * Set to the newest instance in onCreate so other classes can reach the live screen; nothing
     * in this class clears it again.
     */
    public static MainActivity mainActivity;

    /**
     * 地图 MapView.
     */
    @BindView(R.id.bmapView)
    MapView mMapView;

    /**
     * Set when a picked city moves the map. The next location fix is then dropped once, and the
     * flag cleared, so the fix does not pull the camera back off the chosen city.
     */
    private boolean changeCity = false;
    /**
     * Number shown in the confirm dialog and dialled from btn_kefu; keeps this initial value until
     * volleQuery_Kefu stores the server's kfdh.
     */
    private String kefuPhone = "10096";
    /**
     * True during the 29-second window that timeOpen opens after the server asks for a battery
     * scan; while it holds, volleErweima sends hdcbj as 2, otherwise 0.
     */
    private boolean isDC = false;
    /**
     * Station points, kept index by index in step with listCity. They also give the bounds tested
     * for drawn markers and the set a tapped marker must belong to before a route is planned.
     */
    private List<LatLng> list_LatLng = new ArrayList<>();
    /**
     * Stations in the same order as list_LatLng; showLineMarker reads both with one index, so the
     * two lists must always be filled and cleared together.
     */
    private final List<CityBean> listCity = new ArrayList<>();
    /**
     * Value sent as dytype. volleErweima changes it only when selectDy is 0 (48) or 1 (60), so any
     * other selectDy sends the last chosen value, or 48 if none was chosen.
     */
    private int BatteryType = 48;

    /**
     * Sent as hdcbj; volleErweima sets it from isDC just before sending, and the scan timer's
     * onFinish puts it back to 0.
     */
    private int hcbj = 0;


    /**
     * Stations keyed by zddm, which is also each marker's title, so the click listener can find
     * the station behind a tapped marker. When two stations share a zddm, the later one wins.
     */
    private Map<String, CityBean> cityMapZddm = new HashMap<>();

    /**
     * Timer for the scan window; timeOpen and closeTime cancel it and run its onFinish by hand, so
     * that at most one window is running.
     */
    private CountDownTimer countDownTimer = null;


    /**
     * 地图控件.
     */
    private BaiduMap mBaiduMap;



    /**
     * Last MarkerOptions built by showLineMarker; it is replaced for each station as the markers
     * are built.
     */
    private MarkerOptions option;
    /**
     * Overlays returned by the last addOverlays call in showLineMarker.
     */
    private List<Overlay> mMarkers;

    /**
     * Most recent location fix accepted by MyLocationListener.
     */
    private BDLocation mBDLocationBean;


    /**
     * 是否已移动到定位点.
     */
    private boolean is_mBDLocationBean;

    /**
     * Voltage-choice dialog, kept so its own button handlers can dismiss it.
     */
    private AlertDialog mDyDialog;

    /**
     * Activity-private preferences from getPreferences. They hold the last charge reading under
     * "power", the time it last changed under "time", and the battery ids; they are separate from
     * the "zhandian" station cache file. mEditor is one shared editor, reused by the charge
     * callback.
     */
    private SharedPreferences mSp;
    private SharedPreferences.Editor mEditor;


    /**
     * 是否退出.
     */
    private boolean isExit;


    /**
     * Views bound by ButterKnife.bind in onCreate; they are unset before that call, so no method
     * that touches them may run earlier.
     */
    @BindView(R.id.txt_banbenhao)
    TextView txtBanbenhao;
    @BindView(R.id.txt_battey)
    TextView txtBattey;
    @BindView(R.id.txt_battery_title)
    TextView txtBatteryTitle;
    @BindView(R.id.btn_battery)
    LinearLayout btnBattery;
    @BindView(R.id.txtline_a)
    TextView txtlineA;
    @BindView(R.id.txt_time)
    TextView txtTime;
    @BindView(R.id.btn_zhanghu)
    LinearLayout btnZhanghu;
    @BindView(R.id.btn_qixian)
    LinearLayout btnQixian;
    @BindView(R.id.txtline_b)
    TextView txtlineB;
    @BindView(R.id.btn_jiaofei)
    LinearLayout btnJiaofei;
    @BindView(R.id.btn_baoyuechika)
    LinearLayout btnBaoyuechika;
    @BindView(R.id.txtline_c)
    TextView txtlineC;
    @BindView(R.id.btn_yajinshuoming)
    LinearLayout btnYajinshuoming;
    @BindView(R.id.txt_linegoumaishuoming)
    TextView txtLinegoumaishuoming;
    @BindView(R.id.btn_goumaishuoming)
    LinearLayout btnGoumaishuoming;
    @BindView(R.id.btn_yonghuxieyi)
    LinearLayout btnYonghuxieyi;
    @BindView(R.id.btn_guanyuwomen)
    LinearLayout btnGuanyuwomen;
    @BindView(R.id.txt_city)
    TextView txtCity;
    @BindView(R.id.lin_city)
    LinearLayout linCity;
    @BindView(R.id.btn_city)
    LinearLayout btnCity;
    @BindView(R.id.btn_kefu)
    LinearLayout btnKefu;
    @BindView(R.id.btn_dingwei)
    LinearLayout btnDingwei;
    @BindView(R.id.btn_updatepwd)
    LinearLayout btnUpdatepwd;
    @BindView(R.id.btn_close)
    TextView btnClose;
    @BindView(R.id.cd_title_btn)
    TextView cdTitleBtn;
    @BindView(R.id.btn_shaoma)
    LinearLayout btnShaoma;
    @BindView(R.id.cehualin)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.drawerlayout_main_layout)
    LinearLayout drawerlayoutMainLayout;
    @BindView(R.id.btn_shuaxin)
    LinearLayout btnShuaxin;
    @BindView(R.id.btn_my)
    ImageView btnMy;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.btn_xiangqing)
    TextView btnXiangqing;
    @BindView(R.id.tv_full_battery)
    TextView tvFullBattery;
    @BindView(R.id.tv_full_battery_numa)
    TextView tvFullBatteryNuma;
    @BindView(R.id.tv_full_battery_unita)
    TextView tvFullBatteryUnita;
    @BindView(R.id.tv_full_battery_num)
    TextView tvFullBatteryNum;
    @BindView(R.id.tv_full_battery_unit)
    TextView tvFullBatteryUnit;
    @BindView(R.id.tv_recharge_battery)
    TextView tvRechargeBattery;
    @BindView(R.id.tv_recharge_batterya)
    TextView tvRechargeBatterya;
    @BindView(R.id.tv_recharge_battery_unita)
    TextView tvRechargeBatteryUnita;
    @BindView(R.id.tv_recharge_battery_num)
    TextView tvRechargeBatteryNum;
    @BindView(R.id.tv_recharge_battery_numa)
    TextView tvRechargeBatteryNuma;
    @BindView(R.id.tv_recharge_battery_unit)
    TextView tvRechargeBatteryUnit;
    @BindView(R.id.ll_station)
    LinearLayout llStation;
    /**
     * Reused by the drawer entries that open Text_Explain_Activity.
     */
    Intent intent;
    @BindView(R.id.iv_new_version_tips)
    ImageView newVersionTips;
    @BindView(R.id.fl_station_info)
    FrameLayout flStationInfo;

    /**
     * Values read by the btn_off dialog. currentPowerTips holds the newest reading, or -1 when the
     * reading was unusable and dlsoc had not yet been replaced. lastPowerTips holds the stored
     * reading, or -1 when only a bind time is known.
     */
    private double currentPowerTips;
    private double lastPowerTips;

    /**
     * Zoom used at startup, for a picked city, for the last known location, and when every station
     * shares one point.
     */
    public static final float MAP_ZOOM_DEFAULT = 13.5f;

    /**
     * Preferences file that caches the last station response. The keys below hold its JSON, the
     * save time in ms, and the map centre's latitude and longitude as strings at the moment of
     * saving.
     */
    private final String ZHAN_DIAN_SP_NAME = "zhandian";
    private final String ZHAN_DIAN_JSON = "json";
    private final String ZHAN_DIAN_TIME = "time";
    private final String ZHAN_DIAN_LAT = "lat";
    private final String ZHAN_DIAN_LONG = "long";


    @BindView(R.id.btn_off)
    RelativeLayout btnOffLayout;
    @BindView(R.id.tv_off_tips)
    TextView offTipsTextView;
    @BindView(R.id.btn_no_bind_time)
    FrameLayout offlineTipsLayout;
    @BindView(R.id.btn_message)
    ImageView messageBtn;
    @BindView(R.id.tv_message_num)
    TextView messageNum;
    @BindView(R.id.img_lixian)
    ImageView imgLixian;
    @BindView(R.id.rl_full_battery)
    RelativeLayout rlFullBattery;
    @BindView(R.id.rl_recharge_battery)
    RelativeLayout rlRechargeBattery;
    @BindView(R.id.tv_full_batterya)
    TextView tvFullBatterya;
    @BindView(R.id.rl_recharge_batterya)
    RelativeLayout rlRechargeBatterya;


    /**
     * 地图显示的最小缩放级别属性
     */
    private float mZoomThreshold = 0.0f;

    /**
     * 当前地图缩放级别
     */
    private float mCurrentZoom;

    /**
     * Cleared by the first location callback. Until then the stale-cache path in
     * onMapStatusChangeFinish sends no station request.
     */
    private boolean isFirst = true;
    /**
     * Time of the last station request sent from a map move; it drives the 30-second throttle in
     * onMapStatusChangeFinish.
     */
    private long lastTime;
    /**
     * 获取站点本地数据的时间限制(10分钟)
     */
    private long mTimeThreshold = 10 * 60 * 1000;

    /**
     * 获取站点数据的距离限制(5公里)
     */
    private int mDistanceThreshold = 5 * 1000;

    /**
     * 当前地图地理位置中心点
     */
    private LatLng mapCenterLatLng;

    /**
     * Position of the fix that last moved the camera, set by LocChangeAction.
     */
    private LatLng currLatLng;
    private LatLng center;
    private float level;

    /**
     * Bounding box of the current stations, filled by getMax. An empty station list leaves the
     * previous values in place.
     */
    private double maxLatitude;
    private double maxLongitude;
    private double minLatitude;
    private double minLongitude;
    /**
     * Scratch lists that getMax rebuilds on each call to find the extremes.
     */
    private List<Double> latitudeList = new ArrayList<>();
    private List<Double> longitudeList = new ArrayList<>();

    /**
     * Latest charge percentage, where -1 means no usable reading. offlineSetting may replace it
     * with the stored value or set it to -1 again.
     */
    private double dlsoc = -1;
    /**
     * Age parts, such as "1天", "2小时" and "5分", saved for the btn_off dialog. Parts that are zero
     * are stored as empty strings.
     */
    private String hourStringTips;
    private String minuteStringTips;
    private String dayStringTips;

    /**
     * 毫秒转天
     */
    private long msForDay = 24 * 60 * 60 * 1000;
    /**
     * 毫秒转分
     */
    private long msForMinute = 60 * 1000;

    /**
     * Per-minute rate used only by computePower, together with nightRatio.
     */
    private float dayRatio = 0.7692308f;

    private float nightRatio = 0.027777778f;

    /**
     * City name from the latest fix, shown on cdTitleBtn.
     */
    private String sCurrentCity;

    /**
     * Index picked in the voltage dialog: 0 is 48V, 1 is 60V, and -1 means nothing picked yet.
     */
    private int selectDy = -1;

    /**
     * Battery id and swap time in ms, taken from the swap record that matches the bound battery.
     * They are empty and 0 when no record matches, and offlineSetting reads a bindTime of 0 as
     * having no bind time.
     */
    private String bindBattery;
    private long bindTime;

    /**
     * Calls Tools.isLocationEnabled and ignores the return value; any prompt or other effect comes
     * from inside Tools.
     */
    private void checkGps() {
        Tools.isLocationEnabled(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The preferences and their editor are opened before anything else so the later callbacks
        // can use them.
        mSp = getPreferences(Context.MODE_PRIVATE);
        mEditor = mSp.edit();


        // Set before setContentView, so the path is in place when the layout's MapView is created.
        MapView.setCustomMapStylePath(getCustomStyleFilePath(MainActivity.this, "mapstyle.json"));

        setContentView(R.layout.activity_main);
        // Published before the early return below, so even a user who is sent to real-name
        // registration leaves this instance reachable.
        mainActivity = this;
        ButterKnife.bind(this);


        Log.i("用户信息", Tools.getUser());
        /*未实名跳转*/
        if (BcUtils.getZtm().equals("0")) {
            startAction(Real_Name_Activity.class);
            return;
        }

        init();
        // The agreement dialog appears while no user status is stored in BcUtils.
        if (!Tools.isNotEmpty(BcUtils.getUser_Status())) {
            UserXieyiDialog userXieyiDialog = new UserXieyiDialog(this);
            userXieyiDialog.show();
        }
    }

    /**
     * Fills the drawer's version label, then starts the remote queries and map setup. initMapBaidu
     * has to come first, because getLocation animates mBaiduMap and initMapLocation's callbacks
     * use it.
     */
    @SuppressLint("SetTextI18n")
    private void init() {
        txtBanbenhao.setText("版本号 V" + Tools.getVersionName(this));
        txtBanbenhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        initNewVersion();
        celakuang();
        volleyUserInfo();
        volleQuery_Kefu();

        initMapBaidu();
        getLocation();
        initMapLocation();
        checkGps();
    }

    /**
     * Shows the red dot from the serverVersion saved in the "upgrade" preferences, with no network
     * call. With nothing saved the value is 0, which never beats an installed code, so the dot
     * stays hidden.
     */
    private void initNewVersion() {
        int mVersionCode = AppUtils.getVersionCode(this);
        SharedPreferences sharedPreferences = getSharedPreferences("upgrade", Context.MODE_PRIVATE);
        int serverVersion = sharedPreferences.getInt("serverVersion", 0);
        // 显示红点
        if (serverVersion > mVersionCode) {
            newVersionTips.setVisibility(View.VISIBLE);
        } else {
            newVersionTips.setVisibility(View.GONE);
        }
    }

    /**
     * Refreshes the unread-message badge each time the screen comes back, and passes resume on to
     * the MapView as the map SDK needs.
     */
    @Override
    protected void onResume() {

        getMessageTotalNum();
        mMapView.onResume();
        super.onResume();
    }


    @Override
    protected void onPause() {

        // The MapView gets pause before the activity does, matching the order used in onResume.
        mMapView.onPause();
        super.onPause();
    }


    @Override
    protected void onDestroy() {
        // Removes the stored timeYANZHENG entry whether or not the map was ever set up.
        BcUtils.deleteId("timeYANZHENG");
        // Unverified users leave onCreate before init(), so these may never have been set up.
        if (mLocationClient != null) {
            // The location client, mSearch and the MapView's setup all come from init, so testing
            // the client stands for all three.
            mLocationClient.stop();
            mSearch.destroy();
            mMapView.onDestroy();
        }
        super.onDestroy();
    }

    /*
     * 扫码相关
     */

    public void saomaHand(String neirong) {
        // A scan may be a JSON object with a string code field, or the bare code. For example
        // {"code":"AB12"} sends AB12, while plain text, or JSON without a code, goes to
        // volleErweima unchanged.
        Log.i("扫描结果为", neirong);
        try {
            JSONObject json = new JSONObject(neirong);
            String code = json.getString("code");
            Log.i("扫描结果为JSON", code);
            volleErweima(code);
        } catch (JSONException e) {
            e.printStackTrace();
            volleErweima(neirong);
        }

    }

    /**
     * 定位客户端.
     */
    private LocationClient mLocationClient;
    /**
     * 初始化百度定位
     */
    private void initMapLocation() {
        // Asks for bd09ll coordinates, the system the map uses, with address and location
        // description. A scan span of 0 asks for one fix per start, which is why btn_dingwei calls
        // requestLocation to get a new one.
        mLocationClient = new LocationClient(getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        option.setScanSpan(0);
        option.setIsNeedAddress(true);
        option.setLocationNotify(false);
        option.setIsNeedLocationDescribe(true);
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        option.setEnableSimulateGps(false);
        option.setAddrType("all");
        option.setProdName("ipark");

        // The listener is registered before start, so the first fix reaches it.
        mLocationClient.registerLocationListener(new MyLocationListener());
        mLocationClient.setLocOption(option);
        mLocationClient.start();
    }

    /**
     * 初始化百度地图,设置地图状态、覆盖物与点击监听
     */
    private void initMapBaidu() {
        // Hides the SDK's zoom buttons and scale bar; the screen has its own locate button.
        mMapView.showZoomControls(false);
        mMapView.showScaleControl(false);
        mBaiduMap = mMapView.getMap();

        // The default zoom is applied before any position is known; the location fixes later move
        // only the centre.
        MapStatusUpdate update = MapStatusUpdateFactory.zoomTo(MAP_ZOOM_DEFAULT);
        mBaiduMap.setMapStatus(update);
        mBaiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                MapView.setMapCustomEnable(true);
            }
        });
        // Hides the MapView's second child, but only when it is an ImageView or ZoomControls; a
        // child of any other type is left as it is.
        View child = mMapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        // Needed so that setMyLocationData in the location listener draws the user's position.
        mBaiduMap.setMyLocationEnabled(true);
        mBaiduMap.setTrafficEnabled(false);
        mBaiduMap.setBuildingsEnabled(false);

        //地图状态改变的监听事件
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {
            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {
            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {
            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                //当前缩放级别与中心点
                mCurrentZoom = mapStatus.zoom;
                mapCenterLatLng = new LatLng(mapStatus.target.latitude, mapStatus.target.longitude);
                /*获取地图缩放级别, 不显示聚合数据*/
                if (mCurrentZoom <= mZoomThreshold) {
                    mBaiduMap.clear();
                    return;
                }

                // A cache older than 10 minutes, or a centre more than 5 km from the cached
                // centre, takes the network branch. Otherwise the cached stations are redrawn when
                // none of their markers are on the map.
                long currTime = System.currentTimeMillis();
                /*超过大于指定时间*/
                if (isOvertime(currTime) || isTooFar(mapStatus.target.latitude, mapStatus.target.longitude)) {
                    // Nothing is sent before the first fix. After that the condition is true when
                    // 30 s have passed or the centre is too far. Example: a 12-minute-old cache, a
                    // request 10 s ago and a centre 1 km from the cached one sends nothing.
                    if (!isFirst) {
                        /*上次请求不足30s且距离未超过阈值时放弃本次请求,等待下次*/
                        if (currTime - lastTime >= 30 * 1000 ||
                                (currTime - lastTime < 30 * 1000 && isTooFar(mapStatus.target.latitude, mapStatus.target.longitude))) {
                            lastTime = System.currentTimeMillis();
                            volleyZhandian();
                        }
                    }
                } else {
                    /*从缓存中读取数据*/
                    LatLngBounds.Builder builder = new LatLngBounds.Builder();
                    // The bounds cover every current station point. With no markers inside them,
                    // for example after mBaiduMap.clear, the stations are drawn again from the
                    // cache.
                    builder.include(list_LatLng);
                    if (mBaiduMap.getMarkersInBounds(builder.build()) == null || !(mBaiduMap.getMarkersInBounds(builder.build()).size() > 0)) {
                        loadDataFromCache();
                    }
                }
            }
        });
        // Station taps go to onMarkerClickListener, and the route search reports back to
        // onGetRoutePlanResultListener.
        mBaiduMap.setOnMarkerClickListener(onMarkerClickListener);
         /*路径规划监听*/
        mSearch = RoutePlanSearch.newInstance();
        mSearch.setOnGetRoutePlanResultListener(onGetRoutePlanResultListener);

        //地图点击可以删除路径规划
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            // A tap on empty map clears the drawn route and its info window and hides the station
            // panel linCity.
            @Override
            public void onMapClick(LatLng latLng) {
                try {
                    if (bikingRouteOverlay != null) {
                        bikingRouteOverlay.setData(null);
                        bikingRouteOverlay.removeFromMap();
                    }
                    if (null != infoWindowView) {
                        mMapView.removeView(infoWindowView);
                        // linCity is hidden only in the branch where an info window exists; with
                        // no window the panel keeps its current visibility.
                        linCity.setVisibility(View.GONE);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onMapPoiClick(MapPoi poi) {
            }
        });
    }


    /**
     * 从sp本地缓存中的json字符串中读取数据,无缓存时请求网络
     */
    private void loadDataFromCache() {
        // An empty string means nothing is cached, so a request is sent instead.
        String json = getSharedPreferences(ZHAN_DIAN_SP_NAME, Context.MODE_PRIVATE).getString(ZHAN_DIAN_JSON, "");

        if (!"".equals(json)) {
            handleZhanDianJsonData(json);
        } else {
            volleyZhandian();
        }
    }

    /**
     * With no saved time the default 0 makes the difference the whole current epoch time, so a
     * first run is always past the 10-minute limit.
     */
    private boolean isOvertime(long currTime) {
        long timeDifference = currTime - getSharedPreferences(ZHAN_DIAN_SP_NAME,
                Context.MODE_PRIVATE).getLong(ZHAN_DIAN_TIME, 0);

        return timeDifference > mTimeThreshold;
    }

    /**
     * Missing coordinates count as 0,0, so before any cache exists the centre is far unless it
     * lies within 5 km of 0,0. Tools.getShortDistance takes longitude before latitude for each
     * point, and its result is compared in metres against 5000.
     */
    private boolean isTooFar(double latitude, double longitude) {
        String latitudeLegacy = getSharedPreferences(ZHAN_DIAN_SP_NAME,
                Context.MODE_PRIVATE).getString(ZHAN_DIAN_LAT, "");

        String longitudeLegacy = getSharedPreferences(ZHAN_DIAN_SP_NAME,
                Context.MODE_PRIVATE).getString(ZHAN_DIAN_LONG, "");

        double latitudeLegacyDouble = "".equals(latitudeLegacy) ? 0 : Double.parseDouble(latitudeLegacy);
        double longitudeLegacyDouble = "".equals(longitudeLegacy) ? 0 : Double.parseDouble(longitudeLegacy);

        double distanceMetres = Tools.getShortDistance(longitude, latitude, longitudeLegacyDouble, latitudeLegacyDouble);

        return distanceMetres > mDistanceThreshold;
    }

    /**
     * Copies assets/customConfigdir/<name> into the app's files directory, replacing any old copy,
     * and returns that path. The whole asset is read in one go into a buffer of available() bytes.
     * A read or write failure is logged and the path is still returned; a failure while closing
     * returns null.
     */
    private String getCustomStyleFilePath(Context context, String customStyleFileName) {
        String DIR = "customConfigdir";
        InputStream inputStream = null;
        FileOutputStream outputStream = null;
        String filesDirPath = null;
        try {
            inputStream = context.getAssets()
                    .open(DIR + "/" + customStyleFileName);
            byte[] b = new byte[inputStream.available()];
            inputStream.read(b);
            filesDirPath = context.getFilesDir().getAbsolutePath();
            File file = new File(filesDirPath + "/" + customStyleFileName);
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            outputStream = new FileOutputStream(file);
            outputStream.write(b);
        } catch (IOException e) {
            Log.e("CustomMapDemo", "Copy custom style file failed", e);
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                Log.e("CustomMapDemo", "Close stream failed", e);
                return null;
            }
        }

        return filesDirPath + "/" + customStyleFileName;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes an open station panel, clearing the route and the info window. Only
        // when the panel is not visible does it go to the double-press exit.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                if (linCity.getVisibility() == View.VISIBLE) {
                    if (bikingRouteOverlay != null) {
                        bikingRouteOverlay.setData(null);
                        bikingRouteOverlay.removeFromMap();
                    }
                    if (null != infoWindowView) {
                        mMapView.removeView(infoWindowView);
                        linCity.setVisibility(View.GONE);
                    }
                    return true;
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 双按退出程序.
     */
    private void exit() {
        // The first press sets isExit and posts message 0 to mHandler with a 2000 ms delay, which
        // clears the flag again. A second press inside those 2 s shows the home screen and ends
        // the process with System.exit.
        if (!isExit) {
            isExit = true;
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            mHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
            System.exit(0);
        }
    }

    @SuppressWarnings("deprecation")
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            isExit = false;
        }
    };

    /*路径规划相关*/

    /**
     * 路径规划.
     */
    private RoutePlanSearch mSearch;

    /**
     * 路径规划终点.
     */
    private PlanNode targetNode;

    /**
     * Made on the first cycling result and reused after that. Its data is set to null whenever the
     * route is dismissed, and checkRoute tests for that before drawing.
     */
    private BikingRouteOverlay bikingRouteOverlay;

    /**
     * Bubble showing distance and duration. It is inflated once, then removed and added again at
     * targetNode each time a route is drawn.
     */
    private View infoWindowView;


    /**
     * 路线规划监听事件
     */
    private OnGetRoutePlanResultListener onGetRoutePlanResultListener = new OnGetRoutePlanResultListener() {

        @Override
        public void onGetWalkingRouteResult(WalkingRouteResult result) {
        }

        @Override
        public void onGetTransitRouteResult(TransitRouteResult result) {
        }

        @Override
        public void onGetMassTransitRouteResult(MassTransitRouteResult result) {
        }

        @Override
        public void onGetIndoorRouteResult(IndoorRouteResult result) {
        }

        @Override
        public void onGetDrivingRouteResult(DrivingRouteResult result) {
        }

        @Override
        public void onGetBikingRouteResult(BikingRouteResult result) {
            try {
                // The overlay is bound to mBaiduMap on first use; later results only swap its
                // data.
                if (bikingRouteOverlay == null) {
                    bikingRouteOverlay = new BikingRouteOverlay(mBaiduMap);
                }
                // Only the first route line is used, and an empty result keeps the earlier data.
                // Any exception while reading the result is caught below and reported with the
                // failure toast.
                if (result.getRouteLines().size() > 0) {
                    bikingRouteOverlay.setData(result.getRouteLines().get(0));
                    checkRoute(true);
                }

            } catch (Exception e) {
                e.printStackTrace();
                toast("路线规划失败");
            }
        }
    };

    /**
     * Draws the stored route and pins the info window at targetNode, so targetNode must be set
     * whenever the overlay has data. It runs after a search result and again after stations are
     * redrawn, because mBaiduMap.clear removes the route too. The redraw passes isExpand false so
     * the panel does not reopen.
     */
    private synchronized void checkRoute(boolean isExpand) {
        try {
            if (bikingRouteOverlay != null) {
                if (bikingRouteOverlay.getData() != null) {
                    bikingRouteOverlay.addToMap();
                    // Later calls remove the window first, since adding a view that already has a
                    // parent would throw.
                    if (infoWindowView == null) {
                        infoWindowView = getLayoutInflater().inflate(R.layout.layout_info_window, null);
                    } else {
                        mMapView.removeView(infoWindowView);
                    }
                    TextView tvInfo = (TextView) infoWindowView.findViewById(R.id.tv_info);

                    BikingRouteLine routeLine = bikingRouteOverlay.getData();
                    StringBuffer info = new StringBuffer();
                    // Under 1000 m the distance is shown in whole metres; from 1000 m it is shown
                    // in km with up to two decimals. For example 1530 m gives "1.53公里" and 2000 m
                    // gives "2公里".
                    if (routeLine.getDistance() < 1000) {
                        info.append(Integer.toString(routeLine.getDistance()));
                        info.append("米 ");
                    } else {
                        DecimalFormat df = new DecimalFormat("0.##");
                        info.append(df.format((double) routeLine.getDistance() / 1000));
                        info.append("公里 ");
                    }

                    // Tools.getDuration turns the route's duration into the text after the
                    // distance.
                    info.append(Tools.getDuration(routeLine.getDuration()));
                    tvInfo.setText(info.toString());
                    // mapMode pins the window to the target's coordinates instead of screen
                    // pixels, and yOffset -80 moves it up from that point.
                    MapViewLayoutParams params = new MapViewLayoutParams.Builder()
                            .layoutMode(MapViewLayoutParams.ELayoutMode.mapMode)
                            .position(targetNode.getLocation())
                            .width(ViewGroup.LayoutParams.WRAP_CONTENT).height(ViewGroup.LayoutParams.WRAP_CONTENT)
                            .yOffset(-80).build();

                    // Only a fresh search result opens the panel; a redraw leaves it as it was.
                    if (isExpand) {
                        linCity.setVisibility(View.VISIBLE);
                    }

                    mMapView.addView(infoWindowView, params);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    protected void onStart() {
        super.onStart();
    }


    /**
     * Returning from another screen reloads user info, which ends in refresh and the battery
     * queries, so changes made elsewhere show up.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        volleyUserInfo();
    }


    /* 百度定位改变 */
    private void LocChangeAction(BDLocation bean, boolean isFirst) {

        // The camera moves only while is_mBDLocationBean is false, and the flag is then set true.
        // Later fixes therefore leave the camera alone until btn_dingwei clears it. The only
        // caller passes isFirst as true.
        try {
            if (!is_mBDLocationBean) {
                currLatLng = new LatLng(bean.getLatitude(), bean.getLongitude());

                MapStatusUpdate u = MapStatusUpdateFactory
                        .newLatLng(currLatLng);
                if (isFirst) {
                    mBaiduMap.animateMapStatus(u);
                }
            }
            is_mBDLocationBean = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /*点击站点显示信息并规划路线*/
    BaiduMap.OnMarkerClickListener onMarkerClickListener = new BaiduMap.OnMarkerClickListener() {
        @Override
        public boolean onMarkerClick(final Marker marker) {
            // Marker titles are station zddm values, set in showLineMarker, and they are the keys
            // into cityMapZddm.
            LatLng ll = marker.getPosition();

            final CityBean backBean = cityMapZddm.get(marker.getTitle());
            // A marker with no matching station only shows a toast; nothing is filled in and no
            // route is planned.
            if (!Tools.isNotEmpty(backBean)) {
                toast("已为您规划路线...");
            } else {
                Log.i("城市信息", backBean.toString());
                // Fills the panel from the tapped station before any route is looked up.
                txtCity.setText(backBean.getZddz1());

                // A missing or empty count shows 0, as on the marker. Present counts must be
                // numeric strings.
                int full48 = Tools.isNotEmpty(backBean.getFull_count48()) ? Integer.parseInt(backBean.getFull_count48()) : 0;
                int full60 = Tools.isNotEmpty(backBean.getFull_count60()) ? Integer.parseInt(backBean.getFull_count60()) : 0;
                // The 60V counts fill the plain views and the 48V counts fill the views ending in
                // "a".
                tvFullBatteryNum.setText(String.valueOf(full60));
                tvFullBatteryNuma.setText(String.valueOf(full48));
                int unfull48 = Tools.isNotEmpty(backBean.getNot_full_count48()) ? Integer.parseInt(backBean.getNot_full_count48()) : 0;
                int unfull60 = Tools.isNotEmpty(backBean.getNot_full_count60()) ? Integer.parseInt(backBean.getNot_full_count60()) : 0;
                tvRechargeBatteryNum.setText(String.valueOf(unfull60));
                tvRechargeBatteryNuma.setText(String.valueOf(unfull48));

                // Rebound on every tap, so the details button always opens the station tapped
                // last.
                btnXiangqing.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(MainActivity.this, PotDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable(Constants.POT_DETAIL, backBean);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });

                // A route is planned only when the tapped position is one of the current station
                // points. Any other marker returns true here with no search.
                boolean is = false;
                for (int i = 0; i < list_LatLng.size(); i++) {
                    if (ll.equals(list_LatLng.get(i))) {
                        is = true;
                    }
                }
                if (!is) {
                    return true;
                }
                try {
                    // The route starts at the location last given to setMyLocationData. Any
                    // exception while building or starting the search, for example with no
                    // location data yet, shows the network toast.
                    MyLocationData loc = mBaiduMap.getLocationData();
                    PlanNode node = PlanNode.withLocation(new LatLng(loc.latitude, loc.longitude));
                    PlanNode node1 = PlanNode.withLocation(ll);
                    // Stored before the search so checkRoute can place the info window when the
                    // result comes back.
                    targetNode = node1;
                    mSearch.bikingSearch(
                            (new BikingRoutePlanOption()).from(node).to(node1)
                                    .ridingType(1));
                } catch (Exception e) {
                    e.printStackTrace();
                    toast("网络不流畅..请稍后再试");
                }
            }
            return false;
        }
    };


    /*
     * 查询站点
     */
    public void volleyZhandian() {
        // Posts the map centre and, when present, the user id, as one inputParameter JSON built by
        // Gson. It reads mapCenterLatLng, which is first set when a map move finishes; both
        // callers in the map listener run after that.
        final Gson mGson = new Gson();
        String url = Constants.QUERY_ZHANDIAN;
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                // The raw response is cached before any parsing, together with the centre as it is
                // when the response arrives. This resets both the 10-minute and the 5 km tests.
                cacheData(response);
                dismisProgressDialog();
                Log.i("获取站点信息", response);


                // Stations are drawn only above the zoom threshold, but the response is cached
                // either way.
                if (mCurrentZoom > mZoomThreshold) {
                    handleZhanDianJsonData(response);
                }


            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // On a failure the cached stations are drawn, if there are any. Nothing is sent
                // again, so an unreachable server is not asked over and over.
                if (!"".equals(getSharedPreferences(ZHAN_DIAN_SP_NAME, Context.MODE_PRIVATE).getString(ZHAN_DIAN_JSON, ""))) {
                    loadDataFromCache();
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                DynamicQueryZdParam param = new DynamicQueryZdParam();
                // Cast to float, so coordinates go out at float precision; 31.2304567891 is sent
                // as "31.230457".
                param.setLat("" + (float) mapCenterLatLng.latitude);
                param.setLon("" + (float) mapCenterLatLng.longitude);
                if (Tools.isNotEmpty(BcUtils.getUid())) {
                    param.setUser_id(BcUtils.getUid());
                }
                Log.i("获取站点信息传值", mGson.toJson(param));
                params.put("inputParameter", mGson.toJson(param));
                return params;
            }
        };
        SingleVolleyRequestQueue.getInstance(this).addToRequestQueue(stringRequest);
    }


    /**
     * Saves the JSON, the current time and the map centre in one apply. isOvertime and isTooFar
     * compare against these values.
     */
    private void cacheData(String json) {
        getSharedPreferences(ZHAN_DIAN_SP_NAME, Context.MODE_PRIVATE)
                .edit().putString(ZHAN_DIAN_JSON, json).putLong(ZHAN_DIAN_TIME, System.currentTimeMillis())
                .putString(ZHAN_DIAN_LAT, String.valueOf(mapCenterLatLng.latitude))
                .putString(ZHAN_DIAN_LONG, String.valueOf(mapCenterLatLng.longitude))
                .apply();
    }

    /**
     * Parses code, message and data.list; a code other than "1" shows the message. An empty list
     * keeps the old stations and markers. A non-empty list replaces all three collections, clears
     * the map, draws any route again and adds the markers.
     */
    private void handleZhanDianJsonData(String response) {

        Gson gson = new Gson();

        try {
            JSONObject jsonObject1 = new JSONObject(response);
            String code = jsonObject1.getString("code");
            String message = jsonObject1.getString("message");
            if (code.equals("1")) {
                JSONObject data = jsonObject1.getJSONObject("data");
                String jsonaa = data.getString("list");
                JSONArray Ja = new JSONArray(jsonaa);
                if (Ja.length() > 0) {
                    // All three collections are cleared together so list_LatLng and listCity start
                    // in step.
                    list_LatLng.clear();
                    cityMapZddm.clear();
                    listCity.clear();
                    for (int i = 0; i < Ja.length(); i++) {

                        // Gson maps each list element onto CityBean field by field.
                        CityBean cityBean = gson.fromJson(String.valueOf(Ja.getJSONObject(i)), CityBean.class);
                        Log.i("城市位置信息", cityBean.toString());

                        /*添加位置*/
                        LatLng point = null;
                        try {
                            // A station joins listCity and cityMapZddm only together with its
                            // point, so listCity and list_LatLng stay paired index by index. A
                            // coordinate that fails to parse skips the station.
                            point = new LatLng(Double.parseDouble(cityBean.getZdwd()),
                                    Double.parseDouble(cityBean.getZdjd()));
                            list_LatLng.add(point);
                            listCity.add(cityBean);
                            cityMapZddm.put(cityBean.getZddm(), cityBean);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            toast("数据解析失败");
                        }
                    }

                    // clear removes every overlay, the route included, so checkRoute puts the
                    // route back before the markers are added.
                    mBaiduMap.clear();
                    checkRoute(false);

                    startMapAction(false);
                }
            } else {
                Tools.toast(message);
            }
        } catch (Exception e) {
            // Any failure, JSON or otherwise, is only logged, and the map keeps whatever was drawn
            // before.
            e.printStackTrace();
        }
    }


    /*
     * 添加站点标记
     */
    @SuppressLint("InflateParams")
    private void showLineMarker() {
        // One marker view is inflated and reused. Each station updates its icon and label, and
        // fromView copies the view into a bitmap at that moment, so later changes do not touch
        // earlier markers.
        Log.i("sizeList", list_LatLng.size() + "");
        Log.i("sizeList", listCity.size() + "");


        List<OverlayOptions> options = new ArrayList<OverlayOptions>();
        View view = LayoutInflater.from(this).inflate(R.layout.layout_map_maker, null);
        ImageView im_batter = (ImageView) view.findViewById(R.id.iv_battery);
        LinearLayout ll_all = (LinearLayout) view.findViewById(R.id.linbuju);
        TextView txt_R = (TextView) view.findViewById(R.id.tv_right);
        // Loops over list_LatLng and reads listCity at the same index, relying on the pairing kept
        // by handleZhanDianJsonData.
        for (int i = 0; i < list_LatLng.size(); i++) {
            CityBean cityBean = listCity.get(i);
            if (cityBean != null) {
                // A registStatus below 1 skips the station: no marker is drawn, though it stays in
                // the lists and can still be matched. A null status is drawn.
                if (cityBean.getRegistStatus() != null) {
                    int status = Integer.parseInt(cityBean.getRegistStatus());
                    if (status < 1) {
                        im_batter.setVisibility(View.GONE);
                        txt_R.setVisibility(View.GONE);
                        continue;
                    } else {
                        im_batter.setVisibility(View.VISIBLE);
                        txt_R.setVisibility(View.VISIBLE);
                    }
                }

                String zddz = (cityBean.getZddz() + "").trim();
                String kssj = (cityBean.getKssj() + "").trim();
                String jssj = (cityBean.getJssj() + "").trim();

                int full48 = 0;
                int full60 = 0;
                // Missing counts stay 0. The marker label shows the sum of both voltages, for
                // example 3 + 5 shows "8".
                if (Tools.isNotEmpty(cityBean.getFull_count48())) {
                    full48 = Integer.parseInt(cityBean.getFull_count48());
                }
                if (Tools.isNotEmpty(cityBean.getFull_count60())) {
                    full60 = Integer.parseInt(cityBean.getFull_count60());
                }

                String zddm = cityBean.getZddm();
                int fulltotal = full48 + full60;
                // zd_type must be numeric. A value of 0 or 1 picks one of the two service-point
                // icons; any other value leaves the image the reused view already had.
                Integer zdType = Integer.valueOf(cityBean.getZd_type());
                if (zdType != null) {
                    if (zdType == 0) {
                        im_batter.setImageResource(R.mipmap.main_service_point2);
                    } else if (zdType == 1) {
                        im_batter.setImageResource(R.mipmap.main_service_point1);
                    }
                }
                txt_R.setText(fulltotal + "");
                BitmapDescriptor markerIcon = BitmapDescriptorFactory.fromView(view);
                // The title carries zddm, the key the click listener uses to find the station.
                option = new MarkerOptions().icon(markerIcon)
                        .position(list_LatLng.get(i)).perspective(true)
                        .title(cityBean.getZddm()).flat(true)
                        .zIndex(999);
                options.add(option);
            }
        }
        // All markers are added in one call, and the returned overlays are kept in mMarkers.
        mMarkers = mBaiduMap.addOverlays(options);
    }

    /**
     * Draws the markers, then works out the stations' bounding box and its diagonal into distance;
     * the camera itself is not moved here.
     */
    private void startMapAction(boolean isAll) {
        /*站点标记*/
        showLineMarker();

        /*获取包含站点的最大矩形*/
        getMax();

        /*获取最大矩形的距离*/
        calculateDistance();
    }

    private void calculateDistance() {
        // GeoHasher.GetDistance takes the max corner, then the min corner. getLevel treats the
        // result as kilometres and multiplies it by 1000.
        distance = GeoHasher.GetDistance(maxLatitude, maxLongitude, minLatitude, minLongitude);
    }

    private void getMax() {
        // Rebuilds the coordinate lists and takes their extremes. With no stations the lists stay
        // empty and the old bounds remain; any exception is only logged.
        try {
            latitudeList.clear();
            longitudeList.clear();
            if (list_LatLng.size() > 0) {


                for (int i = 0; i < list_LatLng.size(); i++) {

                    double latitude = list_LatLng.get(i).latitude;
                    double longitude = list_LatLng.get(i).longitude;

                    latitudeList.add(latitude);
                    longitudeList.add(longitude);
                }


                maxLatitude = Collections.max(latitudeList);
                minLatitude = Collections.min(latitudeList);

                maxLongitude = Collections.max(longitudeList);
                minLongitude = Collections.min(longitudeList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks the first step larger than distance*1000 and maps its index i to zoom 24 - i, minus
     * one more when that is above 12. Example: distance 3 gives 3000, and the first larger step is
     * 5000 at index 8, so level 16, lowered to 15. When all stations share one point the default
     * zoom is used; when no step is larger, the zoom is left as it is.
     */
    private void getLevel() {
        double[] scaleDistances = new double[]{10, 20, 50, 100, 200, 500, 1000, 2000, 5000, 1000, 2000,
                25000, 50000, 100000, 200000, 500000,
                1000000, 2000000};
        Log.i("info", "maxLatitude==" + maxLatitude + ";minLatitude==" + minLatitude
                + ";maxLongitude==" + maxLongitude + ";minLongitude==" + minLongitude);
        Log.i("info", "distance==" + distance);
        if (maxLatitude == minLatitude && maxLongitude == minLongitude) {
            mBaiduMap.setMapStatus(MapStatusUpdateFactory
                    .newMapStatus(new MapStatus.Builder().zoom(MAP_ZOOM_DEFAULT).build()));
        } else {
            for (int i = 0; i < scaleDistances.length; i++) {
                if ((scaleDistances[i] - distance * 1000 > 0)) {
                    level = 18 - i + 6;
                    if (level > 12) {
                        level--;
                    }
                    mBaiduMap.setMapStatus(MapStatusUpdateFactory
                            .newMapStatus(new MapStatus.Builder().zoom(level).build()));
                    break;
                }
            }
        }
    }


    /**
     * Takes the middle of the bounding box, e.g. latitudes 30 and 31 give 30.5, and animates there
     * over 500 ms only when isAll is true.
     */
    private void setCenter(boolean isAll) {
        center = new LatLng((maxLatitude + minLatitude) / 2, (maxLongitude + minLongitude) / 2);
        Log.i("info", "center==" + center);
        /*用于设置中心点*/
        MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(center);
        if (isAll) {
            mBaiduMap.animateMapStatus(u, 500);
        }
    }

    /*客服电话查询*/
    public void volleQuery_Kefu() {
        // Sends an empty BljlFormBean as inputParameter and stores data.kfdh in kefuPhone when the
        // code is "1". A failed request leaves the number unchanged.
        final Gson mGson = new Gson();
        String url = Constants.QUERY_KEFU;
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                dismisProgressDialog();
                Log.i("查询客服电话", response);
                try {
                    JSONObject jsonObject1 = new JSONObject(response);
                    String code = jsonObject1.getString("code");
                    String message = jsonObject1.getString("message");
                    if (code.equals("1")) {
                        JSONObject data = jsonObject1.getJSONObject("data");
                        kefuPhone = data.getString("kfdh");

                    } else {
                        Tools.toast(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();

                BljlFormBean bean = new BljlFormBean();
                params.put("inputParameter", mGson.toJson(bean));
                return params;
            }
        };
        SingleVolleyRequestQueue.getInstance(this).addToRequestQueue(stringRequest);
    }

    /*电池电量查询*/
    public void volleQuery_BatteryDian() {
        // Fetches the bound battery's charge and chooses between the normal, stale and offline
        // displays. inputParameter comes from Tools.getBatteryJson.
        final String url = Constants.QUERY_BATTERY_DIAN;
        final StringRequest stringRequest = new StringRequest(Request.Method.POST,
                url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                dismisProgressDialog();
                Log.i("查询电池电量", response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String code = jsonObject.getString("code");
                    String message = jsonObject.getString("message");
                    if (!code.equals("1")) {
                        Tools.toast(message);
                        return;
                    }
                    JSONObject data = jsonObject.getJSONObject("data");
                    if (data == null) {
                        return;
                    }

                    // Spaces are stripped first, and the value must look like a signed decimal.
                    // Anything else, such as an empty string or "N/A", sets dlsoc to -1 and leads
                    // to offlineSetting. Example: " 56.5 " becomes 56.5.
                    String soc = data.getString("soc");

                    if (!TextUtils.isEmpty(soc)) {
                        soc = soc.replaceAll(" ", "");
                    }

                    if (TextUtils.isEmpty(soc) || !soc.matches("^[+-]?[0-9.]+$")) {
                        dlsoc = -1;
                    } else {
                        dlsoc = Double.parseDouble(soc);
                    }

                    String registStatus = data.getString("registStatus");

                    txtBatteryTitle.setVisibility(View.VISIBLE);
                    imgLixian.setVisibility(View.GONE);

                    // A reading of 0 or more counts as online. minutes is the time since the
                    // stored reading last changed; with no stored time it is the whole epoch in
                    // minutes.
                    if (dlsoc >= 0) {
                        float power = mSp.getFloat("power", 0);
                        long time = mSp.getLong("time", 0);
                        long currTime = System.currentTimeMillis();
                        int minutes = (int) ((currTime - time) / msForMinute);

                        // minute1 and minute2 are the minutes past UTC midnight of each timestamp,
                        // and day1 and day2 are whole days since the epoch.
                        long minute1 = (time % msForDay) / msForMinute;
                        long minute2 = (currTime % msForDay) / msForMinute;

                        long day1 = ((time - minute1 * msForMinute)) / msForDay;
                        long day2 = ((currTime - minute2 * msForMinute)) / msForDay;

                        // 相差
                        int days = (int) Math.floor((minutes / 60 / 24));
                        int hours = (int) Math.floor((minutes - days * 24 * 60) / 60);
                        int min = minutes % 60;

                        String dayString = "";
                        String hourString = "";
                        String minuteString = "";

                        if (days != 0) {
                            dayString = days + "天";
                        }

                        if (hours != 0) {
                            hourString = hours + "小时";
                        }

                        if (min != 0) {
                            minuteString = min + "分";
                        }

                        // The tip fields are filled before the branch, so btn_off has current
                        // values whichever display is chosen.
                        lastPowerTips = power;
                        currentPowerTips = dlsoc;
                        dayStringTips = dayString;
                        hourStringTips = hourString;
                        minuteStringTips = minuteString;

                        // The stored timestamp changes only when the reading changes. If the same
                        // value has been seen for 30 minutes or more, it is shown as stale, greyed
                        // out, with its age.
                        // The reading is compared at the float precision it is stored with.
                        if ((float) dlsoc != power) {
                            normalBatteryDisplay();
                        } else {
                            if (minutes >= 30) {
                                offTipsTextView.setText("电量超过" + dayString + hourString + minuteString + "未更新");
                                btnOffLayout.setVisibility(View.VISIBLE);
                                offBatteryDisplay();
                            } else {
                                normalBatteryDisplay();
                            }
                        }
                        // Stores the reading at float precision and the bound battery id under
                        // both "online" and "battery_id". "time" is written again only when the
                        // value changes, which is what makes minutes measure how long the value
                        // has stayed the same.
                        mEditor.putString("online", BcUtils.getBattery());
                        mEditor.putString("battery_id", BcUtils.getBattery());
                        mEditor.putFloat("power", (float) dlsoc);
                        if (power != (float) dlsoc) {
                            mEditor.putLong("time", System.currentTimeMillis());
                        }
                        mEditor.apply();
                    } else {
                        offlineSetting();
                    }

                    // The title shows the integer part of the reading, so 56.9 shows "56%", and
                    // shows an empty string when the reading is unusable.
                    if (dlsoc != -1) {
                        txtBatteryTitle.setText(((int) dlsoc) + "%");
                    } else {
                        txtBatteryTitle.setText("");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();

                params.put("inputParameter", Tools.getBatteryJson());
                return params;
            }
        };
        SingleVolleyRequestQueue.getInstance(this).addToRequestQueue(stringRequest);
    }


    /**
     * Picks the icon in steps of ten: above 90, above 80 and so on. Readings above 20 are green,
     * above 10 up to 20 use the warning colour, and 10 or below are red. At 30 or below it also
     * vibrates and plays a sound after a 2-second timer. Example: 25 gives battery_30 in green
     * with alerts; 30.5 gives battery_40 with none.
     */
    private void normalBatteryDisplay() {
        btnOffLayout.setVisibility(View.GONE);
        if (dlsoc > 90) {
            txtBatteryTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.battery_100), null);
            txtBatteryTitle.setTextColor(getResources().getColor(R.color.battery_green));
        } else if (dlsoc > 80 && dlsoc <= 90) {
            txtBatteryTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.battery_90), null);
            txtBatteryTitle.setTextColor(getResources().getColor(R.color.battery_green));
        } else if (dlsoc > 70 && dlsoc <= 80) {
            txtBatteryTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.battery_80), null);
            txtBatteryTitle.setTextColor(getResources().getColor(R.color.battery_green));
        } else if (dlsoc > 60 && dlsoc <= 70) {
            txtBatteryTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.battery_70), null);
            txtBatteryTitle.setTextColor(getResources().getColor(R.color.battery_green));
        } else if (dlsoc > 50 && dlsoc <= 60) {
            txtBatteryTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.battery_60), null);
            txtBatteryTitle.setTextColor(getResources().getColor(R.color.battery_green));
        } else if (dlsoc > 40 && dlsoc <= 50) {
            txtBatteryTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.battery_50), null);
            txtBatteryTitle.setTextColor(getResources().getColor(R.color.battery_green));
        } else if (dlsoc > 30 && dlsoc <= 40) {
            txtBatteryTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.battery_40), null);
            txtBatteryTitle.setTextColor(getResources().getColor(R.color.battery_green));
        } else if (dlsoc > 20 && dlsoc <= 30) {
            txtBatteryTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.battery_30), null);
            txtBatteryTitle.setTextColor(getResources().getColor(R.color.battery_green));
            zhendong();
            CountDownTimer cnt = new CountDownTimer(2000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    Tools.showSound(R.raw.done, MainActivity.this);
                }
            };
            cnt.start();
        } else if (dlsoc > 10 && dlsoc <= 20) {
            txtBatteryTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.battery_20), null);
            txtBatteryTitle.setTextColor(getResources().getColor(R.color.battery_danger));
            zhendong();
            CountDownTimer cnt = new CountDownTimer(2000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    Tools.showSound(R.raw.done, MainActivity.this);
                }
            };
            cnt.start();
        } else if (dlsoc <= 10 && dlsoc > 0) {
            txtBatteryTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.battery_10), null);
            txtBatteryTitle.setTextColor(getResources().getColor(R.color.battery_red));
            zhendong();
            CountDownTimer cnt = new CountDownTimer(2000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    Tools.showSound(R.raw.done, MainActivity.this);
                }
            };
            cnt.start();
        } else if (dlsoc == 0) {
            txtBatteryTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.battery_0), null);
            txtBatteryTitle.setTextColor(getResources().getColor(R.color.battery_red));
            zhendong();
            CountDownTimer cnt = new CountDownTimer(2000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    Tools.showSound(R.raw.done, MainActivity.this);
                }
            };
            cnt.start();
        }
    }

    /**
     * Greys the title and shows the off icon. A value of 30 or less still vibrates and plays the
     * sound, since dlsoc then holds the stored reading.
     */
    private void offBatteryDisplay() {
        txtBatteryTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.off_n), null);
        txtBatteryTitle.setTextColor(getResources().getColor(R.color.grey));
        if (dlsoc <= 30) {
            zhendong();
            CountDownTimer cnt = new CountDownTimer(2000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    Tools.showSound(R.raw.done, MainActivity.this);
                }
            };
            cnt.start();
        }
    }


    /**
     * Linear estimate: subtracts (day + minute1) times dayRatio and minute2 times nightRatio from
     * power.
     */
    private float computePower(float power, long minute1, long minute2, long day) {
        return power - (day + minute1) * dayRatio - minute2 * nightRatio;
    }

    /**
     * Whole number of ratio steps in power, truncated toward zero.
     */
    private int computeM(double power, float ratio) {
        return (int) (power / ratio);
    }

    /**
     * Hides the no-bind tip after 5 s. Any earlier timer is cancelled first, so only one is ever
     * pending.
     */
    private CountDownTimer timer;

    private void offlineSetting() {
        // Runs when no usable reading came back. A stored battery_id, defaulting to "2", that
        // matches the bound battery shows the stored reading as stale with its age. Otherwise
        // dlsoc becomes -1, and either the time since the bind time or a 5-second tip is shown.
        String battery = mSp.getString("battery_id", "2");
        float power = mSp.getFloat("power", 0);
        long time = mSp.getLong("time", 0);
        long currTime = System.currentTimeMillis();
        int minutes = (int) ((currTime - time) / msForMinute);

        long minute1 = (time % msForDay) / msForMinute;
        long minute2 = (currTime % msForDay) / msForMinute;

        long day1 = ((time - minute1 * msForMinute)) / msForDay;
        long day2 = ((currTime - minute2 * msForMinute)) / msForDay;

        // 相差
        int days = (int) Math.floor((minutes / 60 / 24));
        int hours = (int) Math.floor((minutes - days * 24 * 60) / 60);
        int min = minutes % 60;

        final String dayString;
        final String hourString;
        String minuteString = "";

        if (days != 0) {
            dayString = days + "天";
        } else {
            dayString = "";
        }

        if (hours != 0) {
            hourString = hours + "小时";
        } else {
            hourString = "";
        }

        if (min != 0) {
            minuteString = min + "分";
        }

        // currentPowerTips is copied before dlsoc is overwritten, so it holds -1 and btn_off uses
        // its stored-reading branch. dlsoc then takes the stored value so offBatteryDisplay warns
        // by the last known charge.
        if (battery.equals(BcUtils.getBattery())) {
            lastPowerTips = power;
            currentPowerTips = dlsoc;
            dayStringTips = dayString;
            hourStringTips = hourString;
            minuteStringTips = minuteString;
            dlsoc = power;
            offTipsTextView.setText("电量超过" + dayString + hourString + minuteString + "未更新");
            btnOffLayout.setVisibility(View.VISIBLE);
            offBatteryDisplay();
        } else {
            dlsoc = -1;
            txtBatteryTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.off_n), null);

            // bindTime comes from the swap list. Setting lastPowerTips to -1, with
            // currentPowerTips also -1, makes btn_off show the time in use instead of a charge.
            if (bindTime != 0) {
                minutes = (int) ((currTime - bindTime) / msForMinute);

                minute1 = (bindTime % msForDay) / msForMinute;
                minute2 = (currTime % msForDay) / msForMinute;

                day1 = ((bindTime - minute1 * msForMinute)) / msForDay;
                day2 = ((currTime - minute2 * msForMinute)) / msForDay;

                // 相差
                days = (int) Math.floor((minutes / 60 / 24));
                hours = (int) Math.floor((minutes - days * 24 * 60) / 60);
                min = minutes % 60;

                String dayString1 = "";
                String hourString1 = "";
                String minuteString1 = "";

                if (days != 0) {
                    dayString1 = days + "天";
                }

                if (hours != 0) {
                    hourString1 = hours + "小时";
                }

                if (min != 0) {
                    minuteString1 = min + "分";
                }
                lastPowerTips = -1;
                currentPowerTips = dlsoc;
                dayStringTips = dayString1;
                hourStringTips = hourString1;
                minuteStringTips = minuteString1;
                offTipsTextView.setText("电量超过" + dayString1 + hourString1 + minuteString1 + "未更新");

                btnOffLayout.setVisibility(View.VISIBLE);
            } else {
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                // With no bind time the stale tip is hidden and the offline tip shows for 5
                // seconds.
                btnOffLayout.setVisibility(View.GONE);
                offlineTipsLayout.setVisibility(View.VISIBLE);
                timer = new CountDownTimer(5000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {
                        offlineTipsLayout.setVisibility(View.GONE);
                    }
                };
                timer.start();
            }
        }
    }


    /*电池换电查询*/
    public void volleQuery_BatteryList() {
        // Looks for the bound battery in the swap records. The first match sets bindTime from jqsj
        // and bindBattery, then stops. Each record that does not match resets both, so with no
        // match they end as 0 and empty, the same as a failed or non-"1" response.
        Gson mGson = new Gson();
        final String url = Constants.QUERY_BATTERY_LIST;
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Log.i("电池列表", response + "空");
                try {
                    JSONObject jsonObject1 = new JSONObject(response);
                    String code = jsonObject1.getString("code");
                    String message = jsonObject1.getString("message");
                    if (code.equals("1")) {
                        JSONObject data = jsonObject1.getJSONObject("data");
                        String list = data.getString("list");
                        Log.i("查询换电记录", list);
                        JSONArray Ja = new JSONArray(list);
                        if (Ja.length() >= 1) {
                            for (int i = 0; i < Ja.length(); i++) {
                                String items = Ja.getString(i);
                                BatteryListBean bean = mGson.fromJson(items, BatteryListBean.class);
                                if (bean.getDcdm().equals(BcUtils.getBattery())) {
                                    bindTime = Tools.stringToLongTime(bean.getJqsj());
                                    bindBattery = bean.getDcdm();
                                    break;
                                } else {
                                    bindTime = 0;
                                    bindBattery = "";
                                }
                            }
                        } else {
                            bindTime = 0;
                            bindBattery = "";
                        }
                    } else {
                        bindTime = 0;
                        bindBattery = "";
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.i("电池列表", "错误");
                    bindTime = 0;
                    bindBattery = "";

                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Log.i("电池列表", "失败" + error);
                bindTime = 0;
                bindBattery = "";
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // The user JSON from Tools.getUser is the whole request.
                params.put("inputParameter", Tools.getUser());
                return params;
            }
        };
        SingleVolleyRequestQueue.getInstance(this).addToRequestQueue(stringRequest);
    }


    private void zhendong() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // Waits 1000 ms, vibrates 1000 ms, pauses 2000 ms, then vibrates 50 ms; a repeat index of
        // -1 plays the pattern once.
        long[] pattern = {1000, 1000, 2000, 50};
        vibrator.vibrate(pattern, -1);
    }

    /**
     * 首次绑定时选择电池型号.
     */
    private void shouDyDialog() {


        // Shown when no battery is bound. Confirm opens the scanner only after an item was picked,
        // and selectDy then decides the dytype that volleErweima sends. setCancelable(false) keeps
        // back presses and outside taps from closing it.
        final String[] items = {"48V电池", "60V电池"};
        selectDy = -1;
        AlertDialog.Builder listDialog = new AlertDialog.Builder(this);
        listDialog.setTitle("请选择首放电池类型");
        listDialog.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                selectDy = which;
            }
        });
        listDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (selectDy < 0) {
                    return;
                }
                mDyDialog.dismiss();
                tzErweima();
            }
        });
        listDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                mDyDialog.dismiss();
            }
        });
        listDialog.setCancelable(false);

        mDyDialog = listDialog.create();
        // The window is centred by changing its attributes after create and before show.
        WindowManager.LayoutParams lp = mDyDialog.getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;

        mDyDialog.getWindow().setBackgroundDrawableResource(R.color.white);
        mDyDialog.getWindow().setAttributes(lp);
        selectDy = -1;
        mDyDialog.show();


    }


    /*电池绑定方式选择*/

    int yourChoice;

    /**
     * Offered to contact types 4 and 5. Choice 0 opens the scanner and any other opens manual
     * entry. yourChoice is reset to 0, matching the preselected first item, so confirming without
     * a tap still scans.
     */
    private void showSingleChoiceDialog() {
        String[] items = {"扫描电池码", "手动输入电池码"};
        yourChoice = 0;
        AlertDialog.Builder singleChoiceDialog =
                new AlertDialog.Builder(this);
        singleChoiceDialog.setTitle("请选择绑定电池方式");
        // 第二个参数是默认选项，此处设置为0
        singleChoiceDialog.setSingleChoiceItems(items, 0,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        yourChoice = which;
                    }
                });
        singleChoiceDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        if (yourChoice == 0) {
                            tzErweima();
                        } else {
                            startAction(DC_edit_erweimaActivity.class);
                        }
                    }
                });
        singleChoiceDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                dialog.dismiss();
            }
        });
        singleChoiceDialog.show();
    }

    /*扫码激活*/
    public void volleErweima(String finalNeirong) {
        // Contact types 4 and 5 use the ERWEIMA_YOUZHENG address, and their codes must contain a
        // letter and a digit; the last 28 characters are kept. Example: a 30-character code loses
        // its first two characters, while one shorter than 28 fails substring and shows the length
        // toast.
        String url = null;
        String contactType = BcUtils.getUserInfo().getContact_type();
        if (contactType.equals("5") || contactType.equals("4")) {
            url = Constants.ERWEIMA_YOUZHENG;
        } else {
            url = Constants.ERWEIMA;
        }
        if (contactType.equals("5") || contactType.equals("4")) {


            Log.i("扫描到的二维码", finalNeirong + "---");
            Pattern patternLetter = Pattern.compile("[a-zA-Z]");
            Pattern patternNumber = Pattern.compile("[0-9]");
            Matcher mLetter = patternLetter.matcher(finalNeirong);
            Matcher mNumber = patternNumber.matcher(finalNeirong);
            if (!mLetter.find()) {
                toast("电池码错误,请重试");
                return;
            } else if (!mNumber.find()) {
                toast("扫描电池码错误");
                return;
            } else {
                try {
                    /*取最后28位*/
                    finalNeirong = finalNeirong.substring(finalNeirong.length() - 28).trim();
                } catch (Exception ee) {
                    ee.printStackTrace();
                    toast("电池码位数错误,请重试");
                    return;
                }
            }
        }

        // Copied into a final local so the anonymous request can read the trimmed code.
        final String finalNeirong1 = finalNeirong;
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                dismisProgressDialog();
                Log.i("扫码返回", response);
                try {
                    JSONObject json = new JSONObject(response);
                    String code = json.getString("code");
                    String message = json.getString("message");
                    // Code "1" with either of these two messages means a battery scan is wanted
                    // next: the 29-second window opens, the scanner reopens and isDC makes that
                    // scan send hdcbj 2. Any other success closes the window and reloads user
                    // info. The message is shown whenever the response parses.
                    if (code.equals("1")) {
                        if (message.equals("扫机柜成功请扫电池") || message.equals("登录成功")) {
                            timeOpen();
                            tzErweima();
                            isDC = true;
                        } else {
                            closeTime();
                            isDC = false;
                            volleyUserInfo();
                        }
                    }
                    Tools.toast(message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // getParams runs when Volley builds the request body, so isDC and selectDy are
                // read at send time, not when the request was queued.
                if (isDC) {
                    hcbj = 2;
                } else {
                    hcbj = 0;
                }
                if (selectDy == 0) {
                    BatteryType = 48;
                } else if (selectDy == 1) {
                    BatteryType = 60;
                }
                // 扫描内容转义后写入,避免破坏JSON结构
                String PostJSON = "{" + "\"dytype\":\"" + BatteryType + "\"," + "\"hdcbj\":\""
                        + hcbj + "\"," + "\"user_id\":\"" + BcUtils.getUid() + "\","
                        + "\"zlbj\":" + JSONObject.quote(finalNeirong1) + "}";

                // dytype, hdcbj and user_id are written as quoted strings, while zlbj goes through
                // JSONObject.quote.
                Log.i("扫码传值", PostJSON);
                params.put("inputParameter", PostJSON);
                return params;
            }
        };
        SingleVolleyRequestQueue.getInstance(this).addToRequestQueue(stringRequest);
    }


    /**
     * A running window is cancelled and its onFinish run by hand, which clears isDC and hcbj,
     * before a new 29-second window starts. When that window ends, onFinish clears both again.
     */
    private void timeOpen() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer.onFinish();
            countDownTimer = null;
        }
        countDownTimer = new CountDownTimer(29 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                isDC = false;
                hcbj = 0;
            }
        };
        countDownTimer.start();
    }

    /**
     * Ends an open window at once; with no timer running nothing changes.
     */
    private void closeTime() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer.onFinish();
            countDownTimer = null;
            isDC = false;
            hcbj = 0;
        }
    }

    /*获取当前位置,并移动到当前位置*/
    private void getLocation() {
        // Picks the best enabled provider for fine accuracy and moves the map to its last known
        // fix. This gives a quick first view before the location client reports.
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        criteria.setAltitudeRequired(false);
        criteria.setBearingRequired(false);
        criteria.setSpeedRequired(true);
        criteria.setCostAllowed(true);
        criteria.setPowerRequirement(Criteria.POWER_LOW);
        String bestProvider = locationManager.getBestProvider(criteria, true);
        // Without either location permission, or with no location provider on, the map is not
        // moved here. The location client fix still moves it later.
        if (bestProvider == null || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        Location location = locationManager.getLastKnownLocation(bestProvider);
        updateLocation(location);

    }


    private void updateLocation(Location location) {
        // A null fix, possible when the provider has no cached position, leaves the map where it
        // is.
        if (location != null) {
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            LatLng latLng = new LatLng(latitude, longitude);
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(latLng).zoom(MAP_ZOOM_DEFAULT);
            MapStatusUpdate mapUpdate = MapStatusUpdateFactory.newMapStatus(builder.build());
            mBaiduMap.animateMapStatus(mapUpdate);

        }
    }


    /**
     * Looks up the picked city's coordinates. An scbj of "0" moves the camera there at the default
     * zoom, sets changeCity and puts the name in the title; any other value shows the not-open
     * toast.
     */
    public void volleQuery_City(String cityId, final String cityname) {
        String url = Constants.QUERY_CITY_CODE;
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                dismisProgressDialog();
                Log.i("查询城市", response);
                try {
                    JSONObject jsonObject1 = new JSONObject(response);
                    String code = jsonObject1.getString("code");
                    String message = jsonObject1.getString("message");
                    if (code.equals("1")) {
                        JSONObject data = jsonObject1.getJSONObject("data");
                        double lat = data.getDouble("cswd");
                        double lon = data.getDouble("csjd");
                        String scbj = data.getString("scbj");
                        if (scbj.equals("0")) {
                            LatLng latLng = new LatLng(lat, lon);
                            MapStatus.Builder builder = new MapStatus.Builder();
                            builder.target(latLng).zoom(MAP_ZOOM_DEFAULT);
                            MapStatusUpdate mapUpdate = MapStatusUpdateFactory.newMapStatus(builder.build());
                            mBaiduMap.animateMapStatus(mapUpdate);
                            // Makes the next location fix return early, so the camera stays on the
                            // chosen city.
                            changeCity = true;
                            cdTitleBtn.setText(cityname);

                        } else {
                            toast("该城市尚未开通服务");
                        }

                    } else {
                        Tools.toast(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();

                String StrJson = "{\"csdm\":\""
                        + cityId + "\"}";

                params.put("inputParameter", StrJson);
                return params;
            }
        };
        SingleVolleyRequestQueue.getInstance(this).addToRequestQueue(stringRequest);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 233 is the city picker opened from btn_city, and ZXINGE_MAIN is the scanner
        // opened by tzErweima.
        if (requestCode == 233 && resultCode == RESULT_OK) {
            if (data != null) {
                String selectCityId = data.getStringExtra("picked_city");
                String selectCityName = data.getStringExtra("picked_name");
                System.out.println("城市----" + selectCityId);
                volleQuery_City(selectCityId, selectCityName);
            }
        }
        if (requestCode == Constants.ZXINGE_MAIN && resultCode == RESULT_OK && data != null) {
            // Parses the scan the same way saomaHand does: a JSON code field if there is one, else
            // the raw text.
            String neirong = data.getStringExtra("codedContent");
            Log.i("扫描结果为", neirong);

            try {
                JSONObject json = new JSONObject(neirong);
                String code = json.getString("code");
                Log.i("扫描结果为JSON", code);
                volleErweima(code);
            } catch (JSONException e) {
                e.printStackTrace();
                volleErweima(neirong);
            }
        }
    }


    private void celakuang() {

        // Locked closed so an edge swipe cannot open it; btn_my opens it instead. It unlocks while
        // open so it can be swiped shut, then locks again once closed.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mDrawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }

    public class MyLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bean) {
            // 此处的BDLocation为定位结果信息类，通过它的各种get方法可获取定位相关的全部结果
            isFirst = false;
            if (bean != null) {
                if (changeCity) {
                    changeCity = false;
                    return;
                }
                // Fixes with longitude or latitude below 10 are ignored, 0,0 for example; they
                // neither move the map nor change the title.
                if (bean.getLongitude() < 10 || bean.getLatitude() < 10) {
                    return;
                }
                MyLocationData locData = new MyLocationData.Builder()
                        .accuracy(bean.getRadius()).direction(bean.getDirection())// 此处设置开发者获取到的方向信息，顺时针0-360
                        .latitude(bean.getLatitude())
                        .longitude(bean.getLongitude()).build();
                // Draws the user's position and accuracy circle; this needs setMyLocationEnabled
                // from initMapBaidu.
                mBaiduMap.setMyLocationData(locData);
                Log.d("dev", "lat" + (int) bean.getLatitude());
                Log.d("dev", "lng" + (int) bean.getLongitude());

                sCurrentCity = bean.getCity();
                cdTitleBtn.setText(sCurrentCity);

                mBDLocationBean = bean;
                // The fix is stored, then the camera is moved if is_mBDLocationBean still allows
                // it.
                LocChangeAction(mBDLocationBean, true);
            }
        }
    }

    @OnClick({R.id.btn_my, R.id.ll_info, R.id.btn_city, R.id.btn_kefu, R.id.btn_dingwei,
            R.id.btn_shuaxin, R.id.btn_updatepwd, R.id.btn_close, R.id.btn_battery, R.id.btn_baoyuechika, R.id.btn_zhanghu, R.id.btn_shaoma,
            R.id.btn_jiaofei, R.id.btn_yonghuxieyi, R.id.btn_guanyuwomen, R.id.btn_message,
            R.id.btn_off, R.id.btn_yajinshuoming, R.id.btn_goumaishuoming, R.id.btn_check_version})
    public void onClick(View v) {
        // Most account actions first require real-name status (ztm not "0"); the others open text
        // pages, dialogs or map actions straight away.
        switch (v.getId()) {
            case R.id.btn_baoyuechika:
                /*未实名跳转*/
                if (BcUtils.getZtm().equals("0")) {
                    toast("需要实名注册");
                    startAction(Real_Name_Activity.class);
                    return;
                }

                startAction(My_Monthlycard_Activity.class);
                break;
            case R.id.btn_message:
                // The count is hidden at once; onResume fetches it again when the user comes back.
                messageNum.setVisibility(View.GONE);
                startAction(MessageActivity.class);
                break;
            case R.id.btn_my:
                mDrawerLayout.openDrawer(Gravity.START);
                break;
            case R.id.ll_info:
                /*未实名跳转*/
                if (BcUtils.getZtm().equals("0")) {
                    toast("需要实名注册");
                    startAction(Real_Name_Activity.class);
                    return;
                }
                startAction(MyInfo_Activity.class);
                break;
            case R.id.btn_battery:
                /*未实名跳转*/
                if (BcUtils.getZtm().equals("0")) {
                    toast("需要实名注册");
                    startAction(Real_Name_Activity.class);
                    return;
                }
                startAction(My_BatteryInfoList_Activity.class);
                mDrawerLayout.closeDrawer(Gravity.START);
                break;
            case R.id.btn_zhanghu:
                if (BcUtils.getZtm().equals("0")) {
                    toast("需要实名注册");
                    startAction(Real_Name_Activity.class);
                    return;
                }

                startAction(My_Account_Activity.class);
                break;
            case R.id.btn_jiaofei:
                if (BcUtils.getZtm().equals("0")) {
                    toast("需要实名注册");
                    startAction(Real_Name_Activity.class);
                    return;
                }
                startAction(My_Mead_Activity.class);
                break;
            case R.id.btn_yajinshuoming:
                // info_type picks the text page: 3 for btn_yajinshuoming, 2 for
                // btn_goumaishuoming, 1 for btn_yonghuxieyi and 4 for btn_guanyuwomen.
                intent = new Intent(this, Text_Explain_Activity.class);
                intent.putExtra("info_type", 3);
                startActivity(intent);
                break;

            case R.id.btn_goumaishuoming:
                intent = new Intent(this, Text_Explain_Activity.class);
                intent.putExtra("info_type", 2);
                startActivity(intent);
                break;
            case R.id.btn_yonghuxieyi:
                intent = new Intent(this, Text_Explain_Activity.class);
                intent.putExtra("info_type", 1);
                startActivity(intent);
                break;
            case R.id.btn_kefu: {
                if (BcUtils.getZtm().equals("0")) {
                    toast("需要实名注册");
                    startAction(Real_Name_Activity.class);
                    return;
                }
                // An empty kefuPhone blocks the call dialog.
                if (!Tools.isNotEmpty(kefuPhone)) {
                    toast("网络状态不好，请重进系统后再试");
                    return;
                }

                AlertDialog.Builder normalDialog = new AlertDialog.Builder(MainActivity.this);
                normalDialog.setTitle("确认拨打客服电话" + kefuPhone);
                normalDialog.setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Tools.callPhone(MainActivity.this, kefuPhone);
                                dialog.dismiss();
                            }
                        });
                normalDialog.setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                normalDialog.show();
                break;
            }

            case R.id.btn_guanyuwomen:
                intent = new Intent(this, Text_Explain_Activity.class);
                intent.putExtra("info_type", 4);
                startActivity(intent);
                break;

            /*打开城市选择列表*/
            case R.id.btn_city:
                // Opens the picker only when Tools.isFastClick returns true; the result comes back
                // under request code 233.
                if (Tools.isFastClick()) {
                    Intent intent = new Intent(MainActivity.this, CityPickerActivity.class);
                    intent.putExtra("type", "a");
                    startActivityForResult(intent, 233);
                }
                break;
            case R.id.btn_dingwei:
                toast("正在定位中 请稍等...");
                if (mLocationClient != null) {
                    // Clearing the flag lets the next fix move the camera, and requestLocation
                    // asks for that fix.
                    is_mBDLocationBean = false;
                    mLocationClient.requestLocation();
                }
                break;
            case R.id.btn_shuaxin:
                volleyUserInfo();
                toast("刷新成功");
                break;
            case R.id.btn_updatepwd:
                startAction(My_Update_PwdActivity.class);
                break;
            case R.id.btn_close: {
                AlertDialog.Builder normalDialog = new AlertDialog.Builder(this);
                normalDialog.setTitle("确认退出登录?");
                normalDialog.setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                try {
                                    dialog.dismiss();
                                    // Tools.closeLogIN runs before finish so the login state is
                                    // cleared while the activity is still alive.
                                    Tools.closeLogIN(MainActivity.this);
                                    finish();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        });
                normalDialog.setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                normalDialog.show();
                break;
            }
            case R.id.btn_shaoma:
                /*未实名跳转*/
                if (BcUtils.getZtm().equals("0")) {
                    toast("需要实名注册");
                    startAction(Real_Name_Activity.class);
                    return;
                }
                // Contact types 4 and 5 pick scan or manual entry. Type 3 skips the fee checks,
                // type 1 skips the deposit check and type 2 the rent check. Example: type 2 with
                // yj "0" is sent to pay a deposit, and type 1 with yj "0" and zj "0" is sent to
                // pay rent.
                UserInfoBean userInfoBean = BcUtils.getUserInfo();
                String contactType = userInfoBean.getContact_type();

                if (contactType.equals("4") || contactType.equals("5")) {
                    showSingleChoiceDialog();
                    return;
                }
                if (!contactType.equals("3")) {
                    if (userInfoBean.getYj().equals("0") && !contactType.equals("1")) {
                        toast("请先交纳押金");
                        startAction(My_Account_Activity.class);
                        return;
                    } else if (userInfoBean.getZj().equals("0") && !contactType.equals("2")) {
                        toast("请缴纳租金");
                        startAction(My_Account_Activity.class);
                        return;
                    }

                }
                // The marker text set by volleyUserInfo means no battery is bound, so the voltage
                // is asked first.
                if (BcUtils.getBattery().equals("暂无绑定电池")) {
                    shouDyDialog();
                } else {
                    tzErweima();
                }
                break;
            case R.id.btn_off:
                btnOffLayout.setVisibility(View.GONE);

                String tips = null;
                // When either value is 0 or more, lastPowerTips is shown with its age. When both
                // are negative, the tip gives the time the battery has been in use since binding.
                if (currentPowerTips >= 0) {
                    tips = "电量：" + ((int) lastPowerTips) + "%";
                    String tips1 = "更新于" + dayStringTips + hourStringTips + minuteStringTips + "之前，请根据您的实际使用情况合理安排换电。";
                    try {
                        new PowerTipsDialog(false, tips, tips1, R.mipmap.pic_cry).show(getSupportFragmentManager(), "");
                    } catch (Exception e) {

                    }
                } else if (lastPowerTips >= 0) {
                    tips = "电量：" + ((int) lastPowerTips) + "%";
                    String tips1 = "更新于" + dayStringTips + hourStringTips + minuteStringTips + "之前，请根据您的实际使用情况合理安排换电。";
                    try {
                        new PowerTipsDialog(false, tips, tips1, R.mipmap.pic_cry).show(getSupportFragmentManager(), "");
                    } catch (Exception e) {

                    }
                } else {
                    tips = "您当前的电池已使用" + dayStringTips + hourStringTips + minuteStringTips + "，请根据您的实际使用情况合理安排换电。";
                    try {
                        new PowerTipsDialog(false, "友情提示", tips, R.mipmap.pic_o).show(getSupportFragmentManager(), "");
                    } catch (Exception e) {

                    }
                }
                break;
            case R.id.btn_check_version:
                checkVersion();
                break;
            default:
                break;
        }
    }

    /**
     * Opens the scanner without the album option; the result returns to onActivityResult under
     * ZXINGE_MAIN.
     */
    private void tzErweima() {
        Intent intent = new Intent(this, CaptureActivity.class);
        ZxingConfig config = new ZxingConfig();
        config.setShowAlbum(false);
        intent.putExtra("zxingConfig", config);
        startActivityForResult(intent, Constants.ZXINGE_MAIN);
    }


    /*
     * 用户详情查询
     */
    public void volleyUserInfo() {
        // Fetches user info. On code "1" it stores the parsed bean in BcUtils, records the bound
        // battery or the no-battery marker, the rent and deposit flags and the expiry text, then
        // calls refresh. Code "3" logs the user out.
        final Gson mGson = new Gson();
        String url = Constants.QUERY_USERINFO;
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {

                    @RequiresApi(api = Build.VERSION_CODES.O)
                    @Override
                    public void onResponse(String response) {
                        dismisProgressDialog();
                        Log.i("查询用户信息", response);
                        try {
                            JSONObject json = new JSONObject(response);
                            String code = json.getString("code");
                            if (code.equals("1")) {
                                JSONObject data = json.getJSONObject("data");
                                String data1 = json.getString("data");
                                Log.i("保存用户信息", data1);
                                UserInfoBean userInfoBean = mGson.fromJson(data1, UserInfoBean.class);
                                Log.i("保存用户信息成功", userInfoBean.toString());

                                BcUtils.setUserInfo(userInfoBean);
                                Log.i("保存用户信息成功本地", BcUtils.getUserInfo().toString());

                                String dcdm1 = data.getString("dcdm1");
                                String endTimes = data.getString("end_times");

                                // The marker string is also compared in refresh and btn_shaoma, so
                                // all three must use the same text.
                                if (!Tools.isNotEmpty(dcdm1)) {
                                    txtBatteryTitle.setVisibility(View.GONE);
                                    BcUtils.setBattery("暂无绑定电池");
                                } else {
                                    txtBatteryTitle.setVisibility(View.VISIBLE);
                                    BcUtils.setBattery(dcdm1);
                                    // Types 4 and 5 with a bound battery have the scan button
                                    // hidden and disabled.
                                    if (userInfoBean.getContact_type().equals("5") || userInfoBean.getContact_type().equals("4")) {
                                        btnShaoma.setVisibility(View.INVISIBLE);
                                        btnShaoma.setEnabled(false);
                                    }
                                }
                                String zj = data.getString("zj");
                                String yj = data.getString("yj");
                                BcUtils.setZJ(zj);
                                BcUtils.setYJ(yj);
                                // With zj "1" and an end date, the expiry row appears when at most
                                // one day is left: an end date tomorrow gives 1, today gives 0. A
                                // date that does not parse is only logged.
                                if (zj.equals("1")) {
                                    if (Tools.isNotEmpty(endTimes)) {
                                        BcUtils.setEndTime(endTimes + " " + "到期");
                                        try {
                                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                            Date lastDate = sdf.parse(endTimes);
                                            Date nowDate = sdf.parse(Tools.time_nyr());
                                            Log.i("到期时间剩余", Tools.time_nyr() + "------------" + endTimes);

                                            int dayCounts = differentDaysByMillisecond(nowDate, lastDate);
                                            Log.i("到期时间剩余", dayCounts + "");
                                            if (dayCounts <= 1) {
                                                btnQixian.setVisibility(View.VISIBLE);
                                                btnQixian.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        startAction(My_Account_Activity.class);
                                                    }
                                                });
                                            } else {
                                                btnQixian.setVisibility(View.GONE);
                                            }
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        BcUtils.setEndTime("未缴纳租金");

                                    }
                                } else {
                                    BcUtils.setEndTime("未缴纳租金");
                                }
                                // refresh reads the values just stored, so it has to come after
                                // them.
                                refresh();
                            } else if (code.equals("3")) {
                                toast("用户信息验证失败，请重新登录");
                                Tools.closeLogIN(MainActivity.this);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("inputParameter", Tools.getUser());
                return params;
            }
        };
        SingleVolleyRequestQueue.getInstance(this).addToRequestQueue(stringRequest);
    }


    /**
     * Updates the drawer header and the battery line only when a real name is stored. A bound
     * battery queries the charge every time, but the swap list only when bindBattery differs, so
     * the bind time is fetched once per battery.
     */
    public void refresh() {
        Log.i("进入刷新", "refresh");

        Log.i("本地用户信息", BcUtils.getUserInfo().toString());
        Log.i("名字", BcUtils.getUserInfo().getUser_realname());
        if (Tools.isNotEmpty(BcUtils.getUserInfo().getUser_realname())) {
            tvName.setText(BcUtils.getUserInfo().getUser_realname());
            tvDesc.setText("快换账户:" + BcUtils.getUserPhone());

            if (BcUtils.getBattery().equals("暂无绑定电池")) {
                txtBatteryTitle.setVisibility(View.GONE);

                txtBattey.setText("暂无绑定电池");
            } else {
                txtBatteryTitle.setVisibility(View.VISIBLE);
                txtBattey.setText(BcUtils.getBattery());
                if (!BcUtils.getBattery().equals(bindBattery)) {
                    volleQuery_BatteryList();
                }
                volleQuery_BatteryDian();
            }
            txtTime.setText(BcUtils.getEndTime());
        }
        String type = BcUtils.getUserInfo().getContact_type();

        // Types 4 and 5 hide the fee and account entries and their dividers, and disable the
        // battery list entry.
        if (type.equals("4") || type.equals("5")) {
            btnBaoyuechika.setVisibility(View.GONE);
            btnJiaofei.setVisibility(View.GONE);
            btnYajinshuoming.setVisibility(View.GONE);
            btnGoumaishuoming.setVisibility(View.GONE);
            btnZhanghu.setVisibility(View.GONE);
            txtlineA.setVisibility(View.GONE);
            txtlineB.setVisibility(View.GONE);
            txtlineC.setVisibility(View.GONE);
            txtLinegoumaishuoming.setVisibility(View.GONE);
            btnBattery.setEnabled(false);

        }
    }

    /**
     * Whole days between the two dates, truncated toward zero; the caller passes dates parsed at
     * midnight.
     */
    private int differentDaysByMillisecond(Date date1, Date date2) {
        return (int) ((date2.getTime() - date1.getTime()) / msForDay);
    }

    /**
     * Diagonal of the station bounding box from calculateDistance, read by getLevel.
     */
    private double distance;

    /**
     * Posts userId as JSON. A return_code of "000" shows the message button: a count of 0 hides
     * the number, 1 to 99 shows it, and 100 or more shows "99+". Any other code, a parse failure
     * or a network error hides the button and clears the badge.
     */
    private void getMessageTotalNum() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", BcUtils.getUid());
        JSONObject object = new JSONObject(params);
        JsonRequest jsonRequest = new JsonRequest(Request.Method.POST,
                Constants.MESSAGE_TOTAL_NUM, object.toString(), new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject jsonObject) {
                try {
                    if ("000".equals(jsonObject.getString("return_code"))) {
                        messageBtn.setVisibility(View.VISIBLE);
                        int totalNum = Integer.parseInt(jsonObject.getString("total_num"));
                        if (totalNum != 0) {
                            messageNum.setVisibility(View.VISIBLE);
                            // The launcher badge follows the count except when Build.MANUFACTURER
                            // matches the excluded value, where ShortcutBadger is not called.
                            if (!Build.MANUFACTURER.equalsIgnoreCase("OPPO")) {
                                ShortcutBadger.applyCount(MainActivity.this.getApplicationContext(), Integer.parseInt(jsonObject.getString("total_num")));
                            }
                            if (Integer.parseInt(jsonObject.getString("total_num")) >= 100) {
                                messageNum.setText("99+");
                            } else {
                                messageNum.setText(jsonObject.getString("total_num"));
                            }
                        } else {
                            messageNum.setVisibility(View.GONE);
                            if (!Build.MANUFACTURER.equalsIgnoreCase("OPPO")) {
                                ShortcutBadger.removeCount(MainActivity.this.getApplicationContext());
                            }
                        }

                    } else {
                        messageBtn.setVisibility(View.GONE);
                        if (!Build.MANUFACTURER.equalsIgnoreCase("OPPO")) {
                            ShortcutBadger.removeCount(MainActivity.this.getApplicationContext());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    messageBtn.setVisibility(View.GONE);
                    if (!Build.MANUFACTURER.equalsIgnoreCase("OPPO")) {
                        ShortcutBadger.removeCount(MainActivity.this.getApplicationContext());
                    }
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                messageBtn.setVisibility(View.GONE);
                if (!Build.MANUFACTURER.equalsIgnoreCase("OPPO")) {
                    ShortcutBadger.removeCount(MainActivity.this.getApplicationContext());
                }
            }
        }) {
            // JsonRequest leaves parsing to subclasses. The body is decoded with the charset from
            // the headers and turned into a JSONObject; on failure a ParseError goes to the error
            // listener.
            @Override
            protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                try {
                    String jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
                    return Response.success(new JSONObject(jsonString),
                            HttpHeaderParser.parseCacheHeaders(response));
                } catch (JSONException e) {
                    e.printStackTrace();
                    return Response.error(new ParseError(e));
                } catch (UnsupportedEncodingException e) {
                    return Response.error(new ParseError(e));
                }
            }
        };
        SingleVolleyRequestQueue.getInstance(this).addToRequestQueue(jsonRequest);
    }

    /**
     * Sends the same request as checkVersion but silently: it only shows or hides the red dot, and
     * toasts on a non-"1" code or a failed request.
     */
    private void initVersion() {
        final String url = Constants.UPDATE_APP;
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Log.i("检查更新", response);
                try {
                    JSONObject json = new JSONObject(response);
                    String code = json.getString("code");
                    String message = json.getString("message");
                    if (code.equals("1")) {
                        JSONObject data = json.getJSONObject("data");
                        String upgrade_describe = data.getString("upgrade_describe");
                        int app_version_code = data.getInt("app_version_code");
                        String upgrade_url = data.getString("upgrade_url");
                        if (app_version_code > AppUtils.getVersionCode(MainActivity.this)) {
                            newVersionTips.setVisibility(View.VISIBLE);
                        } else {
                            newVersionTips.setVisibility(View.GONE);
                        }
                    } else {
                        Tools.toast(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    newVersionTips.setVisibility(View.GONE);
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                newVersionTips.setVisibility(View.GONE);
                Tools.toast("查询版本失败");
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();

                String PostJSON = "{" + "\"app_id\":\"1\"}";

                params.put("inputParameter", PostJSON);
                return params;
            }
        };

        SingleVolleyRequestQueue.getInstance(this).addToRequestQueue(stringRequest);
    }

    /**
     * Shows a loading dialog, then offers UPDATEAPP with the description and download URL when the
     * server's version code is higher than the installed one. The loading dialog is dismissed on
     * every response and every error.
     */
    public void checkVersion() {
        createLoadingDialog(this, "检查版本中...", true);
        final String url = Constants.UPDATE_APP;
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                dismisProgressDialog();
                Log.i("检查更新", response);
                try {
                    JSONObject json = new JSONObject(response);
                    String code = json.getString("code");
                    String message = json.getString("message");
                    if (code.equals("1")) {
                        JSONObject data = json.getJSONObject("data");
                        String upgrade_describe = data.getString("upgrade_describe");
                        int app_version_code = data.getInt("app_version_code");
                        String upgrade_url = data.getString("upgrade_url");
                        if (app_version_code > AppUtils.getVersionCode(MainActivity.this)) {
                            newVersionTips.setVisibility(View.VISIBLE);
                            UPDATEAPP updateapp = new UPDATEAPP(MainActivity.this, upgrade_describe, upgrade_url, false);
                            updateapp.show();
                        } else {
                            Tools.toast("已经是最新版本");
                        }
                    } else {
                        Tools.toast(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                dismisProgressDialog();
                Tools.toast("检查版本失败");
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();

                String PostJSON = "{" + "\"app_id\":\"1\"}";

                params.put("inputParameter", PostJSON);
                return params;
            }
        };

        SingleVolleyRequestQueue.getInstance(this).addToRequestQueue(stringRequest);
    }
}
