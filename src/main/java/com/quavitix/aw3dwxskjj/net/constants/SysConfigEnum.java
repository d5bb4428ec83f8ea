/*
 * Pairs a constant with its lowercase config key, the string to look up with LoginVO.getConfig.
 */
package com.quavitix.aw3dwxskjj.net.constants;

/** Server config keys that the code names. */
public enum SysConfigEnum {
    MAPVR_STREETVIEW_SERVER("mapvr_streetview_server");

    private final String key;

    SysConfigEnum(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
