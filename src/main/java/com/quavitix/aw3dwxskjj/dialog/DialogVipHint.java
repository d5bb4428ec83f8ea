/*
 * VIP hint dialog with a confirm button that reports to listener and a close icon. The text
 * travels through static fields: create() writes message and messageType, and createView reads
 * them. So the latest create() call decides the text of any dialog whose view is built afterward.
 */
package com.quavitix.aw3dwxskjj.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.quavitix.aw3dwxskjj.R;

import listener.ActionListener;

public class DialogVipHint extends AbsBaseCircleDialog {
    public TextView messageView, titleView;
    public ActionListener listener;
    public static String message;
    public static int messageType = 1;

    public DialogVipHint() {
        // 280dp is converted to pixels for the device density.
        setWidth(SizeUtils.dp2px(280.0F));
    }

    private void onConfirmClick(View view) {
        // Confirm reports "1" before closing; listener must be set first or this throws.
        listener.onAction("1");
        dismiss();
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    /**
     * create() must run before the view is built, because createView reads the static fields. A null
     * message selects type 1.
     */
    public static DialogVipHint create(String message) {
        DialogVipHint dialog = new DialogVipHint();
        if (message != null) {
            DialogVipHint.message = message;
            // Type 2 is what tells createView to write the custom text into the layout.
            DialogVipHint.messageType = 2;
        } else {
            // Under type 1 this default is stored, but createView does not write it, so the
            // layout's own text shows.
            DialogVipHint.message = "VIP会员享有功能当前无法操作，请先解锁VIP会员！";
            DialogVipHint.messageType = 1;
        }

        return dialog;
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.dialog_vip_hint, parent, false);
        if (messageType == 2) {
            TextView tv = view.findViewById(R.id.tvMessage);
            tv.setText(DialogVipHint.message);
        }
        // These references are null until the view is built.
        titleView = view.findViewById(R.id.tv_title);
        messageView = view.findViewById(R.id.tvMessage);
        view.findViewById(R.id.tv_sure).setOnClickListener(this::onConfirmClick);
        view.findViewById(R.id.iv_close).setOnClickListener(this::onCancelClick);
        return view;
    }
}
