/* Stand-in for the ad SDK's splash ad callbacks (an ad service: not rebuilt here). */
package splash;

public interface SplashAdListener {
    void onAdClick();

    void onAdCountdown(long time);

    void onAdShow();

    void onAdFailed(String code);

    void onAdDismiss();
}
