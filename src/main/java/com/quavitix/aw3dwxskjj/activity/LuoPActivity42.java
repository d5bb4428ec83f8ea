/*
 * Turns the accelerometer and magnetometer into a compass heading over a Baidu map, and puts the
 * device's first valid location fix on that map. Both sensors feed smoothed vectors into a
 * rotation matrix, and the azimuth from that matrix drives compassView; raw magnetic values fill
 * the strength and component texts. The chain for location runs onMapLoaded, then
 * verifyPermissions, then initMapSdk, which starts a LocationClient whose callback, showLocation,
 * centres the map, adds a marker and stops the client. onResume and onPause register and
 * unregister the sensors and start and stop the client. A preference flag "only" decides whether a
 * missing permission is requested directly or through a dialog.
 */
package com.quavitix.aw3dwxskjj.activity;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.ZoomControls;

import androidx.core.content.ContextCompat;

import com.baidu.lbsapi.BMapManager;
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
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.blankj.utilcode.util.LogUtils;
import com.quavitix.aw3dwxskjj.MyApplication42;
import com.quavitix.aw3dwxskjj.R;
import com.quavitix.aw3dwxskjj.databinding.ActivityCompassLpBinding;
import com.quavitix.aw3dwxskjj.net.CacheUtils;
import com.quavitix.aw3dwxskjj.net.constants.FeatureEnum;
import com.quavitix.aw3dwxskjj.net.util.PublicUtil;
import com.quavitix.aw3dwxskjj.net.util.SharePreferenceUtils;

import com.mylhyl.circledialog.CircleDialog;
import app.mapkit.MapConfig;
import permission.PermissionRequest;
import app.settings.AppSettings;

public class LuoPActivity42 extends BaseActivity42<ActivityCompassLpBinding> implements BaiduMap.OnMapLoadedCallback {
    /**
     * Holds the previous pressure reading. Zero means no reading yet, so the first pressure event
     * is always stored.
     */
    private float lastAirPressure;

    private final int REQUEST_GAP_CODE = 2002;

    private SensorManager mSensorManager;

    /**
     * 是否是第一次定位
     */
    private boolean isFirstLocation = true;

    /**
     * 定位客户端
     */
    private LocationClient mLocClient;

