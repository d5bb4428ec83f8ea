/*
 * About screen that shows the app name, a customer-service QQ number read from manifest metadata,
 * the version name and a rounded app icon, with an ad banner below them.
 */
package com.quavitix.aw3dwxskjj.activity;

import android.os.Bundle;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.quavitix.aw3dwxskjj.R;
import com.quavitix.aw3dwxskjj.databinding.ActivityAboutMeBinding;
import com.quavitix.aw3dwxskjj.net.util.PublicUtil;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class AbActivity42 extends BaseActivity42<ActivityAboutMeBinding> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_about_me;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public void initView() {
        super.initView();
        setTitleText("关于我们");
        viewBinding.tvAppName.setText(PublicUtil.getAppName(this));
        // The QQ number is the value of the "KEFU_QQ" metadata entry.
        viewBinding.tvKefu
            .setText("客服QQ：" + PublicUtil.metadata(this, "KEFU_QQ"));
        viewBinding.tvVersion.setText("版本："+" v" + PublicUtil.getVersionName(this));
        initIcon();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner is requested on every resume, not once in initView.
        adControl.showBanner(viewBinding.adContainer, this);
    }

    /**
     * The icon and the build label are set only when PublicUtil returns a non-zero drawable id.
     * With 0, both ivIcon and tvBuild keep whatever the layout gives them.
     */
    private void initIcon() {
        int logoResId = PublicUtil.getIconDrawable(this);
        if (logoResId !=0) {
            // Centre-crops the icon, then rounds its corners with a radius of 10 px, and caches
            // both the source and the transformed result on disk.
            RequestOptions options = new RequestOptions().centerCrop()
                .priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new RoundedCorners(10));

            Glide.with(this)
                .load(logoResId)
                .apply(options)
                .into(viewBinding.ivIcon);
            viewBinding.tvBuild.setText("V1028");
        }
    }

    public void s234ets() {}

    public void s2et3s() {}

    public void s2ets() {}

    public void s344ets() {}

    public void s34ets() {}

    public void sldfjls() {}
}
