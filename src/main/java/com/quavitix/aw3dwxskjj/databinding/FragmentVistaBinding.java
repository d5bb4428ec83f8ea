/*
 * Binds fragment_vista's nine id-carrying views into final typed fields. These are the back and
 * search images, the previous and next TextViews, a header and a title bar, a logo, a title, and
 * the LinearLayout that hosts the web content. A generated subclass fills them once through the
 * constructor, and the static inflate and bind methods resolve R.layout.fragment_vista through
 * ViewDataBinding. Nothing here steps between items; the clicks on btnPrevious and btnNext are
 * wired by the caller.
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
 * Vista screen: the panorama's web container, its title bar and next / previous.
 */
public abstract class FragmentVistaBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView btnBack;

  @NonNull
  public final android.widget.TextView btnNext;

  @NonNull
  public final android.widget.TextView btnPrevious;

  @NonNull
  public final android.widget.ImageView btnSearch;

  @NonNull
  public final android.widget.RelativeLayout headerLayout;

  @NonNull
  public final android.widget.ImageView ivLogo;

  @NonNull
  public final android.widget.RelativeLayout titleBar;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * This is a LinearLayout, so a child added without LayoutParams gets LinearLayout's defaults;
   * the home binding's web container is a FrameLayout instead.
   */
  @NonNull
  public final android.widget.LinearLayout webContainer;

  /**
   * Parameters are in alphabetical field order, and the generated subclass relies on that order
   * when it passes views by position.
   */
  public FragmentVistaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView btnBack,
      android.widget.TextView btnNext,
      android.widget.TextView btnPrevious,
      android.widget.ImageView btnSearch,
      android.widget.RelativeLayout headerLayout,
      android.widget.ImageView ivLogo,
      android.widget.RelativeLayout titleBar,
      android.widget.TextView tvTitle,
      android.widget.LinearLayout webContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.btnSearch = btnSearch;
    this.headerLayout = headerLayout;
    this.ivLogo = ivLogo;
    this.titleBar = titleBar;
    this.tvTitle = tvTitle;
    this.webContainer = webContainer;
  }

  @NonNull
  public static FragmentVistaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVistaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The component may be null and reaches inflateInternal unchanged.
    return ViewDataBinding.<FragmentVistaBinding>inflateInternal(inflater, R.layout.fragment_vista, null, false, component);
  }

  @NonNull
  public static FragmentVistaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentVistaBinding>inflateInternal(inflater, R.layout.fragment_vista, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentVistaBinding bind(@NonNull View view) {
    return (FragmentVistaBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_vista);
  }
}
