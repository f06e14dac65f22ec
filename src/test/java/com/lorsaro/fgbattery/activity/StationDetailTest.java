package com.lorsaro.fgbattery.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lorsaro.fgbattery.AppTestSupport;
import com.lorsaro.fgbattery.R;
import com.lorsaro.fgbattery.constants.Constants;
import com.lorsaro.fgbattery.javabean.CityBean;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Station detail. */
public class StationDetailTest extends AppTestSupport {

    @Test
    public void stationDetailShowsCabinetsDoorsAndNavigation() throws Exception {
        signIn("u1000");
        PotDetailActivity detail = launch(PotDetailActivity.class,
                new Intent().putExtra(Constants.POT_DETAIL, station("ZD0001")));
        assertEquals("二七广场换电站", detail.txtCityTitle.getText().toString());
        waitFor(() -> detail.listview.getAdapter() != null);
        assertEquals(2, detail.listview.getAdapter().getCount());
        assertEquals(24, detail.lineChart.getXAxis().getLabelCount()); // the chart got its 24 hourly points

        // a cabinet row (as the list's adapter makes it) -> its doors
        click(detail.listview.getAdapter().getView(0, null, detail.listview).findViewById(R.id.txt_guizima));
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog doors = ShadowDialog.getLatestDialog();
        assertEquals("机柜码:JG000001", ((TextView) doors.findViewById(R.id.txt_jiguima)).getText().toString());
        assertEquals(8, ((RecyclerView) doors.findViewById(R.id.rv_list)).getAdapter().getItemCount());

        // navigation with no map app, then with Baidu's
        navigate(detail, 0);
        assertEquals("您还未安装高德地图！", ShadowToast.getTextOfLatestToast());
        navigate(detail, 1);
        assertEquals("您还未安装百度地图！", ShadowToast.getTextOfLatestToast());
        PackageInfo baidu = new PackageInfo();
        baidu.packageName = "com.baidu.BaiduMap";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(baidu);
        navigate(detail, 1);
        Intent nav = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, nav.getAction());
        assertEquals("com.baidu.BaiduMap", nav.getPackage());
        assertEquals("baidumap://map/direction?destination=latlng:34.7536,113.665|name:二七区二七广场东北角&mode=riding",
                nav.getData().toString());
    }

    /** The station as the main screen's marker panel holds it: querFjZd's row read by Gson. */
    private static CityBean station(String zddm) throws Exception {
        JSONArray near = new JSONObject(post("querFjZd.action", "{\"lat\":\"34.7536\",\"lon\":\"113.665\"}"))
                .getJSONObject("data").getJSONArray("list");
        for (int i = 0; i < near.length(); i++) {
            if (near.getJSONObject(i).getString("zddm").equals(zddm)) {
                return new Gson().fromJson(near.getJSONObject(i).toString(), CityBean.class);
            }
        }
        throw new AssertionError(zddm + " not near");
    }

    /** btn_gps, pick the map app in the chooser, confirm. */
    private static void navigate(PotDetailActivity detail, int app) {
        click(detail.btnGps);
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("请选择使用的导航工具", shadowOf(chooser).getTitle().toString());
        shadowOf(chooser).clickOnItem(app);
        click(chooser.getButton(DialogInterface.BUTTON_POSITIVE));
    }
}
