/*
 * Static helpers for Robolectric tests that alternate real sleeps with main-looper runs and search
 * the fragment and view trees for dialogs, fragments and texts. The waiting helpers build on
 * settle, so one call can take up to 20 rounds with about 0.6 s of sleep each; no helper keeps
 * state between calls.
 */
package com.quavitix.aw3dwxskjj;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** What a test needs to drive the screens as a user would. */
public class Ui {

    /** Lets background work finish and the main looper run what falls due, a second at a time. */
    public static void settle() {
        for (int i = 0; i < 4; i++) {
            try {
                Thread.sleep(150);
            } catch (InterruptedException e) {
                // An interrupt is passed on by restoring the flag, and the loop still finishes all
                // four rounds.
                Thread.currentThread().interrupt();
            }
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
    }

    /** Settles until the condition holds, for at most 20 rounds; returns whether it holds. */
    public static boolean until(java.util.function.BooleanSupplier condition) {
        for (int i = 0; i < 20 && !condition.getAsBoolean(); i++) {
            settle();
        }
        // Checked once more after the last round, so the result reflects the final state; a
        // condition that already holds costs no settling.
        return condition.getAsBoolean();
    }

    /** Settles until the activity has started another one, for at most 20 rounds. */
    public static Intent nextStarted(Activity activity) {
        until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // Consumes the intent, or returns null if nothing started within the 20 rounds.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The shown dialog fragment of the type, in the activity or any of its fragments. */
    public static <T extends DialogFragment> T dialog(FragmentActivity activity, Class<T> type) {
        return find(activity.getSupportFragmentManager(), type);
    }

    private static <T extends DialogFragment> T find(FragmentManager manager, Class<T> type) {
        // Searches depth first through the child fragment managers; a dialog counts only when its
        // Dialog exists and is showing, and a matching fragment that is not showing is still
        // searched for children.
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment) && ((DialogFragment) fragment).getDialog() != null
                    && ((DialogFragment) fragment).getDialog().isShowing()) {
                return type.cast(fragment);
            }
            T child = find(fragment.getChildFragmentManager(), type);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** The activity's fragment of the type. */
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // Looks only at top-level fragments and returns the first match, shown or not.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /** Clicks the view of the id in the dialog fragment's window. */
    public static void click(DialogFragment dialog, int id) {
        // The dialog must already have its Dialog and the id must be in its window; the settle
        // that follows lets the click's effects run.
        dialog.getDialog().getWindow().getDecorView().findViewById(id).performClick();
        settle();
    }

    /** Whether a shown TextView under the view says exactly the text. */
    public static boolean shows(View view, CharSequence text) {
        return shown(view, text) != null;
    }

    /** The shown TextView under the view that says exactly the text, or null. */
    public static View shown(View view, CharSequence text) {
        // A hidden view rules out its whole subtree.
        if (!view.isShown()) {
            return null;
        }
        // The whole text must match; contentEquals compares characters, so a styled text equals
        // the same plain string.
        if (view instanceof TextView && text.toString().contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Children are searched in index order, and the first match wins.
                View found = shown(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
