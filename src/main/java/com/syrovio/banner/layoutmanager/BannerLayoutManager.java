/*
 * Adds to LinearLayoutManager a spacing decoration, added on attach and removed on detach. It
 * reapplies a scale to every visible child after each layout pass and each scroll, so sizes follow
 * the scroll position continuously. The vertical and horizontal paths use the same math on the
 * matching axis.
 */
package com.syrovio.banner.layoutmanager;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A banner row: items itemSpace px apart, the one in the middle shown largest (maxScale) and the
 * others smaller the farther they are from the middle. The banner does not loop (the callers turn
 * looping off).
 */
public class BannerLayoutManager extends LinearLayoutManager {

    /**
     * With the default of 1 every child keeps scale 1, so nothing is enlarged.
     */
    private float maxScale = 1f;
    /**
     * itemSpace is read when offsets are computed, so a later setItemSpace takes effect at the
     * next layout.
     */
    private int itemSpace;
    private boolean loopEnabled;
    /**
     * The decoration is kept so that detaching removes exactly this one, and reattaching does not
     * stack a second gap.
     */
    private RecyclerView.ItemDecoration spaceDecoration;

    public BannerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    public void setLoopEnabled(boolean loopEnabled) {
        this.loopEnabled = loopEnabled;
    }

    public void setMaxScale(float maxScale) {
        this.maxScale = maxScale;
    }

    public void setItemSpace(int itemSpace) {
        this.itemSpace = itemSpace;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        view.addItemDecoration(spaceDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                if (getOrientation() == HORIZONTAL) {
                    // Half goes on each side, so neighbours end up itemSpace apart. With 20 it is
                    // 10 per side, a gap of 20; with 21 integer division also gives 10 per side, a
                    // gap of 20.
                    outRect.set(itemSpace / 2, 0, itemSpace / 2, 0);
                } else {
                    outRect.set(0, itemSpace / 2, 0, itemSpace / 2);
                }
            }
        });
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        if (spaceDecoration != null) {
            view.removeItemDecoration(spaceDecoration);
            spaceDecoration = null;
        }
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        // Scaling must come after super, because super is what positions the children it reads.
        scaleChildren();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Children are rescaled at their new positions, and super's consumed distance is still
        // returned so scrolling stops correctly at the ends.
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        scaleChildren();
        return scrolled;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        scaleChildren();
        return scrolled;
    }

    /** maxScale at the middle, falling linearly to 1 one item's size away from it. */
    private void scaleChildren() {
        boolean horizontal = getOrientation() == HORIZONTAL;
        float middle = (horizontal ? getWidth() : getHeight()) / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float size = horizontal ? child.getWidth() : child.getHeight();
            // Left, right, top and bottom are layout bounds that setScale does not change, so
            // earlier scaling does not shift these centres.
            float center = horizontal ? (child.getLeft() + child.getRight()) / 2f : (child.getTop() + child.getBottom()) / 2f;
            // Example: width 1000 gives middle 500; a child 400 wide centred at 700 gives 200/400
            // = 0.5. A zero size gives 0, so there is no division by zero.
            float fraction = size == 0 ? 0 : Math.min(1f, Math.abs(center - middle) / size);
            // With maxScale 1.2 and fraction 0.5: 1.2 - 0.2 * 0.5 = 1.1. Fraction 1 always gives
            // exactly 1.
            float scale = maxScale - (maxScale - 1f) * fraction;
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
    }
}
