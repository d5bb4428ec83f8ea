/*
 * Adds space pixels above every row except the first, which leaves gaps between rows and none at
 * either end.
 */
package com.quavitix.aw3dwxskjj.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

/** A gap of space dp between the rows of a vertical list. */
public class LinearSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public LinearSpaceItemDecoration(int spaceDp) {
        this.space = SizeUtils.dp2px(spaceDp);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Position 0 gets no offset, and neither does a view with no adapter position, which
        // reports -1.
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.top = space;
        }
    }
}
