/* Stand-in for a Baidu map state change (not rebuilt here). */
package com.baidu.mapapi.map;

public interface MapStatusUpdate {
    MapStatus apply(MapStatus current);
}
