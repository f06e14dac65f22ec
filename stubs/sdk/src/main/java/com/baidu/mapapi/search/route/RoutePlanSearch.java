/* Stand-in for the Baidu route search SDK's RoutePlanSearch: bikingSearch rides the great-circle
 * (haversine) line between the two nodes at 15 km/h and delivers the route on the main thread;
 * after destroy(), nothing more is delivered. */
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteNode;

import java.util.ArrayList;
import java.util.List;

public class RoutePlanSearch {
    private static final double EARTH_RADIUS_M = 6371000;
    private static final double RIDING_SPEED_MPS = 15000 / 3600.0;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGetRoutePlanResultListener listener;

    private RoutePlanSearch() {
    }

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    /** Returns false (and delivers nothing) when no listener is set. */
    public boolean bikingSearch(BikingRoutePlanOption option) {
        final OnGetRoutePlanResultListener target = listener;
        if (target == null) return false;
        List<BikingRouteLine> lines = new ArrayList<>();
        LatLng from = option.from != null ? option.from.getLocation() : null;
        LatLng to = option.to != null ? option.to.getLocation() : null;
        // With an end missing, the result holds no line and no error code, whereas a Baidu result
        // carries an error field.
        if (from != null && to != null) {
            int metres = (int) Math.round(haversine(from, to));
            int seconds = (int) Math.round(metres / RIDING_SPEED_MPS);
            // The line has no steps or path points, unlike Baidu route lines, which list their
            // steps.
            lines.add(new BikingRouteLine(new RouteNode(from), new RouteNode(to), metres, seconds));
        }
        final BikingRouteResult result = new BikingRouteResult(lines);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                target.onGetBikingRouteResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
        mainHandler.removeCallbacksAndMessages(null);
    }

    private static double haversine(LatLng a, LatLng b) {
        double dLat = Math.toRadians(b.latitude - a.latitude);
        double dLon = Math.toRadians(b.longitude - a.longitude);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(a.latitude)) * Math.cos(Math.toRadians(b.latitude)) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * EARTH_RADIUS_M * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}
