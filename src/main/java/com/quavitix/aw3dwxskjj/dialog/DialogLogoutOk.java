/*
 * Shows the dialog_logout_ok dialog. Confirm calls resultListener with an empty string and
 * dismisses, and cancel only dismisses.
 */
package com.quavitix.aw3dwxskjj.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.quavitix.aw3dwxskjj.R;

import listener.ActionListener;

public class DialogLogoutOk extends AbsBaseCircleDialog {
    public ActionListener resultListener;

    private void onCancelClick(View view) {
        dismiss();
    }

    public static DialogLogoutOk newInstance() {
        return new DialogLogoutOk();
    }

    public void setResultListener(ActionListener listener) {
        // Needed before confirm is tapped, because the listener is called without a null check.
        this.resultListener = listener;
    }
    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.dialog_logout_ok, parent,false);

        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> onCancelClick(v));
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> onConfirmClick(v));
        return view;
    }

    private void onConfirmClick(View view) {
        // Sends an empty string because this dialog collects no input; only the call itself
        // carries meaning.
        resultListener.onAction("");
        dismiss();
    }
}
