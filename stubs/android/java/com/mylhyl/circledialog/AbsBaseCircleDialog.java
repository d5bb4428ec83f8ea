/*
 * Stand-in for the CircleDialog library's dialog base (not served by any registry here): a
 * DialogFragment that shows the view its subclass builds, at a width and gravity the subclass
 * sets.
 */
package com.mylhyl.circledialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

public abstract class AbsBaseCircleDialog extends DialogFragment {
    private float width = 0.8f;
    private int gravity = Gravity.CENTER;
    private boolean canceledOnTouchOutside = true;

    /** Builds the dialog's content. */
    public abstract View createView(Context context, LayoutInflater inflater, ViewGroup parent);

    /** Up to 1: a share of the screen's width; above 1: pixels. */
    public void setWidth(float width) {
        this.width = width;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        this.canceledOnTouchOutside = cancel;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        return createView(requireContext(), inflater, container);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        getDialog().setCanceledOnTouchOutside(canceledOnTouchOutside);
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int pixels = width <= 1f ? (int) (screenWidth * width) : (int) width;
        window.setLayout(pixels, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(gravity);
    }
}
