/*
 * Hosts a web page in an AgentWeb view that fills the layout's web container, shows a banner ad on
 * every resume, and keeps injecting JavaScript that hides page elements by CSS class name.
 * initView starts loading through initWebView. The first page start arms a main-looper handler
 * that calls hideLogoProcess and reposts itself every 50 ms until onDestroy clears its queue.
 * mAgentWeb is shared by the loader setup and every injection helper, so the helpers work only
 * after initWebView has assigned it.
 */
package com.quavitix.aw3dwxskjj.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.just.agentweb.AgentWeb;
import com.quavitix.aw3dwxskjj.R;
import com.quavitix.aw3dwxskjj.databinding.ActivityWebBinding;
import com.quavitix.aw3dwxskjj.net.common.vo.ScenicSpotVO;

import com.just.agentweb.BaseWebSettings;
import com.just.agentweb.UrlInterceptClient;

public class LandWebActivity extends BaseActivity42<ActivityWebBinding> implements View.OnClickListener{
    /**
     * Message code for the hide loop; hasMessages checks the same value, so at most one loop is
     * pending at a time.
     */
    private static final int EVENT_HIDE_LOGO = 100;
    private AgentWeb mAgentWeb;
    /**
     * Start address handed to go() at the end of initWebView, assembled by concatenating string
     * pieces; it is read only at that moment.
     */
    public String urlLand="https:/"+"/mapglobal.baidu.com/map"+"sgu"+"ide"+"/wo"+"rl"+"dma"+"p/ear"+"th?pa"+"ge"+"=ear"+"th&tabna"+"me=c"+"oun"+"try";

