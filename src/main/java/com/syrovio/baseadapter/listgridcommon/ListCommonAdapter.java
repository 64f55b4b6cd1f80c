/*
 * Backs a ListView or GridView with one row layout. getView inflates a row only when no recycled
 * view is offered, then builds or fetches its CommonViewHolder from the tag. It then hands holder,
 * item and position to the subclass's convert.
 */
package com.syrovio.baseadapter.listgridcommon;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * An adapter for a ListView or GridView of one row layout over a list the caller keeps; rows are
 * reused, and subclasses fill each in convert.
 */
public abstract class ListCommonAdapter<T> extends BaseAdapter {

    protected Context mContext;
    private final List<T> mDatas;
    private final int layoutId;

    public ListCommonAdapter(Context context, List<T> datas, int layoutId) {
        this.mContext = context;
        this.mDatas = datas;
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the list never asks for an item from it.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when items are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView == null ? LayoutInflater.from(mContext).inflate(layoutId, parent, false) : convertView;
        // A recycled view already carries its holder, because the CommonViewHolder constructor
        // stored itself as the tag when the row was first inflated.
        CommonViewHolder holder = convertView == null ? new CommonViewHolder(view) : (CommonViewHolder) view.getTag();
        convert(holder, getItem(position), position);
        return view;
    }

    protected abstract void convert(CommonViewHolder holder, T item, int position);
}
