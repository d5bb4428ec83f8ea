/*
 * Static helpers that read the running package's own details through the PackageManager, hide the
 * soft keyboard, resize bitmaps with a scale matrix and round decimals with BigDecimal. Each
 * method stands alone, keeps no state and takes its Context or Activity from the caller.
 */
package com.quavitix.aw3dwxskjj.net.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** App-wide helpers: manifest metadata, app info, keyboard, bitmaps and rounding. */
public class PublicUtil {

    /** The manifest's application meta-data value for the key, or "" when it is missing. */
    public static String metadata(Context context, String key) {
        try {
            // GET_META_DATA is needed here; without it metaData stays null and every key would
            // give "".
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get(key) != null) {
                // Values that are not strings come back as their text, so an integer 5 gives "5".
                return String.valueOf(info.metaData.get(key));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /** The application icon's resource id, or 0. */
    public static int getIconDrawable(Context context) {
        return context.getApplicationInfo().icon;
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static void closeKeyboard(View view, Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // A null view or a missing input service makes this do nothing.
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Scales the bitmap to the given size; a size under 1 leaves it as it is. */
    public static Bitmap changeBitmapSize(Bitmap bitmap, int newWidth, int newHeight) {
        if (bitmap == null || newWidth < 1 || newHeight < 1) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        // The factor on each axis is target size over source size, so 200x100 to 100x100 scales by
        // 0.5 and 1.0 and can change the aspect ratio.
        matrix.postScale((float) newWidth / bitmap.getWidth(), (float) newHeight / bitmap.getHeight());
        // Filtering smooths the scaled pixels; with both factors at 1, Android may return the
        // source bitmap itself.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** Rounds half up to the given number of decimals. */
    public static double round(Double value, int scale) {
        // HALF_UP rounds a tie away from zero: 2.5 at scale 0 gives 3.0, and 3.14159 at scale 2
        // gives 3.14.
        return new BigDecimal(value).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }
}
