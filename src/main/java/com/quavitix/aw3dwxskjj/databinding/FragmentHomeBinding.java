/*
 * Collects the seventeen id-carrying views of fragment_home into final typed fields for the
 * fragment to wire. These include three tab rows with labels and two underlines, the notice row
 * with its close image, the images and card, and the FrameLayout that hosts web content. Unlike
 * the other bindings here, the field order is not alphabetical, and a generated subclass passes
 * the views positionally in exactly this order. The inflate and bind statics resolve
 * R.layout.fragment_home through ViewDataBinding, and no state is kept beyond these references.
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
 * 3D globe page: the web container, its tab bar, the notice line, zoom and locate buttons.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout llTopTip;

  @NonNull
  public final android.widget.ImageView ivClose;

  /**
   * The three tabs repeat one pattern: a clickable LinearLayout row and a TextView label. Only the
   * first and third tabs have an underline View, because no viewLineSecond field exists.
   */
  @NonNull
  public final android.widget.LinearLayout llTabFirst;

  @NonNull
  public final android.widget.LinearLayout llTabSecond;

  @NonNull
  public final android.widget.LinearLayout llTabThird;

  @NonNull
  public final android.widget.ImageView firstImageView;

  @NonNull
  public final android.widget.ImageView secondImageView;

  @NonNull
  public final com.google.android.material.imageview.ShapeableImageView firstShapeImage;

  @NonNull
  public final androidx.cardview.widget.CardView cardView;

  @NonNull
  public final android.widget.RelativeLayout rlTabBar;

  @NonNull
  public final android.widget.TextView tvTabFirst;

  @NonNull
  public final android.widget.TextView tvTabSecond;

  @NonNull
  public final android.widget.TextView tvTabThird;

  @NonNull
  public final android.widget.TextView tvNotice;

  @NonNull
  public final android.view.View viewLineFirst;

  @NonNull
  public final android.view.View viewLineThird;

  /**
   * This is a FrameLayout, whereas the web containers in the vista and moon bindings are
   * LinearLayouts, so code shared with those screens must not cast it to LinearLayout.
   */
  @NonNull
  public final android.widget.FrameLayout webContainer;

  /**
   * Takes seventeen views in the field order above. With this many LinearLayouts, TextViews and
   * ImageViews, a subclass that passed them in another order would often swap fields silently
   * instead of throwing.
   */
  public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout llTopTip,
      android.widget.ImageView ivClose,
      android.widget.LinearLayout llTabFirst,
      android.widget.LinearLayout llTabSecond,
      android.widget.LinearLayout llTabThird,
      android.widget.ImageView firstImageView,
      android.widget.ImageView secondImageView,
      com.google.android.material.imageview.ShapeableImageView firstShapeImage,
      androidx.cardview.widget.CardView cardView,
      android.widget.RelativeLayout rlTabBar,
      android.widget.TextView tvTabFirst,
      android.widget.TextView tvTabSecond,
      android.widget.TextView tvTabThird,
      android.widget.TextView tvNotice,
      android.view.View viewLineFirst,
      android.view.View viewLineThird,
      android.widget.FrameLayout webContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTopTip = llTopTip;
    this.ivClose = ivClose;
    this.llTabFirst = llTabFirst;
    this.llTabSecond = llTabSecond;
    this.llTabThird = llTabThird;
    this.firstImageView = firstImageView;
    this.secondImageView = secondImageView;
    this.firstShapeImage = firstShapeImage;
    this.cardView = cardView;
    this.rlTabBar = rlTabBar;
    this.tvTabFirst = tvTabFirst;
    this.tvTabSecond = tvTabSecond;
    this.tvTabThird = tvTabThird;
    this.tvNotice = tvNotice;
    this.viewLineFirst = viewLineFirst;
    this.viewLineThird = viewLineThird;
    this.webContainer = webContainer;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and attachToRoot false mean the root's layout_ attributes are dropped, because
    // there is no parent to build LayoutParams from.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // From onCreateView the usual call passes the container with attachToRoot false. That keeps
    // the parent's LayoutParams and leaves adding the view to the fragment manager.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    return (FragmentHomeBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_home);
  }
}
