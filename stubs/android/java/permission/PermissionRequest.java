/*
 * Stand-in for the runtime permission request library the app was built with (not served by any
 * registry here): asks Android for the permissions through a headless fragment and reports each
 * permission's result.
 */
package permission;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public class PermissionRequest {
    private static final String TAG = "PermissionRequest";

    /** One permission's answer. */
    public static class Result {
        public final String name;
        public final boolean granted;
        public final boolean shouldShowRequestPermissionRationale;

        public Result(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
            this.name = name;
            this.granted = granted;
            this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
        }
    }

    public interface Callback {
        void accept(Result result) throws Throwable;
    }

    private final FragmentActivity activity;
    private final FragmentManager fragmentManager;
    private String[] permissions = new String[0];

    public PermissionRequest(FragmentActivity activity) {
        this.activity = activity;
        this.fragmentManager = activity.getSupportFragmentManager();
    }

    public PermissionRequest(Fragment fragment) {
        this.activity = fragment.requireActivity();
        this.fragmentManager = fragment.getChildFragmentManager();
    }

    public PermissionRequest request(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    /** Reports every permission once Android has answered; granted ones at once. */
    public void subscribe(Callback callback) {
        boolean allGranted = true;
        for (String permission : permissions) {
            allGranted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (allGranted) {
            for (String permission : permissions) {
                report(callback, new Result(permission, true, false));
            }
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = permissions;
        fragment.callback = callback;
        fragmentManager.beginTransaction().add(fragment, TAG).commitNow();
        fragment.requestPermissions(permissions, RequestFragment.REQUEST_CODE);
    }

    static void report(Callback callback, Result result) {
        try {
            callback.accept(result);
        } catch (Throwable throwable) {
            throw new RuntimeException(throwable);
        }
    }

    /** Asks for the permissions and hands each answer to the callback. */
    public static class RequestFragment extends Fragment {
        static final int REQUEST_CODE = 4242;
        String[] permissions;
        Callback callback;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE || callback == null) {
                return;
            }
            for (int i = 0; i < names.length; i++) {
                boolean granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                report(callback, new Result(names[i], granted, !granted && shouldShowRequestPermissionRationale(names[i])));
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
