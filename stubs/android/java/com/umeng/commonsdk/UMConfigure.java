/*
 * Stand-in for the Umeng analytics SDK's setup (an analytics service: not rebuilt here; the
 * served SDK's classes fail bytecode verification on this JVM). It keeps the app key and channel
 * it is given and sends nothing.
 */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private static String appKey;
    private static String channel;

    public static void preInit(Context context, String key, String channelName) {
        appKey = key;
        channel = channelName;
    }

    public static void init(Context context, String key, String channelName, int deviceType, String pushSecret) {
        appKey = key;
        channel = channelName;
    }

    public static String getChannel() {
        return channel;
    }
}
