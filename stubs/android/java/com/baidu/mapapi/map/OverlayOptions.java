/* Stand-in for the Baidu map's overlay description (not rebuilt here). */
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
