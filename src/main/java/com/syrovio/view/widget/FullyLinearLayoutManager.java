/*
 * Makes a vertical RecyclerView refuse to scroll by itself, so vertical drags go to the enclosing
 * scrolling page.
 */
package com.syrovio.view.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * A vertical list laid out at its full height inside a scrolling page: it measures to all its
 * items and leaves the scrolling to the page.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
