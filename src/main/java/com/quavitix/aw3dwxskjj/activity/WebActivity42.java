package com.quavitix.aw3dwxskjj.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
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
import com.quavitix.aw3dwxskjj.net.common.dto.OpenTypeEnum;
import com.quavitix.aw3dwxskjj.net.common.vo.ScenicSpotVO;
import com.quavitix.aw3dwxskjj.net.util.SharePreferenceUtils;

import app.mapkit.MapUrls;

import com.just.agentweb.BaseWebSettings;
import com.just.agentweb.UrlInterceptClient;

public class WebActivity42 extends BaseActivity42<ActivityWebBinding> implements View.OnClickListener {

    private AgentWeb mAgentWeb;
    private static final int EVENT_HIDE_LOGO = 1;

    public void initWebView() {
        mAgentWeb = AgentWeb.with(this)
                .setParent(viewBinding.webLayout, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setWebViewClient(new UrlInterceptClient() {

                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        super.onPageStarted(view, url, favicon);

                        if(!mHandler.hasMessages(EVENT_HIDE_LOGO)){
                            hideLogoProcess();
                            mHandler.sendEmptyMessageDelayed(EVENT_HIDE_LOGO, 50);
                        }
                    }

                    @Override
                    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                        return super.shouldInterceptRequest(view, request);
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                        String url = request.getUrl().toString();
                        if(TextUtils.isEmpty(url))
                            return super.shouldOverrideUrlLoading(view, request);
                        if(url.startsWith("baidumap")){
                            boolean firstLoad = (boolean) SharePreferenceUtils.get("isFirstLoad", true);
                            if(firstLoad){
                                mAgentWeb.getUrlLoader().loadUrl(WebActivity42.this.url);
                                SharePreferenceUtils.put( "isFirstLoad", false);
                            }
                            return true;
                        }
                        return super.shouldOverrideUrlLoading(view, request);
                    }
                })
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setWebSettings(new BaseWebSettings() {
                    @Override
                    public void bindAgentWeb(AgentWeb webCreator) {
                        WebSettings webSettings = setupWebView(webCreator.getWebCreator().getWebView()).getWebSettings();
                        webSettings.setJavaScriptEnabled(true);
                        webSettings.setDomStorageEnabled(true);
                        webSettings.setLoadsImagesAutomatically(true);
                        webSettings.setBlockNetworkImage(false);
                        webSettings.setUseWideViewPort(true);
                        webSettings.setLoadWithOverviewMode(true);
                        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
                        webSettings.setUserAgentString("Mozilla/5.0 (iPhone; CPU iPhone OS 13_2_3 like Mac OS X) AppleWebKit/605.1.15 (KHTML, like Gecko) Version/13.0.3 Mobile/15E148 Safari/604.1 Edg/96.0.4664.110");
                    }
                })
                .create()
                .ready()
                .go(url);
    }

    private void hideLogoProcess() {
        if(scenicSpotVO == null)
            return;
        if(scenicSpotVO.getOpenType() == OpenTypeEnum.GOOGLE){
            hideGoogleLogo();
        } else {
            hideVRLogo();
        }
    }

    // keeps re-injecting the hiding scripts while the page builds its elements
    private final Handler mHandler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(@NonNull android.os.Message msg) {
            super.handleMessage(msg);

            hideLogoProcess();
            sendEmptyMessageDelayed(EVENT_HIDE_LOGO, 50);
        }
    };

    private void hideVRLogo() {
        mAgentWeb.getWebCreator().getWebView().loadUrl("javascript:function hideLogo() {" +
                "var adDiv = document.getElementsByClassName('pano-logo inner');" +
                "adDiv[0].style.display='none'" +
                "}hideLogo();");
        mAgentWeb.getWebCreator().getWebView().loadUrl("javascript:function hideLogo() {" +
                "var adDiv = document.getElementsByClassName('pano-logo street');" +
                "adDiv[0].style.display='none'" +
                "}hideLogo();");
        mAgentWeb.getWebCreator().getWebView().loadUrl("javascript:function hideLogo() {" +
                "var adDiv = document.getElementsByClassName('pano-logo street up');" +
                "adDiv[0].style.display='none'" +
                "}hideLogo();");

        mAgentWeb.getUrlLoader().loadUrl("javascript:function hideLogo() {" +
                "var btnRight = document.getElementsByClassName('pano-logo');" +
                "btnRight[0].style.display='none'" +
                "}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideLogo()");

        hideAd();
        hideBottom();
        hideLogo();
        hideTop();
    }

    private void hideTop() {
        mAgentWeb.getUrlLoader().loadUrl("javascript:function hideTop() {" +
                    "var btnRight = document.getElementsByClassName('TitleContainer_author_3Po4nX');" +
                    "for(var index = 0; index < btnRight.length; index++) {" +
                    "btnRight[index].style.display = 'none';" +
                    "}" +
                    "}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideTop()");

    }

    private void hideLogo() {
        mAgentWeb.getUrlLoader().loadUrl("javascript:function hideLogo() {" +
                "var btnRight = document.getElementsByClassName('TitleContainer_title_3n-dyo');" +
                "btnRight[0].style.display='none'" +
                "}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideLogo()");

    }

    private void hideAd() {
        mAgentWeb.getUrlLoader().loadUrl("javascript:function hideAd() {" +
                "var adDiv = document.getElementsByClassName('Ads_ads_2vcYaB');" +
                "adDiv[0].style.display='none'" +
                "}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideAd()");
    }

    private void hideRight() {
        mAgentWeb.getUrlLoader().loadUrl("javascript:function hideRight() {" +
                "var btnRight = document.getElementsByClassName('RightBtnContainer_container_2TnlAa');" +
                "btnRight[0].style.display = 'none'" +
                "}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideRight()");
    }

    private void hideBottom() {
        mAgentWeb.getUrlLoader().loadUrl("javascript:function hideBottom() {" +
                "var btnRight = document.getElementsByClassName('Theme1_component_k85rpQ');" +
                "btnRight[0].style.display='none'" +
                "}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideBottom()");
    }

    private void hideGoogleLogo() {
        mAgentWeb.getUrlLoader().loadUrl("javascript:function hideGoogleBottom() {" +
                "var btnRight = document.getElementsByClassName('gm-style-cc');" +
                "for(var i = 0; i < btnRight.length; i++) {" +
                "btnRight[i].style.display='none'" +
                "}" +
                "}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideGoogleBottom()");

        mAgentWeb.getUrlLoader().loadUrl("javascript:function hideGoogleTop() {" +
                "var btnRight = document.getElementsByClassName('gm-iv-address');" +
                "btnRight[0].style.display='none'" +
                "}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideGoogleTop()");

        mAgentWeb.getUrlLoader().loadUrl("javascript:function hideQQSearch() {" +
                "var btnRight = document.getElementsByClassName('searchAround');" +
                "btnRight[0].style.display='none'" +
                "}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideQQSearch()");
    }

    @Override
    public void initView() {
        super.initView();
        if (getIntent() != null) {
            scenicSpotVO = (ScenicSpotVO) getIntent().getSerializableExtra("ScenicSpotVO");
            if (scenicSpotVO != null) {
                "baidu".equalsIgnoreCase(scenicSpotVO.getTags());
                if (scenicSpotVO.getOpenType() == OpenTypeEnum.GOOGLE) {
                    url = MapUrls.getPanoramaUrl(scenicSpotVO.getLatitude(), scenicSpotVO.getLongitude(), scenicSpotVO.getPanoId());
                } else if (scenicSpotVO.getOpenType() == OpenTypeEnum.BAIDU) {
                    url = scenicSpotVO.getUrl();
                } else if (scenicSpotVO.getOpenType() == OpenTypeEnum.URL) {
                    url = scenicSpotVO.getUrl();
                } else {
                    url = scenicSpotVO.getUrl();
                }
                if(!TextUtils.isEmpty(scenicSpotVO.getTitle())){
                    setTitleText(scenicSpotVO.getTitle());
                }else {
                    setTitleText("");
                }
            } else {
                String title = getIntent().getStringExtra("title");
                url = getIntent().getStringExtra("url");
                setTitleText(title);
            }
        }
        initWebView();
    }

    public static void startMe(Context ac, String url, String title) {
        Intent intent = new Intent(ac, WebActivity42.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        ac.startActivity(intent);
    }

    private String url;
    private ScenicSpotVO scenicSpotVO;


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_head_back) {
            finish();
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_web;
    }


    @Override
    public void onDestroy() {
        if (mAgentWeb != null)
            mAgentWeb.destroy();

        if(mHandler != null) {
            mHandler.removeMessages(EVENT_HIDE_LOGO);
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        adControl.showBanner(viewBinding.adContainer, this);
    }

    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        scenicSpotVO = (ScenicSpotVO) savedInstanceState.getSerializable("ScenicSpotVO");
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("ScenicSpotVO", scenicSpotVO);
    }

    public static void startTiananmen(Context ac) {
        ScenicSpotVO scenicSpotVO = new ScenicSpotVO();
        scenicSpotVO.setInternational(false);
        scenicSpotVO.setLatitude(39.915119);
        scenicSpotVO.setLongitude(116.403963);
        scenicSpotVO.setUrl(MapUrls.getPanoramaUrl(39.915119, 116.403963, null));
        scenicSpotVO.setTitle("天安门");
        scenicSpotVO.setOpenType(OpenTypeEnum.BAIDU);
        scenicSpotVO.setUserUpload(false);
        startMe(ac, scenicSpotVO);
    }

    public static void startMe(Context ac, ScenicSpotVO item) {
        Intent intent = new Intent(ac, WebActivity42.class);
        intent.putExtra("ScenicSpotVO", item);
        ac.startActivity(intent);
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    public void s234ets(){}

    public void s2et3s(){}

    public void s2ets(){}

    public void s344ets(){}

    public void s34ets(){}

    public void sldfjls(){}

}
