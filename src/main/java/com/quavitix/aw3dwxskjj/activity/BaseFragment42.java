/*
 * Base fragment for data-bound screens. onCreateView inflates the layout only once and keeps
 * rootView, detaching it from any old parent when the view is created again, and onViewCreated
 * then calls initParam, initView and initData in that order on each view creation. EventBus
 * registration and AdControl creation follow the isUserEvent and isUserAdControl hooks, and
 * onDestroy undoes both. It also offers a GPS check that prompts the user to open location
 * settings, with the result handled in onActivityResult.
 */
package com.quavitix.aw3dwxskjj.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.mylhyl.circledialog.params.TitleParams;
import com.quavitix.aw3dwxskjj.bean.RefreshPositionEvent;

import app.mapkit.LocationUtils;
import app.mapkit.MapUrls;
import app.mapkit.PermissionUtils;

import com.mylhyl.circledialog.CircleDialog;

import ads.AdControl;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment42<V extends ViewDataBinding> extends Fragment {

	/**
	 * Refreshed on each onCreateView from getContext.
	 */
	public Context context;

	public V viewBinding;


	/**
	 * Kept across view recreation so the same inflated view and binding are reused.
	 */
	public View rootView;

	public AdControl adControl;
	/**
	 * 等待加载dialog
	 */
	public ProgressDialog loadingDialog;


	public abstract int getLayoutResId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);


	public void initParam(Bundle savedInstanceState) {

	}

	public void initView() {

	}

	public abstract void initData();

	public boolean isUserEvent() {
		return false;
	}

	public boolean isUserAdControl() {
		return false;
	}


	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		//防止View被重复添加
		if (rootView != null) {
			// A view can have only one parent, so the cached rootView must be detached before the
			// fragment returns it again, or adding it would throw IllegalStateException.
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null) {
				parent.removeView(rootView);
			}
		} else {
			rootView  = inflater.inflate(getLayoutResId(inflater, container, savedInstanceState), container, false);
			viewBinding = DataBindingUtil.bind(rootView);
			// Created only on the first inflation, since later calls reuse rootView and skip this
			// branch.
			if (isUserAdControl()){
				this.adControl = new AdControl();
			}

		}
		// The registration check runs on each onCreateView, but unregistering happens only in
		// onDestroy.
		if (isUserEvent() && !EventBus.getDefault().isRegistered(this)){
			EventBus.getDefault().register(this);
		}
		context = getContext();
		return viewBinding.getRoot();
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Runs on each view creation, including when the cached rootView is reused, so these hooks
		// must tolerate repeated calls.
		initParam(savedInstanceState);
		initView();
		initData();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		destroyProgress();
		if (adControl != null){
			adControl.release();
			adControl = null;
		}
		if (isUserEvent()) {
			if (EventBus.getDefault().isRegistered(this)) {
				EventBus.getDefault().unregister(this);
			}
		}

	}


	/**
	 * 隐藏进度框
	 */
	public void hideProgress() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

	public void destroyProgress() {
		hideProgress();
		loadingDialog = null;

	}

	public static void applyDialogTitleStyle(TitleParams params) {
		params.showDivider = true;
	}



	public boolean isGpsEnabled() {
		// Below Android M the GPS state is not queried and true is returned.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
			return true;
		}
		return LocationUtils.isGpsEnabled(requireActivity());
	}

	/**
	 * Returns the current GPS state; when it is off, a dialog is also shown whose positive button
	 * opens location settings.
	 */
	public boolean checkGpsEnabled() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			boolean gpsEnabled = LocationUtils.isGpsEnabled(requireActivity());
			if (!gpsEnabled) {
				new CircleDialog.Builder()
						.setTitle("提示")
						.configTitle(params -> applyDialogTitleStyle(params))
						.setWidth(0.5f)
						.setText("您的GPS未打开，某些功能不能使用，请打开GPS")
						.setNegative("暂不", null)
						.setPositive("打开", this::openLocationSettings)
						.show(getChildFragmentManager());
			}
			return gpsEnabled;
		} else {
			return true;
		}
	}

	private boolean openLocationSettings(View view) {
		// Uses request code 9007, the one onActivityResult below handles.
		startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 9007);
		return true;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// On 9007 location permissions are checked again, and a granted result posts
		// RefreshPositionEvent.
		switch (requestCode) {
			case 9007:
				PermissionUtils.ensureFragmentPermissions(this,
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
}
