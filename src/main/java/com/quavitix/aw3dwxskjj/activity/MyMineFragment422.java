/*
 * Shows the account screen: the user's name and VIP state, plus entries for feedback, legal pages,
 * sharing, about, account cancellation and logout. A non-empty cached user name in CacheUtils
 * counts as logged in, and refreshUserState sets every view's visibility and text from that state
 * and from the VIP and payment flags. initData binds the click handlers. The screen is refreshed
 * on each resume and when a successful payment, auto-login or account-deletion event arrives on
 * the main thread. Account cancellation goes through a reason dialog and then a confirm dialog
 * before LoginInterface.logoutAccount is called with the reason.
 */
package com.quavitix.aw3dwxskjj.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.gyf.immersionbar.ImmersionBar;
import com.mylhyl.circledialog.params.TitleParams;
import com.quavitix.aw3dwxskjj.R;
import com.quavitix.aw3dwxskjj.databinding.FragmentMineBinding;
import com.quavitix.aw3dwxskjj.dialog.DialogLogHintNew;
import com.quavitix.aw3dwxskjj.dialog.DialogLogout;
import com.quavitix.aw3dwxskjj.dialog.DialogLogoutOk;
import com.quavitix.aw3dwxskjj.net.CacheUtils;
import com.quavitix.aw3dwxskjj.net.InterfaceManager.LoginInterface;
import com.quavitix.aw3dwxskjj.net.constants.FeatureEnum;
import com.quavitix.aw3dwxskjj.net.event.AutoLoginEvent;
import com.quavitix.aw3dwxskjj.net.event.DeleteUserEvent;
import com.quavitix.aw3dwxskjj.net.event.PayEvent;
import com.quavitix.aw3dwxskjj.net.event.PayResultEvent;

import app.dialog.VipDialog;

import app.mapkit.ToastUtils;

import com.mylhyl.circledialog.CircleDialog;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

public class MyMineFragment422 extends BaseFragment42<FragmentMineBinding> {

    public static MyMineFragment422 newInstance() {
        return new MyMineFragment422();
    }


    /**
     * Static wrapper that the logout dialog's positive action uses to refresh the given instance.
     */
    public static void refreshFragment(MyMineFragment422 myMineFragment){
        myMineFragment.refreshUserState();
    }

    public final void bindClickListeners() {
        viewBinding.feedback.setOnClickListener(view -> startActivity(new Intent(requireActivity(), FeedYJActivity42.class)));
        // Opens login only when no user name is cached; for a logged-in user a tap on the tip,
        // like a tap on the name below, does nothing.
        viewBinding.vipTip.setOnClickListener((View view) -> {
            if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
                startActivity(new Intent(requireActivity(), LoginActivity42.class));
            }
        });

