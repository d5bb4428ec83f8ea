/*
 * Collects three text fields and an agreement toggle, checks them locally, and then sends a
 * registration request. The result comes back later as a RegisterLogiE event, handled on the main
 * thread, which either closes the screen or shows the error. A progress indicator is shown before
 * the request and hidden when the event arrives.
 */
package com.quavitix.aw3dwxskjj.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;

import com.quavitix.aw3dwxskjj.R;
import com.quavitix.aw3dwxskjj.databinding.ActivityGis252Binding;
import com.quavitix.aw3dwxskjj.net.InterfaceManager.LoginInterface;
import com.quavitix.aw3dwxskjj.net.event.RegisterLogiE;

import app.mapkit.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Register42Activity extends BaseActivity42<ActivityGis252Binding>  implements View.OnClickListener {
    private AppCompatEditText etName;
    private AppCompatEditText etName2;
    private AppCompatEditText etPhone;
    /**
     * Agreement toggle state. It starts false and is flipped by tapping the tips row, and register
     * refuses to send anything while it is false.
     */
    private boolean mFlag = false;
    private ImageView checkBox;
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_gis_252;
    }

    @Override
    public boolean isUserEvent() {
        return true;
    }
    @Override
    public void initView() {
        super.initView();

        viewBinding.titleBack.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }
        );
        etName2 = findViewById(R.id.et_name_2);
        etPhone = findViewById(R.id.et_phone_2);
        etName = findViewById(R.id.et_name);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // The checkbox image is looked up by the AppCompat library's checkbox id, not an id from
        // the app's own R.
        checkBox = findViewById(androidx.appcompat.R.id.checkbox);
        findViewById(R.id.ll_tips).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The image is swapped on every flip, so the icon always matches mFlag.
                        mFlag = !mFlag;
                        checkBox.setImageResource(mFlag ? R.drawable.sel_argeement : R.drawable.sel_no_argeement);
                    }
                }
        );
        findViewById(R.id.tv_provate_context).setOnClickListener(this);
        findViewById(R.id.tv_provate_context_2).setOnClickListener(this);
        viewBinding.btnRegister.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Every field is trimmed, so input made only of spaces counts as empty;
                        // the phone field goes first, then etName, then etName2.
                        register(etPhone.getText().toString().trim(), etName.getText().toString().trim(),
                                etName2.getText().toString().trim());

                    }
                }
        );

    }
    @Override
    public void onClick(View view) {
        // Both links open the same activity and pass 1 or 2 depending on which link was tapped;
        // any other id does nothing.
        switch (view.getId()) {
            case R.id.tv_provate_context:
                HttpPrivacy2Activity42.startIntent(this, 1);
                break;
            case R.id.tv_provate_context_2:
                HttpPrivacy2Activity42.startIntent(this, 2);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        adControl.showBanner(viewBinding.adContainer,this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void registerEvent(RegisterLogiE register2Resul) {
        // Progress is hidden before the outcome is checked, so it is dismissed on both success and
        // failure.
        hideProgress();
        // A non-null name counts as success; on failure a null or empty msg falls back to a fixed
        // failure text.
        if (register2Resul.name != null) {
            ToastUtils.showToastRes(this, R.string.toast_register_suc, 0);
            finish();
        } else {
            String message = TextUtils.isEmpty(register2Resul.msg)?"注册失败":register2Resul.msg;
            ToastUtils.showToast(this, message, 0);
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure with one toast. For example, an
     * empty phone with the agreement unchecked shows only the phone toast. Only phone and name are
     * sent; pas is used only for the match check.
     */
    private void register(String phone, String name, String pas) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToastRes(this, R.string.toast_nickname_cannot_null, 0);
            return;
        }

        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToastRes(this, R.string.toast_account_cannot_null, 0);
            return;
        }

        if (TextUtils.isEmpty(pas)) {
            ToastUtils.showToastRes(this, R.string.toast_pawssord_cannot_null, 0);
            return;
        }
        // The comparison is exact and case-sensitive, so "Abc" and "abc" are rejected.
        if (!name.equals(pas)) {
            ToastUtils.showToastRes(this, R.string.pas_equal_name, 0);
            return;
        }
        if (!mFlag) {
            ToastUtils.showToast(this, "请阅读并同意《用户协议》和《隐私政策》", 0);
            return;
        }

        showProgress();
        LoginInterface.registerLogin(phone, name);
    }

    public void s234ets() {}

    public void s2et3s() {}

    public void s2ets() {}

    public void s344ets() {}

    public void s34ets() {}

    public void sldfjls() {}
}
