/*
 * Shows one place, passed in as a PoiModel, on a Baidu satellite map with a marker, plus buttons
 * for zoom, map style, re-centring, navigation and street view. startIntent puts the place in the
 * "mPoi" extra. initParam reads it and fills the name and address. onCreate starts the BMapManager
 * engine, and initView wires the listeners and registers with EventBus. Once the map reports it
 * has loaded, initLocationSdk switches to satellite view and centres on the place. A street list
 * cached in JsonPrefs is fetched from the network only when the cache is empty, and the reply is
 * stored by getStreetListEvent. Without access to the paid feature, zooming past a limit snaps
 * back and shows the VIP dialog.
 */
package com.quavitix.aw3dwxskjj.activity;

import com.mylhyl.circledialog.CircleDialog;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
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
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.quavitix.aw3dwxskjj.MyApplication42;
import com.quavitix.aw3dwxskjj.R;
import com.quavitix.aw3dwxskjj.bean.BeanMapNotify;
import com.quavitix.aw3dwxskjj.bean.PoiModel;
import com.quavitix.aw3dwxskjj.bean.event.StreetMessageEvent;
import com.quavitix.aw3dwxskjj.databinding.ActivityAddPoiBinding;
import com.quavitix.aw3dwxskjj.dialog.DialogMapStyle;
import com.quavitix.aw3dwxskjj.dialog.DialogNatiHintNew;
import com.quavitix.aw3dwxskjj.net.CacheUtils;
import com.quavitix.aw3dwxskjj.net.PagedList;
import com.quavitix.aw3dwxskjj.net.StreetNetEventBusAPI;
import com.quavitix.aw3dwxskjj.net.common.dto.OpenTypeEnum;
import com.quavitix.aw3dwxskjj.net.common.vo.ScenicSpotVO;
import com.quavitix.aw3dwxskjj.net.constants.FeatureEnum;

import java.util.List;

import app.mapkit.JsonPrefs;
import app.mapkit.LocationUtils;
import app.mapkit.MapConfig;
import app.mapkit.MapUrls;
import app.mapkit.OrientationSensor;
import app.mapkit.PermissionUtils;
import app.mapkit.ToastUtils;

import listener.ActionListener;

import app.settings.AppSettings;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("NonConstantResourceId")
public class SearchStrDetailsActivity42 extends BaseActivity42<ActivityAddPoiBinding> implements View.OnClickListener, BaiduMap.OnMapLoadedCallback, OrientationSensor.OrientationListener {
    /**
     * Request code used by startIntent, so the calling activity can tell this screen's result
     * apart in onActivityResult.
     */
    public static final int REQUEST_SETTING_HOME = 166;

    private BaiduMap baiduMap;

    /**
     * Started in onResume and stopped in onPause, so the sensor only runs while the screen is in
     * front.
     */
    private OrientationSensor myOrientationListener;
    /**
     * Only the first showPoiLocation call sets a zoom level. Later calls (the re-centre button)
     * keep the user's current zoom and only move the centre.
     */
    private boolean isFirstRequest = true;

    /**
     * Comes from the intent extra and is null when the extra is missing. Most handlers below read
     * it without checking.
     */
    private PoiModel mPoi;

    private double mLat;//该地点的纬度
    private double mLng;//该地点的经度

    /**
     * Current style code, handed to DialogMapStyle as the preselected entry. The start value 3
     * maps to satellite in setMapType, which matches the satellite type set in initLocationSdk.
     */
    private int mType = 3;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_add_poi;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    /**
     * Reads the place from the intent and fills the header views. Coordinates are copied into
     * mLat/mLng for the panorama lookup.
     */
    @Override
    public void initParam() {
        super.initParam();
        if (getIntent() != null) {
            mPoi = getIntent().getParcelableExtra("mPoi");
        }

        // GONE here removes the label from the layout, whereas mapTypeLayout in initView uses
        // INVISIBLE and keeps its space.
        viewBinding.tvMapType.setVisibility(AppSettings.isShowMapType()? View.VISIBLE : View.GONE);
        viewBinding.tvMapType.setText(MapConfig.getMapType());

        if (mPoi != null) {
            mLat = mPoi.getLatitude();
            mLng = mPoi.getLongitude();

            // Either coordinate being exactly 0 triggers the toast, for example lat 39.9 with lng
            // 0. The name and address are still shown.
            if (mLat == 0 || mLng == 0) {
                ToastUtils.showShortToast(SearchStrDetailsActivity42.this, "抱歉，没有查到该位置的地理信息");
            }

            viewBinding.tvName.setText(mPoi.getName());
            viewBinding.tvAddress.setText(mPoi.getAddress());
        }
    }

