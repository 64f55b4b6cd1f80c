/*
 * A grid layout manager whose smooth scroll brings the target item's start edge to the start of
 * the visible area, instead of scrolling only as far as needed to show it. Each call to
 * smoothScrollToPosition creates a new scroller aimed at the given position and hands it to
 * startSmoothScroll.
 */
package com.syrovio.view.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 带有平滑滚动到某个位置的LayoutManager
 */
public class ScrollToPositionLayoutManager extends GridLayoutManager {

    public ScrollToPositionLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public ScrollToPositionLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public ScrollToPositionLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        TopSmoothScroller topSmoothScroller = new TopSmoothScroller(recyclerView.getContext());
        topSmoothScroller.setTargetPosition(position);
        startSmoothScroll(topSmoothScroller);
    }

    private static class TopSmoothScroller extends LinearSmoothScroller {
        public TopSmoothScroller(Context context) {
            super(context);
        }

        /**
         * The return value is how far to move the item. Example: with boxStart 0 and viewStart
         * 250, it returns -250, pulling the item back 250 px so its start meets the box start.
         * snapPreference is ignored, so the alignment is the same whichever way the list scrolls.
         */
        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // 将目标项对齐到可见区域的起始位置
            return boxStart - viewStart;
        }
    }
}
