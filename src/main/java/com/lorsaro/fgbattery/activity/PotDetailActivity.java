/*
 * Shows the detail screen for one station. It reads a CityBean from the launching intent and fills
 * in the title, address, background image and battery counts. It then posts the station code to
 * fetch the station's cabinets and a chart series. The cabinet reply fills the ListView through
 * PotDerail_List_Adapter, which calls back into click with a tapped cabinet; click posts that
 * cabinet's code and opens a two-column battery dialog built from the reply. A GPS button opens a
 * picker that hands the station's coordinates to one of two navigation apps through MapNaviUtils.
 */
package com.lorsaro.fgbattery.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.lorsaro.fgbattery.R;
import com.lorsaro.fgbattery.adapter.CabinetBatteryAdapter;
import com.lorsaro.fgbattery.adapter.PotDerail_List_Adapter;
import com.lorsaro.fgbattery.constants.Constants;
import com.lorsaro.fgbattery.javabean.CityBean;
import com.lorsaro.fgbattery.javabean.JgDoorBean;
import com.lorsaro.fgbattery.javabean.PotDetailBean;
import com.lorsaro.fgbattery.utils.MapNaviUtils;
import com.lorsaro.fgbattery.utils.Tools;
import com.lorsaro.fgbattery.waibaobean.ZdzjChartBean;
import com.lorsaro.fgbattery.widge.SingleVolleyRequestQueue;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements PotDerail_List_Adapter.Clock_guizi so the list adapter can report a tapped cabinet
 * row back through click.
 */
public class PotDetailActivity extends BaseActivity implements PotDerail_List_Adapter.Clock_guizi {

