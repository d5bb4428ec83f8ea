/* Stand-in for the Umeng analytics SDK's page statistics (an analytics service: not rebuilt here). */
package com.umeng.analytics;

public class MobclickAgent {
    public enum PageMode {
        AUTO
    }

    /**
     * Ignored here, unlike Umeng, which sets the mode.
     */
    public static void setPageCollectionMode(PageMode mode) {
    }
}
