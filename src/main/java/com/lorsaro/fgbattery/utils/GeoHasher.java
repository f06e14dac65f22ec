package com.lorsaro.fgbattery.utils;

public class GeoHasher {
    // 地球平均半径, km
    private static final double EARTH_RADIUS = 6371.0;

    /**
     * Great-circle (haversine) distance in km between two points given as latitude, longitude.
     */
    public static double GetDistance(double lat1, double lon1, double lat2, double lon2) {
        double radLat1 = Math.toRadians(lat1);
        double radLat2 = Math.toRadians(lat2);
        double a = radLat1 - radLat2;
        double b = Math.toRadians(lon1) - Math.toRadians(lon2);
        double h = Math.pow(Math.sin(a / 2), 2)
                + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}
