/*
 * Checks runtime permissions and, when any is missing, shows a CircleDialog with the caller's
 * hint. Its 授权 button starts a PermissionRequest whose result handler posts a RefreshPositionEvent
 * and calls onGranted, or calls onDenied. The Fragment versions use the fragment's context and
 * child fragment manager, and the Activity versions use the activity itself. Below API 23 every
 * entry point calls onGranted at once, because those releases grant permissions at install.
 */
package app.mapkit;

import permission.PermissionRequest;
import com.mylhyl.circledialog.CircleDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.mylhyl.circledialog.params.TitleParams;
import com.quavitix.aw3dwxskjj.bean.RefreshPositionEvent;

import org.greenrobot.eventbus.EventBus;

/** 权限申请工具：检查权限，未授权时弹出说明对话框并申请。 */
public class PermissionUtils {

    /**
     * Same two location permissions as MapUrls.LOCATION_PERMISSIONS, written as raw strings.
     */
    public static String[] LOCATION_PERMISSIONS = {"android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION"};
    public static String LOCATION_PERMISSION_NAME = "定位权限";

    public static boolean hasPermission(Context context, String permission) {
        // The check runs against the application context.
        return ContextCompat.checkSelfPermission(context.getApplicationContext(), permission)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Stops at the first missing permission; an empty array passes, so the caller is told granted
     * straight away.
     */
    public static boolean hasAllPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (!hasPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }

    /** 权限结果回调接口 */
    public interface PermissionCallback {
        void onGranted();
        void onDenied();
    }

    // --- Fragment 版本 ---

    public static void ensureFragmentPermissions(Fragment fragment, String hint,
                                                  String[] permissions,
                                                  PermissionCallback callback) {
        // Call this while the fragment is attached: its context feeds the check and its child
        // fragment manager hosts the dialog.
        Context context = fragment.getContext();
        // Runtime permission prompts exist from API 23 (M); earlier releases skip straight to
        // onGranted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (hasAllPermissions(context, permissions)) {
                callback.onGranted();
            } else {
                // Nothing is requested until the user taps 授权; 取消 has no listener, so choosing it
                // calls neither callback.
                new CircleDialog.Builder()
                        .setTitle("权限请求说明")
                        .configTitle(p -> configureFragmentDialog(p))
                        .setWidth(0.5f).setText(hint)
                        .setNegative("取消", null)
                        .setPositive("授权", view -> requestFragmentPermissions(fragment, permissions, callback, view))
                        .show(fragment.getChildFragmentManager());
            }
        } else {
            callback.onGranted();
        }
    }

    /**
     * Shows a divider under the dialog title; configureActivityDialog does the same for the
     * Activity version.
     */
    public static void configureFragmentDialog(TitleParams params) {
        params.showDivider = true;
    }

    public static boolean requestFragmentPermissions(Fragment fragment, String[] permissions,
                                                     PermissionCallback callback, View v) {
        // The outcome is handled by onFragmentPermissionResult; the boolean returned goes back to
        // the dialog's button listener.
        new PermissionRequest(fragment)
                .request(permissions)
                .subscribe(permission -> onFragmentPermissionResult(callback, permission));
        return true;
    }

    public static void onFragmentPermissionResult(PermissionCallback callback,
                                                  PermissionRequest.Result permission) throws Throwable {
        // onGranted runs when granted is set. onDenied runs only when granted is false and
        // shouldShowRequestPermissionRationale is true; when both are false, neither callback
        // runs. A RefreshPositionEvent is posted on the EventBus before onGranted.
        if (permission.granted) {
            EventBus.getDefault().post(new RefreshPositionEvent());
            callback.onGranted();
        } else if (permission.shouldShowRequestPermissionRationale) {
            callback.onDenied();
        }
    }

    // --- Activity 版本 ---

    public static void ensureActivityPermissions(FragmentActivity activity, String hint,
                                                  String[] permissions,
                                                  PermissionCallback callback) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Same flow as ensureFragmentPermissions, except that the activity supplies the
            // context and its support fragment manager hosts the dialog.
            if (hasAllPermissions(activity, permissions)) {
                callback.onGranted();
            } else {
                new CircleDialog.Builder()
                        .setTitle("权限请求说明")
                        .configTitle(p -> configureActivityDialog(p))
                        .setWidth(0.5f).setText(hint)
                        .setNegative("取消", null)
                        .setPositive("授权", view -> requestActivityPermissions(activity, permissions, callback, view))
                        .show(activity.getSupportFragmentManager());
            }
        } else {
            callback.onGranted();
        }
    }

    public static void configureActivityDialog(TitleParams params) {
        params.showDivider = true;
    }

    public static boolean requestActivityPermissions(FragmentActivity activity, String[] permissions,
                                                     PermissionCallback callback, View v) {
        new PermissionRequest(activity)
                .request(permissions)
                .subscribe(permission -> onActivityPermissionResult(callback, permission));
        return true;
    }

    public static void onActivityPermissionResult(PermissionCallback callback,
                                                  PermissionRequest.Result permission) throws Throwable {
        // Same outcomes as onFragmentPermissionResult: the event is posted before onGranted, and a
        // denial without rationale calls neither callback.
        if (permission.granted) {
            EventBus.getDefault().post(new RefreshPositionEvent());
            callback.onGranted();
        } else if (permission.shouldShowRequestPermissionRationale) {
            callback.onDenied();
        }
    }

    /** 仅在权限已全部授予时回调，不弹出申请对话框 */
    public static void checkActivityPermissions(FragmentActivity activity, String hint,
                                                String[] permissions,
                                                PermissionCallback callback) {
        // When permissions are missing the call ends silently, with no dialog and no onDenied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (hasAllPermissions(activity, permissions)) {
                callback.onGranted();
            }
        } else {
            // Before API 23 the install-time grant is assumed, so onGranted runs without a check.
            callback.onGranted();
        }
    }

}
