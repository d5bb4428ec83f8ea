/*
 * Sends the constructor's context through a helper that, on API 21 and 22 only, swaps it for a
 * configuration context built from an empty Configuration; the WebView is then created with that
 * context.
 */
package com.quavitix.aw3dwxskjj.view;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView that builds with a configuration context on Android 5.x, where a WebView inside an
 * AppCompat activity otherwise fails to find its resources.
 */
public class LollipopFixedWebView extends WebView {

    public LollipopFixedWebView(Context context, AttributeSet attrs) {
        super(fixedContext(context), attrs);
    }

    private static Context fixedContext(Context context) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP || Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) {
            return context.createConfigurationContext(new Configuration());
        }
        // On other API levels the caller's context is used unchanged.
        return context;
    }
}
