/*
 * Stand-in for the ad SDK's controller (an ad service: not rebuilt here). It shows no ads: a
 * banner slot stays empty and a splash request reports at once that no ad came, so the app moves
 * on.
 */
package ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import splash.SplashAdListener;

public class AdControl {

    public void loadSplashAd(Activity activity, ViewGroup container, Object options, SplashAdListener listener) {
        container.post(() -> listener.onAdFailed("no ad"));
    }

    /** Leaves the banner slot empty. */
    public void showBanner(ViewGroup container, Activity activity) {
        if (container != null) {
            container.removeAllViews();
            container.setVisibility(View.GONE);
        }
    }

    public void release() {
    }
}
