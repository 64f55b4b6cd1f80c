/*
 * Inflates layoutId for every row into an ItemViewHolder. On bind it hands the item at that
 * position to the subclass's convert. The list is kept by reference, so the caller's edits show
 * once the adapter is notified.
 */
package com.syrovio.baseadapter.common;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

/**
 * A RecyclerView adapter of one row layout over a list the caller keeps: after changing the list
 * the caller calls notifyDataSetChanged. Subclasses fill each row in convert.
 */
public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<ItemViewHolder> {

    protected Context mContext;
    private final List<T> list;
    private final int layoutId;

    public BaseListAdapter(Context context, int layoutId, List<T> list) {
        this.mContext = context;
        this.layoutId = layoutId;
        this.list = list;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies the parent's layout params but leaves
        // attaching to the RecyclerView.
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        convert(holder, list.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty. Binding only happens for positions below this count, so
        // list.get is never reached on null.
        return list == null ? 0 : list.size();
    }

    protected abstract void convert(ItemViewHolder holder, T item, int position);
}
