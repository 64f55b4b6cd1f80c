/*
 * Sets per-item spacing in a RecyclerView from each item's adapter view type: type 2 gets vertical
 * spacing above and below and a horizontal split chosen by position parity, type 0 gets 10 dp on
 * every side, and other types keep whatever offsets the rect already has. The spacing values are
 * pixels supplied by the caller.
 */
package com.syrovio.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    private int horizontalSpacing;
    private int verticalSpacing;

    public GridSpacingDecoration(int horizontalSpacing, int verticalSpacing) {
        this.horizontalSpacing = horizontalSpacing;

        this.verticalSpacing = verticalSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        //设置item内上下左右的间距
        int position = parent.getChildAdapterPosition(view);
        int itemViewType = parent.getAdapter().getItemViewType(position);
        if (itemViewType == 2) {
            outRect.bottom = verticalSpacing;
            outRect.top = verticalSpacing;
            // 两列均匀间距
            if (position % 2 == 1) {
                // Odd positions get half on the left and full on the right, even positions the
                // reverse, so adjacent halves make one full gap: with horizontalSpacing 20,
                // position 4 gets left 20, right 10 and position 5 gets left 10, right 20.
                outRect.left = horizontalSpacing / 2;
                outRect.right = horizontalSpacing;
            } else if (position % 2 == 0) {
                outRect.left = horizontalSpacing;
                outRect.right = horizontalSpacing / 2;
            }
        } else if (itemViewType == 0) {
            outRect.bottom = ResourceUtils.dp2px(10.0F);
            outRect.top = ResourceUtils.dp2px(10.0F);
            outRect.left =  ResourceUtils.dp2px(10.0F);
            outRect.right =  ResourceUtils.dp2px(10.0F);
        }
    }
}
