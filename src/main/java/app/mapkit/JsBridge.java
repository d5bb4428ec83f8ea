package app.mapkit;

import android.webkit.JavascriptInterface;

import androidx.appcompat.app.AppCompatActivity;

import app.dialog.VipDialog;
import com.quavitix.aw3dwxskjj.net.CacheUtils;

/** JS 注入桥接：供 HTML5 页面调用 Android 方法。 */
public class JsBridge {

    public AppCompatActivity activity;

    public JsBridge(AppCompatActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public boolean isFreeOrVip() {
        return !CacheUtils.isNeedPay();
    }

    /**
     * activity hosts the dialog, so it must still be alive when the page calls this. The page calls
     * in on the web view's bridge thread, so the dialog is made on the UI thread.
     */
    @JavascriptInterface
    public void showVipDialog() {
        activity.runOnUiThread(() -> new VipDialog(activity).show());
    }
}
