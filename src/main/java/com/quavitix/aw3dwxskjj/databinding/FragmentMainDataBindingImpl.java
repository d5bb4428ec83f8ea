/*
 * Concrete binding for the three-section layout. The nine-entry id table makes mapBindings fill
 * ten slots, with the root LinearLayout in slot 0. The constructor routes each slot to the
 * matching first, second or third field of the parent. Nothing is bound from variables, so
 * invalidateAll, hasPendingBindings and executeBindings only set, read and clear mDirtyFlags.
 */
package com.quavitix.aw3dwxskjj.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quavitix.aw3dwxskjj.R;

public class FragmentMainDataBindingImpl extends FragmentMainDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots do not follow section order. rl_third takes slot 1 and rl_first takes slot 7, so
        // the constructor's casts, not this table's order, decide which view becomes which field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_third, 1);
        sViewsWithIds.put(R.id.tv_third, 2);
        sViewsWithIds.put(R.id.rv_third, 3);
        sViewsWithIds.put(R.id.rl_second, 4);
        sViewsWithIds.put(R.id.tv_first, 5);
        sViewsWithIds.put(R.id.rv_first, 6);
        sViewsWithIds.put(R.id.rl_first, 7);
        sViewsWithIds.put(R.id.tv_second, 8);
        sViewsWithIds.put(R.id.rv_second, 9);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public FragmentMainDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 10 is the nine ids plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public FragmentMainDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, firstTextView is slot 5 (tv_first), secondTextView slot 8 (tv_second) and
        // thirdTextView slot 2 (tv_third). The RecyclerViews use slots 6, 9 and 3, and the
        // RelativeLayouts use 7, 4 and 1, in the same first-to-third order.
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[2]
            , (RecyclerView) bindings[6]
            , (RecyclerView) bindings[9]
            , (RecyclerView) bindings[3]
            , (RelativeLayout) bindings[7]
            , (RelativeLayout) bindings[4]
            , (RelativeLayout) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag attaches this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag from all ones to 1 and asks for one rebind.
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
            // Nonzero means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The binding stores no variables and accepts any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no case can match.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears the flag, and hasPendingBindings then reports false. No view changes.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
