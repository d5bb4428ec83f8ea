/*
 * Stand-in for the Baidu map SDK's initialiser (a map renderer: not rebuilt here). It keeps the
 * privacy consent; there is nothing else to start, and its coordinates are all of one type.
 */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static boolean agreePrivacy;

    public static void setAgreePrivacy(Context context, boolean agree) {
        agreePrivacy = agree;
    }

    /** Refuses to start before the user agreed to the privacy policy, as the SDK does. */
    public static void initialize(Context context) {
        if (!agreePrivacy) {
            throw new IllegalStateException("privacy policy not agreed");
        }
    }

    public static void setCoordType(CoordType type) {
    }
}
