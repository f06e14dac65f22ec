/* Stand-in for the Baidu map SDK's MapPoi: a point of interest tapped on the map (the stand-in's map
 * has no points of interest, so none is ever made). */
package com.baidu.mapapi.map;

public final class MapPoi {
    private MapPoi() {
    }
}
