/* Stand-in for the Baidu map's gesture switches (not rebuilt here). */
package com.baidu.mapapi.map;

public class UiSettings {
    private boolean scrollGestures = true;
    private boolean zoomGestures = true;

    /**
     * This call is ignored, whereas the SDK turns rotation gestures on or off.
     */
    public void setRotateGesturesEnabled(boolean enabled) {
    }

    public void setScrollGesturesEnabled(boolean enabled) {
        scrollGestures = enabled;
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        zoomGestures = enabled;
    }

    public void setCompassEnabled(boolean enabled) {
    }

    public boolean isScrollGesturesEnabled() {
        return scrollGestures;
    }

    public boolean isZoomGesturesEnabled() {
        return zoomGestures;
    }
}
