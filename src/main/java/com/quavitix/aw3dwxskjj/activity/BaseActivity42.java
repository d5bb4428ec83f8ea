/*
 * Generic base activity for data-bound screens. onCreate sets the content view from
 * initContentView, creates an AdControl and registers with EventBus only when the matching hooks
 * return true, wires back buttons, then runs initParam and initView before applying the
 * ImmersionBar status bar style. Subclasses change behaviour by overriding hooks such as
 * isUserADControl, isUserEvent, ifImmer and onRightImageClick. onDestroy releases the progress
 * dialog, disposables, ads and the EventBus registration made here. It also offers progress dialog
 * helpers, an app settings shortcut, a location result handler and a VIP prompt.
 */
package com.quavitix.aw3dwxskjj.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gyf.immersionbar.ImmersionBar;
import com.quavitix.aw3dwxskjj.R;
import com.quavitix.aw3dwxskjj.bean.RefreshPositionEvent;
import com.quavitix.aw3dwxskjj.dialog.DialogLogHintNew;
import com.quavitix.aw3dwxskjj.dialog.DialogVipHint;
import com.quavitix.aw3dwxskjj.net.CacheUtils;

import app.dialog.VipDialog;

import app.mapkit.MapUrls;
import app.mapkit.PermissionUtils;

import listener.ActionListener;

import ads.AdControl;

