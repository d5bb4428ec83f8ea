/*
 * Gives fragment_main's thirteen id-carrying views final typed fields, set once by the constructor
 * from the views a generated subclass finds by id. Tabs come in parallel triples of layout, text
 * and line for first, second and third, so code that indexes them by position must list each
 * triple in the same order. Nothing links the tabs to viewPager; any syncing of the selected text,
 * the visible underline and the current page is done by the caller. The inflate and bind statics
 * resolve R.layout.fragment_main through ViewDataBinding.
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
 * Street tab: the tab bar with its lines, search, the vista button and the page pager.
 */
public abstract class FragmentMainBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout firstTabLayout;

  @NonNull
  public final android.widget.LinearLayout secondTabLayout;

  @NonNull
  public final android.widget.LinearLayout thirdTabLayout;

  @NonNull
  public final android.widget.RelativeLayout topBar;

  @NonNull
  public final android.widget.ImageView searchButton;

  @NonNull
  public final android.widget.TextView firstTabText;

  @NonNull
  public final android.widget.TextView secondTabText;

  @NonNull
  public final android.widget.TextView thirdTabText;

  @NonNull
  public final com.google.android.material.floatingactionbutton.FloatingActionButton vistaButton;

  /**
   * The three underlines are independent views, and the binding never shows or hides any of them.
   */
  @NonNull
  public final android.view.View firstTabLine;

  @NonNull
  public final android.view.View secondTabLine;

  @NonNull
  public final android.view.View thirdTabLine;

  /**
   * Only the view is bound. ViewPager2 shows no pages until the caller sets an adapter.
   */
  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  /**
   * Parameter order matches the field order, not alphabetical order. The subclass passes views
   * positionally, so inserting a view means changing both lists together.
   */
  public FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout firstTabLayout,
      android.widget.LinearLayout secondTabLayout,
      android.widget.LinearLayout thirdTabLayout,
      android.widget.RelativeLayout topBar,
      android.widget.ImageView searchButton,
      android.widget.TextView firstTabText,
      android.widget.TextView secondTabText,
      android.widget.TextView thirdTabText,
      com.google.android.material.floatingactionbutton.FloatingActionButton vistaButton,
      android.view.View firstTabLine,
      android.view.View secondTabLine,
      android.view.View thirdTabLine,
      androidx.viewpager2.widget.ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstTabLayout = firstTabLayout;
    this.secondTabLayout = secondTabLayout;
    this.thirdTabLayout = thirdTabLayout;
    this.topBar = topBar;
    this.searchButton = searchButton;
    this.firstTabText = firstTabText;
    this.secondTabText = secondTabText;
    this.thirdTabText = thirdTabText;
    this.vistaButton = vistaButton;
    this.firstTabLine = firstTabLine;
    this.secondTabLine = secondTabLine;
    this.thirdTabLine = thirdTabLine;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Kept for callers that pass their own DataBindingComponent. Null is allowed and is forwarded
    // as is.
    return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, null, false, component);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMainBinding bind(@NonNull View view) {
    return (FragmentMainBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_main);
  }
}