        viewBinding.userName.setOnClickListener(view -> {
            if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
                startActivity(new Intent(requireActivity(), LoginActivity42.class));
            }
        });

        // A logged-in user gets the VIP dialog directly. Otherwise a login-hint dialog is shown,
        // and any result it reports opens the login screen.
        viewBinding.openVip.setOnClickListener((View view) -> {
            if (!TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
                VipDialog dialog = new VipDialog(requireActivity()) {
                };
                dialog.show();
            }else {
                DialogLogHintNew dialogLogHintNew = DialogLogHintNew.newInstance();
                dialogLogHintNew.setResultListener(value -> {
                    openLogin(value);
                });
                dialogLogHintNew.show(getChildFragmentManager(), "DialogLogHintNew");
            }
        });

        // The integer selects which document HttpPrivacy2Activity42 shows: 2 for the privacy entry
        // and 1 for the agreement entry below.
        viewBinding.privacy.setOnClickListener(view -> HttpPrivacy2Activity42.startIntent(requireActivity(), 2));

        viewBinding.agreement.setOnClickListener(view -> HttpPrivacy2Activity42.startIntent(requireActivity(), 1));

        viewBinding.share.setOnClickListener((View view) -> startActivity(new Intent(requireActivity(), ShareAppActivity42.class)));


        viewBinding.about.setOnClickListener((View view) -> startActivity(new Intent(requireActivity(), AbActivity42.class)));

        viewBinding.cancelAccount.setOnClickListener((view) -> {
            DialogLogout dialogLogout = DialogLogout.newInstance();
            dialogLogout.setResultListener(value -> {
                onCancelReasonEntered(value);
            });
            dialogLogout.show(getChildFragmentManager(), "DialogLogin");
        });


        viewBinding.exitLogin.setOnClickListener((View view) -> {
            new CircleDialog.Builder()
                    .setTitle("提示")
                    .configTitle((TitleParams params) -> {
                        params.showDivider = true;
                    })
                    .setWidth(0.6f)
                    .setText("是否退出登录状态")
                    .setNegative("暂不", null)
                    .setPositive("退出", view1 -> {
                        // Clearing the cached login first makes the following refresh find an
                        // empty user name, so the screen switches to its logged-out state.
                        CacheUtils.exitLogin();
                        refreshFragment(MyMineFragment422.this);
                        return true;
                    })
                    .show(getChildFragmentManager());
        });
    }

    /**
     * The value is not consulted, so every result of the hint dialog leads to the login screen.
     */
    private void openLogin(String value) {
        startActivity(new Intent(requireActivity(), LoginActivity42.class));
    }

    private void onCancelReasonEntered(String userInputContent) {
        // An empty reason only shows a toast and stops there, so the confirm dialog and the server
        // call are reached only with a non-empty reason.
        if (TextUtils.isEmpty(userInputContent)) {
            ToastUtils.showShortToast(requireActivity(), "请输入内容");
        } else {
            DialogLogoutOk dialogLogoutOk = DialogLogoutOk.newInstance();
            dialogLogoutOk.setResultListener(confirmResult -> {
              submitCancelAccount(userInputContent,confirmResult);
            });
            dialogLogoutOk.show(getChildFragmentManager(), "DialogLogoutOk");
        }
    }

    private static void submitCancelAccount(String userInputContent, String confirmResult) {
        // Only the reason is sent; confirmResult arrives from the dialog but is not passed to the
        // call.
        LoginInterface.logoutAccount(userInputContent);
    }

    public final void refreshUserState() {
        // VIP status means being allowed to use the MAP_VR feature. For example, a logged-in user
        // with isNeedPay true and isVip false gets a visible openVip button, the "not yet VIP" tip
        // text and the blue colour.
        boolean isVip = CacheUtils.canUse(FeatureEnum.MAP_VR);

        if (!TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
            viewBinding.userName.setText("用户: " + CacheUtils.getUserPassword().getUserName());

            if (CacheUtils.isNeedPay()) {
                // When payment is needed, the open-VIP button is shown only to non-VIP users; when
                // it is not needed, the button is hidden for everyone.
                viewBinding.openVip.setVisibility(isVip ? View.GONE : View.VISIBLE);
            }else {
                viewBinding.openVip.setVisibility(View.GONE);
            }
            viewBinding.cancelAccount.setVisibility(View.VISIBLE);
            viewBinding.exitLogin.setVisibility(View.VISIBLE);
            viewBinding.accountPanel.setVisibility(View.VISIBLE);
            viewBinding.exitLogin.setVisibility(View.VISIBLE);

            if (CacheUtils.isNeedPay()) {
                viewBinding.vipTip.setVisibility(View.VISIBLE);
                viewBinding.vipTip.setText(isVip ? "VIP用户，享受会员专属权益" : "尚未开通VIP，无法享受会员权益");
            } else {
                viewBinding.vipTip.setVisibility(View.GONE);
            }
            viewBinding.vipTip.setTextColor(isVip ? Color.parseColor("#FFBB12") : Color.parseColor("#4683FE"));
        } else {
            viewBinding.vipTip.setTextColor(Color.parseColor("#4683FE"));
            viewBinding.userName.setText("登录/注册");
            viewBinding.vipTip.setText("尚未登录，无法享受全部功能");
            viewBinding.vipTip.setVisibility(View.VISIBLE);
            if (CacheUtils.isNeedPay()) {
                viewBinding.openVip.setVisibility(View.VISIBLE);
            }else {
                viewBinding.openVip.setVisibility(View.GONE);
            }
            viewBinding.cancelAccount.setVisibility(View.GONE);
            viewBinding.exitLogin.setVisibility(View.GONE);
            viewBinding.accountPanel.setVisibility(View.GONE);
        }
    }


    @Override
    public boolean isUserEvent() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayResult(PayResultEvent payResultEvent) {
        try {
            // Only a non-null, successful result refreshes; a failed payment leaves the screen as
            // it was.
            if (payResultEvent != null && payResultEvent.isSuccess()) {
                refreshUserState();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(PayEvent payEvent) {
        try {
            // Unlike onPayResult, the event is not null-checked here. A null event throws inside the
            // try and is caught.
            if (payEvent.isSucceed()) {
                refreshUserState();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAutoLogin(AutoLoginEvent autoLoginEvent) {
        if (autoLoginEvent != null && autoLoginEvent.isSuccess()) {
            try {
                refreshUserState();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteUser(DeleteUserEvent deleteUserEvent) {
        if (deleteUserEvent != null) {
            // On failure the server's message is shown if it has one, otherwise a fixed retry
            // text. Only success refreshes, which shows the logged-out state once the cache no
            // longer holds a user name.
            if (!deleteUserEvent.isSuccess()) {
                if (!TextUtils.isEmpty(deleteUserEvent.getMsg())) {
                    Toast.makeText(requireActivity(), "" + deleteUserEvent.getMsg(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(requireActivity(), "注销失败，请重试！", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(requireActivity(), "注销成功", Toast.LENGTH_SHORT).show();
                refreshUserState();
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // refreshUserState reads viewBinding and CacheUtils on every resume; an exception there is
        // printed instead of propagating out of onResume.
        try {
            refreshUserState();

        } catch (Exception exception) {
            exception.printStackTrace();
        }

        // Runs after the refresh on each resume, so the status bar switches to dark icons whenever
        // this screen returns to the foreground.
        setStatusBarDarkFont();
    }


    @Override
    public void initData() {
        // The handlers read the login state from CacheUtils at click time, so they need no
        // rebinding after a login or logout.
        bindClickListeners();
    }


    public final void setStatusBarDarkFont() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }


    @Override
    public int getLayoutResId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_mine;
    }


}
