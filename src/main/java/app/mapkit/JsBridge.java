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
     * activity hosts the dialog, so it must still be alive when the page calls this.
     */
    @JavascriptInterface
    public void showVipDialog() {
        new VipDialog(activity).show();
    }
}
