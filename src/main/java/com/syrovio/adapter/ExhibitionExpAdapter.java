/*
 * Shows exhibitor entries in a RecyclerView, one inflated row per entry with time, type and name
 * text. RecyclerView calls onCreateViewHolder, which inflates the row and lets ButterKnife bind
 * its views. It then calls onBindViewHolder, which casts the holder and fills it through
 * populateItem. The list is kept by reference, not copied, so callers who change it must notify
 * the adapter. A long press on a row goes to an optional listener set through
 * setItemLongClickListener.
 */
package com.syrovio.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrovio.activity.R;
import com.syrovio.entity.Exhibition;
import com.syrovio.listener.ItemLongClickListener;

import java.util.List;

public class ExhibitionExpAdapter extends RecyclerView.Adapter {
    /**
     * Stays null until setItemLongClickListener is called, and long presses are still consumed
     * while it is null.
     */
    private ItemLongClickListener itemLongClickListener = null;
    private List<Exhibition.DataBean.ExhibitorsBean> exhibitors;
    private Context context;

    public ExhibitionExpAdapter(Context context, List<Exhibition.DataBean.ExhibitorsBean> exhibitors) {
        this.context = context;
        this.exhibitors = exhibitors;
    }

    public void setItemLongClickListener(ItemLongClickListener longClickListener) {
        itemLongClickListener = longClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.exhibition_experience_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,final int position) {
        populateItem((ViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view shows no rows instead of failing.
        return exhibitors == null ? 0 : exhibitors.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.exhibition_item)
        LinearLayout item;
        @BindView(R.id.tv_exhib_time)
        TextView tvExhibTime;
        @BindView(R.id.tv_exhib_type)
        TextView tvExhibType;
        @BindView(R.id.tv_exhib_name)
        TextView tvExhibName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void populateItem(ViewHolder holder, final int position) {
        holder.tvExhibTime.setText(exhibitors.get(position).getExhibtime());
        holder.tvExhibType.setText(exhibitors.get(position).getExhibtype());
        holder.tvExhibName.setText(exhibitors.get(position).getExhibname());

        //长按回调
        holder.item.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (null != itemLongClickListener) {
                    itemLongClickListener.onItemLongClick(v, position);
                }
                // Returning true marks the long press as handled, so no click follows it, even
                // when no listener is set.
                return true;
            }
        });
    }
}