    @BindView(R.id.btn_gps)
    ImageView btnGps;
    @BindView(R.id.rec)
    ImageView rec;
    @BindView(R.id.txt_city_title)
    TextView txtCityTitle;
    @BindView(R.id.tv_full_battery_num)
    TextView tvFullBatteryNum;
    @BindView(R.id.txt_numa)
    TextView txtNuma;
    @BindView(R.id.rl_full_battery)
    RelativeLayout rlFullBattery;
    @BindView(R.id.tv_full_battery_unit)
    TextView tvFullBatteryUnit;
    @BindView(R.id.tv_full_battery)
    TextView tvFullBattery;
    @BindView(R.id.tv_full_battery_unita)
    TextView tvFullBatteryUnita;
    @BindView(R.id.tv_full_battery_A)
    TextView tvFullBatteryA;
    @BindView(R.id.rl_full_battery_a)
    RelativeLayout rlFullBatteryA;
    @BindView(R.id.tv_recharge_battery_num)
    TextView tvRechargeBatteryNum;
    @BindView(R.id.txt_numb)
    TextView txtNumb;
    @BindView(R.id.rl_recharge_battery)
    RelativeLayout rlRechargeBattery;
    @BindView(R.id.tv_recharge_battery_unit)
    TextView tvRechargeBatteryUnit;
    @BindView(R.id.tv_recharge_battery)
    TextView tvRechargeBattery;
    @BindView(R.id.tv_recharge_battery_unita)
    TextView tvRechargeBatteryUnita;
    @BindView(R.id.tv_recharge_batterya)
    TextView tvRechargeBatterya;
    @BindView(R.id.rl_recharge_batterya)
    RelativeLayout rlRechargeBatterya;
    @BindView(R.id.txt_city)
    TextView txtCity;
    @BindView(R.id.lineChart)
    LineChart lineChart;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.rec_top)
    RelativeLayout recTop;
    private PotDerail_List_Adapter potDerail_list_adapter;
    /**
     * Holds the rows of the cabinet list. It is replaced with a fresh list before each station
     * reply is parsed, while the current adapter keeps its old reference until a new adapter is
     * built.
     */
    private List<PotDetailBean> listPotDetailBean;
    /**
     * Holds the chart points from the station reply. onResponse declares a local String named line
     * that hides this field, which is why the field is written there as
     * PotDetailActivity.this.line; showLineChart reads it.
     */
    private List<ZdzjChartBean> line;
    /**
     * Holds the batteries of the last queried cabinet. It is rebuilt on each battery reply, even
     * one whose code is not "1".
     */
    private List<JgDoorBean> listDC;
    /**
     * Kept as a field because the button listeners are built before the dialog exists, and they
     * must still be able to dismiss it.
     */
    private AlertDialog mNavigationDialog;
    /**
     * Holds the index picked in the navigation dialog: 0 and 1 match the two entries of mapArr,
     * and -1 means nothing is picked yet.
     */
    private int selectNav;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_pot_detail);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // Precondition: the activity is started with a CityBean under Constants.POT_DETAIL,
        // because every following line dereferences it.
        CityBean cityBean = (CityBean) getIntent().getSerializableExtra(Constants.POT_DETAIL);
        Log.i("地址",cityBean.toString());
        txtCityTitle.setText(cityBean.getZdmc1());
        txtCity.setText("地址："+cityBean.getZddz1());
        if (!TextUtils.isEmpty(cityBean.getZd_img())) {
            // The image is loaded as a Bitmap into a SimpleTarget rather than into an ImageView
            // because it becomes the background of the top RelativeLayout. An empty URL skips the
            // load and keeps the layout's own background.
            Glide.with(this).load(cityBean.getZd_img()).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    if (resource != null) {
                        BitmapDrawable drawable = new BitmapDrawable(resource);
                        // View.setBackground exists only from API 16, so on older devices the
                        // loaded image is dropped and the background stays unchanged.
                        if (Build.VERSION.SDK_INT >= 16) {
                            recTop.setBackground(drawable);
                        }
                    }
                }
            });
        }
        // The battery counts arrive as strings and must hold plain integers; a missing or empty
        // one shows 0, as on the map. The 60 counts go to the *_num views, and the 48 counts go to
        // txtNuma and txtNumb.
        int fullCount48 = Tools.isNotEmpty(cityBean.getFull_count48()) ? Integer.parseInt(cityBean.getFull_count48()) : 0;
        int fullCount60 = Tools.isNotEmpty(cityBean.getFull_count60()) ? Integer.parseInt(cityBean.getFull_count60()) : 0;

        tvFullBatteryNum.setText(String.valueOf(fullCount60));
        txtNuma.setText(String.valueOf(fullCount48));
        int notFullCount48 = Tools.isNotEmpty(cityBean.getNot_full_count48()) ? Integer.parseInt(cityBean.getNot_full_count48()) : 0;
        int notFullCount60 = Tools.isNotEmpty(cityBean.getNot_full_count60()) ? Integer.parseInt(cityBean.getNot_full_count60()) : 0;

        tvRechargeBatteryNum.setText(String.valueOf(notFullCount60));
        txtNumb.setText(String.valueOf(notFullCount48));
        rec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returning RESULT_OK tells an activity that started this one for a result that
                // the user left through this button.
                PotDetailActivity.this.setResult(Activity.RESULT_OK);
                finish();
            }
        });

        btnGps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNavigation(cityBean);
            }
        });
        // Only the station code is sent here; the cabinet list and the chart appear later, when
        // the reply arrives.
        volleQuery_ZD(cityBean.getZddm());
    }

    /**
     * Posts the station code. On a reply whose code is "1", it parses data.list into PotDetailBean
     * rows for the ListView and then data.line into ZdzjChartBean points for the chart, in that
     * order. Any other code shows the server message as a toast, and a JSONException is only
     * printed.
     */
    public void volleQuery_ZD(final String zddm) {
        final Gson gson = new Gson();
        String url = Constants.QUERY_ZDJG;
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Both listeners dismiss the progress dialog first, so it closes whether the
                // request succeeds, fails or returns bad JSON.
                dismisProgressDialog();
                Log.i("站点机柜查询", response);
                try {
                    listPotDetailBean = new ArrayList<>();
                    JSONObject json = new JSONObject(response);
                    String code = json.getString("code");
                    String message = json.getString("message");
                    if (code.equals("1")) {
                        JSONObject data = json.getJSONObject("data");
                        // list and line are read as strings and reparsed as JSONArrays. Each
                        // element string is then handed to Gson, which maps it onto the bean
                        // class.
                        String line = data.getString("line");
                        String list = data.getString("list");
                        JSONArray jsonArray = new JSONArray(list);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            String data1 = jsonArray.getString(i);
                            PotDetailBean potDetailBean = gson.fromJson(data1, PotDetailBean.class);
                            listPotDetailBean.add(potDetailBean);
                        }
                        // A new adapter is built on each reply with this activity as its
                        // Clock_guizi listener, which is how row taps reach click.
                        PotDetailActivity.this.potDerail_list_adapter = new PotDerail_List_Adapter(PotDetailActivity.this, listPotDetailBean, PotDetailActivity.this);
                        PotDetailActivity.this.listview.setAdapter(PotDetailActivity.this.potDerail_list_adapter);
                        PotDetailActivity.this.potDerail_list_adapter.notifyDataSetChanged();

                        // The chart is parsed only after the list is shown, so a malformed line
                        // array still leaves the cabinet list on screen.
                        JSONArray jsonArrayA = new JSONArray(line);
                        PotDetailActivity.this.line = new ArrayList<>();
                        for (int i = 0; i < jsonArrayA.length(); i++) {
                            String data1 = jsonArrayA.getString(i);
                            ZdzjChartBean chartBean = gson.fromJson(data1, ZdzjChartBean.class);
                            PotDetailActivity.this.line.add(chartBean);
                        }
                        showLineChart();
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
                checkError(error);
            }
        }) {
            // Volley sends these pairs as the form body of the POST. The value is JSON text built
            // by concatenation, so a zddm of "A01" gives inputParameter={"zddm":"A01"}.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("inputParameter", "{\"zddm\":\"" + zddm + "\"}");
                return params;
            }
        };
        SingleVolleyRequestQueue.getInstance(this).addToRequestQueue(stringRequest);
    }

    /**
     * Uses the same request shape as volleQuery_ZD but is keyed by a cabinet code. A reply with
     * code "1" has its data.list parsed into JgDoorBean items, which are shown in the battery
     * dialog; no chart is involved.
     */
    public void volleQuery_DC(final String jgdm) {
        final Gson gson = new Gson();
        String url = Constants.QUERY_ZDJGDIANCHI;
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                dismisProgressDialog();
                Log.i("站点机柜查询电池", response);
                try {
                    JSONObject json = new JSONObject(response);
                    String code = json.getString("code");
                    String message = json.getString("message");
                    listDC = new ArrayList<>();
                    if (code.equals("1")) {
                        JSONObject data = json.getJSONObject("data");
                        String list = data.getString("list");

                        JSONArray jsonArray = new JSONArray(list);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            String data1 = jsonArray.getString(i);
                            JgDoorBean jgDoorBean = gson.fromJson(data1, JgDoorBean.class);
                            listDC.add(jgDoorBean);
                        }
                        // jgdm is passed on only to label the dialog with the cabinet code.
                        showCabinetBatteryList(listDC, jgdm);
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
                checkError(error);
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("inputParameter", "{\"jgdm\":\"" + jgdm + "\"}");
                return params;
            }
        };
        SingleVolleyRequestQueue.getInstance(this).addToRequestQueue(stringRequest);
    }

    /**
     * Builds and shows a modal picker of two map apps. A tap only stores the choice, which is
     * acted on when the confirm button is pressed.
     */
    private void showNavigation(final CityBean formBean) {
        final String[] mapArr = new String[]{"高德地图", "百度地图"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("请选择使用的导航工具");
        // Passing -1 as the checked item starts the list with nothing selected.
        builder.setSingleChoiceItems(mapArr, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                selectNav = which;
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mNavigationDialog.dismiss();
                // If the user confirms without picking, selectNav is still -1 and neither branch
                // runs, so the dialog just closes.
                if (selectNav == 0) {
                    goToGaodeNav(formBean);
                } else if (selectNav == 1) {
                    goToBaiduNav(formBean);
                }
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mNavigationDialog.dismiss();
            }
        });
        // Not cancelable, so the back key and outside taps do nothing; only the two buttons close
        // it.
        builder.setCancelable(false);
        // The dialog is created rather than shown by the builder, so its window can be centered
        // and given a white background before show.
        mNavigationDialog = builder.create();
        WindowManager.LayoutParams localLayoutParams = mNavigationDialog.getWindow().getAttributes();
        localLayoutParams.gravity = Gravity.CENTER;
        mNavigationDialog.getWindow().setBackgroundDrawableResource(R.color.bg_white);
        mNavigationDialog.getWindow().setAttributes(localLayoutParams);
        // Reset on every opening so that a choice from an earlier opening does not carry over.
        selectNav = -1;
        mNavigationDialog.show();
    }

    /**
     * 启动百度地图导航(Native)
     */
    private void goToBaiduNav(CityBean formBean) {
        //判断百度地图app是否安装
        if (MapNaviUtils.isBaiduMapInstalled()) {
            // zdwd goes in as latitude and zdjd as longitude, both passed unconverted, and zddz
            // rather than the on-screen zddz1 names the destination. Double.parseDouble throws on
            // a null or non-numeric value.
            MapNaviUtils.openBaiDuNavi(this, 0, 0, null, Double.parseDouble(formBean.getZdwd()), Double.parseDouble(formBean.getZdjd()), formBean.getZddz());
        } else {
            toast("您还未安装百度地图！");
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            dialogBuilder.setTitle("温馨提示").setMessage("下载百度地图？").setNegativeButton("取消", null).setPositiveButton("下载", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // ACTION_VIEW with a web address opens the download page in whatever app
                    // handles links, and the prompt is dismissed afterwards.
                    Intent ie = new Intent(Intent.ACTION_VIEW, Uri.parse("http://map.baidu.com/zt/client/index/"));
                    startActivity(ie);
                    dialogInterface.dismiss();
                }
            });
            dialogBuilder.setCancelable(true);
            dialogBuilder.show();
        }
    }

    /**
     * 启动高德地图导航(Native)
     */
    private void goToGaodeNav(CityBean formBean) {
        //判断高德地图app是否安装
        if (MapNaviUtils.isGdMapInstalled()) {
            // Unlike the Baidu branch, this branch converts the stored coordinates from BD-09 to
            // GCJ-02 before handing them to openGaoDeNavi.
            LatLng latLng = MapNaviUtils.BD09ToGCJ02(new LatLng(Double.valueOf(formBean.getZdwd()), Double.valueOf(formBean.getZdjd())));
            MapNaviUtils.openGaoDeNavi(this, 0, 0, null, latLng.latitude, latLng.longitude, formBean.getZddz());
        } else {
            toast("您还未安装高德地图！");
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            dialogBuilder.setTitle("温馨提示").setMessage("下载高德地图？").setNegativeButton("取消", null).setPositiveButton("下载", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    Intent ie = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.autonavi.com/"));
                    startActivity(ie);
                    dialogInterface.dismiss();
                }
            });
            dialogBuilder.setCancelable(true);
            dialogBuilder.show();
        }
    }

    /**
     * Draws the chart from the line field and returns at once when Tools.isNotEmpty rejects it.
     * Any exception while building the chart is printed, and the chart keeps whatever it showed
     * before.
     */
    private void showLineChart() {
        try {
            if (!Tools.isNotEmpty(line)) return;
            for (int i = 0; i < line.size(); i++) {
                Log.i("显示曲线", line.get(i).toString());
            }
            lineChart.setDrawBorders(false);
            lineChart.setDragEnabled(true);//是否可以拖动
            lineChart.setTouchEnabled(true);
            lineChart.setDragDecelerationFrictionCoef(0.9f);//拖拽速度的摩擦系数
            //一个LineDataSet就是一条线
            List<Entry> entryList = new ArrayList<>();
            for (int i = 0; i < line.size(); i++) {
                // Each point becomes one Entry, in list order, with getTime as x and getValue as
                // y.
                Entry entry = new Entry(line.get(i).getTime(), line.get(i).getValue());
                entryList.add(entry);
            }
            LineDataSet lineDataSet = new LineDataSet(entryList, "");
            lineDataSet.setColor(0xfff8b438);
            lineDataSet.setLineWidth(1.8f);
            lineDataSet.setDrawCircles(true);
            lineDataSet.setCircleHoleColor(0xfff8b438);
            lineDataSet.setCircleColor(0xffffffff);
            lineDataSet.setCircleRadius(4f);
            lineDataSet.setCircleHoleRadius(3f);
            lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            lineDataSet.setDrawFilled(true);
            Drawable drawable = getResources().getDrawable(R.drawable.shape_bg_line_chart);
            lineDataSet.setFillDrawable(drawable);
            lineDataSet.setValueTextColor(0xff212732);
            lineDataSet.setValueTextSize(9f);
            LineData lineData = new LineData(lineDataSet);
            lineData.setDrawValues(false);
            XAxis xAxis = lineChart.getXAxis();
            xAxis.setTextColor(0xff8b919b);
            xAxis.setTextSize(10f);
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            // Granularity 1 keeps the x labels on whole values, and the label count asks for about
            // one label per point.
            xAxis.setGranularity(1f);
            xAxis.setLabelCount(line.size(), false);
            xAxis.setAvoidFirstLastClipping(true);
            xAxis.setDrawAxisLine(false);
            xAxis.setDrawGridLines(false);
            xAxis.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    // The float is truncated before the test, so only x values whose whole part is
                    // a multiple of 4 get a label. For example, 8 gives "8:00", while 9 or 7.9
                    // gives an empty label.
                    if (((int) value) % 4 == 0) {
                        return ((int) value) + ":" + "00";
                    }
                    return "";
                }
            });
            YAxis yAxis = lineChart.getAxisLeft();
            YAxis yAxisRight = lineChart.getAxisRight();
            yAxisRight.setEnabled(false);
            yAxis.setDrawAxisLine(false);
            yAxis.setDrawGridLines(false);
            // The left axis starts at 0, steps by at least 0.2 and aims for six labels. The right
            // axis is disabled so that only one scale shows.
            yAxis.setGranularity(0.2f);
            yAxis.setLabelCount(6, false);
            yAxis.setAxisMinimum(0f);
            Legend legend = lineChart.getLegend();
            legend.setEnabled(false);
            // A disabled Description is set on the chart so the default description text does not
            // appear.
            Description description = new Description();
            description.setEnabled(false);
            lineChart.setDescription(description);
            lineChart.setData(lineData);
            // The 300 ms linear animation on x reveals the line from left to right once the data
            // is set.
            lineChart.animateX(300, Easing.Linear);
            lineChart.invalidate();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 机柜电池列表
     */
    private void showCabinetBatteryList(List<JgDoorBean> items, String jgdm) {
        try {
            // When Tools.isNotEmpty rejects the list, no dialog opens, so the user sees nothing
            // for that cabinet.
            if (!Tools.isNotEmpty(items)) return;
            final Dialog dialog = new Dialog(this, R.style.dialog);
            View view = getLayoutInflater().inflate(R.layout.layout_dialog_show_cabinet_detail, null);
            final RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_list);
            TextView txtJiguima = (TextView)view.findViewById(R.id.txt_jiguima);
            txtJiguima.setText("机柜码:" + jgdm);
            // Two columns, so the battery cells are laid out in pairs.
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
            CabinetBatteryAdapter cabinetBatteryAdapter = new CabinetBatteryAdapter(getActivity(), items);
            recyclerView.setAdapter(cabinetBatteryAdapter);

            dialog.setContentView(view);
            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            DisplayMetrics d = getResources().getDisplayMetrics();
            // The window width is 90% of the screen width, truncated to an int: a 1080 px wide
            // display gives 972 px. The height wraps the content.
            lp.width = (int) (d.widthPixels * 0.9);
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);
            dialog.show();
            view.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The close button both cancels and dismisses the dialog.
                    dialog.cancel();
                    dialog.dismiss();
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Called by PotDerail_List_Adapter for a tapped cabinet row. It queries that row's batteries
     * by its jgdm, and the dialog appears only when the reply comes back.
     */
    @Override
    public void click(View v, PotDetailBean item) {
        volleQuery_DC(item.getJgdm());
    }
}
