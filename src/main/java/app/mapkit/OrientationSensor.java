/*
 * Turns orientation sensor readings into azimuth callbacks. start fetches SensorManager and
 * registers at the UI rate when the device has the sensor, and stop unregisters. Each reading
 * whose azimuth differs from the previous reading by more than one degree goes to the listener,
 * which must be set before start.
 */
package app.mapkit;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/** 方向传感器封装：SensorManager 注册 + 方向变化回调。 */
public class OrientationSensor implements SensorEventListener {

    public Context context;
    public SensorManager sensorManager;
    public Sensor orientationSensor;
    public float lastAzimuth = 0;
    public OrientationListener listener;

    public interface OrientationListener {
        void onOrientationChanged(float azimuth);
    }

    public OrientationSensor(Context context) {
        this.context = context;
    }

    public void start() {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            orientationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        }
        if (orientationSensor != null) {
            sensorManager.registerListener(this, orientationSensor, SensorManager.SENSOR_DELAY_UI);
        }
    }

    public void stop() {
        // Uses the manager that start stored, so start must have run first.
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ORIENTATION) {
            float azimuth = event.values[0];
            // lastAzimuth is updated on every reading, reported or not, so a slow turn of 0.5 per
            // reading (10, 10.5, 11) never fires; the first reading is compared with 0.
            if (Math.abs(azimuth - lastAzimuth) > 1) {
                listener.onOrientationChanged(azimuth);
            }
            lastAzimuth = azimuth;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public void setOnOrientationListener(OrientationListener listener) {
        this.listener = listener;
    }
}
