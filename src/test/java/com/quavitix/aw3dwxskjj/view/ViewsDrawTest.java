/*
 * Robolectric tests in native graphics mode, so drawing really fills pixels, that render SpeedView
 * and XbqGridLayout into bitmaps and check where the pointer and the children land. Both go
 * through draw, which forces an exact size, lays the view out at the origin and paints it, so
 * every assertion uses the view's own pixel coordinates.
 */
package com.quavitix.aw3dwxskjj.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.quavitix.aw3dwxskjj.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;


/** J37: SpeedView and XbqGridLayout measure, lay out and draw their data. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ViewsDrawTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Returns a new bitmap on each call, so a picture taken earlier does not change when the
     * view's data does.
     */
    private static Bitmap draw(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static boolean isPointer(int pixel) {
        return Color.red(pixel) > 200 && Color.green(pixel) < 120;
    }

    @Test
    public void speedViewTurnsItsPointerWithTheClampedProgress() {
        SpeedView speedView = new SpeedView(activity);
        speedView.initView(100);
        // -5 is below the range of 100 set by initView, so the progress is expected to clamp to 0.
        speedView.setData(-5);
        draw(speedView, 400, 300);
        // Runs what the first draw left queued on the main looper, for up to three seconds, before
        // the frame that is checked is drawn.
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        Bitmap atZero = draw(speedView, 400, 300);
        // At 0 the pointer lies flat to the left of its pivot.
        assertEquals(true, isPointer(atZero.getPixel(20, 210)));
        assertEquals(false, isPointer(atZero.getPixel(380, 210)));

        // 250 is above 100, and this frame is drawn with no looper idling in between.
        speedView.setData(250);
        Bitmap atFull = draw(speedView, 400, 300);
        // Clamped to the full 100, the pointer has swung 180 degrees to the right.
        assertEquals(false, isPointer(atFull.getPixel(20, 210)));
        assertEquals(true, isPointer(atFull.getPixel(380, 210)));
    }

    @Test
    public void gridLaysChildrenOutInRowsOfItsColumnCount() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.xbq_columnCount, "3")
                .addAttribute(R.attr.xbq_column_space, "10px")
                .addAttribute(R.attr.xbq_row_space, "5px")
                .build();
        XbqGridLayout grid = new XbqGridLayout(activity, attrs);
        // Before its items are added, the grid lays out as empty.
        draw(grid, 1000, 1000);
        assertEquals(0, grid.getRowCount());
        // Seven children in three columns give rows of 3, 3 and 1. The widest child is 80, and the
        // row heights are 40, 35 and 10.
        int[][] sizes = {{50, 30}, {80, 40}, {60, 20}, {40, 25}, {70, 35}, {30, 15}, {20, 10}};
        for (int[] size : sizes) {
            View child = new View(activity);
            child.setBackgroundColor(Color.BLUE);
            grid.addView(child, new ViewGroup.LayoutParams(size[0], size[1]));
        }
        Bitmap bitmap = draw(grid, 1000, 1000);

        assertEquals(3, grid.getRowCount());
        // Equal cells of the widest child; rows as tall as their tallest child.
        assertEquals(80 * 3 + 2 * 10, grid.getMeasuredWidth());
        assertEquals(40 + 35 + 10 + 2 * 5, grid.getMeasuredHeight());
        // With no gravity set, each child is centred in its cell.
        View fifth = grid.getChildAt(4);
        // The fifth child is in row 2, column 2, so its left is 80 + 10 + 5 = 95 and its top is
        // 45.
        assertEquals(80 + 10 + (80 - 70) / 2, fifth.getLeft());
        assertEquals(40 + 5, fifth.getTop());
        View seventh = grid.getChildAt(6);
        // The seventh child sits alone in row 3, column 1, so its left is 30 and its top is 40 +
        // 35 + 10 = 85.
        assertEquals((80 - 20) / 2, seventh.getLeft());
        assertEquals(40 + 35 + 2 * 5, seventh.getTop());
        View first = grid.getChildAt(0);
        // The first child is 30 tall in a row of 40, so centring puts its top at 5.
        assertEquals((40 - 30) / 2, first.getTop());
        // The children are drawn where they were laid out, and the gaps stay empty.
        assertEquals(Color.BLUE, bitmap.getPixel(fifth.getLeft() + 1, fifth.getTop() + 1));
        // x = 85 lies in the 10 px gap between the first and second columns (80 to 90).
        assertNotEquals(Color.BLUE, bitmap.getPixel(85, 1));
    }
}
