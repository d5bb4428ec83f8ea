/*
 * Stand-in for the CircleDialog library's builder (not served here): collects a dialog's title,
 * text, progress line and buttons, and shows a BaseCircleDialog with them.
 */
package com.mylhyl.circledialog;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.mylhyl.circledialog.callback.ConfigProgress;
import com.mylhyl.circledialog.callback.ConfigTitle;
import com.mylhyl.circledialog.params.ProgressParams;
import com.mylhyl.circledialog.params.TitleParams;

public class CircleDialog {

    /** Answers a button tap; true closes the dialog. */
    public interface OnButtonClickListener {
        boolean onClick(View view);
    }

    public static class Builder {
        final TitleParams titleParams = new TitleParams();
        final ProgressParams progressParams = new ProgressParams();
        String text;
        String negativeText;
        String positiveText;
        OnButtonClickListener negativeListener;
        OnButtonClickListener positiveListener;
        private float width = 0.8f;
        private boolean canceledOnTouchOutside = true;
        private boolean cancelable = true;

        public Builder setTitle(String title) {
            titleParams.text = title;
            return this;
        }

        public Builder configTitle(ConfigTitle config) {
            config.onConfig(titleParams);
            return this;
        }

        public Builder setWidth(float width) {
            this.width = width;
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder setNegative(String text, OnButtonClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        public Builder setPositive(String text, OnButtonClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            canceledOnTouchOutside = cancel;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setProgressText(String text) {
            progressParams.text = text;
            return this;
        }

        public Builder configProgress(ConfigProgress config) {
            config.onConfig(progressParams);
            return this;
        }

        public Builder setProgressStyle(int style) {
            progressParams.style = style;
            return this;
        }

        public BaseCircleDialog show(FragmentManager manager) {
            BaseCircleDialog dialog = new BaseCircleDialog();
            dialog.builder = this;
            dialog.setWidth(width);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            dialog.setCancelable(cancelable);
            dialog.show(manager, "CircleDialog");
            return dialog;
        }
    }
}
