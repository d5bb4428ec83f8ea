/*
 * Stand-in for the Baidu map SDK's initialiser (a map renderer: not rebuilt here). It keeps the
 * privacy consent and the coordinate type; there is nothing else to start.
 */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static boolean agreePrivacy;
    private static CoordType coordType = CoordType.BD09LL;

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
        coordType = type;
    }

    public static CoordType getCoordType() {
        return coordType;
    }
}
