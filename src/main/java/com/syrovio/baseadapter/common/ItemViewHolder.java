/*
 * getView caches each view by id in a SparseArray so later calls skip findViewById. The setters
 * return this so that convert can chain several calls on one row.
 */
package com.syrovio.baseadapter.common;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * A row holder that finds each view of its row once and keeps it.
 */
public class ItemViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public ItemViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        // An id that is not found stores null, so the lookup is retried on every call.
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // Unchecked cast: asking for the wrong view type throws ClassCastException where the
        // caller assigns the result.
        return (T) view;
    }

    public View getConvertView() {
        return itemView;
    }

    public ItemViewHolder setText(int viewId, CharSequence text) {
        // The view with this id must be a TextView or a subclass of it.
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    /** false hides the view without keeping its space (GONE). */
    public ItemViewHolder setVisible(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public ItemViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }
}
