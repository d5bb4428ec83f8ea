package com.quavitix.aw3dwxskjj.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.quavitix.aw3dwxskjj.R;
import com.quavitix.aw3dwxskjj.databinding.ActivityShareAppBinding;
import com.quavitix.aw3dwxskjj.net.CacheUtils;
import com.quavitix.aw3dwxskjj.net.util.PublicUtil;
import com.quavitix.aw3dwxskjj.view.GlideRectRound;

import com.blankj.utilcode.util.SizeUtils;

import app.mapkit.QrCodeUtils;
import mapkit.ShareUtils;

public class ShareAppActivity42 extends BaseActivity42<ActivityShareAppBinding> implements View.OnClickListener {

    @Override
    public void initView() {
        super.initView();

        setTitleText("分享应用");

        // QR code of the download link, or of the app name when no link is configured
        Glide.with(this)
                .load(QrCodeUtils.createQrCode(
                        CacheUtils.getLoginData().getConfig("app_download_url", PublicUtil.getAppName(this)),
                                SizeUtils.dp2px(150),
                                SizeUtils.dp2px(150), null))
                .transform(new GlideRectRound(this, 12))
                .into(viewBinding.ivQrCode);
        viewBinding.btnShareApp.setOnClickListener(this);
    }

    private void shareApp() {
        String configValue = CacheUtils.getLoginData().getConfig("app_download_url", "");
        if (TextUtils.isEmpty(configValue)) {
            ShareUtils.shareDefault(this);
        } else {
            ShareUtils.shareWithUrl(this);
        }
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.btn_share_app){
            shareApp();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        adControl.showBanner(viewBinding.adContainer, this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_share_app;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    public void s234ets(){}

    public void s2et3s(){}

    public void s2ets(){}

    public void s344ets(){}

    public void s34ets(){}

    public void sldfjls(){}

}
