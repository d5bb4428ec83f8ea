/*
 * Keeps its data in one private SharedPreferences file, cache_data. The LoginVO is stored as JSON
 * under one key, and the user name and password as two separate strings. Every getter reparses the
 * stored JSON, so callers always see the last setLoginData. Each setLoginData posts
 * UserInfoChangedEvent on the default EventBus so listeners can refresh. init must run before any
 * other method, because all of them reach the preferences through the stored context.
 */
package com.quavitix.aw3dwxskjj.net;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.quavitix.aw3dwxskjj.net.common.vo.LoginVO;
import com.quavitix.aw3dwxskjj.net.common.vo.UserFeatureVO;
import com.quavitix.aw3dwxskjj.net.constants.FeatureEnum;
import com.quavitix.aw3dwxskjj.net.constants.SysConfigEnum;
import com.quavitix.aw3dwxskjj.net.event.UserInfoChangedEvent;
import com.quavitix.aw3dwxskjj.net.util.PublicUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Keeps the login data (user, token, features and the server config), the saved user name and
 * password, and answers the pay and feature checks from them.
 */
public class CacheUtils {
    private static final String FILE = "cache_data";
    private static final String KEY_LOGIN = "login_data";
    private static final String KEY_USER = "user_name";
    private static final String KEY_PASSWORD = "user_password";

    /**
     * Null until init runs; getSharedPreferences then throws NullPointerException.
     */
    private static Context context;
    private static final Gson gson = new Gson();

    public static void init(Context ctx) {
        // Keeps the application context rather than ctx, so an Activity passed in is not held for
        // the life of the process.
        context = ctx.getApplicationContext();
    }

    /** The app server's address: the manifest's API_BASE_URL setting. */
    public static String getApiBaseUrl() {
        return PublicUtil.metadata(context, "API_BASE_URL");
    }

    public static SharedPreferences getSharedPreferences(String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** The saved login data; an empty LoginVO when there is none. */
    public static LoginVO getLoginData() {
        String json = getSharedPreferences(FILE).getString(KEY_LOGIN, "");
        // An empty or missing string skips Gson. If fromJson yields null, the next line still
        // returns a fresh LoginVO, so callers never get null.
        LoginVO loginVO = TextUtils.isEmpty(json) ? null : gson.fromJson(json, LoginVO.class);
        return loginVO == null ? new LoginVO() : loginVO;
    }

    public static void setLoginData(LoginVO loginVO) {
        // apply writes to disk later but updates the in-memory preferences at once. A getLoginData
        // called from an event subscriber therefore already sees the new value.
        getSharedPreferences(FILE).edit().putString(KEY_LOGIN, gson.toJson(loginVO)).apply();
        EventBus.getDefault().post(new UserInfoChangedEvent());
    }

    public static UserPassword getUserPassword() {
        SharedPreferences sp = getSharedPreferences(FILE);
        return new UserPassword(sp.getString(KEY_USER, ""), sp.getString(KEY_PASSWORD, ""));
    }

    public static void setUserPassword(String userName, String password) {
        getSharedPreferences(FILE).edit().putString(KEY_USER, userName).putString(KEY_PASSWORD, password).apply();
    }

    public static boolean isLogin() {
        // A missing or empty token means logged out, including when nothing was ever saved.
        return !TextUtils.isEmpty(getLoginData().getToken());
    }

    /** Forgets the user, the password and the user's features; the server config stays. */
    public static void exitLogin() {
        // Builds a fresh LoginVO that carries only the old configs, so isNeedPay and getNumbers
        // keep answering from the server's values after logout.
        LoginVO configOnly = new LoginVO();
        configOnly.setConfigs(getLoginData().getConfigs());
        getSharedPreferences(FILE).edit().remove(KEY_USER).remove(KEY_PASSWORD).apply();
        // Goes through setLoginData so the change event is still posted; the user name and
        // password were removed just before.
        setLoginData(configOnly);
    }

    public static String getConfig(String key, String defaultValue) {
        return getLoginData().getConfig(key, defaultValue);
    }

    public static String getConfig(SysConfigEnum key) {
        return getConfig(key.getKey(), "");
    }

    public static boolean getConfigBoolean(String key, boolean defaultValue) {
        return getLoginData().getConfigBoolean(key, defaultValue);
    }

    /** Whether the paid features need a purchase; until the server says otherwise, they do. */
    public static boolean isNeedPay() {
        // When the saved config has no mapvr_need_pay entry, for example before any login, the
        // default true applies.
        return getConfigBoolean("mapvr_need_pay", true);
    }

    /** Whether the user owns the feature and it has not expired. */
    public static boolean canUse(FeatureEnum feature) {
        // A null feature list means the user owns nothing.
        if (getLoginData().getUserFeatures() == null) {
            return false;
        }
        long now = System.currentTimeMillis();
        for (UserFeatureVO userFeature : getLoginData().getUserFeatures()) {
            // Features are compared by enum identity. An expire time of 0 never expires; any other
            // value must be strictly greater than now in milliseconds, so expireTime equal to now
            // already counts as expired.
            if (userFeature.getFeature() == feature
                    && (userFeature.getExpireTime() == 0 || userFeature.getExpireTime() > now)) {
                return true;
            }
        }
        return false;
    }

    /** How many times a paid tool may be tried for free. */
    public static int getNumbers() {
        try {
            // A missing key yields "0". A non-numeric value such as "five" is caught below and
            // also gives 0 free tries.
            return Integer.parseInt(getConfig("mapvr_free_numbers", "0"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Immutable pair returned by getUserPassword; both parts are empty strings when nothing was
     * saved.
     */
    public static class UserPassword {
        private final String userName;
        private final String password;

        public UserPassword(String userName, String password) {
            this.userName = userName;
            this.password = password;
        }

        public String getUserName() {
            return userName;
        }

        public String getPassword() {
            return password;
        }
    }
}
