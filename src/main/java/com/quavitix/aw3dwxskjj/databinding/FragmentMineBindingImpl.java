/*
 * Binds the views of the fragment_mine layout to typed fields and has no data variables.
 * sViewsWithIds gives each view id a slot in the array that mapBindings fills. The second
 * constructor passes slots 1 to 16 to the superclass and keeps slot 0 as the root. The dirty-flag
 * methods only track whether a rebind is pending, because executeBindings does nothing except
 * clear the flags.
 */
package com.quavitix.aw3dwxskjj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavitix.aw3dwxskjj.R;

public class FragmentMineBindingImpl extends FragmentMineBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots start at 1 because slot 0 of the bindings array holds the root view, which the
        // second constructor reads on its own.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clMainTop, 1);
        sViewsWithIds.put(R.id.llChangeName, 2);
        sViewsWithIds.put(R.id.llUserId, 3);
        sViewsWithIds.put(R.id.tvUid, 4);
        sViewsWithIds.put(R.id.ivAvatar, 5);
        sViewsWithIds.put(R.id.tvID, 6);
        sViewsWithIds.put(R.id.tvNickName, 7);
        sViewsWithIds.put(R.id.tvVip, 8);
        sViewsWithIds.put(R.id.edit, 9);
        sViewsWithIds.put(R.id.saveFiles, 10);
        sViewsWithIds.put(R.id.shareMy, 11);
        sViewsWithIds.put(R.id.workListLayout, 12);
        sViewsWithIds.put(R.id.cardBuy, 13);
        sViewsWithIds.put(R.id.vipIconImage, 14);
        sViewsWithIds.put(R.id.tvBuy, 15);
        sViewsWithIds.put(R.id.llBuyTrue, 16);
    }
    @NonNull
    public final androidx.core.widget.NestedScrollView rootScrollView;

    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the array size: the root in slot 0 plus the 16 mapped ids. It has to grow with any
        // id added to sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order. For example,
        // R.id.tvBuy maps to 15, so bindings[15] is the first view passed.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[5]
            );
        this.rootScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        // The root's tag is cleared once mapping is done. setRootTag then tags the root with this
        // binding. invalidateAll runs last, so every field is assigned before a rebind is
        // requested.
        this.rootScrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps writes to mDirtyFlags consistent with hasPendingBindings and
        // executeBindings on other threads. 0x1 is the only bit this class sets.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // mDirtyFlags starts with every bit set, so a binding counts as pending from construction
        // until executeBindings clears it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId and ignores the value, so nothing is stored for this
        // layout.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding pass. Afterwards hasPendingBindings returns
            // false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always reports no change, which matches the local field count of 0 passed to the
        // superclass.
        return false;
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