    // Re-runs the hiding script every 50 ms
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Each run injects first and then schedules the next, so once started the loop never
            // stops by itself; it fires about 20 times a second until onDestroy removes the
            // pending message.
            hideLogoProcess();
            sendEmptyMessageDelayed(EVENT_HIDE_LOGO, 50L);
        }
    };

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_web;
    }
    /**
     * Plain launch with no extras.
     */
    public static void startMe(Context mContext){
        mContext.startActivity(new Intent(mContext, LandWebActivity.class));
    }
    /**
     * Same launch, but it also carries the spot under the extra key "ScenicSpotVO".
     */
    public static void startMe(Context mContext, ScenicSpotVO spotVO){
        Intent intent= new Intent(mContext, LandWebActivity.class);
        intent.putExtra("ScenicSpotVO", spotVO);
        mContext.startActivity(intent);
    }

    @Override
    public void initView() {
        super.initView();
        // The title is set only when getIntent returns non-null.
        if(getIntent()!=null){
            setTitleText("探索地球");
        }
        // viewBinding.webLayout must already be bound here, because setParent attaches the web
        // view to it.
        initWebView();
    }
    public void initWebView(){
        // The builder chain attaches the view, adds the default progress indicator, the client and
        // the settings, and then create, ready and go start loading urlLand.
        mAgentWeb = AgentWeb.with(this)
                .setParent(viewBinding.webLayout, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setWebViewClient(new UrlInterceptClient() {
                    @Override
                    public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                        super.onPageStarted(webView, s, bitmap);
                        // onPageStarted can fire many times, once per navigation; without this
                        // guard each start would add another parallel 50 ms loop, but with it only
                        // the first start launches the loop and later starts do nothing.
                        if (!mHandler.hasMessages(EVENT_HIDE_LOGO)) {
                            hideLogoProcess();
                            mHandler.sendEmptyMessageDelayed(EVENT_HIDE_LOGO, 50L);
                        }
                    }

                    // Pass-through to the base client; requests are not altered.
                    @Override
                    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                        return super.shouldInterceptRequest(view, request);
                    }

                }).setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setWebSettings(new BaseWebSettings() {
                    @Override
                    public void bindAgentWeb(AgentWeb agentWeb) {
                        // The base setup is applied first, and the explicit settings below come
                        // after it, so they override whatever it set.
                        WebSettings settings = super.setupWebView(agentWeb.getWebCreator().getWebView()).getWebSettings();
                        // JavaScript must be enabled, or the javascript: URLs that the hide
                        // helpers load would not run.
                        settings.setJavaScriptEnabled(true);
                        settings.setDomStorageEnabled(true);
                        settings.setLoadsImagesAutomatically(true);
                        settings.setBlockNetworkImage(false);
                        settings.setUseWideViewPort(true);
                        settings.setLoadWithOverviewMode(true);
                        // LOAD_NO_CACHE makes every load fetch from the network rather than reuse
                        // cached responses.
                        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
                        // Sends a mobile Safari-style user agent, so the page sees an iPhone
                        // browser.
                        String agent = "Mozilla/5.0 (iPhone; CPU iPhone OS 13_2_3 like Mac OS X) AppleWebKit/605.1.15 (KHTML, like Gecko) Version/13.0.3 Mobile/15E148 Safari/604.1 Edg/96.0.4664.110";
                        settings.setUserAgentString(agent);
                    }
                })
                .create()
                .ready()
                .go(urlLand);
    }

    @Override
    public void onClick(View v) {
        // Only the lin_back id is handled and it closes the screen; any other id falls through
        // with no effect.
        switch (v.getId()) {
            case R.id.lin_back:
                finish();
                break;
        }
    }

    @Override
    public void onDestroy() {
        // mAgentWeb is assigned only in initWebView, so the null check covers a destroy that
        // happens before that call.
        if (mAgentWeb != null) {
            mAgentWeb.destroy();
        }
        // Clearing all callbacks and messages stops the hide loop, so no further injection reaches
        // the destroyed AgentWeb; mHandler is final and initialized, so the check always passes.
        if (mHandler != null) {
            mHandler.removeMessages(EVENT_HIDE_LOGO);
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();

        // adControl comes from BaseActivity42; a banner is requested into adContainer on every
        // resume.
        adControl.showBanner(viewBinding.adContainer, this);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * The first loadUrl defines a page-global function and the second calls it, so the definition
     * must come first. Every element with class goto-opn gets display none, and an empty match
     * list simply does nothing. Redefining the function every 50 ms just replaces the previous
     * copy.
     */
    private void hideLogoProcess() {
        mAgentWeb.getUrlLoader().loadUrl("javascript:function hideGoogleBottom() {" +
                "var btnRight = document.getElementsByClassName('" + "goto-opn" + "');" +
                "for(var i = 0; i < btnRight.length; i++) {btnRight[i].style.display='none'}}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideGoogleBottom()");
    }

    private void closeMusic() {
        // This clicks the second element with that class; if fewer than two exist, btnRight[1] is
        // undefined and the script throws inside the page, not in Java.
        mAgentWeb.getUrlLoader().loadUrl("javascript:function closeMusic() {" +
                "var btnRight = document.getElementsByClassName('" + "icon_icon_2qVimu" + "');" +
                "btnRight[1].click()}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:closeMusic()");
    }

    private void hideTop() {
        // Loops over every match, so zero matches is harmless.
        mAgentWeb.getUrlLoader().loadUrl("javascript:function hideTop() {" +
                "var btnRight = document.getElementsByClassName('" + "TitleContainer_author_3Po4nX" + "');" +
                "for(var index = 0; index < btnRight.length; index++) {btnRight[index].style.display = 'none';}}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideTop()");
    }

    private void hideRight() {
        // Hides only the first match; with no match, btnRight[0] is undefined and the page script
        // throws.
        mAgentWeb.getUrlLoader().loadUrl("javascript:function hideRight() {" +
                "var btnRight = document.getElementsByClassName('" + "RightBtnContainer_container_2TnlAa" + "');" +
                "btnRight[0].style.display = 'none'}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideRight()");
    }

    private void hideLogo() {
        // Same first-match-only pattern, applied to the title class.
        mAgentWeb.getUrlLoader().loadUrl("javascript:function hideLogo() {" +
                "var btnRight = document.getElementsByClassName('" + "TitleContainer_title_3n-dyo" + "');" +
                "btnRight[0].style.display='none'}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideLogo()");
    }

    private void hideBottom() {
        // First-match-only, applied to the bottom component class.
        mAgentWeb.getUrlLoader().loadUrl("javascript:function hideBottom() {" +
                "var btnRight = document.getElementsByClassName('" + "Theme1_component_k85rpQ" + "');" +
                "btnRight[0].style.display='none'}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideBottom()");
    }

    private void hideAd() {
        // First-match-only, applied to the ads class.
        mAgentWeb.getUrlLoader().loadUrl("javascript:function hideAd() {" +
                "var adDiv = document.getElementsByClassName('" + "Ads_ads_2vcYaB" + "');" +
                "adDiv[0].style.display='none'}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideAd()");
    }

    private void hideVRLogo() {
        mAgentWeb.getWebCreator().getWebView().loadUrl("javascript:function hideLogo() {" +
                "var adDiv = document.getElementsByClassName('" + "pano-logo inner" + "');" +
                "adDiv[0].style.display='none'}");
        mAgentWeb.getWebCreator().getWebView().loadUrl("javascript:function hideLogo() {" +
                "var adDiv = document.getElementsByClassName('" + "pano-logo street" + "');" +
                "adDiv[0].style.display='none'}");
        mAgentWeb.getWebCreator().getWebView().loadUrl("javascript:function hideLogo() {" +
                "var adDiv = document.getElementsByClassName('" + "pano-logo street up" + "');" +
                "adDiv[0].style.display='none'}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:function hideLogo() {" +
                "var btnRight = document.getElementsByClassName('" + "pano-logo" + "');" +
                "btnRight[0].style.display='none'}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideLogo()");
        // After the pano-logo call, the separate hide helpers run in turn, and each one defines
        // and then calls its own function.
        hideAd();
        hideBottom();
        hideLogo();
        hideTop();
    }

    private void hideGoogleLogo() {
        // Three define-then-call pairs. The first reuses the name hideGoogleBottom with a
        // different class, which replaces the function that hideLogoProcess defines on the same
        // page until the next tick.
        mAgentWeb.getUrlLoader().loadUrl("javascript:function hideGoogleBottom() {" +
                "var btnRight = document.getElementsByClassName('" + "gm-style-cc" + "');" +
                "for(var i = 0; i < btnRight.length; i++) {btnRight[i].style.display='none'}}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideGoogleBottom()");
        mAgentWeb.getUrlLoader().loadUrl("javascript:function hideGoogleTop() {" +
                "var btnRight = document.getElementsByClassName('" + "gm-iv-address" + "');" +
                "btnRight[0].style.display='none'}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideGoogleTop()");
        mAgentWeb.getUrlLoader().loadUrl("javascript:function hideQQSearch() {" +
                "var btnRight = document.getElementsByClassName('" + "searchAround" + "');" +
                "btnRight[0].style.display='none'}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideQQSearch()");
    }

    public void s234ets() {}

    public void s2et3s() {}

    public void s2ets() {}

    public void s344ets() {}

    public void s34ets() {}

    public void sldfjls() {}
}
