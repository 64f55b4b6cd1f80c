/*
 * Shows an artist's prize history as rows of three text fields: event name, prize details and
 * prize time. getView reuses the holder cached in a recycled row's tag, or inflates the row and
 * caches its three views, then fills them from the entry at that position.
 */
package com.syrovio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.syrovio.activity.R;
import com.syrovio.entity.ArtistInfo;

import java.util.List;

/***
 * 获奖经历
 *
 */
public class ArtistPrizeAdapter extends BaseAdapter {
    private Context mContext;
    private List<ArtistInfo.DataBean.PrizeBean> list;

    public ArtistPrizeAdapter(Context mContext, List<ArtistInfo.DataBean.PrizeBean> list) {
        this.mContext= mContext;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty and gives zero rows.
        return list!=null?list.size():0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        PrizeHolder holder = null;
        if (convertView == null) {
            holder = new PrizeHolder();
            // Shares the row layout and view ids of the exhibition adapter; false leaves attaching
            // the row to the list view.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.artist_prize_item, parent, false);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_exhib_name);
            holder.typeView = (TextView) convertView.findViewById(R.id.tv_exhib_type);
            holder.timeView = (TextView) convertView.findViewById(R.id.tv_exhib_time);

            convertView.setTag(holder);
        } else {
            holder = (PrizeHolder) convertView.getTag();
        }
         // All three texts are set on every call, so recycled rows drop the old entry's values.
         holder.nameView.setText(list.get(position).getEventname());
        holder.typeView.setText(list.get(position).getWininformation());
        holder.timeView.setText(list.get(position).getPrizetime());

        return convertView;
    }

    class PrizeHolder {
        TextView nameView;
        TextView typeView;
        TextView timeView;
    }
}
