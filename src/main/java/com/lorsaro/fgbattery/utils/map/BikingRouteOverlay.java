package com.lorsaro.fgbattery.utils.map;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.BikingRouteLine;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 骑行路线图层: draws a route's start and end as markers and a line between them.
 */
public class BikingRouteOverlay {
    private final BaiduMap mBaiduMap;
    private BikingRouteLine mRouteLine;
    // what addToMap drew, so removeFromMap takes exactly that off
    private final List<Overlay> mOverlays = new ArrayList<>();

    public BikingRouteOverlay(BaiduMap baiduMap) {
        mBaiduMap = baiduMap;
    }

    public void setData(BikingRouteLine line) {
        mRouteLine = line;
    }

    public BikingRouteLine getData() {
        return mRouteLine;
    }

    /**
     * Draws the route, replacing a previous drawing. Nothing is drawn without data.
     */
    public void addToMap() {
        removeFromMap();
        if (mRouteLine == null) {
            return;
        }
        LatLng start = mRouteLine.getStarting().getLocation();
        LatLng end = mRouteLine.getTerminal().getLocation();
        mOverlays.add(mBaiduMap.addOverlay(new MarkerOptions().position(start).title("起点")));
        mOverlays.add(mBaiduMap.addOverlay(new MarkerOptions().position(end).title("终点")));
        mOverlays.add(mBaiduMap.addOverlay(new PolylineOptions().points(Arrays.asList(start, end))));
    }

    public void removeFromMap() {
        for (Overlay overlay : mOverlays) {
            overlay.remove();
        }
        mOverlays.clear();
    }
}
