/*
 * Stand-in for the Baidu location SDK's client (a device: not rebuilt here). It hands on to
 * Android's own location service: while started, each fix that the host's LocationManager
 * reports (GPS, or network unless the mode is device-only) goes to the listeners as a BDLocation,
 * at most once per scan span; with no scan span only the first fix is delivered.
 */
package com.baidu.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LocationClient {
    private static boolean agreePrivacy;

    private final Context context;
    private final LocationManager locationManager;
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private long lastDelivery;
    private final LocationListener hostListener = this::deliver;

    public LocationClient(Context context) {
        this.context = context.getApplicationContext();
        this.locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public static void setAgreePrivacy(boolean agree) {
        agreePrivacy = agree;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public boolean isStarted() {
        return started;
    }

    /** Starts listening; nothing happens before the privacy policy was agreed. */
    @SuppressLint("MissingPermission")
    public void start() {
        if (started || !agreePrivacy) {
            return;
        }
        started = true;
        lastDelivery = 0;
        long interval = Math.max(option.scanSpan, 1000);
        for (String provider : providers()) {
            if (locationManager.isProviderEnabled(provider)) {
                locationManager.requestLocationUpdates(provider, interval, 0f, hostListener, Looper.getMainLooper());
            }
        }
    }

    public void stop() {
        if (started) {
            started = false;
            locationManager.removeUpdates(hostListener);
        }
    }

    private List<String> providers() {
        List<String> providers = new ArrayList<>();
        providers.add(LocationManager.GPS_PROVIDER);
        if (option.locationMode != LocationClientOption.LocationMode.Device_Sensors) {
            providers.add(LocationManager.NETWORK_PROVIDER);
        }
        return providers;
    }

    private void deliver(Location location) {
        long now = System.currentTimeMillis();
        boolean oneShot = option.scanSpan < 1000;
        if (!started || (lastDelivery != 0 && (oneShot || now - lastDelivery < option.scanSpan))) {
            return;
        }
        lastDelivery = now;
        BDLocation bdLocation = new BDLocation(location.getLatitude(), location.getLongitude(), location.getAltitude(),
                location.getAccuracy(),
                LocationManager.GPS_PROVIDER.equals(location.getProvider()) ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation,
                address(location));
        for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
            listener.onReceiveLocation(bdLocation);
        }
    }

    /** The host Geocoder's address of the fix; empty parts when it has none. */
    private BDLocation.Address address(Location location) {
        try {
            List<Address> found = new Geocoder(context, Locale.CHINA).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (found != null && !found.isEmpty()) {
                Address a = found.get(0);
                return new BDLocation.Address(a.getAddressLine(0), a.getCountryName(), a.getAdminArea(), a.getLocality(), a.getSubLocality());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new BDLocation.Address("", "", "", "", "");
    }
}
