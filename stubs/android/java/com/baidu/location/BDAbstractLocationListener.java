/* Stand-in for the Baidu location SDK's listener (a device: not rebuilt here). */
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
