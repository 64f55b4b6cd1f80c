/*
 * A single callback giving the long-pressed view and its list position.
 */
package com.syrovio.listener;

import android.view.View;

/**
 * Long press on a list row.
 */
public interface ItemLongClickListener {
    void onItemLongClick(View view, int position);
}
