/*
 * Wraps LinearLayoutManager's layout pass so an IndexOutOfBoundsException thrown during it is
 * logged instead of crashing; that pass is then skipped, and the next layout tries again.
 */
package com.syrovio.view.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

/**
 * A LinearLayoutManager that survives RecyclerView's "Inconsistency detected" crash, raised when
 * the data changes without a matching notify: the layout pass is dropped and logged instead.
 */
public class WrapContentLinearLayoutManager extends LinearLayoutManager {

    public WrapContentLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            // Only IndexOutOfBoundsException is caught; any other exception still propagates.
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // Logged at error level with the stack trace, under the tag "WrapContentLLM".
            Log.e("WrapContentLLM", "onLayoutChildren", e);
        }
    }
}
