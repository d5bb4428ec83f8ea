/*
 * Asks for a password in the dialog_logout layout. On confirm it hands the typed text to
 * resultListener and dismisses. Cancel dismisses without calling the listener.
 */
package com.quavitix.aw3dwxskjj.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.quavitix.aw3dwxskjj.R;

import listener.ActionListener;

public class DialogLogout extends AbsBaseCircleDialog {
    public ActionListener resultListener;

    private void onCancelClick(View view) {
        dismiss();
    }

    public static DialogLogout newInstance() {
        return new DialogLogout();
    }

    public void setResultListener(ActionListener listener) {
        this.resultListener = listener;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.dialog_logout, parent,false);

        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> onCancelClick(v));
        // Looked up once and captured by the confirm lambda, so the text is read when confirm is
        // tapped, not when the view is built.
        EditText etPassword = view.findViewById(R.id.et_password);
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> onConfirmClick(etPassword,v));
        return view;
    }

    private void onConfirmClick(EditText etPassword,View view) {
        // An empty field gives "" rather than null. The text is passed on unchecked, so any
        // validation happens in the listener, which must already be set.
        resultListener.onAction(etPassword.getText().toString());
        dismiss();
    }
}
