/* Stand-in for the Baidu map SDK's OverlayOptions: describes something to put on the map. */
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    OverlayOptions() {
    }

    /** Makes the overlay these options describe, on that map. */
    abstract Overlay create(BaiduMap map);
}
