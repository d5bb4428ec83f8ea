/*
 * Shows one point of interest on a Baidu map, passed in through startIntent, with zoom, map-style,
 * street-view and navigation actions. initParam reads the POI from the "mPoi" extra and fills in
 * its name and address. initView wires the buttons and the gesture settings. Once the map reports
 * it has loaded, initLocationSdk switches to satellite view, installs the status listener and
 * centres on the POI with a marker. The map view, location layer and orientation sensor follow the
 * activity's lifecycle, and BeanMapNotify events re-apply the gesture switches stored in shared
 * preferences.
 */
package com.quavitix.aw3dwxskjj.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.ZoomControls;

import com.baidu.lbsapi.BMapManager;
import com.baidu.lbsapi.panoramaview.PanoramaRequest;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.blankj.utilcode.util.LogUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.mylhyl.circledialog.params.TitleParams;
import com.quavitix.aw3dwxskjj.MyApplication42;
import com.quavitix.aw3dwxskjj.R;
import com.quavitix.aw3dwxskjj.bean.BeanMapNotify;
import com.quavitix.aw3dwxskjj.bean.PoiModel;
import com.quavitix.aw3dwxskjj.databinding.ActivityAddPoiBinding;
import com.quavitix.aw3dwxskjj.dialog.DialogMapStyle;
import com.quavitix.aw3dwxskjj.dialog.DialogNatiHintNew;
import com.quavitix.aw3dwxskjj.net.CacheUtils;
import com.quavitix.aw3dwxskjj.net.constants.FeatureEnum;

import com.mylhyl.circledialog.CircleDialog;

import app.settings.AppSettings;

import org.greenrobot.eventbus.Subscribe;

import listener.ActionListener;

import org.greenrobot.eventbus.ThreadMode;

import app.mapkit.LocationUtils;
import app.mapkit.MapConfig;
import app.mapkit.MapUrls;
import app.mapkit.OrientationSensor;
import app.mapkit.PermissionUtils;
import app.mapkit.ToastUtils;

public class SearchStrDetailsNearActivity42 extends BaseActivity42<ActivityAddPoiBinding> implements View.OnClickListener, BaiduMap.OnMapLoadedCallback, OrientationSensor.OrientationListener {
    /**
     * Request code that startIntent passes to startActivityForResult, so the calling activity can
     * match the result.
     */
    public static final int REQUEST_SETTING_HOME = 166;
    private BaiduMap baiduMap;
    private double mLat;
    private double mLng;
    /**
     * POI taken from the "mPoi" extra. When it is null, no name, address or coordinates are set
     * and showPoiLocation draws nothing.
     */
    private PoiInfo mPoi;
    /**
     * Becomes true after the first zoom-finish above level 15, so that first finish is never
     * pulled back; see onMapStatusChangeFinish.
     */
    private boolean mTag;
    private OrientationSensor myOrientationListener;
    /**
     * Stays true until showPoiLocation has run once. Only that first call sets zoom 15; later
     * calls recentre at the current zoom.
     */
    private boolean isFirstRequest = true;
    /**
     * Starts at 3 because setMapType(3) gives the satellite map, the same type that
     * initLocationSdk applies first. The style dialog therefore opens with the current style
     * selected.
     */
    private int mType = 3;
    private BMapManager mBMapManager = null;

    /**
     * Opens this screen for a result and puts the POI in the "mPoi" extra, which initParam reads
     * back.
     */
    public static void startIntent(Activity activity, PoiInfo poiInfo)
    {
        Intent intent = new Intent(activity, SearchStrDetailsNearActivity42.class);
        intent.putExtra("mPoi", poiInfo);
        activity.startActivityForResult(intent, REQUEST_SETTING_HOME);
    }

    /**
     * The azimuth is ignored. The sensor is only started and stopped with the lifecycle.
     */
    @Override
    public void onOrientationChanged(float azimuth) {
    }

