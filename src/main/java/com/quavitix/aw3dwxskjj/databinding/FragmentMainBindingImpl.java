/*
 * Binds a layout with a ViewPager2, a tab bar of three tab groups (each with a TextView and an
 * underline View), a search icon and a FloatingActionButton. mapBindings uses the thirteen-entry
 * id table to fill fourteen slots, with the root RelativeLayout in slot 0. The constructor casts
 * the slots in the parent's parameter order. There are no variables or observed fields, so
 * rebinding only sets and clears mDirtyFlags under this object's lock.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import com.quavitix.aw3dwxskjj.R;

public class FragmentMainBindingImpl extends FragmentMainBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each tab has a LinearLayout, a TextView and an underline View in consecutive slots. The
        // first tab uses 3, 4 and 5, the second 6, 7 and 8, and the third 9, 10 and 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_pager, 1);
        sViewsWithIds.put(R.id.rl_tab_bar, 2);
        sViewsWithIds.put(R.id.ll_tab_first, 3);
        sViewsWithIds.put(R.id.tv_tab_first, 4);
        sViewsWithIds.put(R.id.view_line_first, 5);
        sViewsWithIds.put(R.id.ll_tab_second, 6);
        sViewsWithIds.put(R.id.tv_tab_second, 7);
        sViewsWithIds.put(R.id.view_line_second, 8);
        sViewsWithIds.put(R.id.ll_tab_third, 9);
        sViewsWithIds.put(R.id.tv_tab_third, 10);
        sViewsWithIds.put(R.id.view_line_third, 11);
        sViewsWithIds.put(R.id.iv_search, 12);
        sViewsWithIds.put(R.id.fab_vista, 13);
    }
    // views
    @NonNull
    public final RelativeLayout mboundView0;

    public FragmentMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 14 is the highest slot, 13, plus one for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public FragmentMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are grouped by type, not by slot. The LinearLayouts come from slots 3, 6 and
        // 9, the tab bar from 2, the search icon from 12, the TextViews from 4, 7 and 10, the
        // button from 13, the underline Views from 5, 8 and 11, and the ViewPager2 from slot 1
        // last.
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
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root's tag is cleared first, so that setRootTag can store this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer left mDirtyFlags as all ones. This sets it to 1 and requests one
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for later rather than binding right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // A set flag means a rebind was requested and has not yet run.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables, so any id counts as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields there is nothing to dispatch, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is all a rebind does here, and it makes hasPendingBindings return
        // false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
