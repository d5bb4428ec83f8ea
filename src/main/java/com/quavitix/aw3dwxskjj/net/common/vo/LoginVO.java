/*
 * Holds the login reply and also serves as the stored session. InterfaceManager replaces its
 * configs after a config load, and callers read settings through getConfig and getConfigBoolean,
 * each with a fallback value.
 */
package com.quavitix.aw3dwxskjj.net.common.vo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** What the server answers to a login: the user, the token, the features and the app config. */
public class LoginVO {
    private String userId;
    private String userName;
    private String token;
    private List<UserFeatureVO> userFeatures;
    /**
     * Starts empty, so a fresh instance answers lookups; an explicit null from the reply is
     * handled by getConfig.
     */
    private Map<String, String> configs = new HashMap<>();

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getToken() {
        return token;
    }

    public List<UserFeatureVO> getUserFeatures() {
        return userFeatures;
    }

    public void setUserFeatures(List<UserFeatureVO> userFeatures) {
        this.userFeatures = userFeatures;
    }

    public Map<String, String> getConfigs() {
        return configs;
    }

    public void setConfigs(Map<String, String> configs) {
        this.configs = configs;
    }

    public String getConfig(String key, String defaultValue) {
        String value = configs == null ? null : configs.get(key);
        return value == null ? defaultValue : value;
    }

    /**
     * Only "true", in any letter case, reads as true, e.g. "TRUE" gives true but "1" and "yes"
     * give false; a missing key gives defaultValue.
     */
    public boolean getConfigBoolean(String key, boolean defaultValue) {
        String value = getConfig(key, null);
        return value == null ? defaultValue : Boolean.parseBoolean(value);
    }
}
