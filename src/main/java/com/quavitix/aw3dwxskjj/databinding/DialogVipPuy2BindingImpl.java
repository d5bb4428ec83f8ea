/*
 * Binds the views of a dialog layout that has pay rows, check icons, a list, protocol text and a
 * close icon, but no variables or expressions. mapBindings uses the static id table to fill a
 * twelve-slot array. The constructor casts those slots into the parent's typed fields. After that,
 * mDirtyFlags only records whether a rebind is pending, because executeBindings has nothing to
 * write.
 */
package com.quavitix.aw3dwxskjj.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quavitix.aw3dwxskjj.R;

public class DialogVipPuy2BindingImpl extends DialogVipPuy2Binding {

    /**
     * No other layouts are included, so mapBindings gets null here.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 of the bindings array is the root LinearLayout, so ids start at slot 1. The size
        // 12 passed to mapBindings is the highest slot, 11, plus one.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.protocol_layout, 1);
        sViewsWithIds.put(R.id.pay_button, 2);
        sViewsWithIds.put(R.id.wx_check, 3);
        sViewsWithIds.put(R.id.title_text, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
        sViewsWithIds.put(R.id.protocol_text, 6);
        sViewsWithIds.put(R.id.wx_pay_layout, 7);
        sViewsWithIds.put(R.id.close, 8);
        sViewsWithIds.put(R.id.ali_pay_layout, 9);
        sViewsWithIds.put(R.id.alipay_check, 10);
        sViewsWithIds.put(R.id.ali_pay_text, 11);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public DialogVipPuy2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and puts each view whose id is in sViewsWithIds into its slot.
        // The filled array then goes to the second constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public DialogVipPuy2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. The first,
        // bindings[9], is the view with id ali_pay_layout, and the last, bindings[7], has id
        // wx_pay_layout. If the layout gives a view a different type, this cast throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[9]
            , (TextView) bindings[11]
            , (ImageView) bindings[10]
            , (ImageView) bindings[8]
            , (ImageView) bindings[2]
            , (RecyclerView) bindings[5]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[7]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root so that it can later be found from the view.
        setRootTag(root);
        // By now the field initializer has set every bit of mDirtyFlags. invalidateAll replaces
        // that with 1 and asks for one rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps a write here from racing with executeBindings clearing the flag.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The binding has no variables, so every id is reported as set and the value is not kept.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because the parent got 0 as its observed-field count, so no field
        // change ever leads to a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the dirty flag, under the same lock that invalidateAll uses. No view is
        // touched.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
