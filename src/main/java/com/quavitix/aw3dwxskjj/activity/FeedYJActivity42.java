/*
 * Sends user feedback to the server: a click on the submit button reads the two text fields,
 * rejects empty feedback, and posts a content and contact map through CommonApiService.feedback
 * off the main thread. The reply comes back on the UI thread, where success closes the screen and
 * failure shows the server's message.
 */
package com.quavitix.aw3dwxskjj.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.quavitix.aw3dwxskjj.R;
import com.quavitix.aw3dwxskjj.databinding.ActivityFeedBackBinding;
import com.quavitix.aw3dwxskjj.net.AppExecutors;
import com.quavitix.aw3dwxskjj.net.DataResponse;
import com.quavitix.aw3dwxskjj.net.HttpUtils;
import com.quavitix.aw3dwxskjj.net.common.CommonApiService;

import java.util.HashMap;
import java.util.Map;

import app.mapkit.ToastUtils;

/**
 * Feedback screen: the user's opinion and an optional contact go to the server.
 */
public class FeedYJActivity42 extends BaseActivity42<ActivityFeedBackBinding> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_feed_back;
    }

    @Override
    public void initView() {
        super.initView();
        setTitleText("意见反馈");
        viewBinding.btnSubmit.setOnClickListener(v -> submit());
    }

    private void submit() {
        // Trimmed first, so input of only spaces counts as empty and never reaches the server.
        String content = viewBinding.etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShortToast(this, "请输入反馈内容");
            return;
        }
        Map<String, String> body = new HashMap<>();
        body.put("content", content);
        // The contact is optional: an empty string is still sent under "contact".
        body.put("contact", viewBinding.etContact.getText().toString().trim());
        // The progress indicator is shown before the request starts and hidden on both outcomes,
        // before any toast.
        showProgress();
        AppExecutors.runNetworkIO(() -> {
            DataResponse<Object> response = HttpUtils.getInstance().getService(CommonApiService.class).feedback(body);
            runOnUiThread(() -> {
                hideProgress();
                if (response.success()) {
                    ToastUtils.showShortToast(this, "提交成功，感谢您的反馈");
                    finish();
                } else {
                    ToastUtils.showShortToast(this, "提交失败：" + response.getMessage());
                }
            });
        });
    }
}
