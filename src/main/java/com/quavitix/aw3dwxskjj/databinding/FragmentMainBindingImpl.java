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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binds the main fragment's tabs, pager and button by slot. It has no variables or observed
 * fields.
 */
public class FragmentMainBindingImpl extends FragmentMainBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // View id to slot, with slot 0 reserved for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131364360, 1);
        sViewsWithIds.put(2131362422, 2);
        sViewsWithIds.put(2131362117, 3);
        sViewsWithIds.put(2131362597, 4);
        sViewsWithIds.put(2131364350, 5);
        sViewsWithIds.put(2131362118, 6);
        sViewsWithIds.put(2131362598, 7);
        sViewsWithIds.put(2131364351, 8);
        sViewsWithIds.put(2131362119, 9);
        sViewsWithIds.put(2131362600, 10);
        sViewsWithIds.put(2131364352, 11);
        sViewsWithIds.put(2131362450, 12);
        sViewsWithIds.put(2131362601, 13);
    }
    // views
    @NonNull
    public final RelativeLayout mboundView0;

    public FragmentMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the highest slot, 13, plus the root slot 0. It must grow with the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public FragmentMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 5, 8 and 11 are cast to plain View, so any widget kind fits. The other casts must
        // match the inflated type exactly or construction throws.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[9]
            , (RelativeLayout) bindings[2]
            , (ImageView) bindings[12]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[10]
            , (FloatingActionButton) bindings[13]
            , (View) bindings[5]
            , (View) bindings[8]
            , (View) bindings[11]
            , (ViewPager2) bindings[1]
            );
        // The root cast must match the layout's root type, here RelativeLayout.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Resets the flags to one bit and schedules a rebind. The request is made outside the lock.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports true from construction until executeBindings clears the flag.
     */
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * The only work is clearing the flag. No view is touched.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
