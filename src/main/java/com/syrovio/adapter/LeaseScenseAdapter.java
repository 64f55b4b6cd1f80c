/*
 * Renders lease-scene filter options as list rows, with one lease_scense_item per SiftItemEntity.
 * getView reuses or inflates a row, sets its text from the item's name and marks checked items
 * with a grey background and a tick. The checked flag lives on each entity, so changing what is
 * shown means changing the entities and refreshing the list.
 */
package com.syrovio.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrovio.activity.R;
import com.syrovio.entity.SiftItemEntity;

import java.util.List;

/**
 * description：租赁场景适配器
 */

public class LeaseScenseAdapter extends BaseAdapter {

    private Context mContext;
    private List<SiftItemEntity> mList;

    public LeaseScenseAdapter(Context mContext, List<SiftItemEntity> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public SiftItemEntity getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.lease_scense_item, parent, false);
            holder = new ViewHolder(view);
        }
        holder = (ViewHolder) view.getTag();

        // Stores the row index on the text view, so code that holds only that view can find its
        // item.
        holder.tv_sift_item.setTag(position);
        holder.tv_sift_item.setText(getItem(position).getName());
        // Both branches set the background and the drawable because a reused row may still carry
        // the other state.
        if (getItem(position).isChecked()) {
            holder.tv_sift_item.setBackgroundColor(0xFFF5F5F5);
            Drawable tick = mContext.getResources().getDrawable(R.drawable.tick);
            // setCompoundDrawables uses the drawable's own bounds, so without this call the tick
            // would have zero size.
            tick.setBounds(0, 0, tick.getMinimumWidth(), tick.getMinimumHeight());
            holder.tv_sift_item.setCompoundDrawables(null, null, tick, null);
        } else {
            holder.tv_sift_item.setBackgroundColor(Color.WHITE);
            holder.tv_sift_item.setCompoundDrawables(null, null, null, null);
        }
        return view;
    }

    class ViewHolder {
        @BindView(R.id.tv_sift_item)//筛选项
        TextView tv_sift_item;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(this);
        }
    }
}
