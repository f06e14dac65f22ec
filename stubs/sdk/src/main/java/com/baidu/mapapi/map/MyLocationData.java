/* Stand-in for the Baidu map SDK's MyLocationData: the user's position shown on the map (the stand-in
 * draws it as a fixed dot, so accuracy and direction change nothing). */
package com.baidu.mapapi.map;

public final class MyLocationData {
    public final double latitude;
    public final double longitude;

    private MyLocationData(Builder b) {
        latitude = b.latitude;
        longitude = b.longitude;
    }

    public static final class Builder {
        private double latitude, longitude;

        public Builder latitude(double latitude) {
            this.latitude = latitude;
            return this;
        }

        public Builder longitude(double longitude) {
            this.longitude = longitude;
            return this;
        }

        public Builder accuracy(float accuracy) {
            return this;
        }

        public Builder direction(float direction) {
            return this;
        }

        public MyLocationData build() {
            return new MyLocationData(this);
        }
    }
}
