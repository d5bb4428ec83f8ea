/*
 * Shows a Baidu street view panorama in an AgentWeb-hosted WebView placed inside the ll_webview
 * layout. With a "url" extra the page loads directly; otherwise the latitude and longitude extras
 * are converted with CoordinateConverter, a panorama lookup is requested through HttpManager, and
 * the reply comes back as a BaiduLocationMessageEvent handled on the main thread.
 * processBaiduLocationData takes the first panorama ID from that JSON and builds a street view
 * URL, which goes through the same loadStreetByUrl path. Injected JavaScript hides logo and
 * control elements after pages load. EventBus registration is done in initView and undone in
 * onDestroy, because the base class's own registration stays off here.
 */
package com.quavitix.aw3dwxskjj.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.just.agentweb.AgentWeb;
import com.quavitix.aw3dwxskjj.R;
import com.quavitix.aw3dwxskjj.bean.event.StreetMessageEvent;
import com.quavitix.aw3dwxskjj.databinding.ActivityBaiduStreetviewBinding;
import com.quavitix.aw3dwxskjj.net.HttpManager;
import com.quavitix.aw3dwxskjj.net.util.SharePreferenceUtils;

import java.util.Map;

import app.mapkit.CoordinateConverter;

import com.just.agentweb.BaseWebSettings;
import com.just.agentweb.UrlInterceptClient;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BaiduStreetViewActivity42 extends BaseActivity42<ActivityBaiduStreetviewBinding> {

    /**
     * Null until loadStreetByUrl runs; on the lookup path a failed reply only shows a toast, so
     * onDestroy must null-check it.
     */
    private AgentWeb mAgentWeb;


    /**
     * Reads the "ID" string of the first object in the "content" array, e.g.
     * {"content":[{"ID":"abc"}]} gives "abc"; a missing or empty array, a non-object first entry
     * or unparsable JSON all fall through to "".
     */
    private String getBaiduStreetId(String result) {
        try {
            JSONObject resultObj = new JSONObject(result);
            JSONArray listArr = resultObj.optJSONArray("content");
            if (listArr != null && listArr.length() > 0) {
                JSONObject resultInfo = listArr.optJSONObject(0);
                if (resultInfo != null){
                    return resultInfo.optString("ID");
                }
            }
        } catch (JSONException e) {
        }
        // The empty string is the single failure signal that processBaiduLocationData checks for.
        return "";
    }

    /**
     * Passes no "url" extra, so initView takes the coordinate lookup path.
     */
    public static void startMe(Context context, double lat, double lon){
        Intent intent=new Intent(context,BaiduStreetViewActivity42.class);
        // Keys must match the getDoubleExtra calls in initView, which default to 0 when a key is
        // absent.
        intent.putExtra("longitude", lon);
        intent.putExtra("latitude", lat);
        context.startActivity(intent);
    }

    /**
     * Note the argument order: convertLonLat takes longitude first, while this method takes
     * latitude first.
     */
    private void loadStreetData(double lat, double lng){
        // 经纬度坐标转换
        Map<String, Double> ddPoi = CoordinateConverter.convertLonLat(lng, lat);

        // intValue truncates toward zero, e.g. 12958175.7 becomes 12958175; both "x" and "y" must
        // be in the map, since each Double is unboxed directly.
        int ddLng = ddPoi.get("x").intValue();
        int ddLat =  ddPoi.get("y").intValue();
        String url = String.format("http://sv.map.baidu.com/?qt=qsdata&x=%s&y=%s&action=1", ddLng, ddLat);
        // processBaiduLocationData subscribes to this event type and reads its success and result
        // fields.
        HttpManager.getInstance().doGet(url, new StreetMessageEvent.BaiduLocationMessageEvent());
    }

    /**
     * Set by the first shouldOverrideUrlLoading call so that call triggers hideGoogleLogo once; it
     * is never reset.
     */
    public boolean flagFrist;
    /**
     * Each loadUrl runs as its own script, so a class lookup that finds nothing and fails in the
     * page does not stop the later scripts; the lookups mostly touch only index 0 of the match
     * list.
     */
    private void hideGoogleLogo(){

        //隐藏街景页面上的logo和多余控件

        mAgentWeb.getWebCreator().getWebView().loadUrl("javascript:function hideLogo() {var adDiv = document.getElementsByClassName('pano-logo inner');adDiv[0].style.display='none'}hideLogo();");

        mAgentWeb.getWebCreator().getWebView().loadUrl("javascript:function hideLogo() {var adDiv = document.getElementsByClassName('pano-logo street');adDiv[0].style.display='none'}hideLogo();");

        mAgentWeb.getWebCreator().getWebView().loadUrl("javascript:function hideLogo() {var adDiv = document.getElementsByClassName('pano-logo street up');adDiv[0].style.display='none'}hideLogo();");

        // The definition and its call are sent as two separate loads, so the call must come after
        // the definition; this hideLogo also replaces the same-named function defined above.
        mAgentWeb.getUrlLoader().loadUrl("javascript:function hideLogo() {var btnRight = document.getElementsByClassName('pano-logo');btnRight[0].style.display='none'}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideLogo()");

        // Unlike the other scripts, this one loops over every matching element instead of only the
        // first.
        mAgentWeb.getUrlLoader().loadUrl("javascript:function hideGoogleBottom() {var btnRight = document.getElementsByClassName('gm-style-cc');for(var i = 0; i < btnRight.length; i++) {btnRight[i].style.display='none'}}");

        mAgentWeb.getUrlLoader().loadUrl("javascript:hideGoogleBottom()");

        mAgentWeb.getUrlLoader().loadUrl("javascript:function hideGoogleTop() {var btnRight = document.getElementsByClassName('gm-iv-address');btnRight[0].style.display='none'}");

        mAgentWeb.getUrlLoader().loadUrl("javascript:hideGoogleTop()");

        mAgentWeb.getUrlLoader().loadUrl("javascript:function hideQQSearch() {var btnRight = document.getElementsByClassName('searchAround');btnRight[0].style.display='none'}");

        mAgentWeb.getUrlLoader().loadUrl("javascript:hideQQSearch()");

    }

    /**
     * Builds a new AgentWeb that fills ll_webview and loads url; it is reached from initView or
     * from processBaiduLocationData.
     */
    private void loadStreetByUrl(String url){
        System.out.println("-----" + url);
        LinearLayout layout = findViewById(R.id.ll_webview);
        mAgentWeb = AgentWeb.with(this)
                .setParent(layout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setWebViewClient(new UrlInterceptClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        // Hides the elements again after each finished page, so later pages loaded
                        // in the same WebView get the same treatment.
                        hideGoogleLogo();
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                        String requestUrl = request.getUrl().toString();
                        if (!flagFrist){
                            flagFrist = true;
                            hideGoogleLogo();
                        }
                        // Only URLs starting with "baidumap" are intercepted; everything else gets
                        // the default handling from UrlInterceptClient.
                        if (TextUtils.isEmpty(requestUrl)  || !requestUrl.startsWith("baidumap")){
                            return super.shouldOverrideUrlLoading(view, request);
                        } else {
                            // The cast needs SharePreferenceUtils.get to return a Boolean; the
                            // default true covers the case where nothing is stored yet.
                            boolean isFirstLoad = (boolean) SharePreferenceUtils.get("isFirstLoad", true);
                            if (isFirstLoad) {
                                // This url is the parameter of loadStreetByUrl captured by the
                                // anonymous client, not the intercepted request URL; after the
                                // flag is written false, later baidumap requests are only
                                // swallowed by returning true.
                                mAgentWeb.getUrlLoader().loadUrl(url);
                                SharePreferenceUtils.put("isFirstLoad", false);
                            }
                        }
                        return true;
                    }
                })
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setWebSettings(new BaseWebSettings() {
                    @Override
                    public void bindAgentWeb(AgentWeb mAgentWeb) {

                        // Applies AgentWeb's base setup to the WebView first, then adjusts its
                        // settings.
                        WebSettings webSettings = super.setupWebView( mAgentWeb.getWebCreator().getWebView()).getWebSettings();
                        webSettings.setJavaScriptEnabled(true);
                        webSettings.setDomStorageEnabled(true); // 开启 DOM storage API 功能
                        webSettings.setLoadsImagesAutomatically(true);  //支持自动加载图片
                        webSettings.setBlockNetworkImage(false);
                        webSettings.setUseWideViewPort(true);
                        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小

                        // Pages are fetched from the network on each load instead of from the
                        // WebView cache.
                        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

                        String ua = "Mozilla/5.0 (iPhone; CPU iPhone OS 13_2_3 like Mac OS X) AppleWebKit/605.1.15 (KHTML, like Gecko) Version/13.0.3 Mobile/15E148 Safari/604.1 Edg/96.0.4664.110";
                        // Replaces the WebView's default user agent with the fixed string above
                        // for every request.
                        webSettings.setUserAgentString(ua);
                    }

                })
                .create()
                .ready()
                .go(url);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_baidu_streetview;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }


    @Override
    public void initView() {
        // Checks first so a repeated initView does not register twice.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }

        Intent intent = getIntent();
        double lat = intent.getDoubleExtra("latitude", 0);
        double lon = intent.getDoubleExtra("longitude", 0);
        String url = intent.getStringExtra("url");
        String title = intent.getStringExtra("title");

        // Passing "" overwrites any title text set in the layout when no title extra was given.
        if (!TextUtils.isEmpty(title)){
            setTitleText(title);
        } else {
            setTitleText("");
        }
        // A non-empty url takes priority over the coordinates; with neither extra present, the
        // lookup runs for latitude 0 and longitude 0.
        if (!TextUtils.isEmpty(url)){
            loadStreetByUrl(url);
        } else {
            loadStreetData(lat,lon);
        }

    }

    @Override
    public void onDestroy() {
        // The base onDestroy releases the dialog and ads but skips EventBus because isUserEvent is
        // false here, so the unregister below is required.
        super.onDestroy();
        if (mAgentWeb != null) {
            mAgentWeb.destroy();
        }
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LinearLayout flBanner = findViewById(R.id.top_ad_container);
        // adControl is non-null here because isUserADControl returns true, which makes the base
        // onCreate create it.
        this.adControl.showBanner(flBanner, this);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void processBaiduLocationData(StreetMessageEvent.BaiduLocationMessageEvent event){
        if (event.success){
            String result = event.result;
            // A body with no usable entry gives an empty streetId, which is an error too.
            String streetId = TextUtils.isEmpty(result) ? "" : getBaiduStreetId(result);
            if (TextUtils.isEmpty(streetId)){
                Toast.makeText(this, "加载街景出错", Toast.LENGTH_SHORT).show();
            } else {
                // Heading and pitch are fixed values; streetId is appended as is, without
                // encoding.
                String url = "https://map.baidu.com/mobile/webapp/index/streetview/ss_heading=772.1054172772455&ss_pitch=-16.529575445825927&ss_panoType=street&third_party=uriapi&hidenav=1&pid="+streetId;
                loadStreetByUrl(url);
            }
        }else {
            // A failed request and an empty streetId show the same toast.
            Toast.makeText(this, "加载街景出错", Toast.LENGTH_SHORT).show();

        }

    }

    public void s234ets(){ }

    public void s2et3s(){ }

    public void s2ets(){ }

    public void s344ets(){ }

    public void s34ets(){ }

    public void sldfjls(){ }
}
