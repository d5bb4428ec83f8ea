/*
 * Shows a satellite Baidu map in a fragment, finds the device position with the Baidu location
 * client and centres the map on it, and routes toolbar taps to street-view, compass,
 * address-search and nearby-place screens. initView stores the BaiduMap in map, and later handlers
 * and lifecycle methods read that field. A location fix flows from the listener built in
 * startLocation into updateLocation, which centres and marks the map and then stops the client, so
 * each start handles at most one fix. Paid features are gated by CacheUtils checks and by use
 * counters kept in SharePreferenceUtils. When a gate refuses, the code opens the login screen or a
 * VipDialog.
 */
package com.quavitix.aw3dwxskjj.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.ZoomControls;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.lbsapi.BMapManager;
import com.baidu.lbsapi.model.BaiduPanoData;
import com.baidu.lbsapi.panoramaview.PanoramaRequest;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.model.LatLng;
import com.blankj.utilcode.util.LogUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.quavitix.aw3dwxskjj.MyApplication42;
import com.quavitix.aw3dwxskjj.R;
import com.quavitix.aw3dwxskjj.bean.BeanMapNotify;
import com.quavitix.aw3dwxskjj.bean.RefreshPositionEvent;
import com.quavitix.aw3dwxskjj.databinding.FragmentMapBinding;
import com.quavitix.aw3dwxskjj.dialog.DialogLogHintNew;
import com.quavitix.aw3dwxskjj.dialog.DialogMapStyle;
import com.quavitix.aw3dwxskjj.net.AppExecutors;
import com.quavitix.aw3dwxskjj.net.CacheUtils;
import com.quavitix.aw3dwxskjj.net.constants.FeatureEnum;
import com.quavitix.aw3dwxskjj.net.util.SharePreferenceUtils;

import app.dialog.VipDialog;

import app.mapkit.LocationUtils;
import app.mapkit.MapConfig;
import app.mapkit.MapHelper;
import app.mapkit.MapUrls;
import app.mapkit.PermissionUtils;
import app.mapkit.ToastUtils;

import org.greenrobot.eventbus.ThreadMode;

import app.settings.AppSettings;

import org.greenrobot.eventbus.Subscribe;

/**
 * Serves as its own map-loaded callback and as the shared click listener for the style, locate and
 * zoom buttons registered in initView.
 */
public class MapFragment42 extends BaseFragment42<FragmentMapBinding> implements BaiduMap.OnMapLoadedCallback, View.OnClickListener {
    /**
     * Assigned in initView from the map view; every method that dereferences it relies on initView
     * having run first.
     */
    public BaiduMap map;
    /**
     * Stays null until startLocation first runs; onResume and moveToCurrentLocation test it for
     * null to tell whether locating was ever started.
     */
    public LocationClient locationClient;
    /**
     * Holds the dialog most recently created by showLoading.
     */
    public VipDialog loadingDialog2;

    /**
     * updateLocation clears this after it centres the map, and moveToCurrentLocation sets it
     * again, so only fixes that arrive after a request move the map.
     */
    public boolean needLocate = true; // 位置自适应获取
    /**
     * True only until the first accepted fix, which also applies zoom 15; later centring keeps
     * whatever zoom the user has chosen.
     */
    public boolean needZoom = true;   // 等级自适应

    /**
     * Created lazily in initMapManager and destroyed in onDestroy.
     */
    public BMapManager mapManager = null;

    // 当前选中的地图样式
    public int mapType = 1;

