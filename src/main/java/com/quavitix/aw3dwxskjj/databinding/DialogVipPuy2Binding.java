/*
 * Gives the payment dialog typed, final references to its eleven id-carrying views, set once by
 * the constructor from views a generated subclass finds by id. The static inflate overloads and
 * bind all resolve R.layout.dialog_vip_puy2 through ViewDataBinding. No selection, product or
 * price state lives here. Whatever code toggles wxCheck and alipayCheck, fills productList or
 * reacts to payButton and close must keep that state itself.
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
 * VIP purchase dialog: the products, WeChat and Alipay choices, pay, close and the agreement link.
 */
public abstract class DialogVipPuy2Binding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout aliPayLayout;

  @NonNull
  public final android.widget.TextView aliPayText;

  @NonNull
  public final android.widget.ImageView alipayCheck;

  @NonNull
  public final android.widget.ImageView close;

  @NonNull
  public final android.widget.ImageView payButton;

  /**
   * The binding sets no adapter on this list; the caller must supply one before any product rows
   * appear.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView productList;

  @NonNull
  public final android.widget.RelativeLayout protocolLayout;

  @NonNull
  public final android.widget.TextView protocolText;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.ImageView wxCheck;

  @NonNull
  public final android.widget.LinearLayout wxPayLayout;

  /**
   * Parameters follow the alphabetical order of the field names, not the order of the views on
   * screen. A subclass passes views by position, so a view of a different class in the wrong place
   * throws ClassCastException, while two views of the same class are silently swapped.
   */
  public DialogVipPuy2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout aliPayLayout,
      android.widget.TextView aliPayText,
      android.widget.ImageView alipayCheck,
      android.widget.ImageView close,
      android.widget.ImageView payButton,
      androidx.recyclerview.widget.RecyclerView productList,
      android.widget.RelativeLayout protocolLayout,
      android.widget.TextView protocolText,
      android.widget.TextView titleText,
      android.widget.ImageView wxCheck,
      android.widget.LinearLayout wxPayLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aliPayLayout = aliPayLayout;
    this.aliPayText = aliPayText;
    this.alipayCheck = alipayCheck;
    this.close = close;
    this.payButton = payButton;
    this.productList = productList;
    this.protocolLayout = protocolLayout;
    this.protocolText = protocolText;
    this.titleText = titleText;
    this.wxCheck = wxCheck;
    this.wxPayLayout = wxPayLayout;
  }

  @NonNull
  public static DialogVipPuy2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVipPuy2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The component is forwarded to inflateInternal unchanged and may be null. The other overloads
    // pass DataBindingUtil.getDefaultComponent() instead.
    return ViewDataBinding.<DialogVipPuy2Binding>inflateInternal(inflater, R.layout.dialog_vip_puy2, null, false, component);
  }

  @NonNull
  public static DialogVipPuy2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogVipPuy2Binding>inflateInternal(inflater, R.layout.dialog_vip_puy2, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogVipPuy2Binding bind(@NonNull View view) {
    return (DialogVipPuy2Binding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_vip_puy2);
  }
}
