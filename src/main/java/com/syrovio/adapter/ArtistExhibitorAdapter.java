/*
 * Shows a list of exhibition entries as rows of three text fields: name, type and time. The list
 * view asks getCount for the row total and calls getView for each visible row. getView reuses the
 * holder cached in a recycled row, or inflates a fresh row, and then copies the entry at that
 * position into the three fields.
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
 * 策展人
 *
 */
public class ArtistExhibitorAdapter extends BaseAdapter {
    private Context mContext;
    private List<ArtistInfo.DataBean.ExhibitorsBean> list;


    public ArtistExhibitorAdapter(Context mContext, List<ArtistInfo.DataBean.ExhibitorsBean> list) {
        this.mContext= mContext;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so the list view never calls getView or getItem.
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

        // The holder caches the three lookups in the row's tag, so recycled rows skip
        // findViewById.
        ExhibitorHolder holder = null;
        if (convertView == null) {
            holder = new ExhibitorHolder();
            // Inflates the same row layout the prize adapter uses; passing false leaves attaching
            // the row to the list view.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.artist_prize_item, parent, false);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_exhib_name);
            holder.typeView = (TextView) convertView.findViewById(R.id.tv_exhib_type);
            holder.timeView = (TextView) convertView.findViewById(R.id.tv_exhib_time);

            convertView.setTag(holder);
        } else {
            holder = (ExhibitorHolder) convertView.getTag();
        }
        // All three texts are set on every call, so a recycled row never keeps the previous
        // entry's values.
        holder.nameView.setText(list.get(position).getExhibname());
        holder.typeView.setText(list.get(position).getExhibtype());
        holder.timeView.setText(list.get(position).getExhibtime());

        return convertView;
    }

    class ExhibitorHolder {
        TextView nameView;
        TextView typeView;
        TextView timeView;
    }
}