    /**
     * Only the finish callback acts: it enforces a zoom ceiling for users who must pay and lack
     * the MAP_VR feature.
     */
    public BaiduMap.OnMapStatusChangeListener mapStatusChangeListener = new BaiduMap.OnMapStatusChangeListener() {
        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus) {
        }

        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus, int i) {
        }

        @Override
        public void onMapStatusChange(MapStatus mapStatus) {
        }

        @Override
        public void onMapStatusChangeFinish(MapStatus mapStatus) {
            try {
                // Example: a pinch that ends at zoom 18, with isNeedPay true and canUse(MAP_VR)
                // false, animates back to 15 and shows the VIP hint; at 17 or below, or when the
                // feature is usable, nothing changes.
                if (mapStatus.zoom > 17) {
                    if (CacheUtils.isNeedPay()) {
                        if (CacheUtils.canUse(FeatureEnum.MAP_VR)){

                        }else {
                            map.animateMapStatus(MapStatusUpdateFactory.zoomTo(15f));
                            MapHelper.showVipHint(new MapHelper.ResultCallback() {
                                @Override
                                public void onResult(int result) {

                                    // A non-empty stored user name counts as logged in, so the VIP
                                    // dialog opens; otherwise a login hint dialog is shown, and
                                    // its result leads to the login screen.
                                    if (!TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
                                        showLoading();
                                    } else {
                                        DialogLogHintNew dialogLogHintNew = DialogLogHintNew.newInstance();
                                        dialogLogHintNew.setResultListener(result1 -> openLogin(result1));

                                        dialogLogHintNew.show(getChildFragmentManager(), "DialogLogHintNew");
                                    }
                                }

                                // The result string is never read; any result opens the login
                                // activity.
                                private void openLogin(String result) {
                                    startActivity(new Intent(requireActivity(), LoginActivity42.class));
                                }

                            }, getChildFragmentManager());
                        }
                    }
                }
            } catch (Exception e) {
                // An exception from the cache or dialog calls is only printed, and the map then
                // stays at the zoom the user ended on.
                e.printStackTrace();
            }
        }
    };

    public static MapFragment42 newInstance() {
        return new MapFragment42();
    }

    @Override
    public int getLayoutResId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_map;
    }

    @Override
    public boolean isUserEvent() {
        return true;
    }

    @Override
    public boolean isUserAdControl() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The manager is initialised with the application context before super.onCreate, so it is
        // ready before the base fragment's own onCreate runs.
        initMapManager(MyApplication42.getInstance());
        super.onCreate(savedInstanceState);
    }

    /**
     * Reuses an existing manager but calls init on every call; a false result only shows a long
     * toast, and the fragment carries on.
     */
    public void initMapManager(Context context) {
        if (mapManager == null) {
            mapManager = new BMapManager(context);
        }
        // onMapManagerInit is the init callback and ignores the code it receives.
        boolean result = mapManager.init(MapFragment42::onMapManagerInit);
        if (!result) {
            Toast.makeText(MyApplication42.getInstance(), "BMapManager  初始化错误!", Toast.LENGTH_LONG).show();
        }
    }

    public static void onMapManagerInit(int code) {
    }

    /**
     * Builds and starts a fresh client on each call, and its listener hands valid fixes to
     * updateLocation.
     */
    public void startLocation() {
        try {
            // A client from an earlier call is stopped before it is replaced.
            if (locationClient != null) {
                locationClient.stop();
            }
            //定位服务的客户端
            locationClient = new LocationClient(MyApplication42.getInstance());
            LocationClientOption option = new LocationClientOption();
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy); //设置定位模式为高精度
            option.setCoorType("bd09ll"); //设置返回经纬度坐标类型为 bd09ll
            option.setOpenGps(true); //使用gps
            // Asks for a fix every 10 000 ms while running, but updateLocation stops the client
            // after the first fix it handles, so a repeat needs another start.
            option.setScanSpan(10000); //设置发起定位请求的间隔，单位ms
            option.setIsNeedAltitude(true); //定位同时返回海拔高度信息
            option.setIsNeedAddress(true);
            option.setIsNeedLocationDescribe(true);
            option.setLocationNotify(true); //设置当GPS有效时按1S/1次频率输出GPS结果
            option.setNeedDeviceDirect(true); // 设置需要设备方向结果
            //配置定位图层显示方式：普通模式、显示方向、默认图标
            MyLocationConfiguration config = new MyLocationConfiguration(
                    MyLocationConfiguration.LocationMode.NORMAL, true, null, Integer.MIN_VALUE, Integer.MIN_VALUE);
            //设置定位图层配置信息
            map.setMyLocationConfiguration(config);
            //注册监听函数
            locationClient.registerLocationListener(new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation location) {
                    if (null == location) {
                        return;
                    }
                    // A fix whose latitude or longitude is exactly 0 or Double.MIN_VALUE is
                    // dropped without further action; only other fixes reach updateLocation.
                    if (location.getLatitude() == 0
                                    || location.getLongitude() == 0
                                    || location.getLatitude() == Double.MIN_VALUE
                                    || location.getLongitude() == Double.MIN_VALUE) {
                    }else {
                        updateLocation(location);
                    }
                }
            });
            //设置locationClientOption
            locationClient.setLocOption(option);
            //开始定位
            locationClient.start();
        } catch (Exception e) {
            // A failure while building or starting the client is printed and swallowed, so callers
            // get no signal that locating did not begin.
            e.printStackTrace();
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Dark status-bar icons are reapplied each time the fragment is shown again, as onResume
        // also does.
        if (!hidden) {
            setStatusBarDarkFont();
        }
    }

    public final void setStatusBarDarkFont() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void onMapLoaded() {
        // The map view's child at index 1 is hidden only when it is an ImageView or ZoomControls;
        // any other view there stays visible.
        View mapChild = viewBinding.mapView.getChildAt(1);
        if (mapChild != null && (mapChild instanceof ImageView || mapChild instanceof ZoomControls)) {
            mapChild.setVisibility(View.INVISIBLE);
        }

        String[] permission = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        // Locating starts on its own only when both location permissions are held and the device
        // either predates Android 6.0 or has GPS enabled; otherwise it waits for a user action
        // such as the locate button.
        if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || LocationUtils.isGpsEnabled(requireActivity()))
                && PermissionUtils.hasAllPermissions(requireContext(), permission)) {
            startLocation();
        }
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The map view needs the activity and the saved state forwarded here; the other lifecycle
        // methods forward pause, resume, save and destroy.
        viewBinding.mapView.onCreate(getActivity(), savedInstanceState);
    }

    @Override
    public void onPause() {
        viewBinding.mapView.onPause();
        // A running client is stopped so no fixes arrive while paused; onResume starts it again.
        if (locationClient != null) {
            if (locationClient.isStarted()) {
                locationClient.stop();
            }
        }
        map.setMyLocationEnabled(false);
        super.onPause();
    }

    @Override
    public void onResume() {
        setStatusBarDarkFont();
        viewBinding.mapView.onResume();
        // Restarts the client only if startLocation has created one, so a fragment that never
        // began locating stays idle.
        if (locationClient != null) {
            if (!locationClient.isStarted()) {
                locationClient.start();
            }
        }
        map.setMyLocationEnabled(true);
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        viewBinding.mapView.onSaveInstanceState(outState);
    }

    /**
     * The fragment keeps its view while it lives, so the map view goes with the fragment.
     */
    @Override
    public void onDestroy() {
        // Tears down the map view first, then the manager created in initMapManager, and calls
        // super last.
        viewBinding.mapView.onDestroy();
        mapManager.destroy();
        super.onDestroy();
    }

    @Override
    public void initView() {
        viewBinding.topLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(requireActivity(), HomeActivity.class));
            }
        });
        viewBinding.secondImageView.setOnClickListener(this);
        viewBinding.firstShapeImage.setOnClickListener(this);
        viewBinding.firstImageView.setOnClickListener(this);
        viewBinding.seventhShapeImage.setOnClickListener(this);

        // The built-in zoom and scale controls are off because first_image_view and
        // seventh_shape_image drive zoomIn and zoomOut.
        viewBinding.mapView.showZoomControls(false);
        viewBinding.mapView.showScaleControl(false);
        map = viewBinding.mapView.getMap();
        // The map starts on satellite imagery.
        map.setMapType(BaiduMap.MAP_TYPE_SATELLITE);

        map.setOnMapStatusChangeListener(mapStatusChangeListener);
        map.setOnMapLoadedCallback(this);

        // Each gesture switch reads a boolean from the "strTileNames" preferences and defaults to
        // enabled when the key is absent; refresh(BeanMapNotify) rereads the same three keys.
        map.getUiSettings().setRotateGesturesEnabled(CacheUtils.getSharedPreferences("strTileNames").getBoolean("RotateGesturesEnabled", true));//旋转
        map.getUiSettings().setScrollGesturesEnabled(CacheUtils.getSharedPreferences("strTileNames").getBoolean("scrollgesturesenabled", true));//滑动
        map.getUiSettings().setZoomGesturesEnabled(CacheUtils.getSharedPreferences("strTileNames").getBoolean("GesturesEnabled", true));//缩放

        // INVISIBLE keeps the card's layout space when it is hidden, unlike titleView in initData,
        // which uses GONE.
        viewBinding.cardView.setVisibility(AppSettings.isShowMapType() ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void initData() {
        viewBinding.sixthShapeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MoonWebActivity.startMe(requireActivity());
            }
        });
        viewBinding.fifthShapeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Like the other location buttons, this one stops at the GPS check and only then
                // asks for permission.
                if (!checkGpsEnabled()) {
                    return;
                }
                PermissionUtils.ensureActivityPermissions(requireActivity(), "定位权限： 用于获取当前位置", MapUrls.LOCATION_PERMISSIONS,
                        new PermissionUtils.PermissionCallback() {
                            @Override
                            public void onGranted() {
                                // A non-zero cached latitude is taken as a known position, so
                                // navigate runs at once; otherwise locating starts and navigate is
                                // not called on this tap.
                                if (MyApplication42.getInstance().getPoiModel().getLatitude() != 0) {
                                    navigate(MyApplication42.getInstance().getPoiModel().getLatitude(), MyApplication42.getInstance().getPoiModel().getLongitude());
                                } else {
                                    startLocation();
                                }
                            }

                            @Override
                            public void onDenied() {
                            }
                        });
            }
        });
        // The address-search entry is shown only when isNeedPay returns true.
        viewBinding.bottomLayout.setVisibility(CacheUtils.isNeedPay() ? View.VISIBLE : View.GONE);
        viewBinding.bottomLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!checkGpsEnabled()) {
                    return;
                }
                PermissionUtils.ensureActivityPermissions(requireActivity(), PermissionUtils.LOCATION_PERMISSION_NAME, MapUrls.LOCATION_PERMISSIONS,
                        new PermissionUtils.PermissionCallback() {
                            @Override
                            public void onGranted() {
                                SearAddressActivity42.startIntent(requireActivity());
                            }

                            @Override
                            public void onDenied() {
                            }
                        });
            }
        });
        viewBinding.thirdShapeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!checkGpsEnabled()) {
                    return;
                }
                PermissionUtils.ensureActivityPermissions(requireActivity(), "定位权限： 用于获取当前位置，搜索周边", MapUrls.LOCATION_PERMISSIONS,
                        new PermissionUtils.PermissionCallback() {
                            @Override
                            public void onGranted() {
                                PoiNearActivity42.startIntent(requireActivity());
                            }

                            @Override
                            public void onDenied() {
                            }
                        });
            }
        });
        viewBinding.fourthShapeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!checkGpsEnabled()) {
                    return;
                }
                PermissionUtils.ensureActivityPermissions(requireActivity(), "定位权限： 用于获取当前位置，罗盘界面定位到当前位置", MapUrls.LOCATION_PERMISSIONS,
                        new PermissionUtils.PermissionCallback() {
                            @Override
                            public void onGranted() {
                                // Compass gate, following navigate but with the counter key
                                // IS_FIRST_NAVIGATION_ADD2 and no isFirstUseFree check. It shares
                                // the IS_FIRST_NAVIGATION flag with navigate, so the first
                                // successful use of either feature ends the free first use for
                                // both. Example: with getNumbers() at 2 and the flag cleared,
                                // counter values 0 and 1 open the compass, and at 2 the user gets
                                // the login screen or the VIP dialog.
                                if (CacheUtils.canUse(FeatureEnum.MAP_VR)){
                                    startActivity(new Intent(requireActivity(), LuoPActivity42.class));
                                }else {
                                    if (CacheUtils.isNeedPay()) {
                                        int isFirst = (int) SharePreferenceUtils.get("IS_FIRST_NAVIGATION_ADD2", 0);
                                        boolean isFirstAdd = (boolean) SharePreferenceUtils.get("IS_FIRST_NAVIGATION", true);
                                        if (isFirstAdd) {
                                            startActivity(new Intent(requireActivity(), LuoPActivity42.class));
                                        } else {
                                            if (CacheUtils.getNumbers() > 0) {
                                                if (isFirst < CacheUtils.getNumbers()) {
                                                    startActivity(new Intent(requireActivity(), LuoPActivity42.class));
                                                } else {
                                                    if (TextUtils.isEmpty(CacheUtils.getLoginData().getUserId())) {
                                                        startActivity(new Intent(requireActivity(), LoginActivity42.class));
                                                    } else {
                                                        new VipDialog(requireActivity()).show();
                                                    }
                                                    // Returning here skips the counter update below, so
                                                    // refused attempts are not counted.
                                                    return;
                                                }
                                            } else {
                                                if (TextUtils.isEmpty(CacheUtils.getLoginData().getUserId())) {
                                                    startActivity(new Intent(requireActivity(), LoginActivity42.class));
                                                } else {
                                                    new VipDialog(requireActivity()).show();
                                                }
                                                return;
                                            }
                                        }
                                    } else {
                                        startActivity(new Intent(requireActivity(), LuoPActivity42.class));
                                    }
                                }
                                // Reached after every opened compass, including the canUse branch,
                                // so the counter grows even for users who have the feature.
                                SharePreferenceUtils.put("IS_FIRST_NAVIGATION", false);
                                SharePreferenceUtils.put("IS_FIRST_NAVIGATION_ADD2", (int) SharePreferenceUtils.get("IS_FIRST_NAVIGATION_ADD2", 0) + 1);
                            }

                            @Override
                            public void onDenied() {
                            }
                        });
            }
        });
        viewBinding.titleView.setVisibility(AppSettings.isShowMapType() ? View.VISIBLE : View.GONE);
        // The title text comes from MapConfig.getMapType and is shown only when AppSettings allows
        // map types.
        viewBinding.titleView.setText(MapConfig.getMapType());
    }


    /**
     * 收到刷新位置事件时重新开始定位
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshPositionEvent event) {
        try {
            // startLocation stops any earlier client before building a new one, so repeated events
            // leave one client running.
            startLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 地图手势设置变更时刷新地图的手势开关
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(BeanMapNotify event) {
        try {
            // The event can arrive before initView has set map, so it returns early.
            if (map == null) return;
            map.getUiSettings().setRotateGesturesEnabled(CacheUtils.getSharedPreferences("strTileNames").getBoolean("RotateGesturesEnabled", true));//旋转
            map.getUiSettings().setScrollGesturesEnabled(CacheUtils.getSharedPreferences("strTileNames").getBoolean("scrollgesturesenabled", true));//滑动
            map.getUiSettings().setZoomGesturesEnabled(CacheUtils.getSharedPreferences("strTileNames").getBoolean("GesturesEnabled", true));//缩放
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An inclusive latitude and longitude rectangle, not a border test: for example lat 39.9 and
     * lng 116.4 give true, while lat 51.5 and lng -0.1 give false.
     */
    public final boolean isInChina(double lat, double lng){
        return lat >= 3.86 && lat <= 53.55 && lng >= 73.66 && lng <= 135.050000;
    }
    /**
     * openNavigation calls this on the network executor, and the result is posted back with
     * runOnUiThread because showStreetView starts an activity or shows a toast.
     */
    private void queryStreetView(double latitude, double longitude) {
        // 使用百度地图API查询街景信息
        PanoramaRequest request = PanoramaRequest.getInstance(requireActivity());
        BaiduPanoData panoData = request.getPanoramaInfoByLatLon(latitude, longitude);

        // 检查是否有街景数据
        if (panoData.hasStreetPano()) {
            LogUtils.d("有街景 = " + panoData);
        }else {
            LogUtils.d("无街景");
        }
        requireActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showStreetView(panoData.hasStreetPano(), longitude, latitude);
            }
        });
    }

    /**
     * When street view exists it opens BaiduStreetViewActivity42 with longitude before latitude;
     * otherwise it shows a short toast.
     */
    public final void showStreetView(boolean hasStreetView, double Longitude, double Latitude) {
        if (hasStreetView) {
            BaiduStreetViewActivity42.startMe(requireActivity(), Longitude, Latitude);
        } else {
            ToastUtils.showShortToast(requireActivity(), "暂无街景数据");
        }
    }
    /**
     * 打开街景：国内查询百度街景，国外打开网页全景
     */

    public final void openNavigation(double lat, double lng) {
        // Inside the rectangle, the panorama lookup runs on the network executor; outside it, a
        // web panorama page from MapUrls opens with a null panorama id and an empty title.
        if (isInChina(lat, lng)){
            AppExecutors.runNetworkIO(() -> {
                queryStreetView(lng, lat);
            });
        }else {
            String panoId = null;


            String panoUrl = MapUrls.getPanoramaUrl(lat, lng, panoId);

            WebActivity42.startMe(requireActivity(), panoUrl, "");

        }
    }

    /**
     * Sets needLocate so the next accepted fix centres the map again, and meanwhile jumps to the
     * cached position when it is valid. With no client yet, it requests permission as a click,
     * which leads to startLocation once permission is granted.
     */
    public void moveToCurrentLocation() {
        needLocate = true;
        if (null != locationClient) {
            // Restarts a client that updateLocation stopped after its last fix.
            locationClient.start();
            final MapStatus.Builder builder = new MapStatus.Builder();
            double lat1 = MyApplication42.getInstance().getPoiModel().getLatitude();
            double lon1 = MyApplication42.getInstance().getPoiModel().getLongitude();
            // Uses the same invalid-value rule as the location listener: a coordinate of exactly 0
            // or Double.MIN_VALUE means no cached position, so the map is not moved.
            if (lat1 == 0 || lon1 == 0 || lat1 == Double.MIN_VALUE || lon1 == Double.MIN_VALUE) {
                return;
            }
            builder.target(new LatLng(lat1, lon1));
            map.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        } else {
            requestLocationPermission(true);
        }
    }

    /**
     * 按会员权限与使用次数判断后打开街景
     */
    public final void navigate(double lat1, double lon1) {
        try {
            // Users with MAP_VR, and users who need not pay, always go through. Others are checked
            // against a free first use and then against a use counter kept under
            // IS_FIRST_NAVIGATION_ADD.
            if (CacheUtils.canUse(FeatureEnum.MAP_VR)){
                openNavigation(lat1, lon1);
            }else {
                if (CacheUtils.isNeedPay()) {
                    int isFirst = (int) SharePreferenceUtils.get("IS_FIRST_NAVIGATION_ADD", 0);
                    boolean isFirstAdd = (boolean) SharePreferenceUtils.get("IS_FIRST_NAVIGATION", true);
                    // The free first use applies only when AppSettings allows it and
                    // IS_FIRST_NAVIGATION is still true.
                    if (AppSettings.isFirstUseFree() && isFirstAdd) {
                        openNavigation(lat1, lon1);
                    } else {
                        if (CacheUtils.getNumbers() > 0) {
                            // Example: with getNumbers() at 3, counter values 0, 1 and 2 open
                            // street view, and at 3 the user is sent to login or the VIP dialog; a
                            // getNumbers() of 0 or less always refuses.
                            if (isFirst < CacheUtils.getNumbers()) {
                                openNavigation(lat1, lon1);
                            } else {
                                if (TextUtils.isEmpty(CacheUtils.getLoginData().getUserId())) {
                                    startActivity(new Intent(requireActivity(), LoginActivity42.class));
                                } else {
                                    new VipDialog(requireActivity()).show();
                                }
                                // Each refusal returns before the counter update, so only opened
                                // street views are counted.
                                return;
                            }
                        } else {
                            if (TextUtils.isEmpty(CacheUtils.getLoginData().getUserId())) {
                                startActivity(new Intent(requireActivity(), LoginActivity42.class));
                            } else {
                                new VipDialog(requireActivity()).show();
                            }
                            return;
                        }
                    }
                } else {
                    openNavigation(lat1, lon1);
                }
            }


            // Runs after every path that opened street view, including MAP_VR users, clearing the
            // shared first-use flag and adding one to the counter.
            SharePreferenceUtils.put("IS_FIRST_NAVIGATION", false);
            SharePreferenceUtils.put("IS_FIRST_NAVIGATION_ADD", (int) SharePreferenceUtils.get("IS_FIRST_NAVIGATION_ADD", 0) + 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Example mapping: 21 gives a tilted normal map, 23 a tilted satellite map, 3 a flat satellite
     * map, and any other value, including the default 1, a flat normal map.
     */
    public void applyMapType(int mapType) {
        // 样式 21、23 使用俯视角
        if (mapType == 21 || mapType == 23) {
            int type = (mapType == 21) ? BaiduMap.MAP_TYPE_NORMAL : BaiduMap.MAP_TYPE_SATELLITE;
            map.setMapType(type);
            setTilt(true);
        } else {
            int type = (mapType == 3) ? BaiduMap.MAP_TYPE_SATELLITE : BaiduMap.MAP_TYPE_NORMAL;
            map.setMapType(type);
            setTilt(false);
        }
    }

    /**
     * Only the overlook angle is set on the builder: -45 for tilted and 0 for flat.
     */
    public void setTilt(boolean isTilt) {
        MapStatus.Builder builder = new MapStatus.Builder();
        if (isTilt) {
            builder.overlook(-45);
        } else {
            builder.overlook(0);
        }
        map.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    /**
     * Saves and centres only while a zoom or a locate is pending, and always stops the client at
     * the end, so each start handles at most one fix.
     */
    public final void updateLocation(BDLocation location) {
        // BDLocation类是定位结果封装类，可以获取具体的定位结果
        if (null == location) {
            return;
        }
        //MapStatusUpdateFactory描述地图状态将要发生变化
        if (needZoom || needLocate) {
            MapHelper.saveLocation(location);
            final MapStatus.Builder builder = new MapStatus.Builder(); // MapStatus存放地图状态
            builder.target(new LatLng(location.getLatitude(), location.getLongitude())); //设置地图中心点
            /**第一次定位的时候*/
            if (needZoom) {
                //设置地图缩放级别
                builder.zoom(15f);
                // Cleared so that later centring keeps the user's zoom level.
                needZoom = false;
            }

            //定义Maker坐标点
            LatLng point = new LatLng(location.getLatitude(), location.getLongitude());
            //构建Marker图标
            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.ic_map_marker);
            //构建MarkerOption，用于在地图上添加Marker
            MarkerOptions option = new MarkerOptions()
                    .position(point)
                    .icon(bitmap);
            //在地图上添加Marker，并显示
            map.addOverlay(option);
            // Each handled fix adds another marker overlay, and earlier markers are not removed
            // here.
            map.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            // Cleared so further fixes leave the map where the user put it until
            // moveToCurrentLocation asks again.
            needLocate = false;
        }
        // The client is stopped even when nothing was pending.
        locationClient.stop();
    }

    public final void showLoading() {
        // Each call builds a new VipDialog and stores it in loadingDialog2 before showing it.
        loadingDialog2 = new VipDialog(requireActivity());
        if (!loadingDialog2.isShowing()) {
            loadingDialog2.show();
        }
    }

    public void requestLocationPermission(boolean isClick) {
        // The "only" preference records that a clicked request has already happened. Later
        // automatic calls then skip quietly when isGpsEnabled is false, while clicks and the first
        // call go through checkGpsEnabled.
        if ((Boolean) SharePreferenceUtils.get("only", false) && !isClick) {
            //请求
            if (isGpsEnabled()) {
                PermissionUtils.ensureActivityPermissions(requireActivity(), PermissionUtils.LOCATION_PERMISSION_NAME, MapUrls.LOCATION_PERMISSIONS,
                        new PermissionUtils.PermissionCallback() {
                            @Override
                            public void onGranted() {
                                startLocation();
                            }

                            @Override
                            public void onDenied() {
                            }
                        });
            }
        } else {
            // The flag is written before the GPS check, so it stays set even when that check ends
            // the request.
            SharePreferenceUtils.put("only", true);
            if (!checkGpsEnabled()) {
                return;
            }
            PermissionUtils.ensureActivityPermissions(requireActivity(), PermissionUtils.LOCATION_PERMISSION_NAME, MapUrls.LOCATION_PERMISSIONS,
                    new PermissionUtils.PermissionCallback() {
                        @Override
                        public void onGranted() {
                            startLocation();
                        }

                        @Override
                        public void onDenied() {
                        }
                    });
        }
    }

    /**
     * 放大图层
     */
    public void zoomIn() {
        // Animates only while the current zoom is below the maximum; at the maximum the tap does
        // nothing.
        if (map.getMaxZoomLevel() > map.getMapStatus().zoom) {
            map.animateMapStatus(MapStatusUpdateFactory.zoomIn());
        }
    }

    /**
     * 缩小图层
     */
    public void zoomOut() {
        // Animates only while the current zoom is above the minimum.
        if (map.getMinZoomLevel() < map.getMapStatus().zoom) {
            map.animateMapStatus(MapStatusUpdateFactory.zoomOut());
        }
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.second_image_view) {
            DialogMapStyle dialogMapStyle = DialogMapStyle.newInstance();
            // The dialog gets the current mapType, and its callback stores and applies the
            // selection, so the next opening is set up with the last choice.
            dialogMapStyle.configure(mapType, selected -> {
                mapType = selected;
                applyMapType(selected);
            });
            dialogMapStyle.show(getChildFragmentManager(), "DialogMapStyle");

        } else if (viewId == R.id.first_shape_image) {
            if (!checkGpsEnabled()) {
                return;
            }
            // Unlike the buttons wired in initData, this request is scoped to the fragment rather
            // than the activity.
            PermissionUtils.ensureFragmentPermissions(MapFragment42.this, "定位权限：用于获取当前位置", MapUrls.LOCATION_PERMISSIONS,
                    new PermissionUtils.PermissionCallback() {
                        @Override
                        public void onGranted() {
                            moveToCurrentLocation();
                        }

                        @Override
                        public void onDenied() {
                        }
                    });
        } else if (viewId == R.id.first_image_view) {
            zoomIn();
        } else if (viewId == R.id.seventh_shape_image) {
            zoomOut();
        }
    }

}
