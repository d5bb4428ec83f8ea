/*
 * Inflates dialog_loading_42 and wires only the iv_back view, which dismisses the dialog. Nothing
 * else in this dialog reacts to input or reports a result.
 */
package com.quavitix.aw3dwxskjj.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.quavitix.aw3dwxskjj.R;

public class DialogLoading42 extends AbsBaseCircleDialog {
    private void onCancelClick(View view) {
        dismiss();
    }

    public static DialogLoading42 newInstance() {
        return new DialogLoading42();
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup root) {
        View view = inflater.inflate(R.layout.dialog_loading_42, root,false);

        // The variable holds iv_back despite its name. If the layout lacks that id, findViewById
        // returns null and the next call throws.
        View tv_cancel = view.findViewById(R.id.iv_back);
        tv_cancel.setOnClickListener(v -> onCancelClick(v));
        return view;
    }
}
