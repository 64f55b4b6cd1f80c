/*
 * Shows up to three artworks of one artist in a RecyclerView, each as a square image with either
 * its sale price or a fixed label. onCreateViewHolder and onBindViewHolder only delegate to
 * inflateViewHolder and bindArtwork. The Glide request manager passed in loads every image at the
 * size worked out once in the constructor. Tapping an image opens the artwork detail screen with
 * that artwork's id.
 */
package com.syrovio.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrovio.activity.ArtInfoActivity;
import com.syrovio.activity.BaseActivity;
import com.syrovio.activity.R;
import com.syrovio.entity.ArtistRecommend;
import com.syrovio.utils.ScreenUtils;
import com.syrovio.view.widget.PLAImageView;

import java.util.List;

public class ArtistGridViewAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<ArtistRecommend.Typicalart> typicalArts;
    private int imageSize;
    private com.bumptech.glide.RequestManager glideManager;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because inflateViewHolder is the only place holders are created.
        bindArtwork((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public ArtistGridViewAdapter2(Context context, List<ArtistRecommend.Typicalart> arts,
                                  com.bumptech.glide.RequestManager glideManager) {
        this.typicalArts = arts;
        this.context = context;
        this.glideManager = glideManager;
        // Each image is a third of the screen width, so a 1080 px wide screen gives 360 px square
        // loads; the context must be a BaseActivity or this cast throws.
        this.imageSize = ScreenUtils.getScreenWidth((BaseActivity) this.context) / 3;
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.artworks_gridview_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        // Caps the grid at three items, so five artworks give 3 and two give 2; the list must not
        // be null.
        return (typicalArts.size() <= 3) ? typicalArts.size() : 3;
    }

    public void bindArtwork(final ViewHolder holder, final int position) {
        // Calling equals on the private-chat value throws if it is null, so every item must carry
        // one.
        if (typicalArts.get(position).getPrivate_chat().equals("1")) {
            holder.tv_art_size.setText("私恰");
        } else {
            holder.tv_art_size.setText(typicalArts.get(position).getSaleprice());
        }
        this.glideManager.load(typicalArts.get(position).getArtimgurl())
                .override(imageSize, imageSize).centerCrop().into(holder.iv_artwork_pic);
        holder.iv_artwork_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Reads the list at click time, using the position captured at bind time.
                bundle.putString("artId", typicalArts.get(position).getArtid());
                ((BaseActivity) context).navigateTo(ArtInfoActivity.class, bundle, false);
            }
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_artwork_pic)
        PLAImageView iv_artwork_pic;
        @BindView(R.id.tv_art_size)
        TextView tv_art_size;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Stores the holder on the row so code holding only the view can get it back.
            itemView.setTag(this);
        }
    }
}
