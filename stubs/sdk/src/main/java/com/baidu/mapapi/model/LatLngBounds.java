/* Stand-in for the Baidu map SDK's LatLngBounds: the smallest lat/lon box around the points included;
 * a box built from no points contains nothing. */
package com.baidu.mapapi.model;

import java.util.List;

public final class LatLngBounds {
    private final boolean empty;
    private final double south, west, north, east;

    private LatLngBounds(boolean empty, double south, double west, double north, double east) {
        this.empty = empty;
        this.south = south;
        this.west = west;
        this.north = north;
        this.east = east;
    }

    public boolean contains(LatLng point) {
        return !empty && point != null
                && point.latitude >= south && point.latitude <= north
                && point.longitude >= west && point.longitude <= east;
    }

    public static final class Builder {
        private boolean empty = true;
        private double south, west, north, east;

        public Builder include(List<LatLng> points) {
            for (LatLng p : points) {
                if (empty) {
                    south = north = p.latitude;
                    west = east = p.longitude;
                    empty = false;
                } else {
                    south = Math.min(south, p.latitude);
                    north = Math.max(north, p.latitude);
                    west = Math.min(west, p.longitude);
                    east = Math.max(east, p.longitude);
                }
            }
            return this;
        }

        public LatLngBounds build() {
            return new LatLngBounds(empty, south, west, north, east);
        }
    }
}
