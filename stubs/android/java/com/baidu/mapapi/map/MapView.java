/*
 * Stand-in for the Baidu map view (a map renderer: not rebuilt here). It draws no tiles: it is a
 * view that holds the map's state in its BaiduMap — type, centre, zoom, overlook, overlays,
 * gesture switches, my-location — painted as a plain colour per map type with a dot for each
 * marker, and tells the map's listeners when the map has loaded and when its state changes.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public BaiduMap getMap() {
        return map;
    }

    /**
     * Zoom buttons and a scale bar are never drawn here, whatever is passed, whereas the SDK shows
     * or hides them.
     */
    public void showZoomControls(boolean show) {
    }

    public void showScaleControl(boolean show) {
    }

    /**
     * Lifecycle calls do nothing here, whereas the SDK's view starts, pauses and frees its
     * renderer through them.
     */
    public void onCreate(Context context, Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        post(map::notifyLoaded);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(map.getMapType() == BaiduMap.MAP_TYPE_SATELLITE ? Color.rgb(38, 70, 46) : Color.rgb(236, 232, 222));
        // Markers on a plain equirectangular view around the centre.
        MapStatus status = map.getMapStatus();
        double pixelsPerDegree = 256 * Math.pow(2, status.zoom) / 360;
        paint.setColor(Color.rgb(229, 28, 35));
        for (OverlayOptions overlay : map.getOverlays()) {
            if (overlay instanceof MarkerOptions && ((MarkerOptions) overlay).getPosition() != null) {
                MarkerOptions marker = (MarkerOptions) overlay;
                float x = (float) (getWidth() / 2.0 + (marker.getPosition().longitude - status.target.longitude) * pixelsPerDegree);
                float y = (float) (getHeight() / 2.0 - (marker.getPosition().latitude - status.target.latitude) * pixelsPerDegree);
                canvas.drawCircle(x, y, 12, paint);
            }
        }
    }
}
