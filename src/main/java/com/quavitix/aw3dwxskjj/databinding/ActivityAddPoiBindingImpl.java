/*
 * Concrete place-screen binding: mapBindings scans the inflated tree for the thirteen ids in the
 * slot table, and the constructor casts each slot to its view type and passes it to the parent in
 * field order. No variables or observables exist, so the rebind cycle just sets and clears one
 * dirty bit.
 */
package com.quavitix.aw3dwxskjj.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quavitix.aw3dwxskjj.R;

/**
 * Binds the layout's views by id; no variables are declared.
 */
public class ActivityAddPoiBindingImpl extends ActivityAddPoiBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // View id to slot; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the order of the ids here, not the field names; slot 1 becomes
        // mapView.
        sViewsWithIds.put(R.id.map_view, 1);
        sViewsWithIds.put(R.id.ivl, 2);
        sViewsWithIds.put(R.id.map_type_layout, 3);
        sViewsWithIds.put(R.id.tv_map_type, 4);
        sViewsWithIds.put(R.id.seventh_shape_image, 5);
        sViewsWithIds.put(R.id.second_image_view, 6);
        sViewsWithIds.put(R.id.first_image_view, 7);
        sViewsWithIds.put(R.id.first_shape_image, 8);
        sViewsWithIds.put(R.id.tv_name, 9);
        sViewsWithIds.put(R.id.tv_address, 10);
        sViewsWithIds.put(R.id.llNavigation, 11);
        sViewsWithIds.put(R.id.llStreetView, 12);
        sViewsWithIds.put(R.id.ad_container, 13);
    }
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public ActivityAddPoiBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root in slot 0 plus the thirteen ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    /**
     * Example of the reordering: slot 2, id ivl, is the second argument and becomes btnBack; slot
     * 13, ad_container, goes first as adContainer. A wrong slot index here would throw
     * ClassCastException, or wire a view to the wrong field when the types agree.
     */
    public ActivityAddPoiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (com.baidu.mapapi.map.MapView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            );
        // The root is a RelativeLayout; its tag is cleared after mapping and replaced by the
        // binding reference.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variable id without storing anything.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields, so a change never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is the whole pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
