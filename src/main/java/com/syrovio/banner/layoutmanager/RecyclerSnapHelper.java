/*
 * Only the fling target is changed. The resting item after a drag still comes from
 * LinearSnapHelper's findSnapView, and smooth scrolling to the chosen position is also left to the
 * base class.
 */
package com.syrovio.banner.layoutmanager;

import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Snaps the banner so an item rests in the middle, and lets a fling move it by one item at most.
 */
public class RecyclerSnapHelper extends LinearSnapHelper {

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        View snapView = findSnapView(layoutManager);
        if (snapView == null) {
            return RecyclerView.NO_POSITION;
        }
        int current = layoutManager.getPosition(snapView);
        int velocity = layoutManager.canScrollHorizontally() ? velocityX : velocityY;
        // Only the sign of the velocity counts, so a slow fling and a hard fling both move exactly
        // one item.
        int target = velocity > 0 ? current + 1 : velocity < 0 ? current - 1 : current;
        // Clamped to valid positions: flinging back from item 0 gives -1, which becomes 0.
        return Math.max(0, Math.min(layoutManager.getItemCount() - 1, target));
    }
}
