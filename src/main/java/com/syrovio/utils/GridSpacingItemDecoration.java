/*
 * Gives each item insets based on its adapter position, and RecyclerView adds those insets around
 * the child when it lays it out.
 */
package com.syrovio.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spacing for a two-column grid: the outer edges get the full horizontal spacing and the inner
 * edges half of it, so the gap between the columns is one spacing too; each item gets the
 * vertical spacing below it.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int horizontalSpacing;
    private int verticalSpacing;

    public GridSpacingItemDecoration(int horizontalSpacing, int verticalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Even positions are the left column and odd ones the right, which assumes items fill two
        // columns in order. With spacing 20, a left item gets 20 on the left and 10 on the right,
        // a right item 10 and 20, so the gap between them is 10 + 10. A view with no position
        // returns -1, whose remainder is -1, so it gets the right-column offsets.
        if (position % 2 == 0) {
            outRect.left = horizontalSpacing;
            outRect.right = horizontalSpacing / 2;
        } else {
            outRect.left = horizontalSpacing / 2;
            outRect.right = horizontalSpacing;
        }
        outRect.bottom = verticalSpacing;
    }
}
