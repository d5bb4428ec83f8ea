/*
 * Concrete binding for the map layout. The fourteen-entry id table lets mapBindings fill fifteen
 * slots, with the root FrameLayout in slot 0. The constructor casts each slot into the parent
 * parameter at the same argument position. There are no variables or expressions, so mDirtyFlags
 * only records that invalidateAll asked for a rebind, until executeBindings clears it.
 */
package com.quavitix.aw3dwxskjj.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.baidu.mapapi.map.MapView;
import com.google.android.material.imageview.ShapeableImageView;

import com.quavitix.aw3dwxskjj.R;

public class FragmentMapBindingImpl extends FragmentMapBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers only index the bindings array and do not follow layout order. For example,
        // map_view is slot 1 while tv_map_title is slot 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.map_view, 1);
        sViewsWithIds.put(R.id.seventh_shape_image, 2);
        sViewsWithIds.put(R.id.iv_compass, 3);
        sViewsWithIds.put(R.id.iv_street, 4);
        sViewsWithIds.put(R.id.iv_moon, 5);
        sViewsWithIds.put(R.id.ll_search_bar, 6);
        sViewsWithIds.put(R.id.card_view, 7);
        sViewsWithIds.put(R.id.second_image_view, 8);
        sViewsWithIds.put(R.id.first_image_view, 9);
        sViewsWithIds.put(R.id.first_shape_image, 10);
        sViewsWithIds.put(R.id.iv_nearby, 11);
        sViewsWithIds.put(R.id.iv_layers, 12);
        sViewsWithIds.put(R.id.ll_globe, 13);
        sViewsWithIds.put(R.id.tv_map_title, 14);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;

    public FragmentMapBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 15 is the highest slot, 14, plus one for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public FragmentMapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Field names do not follow the ids. secondShapeImage gets slot 12 (iv_layers),
        // thirdShapeImage slot 11 (iv_nearby), topLayout slot 13 (ll_globe), bottomLayout slot 6
        // (ll_search_bar), and the fourth to sixth shape images get slots 3, 4 and 5 (iv_compass,
        // iv_street, iv_moon).
        super(bindingComponent, root, 0
            , (ImageView) bindings[9]
            , (ImageView) bindings[8]
            , (ShapeableImageView) bindings[10]
            , (ShapeableImageView) bindings[12]
            , (ShapeableImageView) bindings[11]
            , (LinearLayout) bindings[13]
            , (MapView) bindings[1]
            , (CardView) bindings[7]
            , (ShapeableImageView) bindings[3]
            , (ShapeableImageView) bindings[4]
            , (ShapeableImageView) bindings[5]
            , (LinearLayout) bindings[6]
            , (ShapeableImageView) bindings[2]
            , (TextView) bindings[14]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the root FrameLayout's tag before setRootTag attaches this binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Turns the initializer's all-ones value into 1 and requests one rebind.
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
        synchronized(this) {
            // The check runs under the lock, so it sees the latest value set by invalidateAll or
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared in this binding, so any id yields true and the value is
        // dropped.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields the switch never matches, and false signals no change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // A rebind only clears the flag. No view is written.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
