/*
 * Stand-in for the Bugly crash reporting SDK (a reporting service: not rebuilt here; the served
 * SDK reaches for its own servers at start, which this machine must not contact). It reports
 * nothing.
 */
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {
    /**
     * Empty here, while Bugly's own starts crash reporting.
     */
    public static void initCrashReport(Context context, String id, boolean debug) {
    }
}
