/*
 * Allows a click only if 800 ms have passed since the last allowed one; one static timestamp is
 * shared by every caller.
 */
package app.mapkit;

/** 点击节流：800ms 内仅允许一次点击。静态工具类。 */
public class ClickThrottle {
    public static long lastClickTime;

    public static boolean canClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime >= 800) {
            lastClickTime = now;
            return true;
        }
        return false;
    }
}
