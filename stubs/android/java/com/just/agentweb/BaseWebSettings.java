/*
 * Stand-in for AgentWeb's settings hook (not served here): bindAgentWeb sets the WebView up;
 * a subclass calls setupWebView for the defaults, then changes the WebSettings it gets.
 */
package com.just.agentweb;

import android.annotation.SuppressLint;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class BaseWebSettings {
    private WebSettings webSettings;

    public void bindAgentWeb(AgentWeb agentWeb) {
        setupWebView(agentWeb.getWebCreator().getWebView());
    }

    /** JavaScript and DOM storage on: what the app's pages need. */
    @SuppressLint("SetJavaScriptEnabled")
    public BaseWebSettings setupWebView(WebView webView) {
        webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        return this;
    }

    public WebSettings getWebSettings() {
        return webSettings;
    }
}
