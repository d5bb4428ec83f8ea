/*
 * Stores and reads single values in the preference file that CacheUtils returns for FILE_NAME,
 * picking the typed SharedPreferences call from the runtime type of the value or of the default.
 */
package com.quavitix.aw3dwxskjj.net.util;

import android.content.SharedPreferences;

import com.quavitix.aw3dwxskjj.net.CacheUtils;

/** Typed access to the app's shared preferences; the default's type decides how a key is read. */
public class SharePreferenceUtils {
    private static final String FILE_NAME = "share_data";

    private static SharedPreferences preferences() {
        return CacheUtils.getSharedPreferences(FILE_NAME);
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = preferences().edit();
        // Boolean, Integer, Long and Float keep their types; anything else, null included, is
        // written as its String.valueOf text, so null becomes "null".
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        // apply() updates the in-memory values at once and writes the file in the background.
        editor.apply();
    }

    public static Object get(String key, Object defaultValue) {
        SharedPreferences sp = preferences();
        if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        // Reached for a String or null default; the default's type must match how the key was
        // stored, so put("n", 3) reads back only with an Integer default.
        return sp.getString(key, (String) defaultValue);
    }
}