    /**
     * Creates the manager once but runs init on every call. A failed init shows a long toast
     * through the application context and does not stop the caller.
     */
    public void initEngineManager(Context context) {
        if (this.mBMapManager == null) {
            this.mBMapManager = new BMapManager(context);
        }
        if (!this.mBMapManager.init(i -> {
        })) {
            Toast.makeText(MyApplication42.getInstance().getApplicationContext(),
                    "BMapManager  初始化错误!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Returns true at once below Android M or when GPS is on. Otherwise it shows a dialog whose
     * positive button opens the system location-source settings, and it returns false straight
     * away without waiting for the choice.
     */
    public boolean isPermiss() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || LocationUtils.isGpsEnabled(this) ) {
            return true;
        }

        new CircleDialog.Builder()
                .setTitle("提示")
                .configTitle((TitleParams params) -> {
                    params.showDivider = true;
                    return;
                })
                .setWidth(0.5f)
                .setText("您的GPS未打开，某些功能不能使用，请打开GPS")
                .setNegative("暂不", null)
                .setPositive("打开", view -> {
                    startActivityForResult(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"), 9007);
                    return true;
                })
                .show(getSupportFragmentManager());
        return false;
    }

    public boolean isUserEvent() {
        return true;
    }

    public boolean isUserADControl() {
        return true;
    }

    public int initContentView(Bundle bundle) {
        return R.layout.activity_add_poi;
    }

    /**
     * The map manager is set up before super.onCreate, so it exists before the map view gets its
     * own onCreate call below.
     */
    public void onCreate(Bundle bundle) {
        initEngineManager(MyApplication42.getInstance());
        super.onCreate(bundle);

        viewBinding.mapView.onCreate(this,bundle);

        //状态栏文字颜色
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .fitsSystemWindows(false)
                .init();
    }

    /**
     * Mapping: 21 gives the normal map tilted, 23 no base map tilted, 3 the satellite map flat, and
     * any other value the normal map flat.
     */
    public void setMapType(int type) {
        if (type != 21 && type != 23) {
            this.baiduMap.setMapType(type == 3 ? BaiduMap.MAP_TYPE_SATELLITE : BaiduMap.MAP_TYPE_NORMAL);
            setOverlook(false);
        } else {
            this.baiduMap.setMapType(type == 21 ? BaiduMap.MAP_TYPE_NORMAL : BaiduMap.MAP_TYPE_NONE);
            setOverlook(true);
        }
    }

    /**
     * Builds a fresh MapStatus that sets only the overlook, either -45 degrees (tilted) or 0
     * (flat), and animates to it.
     */
    public void setOverlook(boolean overlook) {
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.overlook(overlook ? -45.0f : 0.0f);
        this.baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    /**
     * A null POI does nothing. Each other call adds a new marker at the POI and animates the
     * camera there; the first call also zooms to 15.
     */
    public void showPoiLocation(PoiInfo poiInfo) {
        if (poiInfo != null) {
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(new LatLng(poiInfo.getLocation().latitude, poiInfo.getLocation().longitude));
            if (this.isFirstRequest) {
                builder.zoom(15.0f);
                this.isFirstRequest = false;
            }
            BitmapDescriptor fromResource = BitmapDescriptorFactory.fromResource(R.mipmap.ic_map_marker);
            LatLng latLng = new LatLng(poiInfo.getLocation().latitude, poiInfo.getLocation().longitude);
            this.baiduMap.addOverlay(new MarkerOptions().position(latLng).icon(fromResource));
            this.baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            return;
        }
        return;
    }

    public void zoomIn() {
        // Zooms in only while the current zoom is below the map's maximum, so at the maximum the
        // button does nothing.
        if (this.baiduMap.getMaxZoomLevel() > this.baiduMap.getMapStatus().zoom) {
            this.baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomIn());
        }
    }

    public void zoomOut() {
        // Zooms out only while the current zoom is above the map's minimum.
        if (this.baiduMap.getMinZoomLevel() < this.baiduMap.getMapStatus().zoom) {
            this.baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomOut());
        }
    }

    @Override
    public void initParam() {
        super.initParam();
        if (getIntent() != null) {
            this.mPoi = getIntent().getParcelableExtra("mPoi");
        }

        // The map-type label, and its layout in initView, are shown only when AppSettings enables
        // them.
        viewBinding.tvMapType.setVisibility(AppSettings.isShowMapType() ? View.VISIBLE : View.GONE);
        viewBinding.tvMapType.setText(MapConfig.getMapType());

        if (this.mPoi != null) {
            this.mLat = this.mPoi.getLocation().latitude;
            this.mLng = this.mPoi.getLocation().longitude;
            // A coordinate of exactly 0 counts as no location. The user is told, but the name and
            // address are still shown and the coordinates are kept for street view.
            if (mLat == 0 || mLng == 0) {
                ToastUtils.showShortToast(this, "抱歉，没有查到该位置的地理信息");
            }
            viewBinding.tvName.setText(mPoi.getName());
            viewBinding.tvAddress.setText(mPoi.getAddress());
        }
    }

    public void initView() {
        super.initView();

        this.myOrientationListener = new OrientationSensor(this);
        this.myOrientationListener.setOnOrientationListener(this);

        // baiduMap is assigned here. Every map call in this class depends on it, and refresh drops
        // events until it is set.
        this.baiduMap = viewBinding.mapView.getMap();

        viewBinding.btnBack.setOnClickListener(this);
        viewBinding.btnLocation.setOnClickListener(this);
        viewBinding.btnMapStyle.setOnClickListener(this);
        viewBinding.btnStreetView.setOnClickListener(this);
        viewBinding.btnZoomIn.setOnClickListener(this);
        viewBinding.btnZoomOut.setOnClickListener(this);
        viewBinding.btnNavigation.setOnClickListener(this);
        // Once the map finishes loading, onMapLoaded runs and starts initLocationSdk.
        baiduMap.setOnMapLoadedCallback(this);
        viewBinding.mapTypeLayout.setVisibility(AppSettings.isShowMapType() ? View.VISIBLE : View.INVISIBLE);

        // Each gesture switch defaults to enabled when its key is absent. refresh re-applies the
        // same three keys.
        SharedPreferences sharedPreferences = CacheUtils.getSharedPreferences("strTileNames");
        this.baiduMap.getUiSettings().setRotateGesturesEnabled(sharedPreferences.getBoolean("RotateGesturesEnabled", true));
        this.baiduMap.getUiSettings().setScrollGesturesEnabled(sharedPreferences.getBoolean("scrollgesturesenabled", true));
        this.baiduMap.getUiSettings().setZoomGesturesEnabled(sharedPreferences.getBoolean("GesturesEnabled", true));
    }

    public void onClick(View view) {
        // Each case returns, so only one action runs per click.
        switch (view.getId()) {
            case R.id.ivl:
                onBackPressed();
                return;
            case R.id.first_image_view:
                zoomOut();
                return;
            case R.id.second_image_view:
                zoomIn();
                return;
            case R.id.first_shape_image:
                showPoiLocation(this.mPoi);
                return;
            case R.id.seventh_shape_image:
                // The style dialog opens only when GPS is on and location permission is granted.
                // With GPS off, the GPS dialog appears instead; on denial nothing happens.
                if (isPermiss()) {
                    PermissionUtils.ensureActivityPermissions(this, PermissionUtils.LOCATION_PERMISSION_NAME, MapUrls.LOCATION_PERMISSIONS, new PermissionUtils.PermissionCallback() {
                        @Override
                        public void onGranted() {
                            DialogMapStyle newInstance = DialogMapStyle.newInstance();
                            // The current mType preselects an entry in the dialog. A selection
                            // stores the new type and also applies it through setMapType.
                            newInstance.configure(SearchStrDetailsNearActivity42.this.mType, new DialogMapStyle.OnStyleSelectedListener() {
                                @Override
                                public void onStyleSelected(int type) {
                                    SearchStrDetailsNearActivity42.this.mType = type;
                                    SearchStrDetailsNearActivity42.this.setMapType(type);
                                }
                            });
                            newInstance.show(SearchStrDetailsNearActivity42.this.getSupportFragmentManager(), "DialogMapStyle");
                        }

                        @Override
                        public void onDenied() {
                        }
                    });
                    return;
                }

                return;

            case R.id.llStreetView:
                // Looks up a street panorama at the POI's coordinates, passing longitude first.
                // Street view opens only when a panorama exists; otherwise a short toast is shown.
                if (PanoramaRequest.getInstance(this).getPanoramaInfoByLatLon(mLng, mLat).hasStreetPano())
                    BaiduStreetViewActivity42.startMe(this, mLat, mLng);
                else
                    ToastUtils.showShortToast(this, "暂无街景");
                return;

            case R.id.llNavigation:
                // Copies the POI's coordinates and name into a PoiModel for the navigation dialog.
                // The listener set on the dialog ignores its actions.
                PoiModel poiModel = new PoiModel();
                poiModel.setLatitude(mPoi.getLocation().latitude);
                poiModel.setLongitude(mPoi.getLocation().longitude);
                poiModel.setName(mPoi.getName());
                DialogNatiHintNew dnhn = DialogNatiHintNew.create();
                dnhn.setListener(new ActionListener() {
                    @Override
                    public void onAction(String s) {

                    }
                });
                dnhn.setPoi(poiModel);
                dnhn.show(getSupportFragmentManager(), "DialogNatiHintNew");
                return;

        }
    }

    public void onMapLoaded() {
        View childAt = viewBinding.mapView.getChildAt(1);
        // Child 1 of the map view is hidden only when it is an ImageView or ZoomControls, so any
        // other child at that index is left alone.
        if (childAt != null && (childAt instanceof ImageView || (childAt instanceof ZoomControls))) {
            childAt.setVisibility(View.INVISIBLE);
        }
        initLocationSdk();
    }

    /**
     * Hides the built-in zoom controls and sets satellite as the starting map type, matching
     * mType's initial 3. It then installs the status listener and a NORMAL-mode location display
     * before centring on the POI.
     */
    public void initLocationSdk() {
        viewBinding.mapView.showZoomControls(false);
        baiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);

        this.baiduMap.setOnMapStatusChangeListener(this.onMapStatusChangeListener);

        this.baiduMap.setMyLocationConfiguration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null, Integer.MIN_VALUE, Integer.MIN_VALUE));
        showPoiLocation(mPoi);
    }

    /**
     * Turns off the location layer and the orientation sensor while paused. onResume turns both
     * back on, so they run only between resume and pause.
     */
    public void onPause() {
        viewBinding.mapView.onPause();

        this.baiduMap.setMyLocationEnabled(false);
        this.myOrientationListener.stop();
        super.onPause();
    }

    public void onResume() {
        viewBinding.mapView.onResume();

        this.baiduMap.setMyLocationEnabled(true);
        this.myOrientationListener.start();
        super.onResume();

        adControl.showBanner(viewBinding.adContainer, this);
    }

    /**
     * Created together with the activity, before baiduMap exists, and attached in initLocationSdk.
     * Only the finish callback has a body.
     */
    public BaiduMap.OnMapStatusChangeListener onMapStatusChangeListener = new BaiduMap.OnMapStatusChangeListener() {
        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus) {

        }

        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus, int reason) {

        }

        @Override
        public void onMapStatusChange(MapStatus status) {

        }

        public void onMapStatusChangeFinish(MapStatus status) {
            LogUtils.d("zoom = " + status.zoom);
            // Trace: a first finish at zoom 17 only sets mTag. A later finish at 16, with paid
            // access required and MAP_VR unusable, animates back to 15 and shows the VIP dialog.
            // Finishes at 15 or below change nothing.
            if (status.zoom > 15) {
                if (mTag && CacheUtils.isNeedPay() && !CacheUtils.canUse(FeatureEnum.MAP_VR)) {
                    baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomTo(15));
                    showScaleVipDialog();
                }
                mTag = true;
            }
        }
    };

    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        viewBinding.mapView.onSaveInstanceState(bundle);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        viewBinding.mapView.onDestroy();
        // mBMapManager is never null here, because onCreate always calls initEngineManager. The
        // map view is destroyed before the manager.
        this.mBMapManager.destroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(BeanMapNotify beanMapNotify) {
        // Any exception while re-applying the settings is printed and swallowed.
        try {
            // Events can arrive before initView has set baiduMap; such events are dropped.
            if (this.baiduMap == null) {
                return;
            }

            SharedPreferences sharedPreferences = CacheUtils.getSharedPreferences("strTileNames");
            this.baiduMap.getUiSettings().setRotateGesturesEnabled(sharedPreferences.getBoolean("RotateGesturesEnabled", true));
            this.baiduMap.getUiSettings().setScrollGesturesEnabled(sharedPreferences.getBoolean("scrollgesturesenabled", true));
            this.baiduMap.getUiSettings().setZoomGesturesEnabled(sharedPreferences.getBoolean("GesturesEnabled", true));
            return;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }
}
