/*
 * Builds the URLs the map screens request: place suggestions at home and abroad, the street-view
 * server parameter and the local panorama page. Values from server configuration override the
 * built-in defaults. The panorama URL carries the encoded street-view server when one is set.
 */
package app.mapkit;

import android.Manifest;
import android.net.Uri;
import android.text.TextUtils;

import app.model.ServerConfig;
import app.settings.AppSettings;
import com.quavitix.aw3dwxskjj.net.CacheUtils;
import com.quavitix.aw3dwxskjj.net.constants.SysConfigEnum;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/** 地图 URL 构建工具。 */
public class MapUrls {

    /** 定位相关权限 */
    public static final String[] LOCATION_PERMISSIONS = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};

    /** 搜索下拉框建议 */
    public static String getSuggestionUrl(String query, String region) {
        // A server-supplied format takes precedence and needs two %s slots, filled with the
        // URL-encoded query then region. An empty region becomes 全国 in both branches.
        ServerConfig config = AppSettings.serverConfig;
        if (config != null && !TextUtils.isEmpty(config.suggestionUrlFormat)) {
            return String.format(AppSettings.serverConfig.suggestionUrlFormat,
                    Uri.encode(query), TextUtils.isEmpty(region) ? "全国" : region);
        }
        return String.format("http://api.map.baidu.com/place/v2/suggestion?query=%s&region=%s&output=json&page_size=20&ak=YOUR_BAIDU_AK",
                Uri.encode(query), TextUtils.isEmpty(region) ? "全国" : region);
    }

    /** 海外搜索下拉框建议 */
    public static String getAbroadSuggestionUrl(String query) {
        // The server format receives only the URL-encoded query, so it has one %s slot.
        ServerConfig config = AppSettings.serverConfig;
        if (config != null && !TextUtils.isEmpty(config.abroadSuggestionUrlFormat)) {
            return String.format(AppSettings.serverConfig.abroadSuggestionUrlFormat, Uri.encode(query));
        }
        return String.format("http://api.map.baidu.com/place_abroad/v1/suggestion?query=%s&region=全球&output=json&ak=YOUR_BAIDU_ABROAD_AK",
                Uri.encode(query));
    }

    /** 获取街景地址 */
    public static String getStreetViewServer() {
        try {
            // The CacheUtils setting wins over serverConfig.streetViewServer; either one is
            // URL-encoded as UTF-8 so it can sit inside the panorama page's query string.
            if (!TextUtils.isEmpty(CacheUtils.getConfig(SysConfigEnum.MAPVR_STREETVIEW_SERVER))) {
                return URLEncoder.encode(CacheUtils.getConfig(SysConfigEnum.MAPVR_STREETVIEW_SERVER), "UTF-8");
            } else if (AppSettings.serverConfig != null && !TextUtils.isEmpty(AppSettings.serverConfig.streetViewServer)) {
                return URLEncoder.encode(AppSettings.serverConfig.streetViewServer, "UTF-8");
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Reached when neither source is set; getPanoramaUrl then leaves out the server parameter.
        return "";
    }

    /** VR全景 */
    public static String getPanoramaUrl(double lat, double lng, String point) {
        // Longitude comes before latitude: lat 39.9 and lng 116.4 give
        // google.html?longitude=116.4&latitude=39.9.
        String url = "file:///android_asset/web/panorama/google.html?longitude=" + lng + "&latitude=" + lat;
        if (!TextUtils.isEmpty(point)) {
            // point is appended as given, without encoding.
            url += "&panoId=" + point;
        }
        // getStreetViewServer runs twice here, once to test and once to append, and reads the
        // configuration each time.
        if (!TextUtils.isEmpty(getStreetViewServer())) {
            url += "&server=" + getStreetViewServer();
        }
        return url;
    }
}