    /**
     * Builds the sensor, registers for EventBus and connects every button to onClick. It then
     * applies the gesture switches saved under "strTileNames", each defaulting to true when unset;
     * refresh reapplies the same three keys.
     */
    @Override
    public void initView() {
        super.initView();
        myOrientationListener = new OrientationSensor(this);
        myOrientationListener.setOnOrientationListener(this);

        // EventBus throws if the same subscriber registers twice, so registration only happens
        // when not already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        baiduMap = viewBinding.mapView.getMap();

        viewBinding.btnBack.setOnClickListener(this);
        viewBinding.btnNavigation.setOnClickListener(this);
        viewBinding.btnZoomIn.setOnClickListener(this);
        viewBinding.btnStreetView.setOnClickListener(this);
        viewBinding.btnMapStyle.setOnClickListener(this);
        viewBinding.btnLocation.setOnClickListener(this);
        viewBinding.btnZoomOut.setOnClickListener(this);

        // Camera and marker setup waits for onMapLoaded, which calls initLocationSdk.
        baiduMap.setOnMapLoadedCallback(this);

        viewBinding.mapTypeLayout.setVisibility(AppSettings.isShowMapType() ? View.VISIBLE : View.INVISIBLE);

        baiduMap.getUiSettings().setRotateGesturesEnabled(CacheUtils.getSharedPreferences("strTileNames").getBoolean("RotateGesturesEnabled", true));
        baiduMap.getUiSettings().setScrollGesturesEnabled(CacheUtils.getSharedPreferences("strTileNames").getBoolean("scrollgesturesenabled", true));
        baiduMap.getUiSettings().setZoomGesturesEnabled(CacheUtils.getSharedPreferences("strTileNames").getBoolean("GesturesEnabled", true));

        initRecyclerView();
    }

    /**
     * Looks for a cached street list under "worldStreet" or "baiduStreet", depending on whether
     * the place is international. A network request is made only if the list is missing or empty,
     * and its reply arrives in getStreetListEvent.
     */
    private void initRecyclerView() {
        List<ScenicSpotVO> recordEntityList;
        recordEntityList = JsonPrefs.getJson(mPoi.isWorld() ? "worldStreet" : "baiduStreet",
                new TypeToken<List<ScenicSpotVO>>() {
                }.getType());
        if (recordEntityList == null || recordEntityList.isEmpty()) {
            // The source is "google" for international places and "baidu" otherwise. The posted
            // StreetViewListMessageEvent3 type is what routes the reply to getStreetListEvent.
            StreetNetEventBusAPI.getStreetListNew("", mPoi.isWorld() ? "google" : "baidu",  mPoi.isWorld(), 0, new StreetMessageEvent.StreetViewListMessageEvent3());
        }
    }

    public static void startIntent(Activity activity, PoiModel mPoi) {
        Intent intent = new Intent(activity, SearchStrDetailsActivity42.class);
        intent.putExtra("mPoi", mPoi);
        activity.startActivityForResult(intent, REQUEST_SETTING_HOME);
    }

