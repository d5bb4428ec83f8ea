/*
 * Detects which map apps are installed and opens a driving route to a destination in one of them.
 * Baidu goes through the Baidu SDK route plan, starting from the position saved in the
 * application's POI model. Amap and Tencent get an ACTION_VIEW intent on their own URI schemes
 * that carries the destination's latitude and longitude.
 */
package app.mapkit;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.route.BaiduMapRoutePlan;
import com.baidu.mapapi.utils.route.RouteParaOption;
import com.quavitix.aw3dwxskjj.MyApplication42;

import java.util.ArrayList;
import java.util.List;

/** 地图导航启动器：百度/高德/腾讯地图安装检测、路线规划。 */
public class MapNavigator {

    public static boolean isPackageInstalled(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        // Flags 0 asks for basic package info only; the names are gathered and searched linearly,
        // and a null list yields false.
        List<PackageInfo> packageInfos = pm.getInstalledPackages(0);
        List<String> packageNames = new ArrayList<>();
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                packageNames.add(packageInfos.get(i).packageName);
            }
        }
        return packageNames.contains(packageName);
    }

    public static boolean isBaiduMapInstalled(Context context) {
        return isPackageInstalled(context, "com.baidu.BaiduMap");
    }

    public static boolean isAmapInstalled(Context context) {
        return isPackageInstalled(context, "com.autonavi.minimap");
    }

    public static boolean isTencentMapInstalled(Context context) {
        return isPackageInstalled(context, "com.tencent.map");
    }

    public static void openBaiduRoute(Context context, LatLng latLng, String name) {
        // The start point is whatever the shared POI model holds, as filled by
        // MapHelper.saveLocation; the end point and name come from the caller.
        RouteParaOption param = new RouteParaOption()
                .startPoint(new LatLng(MyApplication42.getInstance().getPoiModel().getLatitude(),
                        MyApplication42.getInstance().getPoiModel().getLongitude()))
                .endName(name)
                .endPoint(latLng);
        try {
            BaiduMapRoutePlan.openBaiduMapDrivingRoute(param, context);
        } catch (Exception e) {
            Toast.makeText(context, "请安装百度地图", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    public static void openAmapRoute(Context context, LatLng latLng, String name) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // Only the name is percent-encoded; the coordinates are appended as Java's double text.
        Uri uri = Uri.parse("androidamap://route?sourceApplication=amap"
                + "&dlat=" + latLng.latitude
                + "&dlon=" + latLng.longitude
                + "&dname=" + Uri.encode(name)
                + "&dev=0&t=0");
        intent.setData(uri);
        // Exceptions from startActivity, such as ActivityNotFoundException when no app handles the
        // URI, reach the caller.
        context.startActivity(intent);
    }

    public static void openTencentRoute(Context context, LatLng latLng, String name) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            Uri uri = Uri.parse("qqmap://map/routeplan?type=drive&to=我的目的地"
                    + "&tocoord=" + latLng.latitude + "," + latLng.longitude);
            intent.setData(uri);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "未安装腾讯地图", Toast.LENGTH_SHORT).show();
        }
    }
}
