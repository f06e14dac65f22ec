/* Stand-in for the Baidu map SDK's Marker: an icon at a position on the map, with a title. */
package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {
    private final LatLng position;
    private final String title;
    private final BitmapDescriptor icon;

    Marker(BaiduMap map, LatLng position, String title, BitmapDescriptor icon) {
        super(map);
        this.position = position;
        this.title = title;
        this.icon = icon;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    @Override
    void draw(Canvas canvas, MapView view) {
        if (position == null) return;
        PointF p = view.toScreen(position);
        if (icon != null) {
            // anchored at the middle of its bottom edge
            canvas.drawBitmap(icon.bitmap, p.x - icon.bitmap.getWidth() / 2f, p.y - icon.bitmap.getHeight(), null);
        } else {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(0xffe53935);
            canvas.drawCircle(p.x, p.y, 6 * view.getResources().getDisplayMetrics().density, paint);
        }
    }
}
