/*
 * Builds riding-navigation deep links for the Baidu and Amap apps and opens them. It also checks
 * whether each app is installed and converts Baidu coordinates to GCJ-02 for Amap. Both open
 * methods follow the same order: an optional origin, the destination, then start(). Because
 * start() pins the intent to one package, startActivity throws ActivityNotFoundException when that
 * app is absent.
 */
package com.lorsaro.fgbattery.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.baidu.mapapi.model.LatLng;
import com.lorsaro.fgbattery.constants.App;

/**
 * 调起百度/高德地图导航 (骑行).
 */
public class MapNaviUtils {
    private static final String PN_BAIDU_MAP = "com.baidu.BaiduMap";
    private static final String PN_GAODE_MAP = "com.autonavi.minimap";

    public static boolean isBaiduMapInstalled() {
        return Tools.isInstalled(App.getContext(), PN_BAIDU_MAP);
    }

    public static boolean isGdMapInstalled() {
        return Tools.isInstalled(App.getContext(), PN_GAODE_MAP);
    }

    /**
     * 百度坐标(BD-09)转火星坐标(GCJ-02), which 高德 uses.
     */
    public static LatLng BD09ToGCJ02(LatLng bd) {
        // Subtracting the fixed offsets and the small sine/cosine terms gives roughly the input
        // shifted back, e.g. lat 39.915, lon 116.404 becomes about lat 39.909, lon 116.397.
        double x_pi = Math.PI * 3000.0 / 180.0;
        double x = bd.longitude - 0.0065;
        double y = bd.latitude - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * x_pi);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * x_pi);
        // LatLng takes latitude first, so z·sinθ (the y side) is latitude and z·cosθ is longitude.
        return new LatLng(z * Math.sin(theta), z * Math.cos(theta));
    }

    /**
     * 百度地图骑行导航. A start of 0,0 leaves the origin out, so the map app starts from where the
     * rider is.
     */
    public static void openBaiDuNavi(Context context, double slat, double slon, String sname,
                                     double dlat, double dlon, String dname) {
        StringBuilder uri = new StringBuilder("baidumap://map/direction?");
        // The origin is dropped only when both values are zero, so latitude 0 with a non-zero
        // longitude is still sent.
        if (slat != 0 || slon != 0) {
            uri.append("origin=latlng:").append(slat).append(",").append(slon)
                    .append("|name:").append(nonNull(sname)).append("&");
        }
        uri.append("destination=latlng:").append(dlat).append(",").append(dlon)
                .append("|name:").append(nonNull(dname)).append("&mode=riding");
        start(context, uri.toString(), PN_BAIDU_MAP);
    }

    /**
     * 高德地图骑行导航 (t=3), GCJ-02 coordinates. A start of 0,0 leaves the origin out.
     */
    public static void openGaoDeNavi(Context context, double slat, double slon, String sname,
                                     double dlat, double dlon, String dname) {
        StringBuilder uri = new StringBuilder("amapuri://route/plan/?");
        if (slat != 0 || slon != 0) {
            uri.append("slat=").append(slat).append("&slon=").append(slon)
                    .append("&sname=").append(nonNull(sname)).append("&");
        }
        // Without a start, the query begins directly with dlat, since the origin part is what
        // carries its own trailing '&'.
        uri.append("dlat=").append(dlat).append("&dlon=").append(dlon)
                .append("&dname=").append(nonNull(dname)).append("&dev=0&t=3");
        start(context, uri.toString(), PN_GAODE_MAP);
    }

    private static String nonNull(String name) {
        // A null name becomes "", so the URI gets an empty name instead of the text "null" that
        // StringBuilder.append(null) would write.
        return name == null ? "" : name;
    }

    private static void start(Context context, String uri, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage(packageName);
        context.startActivity(intent);
    }
}
