/*
 * Shows live magnetometer readings as per-axis values, total field strength, a dashboard gauge and
 * a running minimum and maximum. onCreate obtains the sensor manager, onResume registers the
 * listener at the UI rate, and onPause removes it. Each magnetic event updates all the texts and
 * the gauge.
 */
package com.quavitix.aw3dwxskjj.activity;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;

import com.quavitix.aw3dwxskjj.R;
import com.quavitix.aw3dwxskjj.databinding.ActivityMagneticBinding;
import com.quavitix.aw3dwxskjj.net.util.PublicUtil;

public class MagneticActivity42 extends BaseActivity42<ActivityMagneticBinding> {
    private SensorManager mSensorManager;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_magnetic;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    private void initSensorManager() {
        mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
    }

    private void registerSensor() {
        if (mSensorManager != null) {
            //磁场传感器
            Sensor magneticField = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
            mSensorManager.registerListener(mSensorEventListener, magneticField,
                    SensorManager.SENSOR_DELAY_UI);
        }
    }

    @Override
    public void initParam() {
        super.initParam();
        setTitleText("电磁探测");
        // The gauge range of 280 matches the cap applied in onSensorChanged.
        viewBinding.dashboardView.initView(240 + 40);
    }

    /**
     * Starts at 0, so the first positive reading becomes the maximum and is shown.
     */
    private double maxMagnetic = 0;

    private void showMaxMagnetic(double magnetic) {
        if (magnetic > maxMagnetic) {
            maxMagnetic = magnetic;
            viewBinding.tvMaxMagnetic.setText("最大辐射：" + PublicUtil.round(Double.valueOf(maxMagnetic), 2) + "uT");
        }
    }

    private double minMagnetic = 0;

    private void showMinMagnetic(double magnetic) {
        // Zero means "unset". Readings 50, 45, 60 show 50, then 45, then leave 45 in place.
        if (minMagnetic == 0 || minMagnetic > magnetic) {
            minMagnetic = magnetic;
            viewBinding.tvMinMagnetic.setText("最小辐射：" + PublicUtil.round(Double.valueOf(minMagnetic), 2) + "uT");
        }
    }

    private final SensorEventListener mSensorEventListener = new SensorEventListener() {

        @Override
        public void onAccuracyChanged(final Sensor sensor, int accuracy) {
        }

        @Override
        public void onSensorChanged(SensorEvent event) {
            if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                double magnetism_x = event.values[0];
                double magnetism_y = event.values[1];
                double magnetism_z = event.values[2];

                viewBinding.tvMagneticX.setText(((double) Math.round(magnetism_x) + "uT"));
                viewBinding.tvMagneticY.setText(((double) Math.round(magnetism_y) + "uT"));
                viewBinding.tvMagneticZ.setText(((double) Math.round(magnetism_z) + "uT"));

                double magnetism = Math.sqrt(event.values[0] * event.values[0] + event.values[1] * event.values[1] + event.values[2] * event.values[2]);
                // Caps the gauge value. A magnitude of 300 shows 280; 279.6 rounds to 280 and also
                // shows 280.
                if (Math.round(magnetism) >= 240 + 40) {
                    viewBinding.dashboardView.setData(240 + 40);
                } else {
                    viewBinding.dashboardView.setData(Math.round(magnetism));
                }
                viewBinding.tvMagnetic.setText((PublicUtil.round(Double.valueOf(magnetism),
                        1) + "uT"));
                showMaxMagnetic(magnetism);
                showMinMagnetic(magnetism);
                viewBinding.tvStatus.setText("检测中");
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onResume always follows onCreate, so the manager is set before registerSensor uses it.
        initSensorManager();
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterSensor();
    }

    @Override
    public void onResume() {
        super.onResume();
        registerSensor();
    }

    private void unregisterSensor() {
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(mSensorEventListener);
        }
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
}
