/*
 * Stand-in for the CircleDialog library's built dialog (not served here): shows what a
 * CircleDialog.Builder set up — a title, a text or a progress line, and up to two buttons.
 */
package com.mylhyl.circledialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mylhyl.circledialog.params.ProgressParams;
import com.mylhyl.circledialog.params.TitleParams;

public class BaseCircleDialog extends AbsBaseCircleDialog {
    CircleDialog.Builder builder;

    /**
     * In this stub, text sizes, colours and the white rounded card are fixed, where the library
     * takes them from its title, text and button params.
     */
    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup parent) {
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(padding / 2f);
        root.setBackground(background);
        if (builder == null) {
            return root;
        }
        TitleParams titleParams = builder.titleParams;
        if (titleParams.text != null) {
            TextView title = text(context, titleParams.text, 18, Color.BLACK);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            root.addView(title);
            if (titleParams.showDivider) {
                View divider = new View(context);
                divider.setBackgroundColor(Color.LTGRAY);
                root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
        }
        if (builder.text != null) {
            root.addView(text(context, builder.text, 15, Color.DKGRAY));
        }
        ProgressParams progressParams = builder.progressParams;
        if (progressParams.text != null) {
            ProgressBar bar = progressParams.style == ProgressParams.STYLE_SPINNER
                    ? new ProgressBar(context)
                    : new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
            // The bar is always indeterminate here, while the library's progress dialog can also
            // show a set maximum and current progress.
            bar.setIndeterminate(true);
            root.addView(bar);
            root.addView(text(context, progressParams.text, 15, progressParams.progressColor));
        }
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        if (builder.negativeText != null) {
            buttons.addView(button(context, builder.negativeText, builder.negativeListener));
        }
        if (builder.positiveText != null) {
            buttons.addView(button(context, builder.positiveText, builder.positiveListener));
        }
        root.addView(buttons);
        return root;
    }

    private static TextView text(Context context, String value, int sizeSp, int color) {
        TextView view = new TextView(context);
        view.setText(value);
        view.setTextSize(sizeSp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, 12, 0, 12);
        return view;
    }

    /** A button whose listener returning true, or no listener, closes the dialog. */
    private TextView button(Context context, String label, CircleDialog.OnButtonClickListener listener) {
        TextView view = text(context, label, 16, Color.parseColor("#1677FF"));
        view.setPadding(36, 12, 36, 12);
        view.setOnClickListener(v -> {
            if (listener == null || listener.onClick(v)) {
                dismiss();
            }
        });
        return view;
    }
}
