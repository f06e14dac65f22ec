/* Stand-in for the Baidu map SDK's Overlay: something on the map; remove() takes it off. */
package com.baidu.mapapi.map;

import android.graphics.Canvas;

public abstract class Overlay {
    final BaiduMap map;

    Overlay(BaiduMap map) {
        this.map = map;
    }

    public void remove() {
        map.removeOverlay(this);
    }

    abstract void draw(Canvas canvas, MapView view);
}
