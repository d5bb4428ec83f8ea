/*
 * Dialog base class that owns a lazily created ProgressDialog, so subclasses can show and hide a
 * spinner over themselves.
 */
package app.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

import androidx.annotation.NonNull;

public class LoadingDialog extends Dialog {
    public Context context;
    public ProgressDialog progressDialog;//进度条dialog

    public LoadingDialog(@NonNull Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    public void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Creates the ProgressDialog on first use, then closes it if it is already visible before
     * showing it again, so repeated calls reuse one instance.
     */
    public void showProgress() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getContext());
        }
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog.show();
    }
}
