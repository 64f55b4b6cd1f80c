/*
 * Feeds a RecyclerView with artwork rows built from a list of ArtworksEntityV1_1. bindItem loads
 * the image through Glide and sets the name, the info text and either a private-negotiation label
 * or a price. It also stores the row position in the content view's tag. The adapter itself is the
 * one click listener for every row: onClick reads that position back and starts ArtInfoActivity
 * with the artwork's id.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrovio.activity.ArtInfoActivity;
import com.syrovio.activity.R;
import com.syrovio.entity.ArtworksEntityV1_1;

import java.util.List;

/**
 * Implementing OnClickListener lets one instance serve all rows; the tag tells the rows apart, not
 * a separate listener per row.
 */
public class ArtworksAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private Context context;
    private List<ArtworksEntityV1_1> artworks;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public ArtworksAdapter(Context context, List<ArtworksEntityV1_1> artworks) {
        this.context = context;
        this.artworks = artworks;
    }

    @Override
    public int getItemCount() {
        // There is no null check, so the list must be non-null from construction on.
        return artworks.size();
    }

    public void bindItem(ViewHolder holder, int position) {

        // DiskCacheStrategy.ALL caches both the source image and the resized result on disk.
        com.bumptech.glide.Glide.with(this.context)
                .load(artworks.get(position).getArtimgurl())
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                .into(holder.iv_artwork_pic);

        holder.tv_artwork_name.setText(artworks.get(position).getArtname());
        holder.tv_artwork_info.setTag(artworks.get(position));
        holder.tv_artwork_info.setText(artworks.get(position).getArtinfo());

        // Putting the constant first tolerates a null private_chat, which then shows the price.
        if ("1".equals(artworks.get(position).getPrivate_chat())) {
            holder.tv_artwork_price.setText("私洽");
        } else {
            // For example, an artprice of 1500 shows "¥1500".
            holder.tv_artwork_price.setText("¥" + artworks.get(position).getArtprice());
        }

        // the clicked item is looked up by the position stored in the tag
        holder.rl_content.setOnClickListener(this);
        // The position is stored as an Integer when the row is bound; a row rebound at a new
        // position gets its tag rewritten.
        holder.rl_content.setTag(position);
    }

    public ViewHolder createItemViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.artworks_listview_item,
                viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_content:
                // Unboxes the Integer stored by bindItem; the tag is set before the row can be
                // tapped.
                int position = (int) view.getTag();
               Intent intent = new Intent(context,ArtInfoActivity.class);
               Bundle bundle = new Bundle();
               // The artwork id is passed under the key "artId", matching the key ArtistsAdapter2
               // uses.
               bundle.putString("artId",artworks.get(position).getArtid());
                intent.putExtras(bundle);
                context.startActivity(intent);
                break;
        }
    }

    /**
     * Non-static inner holder; ArtworksAdapter$ViewHolder_ViewBinding fills its fields when
     * ButterKnife.bind runs.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_artwork_pic)
        ImageView iv_artwork_pic;
        @BindView(R.id.tv_artwork_name)
        TextView tv_artwork_name;
        @BindView(R.id.tv_artwork_info)
        TextView tv_artwork_info;
        @BindView(R.id.tv_artwork_price)
        TextView tv_artwork_price;
        @BindView(R.id.rl_content)
        RelativeLayout rl_content;

        public ViewHolder(View rootView) {
            super(rootView);
            ButterKnife.bind(this, rootView);
            // Stores the holder on the row's root view, so code that holds only the view can get
            // back to the holder.
            rootView.setTag(this);
        }
    }
}
