/*
 * A custom view that draws a dial: a background bitmap scaled to the view's size less a 38dp
 * bottom strip, then a pointer bitmap rotated about a pivot by an angle that grows with progress.
 * initView must run before the first draw, because onDraw uses both bitmaps and the paint that it
 * creates. On the first draw a two-second animation raises a scale from 0 to 1, so the pointer
 * sweeps out to its value. setData clamps the value and asks for a redraw.
 */
package com.quavitix.aw3dwxskjj.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.quavitix.aw3dwxskjj.R;
import com.quavitix.aw3dwxskjj.net.util.PublicUtil;

import com.blankj.utilcode.util.SizeUtils;

/**
 * Speed view
 */
public class SpeedView extends View {

    /**
     * Degrees the pointer turns when progress equals overallProgram.
     */
    private int mViewAngle =180;
    private Bitmap backgroundBitmap;
    private Bitmap pointerBitmap;
    private Paint mIconPaint;

    private float currentProgress = 0;
    private int overallProgram = 100;
    /**
     * The value -1000 marks that the intro animation has not started yet.
     */
    private float currentScale = -1000;


    public SpeedView(Context context) {
        super(context);
    }

    public SpeedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private float getTextHeight(Paint mIconPaint, String mContent) {
        Rect targetRect = new Rect(); // getTextBounds必须传递一个非空的Rect
        mIconPaint.getTextBounds(mContent, 0, mContent.length(), targetRect); // 调用该方法后，targetRect对象已经被赋值了
        return targetRect.height();
    }

    private float getTextWidth(Paint mIconPaint, String mContent) {
        return mIconPaint.measureText(mContent, 0, mContent.length());
    }

    /**
     * Sets the total that progress is divided by, then decodes both bitmaps and creates the paint
     * used by onDraw.
     */
    public void initView( int overallProgram) {
        this.overallProgram = overallProgram;
        backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.speed_bg);
        pointerBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_speed_pointer);
        mIconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the spec sizes as given, whatever their mode.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    public void onDraw(Canvas canvas) {

        if (currentScale == -1000) {
            // Setting 0 at once keeps later draws from starting a second animation.
            currentScale = 0;
            ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
            animator.setDuration(2000);
            animator.addUpdateListener(animation -> {
                currentScale = (float) animation.getAnimatedValue();
                invalidate();
            });
            animator.start();
        }

        int paddingHeight = SizeUtils.dp2px(38);
        backgroundBitmap = PublicUtil.changeBitmapSize(backgroundBitmap, getMeasuredWidth(), getMeasuredHeight() - paddingHeight);
        canvas.drawBitmap(backgroundBitmap, 0, 0, mIconPaint);

        // The pointer is as wide as the available height and 0.216 of it tall, so an available 200
        // px gives 200 by 43.
        pointerBitmap = PublicUtil.changeBitmapSize(pointerBitmap, getMeasuredHeight() - paddingHeight, (int) ((getMeasuredHeight() - paddingHeight) * 0.216));
        // With progress 50 of 100 and the animation finished, the angle is 0.5 * 180 * 1 = 90
        // degrees.
        float endAngle = (currentProgress / overallProgram) * mViewAngle * currentScale;
        //rotate
        canvas.save();
        // The pivot is the view's horizontal centre, at the pointer's vertical middle.
        canvas.rotate(endAngle, getMeasuredWidth() / 2, getMeasuredHeight() - paddingHeight - 80+ pointerBitmap.getHeight() / 2);
        int gap = 40;
        canvas.drawBitmap(pointerBitmap, paddingHeight - gap, getMeasuredHeight() - paddingHeight - 80, mIconPaint);
        canvas.restore();
        canvas.save();
    }


    /**
     * Set corresponding ring values
     *
     * @params currentProgress
     */
    public void setData(float currentProgress) {
        // Clamping to 0..overallProgram keeps the sweep within mViewAngle degrees.
        if (currentProgress < 0) {
            this.currentProgress = 0;
        } else if (currentProgress > overallProgram) {
            this.currentProgress = overallProgram;
        } else {
            this.currentProgress = currentProgress;
        }
        // Redraws so the pointer moves to the new angle.
        invalidate();
    }

}
