/*
 * Splits the gap between columns by column index, so every cell gets the same total horizontal
 * inset, and adds vertical gaps by adapter position.
 */
package com.quavitix.aw3dwxskjj.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

/**
 * Even gaps of spacing dp between the cells of a grid with spanCount columns; with includeEdge
 * the outer edges get the gap too.
 */
public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int spacing;
    private final boolean includeEdge;

    public GridSpaceItemDecoration(int spanCount, int spacingDp, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = SizeUtils.dp2px(spacingDp);
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // The column is the position modulo spanCount, which assumes every item spans one column.
        int column = position % spanCount;
        if (includeEdge) {
            // With spanCount 3 and spacing 30 px, the columns get left/right insets of 30/10,
            // 20/20 and 10/30, so each inner gap adds up to 30.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            outRect.top = position < spanCount ? spacing : 0;
            outRect.bottom = spacing;
        } else {
            // Without edges the same grid gets 0/20, 10/10 and 20/0, and rows after the first get
            // a top gap instead of a bottom one.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            outRect.top = position >= spanCount ? spacing : 0;
        }
    }
}
