/*
 * Binds a layout whose views carry ids such as web_container, rl_tab_bar, three tab groups,
 * tv_notice, iv_close, card_view and several image views, none of them driven by variables.
 * mapBindings fills an eighteen-slot array from the id table, with the root RelativeLayout in slot
 * 0. The constructor casts each slot in the parent's parameter order. invalidateAll then sets a
 * dirty flag that executeBindings clears, because there is no expression to evaluate.
 */
package com.quavitix.aw3dwxskjj.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import com.quavitix.aw3dwxskjj.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    /**
     * No included layouts, so there is nothing for mapBindings to bind separately.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The table has 17 ids in slots 1 to 17. Together with the root in slot 0 that makes the
        // array size 18 used below. Only the first and third tabs have an underline id here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.web_container, 1);
        sViewsWithIds.put(R.id.rl_tab_bar, 2);
        sViewsWithIds.put(R.id.ll_tab_first, 3);
        sViewsWithIds.put(R.id.tv_tab_first, 4);
        sViewsWithIds.put(R.id.view_line_first, 5);
        sViewsWithIds.put(R.id.ll_tab_second, 6);
        sViewsWithIds.put(R.id.tv_tab_second, 7);
        sViewsWithIds.put(R.id.ll_tab_third, 8);
        sViewsWithIds.put(R.id.tv_tab_third, 9);
        sViewsWithIds.put(R.id.view_line_third, 10);
        sViewsWithIds.put(R.id.iv_close, 11);
        sViewsWithIds.put(R.id.tv_notice, 12);
        sViewsWithIds.put(R.id.card_view, 13);
        sViewsWithIds.put(R.id.second_image_view, 14);
        sViewsWithIds.put(R.id.first_image_view, 15);
        sViewsWithIds.put(R.id.first_shape_image, 16);
        sViewsWithIds.put(R.id.ll_top_tip, 17);
    }
    // views
    @NonNull
    public final RelativeLayout mboundView0;

    public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Any view whose id is not in the table is left out of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order is the parent's, not slot order. It starts with slot 17 (ll_top_tip) and slot 11
        // (iv_close). It continues with the tab LinearLayouts in slots 3, 6 and 8, the image views
        // in 15, 14 and 16, the CardView in 13, the tab bar in 2, the TextViews in 4, 7, 9 and 12,
        // the underline Views in 5 and 10, and ends with the FrameLayout in slot 1.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[17]
            , (ImageView) bindings[11]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[8]
            , (ImageView) bindings[15]
            , (ImageView) bindings[14]
            , (ShapeableImageView) bindings[16]
            , (CardView) bindings[13]
            , (RelativeLayout) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[12]
            , (View) bindings[5]
            , (View) bindings[10]
            , (FrameLayout) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root view's own tag before setRootTag stores this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Turns the all-ones starting value of mDirtyFlags into 1 and requests one rebind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for later rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the lock, so a value being written by invalidateAll or
        // executeBindings is not seen half-done.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables to match, any id returns true and the argument is dropped.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Without observed fields the switch has no cases, and false tells the base class that
        // nothing changed.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no expressions, so finishing a rebind only means clearing the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
