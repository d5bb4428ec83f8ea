/*
 * Stand-in for the Umeng analytics SDK's setup (an analytics service: not rebuilt here; the
 * served SDK's classes fail bytecode verification on this JVM). It sends nothing.
 */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void preInit(Context context, String key, String channelName) {
    }

    /**
     * Empty here, while Umeng's own starts its analytics.
     */
    public static void init(Context context, String key, String channelName, int deviceType, String pushSecret) {
    }
}
