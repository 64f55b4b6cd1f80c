/*
 * Caches the child views of one list or grid row, so each id is searched with findViewById only
 * once per row. The constructor ties the holder to the row through its tag, and getView fills the
 * cache lazily.
 */
package com.syrovio.baseadapter.listgridcommon;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * The holder of a ListView or GridView row: finds each view of the row once and keeps it. It is
 * stored as the row view's tag.
 */
public class CommonViewHolder {

    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;

    public CommonViewHolder(View convertView) {
        this.convertView = convertView;
        convertView.setTag(this);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        // A missing id stores null, so a later call searches the row again.
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public CommonViewHolder setText3(int viewId, CharSequence text) {
        // Throws if the id is absent or is not a TextView, and returns this so calls can chain.
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }
}
