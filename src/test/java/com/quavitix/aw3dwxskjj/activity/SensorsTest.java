/*
 * Feeds fake accelerometer, magnetic and pressure readings through Robolectric's shadow
 * SensorManager into the compass and magnetometer screens. The compass heading is checked against
 * one computed independently with the platform's rotation-matrix and orientation calls. Sensors
 * and the GPS provider are registered in setUp, before any activity is built. Location permission
 * is granted only in the test that needs a fix, because the other compass test checks the
 * permission request itself.
 */
package com.quavitix.aw3dwxskjj.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MarkerOptions;
import com.mylhyl.circledialog.BaseCircleDialog;
import com.quavitix.aw3dwxskjj.MyApplication42;
import com.quavitix.aw3dwxskjj.R;
import com.quavitix.aw3dwxskjj.TestBackend;
import com.quavitix.aw3dwxskjj.Ui;
import com.quavitix.aw3dwxskjj.net.util.SharePreferenceUtils;
import com.quavitix.aw3dwxskjj.view.SpeedView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.lang.reflect.Field;

/** J34 compass and J35 magnetometer, fed through the host's sensor manager. */
@RunWith(RobolectricTestRunner.class)
public class SensorsTest {
    /**
     * Set in setUp. JUnit makes a new instance per test, so every test gets fresh sensors and the
     * same shadow manager reference.
     */
    private ShadowSensorManager sensors;
    private final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
    private final Sensor magnetic = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
    private final Sensor pressure = ShadowSensor.newInstance(Sensor.TYPE_PRESSURE);

    @Before
    public void setUp() {
        TestBackend.start();
        // The sensors are added before any activity is built, so an activity that looks them up
        // while being created can find and register for them.
        sensors = shadowOf(RuntimeEnvironment.getApplication().getSystemService(SensorManager.class));
        sensors.addSensor(accelerometer);
        sensors.addSensor(magnetic);
        sensors.addSensor(pressure);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        MyApplication42.getInstance().initBaiduSdk();
    }

