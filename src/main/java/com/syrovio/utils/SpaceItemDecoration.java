/*
 * Gives every item the same inset on all four sides, whatever its position.
 */
package com.syrovio.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Half the spacing on every side of each item, so neighbouring items end up one spacing apart
 * and the outer items half a spacing from the edge. Spacing is in px.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;

    public SpaceItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Integer halving drops the odd pixel: spacing 15 gives 7 per side, so neighbours end up
        // 14 apart.
        outRect.set(spacing / 2, spacing / 2, spacing / 2, spacing / 2);
    }
}
