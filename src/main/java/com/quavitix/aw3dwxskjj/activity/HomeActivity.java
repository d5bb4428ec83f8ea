/*
 * Shows an interactive globe page and the user's position on it. startWebServer launches a
 * LocalWebServer, loadUrl points an AgentWeb at that server's local URL, and a WebMapController
 * wraps the AgentWeb for zooming and centring. Location fixes come from the Baidu LocationClient
 * built in initLocation and pass through showLocation into the application-wide POI model on
 * MyApplication42, which requestLocation later reads. initLocation is reached in four ways: from
 * the top tip bar or the locate button after isPermiss and PermissionUtils succeed, from
 * onActivityResult, and from a RefreshPositionEvent. onDestroy stops the location client, the
 * server and the AgentWeb.
 */
package com.quavitix.aw3dwxskjj.activity;

import com.mylhyl.circledialog.CircleDialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.just.agentweb.AgentWeb;
import com.quavitix.aw3dwxskjj.MyApplication42;
import com.quavitix.aw3dwxskjj.R;
import com.quavitix.aw3dwxskjj.bean.RefreshPositionEvent;
import com.quavitix.aw3dwxskjj.databinding.FragmentHomeBinding;
import com.quavitix.aw3dwxskjj.net.CacheUtils;
import com.quavitix.aw3dwxskjj.net.util.SharePreferenceUtils;

import app.settings.AppSettings;

import app.dialog.VipDialog;

import app.mapkit.JsBridge;
import app.mapkit.LocalWebServer;
import app.mapkit.LocationUtils;
import app.mapkit.MapUrls;
import app.mapkit.PermissionUtils;
import app.mapkit.ToastUtils;
import app.mapkit.WebMapController;

import java.io.IOException;

import com.just.agentweb.BaseWebSettings;
import com.just.agentweb.UrlInterceptClient;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

public class HomeActivity extends BaseActivity42<FragmentHomeBinding> implements View.OnClickListener {
    private final int REQUEST_GAP_CODE = 2002;
    /**
     * Stays true until the first fix with usable coordinates reaches showLocation; later fixes
     * still update the POI model but no longer hide the tip bar or recentre the map.
     */
    private boolean isFirstLocation = true;
    private LocationClient mLocClient;

    private AgentWeb mAgentWeb = null;

    /**
     * Assigned before start is attempted, so it stays non-null even when start throws, and
     * beginningService then still loads its local URL; onDestroy stops it and resets it to null.
     */
    private LocalWebServer mWorldServer = null;    // 地球服务

    /**
     * Null until beginningService has created the AgentWeb, which is why every zoom and centre
     * call checks it first.
     */
    private WebMapController earthMapOperator = null;

    private PermissionUtils.PermissionCallback listener;

    private VipDialog zoomGoumaiDialog;

    private int type = 1;