import io.reactivex.disposables.CompositeDisposable;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity42<V extends ViewDataBinding> extends AppCompatActivity {

	/**
	 * Set in onCreate before initView runs, so subclasses can use it there.
	 */
	public V viewBinding;

	//管理Disposable
	public CompositeDisposable compositeDisposable;

	/**
	 * Created lazily by showProgress, reused across calls and cleared by destroyProgress.
	 */
	private ProgressDialog loadingDialog;

	public AdControl adControl;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//直接获取ViewBinding
		this.viewBinding = DataBindingUtil.setContentView(this,initContentView(savedInstanceState));
		// The removal happens after super.onCreate has already received the bundle.
		if (savedInstanceState != null){
			savedInstanceState.remove("androidx.fragment.app.Fragment");
		}
		// Created before initView, so subclasses can use it there. It stays null unless
		// isUserADControl returns true, and onResume in subclasses dereferences it.
		if (isUserADControl()) {
			this.adControl = new AdControl();
		}
		// Runs after setContentView, which findViewById needs in order to find the back views.
		setBackClick();

		// Registration here happens only when isUserEvent is overridden to return true.
		// Subclasses that register themselves must also unregister themselves.
		if (isUserEvent()) {
			if (!EventBus.getDefault().isRegistered(this)) {
				EventBus.getDefault().register(this);
			}
		}
		initParam();
		initView();
		// ifImmer defaults to true; the status bar color comes from a white color resource in the
		// ad SDK's R class.
		if (ifImmer()){
			//初始化沉浸式
			ImmersionBar.with(this)
					.statusBarColor(com.bytedance.sdk.openadsdk.R.color.white)
					.statusBarDarkFont(true)
					.navigationBarEnable(false)
					.fitsSystemWindows(true)
					.init();

		}

	}

	public abstract int initContentView(Bundle savedInstanceState);


	/**
	 * 返回按钮事件
	 */
	public void setBackClick() {
		// Either back view may be absent from a layout; each one present finishes the activity on
		// click.
		ImageView backView = findViewById(R.id.iv_back);
		if(backView!=null){
			backView.setOnClickListener(view -> finish());
		}
		View backTxt = findViewById(R.id.tv_back);
		if (backTxt != null) {
			backTxt.setOnClickListener(v -> finish());
		}
	}

	public void setTitleText(CharSequence title){
		TextView titleTxt = findViewById(R.id.tv_title);
		if(titleTxt != null){
			titleTxt.setText(title);
		}
	}

	public void setRightImage(int resId){
		ImageView rightImage = findViewById(R.id.iv_right);
		if (rightImage != null) {
			rightImage.setVisibility(View.VISIBLE);
			rightImage.setImageResource(resId);
			// The click is forwarded to onRightImageClick, which does nothing unless overridden.
			rightImage.setOnClickListener(v -> onRightImageClick(v));
		}

	}

	public void onRightImageClick(View v){

	}

	/**
	 * 是否支持沉浸式
	 * @return 默认支持
	 */
	public boolean ifImmer() {
		return true;
	}

	/**
	 * 加载Dialog
	 */
	public void showProgress() {
		showProgress("", "加载中...", false);
	}

	/**
	 * Reuses one dialog and updates its title, message and cancelable flag on every call; show is
	 * skipped when it is already showing or the activity is finishing.
	 */
	public synchronized void showProgress(String title, String msg, boolean cancelable) {
		if (this.loadingDialog == null) {
			this.loadingDialog = new ProgressDialog(this);
		}
		this.loadingDialog.setTitle(title);
		this.loadingDialog.setMessage(msg);
		this.loadingDialog.setCancelable(cancelable);
		if (!this.loadingDialog.isShowing() && !isFinishing()) {
			this.loadingDialog.show();
		}
	}

	/**
	 * 隐藏进度框
	 */
	public void hideProgress() {
		if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
			this.loadingDialog.dismiss();
		}
	}

    public void destroyProgress() {
        hideProgress();
        // Clearing the field makes the next showProgress build a fresh dialog.
        loadingDialog = null;
    }

    @Override
	public void onDestroy() {
		super.onDestroy();
		destroyProgress();
		if (this.compositeDisposable != null) {
			this.compositeDisposable.dispose();
		}
		if (this.adControl != null) {
			this.adControl.release();
		}
		// Only the registration made in onCreate is undone here; subclasses that register
		// themselves unregister themselves.
		if (isUserEvent()) {
			if (EventBus.getDefault().isRegistered(this)) {
				EventBus.getDefault().unregister(this);
			}
		}
	}



	public void initParam() {}


	public void initView() {}

	public boolean isUserADControl() {
		return false;
	}

	public boolean isUserEvent(){
		return false;
	}

	/**
	 * 跳转 app 设置页面
	 */
	public void goIntentSetting() {
		Intent intent = new Intent();
		intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
		Uri uri = Uri.fromParts("package", this.getPackageName(), null);
		intent.setData(uri);
		try {
			// The result returns with request code 111, which onActivityResult below does not
			// handle.
			startActivityForResult(intent, 111);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 9007 is handled: location permissions are checked again, and if
		// granted a RefreshPositionEvent is posted for subscribers.
		switch (requestCode) {
			case 9007:
				PermissionUtils.ensureActivityPermissions(this,
						PermissionUtils.LOCATION_PERMISSION_NAME, MapUrls.LOCATION_PERMISSIONS, new PermissionUtils.PermissionCallback() {
					@Override
					public void onGranted() {
						EventBus.getDefault().post(new RefreshPositionEvent());
					}

					@Override
					public void onDenied() {

					}
				});
				break;

		}
	}



	public void showScaleVipDialog(){
		showVipDialog(1);
	}

	/**
	 * Type 0 gives a null title; any other value uses the zoom-unlock title, as showScaleVipDialog
	 * does with 1.
	 */
	public void showVipDialog(int type) {
		String title = "想要继续放大，请解锁\nVIP会员";
		if (type == 0){
			title = null;
		}
		DialogVipHint dialogHint = DialogVipHint.create(title);
		dialogHint.setListener(s -> {
			// Only the "1" result acts: a non-empty stored user name opens VipDialog, otherwise a
			// login hint is shown whose action opens LoginActivity42.
			if (s.equals("1")) {

				if (!TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())){
					VipDialog dialog = new VipDialog(this) {
					};
					dialog.show();
				} else {
					DialogLogHintNew dialogLogHintNew = DialogLogHintNew.newInstance();
					dialogLogHintNew.setResultListener(new ActionListener() {
						@Override
						public void onAction(String s) {
							startActivity(new Intent(BaseActivity42.this, LoginActivity42.class));
						}
					});
					dialogLogHintNew.show(getSupportFragmentManager(), "DialogLogHintNew");
				}

			}
		});
		dialogHint.show(getSupportFragmentManager(), "DialogVipHint");
	}


	
}