    /**
     * 定位相关监听
     */
    private BDAbstractLocationListener bdAbstractLocationListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            showLocation(bdLocation);
        }
    };

    /**
     * Obtained in initParam. showLocation, initMapSdk and listent all use it, so they rely on
     * initParam having run first.
     */
    private BaiduMap baiduMap;

    private float azimuth;
    private float lastDegree;

    /**
     * Degrees added to every computed azimuth before it is wrapped into 0 to 360.
     */
    private float azimuthFix;
    /**
     * Built in the constructor, so it is already non-null when initParam hands it to the map.
     */
    public BaiduMap.OnMapStatusChangeListener listent;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_compass_lp;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    private void initSensorManager() {
        mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
    }

    /**
     * Called from onResume. The accelerometer and magnetometer use the faster GAME rate because
     * they drive the heading; pressure only needs the NORMAL rate. All three share one listener,
     * which tells them apart by sensor type.
     */
    private void registerSensor() {
        if (mSensorManager != null) {
            //方向传感器
            Sensor accelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            mSensorManager.registerListener(mSensorEventListener, accelerometer,
                    SensorManager.SENSOR_DELAY_GAME);
            Sensor magneticField = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
            mSensorManager.registerListener(mSensorEventListener, magneticField,
                    SensorManager.SENSOR_DELAY_GAME);

            //获取气压传感器
            Sensor mSensorPressure = mSensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE);
            mSensorManager.registerListener(mSensorEventListener, mSensorPressure,
                    SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    /**
     * A grant goes straight to initMapSdk. A denial that still allows a rationale sets "only", so
     * the next verifyPermissions shows the explanatory dialog instead of requesting again. Any
     * other denial changes nothing.
     */
    private void requestPermission() {
        new PermissionRequest(this)
                .request(PERMISSIONS_LOCATION)
                .subscribe(result -> {
                    if (result.granted) {//同意
                        initMapSdk();
                    } else if (result.shouldShowRequestPermissionRationale) {//未同意
                        SharePreferenceUtils.put("only", true);
                    }
                });
    }

    @Override
    public void initParam() {
        super.initParam();
        viewBinding.ivBack.setOnClickListener(v -> LuoPActivity42.this.finish());
        initSensorManager();
        baiduMap = viewBinding.mapView.getMap();
        viewBinding.mapView.showZoomControls(false);//不显示缩放控件
        baiduMap.getUiSettings().setCompassEnabled(true);
        baiduMap.setOnMapLoadedCallback(this);
        // Must run after the constructor has assigned listent; the constructor always runs before
        // this lifecycle method, so that holds.
        baiduMap.setOnMapStatusChangeListener(listent);
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        viewBinding.tvMapType.setText(MapConfig.getMapType());
        viewBinding.tvMapType.setVisibility(AppSettings.isShowMapType() ? View.VISIBLE : View.GONE);
    }

    /**
     * A fix counts as valid only when neither coordinate is 0 or Double.MIN_VALUE. A valid fix
     * sets "location_permission" to true; an invalid one sets it to false and leaves the map as it
     * is.
     */
    private void showLocation(BDLocation location) {
        if (location == null) return;
        //获取纬度信息
        double latitude = location.getLatitude();
        //获取经度信息
        double longitude = location.getLongitude();
        //定位结果有效时将我们的位置显示到地图的中间
        if (latitude != 0 && longitude != 0 && latitude != Double.MIN_VALUE && longitude != Double.MIN_VALUE) {
            SharePreferenceUtils.put("location_permission", true);
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(new LatLng(location.getLatitude(), location.getLongitude()));
            // Only the first valid fix sets zoom 15. Later fixes, which can arrive after onResume
            // restarts the client, set only the target and so keep the user's zoom.
            if (isFirstLocation) {
                builder.zoom(15.0f);
                isFirstLocation = false;
            }
            LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
            //构建Marker图标
            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.img_bd_dwz);
            //定义MarkerOption 用于在地图上添加Marker
            OverlayOptions option = new MarkerOptions().position(ll).icon(bitmap);
            //在地图上添加Marker，并显示
            baiduMap.addOverlay(option);
            // The map animates to the fix, and the client is then stopped, so each start of the
            // client yields at most one valid fix.
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            //停止定位
            mLocClient.stop();
        } else {
            SharePreferenceUtils.put("location_permission", false);
        }
    }

    /**
     * The arrays are fields of the listener, so the smoothed gravity and magnetic vectors carry
     * over from one event to the next.
     */
    private final SensorEventListener mSensorEventListener = new SensorEventListener() {
        private float[] mGravity = new float[3];
        private float[] mGeomagnetic = new float[3];
        private float[] RC = new float[9];
        private float[] I = new float[9];

        @Override
        public void onAccuracyChanged(final Sensor sensor, int accuracy) {
        }

        @Override
        public void onSensorChanged(SensorEvent event) {
            //气压传感器
            if (event.sensor.getType() == Sensor.TYPE_PRESSURE) {
                //获取气压数据
                float airPressure = event.values[0];
                // When the difference from the last reading, passed through PublicUtil.round with
                // 2, is zero, the event returns early and lastAirPressure keeps its older value.
                // Slow drift is therefore always measured against the last reading that was kept.
                if (lastAirPressure != 0) {
                    double changeMsg = PublicUtil.round((double) (lastAirPressure - airPressure), 2);
                    if (Math.abs(changeMsg) == 0) return;
                }
                lastAirPressure = airPressure;
            }
            //方向传感器
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                // Low-pass filter: each new value is 0.97 of the old one plus 0.03 of the reading.
                // Starting from 0 with a reading of 9.8, the first result is 0.294, so the heading
                // needs many events to settle after registration.
                mGravity[0] = mGravity[0] * 0.97f + event.values[0] * (1 - 0.97f);
                mGravity[1] = mGravity[1] * 0.97f + event.values[1] * (1 - 0.97f);
                mGravity[2] = mGravity[2] * 0.97f + event.values[2] * (1 - 0.97f);
            }
            if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                mGeomagnetic[0] = mGeomagnetic[0] * 0.97f + event.values[0] * (1 - 0.97f);
                mGeomagnetic[1] = mGeomagnetic[1] * 0.97f + event.values[1] * (1 - 0.97f);
                mGeomagnetic[2] = mGeomagnetic[2] * 0.97f + event.values[2] * (1 - 0.97f);
                // Strength comes from the raw values, not the smoothed ones. For example, (30, 0,
                // 40) gives sqrt(900 + 1600) = 50.
                double magneticFieldStrength = Math.sqrt(event.values[0] * event.values[0] + event.values[1] * event.values[1] + event.values[2] * event.values[2]);
                viewBinding.tvMagneticStrength.setText("磁场强度: " + PublicUtil.round(Double.valueOf(magneticFieldStrength), 1) + "uT");
                // These texts show only the rounded raw y and z components.
                viewBinding.tvMagneticDeclination.setText("磁场偏角: " + (double) Math.round(event.values[1]) + "uT    磁倾偏角：" + (double) Math.round(event.values[2]) + "uT");
            }
            // This runs after every sensor type. While the smoothed gravity is still near zero,
            // getRotationMatrix returns false and the compass is not updated.
            if (SensorManager.getRotationMatrix(RC, I, mGravity, mGeomagnetic)) {
                final float values[] = new float[3];
                SensorManager.getOrientation(RC, values);
                //值里面又有对数有负数 不利于界面显示 我们这里将其转换为角度
                azimuth = (float) Math.toDegrees(values[0]);
                // getOrientation gives radians from -π to π, which become -180 to 180 degrees.
                // Adding 360 and taking the remainder maps them into 0 to 360; for example, -90
                // becomes 270.
                azimuth = (azimuth + azimuthFix + 360) % 360;
                viewBinding.compassView.setDegree(azimuth);
                viewBinding.compassView.getDegree();
            }
        }
    };

    /**
     * The Baidu engine is set up before super.onCreate. mapView.onCreate comes after it so the map
     * receives the saved state.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        /** 获取百度地图引擎 */
        initEngineManager(getApplicationContext());
        super.onCreate(savedInstanceState);
        viewBinding.mapView.onCreate(this, savedInstanceState);
    }

    /**
     * 百度地图管理
     */
    private BMapManager mBMapManager = null;

    /**
     * An existing manager is reused. init gets an empty error callback, so the only visible sign
     * of a failed init is the long toast.
     */
    public void initEngineManager(Context context) {
        if (mBMapManager == null) {
            mBMapManager = new BMapManager(context);
        }

        if (!mBMapManager.init(iError -> {
        })) {
            Toast.makeText(MyApplication42.getInstance().getApplicationContext(),
                    "BMapManager  初始化错误!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * mLocClient exists only if initMapSdk ran, hence the null check. mBMapManager was created in
     * onCreate.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mLocClient != null) {
            mLocClient.unRegisterLocationListener(bdAbstractLocationListener);
        }
        viewBinding.mapView.onDestroy();
        mBMapManager.destroy();
    }

    private static final String[] PERMISSIONS_LOCATION = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};

    /**
     * Location work waits until the map has loaded. Child 1 of the MapView is hidden only if it is
     * an ImageView or ZoomControls.
     */
    @Override
    public void onMapLoaded() {
        View childAt = viewBinding.mapView.getChildAt(1);
        if (childAt != null && (childAt instanceof ImageView || childAt instanceof ZoomControls)) {
            childAt.setVisibility(View.INVISIBLE);
        }
        verifyPermissions();
    }

    /**
     * Stops the sensors and location updates while the screen is not visible, and turns off the
     * my-location layer.
     */
    @Override
    public void onPause() {
        super.onPause();
        viewBinding.mapView.onPause();
        unregisterSensor();
        if (mLocClient != null && mLocClient.isStarted()) {
            mLocClient.stop();
        }
        if (baiduMap != null) {
            baiduMap.setMyLocationEnabled(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        viewBinding.mapView.onResume();
        registerSensor();
        // This also restarts a client that showLocation stopped after its fix, so every resume can
        // bring a new fix and a new marker.
        if (mLocClient != null && !mLocClient.isStarted()) {
            mLocClient.start();
        }
        if (baiduMap != null) {
            baiduMap.setMyLocationEnabled(true);
        }
        adControl.showBanner(viewBinding.adContainer, this);
    }

    private void unregisterSensor() {
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(mSensorEventListener);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        viewBinding.mapView.onSaveInstanceState(bundle);
    }

    public void s234ets() {
    }

    public void s2et3s() {
    }

    public void s2ets() {
    }

    public void s344ets() {
    }

    public void s34ets() {
    }

    public void sldfjls() {
    }

    /**
     * Requests a fix every 10000 ms in bd09ll coordinates. The listener and options are set before
     * start so that the first result is delivered. The my-location layer uses NORMAL mode with a
     * null icon.
     */
    public void initMapSdk() {
        try {
            mLocClient = new LocationClient(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //设置定位参数
        LocationClientOption option = new LocationClientOption();
        //设置定位模式：高精度
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //设置返回经纬度坐标类型：bd09ll 百度经纬度坐标
        option.setCoorType("bd09ll");
        //设置使用gps
        option.setOpenGps(true);
        //设置发起定位请求的间隔，单位ms
        option.setScanSpan(10000);
        //设置是否需要海拔信息
        option.setIsNeedAltitude(true);
        //设置是否需要地址信息
        option.setIsNeedAddress(true);
        //设置是否需要位置描述
        option.setIsNeedLocationDescribe(true);
        //设置是否当GPS有效时输出GPS结果
        option.setLocationNotify(true);
        //设置是否需要设备方向结果
        option.setNeedDeviceDirect(true);
        mLocClient.registerLocationListener(bdAbstractLocationListener);
        mLocClient.setLocOption(option);

        MyLocationConfiguration myLocationConfiguration = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL,
                true,
                null, Integer.MIN_VALUE,
                Integer.MIN_VALUE);
        baiduMap.setMyLocationConfiguration(myLocationConfiguration);
        mLocClient.start();
    }

    /**
     * Below Android M the permissions are granted at install, so the SDK starts at once.
     * Otherwise, if either coarse (write_permission) or fine (read_permission) location is
     * missing, "only" decides between a direct request and a dialog whose positive button requests
     * the permissions.
     */
    public void verifyPermissions() {
        boolean only = (boolean) SharePreferenceUtils.get("only", false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Check if we have location permission
            int write_permission = ContextCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_COARSE_LOCATION);
            int read_permission = ContextCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_FINE_LOCATION);

            if (write_permission != PackageManager.PERMISSION_GRANTED
                    || read_permission != PackageManager.PERMISSION_GRANTED) {
                if (!only) {
                    requestPermission();
                } else {
                    // 未授予权限
                    new CircleDialog.Builder()
                            .setTitle("权限申请")
                            .configTitle(params -> params.showDivider = true)
                            .setWidth(0.5f)
                            .setText("请授予应用位置权限，" + "否则您无法正常使用部分功能")
                            .setNegative("暂不", null)
                            .setPositive("授权", v -> {
                                requestPermission();
                                return true;
                            })
                            .show(getSupportFragmentManager());
                }
            } else {
                initMapSdk();
            }
        } else {
            initMapSdk();
        }
    }

    /**
     * 监听地图Status回調
     */
    public LuoPActivity42() {
        listent = new BaiduMap.OnMapStatusChangeListener() {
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
                LogUtils.d("map.zoom = " + mapStatus.zoom);
                try {
                    float zoom = mapStatus.zoom;
                    // Example: zooming to 18 without MAP_VR access, while payment is needed,
                    // animates back to 15 and shows the VIP dialog. The follow-up callback at 15
                    // does not trigger again; a zoom of exactly 17 is allowed.
                    if (zoom > 17) {
                        if (CacheUtils.isNeedPay() && !CacheUtils.canUse(FeatureEnum.MAP_VR)) {
                            baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomTo(15f));
                            showScaleVipDialog();
                        }
                    }
                } catch (NumberFormatException e) {
                }
            }
        };
    }
}
