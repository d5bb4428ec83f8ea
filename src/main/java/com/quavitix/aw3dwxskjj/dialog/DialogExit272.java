/*
 * Shows a two-button dialog inflated from dialog_exit_272. Cancel only dismisses it, and confirm
 * reports "1" to resultListener and then dismisses.
 */
package com.quavitix.aw3dwxskjj.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.quavitix.aw3dwxskjj.R;

import listener.ActionListener;

public class DialogExit272 extends AbsBaseCircleDialog {
    public ActionListener resultListener;

    private void onCancelClick(View view) {
        dismiss();
    }

    public static DialogExit272 newInstance() {
        return new DialogExit272();
    }

    /**
     * Must be set before confirm is tapped. With no listener, onConfirmClick throws a
     * NullPointerException.
     */
    public void setResultListener(ActionListener listener) {
        this.resultListener = listener;
    }
    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.dialog_exit_272, parent,false);

        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> onCancelClick(v));
        // Both buttons are looked up and wired each time createView builds the view.
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> onConfirmClick(v));
        return view;
    }

    private void onConfirmClick(View view) {
        // The listener runs before dismiss, while the dialog is still showing.
        resultListener.onAction("1");
        dismiss();
    }
}
