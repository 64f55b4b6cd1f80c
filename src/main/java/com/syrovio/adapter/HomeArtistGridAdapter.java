/*
 * Feeds a RecyclerView of artist cards from SelectedResponse.ArtistBean entries.
 * onCreateViewHolder and onBindViewHolder hand off to the two overloads named a, which inflate
 * home_artist_item and fill it with a center-cropped avatar, the name and a description. Tapping a
 * card starts UserHomePageActivity for that artist's uid.
 */
package com.syrovio.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrovio.activity.R;
import com.syrovio.activity.UserHomePageActivity;
import com.syrovio.bean.SelectedResponse;
import com.syrovio.view.widget.CircleImageView;

import java.util.List;

public class HomeArtistGridAdapter extends RecyclerView.Adapter {


    private Context context;
    private List<SelectedResponse.ArtistBean> artists;//数据集合

    public HomeArtistGridAdapter(Context context, List<SelectedResponse.ArtistBean> artists) {
        this.context = context;
        this.artists = artists;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return a(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        a((ViewHolder) holder, position);
    }

    public ViewHolder a(ViewGroup parent, int viewType) {
        // 实例化展示的view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.home_artist_item, parent, false);
        // 实例化viewholder
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    public void a(ViewHolder holder, final int position) {

        // DiskCacheStrategy.ALL stores both the downloaded image and the cropped image, so
        // rebinding a card skips the network.
        com.bumptech.glide.Glide
                .with(context)
                .load(artists.get(position).getArtistHeardImaUrl())
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                .centerCrop()
                .into(holder.artistImage);

        holder.artistName.setText(artists.get(position).getArtistName());

        // A null or empty description falls back to the placeholder text 暂无简介.
        if (TextUtils.isEmpty(artists.get(position).getArtistDesc())) {
            holder.artistDesc.setText("暂无简介");
        } else {
            holder.artistDesc.setText(artists.get(position).getArtistDesc());
        }
        holder.artistItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty uid is passed on as an empty string, so the activity never
                // receives null. The entry is looked up by position at tap time.
                UserHomePageActivity.start(context, TextUtils.isEmpty(artists.get(position).getUid()) ? "" : artists.get(position).getUid(),1);
            }
        });
    }

    @Override
    public int getItemCount() {
        // artists must not be null, because size is called on it directly.
        return artists.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.artistImage)
        CircleImageView artistImage;
        @BindView(R.id.artistName)
        TextView artistName;
        @BindView(R.id.artist_desc)
        TextView artistDesc;
        @BindView(R.id.artistItem)
        CardView artistItem;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The holder is stored as the row's tag, so it can be recovered from the view alone.
            itemView.setTag(this);
        }

    }

}
