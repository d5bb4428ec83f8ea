/* Stand-in for the Baidu map's state changes (not rebuilt here). */
package com.baidu.mapapi.map;

public class MapStatusUpdateFactory {

    public static MapStatusUpdate newMapStatus(MapStatus status) {
        return status::over;
    }

    public static MapStatusUpdate zoomTo(float zoom) {
        return current -> new MapStatus(current.target, zoom, current.overlook);
    }

    public static MapStatusUpdate zoomIn() {
        return current -> new MapStatus(current.target, current.zoom + 1, current.overlook);
    }

    public static MapStatusUpdate zoomOut() {
        return current -> new MapStatus(current.target, current.zoom - 1, current.overlook);
    }
}
