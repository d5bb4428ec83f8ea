/*
 * Builds a plain-text ACTION_SEND intent with a recommendation line naming the app, optionally
 * followed by a download link from the login config, and shows it in a system chooser.
 */
package mapkit;

import android.app.Activity;
import android.content.Intent;

import com.quavitix.aw3dwxskjj.net.CacheUtils;
import com.quavitix.aw3dwxskjj.net.util.PublicUtil;

/** Shares the app through the system share sheet. */
public class ShareUtils {

    public static void shareDefault(Activity activity) {
        share(activity, "推荐一款好用的应用：" + PublicUtil.getAppName(activity));
    }

    public static void shareWithUrl(Activity activity) {
        // Uses the app_download_url config value, with "" passed as its default.
        share(activity, "推荐一款好用的应用：" + PublicUtil.getAppName(activity) + "，下载地址："
                + CacheUtils.getLoginData().getConfig("app_download_url", ""));
    }

    private static void share(Activity activity, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(intent, "分享到"));
    }
}
