/*
 * Deprecated confirm dialog built from dialog_moon_selected whose message can be replaced through
 * static state. The static displayMode and message are shared by every instance and read when
 * createView runs. Confirm reports "1" to resultListener and dismisses; iv_back only dismisses.
 */
package com.quavitix.aw3dwxskjj.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.quavitix.aw3dwxskjj.R;

import listener.ActionListener;

@Deprecated
public class DialogMoonSelected extends AbsBaseCircleDialog {
    /**
     * Static, so a value set once applies to every later instance until it is changed. Only the
     * value 2 makes createView replace the message text.
     */
    public static int displayMode = 1;
    public ActionListener resultListener;
    public static String message;

    private void onConfirmClick(View view) {
        // resultListener is never set inside this class, so the caller has to assign the public
        // field before confirm is tapped.
        resultListener.onAction("1");
        dismiss();
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.dialog_moon_selected, parent,false);

        // Any other mode keeps the layout's own text. message is read only while the view is
        // created, so later changes do not update a dialog that is already showing.
        if (displayMode == 2){
            TextView tvMessage = view.findViewById(R.id.tv_message);
            tvMessage.setText(message);
        }

        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> onConfirmClick(v));
        //取消
        view.findViewById(R.id.iv_back).setOnClickListener(v -> onCancelClick(v));
        return view;
    }
}
