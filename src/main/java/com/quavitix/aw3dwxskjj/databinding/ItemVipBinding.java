/*
 * Declares the four text views of the item_vip layout as final fields. It also offers static bind
 * helpers that attach an already inflated view to a binding of this type. A subclass supplies the
 * views through the constructor.
 */
package com.quavitix.aw3dwxskjj.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavitix.aw3dwxskjj.R;

public abstract class ItemVipBinding extends ViewDataBinding {
  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView originalPriceText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView titleText;

  public ItemVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView descText, TextView originalPriceText, TextView priceText, TextView titleText) {
    // Each field is final and assigned once here, in the order the subclass passes the views.
    super(_bindingComponent, _root, _localFieldCount);
    this.descText = descText;
    this.originalPriceText = originalPriceText;
    this.priceText = priceText;
    this.titleText = titleText;
  }

  public static ItemVipBinding bind(@NonNull View view) {
    // Uses the default DataBindingComponent registered with DataBindingUtil, which is null when
    // none has been set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVipBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind for R.layout.item_vip. The view must come from that
    // layout for the cast to hold.
    return (ItemVipBinding)bind(component, view, R.layout.item_vip);
  }
}
