/* Stand-in for the Baidu map SDK's MapView: a FrameLayout holding one BaiduMap. It draws the overlays
 * and the user's location on a plain background (Web Mercator around the map centre; no tiles) and pins
 * mapMode children to their map position. */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);
    private final Map<View, MapViewLayoutParams> pinned = new HashMap<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    /** The stand-in draws no styled tiles. */
    public static void setCustomMapStylePath(String path) {
    }

    public static void setMapCustomEnable(boolean enable) {
    }

    public BaiduMap getMap() {
        return map;
    }

    /** The stand-in has no zoom buttons or scale bar to show. */
    public void showZoomControls(boolean show) {
    }

    public void showScaleControl(boolean show) {
    }

    /** Nothing to resume, pause or release: the stand-in loads no tiles. */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        if (params instanceof MapViewLayoutParams) {
            pinned.put(child, (MapViewLayoutParams) params);
        }
        super.addView(child, params);
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        pinned.remove(child);
    }

    void mapChanged() {
        if (!pinned.isEmpty()) requestLayout();
        invalidate();
    }

    /** Screen position of a map point, around the map centre at the current zoom. */
    PointF toScreen(LatLng p) {
        MapStatus s = map.status();
        double world = 256 * getResources().getDisplayMetrics().density * Math.pow(2, s.zoom);
        double dx = (mercatorX(p.longitude) - mercatorX(s.target.longitude)) * world;
        double dy = (mercatorY(p.latitude) - mercatorY(s.target.latitude)) * world;
        return new PointF((float) (getWidth() / 2.0 + dx), (float) (getHeight() / 2.0 + dy));
    }

    private static double mercatorX(double longitude) {
        return (longitude + 180) / 360;
    }

    private static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        for (Map.Entry<View, MapViewLayoutParams> e : pinned.entrySet()) {
            MapViewLayoutParams lp = e.getValue();
            if (lp.layoutMode != MapViewLayoutParams.ELayoutMode.mapMode || lp.position == null) continue;
            View child = e.getKey();
            PointF p = toScreen(lp.position);
            int l = Math.round(p.x - child.getMeasuredWidth() / 2f);
            int b = Math.round(p.y) + lp.yOffset;
            child.layout(l, b - child.getMeasuredHeight(), l + child.getMeasuredWidth(), b);
        }
        map.laidOut();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(0xfff2efe9);
        for (Overlay o : new ArrayList<>(map.overlays())) {
            o.draw(canvas, this);
        }
        MyLocationData me = map.shownLocation();
        if (me != null) {
            PointF p = toScreen(new LatLng(me.latitude, me.longitude));
            float dp = getResources().getDisplayMetrics().density;
            paint.setColor(0x331e88e5);
            canvas.drawCircle(p.x, p.y, 20 * dp, paint);
            paint.setColor(0xff1e88e5);
            canvas.drawCircle(p.x, p.y, 6 * dp, paint);
        }
    }
}
