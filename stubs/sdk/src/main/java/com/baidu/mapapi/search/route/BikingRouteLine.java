/* Stand-in for the Baidu route search SDK's BikingRouteLine: a riding route with its length in metres,
 * its duration in seconds and its two ends. */
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.RouteNode;

public class BikingRouteLine {
    private final RouteNode starting;
    private final RouteNode terminal;
    private final int distance;
    private final int duration;

    BikingRouteLine(RouteNode starting, RouteNode terminal, int distance, int duration) {
        this.starting = starting;
        this.terminal = terminal;
        this.distance = distance;
        this.duration = duration;
    }

    public RouteNode getStarting() {
        return starting;
    }

    public RouteNode getTerminal() {
        return terminal;
    }

    public int getDistance() {
        return distance;
    }

    public int getDuration() {
        return duration;
    }
}
