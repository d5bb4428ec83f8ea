/*
 * Copies a Baidu location fix into the application's shared POI model under the name 我的位置. It also
 * shows a VIP hint dialog whose selection reaches the caller only as result 1.
 */
package app.mapkit;

import androidx.fragment.app.FragmentManager;

import com.baidu.location.BDLocation;
import com.quavitix.aw3dwxskjj.MyApplication42;
import com.quavitix.aw3dwxskjj.dialog.DialogVipHint;

/** 地图工具类：缓存定位 POI、VIP 类型判定。 */
public class MapHelper {

    /**
     * Each field is taken from the fix as it is; this is the model that
     * MapNavigator.openBaiduRoute reads as its start point.
     */
    public static void saveLocation(BDLocation location) {
        MyApplication42.getInstance().getPoiModel().setLongitude(location.getLongitude());
        MyApplication42.getInstance().getPoiModel().setLatitude(location.getLatitude());
        MyApplication42.getInstance().getPoiModel().setName("我的位置");
        MyApplication42.getInstance().getPoiModel().setCity(location.getCity());
        MyApplication42.getInstance().getPoiModel().setAltitude(location.getAltitude());
        MyApplication42.getInstance().getPoiModel().setAddress(location.getAddrStr());
    }

    public static void showVipHint(ResultCallback callback, FragmentManager fm) {
        DialogVipHint vipHint = DialogVipHint.create(null);
        vipHint.setListener(type -> handleVipResult(callback, type));
        vipHint.show(fm, "DialogVipHint");
    }

    public static void handleVipResult(ResultCallback callback, String type) {
        // Only type "1" calls back; every other value is dropped without notifying the caller.
        if (type.equals("1")) {
            callback.onResult(1);
        }
    }

    public interface ResultCallback {
        void onResult(int result);
    }
}