    /**
     * Builds the AgentWeb inside webContainer, installs the URL interceptor, settings and the
     * "xbqsdk" script bridge, then loads url; WebView remote debugging is turned on only when the
     * app's FLAG_DEBUGGABLE bit is set.
     */
    private void loadUrl(final String url) {
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        mAgentWeb = AgentWeb
                .with(this)
                .setParent(viewBinding.webContainer, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setWebViewClient(new UrlInterceptClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                        String callUrl = request.getUrl().toString();

                        // An empty URL gets the default handling from UrlInterceptClient.
                        if (TextUtils.isEmpty(callUrl)) {
                            return super.shouldOverrideUrlLoading(view, request);
                        }

                        // Requests starting with "baidumap" are always consumed by returning true,
                        // so the WebView never navigates to them. Only while the stored
                        // "isFirstLoad" flag is still true is the original url reloaded, and the
                        // flag is then saved as false, so on every later launch such requests are
                        // simply dropped.
                        if (callUrl.startsWith("baidumap")) {
                            boolean isFirstLoad = (boolean) SharePreferenceUtils.get("isFirstLoad", true);
                            if (isFirstLoad) {
                                mAgentWeb.getUrlLoader().loadUrl(url);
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
                        WebSettings webSetting = setupWebView(agentWeb.getWebCreator().getWebView()).getWebSettings();

                        webSetting.setJavaScriptEnabled(true);
                        webSetting.setDomStorageEnabled(true);

                        webSetting.setLoadsImagesAutomatically(true);
                        webSetting.setBlockNetworkImage(false);
                        webSetting.setUseWideViewPort(true); //将图片调整到适合webview的大小
                        webSetting.setLoadWithOverviewMode(true); // 缩放至屏幕的大小

                        // Each load goes to the server instead of the WebView cache, so the page
                        // is always read fresh from the local server.
                        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);

                        // Replaces the WebView's default user agent with a fixed iOS Safari
                        // string, so the page sees that browser instead of an Android WebView.
                        webSetting.setUserAgentString("Mozilla/5.0 (iPhone; CPU iPhone OS 13_2_3 like Mac OS X) AppleWebKit/605.1.15 (KHTML, like Gecko) Version/13.0.3 Mobile/15E148 Safari/604.1 Edg/96.0.4664.110");
                    }
                }).addJavascriptInterface("xbqsdk", new JsBridge(this)).create()
                .ready()
                .go(url);
    }

