package com.quavitix.aw3dwxskjj.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.snackbar.Snackbar;
import com.gyf.immersionbar.ImmersionBar;
import com.quavitix.aw3dwxskjj.MyApplication42;
import com.quavitix.aw3dwxskjj.R;
import com.quavitix.aw3dwxskjj.databinding.ActivitySplLaunchBinding;
import com.quavitix.aw3dwxskjj.dialog.DialogPrivacy272;
import com.quavitix.aw3dwxskjj.net.CacheUtils;
import com.quavitix.aw3dwxskjj.net.InterfaceManager.LoginInterface;
import com.quavitix.aw3dwxskjj.net.event.AutoLoginEvent;
import com.quavitix.aw3dwxskjj.net.util.PublicUtil;
import com.quavitix.aw3dwxskjj.net.util.SharePreferenceUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.concurrent.atomic.AtomicBoolean;

import appstate.AppFlags;

import app.settings.AppSettings;

import splash.SplashAdListener;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

public class SlLanchActivity42 extends BaseActivity42<ActivitySplLaunchBinding> {

    private final AtomicBoolean isLoading = new AtomicBoolean(false);

    @Override
    public void initView() {
        super.initView();

        ImmersionBar.with(this)
                .transparentStatusBar()
                .navigationBarEnable(false)
                .init();

        initIcon();

        boolean isReadPrivacy = (boolean) SharePreferenceUtils.get("isReadPrivacy", false);
        if (!isReadPrivacy) {
            showPrivacyDialog();
        } else {
            initAll();
        }
    }

    private void initAll() {
        // fallback: go to the main screen if the splash ad never finishes
        handler.sendEmptyMessageDelayed(2, 7000);
        MyApplication42.getInstance().initBaiduSdk();
        initUmeng();
        autoLogin();
        initAds();
    }

    private void showPrivacyDialog() {
        DialogPrivacy272 dialog = DialogPrivacy272.create();
        dialog.setListener(new DialogPrivacy272.PrivacyListener() {
            @Override
            public void onAgree(String isChecked) {
                SharePreferenceUtils.put("isReadPrivacy", true);
                initAll();
            }

            @Override
            public void cancel() {
                finish();
            }
        });
        dialog.show(getSupportFragmentManager(), "DialogPrivacy");
    }

    private void initUmeng() {
        String mChannel = PublicUtil.metadata(this, "UMENG_CHANNEL");
        if ("360".equals(mChannel)) {
            mChannel = "c360";
        }
        String appKey = PublicUtil.metadata(this, "UMENG_APPKEY");
        UMConfigure.preInit(this, appKey, mChannel);
        UMConfigure.init(this, appKey, mChannel, UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    private void autoLogin() {
        if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
            LoginInterface.loadConfigs();
        } else {
            LoginInterface.Login(CacheUtils.getUserPassword().getUserName(), CacheUtils.getUserPassword().getPassword());
        }
    }

    private void initAds() {
        if (isLoading.get()) {
            return;
        }

        isLoading.set(true);

        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);

        new Thread(() -> {
            AppSettings.setChannel(this, "appstore", "MAP_VR");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (AppSettings.isAdEnabled()) {
                        adControl.loadSplashAd(SlLanchActivity42.this, viewBinding.splashContainer, null, listener);
                    } else {
                        jumpDelay();
                    }

                }
            });
            isLoading.set(false);
        }).start();
    }

    private void jumpDelay() {
        AppFlags.giveHaopingFlag = getSharedPreferences("userinfo", Context.MODE_PRIVATE).getBoolean("ISGiveHaoping", false);
        handler.removeMessages(1);
        handler.sendEmptyMessageDelayed(1, 1000);
    }

    public SplashAdListener listener = new SplashAdListener() {
        @Override
        public void onAdClick() {
            Log.i("RSplashActivity", "onAdClick");
            isClickAd = true;
        }

        @Override
        public void onAdCountdown(long time) {
        }

        @Override
        public void onAdShow() {
            handler.removeMessages(2);
        }

        @Override
        public void onAdFailed(String code) {
            failCount++;
            if (failCount > 3) {
                jumpDelay();
            } else {
                adControl.loadSplashAd(SlLanchActivity42.this, viewBinding.splashContainer, null, listener);
            }
        }

        @Override
        public void onAdDismiss() {
            if (!isClickAd) {
                jumpWhenCanClick();
            } else {
                handler.sendEmptyMessageDelayed(2, 7000);
            }
        }
    };

    private void jumpWhenCanClick() {
        jumpDelay();
    }

    private int failCount;
    private boolean isClickAd = false;
    public boolean isOnStop = false;


    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);

            startActivity();
        }
    };
    private boolean isToMain = false;

    private void startActivity() {

        isToMain = true;
        if (isOnStop) {
            return;
        }

        Intent intent = new Intent(this, MainActivity42.class);
        startActivity(intent);
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(AutoLoginEvent event) {
        if (event == null || event.isSuccess()) {
            return;
        }
        Snackbar.make(viewBinding.splashContainer, "初始化失败，请退出应用重新进入！", Snackbar.LENGTH_SHORT).show();
    }

    private void initIcon() {
        int id = PublicUtil.getIconDrawable(this);
        if (id != 0)
            viewBinding.ivIcon.setImageResource(id);
        String name = PublicUtil.getAppName(this);
        if (name.equals("奥维互动地图")) {
            viewBinding.ivLogoText.setImageResource(R.drawable.img_logo_text_build);
            viewBinding.ivLogoText.setVisibility(View.VISIBLE);
            viewBinding.llName.setVisibility(View.GONE);
        } else if (name.equals("奥维3D卫星实况街景")) {
            viewBinding.ivLogoText.setImageResource(R.drawable.img_logo_text_wx);
            viewBinding.ivLogoText.setVisibility(View.VISIBLE);
            viewBinding.llName.setVisibility(View.GONE);
        } else {
            viewBinding.ivLogoText.setVisibility(View.GONE);
            viewBinding.llName.setVisibility(View.VISIBLE);
            viewBinding.tvName.setText(name);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeMessages(1);
        handler.removeMessages(2);
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        isOnStop = false;
        if (isToMain) {
            startActivity();
        } else if (isClickAd) {
            jumpDelay();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        isOnStop = true;
    }

    @Override
    public boolean ifImmer() {
        return false;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_spl_launch;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public boolean isUserEvent() {
        return true;
    }

    public void s234ets(){}

    public void s2et3s(){}

    public void s2ets(){}

    public void s344ets(){}

    public void s34ets(){}

    public void sldfjls(){}

}
