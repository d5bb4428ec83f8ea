/*
 * Shows the entries of MyApplication42's webDateList one at a time in an embedded AgentWeb view,
 * with a title bar and next and previous buttons that cycle through the list. initParam wires the
 * buttons, picks the entry at indexData and calls setWebview, which builds the view and loads that
 * entry; goWeb loads later entries into the same view. The web client fetches selected GET
 * requests itself through HttpURLConnection and adds CORS headers to them. It also swallows URLs
 * with one prefix, and on each page start it begins a main-thread handler loop that injects
 * JavaScript every 50 ms to hide page elements. onDestroy tears down the view and stops that loop.
 */
package com.quavitix.aw3dwxskjj.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.just.agentweb.AgentWeb;
import com.quavitix.aw3dwxskjj.MyApplication42;
import com.quavitix.aw3dwxskjj.R;
import com.quavitix.aw3dwxskjj.bean.WebDateBean;
import com.quavitix.aw3dwxskjj.databinding.FragmentVistaBinding;
import com.quavitix.aw3dwxskjj.net.CacheUtils;
import com.quavitix.aw3dwxskjj.net.util.SharePreferenceUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;

import app.mapkit.StringUtils;

import com.just.agentweb.BaseWebSettings;
import com.just.agentweb.UrlInterceptClient;

import app.settings.AppSettings;

