/* Stand-in for the Baidu location SDK's LocationClient: start() and requestLocation() report the
 * device's last known position (Android's LocationManager: GPS provider, else network) to the
 * listeners on the main thread; no fix, no report; after stop(), none until the next start().
 * The city comes from android.location.Geocoder. */
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LocationClient {
    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    /**
     * Reports at most once per call, whereas the Baidu SDK keeps locating and reporting at the
     * scan span set on the option.
     */
    public void start() {
        started = true;
        report();
    }

    public void stop() {
        started = false;
        mainHandler.removeCallbacksAndMessages(null);
    }

    public void requestLocation() {
        report();
    }

    private void report() {
        if (!started) return;
        Location fix = lastKnown();
        if (fix == null) return;
        // Coordinates are the Android fix as it is: the coordinate type set on the option is not
        // applied, unlike the Baidu SDK, which converts positions to the requested system such as
        // bd09ll.
        final BDLocation location = new BDLocation(fix.getLatitude(), fix.getLongitude(),
                fix.getAccuracy(), fix.getBearing(), option.needAddress ? city(fix) : null);
        final List<BDAbstractLocationListener> targets = new ArrayList<>(listeners);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (BDAbstractLocationListener l : targets) {
                    l.onReceiveLocation(location);
                }
            }
        });
    }

    private Location lastKnown() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) return null;
        try {
            Location fix = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            return fix != null ? fix : manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        } catch (SecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    @SuppressWarnings("deprecation")
    private String city(Location fix) {
        if (!Geocoder.isPresent()) return null;
        try {
            List<Address> found = new Geocoder(context, Locale.getDefault())
                    .getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
            if (found == null || found.isEmpty()) return null;
            Address a = found.get(0);
            return a.getLocality() != null ? a.getLocality() : a.getSubAdminArea();
        } catch (Exception e) {
            return null;
        }
    }
}
