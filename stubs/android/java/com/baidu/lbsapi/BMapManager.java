/* Stand-in for the Baidu panorama SDK's engine manager (a renderer: not rebuilt here). */
package com.baidu.lbsapi;

import android.content.Context;

public class BMapManager {

    /** Told of the key check's outcome; nothing is checked here. */
    public interface MKGeneralListener {
        void onGetPermissionState(int state);
    }

    public BMapManager(Context context) {
    }

    public boolean init(MKGeneralListener listener) {
        return true;
    }

    public void destroy() {
    }
}