    /**
     * Builds one event holding the given values and delivers it to every listener registered on
     * the shadow manager.
     */
    private void send(Sensor sensor, float... values) {
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, values).build());
    }

    /**
     * Computes the azimuth (orientation[0], in radians) without the inclination matrix, converts
     * it to degrees and shifts it into the range 0 to 360. For example, -90 becomes (-90 + 360) %
     * 360 = 270.
     */
    private static float heading(float[] gravity, float[] field) {
        float[] rotation = new float[9];
        float[] orientation = new float[3];
        SensorManager.getRotationMatrix(rotation, null, gravity, field);
        SensorManager.getOrientation(rotation, orientation);
        return ((float) Math.toDegrees(orientation[0]) + 360) % 360;
    }

    @Test
    public void compassTurnsWithTheSensorsAndShowsTheField() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LuoPActivity42 compass = Robolectric.buildActivity(LuoPActivity42.class).setup().get();
        Ui.settle();
        // The device lies flat with gravity on +z. The field vector has magnitude sqrt(30² + 0² +
        // 40²) = 50, which is the "50.0uT" strength asserted below.
        float[] down = {0f, 0f, 9.8f};
        float[] east = {30f, 0f, -40f};
        // Readings are repeated so the displayed heading has time to converge before it is
        // compared within half a degree.
        for (int i = 0; i < 30; i++) {
            send(accelerometer, down);
            send(magnetic, east);
        }
        assertEquals(heading(down, east), compass.viewBinding.compassView.getDegree(), 0.5);
        assertEquals("磁场强度: 50.0uT", compass.viewBinding.tvMagneticStrength.getText().toString());
        // The two values shown, 0.0 and -40.0, match the y and z components of the field vector.
        assertEquals("磁场偏角: 0.0uT    磁倾偏角：-40.0uT", compass.viewBinding.tvMagneticDeclination.getText().toString());
        float[] north = {0f, 30f, -40f};
        // The turn needs more rounds, 200 here, and gets a 2-degree tolerance.
        for (int i = 0; i < 200; i++) {
            send(accelerometer, down);
            send(magnetic, north);
        }
        // The gap is wrapped around the circle, so headings of 359 and 1 count as 2 apart, not
        // 358.
        float apart = Math.abs(heading(down, north) - compass.viewBinding.compassView.getDegree());
        assertEquals(0f, Math.min(apart, 360 - apart), 2.0);
        // An unchanged pressure reading holds the heading for that event; a changed one does not.
        float before = compass.viewBinding.compassView.getDegree();
        send(pressure, 1013.25f);
        send(pressure, 1013.25f);
        assertEquals(before, compass.viewBinding.compassView.getDegree(), 0.01);

        // A fix in Shanghai must centre the map on it at zoom 15, with a single marker using the
        // location icon.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.2397);
        fix.setLongitude(121.4998);
        fix.setTime(System.currentTimeMillis());
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).simulateLocation(fix);
        Ui.settle();
        BaiduMap map = compass.viewBinding.mapView.getMap();
        assertEquals(BaiduMap.MAP_TYPE_NORMAL, map.getMapType());
        assertEquals(1, map.getOverlays().size());
        assertEquals(R.mipmap.img_bd_dwz, ((MarkerOptions) map.getOverlays().get(0)).getIcon().getResourceId());
        assertEquals(31.2397, map.getMapStatus().target.latitude, 1e-6);
        assertEquals(15f, map.getMapStatus().zoom, 0.01);
        assertEquals(View.VISIBLE, compass.viewBinding.tvMapType.getVisibility());
        assertEquals("百度地图", compass.viewBinding.tvMapType.getText().toString());
    }

    @Test
    public void compassAsksForLocationAndExplainsOnceTheUserHasDeclined() {
        LuoPActivity42 compass = Robolectric.buildActivity(LuoPActivity42.class).setup().get();
        Ui.settle();
        // No permission was granted, so building the screen must have requested it. The test then
        // grants both permissions and delivers a result reporting both as granted.
        ShadowActivity.PermissionsRequest request = shadowOf(compass).getLastRequestedPermission();
        assertNotNull(request);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        compass.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        Ui.settle();
        assertTrue(compass.viewBinding.mapView.getMap().isMyLocationEnabled());

        // Permissions are denied again and the "only" preference is set to true. A new compass
        // screen must then show the explanation dialog instead of just asking again.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(request.requestedPermissions);
        SharePreferenceUtils.put("only", true);
        LuoPActivity42 again = Robolectric.buildActivity(LuoPActivity42.class).setup().get();
        Ui.settle();
        BaseCircleDialog explain = Ui.dialog(again, BaseCircleDialog.class);
        assertTrue(Ui.shows(explain.getDialog().getWindow().getDecorView(), "请授予应用位置权限，否则您无法正常使用部分功能"));
    }

    @Test
    public void magnetometerShowsTheFieldItsExtremesAndTheGauge() throws Exception {
        MagneticActivity42 meter = Robolectric.buildActivity(MagneticActivity42.class).setup().get();
        // The three readings have magnitudes 50, 200 and 500. The axis texts show the last one,
        // while max and min track the extremes, 500 and 50.
        send(magnetic, 30f, 40f, 0f);
        send(magnetic, 120f, 160f, 0f);
        send(magnetic, 300f, 0f, 400f);
        assertEquals("300.0uT", meter.viewBinding.tvMagneticX.getText().toString());
        assertEquals("0.0uT", meter.viewBinding.tvMagneticY.getText().toString());
        assertEquals("400.0uT", meter.viewBinding.tvMagneticZ.getText().toString());
        assertEquals("500.0uT", meter.viewBinding.tvMagnetic.getText().toString());
        assertEquals("最大辐射：500.0uT", meter.viewBinding.tvMaxMagnetic.getText().toString());
        assertEquals("最小辐射：50.0uT", meter.viewBinding.tvMinMagnetic.getText().toString());
        assertEquals("检测中", meter.viewBinding.tvStatus.getText().toString());
        // The gauge stops at 280.
        Field progress = SpeedView.class.getDeclaredField("currentProgress");
        // currentProgress is a private field of SpeedView, so reflection is the only way to read
        // it.
        progress.setAccessible(true);
        assertEquals(280f, (float) progress.get(meter.viewBinding.dashboardView), 0.01);
        // A reading of magnitude sqrt(60² + 80²) = 100 is below the cap and moves the gauge to
        // exactly 100.
        send(magnetic, 60f, 80f, 0f);
        assertEquals(100f, (float) progress.get(meter.viewBinding.dashboardView), 0.01);
    }
}
