/*
 * Keeps one boolean: the click listener set in the constructor toggles it and reports it, while
 * notifyNew toggles it without the callback. onDraw paints a pill-shaped track and a white thumb
 * from that flag alone.
 */
package com.quavitix.aw3dwxskjj.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * An on/off switch, on at first. A tap flips it and tells the listener; notifyNew flips it
 * quietly, to show a stored state.
 */
public class SwitchButton extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private boolean opened = true;
    private OnChangeListener listener;

    public interface OnChangeListener {
        void onChange(SwitchButton sb, boolean state);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The view sets its own click listener here, so setting another OnClickListener would
        // replace the toggling.
        setOnClickListener(v -> {
            opened = !opened;
            invalidate();
            if (listener != null) {
                listener.onChange(this, opened);
            }
        });
    }

    public void setOnChangeListener(OnChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Callers who want a given state must know the current one, because this only flips it.
     */
    public void notifyNew() {
        opened = !opened;
        invalidate();
    }

    public boolean isOpened() {
        return opened;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float height = getHeight();
        track.set(0, 0, getWidth(), height);
        paint.setColor(opened ? Color.parseColor("#3311F2") : Color.parseColor("#CCCCCC"));
        canvas.drawRoundRect(track, height / 2, height / 2, paint);
        paint.setColor(Color.WHITE);
        // For a 100x40 view the track corners are 20, the thumb has radius 17, and it sits at x 80
        // when on and at x 20 when off.
        float radius = height / 2 - 3;
        canvas.drawCircle(opened ? getWidth() - height / 2 : height / 2, height / 2, radius, paint);
    }
}
