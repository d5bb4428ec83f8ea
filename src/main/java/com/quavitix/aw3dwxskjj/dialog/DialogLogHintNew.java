/*
 * Shows the dialog_log_hint_new dialog centered on screen. Cancel dismisses it, and confirm sends
 * "1" to resultListener and then dismisses.
 */
package com.quavitix.aw3dwxskjj.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.quavitix.aw3dwxskjj.R;

import listener.ActionListener;

public class DialogLogHintNew extends AbsBaseCircleDialog {
    public ActionListener resultListener;

    private void onCancelClick(View view) {
        dismiss();
    }

    public static DialogLogHintNew newInstance() {
        DialogLogHintNew dialog = new DialogLogHintNew();
        // Gravity is set on the instance before it is returned, so every dialog built by
        // newInstance is centered.
        dialog.setGravity(Gravity.CENTER);
        return dialog;
    }

    /**
     * Must be called before confirm can be tapped, since onConfirmClick calls the listener without
     * a null check.
     */
    public void setResultListener(ActionListener listener) {
        this.resultListener = listener;
    }
    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup root) {
        View view = inflater.inflate(R.layout.dialog_log_hint_new, root,false);
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> onCancelClick(v));
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> onConfirmClick(v));
        return view;
    }

    private void onConfirmClick(View view) {
        // The fixed value "1" carries no user input; it only signals that confirm was chosen.
        resultListener.onAction("1");
        dismiss();
    }

}
