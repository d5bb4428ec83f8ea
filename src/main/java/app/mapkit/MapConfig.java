/*
 * Keeps a static Context, set by setContext, which getMapType needs to read the MAP_TYPE manifest
 * metadata; "baidu" picks the Baidu map value, anything else the default.
 */
package app.mapkit;

import android.content.Context;

import app.settings.AppSettings;
import com.quavitix.aw3dwxskjj.net.util.PublicUtil;

/** 地图配置：根据清单中的 MAP_TYPE 返回对应的配置值。
 *  静态状态持有者：保存应用 Context。 */
public class MapConfig {
    public static Context appContext;

    public static void setContext(Context ctx) {
        appContext = ctx;
    }

    public static String getMapType() {
        return "baidu".equals(PublicUtil.metadata(appContext, "MAP_TYPE"))
                ? AppSettings.getBaiduMapValue() : AppSettings.getDefaultMapValue();
    }
}
