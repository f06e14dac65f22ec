/* Stand-in for the Baidu location SDK's BDLocation: one position fix handed to the listener. */
package com.baidu.location;

public final class BDLocation {
    private final double latitude;
    private final double longitude;
    private final float radius;
    private final float direction;
    private final String city;

    BDLocation(double latitude, double longitude, float radius, float direction, String city) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.direction = direction;
        this.city = city;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** Accuracy in metres. */
    public float getRadius() {
        return radius;
    }

    /** Bearing in degrees, clockwise from north. */
    public float getDirection() {
        return direction;
    }

    /** City name, or null when no address is known. */
    public String getCity() {
        return city;
    }
}
