/*
 * Draws a thin red triangle pointing from the centre toward the top, and rotates the canvas by the
 * negative heading first, so each setDegree call redraws the needle at the new angle.
 */
package com.quavitix.aw3dwxskjj.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Compass needle: one solid shape that turns against the heading, so it keeps pointing north.
 */
public class CompassView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path needle = new Path();
    private float degree;

    public CompassView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.rgb(229, 28, 35));
    }

    /** The heading in degrees, 0 for north, clockwise. */
    public void setDegree(float degree) {
        this.degree = degree;
        invalidate();
    }

    public float getDegree() {
        return degree;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Leaves a 4 px margin; the tip sits at 0.9 of this radius above the centre, and the base
        // is 0.16 of it wide.
        float radius = Math.min(cx, cy) - 4;
        needle.reset();
        needle.moveTo(cx, cy - radius * 0.9f);
        needle.lineTo(cx - radius * 0.08f, cy);
        needle.lineTo(cx + radius * 0.08f, cy);
        needle.close();
        canvas.save();
        // Turning by -degree undoes the heading: at 90, facing east, the needle turns a quarter
        // turn anticlockwise and points left, where north is.
        canvas.rotate(-degree, cx, cy);
        canvas.drawPath(needle, paint);
        canvas.restore();
    }
}
