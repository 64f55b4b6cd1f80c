/*
 * Shows an artist's artworks in a RecyclerView grid with a plain adapter. onCreateViewHolder
 * inflates gridview_artworks_item into a ButterKnife-bound ViewHolder, and bindItem fills it from
 * the list by position. Images are decoded as squares at half the screen width. Tapping an image
 * starts ArtInfoActivity with the artwork id under "artId".
 */
package com.syrovio.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrovio.activity.ArtInfoActivity;
import com.syrovio.activity.BaseActivity;
import com.syrovio.activity.R;
import com.syrovio.entity.ArtsEntityV1_1;
import com.syrovio.utils.ScreenUtils;
import com.bumptech.glide.Glide;

import java.util.List;

public class ArtistArtworksAdapter extends RecyclerView.Adapter {
    private List<ArtsEntityV1_1> artworks;
    private Context context;
    private int imageSize;

    /**
     * context must be a BaseActivity, because it is cast to measure the screen. Example: a screen
     * 1080 pixels wide gives an imageSize of 540, so Glide decodes each picture at 540 by 540
     * before center-cropping.
     */
    public ArtistArtworksAdapter(Context context, List<ArtsEntityV1_1> artworks) {
        this.context = context;
        this.artworks = artworks;
        imageSize = ScreenUtils.getScreenWidth((BaseActivity) this.context) / 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return artworks == null ? 0 : artworks.size();
    }

    public void bindItem(ViewHolder holder, final int position) {
        Glide.with(context)
                .load(artworks.get(position).getArtimgurl())
                .override(imageSize, imageSize)
                .centerCrop()
                .into(holder.ivArtworkPic);
        // The name gets a trailing space and a middle dot. The price is shown as given, without
        // the private_chat check that ArtistArtAdapter makes.
        holder.artName.setText(artworks.get(position).getArtname() + " ·");
        holder.artPrice.setText(artworks.get(position).getArtprice());
        holder.artType.setText(artworks.get(position).getArttype());
        // The handler reads the list at click time using the position captured when the row was
        // bound, so it uses whatever item the list holds at that index then.
        holder.ivArtworkPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ArtInfoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("artId", artworks.get
                        (position).getArtid());
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View listItem = LayoutInflater.from(parent.getContext()).inflate(R
                .layout.gridview_artworks_item, parent, false);
        return new ViewHolder(listItem);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivArtworkPic)
        ImageView ivArtworkPic;
        @BindView(R.id.worksInfo)
        LinearLayout worksInfo;
        @BindView(R.id.artName)
        TextView artName;
        @BindView(R.id.artType)
        TextView artType;
        @BindView(R.id.artPrice)
        TextView artPrice;

        public ViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, itemView);
            convertView.setTag(this);
        }
    }
}
