/*
 * Drives the app through Robolectric as a scripted session. It grants location permissions,
 * enables a GPS provider, builds each activity from the intent the one before it started, and lets
 * background work and the main looper run between steps. Any step that cannot find what it expects
 * ends the run quietly instead of failing, and record writes out each screen that was reached. The
 * only state shared between steps is the output folder.
 */
package com.quavitix.aw3dwxskjj;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.quavitix.aw3dwxskjj.activity.SlLanchActivity42;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

/**
 * The start command (see README): runs the app as a phone would, with the backend stand-in and a
 * simulated location in Beijing. It opens the launcher activity, agrees to the privacy dialog as
 * a first-time user, follows the app to its main screen and from its search bar to the place
 * search, and leaves each screen's visible texts and a PNG under target/start/. It asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /**
     * Relative to the working directory the test runs in.
     */
    private final File out = new File("target/start");

    @Test
    public void start() throws Exception {
        // Starts the backend and replaces the default EventBus before any activity subscribes to
        // it.
        TestBackend.start();
        Application app = RuntimeEnvironment.getApplication();
        // Granted up front, so the app finds location access without a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locationManager = (LocationManager) app.getSystemService(LocationManager.class);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Built here but delivered only after the main screen is set up, so that its location
        // listeners exist to receive it.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.9087);
        fix.setLongitude(116.3975);
        fix.setTime(System.currentTimeMillis());
        out.mkdirs();

        // setup() takes the activity through create, start and resume and makes it visible.
        Activity launcher = Robolectric.buildActivity(SlLanchActivity42.class).setup().get();
        settle();
        record("1-launch", launcher);
        View agree = findDialogView(launcher, R.id.tv_sure);
        // If the launcher shows no dialog with tv_sure, nothing is clicked and the run goes on.
        if (agree != null) {
            agree.performClick();
        }
        // Up to 20 settle rounds, about 20 s of real sleep, until the launcher starts something;
        // peek leaves the intent in place for getNextStartedActivity.
        for (int i = 0; i < 20 && shadowOf(launcher).peekNextStartedActivity() == null; i++) {
            settle();
        }
        Intent next = shadowOf(launcher).getNextStartedActivity();
        if (next == null) {
            // No started activity means the launcher never moved on, so the run ends with what was
            // already recorded.
            return;
        }
        // The next screen's class comes from the intent, and passing the intent in gives the
        // activity its extras.
        Activity main = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();
        shadowOf(locationManager).simulateLocation(fix);
        settle();
        record("2-main", main);

        // A screen with a back button: the map tab's search bar opens the place search.
        View searchBar = main.findViewById(R.id.ll_search_bar);
        // An absent or hidden bar ends the run after the main screen.
        if (searchBar == null || !searchBar.isShown()) {
            return;
        }
        searchBar.performClick();
        settle();
        // Read once, after a single settle, with no retry loop.
        next = shadowOf(main).getNextStartedActivity();
        if (next != null) {
            Activity search = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().get();
            settle();
            record("3-search", search);
        }
    }

    /** Lets background work and the main looper's due messages run, a second at a time. */
    private static void settle() throws InterruptedException {
        // Each call sleeps 1 s in total and runs what falls due on the main looper in four
        // one-second steps.
        for (int i = 0; i < 4; i++) {
            Thread.sleep(250);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
    }

    private static View findDialogView(Activity activity, int id) {
        // Searches only the activity's top-level fragments and skips dialog fragments whose Dialog
        // is not created yet; the activity must be a FragmentActivity or the cast throws.
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null) {
                View view = ((DialogFragment) fragment).getDialog().getWindow().getDecorView().findViewById(id);
                if (view != null) {
                    return view;
                }
            }
        }
        return null;
    }

    /** Writes the visible texts of the activity and its dialogs, and a PNG of each window. */
    private void record(String name, Activity activity) throws IOException {
        // Starts with the activity's simple name, so the text file says which screen it came from.
        StringBuilder texts = new StringBuilder(activity.getClass().getSimpleName()).append('\n');
        View decor = activity.getWindow().getDecorView();
        collect(decor, texts);
        png(decor, new File(out, name + ".png"));
        // Numbers this screen's dialogs from 1, in fragment order.
        int n = 0;
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null) {
                View dialog = ((DialogFragment) fragment).getDialog().getWindow().getDecorView();
                texts.append("[dialog ").append(fragment.getClass().getSimpleName()).append("]\n");
                collect(dialog, texts);
                png(dialog, new File(out, name + "-dialog" + (++n) + ".png"));
            }
        }
        try (FileOutputStream stream = new FileOutputStream(new File(out, name + ".txt"))) {
            stream.write(texts.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void collect(View view, StringBuilder texts) {
        // A hidden view removes its whole subtree from the text.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are left out; each text takes one line.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static void png(View view, File file) throws IOException {
        // A view that was never laid out is measured at 1080 px wide with up to 1920 px of height,
        // then laid out, so a dialog measuring 600 px tall gives a 1080x600 PNG.
        int width = view.getWidth() > 0 ? view.getWidth() : 1080;
        int height = view.getHeight() > 0 ? view.getHeight() : 1920;
        if (view.getWidth() == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
            view.layout(0, 0, width, view.getMeasuredHeight());
            // At least 1, because createBitmap rejects a zero height.
            height = Math.max(1, view.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream stream = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }
}
