/*
 * Keeps the app's settings in static state: init must run first, opening the private preferences
 * file and taking the server addresses from the cached login configs. The other getters ask
 * CacheUtils again on every call instead of keeping a copy, so a newer config is seen at once.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.quavitix.aw3dwxskjj.net.CacheUtils;

import app.model.ServerConfig;

/** The app's settings: the server config it was last given, and the switches that config sets. */
public class AppSettings {
    /**
     * Null until init runs; after that it is never null, since ServerConfig.from always returns an
     * object.
     */
    public static ServerConfig serverConfig;
    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getSharedPreferences("app_settings", Context.MODE_PRIVATE);
        serverConfig = ServerConfig.from(CacheUtils.getLoginData().getConfigs());
    }

    /** Remembers the store channel and the app's product tag. */
    public static void setChannel(Context context, String channel, String appTag) {
        // Uses preferences, so init must have run; apply writes the two values to disk in the
        // background.
        preferences.edit().putString("channel", channel).putString("app_tag", appTag).apply();
    }

    public static String getBaiduMapValue() {
        return "百度地图";
    }

    public static String getDefaultMapValue() {
        return "卫星地图";
    }

    public static boolean isAdEnabled() {
        return CacheUtils.getConfigBoolean("mapvr_show_ad", true);
    }

    /** Whether the map source label is shown. */
    public static boolean isShowMapType() {
        return CacheUtils.getConfigBoolean("mapvr_show_map_type", true);
    }

    public static String getNoticeText(Context context) {
        return CacheUtils.getConfig("mapvr_notice", "");
    }

    public static boolean isShowNotice() {
        // TextUtils.isEmpty counts null as empty too, so a missing or empty mapvr_notice hides the
        // notice.
        return !TextUtils.isEmpty(CacheUtils.getConfig("mapvr_notice", ""));
    }

    /** Whether the first use of a paid tool is free. */
    public static boolean isFirstUseFree() {
        return CacheUtils.getConfigBoolean("mapvr_first_free", true);
    }

    /** Whether a panorama page's request goes through the app (hosts listed by the server). */
    public static boolean shouldProxy(String uri) {
        // The host list is comma-separated and matched by substring: with "a.com, b.com", a URI
        // containing b.com matches the trimmed entry "b.com"; an empty list splits into one empty
        // entry, which is skipped, so the answer is false.
        for (String host : CacheUtils.getConfig("mapvr_proxy_hosts", "").split(",")) {
            if (!host.trim().isEmpty() && uri.contains(host.trim())) {
                return true;
            }
        }
        return false;
    }
}
