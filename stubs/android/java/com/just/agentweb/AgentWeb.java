/*
 * Stand-in for the AgentWeb library (not served by any registry here): a small wrapper over
 * android.webkit.WebView. Its builder puts a WebView in the given parent, applies the settings
 * hook and the web view client, adds the JavaScript interfaces and loads the URL; the built
 * object loads URLs, calls JavaScript and destroys the WebView.
 */
package com.just.agentweb;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.LinkedHashMap;
import java.util.Map;

public class AgentWeb {

    public enum SecurityType {
        DEFAULT_CHECK, STRICT_CHECK
    }

    /** Loads a URL, a javascript: URL included. */
    public interface UrlLoader {
        void loadUrl(String url);
    }

    /** Gives the WebView that was created. */
    public interface WebCreator {
        WebView getWebView();
    }

    /** Calls JavaScript in the page. */
    public interface JsAccess {
        void callJs(String js);
    }

    private final WebView webView;

    private AgentWeb(WebView webView) {
        this.webView = webView;
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public UrlLoader getUrlLoader() {
        return webView::loadUrl;
    }

    public WebCreator getWebCreator() {
        return () -> webView;
    }

    public JsAccess getJsAccess() {
        return js -> webView.evaluateJavascript(js, null);
    }

    /** Takes the WebView out of its parent and destroys it. */
    public void destroy() {
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.destroy();
    }

    /** Nothing is left to wait for once the WebView exists. */
    public AgentWeb ready() {
        return this;
    }

    public AgentWeb go(String url) {
        webView.loadUrl(url);
        return this;
    }

    public static class Builder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private WebViewClient webViewClient;
        private BaseWebSettings webSettings;
        private final Map<String, Object> javascriptInterfaces = new LinkedHashMap<>();

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        /** The page's own progress is enough here: no indicator is drawn. */
        public Builder useDefaultIndicator() {
            return this;
        }

        public Builder setWebViewClient(WebViewClient client) {
            this.webViewClient = client;
            return this;
        }

        /** WebView's own checks apply whichever type is chosen. */
        public Builder setSecurityType(SecurityType type) {
            return this;
        }

        public Builder setWebSettings(BaseWebSettings settings) {
            this.webSettings = settings;
            return this;
        }

        public Builder addJavascriptInterface(String name, Object object) {
            javascriptInterfaces.put(name, object);
            return this;
        }

        @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
        public AgentWeb create() {
            WebView webView = new WebView(activity);
            parent.addView(webView, layoutParams);
            AgentWeb agentWeb = new AgentWeb(webView);
            (webSettings != null ? webSettings : new BaseWebSettings()).bindAgentWeb(agentWeb);
            webView.setWebViewClient(webViewClient != null ? webViewClient : new WebViewClient());
            for (Map.Entry<String, Object> entry : javascriptInterfaces.entrySet()) {
                webView.addJavascriptInterface(entry.getValue(), entry.getKey());
            }
            return agentWeb;
        }
    }
}
