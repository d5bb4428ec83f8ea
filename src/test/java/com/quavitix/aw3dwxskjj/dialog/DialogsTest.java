/*
 * Robolectric tests that show DialogMoonSelected and DialogLoading42 in a bare AppCompatActivity,
 * tap their views through Ui, and check what each tap reports and that the dialog is then no
 * longer found. The activity is a field, so JUnit builds a fresh one for each test, before setUp
 * starts TestBackend. The moon dialog's mode and message are static fields, so they stay set for
 * any later test in the same process.
 */
package com.quavitix.aw3dwxskjj.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.quavitix.aw3dwxskjj.R;
import com.quavitix.aw3dwxskjj.TestBackend;
import com.quavitix.aw3dwxskjj.Ui;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** J36: DialogMoonSelected and DialogLoading42. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    @Before
    public void setUp() {
        TestBackend.start();
    }

    @Test
    public void moonDialogShowsItsMessageAndReportsConfirmButNotClose() {
        List<String> answers = new ArrayList<>();
        DialogMoonSelected.displayMode = 2;
        DialogMoonSelected.message = "前往月球表面？";
        DialogMoonSelected moon = new DialogMoonSelected();
        moon.resultListener = answers::add;
        // show() only queues a fragment transaction, so the test settles through Ui before looking
        // up the message view.
        moon.show(activity.getSupportFragmentManager(), "moon");
        Ui.settle();
        TextView message = moon.getDialog().findViewById(R.id.tv_message);
        assertEquals("前往月球表面？", message.getText().toString());
        // Tapping back must close the dialog without passing any answer to resultListener.
        Ui.click(moon, R.id.iv_back);
        assertTrue(answers.isEmpty());
        assertNull(Ui.dialog(activity, DialogMoonSelected.class));

        // The same answers list carries over, so after confirm it must hold exactly the one "1".
        DialogMoonSelected again = new DialogMoonSelected();
        again.resultListener = answers::add;
        again.show(activity.getSupportFragmentManager(), "moon");
        Ui.settle();
        Ui.click(again, R.id.tv_confirm);
        assertEquals(List.of("1"), answers);
        assertNull(Ui.dialog(activity, DialogMoonSelected.class));
    }

    @Test
    public void loadingDialogShowsUntilItsBackViewIsTapped() {
        DialogLoading42.newInstance().show(activity.getSupportFragmentManager(), "loading");
        Ui.settle();
        DialogLoading42 loading = Ui.dialog(activity, DialogLoading42.class);
        Ui.click(loading, R.id.iv_back);
        assertNull(Ui.dialog(activity, DialogLoading42.class));
    }
}
