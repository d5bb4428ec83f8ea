/*
 * Runs a login screen that refuses to send credentials until the agreement toggle is on. The
 * entered values then go to LoginInterface.Login behind a progress dialog that cannot be
 * cancelled. The outcome comes back as an AutoLoginEvent delivered on the main thread through
 * EventBus, which closes the dialog and then either shows the message or finishes the screen. A
 * RegisterLogiE event runs the same login with the name and password it carries.
 */
package com.quavitix.aw3dwxskjj.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.gyf.immersionbar.ImmersionBar;
import com.mylhyl.circledialog.BaseCircleDialog;
import com.mylhyl.circledialog.params.ProgressParams;
import com.quavitix.aw3dwxskjj.R;
import com.quavitix.aw3dwxskjj.databinding.ActivityLoginBinding;
import com.quavitix.aw3dwxskjj.net.InterfaceManager.LoginInterface;
import com.quavitix.aw3dwxskjj.net.event.AutoLoginEvent;
import com.quavitix.aw3dwxskjj.net.event.RegisterLogiE;

import app.mapkit.ToastUtils;

import com.mylhyl.circledialog.CircleDialog;

import org.greenrobot.eventbus.ThreadMode;

import com.mylhyl.circledialog.callback.ConfigProgress;

import org.greenrobot.eventbus.Subscribe;

public class LoginActivity42 extends BaseActivity42<ActivityLoginBinding> implements View.OnClickListener {
    private EditText etPhone, etName;
    /**
     * Agreement state starts false; each tap on iv_agree flips it and swaps the check icon to
     * match.
     */
    private boolean mFlag = false;
    private BaseCircleDialog circleDialog;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        super.initView();
        ImmersionBar.with(this).init();
        findViewById(R.id.iv_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mFlag = !mFlag;
                viewBinding.ivAgree.setImageResource(mFlag ? R.mipmap.mine_mail_choose : R.mipmap.mine_mail_unchoose);
            }
        });
        findViewById(R.id.tv_agreement).setOnClickListener(this);
        findViewById(R.id.tv_privacy_policy).setOnClickListener(this);
        findViewById(R.id.lin_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Opens Register42Activity without finishing this screen, so it is still there on return.
        findViewById(R.id.tv3_forget).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(LoginActivity42.this, Register42Activity.class);
                startActivity(intent);
            }
        });
        findViewById(R.id.tv1_login).setOnClickListener(this);
        // These fields are read only when tv1_login is clicked.
        etPhone = findViewById(R.id.et_phone);
        etName = findViewById(R.id.et_name);
    }

    @Override
    public boolean isUserEvent() {
        return true;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_agreement:
                HttpPrivacy2Activity42.startIntent(LoginActivity42.this, 1);
                break;
            case R.id.tv1_login:
                // Both inputs are trimmed, so whitespace-only text reaches login as empty and is
                // rejected there.
                if (!mFlag) {
                    ToastUtils.showToast(LoginActivity42.this, "请阅读并同意《用户协议》和《隐私政策》", 0);
                } else {
                    login(etPhone.getText().toString().trim(), etName.getText().toString().trim());
                }
                break;
            case R.id.tv_privacy_policy:
                HttpPrivacy2Activity42.startIntent(LoginActivity42.this, 2);
                break;
        }
    }

    /**
     * Validation checks the phone first and then the second value; either empty value shows a
     * toast and returns before any dialog or request. The dialog blocks both back and outside
     * touches, so only loginEvent dismisses it.
     */
    private void login(String phone, String pwd) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToastRes(this, R.string.username_tips, Toast.LENGTH_SHORT);
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            ToastUtils.showToastRes(this, R.string.password_tips, Toast.LENGTH_SHORT);
            return;
        }
        circleDialog = new CircleDialog.Builder()
                .setCanceledOnTouchOutside(false)//点击空白是否消失
                .setCancelable(false)//点击返回键是否消失
                .setWidth(0.6f)//设置dialog宽度
                .setProgressText("登录中...")
                .configProgress(new ConfigProgress() {
                    @Override
                    public void onConfig(ProgressParams params) {
                        params.progressColor = Color.parseColor("#E9AD44");
                    }
                })
                .setProgressStyle(1)
                .show(getSupportFragmentManager());
        // The request starts after the dialog is shown, and its result arrives only through
        // AutoLoginEvent.
        LoginInterface.Login(phone, pwd);//登录接口
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void registerEvent(RegisterLogiE event) {
        String name = event.name;
        String ps = event.password;
        if (name != null) {
            //在此调用登录
            login(name, ps);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(AutoLoginEvent loginEvent) {
        // circleDialog is null if no login has started, so an event arriving earlier just skips
        // the dismiss.
        if (circleDialog != null) {
            circleDialog.dismiss();
        }
        if (loginEvent != null) {
            if (!loginEvent.isSuccess()) {
                // Prefixing "" makes a null message display as the text null instead of throwing.
                ToastUtils.showToast(this, "" + loginEvent.getMsg(), Toast.LENGTH_SHORT);
            } else {
                LoginActivity42.this.finish();
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        // A banner is requested into adContainer on every resume, using adControl inherited from
        // BaseActivity42.
        adControl.showBanner(viewBinding.adContainer, this);
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    public void s234ets() {}

    public void s2et3s() {}

    public void s2ets() {}

    public void s344ets() {}

    public void s34ets() {}

    public void sldfjls() {}
}
