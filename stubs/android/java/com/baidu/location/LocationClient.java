/*
 * Stand-in for the Baidu location SDK's client (a device: not rebuilt here). It hands on to
 * Android's own location service: while started, each fix that the host's LocationManager
 * reports (GPS, or network unless the mode is device-only) goes to the listeners as a BDLocation,
 * at most once per scan span; with no scan span only the first fix is delivered. The address is
 * that of the nearest place in the place search's data, as the SDK's server would give it.
 */
package com.baidu.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.PoiData;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private static boolean agreePrivacy;

    private final LocationManager locationManager;
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private long lastDelivery;
    private final LocationListener hostListener = this::deliver;

    public LocationClient(Context context) {
        this.locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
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
        // GPS is always requested, whatever setOpenGps was given, unlike the SDK, where openGps
        // false leaves GPS off.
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
        // An address is always filled in, whatever setIsNeedAddress says, whereas the SDK gives
        // one only when asked.
        BDLocation bdLocation = new BDLocation(location.getLatitude(), location.getLongitude(), location.getAltitude(),
                address(location));
        for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
            listener.onReceiveLocation(bdLocation);
        }
    }

    /** The address of the nearest known place within 50 km, as the SDK's server would answer. */
    private static BDLocation.Address address(Location location) {
        PoiInfo place = PoiData.nearest(new LatLng(location.getLatitude(), location.getLongitude()), 50000);
        if (place == null) {
            return new BDLocation.Address("", "");
        }
        return new BDLocation.Address(place.address, place.city);
    }
}