public class MainVistaActivity422 extends BaseActivity42<FragmentVistaBinding> {
    /**
     * Message code for the self-reposting hide loop; onPageStarted's hasMessages check and
     * onDestroy's removal both key on it.
     */
    private static final int EVENT_HIDE_LOGO = 1;
    /**
     * Position in webDateList. It starts at 0, so the first entry shows on open, and the next and
     * previous handlers keep it within 0..size-1 by wrapping.
     */
    private int indexData;
    /**
     * Entry currently shown. goWeb, the initial load and the reload in shouldOverrideUrlLoading
     * all read its url, so it must be set before any of them runs.
     */
    private WebDateBean webDateBean;
    /**
     * Null until setWebview runs from initParam, which is why onDestroy checks it.
     */
    private AgentWeb mAgentWeb;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.fragment_vista;
    }

    @Override
    public void initParam() {
        super.initParam();

        // The search button is visible only when CacheUtils.isNeedPay() returns true.
        if (CacheUtils.isNeedPay()) {
            viewBinding.btnSearch.setVisibility(View.VISIBLE);
        } else {
            viewBinding.btnSearch.setVisibility(View.GONE);
        }

        //退出
        viewBinding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //搜索
        viewBinding.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddressLKSearchActivity42.startIntent(MainVistaActivity422.this, 1);
            }
        });
        //下一个
        viewBinding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Wraps from the last entry to the first: with 3 entries, index 2 becomes 0;
                // otherwise it adds one.
                indexData = (MyApplication42.getInstance().webDateList.size() - 1 == indexData) ? 0 : indexData + 1;
                webDateBean = MyApplication42.getInstance().webDateList.get(indexData);
                viewBinding.tvTitle.setText(webDateBean.title);
                MainVistaActivity422.this.goWeb();
            }
        });
        //上一个
        viewBinding.btnPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Wraps the other way: at index 0 with 3 entries it becomes 2; otherwise it
                // subtracts one.
                indexData = (indexData == 0) ? MyApplication42.getInstance().webDateList.size() - 1 : indexData - 1;
                webDateBean = MyApplication42.getInstance().webDateList.get(indexData);
                viewBinding.tvTitle.setText(webDateBean.title);
                MainVistaActivity422.this.goWeb();
            }
        });

        // Needs a non-empty webDateList, because get(0) on an empty list throws
        // IndexOutOfBoundsException. It must run before setWebview, which loads webDateBean.url.
        webDateBean = MyApplication42.getInstance().webDateList.get(indexData);
        viewBinding.tvTitle.setText(webDateBean.title);

        setWebview();
    }


    private void setWebview() {
        // Builds the web view inside webContainer and immediately loads the current entry's url;
        // goWeb reuses this same AgentWeb afterwards.
        mAgentWeb = AgentWeb.with(this)
                .setParent(viewBinding.webContainer, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setWebViewClient(new UrlInterceptClient() {
                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        super.onPageStarted(view, url, favicon);
                        // Checking for a pending message keeps later page starts from adding a
                        // second 50 ms loop. The direct call hides at once, and the handler
                        // repeats it from there.
                        if (!mHandler.hasMessages(EVENT_HIDE_LOGO)) {
                            hideLogoProcess();
                            mHandler.sendEmptyMessageDelayed(EVENT_HIDE_LOGO, 50);
                        }
                    }

                    @Override
                    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                        String uri = request.getUrl().toString();
                        Log.i("shouldInterceptRequest", uri);
                        // Requests other than GET, whose body can't be read here, localhost, asset
                        // and file URLs, and URLs that neither contain "en90.com" nor pass
                        // AppSettings.shouldProxy, get default handling. All others are fetched here
                        // with the page's headers.
                        if (!"GET".equals(request.getMethod()) || uri.startsWith("http://localhost") || uri.startsWith("file:///android_asset") ||
                                (!uri.contains("en90.com") && !AppSettings.shouldProxy(uri))) {
                            return super.shouldInterceptRequest(view, request);
                        }
                        // WebView calls this on a worker thread, not the main thread, so the
                        // blocking connection below does not stall the UI.
                        try {
                            URL url = new URL(uri);
                            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                            // Connecting gives up after 5000 ms by throwing
                            // SocketTimeoutException, which the IOException catch below handles.
                            connection.setConnectTimeout(5000);
                            connection.setRequestMethod("GET");
                            // Copies the page's own request headers so the server receives what
                            // the WebView would have sent.
                            for (Map.Entry<String, String> requestHeader : request.getRequestHeaders().entrySet()) {
                                connection.setRequestProperty(requestHeader.getKey(), requestHeader.getValue());
                            }
                            // Only a 200 response is handed back. Any other status disconnects and
                            // returns null, which lets the WebView load the URL itself.
                            if (connection.getResponseCode() == 200) {
                                // The stream stays open because the WebView reads the body from
                                // it, so this path does not disconnect.
                                InputStream stream = connection.getInputStream();
                                String type = connection.getHeaderField("Content-Type");
                                if (StringUtils.isEmpty(type)) {
                                    type = connection.getHeaderField("content-type");
                                }
                                // The last resort sniffs the first bytes of the body. This can
                                // still give null, which is then passed on as the MIME type.
                                if (StringUtils.isEmpty(type)) {
                                    type = URLConnection.guessContentTypeFromStream(stream);
                                }
                                Map<String, String> header = new HashMap<String, String>();
                                // These four headers are the only ones returned. They let scripts
                                // from any origin read the response, and none of the server's own
                                // response headers are passed on.
                                header.put("Access-Control-Allow-Origin", "*");
                                header.put("Access-Control-Allow-Headers", "X-Requested-With");
                                header.put("Access-Control-Allow-Methods", "POST, GET, OPTIONS, DELETE");
                                header.put("Access-Control-Allow-Credentials", "true");
                                // The encoding is fixed at UTF-8, whatever the server declared.
                                return new WebResourceResponse(type, "UTF-8", 200, "ok",
                                        header, stream
                                );
                            }
                            connection.disconnect();
                        } catch (MalformedURLException e) {
                            e.printStackTrace();
                        } catch (ProtocolException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // Reached after a non-200 status or any caught exception; null means the
                        // WebView falls back to its default loading.
                        return null;
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                        String uri = request.getUrl().toString();
                        // URLs with this prefix are never loaded, because the method returns true
                        // for them.
                        if (!TextUtils.isEmpty(uri) && uri.startsWith("baidumap")) {
                            // The flag lives in preferences with a default of true, so the reload
                            // of the current entry happens once for as long as the stored value
                            // stays false, not once per activity.
                            boolean isFirstLoad = (boolean) SharePreferenceUtils.get("isFirstLoad", true);
                            if (isFirstLoad) {
                                mAgentWeb.getUrlLoader().loadUrl(webDateBean.url);
                                SharePreferenceUtils.put("isFirstLoad", false);
                            }
                            return true;
                        }
                        return super.shouldOverrideUrlLoading(view, request);
                    }
                })
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setWebSettings(new BaseWebSettings() {
                    @Override
                    public void bindAgentWeb(AgentWeb agentWeb) {
                        // Applies the library's base setup first, then overrides individual
                        // settings on the resulting WebSettings.
                        WebSettings webSettings = super.setupWebView(agentWeb.getWebCreator().getWebView()).getWebSettings();
                        webSettings.setJavaScriptEnabled(true);
                        webSettings.setDomStorageEnabled(true);
                        webSettings.setLoadsImagesAutomatically(true); //设置自动加载图片
                        webSettings.setBlockNetworkImage(false);
                        webSettings.setUseWideViewPort(true);
                        webSettings.setLoadWithOverviewMode(true);
                        //不使用缓存
                        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
                        //设置 User-Agent
                        webSettings.setUserAgentString("Mozilla/5.0 (iPhone; CPU iPhone OS 13_2_3 like Mac OS X) AppleWebKit/605.1.15 (KHTML, like Gecko) Version/13.0.3 Mobile/15E148 Safari/604.1 Edg/96.0.4664.110");
                    }
                })
                .create()
                .ready()
                .go(webDateBean.url);
    }

    /**
     * Loads whatever webDateBean holds, so callers must update webDateBean first, as the next and
     * previous handlers do.
     */
    private void goWeb() {
        mAgentWeb.getUrlLoader().loadUrl(webDateBean.url);
    }

    private void hideAd() {
        // Each javascript: URL runs in the current page. The first defines a global function and
        // the second calls it, so their order matters. Only the first element with the class is
        // hidden, and if none exists the call throws inside the page.
        mAgentWeb.getUrlLoader().loadUrl("javascript:function hideAd() {var adDiv = document.getElementsByClassName('Ads_ads_2vcYaB');adDiv[0].style.display='none'}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideAd()");
    }

    private void hideBottom() {
        mAgentWeb.getUrlLoader().loadUrl("javascript:function hideBottom() {var btnRight = document.getElementsByClassName('Theme1_component_k85rpQ');btnRight[0].style.display='none'}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideBottom()");
    }

    /**
     * Injects three functions. The first hides every element with its class; the other two hide
     * only the first match. The hide loop runs this set every 50 ms.
     */
    private void hideGoogleLogo() {
        mAgentWeb.getUrlLoader().loadUrl("javascript:function hideGoogleBottom() {var btnRight = document.getElementsByClassName('gm-style-cc');for(var i = 0; i < btnRight.length; i++) {btnRight[i].style.display='none'}}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideGoogleBottom()");
        mAgentWeb.getUrlLoader().loadUrl("javascript:function hideGoogleTop() {var btnRight = document.getElementsByClassName('gm-iv-address');btnRight[0].style.display='none'}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideGoogleTop()");
        mAgentWeb.getUrlLoader().loadUrl("javascript:function hideQQSearch() {var btnRight = document.getElementsByClassName('searchAround');btnRight[0].style.display='none'}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideQQSearch()");
    }

    private void hideLogo() {
        mAgentWeb.getUrlLoader().loadUrl("javascript:function hideLogo() {var btnRight = document.getElementsByClassName('TitleContainer_title_3n-dyo');btnRight[0].style.display='none'}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideLogo()");
    }

    private void hideRight() {
        mAgentWeb.getUrlLoader().loadUrl("javascript:function hideRight() {var btnRight = document.getElementsByClassName('RightBtnContainer_container_2TnlAa');btnRight[0].style.display = 'none'}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideRight()");
    }

    private void hideTop() {
        // Loops over all matching elements rather than only the first.
        mAgentWeb.getUrlLoader().loadUrl("javascript:function hideTop() {var btnRight = document.getElementsByClassName('TitleContainer_author_3Po4nX');for(var index = 0; index < btnRight.length; index++) {btnRight[index].style.display = 'none';}}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideTop()");
    }

    private void closeMusic() {
        // Clicks the second element with the class, at index 1, not the first.
        mAgentWeb.getUrlLoader().loadUrl("javascript:function closeMusic() {var btnRight = document.getElementsByClassName('icon_icon_2qVimu');btnRight[1].click()}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:closeMusic()");
    }

    /**
     * Combines four of the single hiders; each loads its own define-then-call pair in this order.
     */
    private void hideVRLogo() {
        hideAd();
        hideBottom();
        hideLogo();
        hideTop();
    }

    /**
     * The page-start hook and the handler loop call only this hider, which delegates to
     * hideGoogleLogo.
     */
    private void hideLogoProcess() {
        hideGoogleLogo();
    }

    // Re-runs the logo hiding every 50 ms while the page is shown
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        // The handler is bound to the main looper so loadUrl runs on the UI thread. Each message
        // runs the hider and posts the next one, so the loop never ends by itself and only
        // onDestroy stops it.
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            hideLogoProcess();
            sendEmptyMessageDelayed(EVENT_HIDE_LOGO, 50);
        }
    };

    @Override
    public void onDestroy() {
        // The view exists only after setWebview has run; destroying it releases the loaded page.
        if (mAgentWeb != null) {
            mAgentWeb.destroy();
        }
        if (mHandler != null){
            // Clearing pending messages stops the self-reposting loop, so no later handleMessage
            // calls loadUrl on the destroyed view. removeCallbacksAndMessages(null) also drops
            // anything else queued on this handler.
            mHandler.removeMessages(EVENT_HIDE_LOGO);
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }
}
