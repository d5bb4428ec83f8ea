/*
 * Shows a remote moon-exploration page in an embedded AgentWeb view and keeps one element of that
 * page hidden by injecting JavaScript. initView sets a fixed title, wires the land button to
 * LandWebActivity and then calls initWebView, which builds the web view, applies its settings and
 * loads urlMoon. When a page starts loading, the web client runs hideLogoProcess once and starts a
 * 50 ms loop on a main-thread handler that keeps re-running it. onDestroy destroys the web view
 * and clears that loop. The other hide helpers inject similar scripts that hide page elements by
 * class name, and onResume shows a banner in the ad container.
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
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.just.agentweb.AgentWeb;
import com.quavitix.aw3dwxskjj.R;
import com.quavitix.aw3dwxskjj.databinding.ActivityWebMoonBinding;
import com.quavitix.aw3dwxskjj.net.common.vo.ScenicSpotVO;

import com.just.agentweb.BaseWebSettings;
import com.just.agentweb.UrlInterceptClient;

public class MoonWebActivity extends BaseActivity42<ActivityWebMoonBinding> implements View.OnClickListener {

    /**
     * Assigned only in initWebView and null until then; every hide helper loads its scripts
     * through it, so none of them may run before initWebView.
     */
    private AgentWeb mAgentWeb;

    public String urlMoon = "https://scenes.map.baidu.com/static/subpages/moon/moon.html?support_tabs=undefined&fr=wx";

    public String urlLand = "https://mapglobal.baidu.com/mapsguide/worldmap/earth?page=earth&tabname=country";

    /**
     * The handler's only message code. It is posted and removed by this value, so onPageStarted
     * can ask hasMessages whether the loop is already pending.
     */
    private static final int EVENT_HIDE_LOGO = 1;
    // Hides the page logo again every 50 ms
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            hideLogoProcess();
            // Re-posting from inside handleMessage keeps the loop running every 50 ms from the
            // first page start until onDestroy removes the pending message, so the element is
            // hidden again even if the page shows it after an earlier attempt.
            sendEmptyMessageDelayed(EVENT_HIDE_LOGO, 50);
        }
    };

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_web_moon;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public void initView() {
        super.initView();
        // No extra is read from the intent; the title is the same fixed text whichever startMe
        // overload opened the activity.
        if (getIntent() != null) {
            String name = "探索月球";
            setTitleText(name);
        }
        viewBinding.btnLand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LandWebActivity.startMe(MoonWebActivity.this);
            }
        });
        initWebView();
    }

    public void initWebView() {
        // Attaches a full-size web view to webContainer and installs the client and settings
        // below; go(urlMoon) starts the first load, and the result is kept for the script helpers
        // and for onDestroy.
        mAgentWeb = AgentWeb.with(this)
                .setParent(viewBinding.webContainer, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setWebViewClient(new UrlInterceptClient() {
                    @Override
                    public void onPageFinished(WebView webView, String s) {
                        super.onPageFinished(webView, s);
                    }

                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        super.onPageStarted(view, url, favicon);
                        // onPageStarted fires on every navigation. Posting only when nothing is
                        // pending means that at most one EVENT_HIDE_LOGO message is ever queued,
                        // so repeated page starts never stack extra loops.
                        if (!mHandler.hasMessages(EVENT_HIDE_LOGO)) {
                            // Runs once right away, so hiding does not wait 50 ms for the first
                            // loop tick.
                            hideLogoProcess();
                            mHandler.sendEmptyMessageDelayed(EVENT_HIDE_LOGO, 50);
                        }
                    }
                })
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setWebSettings(new BaseWebSettings() {
                    @Override
                    public void bindAgentWeb(AgentWeb agentWeb) {
                        // setupWebView applies the base defaults first; the calls below come after
                        // it, so their values override those defaults.
                        WebSettings webSettings = super.setupWebView(agentWeb.getWebCreator().getWebView()).getWebSettings();
                        // Needed both for the page itself and for every javascript: URL that the
                        // hide helpers load.
                        webSettings.setJavaScriptEnabled(true);
                        webSettings.setDomStorageEnabled(true);
                        webSettings.setLoadsImagesAutomatically(true);
                        webSettings.setBlockNetworkImage(false);
                        // A wide viewport combined with overview mode lets the page lay out at its
                        // own viewport width and then zooms it out to fit the screen.
                        webSettings.setUseWideViewPort(true);
                        webSettings.setLoadWithOverviewMode(true);
                        // Every resource is fetched from the network on each load rather than from
                        // the cache.
                        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
                        // The server receives a mobile Safari user-agent string instead of the web
                        // view's default, so it serves the layout it sends to that browser.
                        webSettings.setUserAgentString("Mozilla/5.0 (iPhone; CPU iPhone OS 13_2_3 like Mac OS X) AppleWebKit/605.1.15 (KHTML, like Gecko) Version/13.0.3 Mobile/15E148 Safari/604.1 Edg/96.0.4664.110");

                    }
                })
                .create()
                .ready()
                .go(urlMoon);
    }

    public void s234ets(){

    }

    public void s2et3s(){

    }

    public void s2ets(){}

    public void s344ets(){}

    public void s34ets(){
    }

    public void sldfjls(){}

    /**
     * Each helper follows the same two-step pattern: the first javascript: load defines a function
     * in the page and the second load calls it. This one hides every element carrying the class,
     * so a page with no match is simply left unchanged.
     */
    private void hideTop(){
        mAgentWeb.getUrlLoader().loadUrl("javascript:" +
                "function hideTop() {" +
                "var btnRight = document.getElementsByClassName('TitleContainer_author_3Po4nX');" +
                "for(var index = 0; index < btnRight.length; index++) {" +
                "btnRight[index].style.display = 'none';" +
                "}" +
                "}"
        );
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideTop()");
    }

    /**
     * Hides only the first element with the title class, not every match.
     */
    private void hideLogo(){
        mAgentWeb.getUrlLoader().loadUrl("javascript:" +
                "function hideLogo() {" +
                "var btnRight = document.getElementsByClassName('TitleContainer_title_3n-dyo');"+
                "btnRight[0].style.display='none'" +
                "}"
        );
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideLogo()");
    }

    /**
     * Defines and calls three functions in turn. The first hides every element with its class; the
     * other two hide only the first match of theirs.
     */
    private void hideGoogleLogo(){
        mAgentWeb.getUrlLoader().loadUrl("javascript:" +
                "function hideGoogleBottom() {" +
                "var btnRight = document.getElementsByClassName('gm-style-cc');"+
                "for(var i = 0; i < btnRight.length; i++) {" +
                "btnRight[i].style.display='none'}" +
                "}"
        );
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideGoogleBottom()");
        mAgentWeb.getUrlLoader().loadUrl("javascript:" +
                "function hideGoogleTop() {" +
                "var btnRight = document.getElementsByClassName('gm-iv-address');"+
                "btnRight[0].style.display='none'" +
                "}"
        );
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideGoogleTop()");
        mAgentWeb.getUrlLoader().loadUrl("javascript:" +
                "function hideQQSearch() {" +
                "var btnRight = document.getElementsByClassName('searchAround');"+
                "btnRight[0].style.display='none'" +
                "}"
        );
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideQQSearch()");
    }

    /**
     * This is the step repeated by onPageStarted and by the 50 ms loop. It looks the element up by
     * id, so it targets a single element, and it redefines the function on each call, which makes
     * each tick two javascript: loads.
     */
    private void hideLogoProcess(){
        mAgentWeb.getUrlLoader().loadUrl("javascript:" +
                "function hideBaiduLogo() {" +
                "var btnRight = document.getElementById('logo');"+
                "btnRight.style.display='none'" +
                "}"
        );
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideBaiduLogo()");
    }

    private void hideAd(){
        mAgentWeb.getUrlLoader().loadUrl("javascript:" +
                        "function hideAd() {" +
                        "var adDiv = document.getElementsByClassName('Ads_ads_2vcYaB');"+
                        "adDiv[0].style.display='none'" +
                        "}"
        );
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideAd()");
    }

    /**
     * Clicks the second element with the class (index 1) instead of hiding it, so the page's own
     * click handler runs.
     */
    private void closeMusic(){
        mAgentWeb.getUrlLoader().loadUrl("javascript:" +
                "function closeMusic() {" +
                "var btnRight = document.getElementsByClassName('icon_icon_2qVimu');"+
                "btnRight[1].click()" +
                "}"
        );
        mAgentWeb.getUrlLoader().loadUrl("javascript:closeMusic()");
    }

    private void hideBottom(){
        mAgentWeb.getUrlLoader().loadUrl("javascript:" +
                        "function hideBottom() {" +
                        "var btnRight = document.getElementsByClassName('Theme1_component_k85rpQ');"+
                        "btnRight[0].style.display='none'" +
                        "}"
        );
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideBottom()");
    }

    private void hideRight(){
        mAgentWeb.getUrlLoader().loadUrl("javascript:" +
                        "function hideRight() {" +
                        "var btnRight = document.getElementsByClassName('RightBtnContainer_container_2TnlAa');" +
                        "btnRight[0].style.display = 'none'" +
                        "}"
        );
        mAgentWeb.getUrlLoader().loadUrl("javascript:" +
                "hideRight()"
        );
    }


    /**
     * The first three loads only define hideLogo, each replacing the previous definition, and they
     * go straight to the web view rather than through the URL loader. The fourth definition, for
     * the plain 'pano-logo' class, is the one that the call below runs.
     */
    private void hideVRLogo(){
        mAgentWeb.getWebCreator().getWebView().loadUrl("javascript:" +
                "function hideLogo() {" +
                "var adDiv = document.getElementsByClassName('pano-logo inner');"+
                "adDiv[0].style.display='none'" +
                "}"
        );
        mAgentWeb.getWebCreator().getWebView().loadUrl("javascript:" +
                "function hideLogo() {" +
                "var adDiv = document.getElementsByClassName('pano-logo street');"+
                "adDiv[0].style.display='none'" +
                "}"
        );
        mAgentWeb.getWebCreator().getWebView().loadUrl("javascript:" +
                "function hideLogo() {" +
                "var adDiv = document.getElementsByClassName('pano-logo street up');"+
                "adDiv[0].style.display='none'" +
                "}"
        );

        mAgentWeb.getUrlLoader().loadUrl("javascript:" +
                "function hideLogo() {" +
                "var btnRight = document.getElementsByClassName('pano-logo');"+
                "btnRight[0].style.display='none'" +
                "}"
        );
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideLogo()");

        // These calls then hide the ad, bottom, title and author elements in that order.
        // hideLogo() redefines the page's hideLogo function for the title class before calling it.
        hideAd();

        hideBottom();

        hideLogo();

        hideTop();
    }

    @Override
    public void onClick(View view) {
        // Only the back icon is handled; a click on any other view does nothing here.
        if (view.getId() == R.id.bar_backiv) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // mAgentWeb is still null if initWebView never ran, hence the check.
        if (mAgentWeb != null) {
            mAgentWeb.destroy();
        }
        if (mHandler != null) {
            // Clearing the pending message ends the 50 ms loop. Both steps run on the main thread,
            // so no tick can reach the destroyed mAgentWeb in between.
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
    public void onResume() {
        super.onResume();
        // Called on every resume, not only on creation, so showBanner runs again each time the
        // activity returns to the foreground.
        adControl.showBanner(viewBinding.adContainer,this);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Stores vo as the "ScenicSpotVO" extra, but initView reads no extras, so both overloads open
     * the same page.
     */
    public static void startMe(Context context, ScenicSpotVO vo) {
        Intent intent = new Intent(context, MoonWebActivity.class);
        intent.putExtra("ScenicSpotVO", vo);
        context.startActivity(intent);
    }

    public static void startMe(Context context) {
        Intent intent = new Intent(context, MoonWebActivity.class);
        context.startActivity(intent);
    }

}
