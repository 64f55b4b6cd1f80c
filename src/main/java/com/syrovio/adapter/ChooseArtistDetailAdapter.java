/*
 * Fills a grid with artwork pictures, one image per item. Each URL is loaded with Glide into a
 * holder-cached image view that is reused across recycled cells.
 */
package com.syrovio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.syrovio.activity.R;
import com.syrovio.entity.ChooseArtistDetail;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class ChooseArtistDetailAdapter extends BaseAdapter {

    private Context mContext;
    private List<ChooseArtistDetail.DataBean.ArtimgurlBean> gridItemList;

    public ChooseArtistDetailAdapter(Context context, List<ChooseArtistDetail.DataBean.ArtimgurlBean> gridItemList) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only the first bind of a cell looks up its view; later binds take the holder from the
        // tag.
        PictureViewHolder holder = null;
        if (convertView == null) {
            holder = new PictureViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.choose_artist_detail_item, parent, false);
            holder.picture = (ImageView) convertView.findViewById(R.id.guess_like_pic);


            convertView.setTag(holder);
        } else {
            holder = (PictureViewHolder) convertView.getTag();
        }

        // Loading into the same image view on every bind lets Glide replace any pending request
        // left from that view's previous item. Full disk caching keeps both the source image and
        // the resized one.
        Glide.with(mContext).load(gridItemList.get(position).getArtimgurl()).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.picture);


        return convertView;
    }

    class PictureViewHolder{
        //        图片
        ImageView picture;
    }
}
