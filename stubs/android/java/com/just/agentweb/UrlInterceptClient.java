/* Stand-in for AgentWeb's web view client base (not served here): a plain WebViewClient. */
package com.just.agentweb;

import android.webkit.WebViewClient;

public class UrlInterceptClient extends WebViewClient {
}
