/*
 * Stand-in for the runtime permission request library the app was built with (not served by any
 * registry here): asks Android for the permissions through a headless fragment and reports one
 * answer for the whole request.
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

    /** The request's answer. */
    public static class Result {
        public final boolean granted;
        public final boolean shouldShowRequestPermissionRationale;

        public Result(boolean granted, boolean shouldShowRequestPermissionRationale) {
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

    /**
     * Reports one answer once Android has answered, or at once when all are granted already:
     * granted when every permission is, else whether Android would explain a denied one.
     */
    public void subscribe(Callback callback) {
        boolean allGranted = true;
        for (String permission : permissions) {
            allGranted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (allGranted) {
            report(callback, new Result(true, false));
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

    /** Asks for the permissions and hands the one answer to the callback. */
    public static class RequestFragment extends Fragment {
        static final int REQUEST_CODE = 4242;
        String[] permissions;
        Callback callback;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE || callback == null) {
                return;
            }
            // Empty arrays mean the request was interrupted: not granted.
            boolean granted = names.length > 0;
            boolean rationale = false;
            for (int i = 0; i < names.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    rationale |= shouldShowRequestPermissionRationale(names[i]);
                }
            }
            report(callback, new Result(granted, rationale));
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