    /**
     * On API 23 and above, a disabled GPS shows a dialog whose positive button opens the system
     * location settings with request code 9007, and the method returns false. Below API 23 it
     * always returns true.
     */
    public boolean isPermiss() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!LocationUtils.isGpsEnabled(this)) {
                new CircleDialog.Builder().setTitle("提示").configTitle(params -> params.showDivider = true).setWidth(0.5f).setText("您的GPS未打开，某些功能不能使用，请打开GPS")
                        .setNegative("暂不", null).setPositive("打开", v -> {
                            startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 9007);
                            return true;
                        }).show(getSupportFragmentManager());
                return false;
            }
        }
        return true;
    }


    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id. The map style and street view branches pass through
        // their own gates before acting.
        switch (v.getId()) {
            case R.id.ivl: //返回
                onBackPressed();
                break;
            case R.id.first_image_view://缩小
                zoomOut();
                break;
            case R.id.second_image_view://放大
                zoomIn();
                break;
            case R.id.seventh_shape_image:// 地图样式切换
                // The style dialog needs GPS on (isPermiss) and then the location permission. A
                // denial does nothing.
                if (isPermiss()) {
                    PermissionUtils.ensureActivityPermissions(this,PermissionUtils.LOCATION_PERMISSION_NAME, MapUrls.LOCATION_PERMISSIONS, new PermissionUtils.PermissionCallback() {
                        @Override
                        public void onGranted() {
                            DialogMapStyle gc = DialogMapStyle.newInstance();
                            gc.configure(mType, new DialogMapStyle.OnStyleSelectedListener() {
                                @Override
                                public void onStyleSelected(int victoryType) {
                                    // Storing the choice in mType means the next dialog opens with
                                    // the style now in use.
                                    mType = victoryType;
                                    setMapType(victoryType);
                                }
                            });
                            gc.show(getSupportFragmentManager(), "DialogMapStyle");
                        }

                        @Override
                        public void onDenied() {

                        }
                    });
                }
                break;
            // Re-centres on the place. Because isFirstRequest is already false, the zoom is left
            // unchanged.
            case R.id.first_shape_image:
                showPoiLocation(mPoi);
                break;
            // Hands the place to the navigation dialog. The listener's callback is empty, so the
            // dialog acts on its own.
            case R.id.llNavigation: { //导航
                    DialogNatiHintNew dnhn = DialogNatiHintNew.create();
                    dnhn.setListener(new ActionListener() {
                        @Override
                        public void onAction(String unreadCount) {

                        }
                    });
                    dnhn.setPoi(mPoi);
                    dnhn.show(getSupportFragmentManager(), "DialogNatiHintNew");
                break;
            }
            case R.id.llStreetView:
                viewPanorama();
                break;
            default:
                break;
        }
    }

    /**
     * Shows the VIP dialog only when the MAP_VR feature is unusable and payment is required.
     * Otherwise it asks the Baidu panorama SDK whether the coordinates have a street panorama. If
     * there is none, international places open a Google street view page, while domestic places
     * fall back to the Tiananmen page with a toast.
     */
    private void viewPanorama() {
        if (!CacheUtils.canUse(FeatureEnum.MAP_VR) && CacheUtils.isNeedPay()) {
            showVipDialog(0);
        } else {
            PanoramaRequest mPanoramaRequest = PanoramaRequest.getInstance(SearchStrDetailsActivity42.this);
            // Longitude is passed first in this lookup, while BaiduStreetViewActivity42.startMe
            // below takes latitude first.
            if (mPanoramaRequest.getPanoramaInfoByLatLon(mLng, mLat).hasStreetPano()) {
                BaiduStreetViewActivity42.startMe(SearchStrDetailsActivity42.this, mLat, mLng);
            } else {
                if (mPoi.isWorld()) {
                    // Builds a one-off ScenicSpotVO from the place so WebActivity42 can open it
                    // with the GOOGLE open type, marked as not user uploaded.
                    ScenicSpotVO entity = new ScenicSpotVO();
                    entity.setInternational(true);
                    entity.setLatitude(mPoi.getLatitude());
                    entity.setLongitude(mPoi.getLongitude());
                    entity.setTitle(mPoi.getName());
                    entity.setOpenType(OpenTypeEnum.GOOGLE);
                    entity.setUserUpload(false);
                    WebActivity42.startMe(SearchStrDetailsActivity42.this, entity);
                } else {
                    ToastUtils.showShortToast(SearchStrDetailsActivity42.this, "该位置暂无街景，已为您跳到北京天安门街景");
                    WebActivity42.startTiananmen(SearchStrDetailsActivity42.this);
                }
            }
        }
    }

    /**
     * Receives the street list requested in initRecyclerView and caches its content under the same
     * key, so later openings read from JsonPrefs instead of the network. The progress indicator is
     * hidden first, even when the event carries no data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getStreetListEvent(StreetMessageEvent.StreetViewListMessageEvent3 event) {
        hideProgress();
        if (event != null) {
            PagedList<ScenicSpotVO> pagedList = event.response.getData();
            if (pagedList != null && pagedList.getContent() != null) {
                List<ScenicSpotVO> recordEntityList = pagedList.getContent();
                // Without a place the key can't be chosen, so nothing is stored.
                if (mPoi != null) {
                    JsonPrefs.putJson(mPoi.isWorld() ? "worldStreet" : "baiduStreet", recordEntityList);
                }
            }
        }
    }

    /**
     * Hides the MapView's child at index 1 if it is an ImageView or ZoomControls, then runs the
     * map setup that needs a loaded map.
     */
    @Override
    public void onMapLoaded() {
        View childAt = viewBinding.mapView.getChildAt(1);
        if (childAt != null && (childAt instanceof ImageView || childAt instanceof ZoomControls)) {
            childAt.setVisibility(View.INVISIBLE);
        }
        initLocationSdk();
    }

    /**
     * Created once per activity in initEngineManager and released in onDestroy, which calls
     * destroy without a null check. onCreate must therefore have run.
     */
    private BMapManager mBMapManager = null;

    public void initEngineManager(Context context) {
        if (mBMapManager == null) {
            mBMapManager = new BMapManager(context);
        }
        // The init callback is empty. Failure is only reported by a long toast through the
        // application context.
        boolean isSuccess = mBMapManager.init(state -> { });
        if (!isSuccess) {
            Toast.makeText(MyApplication42.getInstance().getApplicationContext(), "BMapManager  " + "初始化错误!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The engine is initialized before super.onCreate. viewBinding is only touched afterwards,
     * when mapView.onCreate receives the saved state.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        initEngineManager(MyApplication42.getInstance());
        super.onCreate(savedInstanceState);
        viewBinding.mapView.onCreate(this, savedInstanceState);

        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .fitsSystemWindows(false)
                .init();
    }

    /**
     * Hides the built-in zoom controls, sets satellite view and attaches the zoom-limit listener.
     * It then centres on the place via showPoiLocation.
     */
    public void initLocationSdk() {
        viewBinding.mapView.showZoomControls(false);
        baiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);

        baiduMap.setOnMapStatusChangeListener(onMapStatusChangeListener);

        MyLocationConfiguration config = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null, Integer.MIN_VALUE, Integer.MIN_VALUE);
        baiduMap.setMyLocationConfiguration(config);

        showPoiLocation(mPoi);
    }

    /**
     * Forwards pause to the MapView and turns off the location layer and sensor. onResume reverses
     * each step.
     */
    @Override
    public void onPause() {
        viewBinding.mapView.onPause();
        baiduMap.setMyLocationEnabled(false);
        myOrientationListener.stop();
        super.onPause();
    }

    @Override
    public void onResume() {
        viewBinding.mapView.onResume();
        baiduMap.setMyLocationEnabled(true);
        myOrientationListener.start();
        super.onResume();
        // The banner is shown after super.onResume, using adControl from the base class.
        adControl.showBanner(viewBinding.adContainer, this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        viewBinding.mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // initView registered this screen itself, so it unregisters here.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        viewBinding.mapView.onDestroy();
        // Assumes initEngineManager ran in onCreate; otherwise mBMapManager is null here.
        mBMapManager.destroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(BeanMapNotify notify) {
        try{
            // A notify can arrive before initView has assigned baiduMap.
            if (baiduMap == null) return;
            baiduMap.getUiSettings().setRotateGesturesEnabled(CacheUtils.getSharedPreferences("strTileNames").getBoolean("RotateGesturesEnabled", true));
            baiduMap.getUiSettings().setScrollGesturesEnabled(CacheUtils.getSharedPreferences("strTileNames").getBoolean("scrollgesturesenabled", true));
            baiduMap.getUiSettings().setZoomGesturesEnabled(CacheUtils.getSharedPreferences("strTileNames").getBoolean("GesturesEnabled", true));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Codes 21 and 23 tilt the map. 21 uses the normal map and 23 uses no base map, both at -45
     * overlook. Code 3 gives a flat satellite map, and any other code gives a flat normal map.
     * Example: setMapType(21) calls setMapType(MAP_TYPE_NORMAL), then setOverlook(true).
     */
    public void setMapType(int type) {
        if (type != 21 && type != 23) {
            baiduMap.setMapType(type == 3 ? BaiduMap.MAP_TYPE_SATELLITE : BaiduMap.MAP_TYPE_NORMAL);
            setOverlook(false);
        } else {
            baiduMap.setMapType(type == 21 ? BaiduMap.MAP_TYPE_NORMAL : BaiduMap.MAP_TYPE_NONE);
            setOverlook(true);
        }
    }

    /**
     * Animates to a status that has only the overlook set: -45 when tilted, 0 when flat.
     */
    public void setOverlook(boolean overlook) {
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.overlook(overlook ? -45 : 0);
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    @Override
    public void onOrientationChanged(float mCurrentX) {

    }

    /**
     * Does nothing for a null place. Every call adds a new marker overlay at the place and
     * animates the camera there. On the first call the zoom is 7 for international places and 15
     * otherwise.
     */
    public void showPoiLocation(PoiModel mPoi) {
        if (mPoi != null) {
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(new LatLng(mPoi.getLatitude(), mPoi.getLongitude()));
            if (isFirstRequest) {
                builder.zoom(mPoi.isWorld() ? 7.0f : 15.0f);
                isFirstRequest = false;
            }

            LatLng mLocation = new LatLng(mPoi.getLatitude(), mPoi.getLongitude());
            BitmapDescriptor mMarkerBMP = BitmapDescriptorFactory.fromResource(R.drawable.marker_default_marker_icon);

            MarkerOptions options = new MarkerOptions()
                    .position(mLocation)
                    .icon(mMarkerBMP);

            baiduMap.addOverlay(options);

            baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        }
    }

    /**
     * Zooms in one step only while the current zoom is below the map's maximum.
     */
    public void zoomIn() {
        if (baiduMap.getMaxZoomLevel() > baiduMap.getMapStatus().zoom) {
            baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomIn());
        }
    }

    /**
     * Zooms out one step only while the current zoom is above the map's minimum.
     */
    public void zoomOut() {
        if (baiduMap.getMinZoomLevel() < baiduMap.getMapStatus().zoom) {
            baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomOut());
        }
    }

    /**
     * Enforces the free-tier zoom cap after each camera move ends.
     */
    public BaiduMap.OnMapStatusChangeListener onMapStatusChangeListener = new BaiduMap.OnMapStatusChangeListener() {
        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

        }

        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus) {

        }

        @Override
        public void onMapStatusChange(MapStatus mapStatus) {

        }

        @Override
        public void onMapStatusChangeFinish(MapStatus mapStatus) {
            LogUtils.d("zoom = " + mapStatus.zoom);
            // The limit is 8 for international places and 17 otherwise; a null place counts as
            // domestic. Example: a domestic place zoomed to 18 without MAP_VR animates back to 15
            // and shows the dialog. The move that ends at 15 stays under 17, so the snap-back does
            // not trigger itself again.
            if(mapStatus.zoom > (mPoi != null && mPoi.isWorld() ? 8.0f : 17.0f)) {
                if(CacheUtils.isNeedPay() && !CacheUtils.canUse(FeatureEnum.MAP_VR)){
                    baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomTo(mPoi != null && mPoi.isWorld() ? 7.0f : 15.0f));
                    showScaleVipDialog();
                }
            }
        }
    };



}
