/*
 * Keeps lists in preferences as Gson JSON text: putJson serializes a list under a key, and getJson
 * parses the stored text back into the caller's Type.
 */
package app.mapkit;

import com.google.gson.Gson;
import com.quavitix.aw3dwxskjj.net.util.SharePreferenceUtils;

import java.lang.reflect.Type;
import java.util.List;

/** SharedPreferences 便捷 JSON 读写。静态工具类，无业务逻辑。 */
public class JsonPrefs {

    public static <T> T getJson(String key, Type type) {
        String json = (String) SharePreferenceUtils.get(key, "");
        return new Gson().fromJson(json, type);
    }

    public static void putJson(String key, List list) {
        SharePreferenceUtils.put(key, new Gson().toJson(list));
    }
}
