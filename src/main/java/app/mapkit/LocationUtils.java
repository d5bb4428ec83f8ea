/*
 * Reports whether the GPS location provider is enabled, asking the LocationManager system service
 * of the given context.
 */
package app.mapkit;

import android.content.Context;
import android.location.LocationManager;

/** 定位工具：GPS 状态检测。 */
public class LocationUtils {

    public static boolean isGpsEnabled(Context ctx) {
        LocationManager locationManager = (LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
}
