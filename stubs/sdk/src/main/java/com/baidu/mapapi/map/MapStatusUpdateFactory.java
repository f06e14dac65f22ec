/* Stand-in for the Baidu map SDK's MapStatusUpdateFactory: makes map status updates. */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatusUpdateFactory {
    private MapStatusUpdateFactory() {
    }

    public static MapStatusUpdate zoomTo(float zoom) {
        return new MapStatusUpdate(null, zoom);
    }

    public static MapStatusUpdate newLatLng(LatLng target) {
        return new MapStatusUpdate(target, Float.NaN);
    }

    public static MapStatusUpdate newMapStatus(MapStatus status) {
        // Carries only centre and zoom; Baidu's MapStatus also holds rotation and overlook.
        return new MapStatusUpdate(status.target, status.zoom);
    }
}
