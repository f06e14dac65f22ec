/* Stand-in for the Baidu map SDK's MapStatusUpdate: a change of centre and/or zoom; what it does
 * not name stays as it is. */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatusUpdate {
    private final LatLng target;  // null: keep the centre
    private final float zoom;     // NaN: keep the zoom

    MapStatusUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    MapStatus applyTo(MapStatus current) {
        return new MapStatus(target != null ? target : current.target, Float.isNaN(zoom) ? current.zoom : zoom);
    }
}
