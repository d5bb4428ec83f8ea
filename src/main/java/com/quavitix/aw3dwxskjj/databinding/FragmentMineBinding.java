/*
 * Exposes fragment_mine's sixteen id-carrying views as final typed fields in alphabetical order.
 * These are the header layouts, the user name with its arrow, the three views of the VIP tip, and
 * TextView rows for account, legal pages, feedback, share, logout and account cancellation. The
 * constructor stores the views a generated subclass finds by id, and the inflate and bind statics
 * resolve R.layout.fragment_mine through ViewDataBinding. No login or VIP state is held here, so
 * whatever fills userName or shows the tip decides that from data kept elsewhere.
 */
package com.quavitix.aw3dwxskjj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quavitix.aw3dwxskjj.R;

/**
 * Mine tab: the user header with the VIP tip, the open-VIP button and the entries.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
  /**
   * The entry rows are plain TextViews. Only click listeners set by the caller make them act; the
   * binding sets none.
   */
  @NonNull
  public final android.widget.TextView about;

  @NonNull
  public final android.widget.TextView accountPanel;

  @NonNull
  public final android.widget.TextView agreement;

  @NonNull
  public final android.widget.TextView cancelAccount;

  @NonNull
  public final android.widget.TextView exitLogin;

  @NonNull
  public final android.widget.TextView feedback;

  @NonNull
  public final android.widget.LinearLayout headerLayout;

  @NonNull
  public final android.widget.TextView openVip;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout pageHeader;

  @NonNull
  public final android.widget.TextView privacy;

  @NonNull
  public final android.widget.TextView share;

  @NonNull
  public final android.widget.TextView userName;

  /**
   * Typed as AppCompatImageView, which is still an ImageView subclass, so code that expects an
   * ImageView accepts it.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView userNameArrow;

  /**
   * The VIP tip uses three separate views, a card, a layout and the text. The binding ties no
   * visibility or content between them.
   */
  @NonNull
  public final android.widget.TextView vipTip;

  @NonNull
  public final android.widget.LinearLayout vipTipLayout;

  @NonNull
  public final androidx.cardview.widget.CardView vipTipView;

  /**
   * Sixteen parameters in the field order, which a generated subclass fills by position.
   */
  public FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView about,
      android.widget.TextView accountPanel,
      android.widget.TextView agreement,
      android.widget.TextView cancelAccount,
      android.widget.TextView exitLogin,
      android.widget.TextView feedback,
      android.widget.LinearLayout headerLayout,
      android.widget.TextView openVip,
      androidx.constraintlayout.widget.ConstraintLayout pageHeader,
      android.widget.TextView privacy,
      android.widget.TextView share,
      android.widget.TextView userName,
      androidx.appcompat.widget.AppCompatImageView userNameArrow,
      android.widget.TextView vipTip,
      android.widget.LinearLayout vipTipLayout,
      androidx.cardview.widget.CardView vipTipView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.about = about;
    this.accountPanel = accountPanel;
    this.agreement = agreement;
    this.cancelAccount = cancelAccount;
    this.exitLogin = exitLogin;
    this.feedback = feedback;
    this.headerLayout = headerLayout;
    this.openVip = openVip;
    this.pageHeader = pageHeader;
    this.privacy = privacy;
    this.share = share;
    this.userName = userName;
    this.userNameArrow = userNameArrow;
    this.vipTip = vipTip;
    this.vipTipLayout = vipTipLayout;
    this.vipTipView = vipTipView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and attachToRoot false: the caller must add the returned root itself.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMineBinding bind(@NonNull View view) {
    return (FragmentMineBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_mine);
  }
}
