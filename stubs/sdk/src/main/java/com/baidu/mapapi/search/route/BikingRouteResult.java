/* Stand-in for the Baidu route search SDK's BikingRouteResult: the riding routes found. */
package com.baidu.mapapi.search.route;

import java.util.List;

public class BikingRouteResult {
    private final List<BikingRouteLine> lines;

    BikingRouteResult(List<BikingRouteLine> lines) {
        this.lines = lines;
    }

    public List<BikingRouteLine> getRouteLines() {
        return lines;
    }
}
