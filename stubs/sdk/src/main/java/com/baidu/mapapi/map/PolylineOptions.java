/* Stand-in for the Baidu map SDK's PolylineOptions: a line through points, drawn on the map. */
package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions extends OverlayOptions {
    private final List<LatLng> points = new ArrayList<>();

    public PolylineOptions points(List<LatLng> points) {
        this.points.clear();
        this.points.addAll(points);
        return this;
    }

    @Override
    Overlay create(BaiduMap map) {
        final List<LatLng> line = new ArrayList<>(points);
        return new Overlay(map) {
            @Override
            void draw(Canvas canvas, MapView view) {
                if (line.size() < 2) return;
                Path path = new Path();
                for (int i = 0; i < line.size(); i++) {
                    PointF p = view.toScreen(line.get(i));
                    if (i == 0) path.moveTo(p.x, p.y);
                    else path.lineTo(p.x, p.y);
                }
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.STROKE);
                // Colour and width are fixed here, 4 dp of blue, whereas the Baidu options let a
                // caller set both.
                paint.setColor(0xff1e88e5);
                paint.setStrokeWidth(4 * view.getResources().getDisplayMetrics().density);
                canvas.drawPath(path, paint);
            }
        };
    }
}
