/*
 * Fills the magnetometer binding from the inflated tree. mapBindings walks the tree into a
 * nine-slot array using the id table. The array constructor casts each slot and passes the views
 * to the parent in its parameter order, which differs from slot order. A lock-guarded dirty flag
 * marks a pending rebind, and executeBindings only clears it.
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
public class ActivityMagneticBindingImpl extends ActivityMagneticBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // View id to slot; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dashboard_view, 1);
        sViewsWithIds.put(R.id.tv_magnetic, 2);
        sViewsWithIds.put(R.id.tv_status, 3);
        sViewsWithIds.put(R.id.tv_magnetic_x, 4);
        sViewsWithIds.put(R.id.tv_magnetic_y, 5);
        sViewsWithIds.put(R.id.tv_magnetic_z, 6);
        sViewsWithIds.put(R.id.tv_max_magnetic, 7);
        sViewsWithIds.put(R.id.tv_min_magnetic, 8);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityMagneticBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots hold the root plus eight ids. A new id needs both a table entry and a larger
        // count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public ActivityMagneticBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are read as 1, 2, 4, 5, 6, 7, 8 and then 3, because tvStatus is the parent's
        // last parameter but holds slot 3. Slots 2 to 8 are all TextViews, so a wrong index would
        // not fail and would only show text in the wrong place.
        super(bindingComponent, root, 0
            , (com.quavitix.aw3dwxskjj.view.SpeedView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            );
        // Slot 0 is the root, since no id maps to 0.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag with bit 0 and asks for a rebind.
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
        // Any id returns true and nothing is stored, because no variables exist.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only the flag is reset, because nothing is bound to the views.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
