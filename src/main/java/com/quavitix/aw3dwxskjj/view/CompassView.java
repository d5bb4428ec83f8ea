package com.quavitix.aw3dwxskjj.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Compass dial. The dial turns against the heading, so north on the dial keeps pointing north
 * while the fixed needle at the top shows where the device faces.
 */
public class CompassView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path needle = new Path();
    private float degree;

    public CompassView(Context context, AttributeSet attrs) {
        super(context, attrs);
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
        float radius = Math.min(cx, cy) - 4;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.rgb(245, 246, 248));
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(Color.DKGRAY);
        canvas.drawCircle(cx, cy, radius, paint);

        canvas.save();
        canvas.rotate(-degree, cx, cy);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(radius / 5);
        String[] marks = {"N", "E", "S", "W"};
        for (int i = 0; i < marks.length; i++) {
            paint.setColor(i == 0 ? Color.rgb(229, 28, 35) : Color.DKGRAY);
            canvas.drawText(marks[i], cx, cy - radius * 0.7f, paint);
            canvas.rotate(90, cx, cy);
        }
        canvas.restore();

        needle.reset();
        needle.moveTo(cx, cy - radius * 0.9f);
        needle.lineTo(cx - radius * 0.08f, cy);
        needle.lineTo(cx + radius * 0.08f, cy);
        needle.close();
        paint.setColor(Color.rgb(229, 28, 35));
        canvas.drawPath(needle, paint);
    }
}
