/*
 * Shows a toast from a string or a string resource id at a given duration; showShortToast is
 * showToast with Toast.LENGTH_SHORT.
 */
package app.mapkit;

import android.content.Context;
import android.widget.Toast;

/** Toast 便捷工具类。 */
public class ToastUtils {

    public static void showShortToast(Context ctx, String msg) {
        showToast(ctx, msg, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context ctx, String msg, int duration) {
        Toast.makeText(ctx, msg, duration).show();
    }

    public static void showToastRes(Context ctx, int id, int duration) {
        Toast.makeText(ctx, id, duration).show();
    }
}
