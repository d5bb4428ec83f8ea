/*
 * Shows one of several agreement pages in a WebView, chosen by the int "type" extra that
 * startIntent puts on the intent. The user agreement and the combined page come from local assets.
 * The other pages are URL templates filled with the app name plus the COMPANY_NAME and KEFU_QQ
 * metadata, with the privacy page varying by UMENG_CHANNEL. The same three values are offered to
 * page scripts through JavascriptBridge under the name "DuanZiObject", and a banner is shown on
 * each resume.
 */
package com.quavitix.aw3dwxskjj.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.quavitix.aw3dwxskjj.R;
import com.quavitix.aw3dwxskjj.databinding.ActivityPrivacyBinding;
import com.quavitix.aw3dwxskjj.net.CacheUtils;
import com.quavitix.aw3dwxskjj.net.util.PublicUtil;
import com.quavitix.aw3dwxskjj.view.LollipopFixedWebView;

public class HttpPrivacy2Activity42 extends BaseActivity42<ActivityPrivacyBinding> {

    public static final int USER_AGREEMENT = 1;
    public static final int PROTOCOL = 2;
    public static final int VIP_AGREEMENT = 10;
    /**
     * Also used when the intent carries no "type" extra, since getIntExtra falls back to the same
     * constant.
     */
    private int type = HttpPrivacy2Activity42.USER_AGREEMENT;

    private String http = "file:///android_asset/user_agreement.html";
    /**
     * Each template has three %s slots, filled in the order app name, company, QQ.
     */
    private String zc = "http://privacy.earthapp.example/earthdq_ui40.html?n=%s&gs=%s&qq=%s";
    private String vip = "http://privacy.earthapp.example/vip_agreement.html?n=%s&gs=%s&qq=%s";
    private String zc_huawei = "http://privacy.earthapp.example/earthdq.html?n=%s&gs=%s&qq=%s";
    private String fileName = "file:///android_asset/user_agreement_and_privacy.html";


    @Override
    public void initView() {
        if (getIntent() != null) {
            type = getIntent().getIntExtra("type", USER_AGREEMENT);
        }
        WebView webView = (LollipopFixedWebView) findViewById(R.id.webView);
        webView.addJavascriptInterface(new JavascriptBridge(this, PublicUtil.getAppName(this), PublicUtil.metadata(this, "COMPANY_NAME"), PublicUtil.metadata(this, "KEFU_QQ")), "DuanZiObject");
        WebSettings webSetting = webView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setDatabaseEnabled(true);
        webSetting.setGeolocationEnabled(true);
        webSetting.setDomStorageEnabled(true);
        // Removes interface names that some older Android WebView versions register on their own,
        // so scripts cannot reach them.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        if (type == USER_AGREEMENT) {
            setTitleText("用户协议");
            webView.loadUrl(http);
        } else if (type == PROTOCOL) {
            setTitleText("隐私政策");
            // The default URL is built first and replaced only when the channel matches. The first
            // channel check switches to another three-slot template. The second applies only when
            // CacheUtils.isNeedPay is false, and it uses a five-slot template whose last two slots
            // get fixed literals. Any other channel keeps the default URL.
            String temp = zc;
            String appName = PublicUtil.getAppName(this);
            String channel = PublicUtil.metadata(this, "UMENG_CHANNEL");
            String company = PublicUtil.metadata(this, "COMPANY_NAME");
            String qq = PublicUtil.metadata(this, "KEFU_QQ");
            String url = String.format(temp, appName, company, qq);
            if ("huawei".equalsIgnoreCase(channel)) {
                temp = zc_huawei;
                url = String.format(temp, appName, company, qq);
            }

            if ("meizu".equalsIgnoreCase(channel) && !CacheUtils.isNeedPay()) {
                temp = "http://privacy.partner.example/earthdq_info.html?n=%s&gs=%s&qq=%s&dz=%s&dh=%s";
                url = String.format(temp, appName, company, qq, "示例市示例区示例街道示例路1号", "4000000000");
            }
            webView.loadUrl(url);
        } else if (type == VIP_AGREEMENT) {
            setTitleText("会员服务协议");
            String temp = vip;
            String appName = PublicUtil.getAppName(this);
            String channel = PublicUtil.metadata(this, "UMENG_CHANNEL");
            String company = PublicUtil.metadata(this, "COMPANY_NAME");
            String qq = PublicUtil.metadata(this, "KEFU_QQ");
            String url = String.format(temp, appName, company, qq);
            webView.loadUrl(url);
        } else {
            setTitleText("用户协议和隐私政策");
            webView.loadUrl(fileName);
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_privacy;

    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    /**
     * Callers pass one of the type constants; any other value shows the combined page.
     */
    public static void startIntent(Context context, int type) {
        Intent intent = new Intent(context, HttpPrivacy2Activity42.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    public static class JavascriptBridge {
        public String appName;
        public String kefuQq;
        public String company;
        public Context context;

        public JavascriptBridge(Context context, String appName, String company, String kefuQQ) {
            this.context = context;
            this.appName = appName;
            this.kefuQq = kefuQQ;
            this.company = company;
        }

        @JavascriptInterface
        public String getAppName() {
            return appName;
        }

        @JavascriptInterface
        public String getCompany() {
            return company;
        }

        @JavascriptInterface
        public String getKefuQQ() {
            return kefuQq;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the banner is requested again into adContainer each time the
        // screen returns to the foreground.
        adControl.showBanner(viewBinding.adContainer, this);
    }
}
