/*
 * Concrete binding for that layout. mapBindings fills six slots from the five-entry id table, with
 * the root RelativeLayout in slot 0. The constructor hands slots 2, 1, 5, 4 and 3 to the parent's
 * emptyView, contentLayout, recyclerView, refreshLayout and imageView. With no variables or
 * expressions, the binding only tracks whether a rebind is pending.
 */
package com.quavitix.aw3dwxskjj.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.quavitix.aw3dwxskjj.R;

public class FragmentMainLiveBindingImpl extends FragmentMainLiveBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Five ids fill slots 1 to 5, so the array passed to mapBindings below has size 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_layout, 1);
        sViewsWithIds.put(R.id.empty_view, 2);
        sViewsWithIds.put(R.id.iv_search, 3);
        sViewsWithIds.put(R.id.refresh_layout, 4);
        sViewsWithIds.put(R.id.rv_live, 5);
    }
    // views
    @NonNull
    public final RelativeLayout mboundView0;

    public FragmentMainLiveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public FragmentMainLiveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // imageView receives slot 3 (id iv_search) and recyclerView receives slot 5 (id rv_live).
        // If a view's type in the layout does not match these casts, building the binding throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (View) bindings[2]
            , (LinearLayout) bindings[1]
            , (RecyclerView) bindings[5]
            , (SmartRefreshLayout) bindings[4]
            , (ImageView) bindings[3]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root's tag is cleared, and setRootTag then stores this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Resets the all-ones starting flag to 1 and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value 1 marks exactly one pending rebind. It is not a mask of changed
                // fields, because this binding has none.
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
        // Every id is accepted and ignored, because this binding keeps no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No case exists because the parent was given 0 observed fields.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The only work of a rebind is clearing the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
