/*
 * Fills a grid of artist choices, one cell per data item, reusing cell views through a holder
 * stored as the view's tag. Each cell shows the artist's nickname and shows the self icon only
 * when the item's myself value is "1".
 */
package com.syrovio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrovio.activity.R;
import com.syrovio.entity.ChooseArtist;

import java.util.List;

public class ChooseArtistAdapter extends BaseAdapter {

    private Context mContext;
    private List<ChooseArtist.DataBean> gridItemList;

    public ChooseArtistAdapter(Context context, List<ChooseArtist.DataBean> gridItemList) {
        mContext = context;
        this.gridItemList = gridItemList;
    }

    @Override
    public int getCount() {
        return gridItemList != null ? gridItemList.size() : 0;
    }


    @Override
    public Object getItem(int position) {
        return gridItemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so an id changes when items are inserted or removed
        // before it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new cell looks up its two views once and keeps them in the tag; a recycled cell takes
        // the holder back from the tag.
        ArtistViewHolder holder = null;
        if (convertView == null) {
            holder = new ArtistViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.choose_artist_item, parent, false);
            holder.selfIcon = (ImageView) convertView.findViewById(R.id.iv_self);
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_artist_name);

            convertView.setTag(holder);
        } else {
            holder = (ArtistViewHolder) convertView.getTag();
        }
        // Visibility is set in both branches, because a recycled cell may still show the icon from
        // its previous item.
        if ("1".equals(gridItemList.get(position).getMyself())) {
            holder.selfIcon.setVisibility(View.VISIBLE);
        } else {
            holder.selfIcon.setVisibility(View.GONE);
        }

        holder.nameText.setText(gridItemList.get(position).getNickname());

        return convertView;
    }

    class ArtistViewHolder{
        //    是否是自己
        ImageView selfIcon;
        //    艺术家名字
        TextView nameText;
    }
}