    @Override
    public void initParam() {
        super.initParam();
        // The notice text is always set, and then AppSettings.isShowNotice decides whether the
        // notice is visible.
        viewBinding.tvNotice.setText(AppSettings.getNoticeText(this));

        viewBinding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        if (AppSettings.isShowNotice()) {
            viewBinding.tvNotice.setVisibility(View.VISIBLE);
        } else {
            viewBinding.tvNotice.setVisibility(View.GONE);
        }

        viewBinding.llTopTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isPermiss returns false and shows its GPS dialog when GPS is off, so the
                // permission request runs only with GPS on; a denial leaves location off without
                // any message.
                if (isPermiss()) {
                    PermissionUtils.ensureActivityPermissions(HomeActivity.this, PermissionUtils.LOCATION_PERMISSION_NAME,
                            MapUrls.LOCATION_PERMISSIONS, new PermissionUtils.PermissionCallback() {
                                @Override
                                public void onGranted() {
                                    initLocation();
                                }

                                @Override
                                public void onDenied() {
                                }
                            });
                }
            }
        });

        // All three buttons share this activity's onClick, which tells them apart by view id.
        viewBinding.secondImageView.setOnClickListener(this);
        viewBinding.firstImageView.setOnClickListener(this);
        viewBinding.firstShapeImage.setOnClickListener(this);

        // Runs last, after the listeners are wired, so the page starts loading only once the
        // screen is fully set up.
        beginningService();
    }

    /**
     * The order is required: startWebServer must run first because loadUrl needs the server's
     * local URL, and WebMapController needs the mAgentWeb that loadUrl creates.
     */
    public void beginningService() {
        startWebServer();
        if (mWorldServer != null) {
            loadUrl(mWorldServer.getLocalUrl());

            earthMapOperator = new WebMapController(mAgentWeb);
        }
    }

    /**
     * The null check makes repeated calls reuse the existing server instead of starting a second
     * one; an IOException from start is printed and shown to the user as a toast.
     */
    private void startWebServer() {
        if (mWorldServer == null) {
            mWorldServer = new LocalWebServer();
            try {
                mWorldServer.start(30 * 1000);
            } catch (IOException e) {
                e.printStackTrace();
                ToastUtils.showShortToast(this, "地球服务启动失败，请重启App");
            }
        }
    }

    /**
     * Skips only when a client already exists and a latitude is stored. A latitude of 0 counts as
     * "no fix yet", so each such call stops the old client, then creates and starts a new one.
     */
    public void initLocation() {
        if (mLocClient != null && MyApplication42.getInstance().getPoiModel().getLatitude() != 0) {
            return;
        }
        if (mLocClient != null) {
            mLocClient.stop();
        }

        try {
            mLocClient = new LocationClient(MyApplication42.getInstance().getApplicationContext()); // 声明LocationClient类
        } catch (Exception e) {
            e.printStackTrace();
        }

        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 设置定位模式：高精度
        // Fixes are returned in bd09ll coordinates, and showLocation passes them to centerAndZoom
        // unchanged.
        option.setCoorType("bd09ll");// 设置返回的定位结果坐标系
        option.setOpenGps(true);
        // Asks for a new fix every 60000 ms (60 s), and each result goes through showLocation
        // again.
        option.setScanSpan(60000);// 设置发起定位请求的间隔
        option.setIsNeedAltitude(true);
        option.setIsNeedAddress(true);
        option.setLocationNotify(true);
        option.setNeedDeviceDirect(true);
        mLocClient.setLocOption(option);

        mLocClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                LogUtils.d("MainFragment", location.getAddress().address + "");
                showLocation(location);
            }
        });
        mLocClient.start();
    }

    /**
     * Ignores a null fix. If either coordinate is 0 or Double.MIN_VALUE, the fix counts as failed:
     * the user gets a toast and the POI model is left untouched. For example, latitude 0 with
     * longitude 116.4 gives the toast and returns.
     */
    private void showLocation(BDLocation location) {
        if (location == null) {
            return;
        }

        if (location.getLatitude() == 0 || location.getLongitude() == 0
                || location.getLatitude() == Double.MIN_VALUE || location.getLongitude() == Double.MIN_VALUE) {
            Toast.makeText(HomeActivity.this, "无法获取到位置信息，请检查网络或定位是否打开", Toast.LENGTH_SHORT).show();
            return;
        }

        // These writes feed the shared POI model, whose nonzero latitude lets initLocation skip
        // work and lets requestLocation recentre without a new fix.
        MyApplication42.getInstance().getPoiModel().setLongitude(location.getLongitude());
        MyApplication42.getInstance().getPoiModel().setLatitude(location.getLatitude());
        MyApplication42.getInstance().getPoiModel().setName("我的位置");
        MyApplication42.getInstance().getPoiModel().setCity(location.getCity());
        MyApplication42.getInstance().getPoiModel().setAltitude(location.getAltitude());

        // Only the first usable fix hides the tip bar and centres the map; afterwards the user's
        // own panning is not overridden every 60 s.
        if (isFirstLocation) {
            viewBinding.llTopTip.setVisibility(View.GONE);

            if (earthMapOperator != null) {
                earthMapOperator.centerAndZoom(location.getLongitude(), location.getLatitude());
            }


            isFirstLocation = false;
        }
    }

    /**
     * Below API 23 GPS is assumed to be on. Otherwise, when GPS is off, the dialog is shown and
     * false is returned, so callers skip the permission request until the user comes back.
     */
    public boolean isPermiss() {
        boolean isGpsEnabled = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            isGpsEnabled = LocationUtils.isGpsEnabled(this);
        }

        if (!isGpsEnabled) {
            new CircleDialog.Builder()
                    .setTitle("提示").configTitle(params -> params.showDivider = true)
                    .setWidth(0.5f)
                    .setText("您的GPS未打开，某些功能不能使用，请打开GPS")
                    .setNegative("暂不", null)
                    .setPositive("打开", v -> {
                        // Opened with request code 9007. On return BaseActivity42 posts a
                        // RefreshPositionEvent, and refresh() starts location.
                        startActivityForResult(
                                new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                                9007);
                        return true;
                    })
                    .show(this.getSupportFragmentManager());
            return false;
        }
        return true;
    }

    /**
     * Does the same GPS check as isPermiss but shows no dialog.
     */
    public boolean isGpsOn() {
        boolean isGpsEnabled = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            isGpsEnabled = LocationUtils.isGpsEnabled(this);
        }

        return isGpsEnabled;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After request code 9001, location starts only if every location permission is now
        // granted; other request codes are handled only by the superclass.
        if (requestCode == 9001) {
            if (PermissionUtils.hasAllPermissions(HomeActivity.this, PermissionUtils.LOCATION_PERMISSIONS)) {
                    initLocation();
            }
        }
    }

    @Override
    public int initContentView(Bundle bundle) {
        return R.layout.fragment_home;
    }

    @Override
    public boolean isUserEvent() {
        return true;
    }

    @Override
    public void onClick(View v) {
        // The zoom buttons do nothing until the map controller exists; the locate button runs the
        // GPS check and the permission check before requestLocation.
        switch (v.getId()) {
            case R.id.first_image_view:
                if (earthMapOperator != null) {
                    earthMapOperator.zoomIn();
                }
                break;
            case R.id.second_image_view:
                if (earthMapOperator != null) {
                    earthMapOperator.zoomOut();
                }
                break;
            case R.id.first_shape_image:
                if (isPermiss()) {
                    PermissionUtils.ensureActivityPermissions(this, "定位权限： 用于获取当前位置", MapUrls.LOCATION_PERMISSIONS, new PermissionUtils.PermissionCallback() {
                        @Override
                        public void onGranted() {
                            requestLocation();
                        }

                        @Override
                        public void onDenied() {

                        }
                    });
                }
                break;
            default:
                break;
        }
    }

    private void requestLocationPermission() {
        //判断是否第一次进入
        if (SPUtils.getInstance().getBoolean("IS_FIRST_IN_MAIN", true)) {
            SPUtils.getInstance().put("IS_FIRST_IN_MAIN", false);
            if (isPermiss()) {
                PermissionUtils.ensureActivityPermissions(this, PermissionUtils.LOCATION_PERMISSION_NAME, MapUrls.LOCATION_PERMISSIONS, new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        initLocation();
                    }

                    @Override
                    public void onDenied() {
                    }
                });
            }
        } else if (isGpsOn()) {
            PermissionUtils.checkActivityPermissions(this, PermissionUtils.LOCATION_PERMISSION_NAME, MapUrls.LOCATION_PERMISSIONS, new PermissionUtils.PermissionCallback() {
                @Override
                public void onGranted() {
                    initLocation();
                }

                @Override
                public void onDenied() {
                }
            });
        }
    }

    /**
     * Stopping the location client ends the 60 s callbacks into showLocation, which would
     * otherwise keep touching views after destruction; the server and AgentWeb fields are nulled
     * once released.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mLocClient != null) mLocClient.stop();

        if (mWorldServer != null) {
            mWorldServer.stop();
            mWorldServer = null;
        }

        if (mAgentWeb != null) {
            mAgentWeb.destroy();
            mAgentWeb = null;
        }

        // The dialog is dismissed only if it was created and is showing at this point.
        if(zoomGoumaiDialog!=null && zoomGoumaiDialog.isShowing()){
            zoomGoumaiDialog.dismiss();
        }
    }


    /**
     * With a stored nonzero latitude and a ready controller, the map recentres at once on the
     * saved position; otherwise initLocation starts a client. For example, latitude 0 on first use
     * leads to initLocation, and that client's first fix centres the map through showLocation.
     */
    public void requestLocation() {
        if (MyApplication42.getInstance().getPoiModel()!=null && MyApplication42.getInstance().getPoiModel().getLatitude() != 0 && earthMapOperator!=null) {
            earthMapOperator.centerAndZoom(MyApplication42.getInstance().getPoiModel().getLongitude(),
                    MyApplication42.getInstance().getPoiModel().getLatitude());

        } else {
            initLocation();
        }
    }

    private void showZoomDialog() {
        if (!CacheUtils.isLogin()) {
            startActivity(new Intent(this, LoginActivity42.class));
            return;
        }
        if (zoomGoumaiDialog == null) {
            zoomGoumaiDialog = new VipDialog(this);
        }
        if (zoomGoumaiDialog.isShowing()) {
            return;
        }
        zoomGoumaiDialog.show();
    }


    /**
     * Delivered on the main thread; any exception from initLocation is caught and printed here, so
     * it does not propagate out of the event handler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshPositionEvent event) {
        try {
            initLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
