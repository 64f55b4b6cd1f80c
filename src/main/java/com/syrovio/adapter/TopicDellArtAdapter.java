/*
 * Lists a topic's artworks in a RecyclerView, one item_topic_detail_artcollect row per artwork,
 * showing its image and name. Tapping the image opens ArtInfoActivity for that artwork, passing
 * its id under artId through the hosting activity's navigateTo.
 */
package com.syrovio.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrovio.activity.ArtInfoActivity;
import com.syrovio.activity.BaseActivity;
import com.syrovio.activity.R;
import com.syrovio.bean.TopicDelResponse;
import com.bumptech.glide.Glide;

import java.util.List;

public class TopicDellArtAdapter extends RecyclerView.Adapter<TopicDellArtAdapter.ViewHolder> {
    /**
     * The caller's list is held directly, and getItemCount reads its current size.
     */
    private List<TopicDelResponse.DataBean.ArtworkBean> artworks;
    private Context context;

    public TopicDellArtAdapter(Context context, List<TopicDelResponse.DataBean.ArtworkBean> artworks) {
        this.artworks = artworks;
        this.context = context;
    }

    @Override
    public TopicDellArtAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_topic_detail_artcollect, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return artworks.size();
    }

    @Override
    public void onBindViewHolder(TopicDellArtAdapter.ViewHolder holder, final int position) {
        //初始化数据
        Glide.with(context).load(artworks.get(position).getProductimg()).into(holder.iv_artwork_pic);
        // The image, loaded by Glide just above, and the name are set on every bind because rows
        // are recycled.
        holder.tv_art_name.setText(artworks.get(position).getProductname()); //藏品名称

        // Only the image is clickable, not the whole row. The listener is replaced on each bind
        // and reads the artwork at the bound position.
        holder.iv_artwork_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The context must be a BaseActivity, since it is cast to one on click. Any other
                // context fails only when the image is tapped.
                bundle.putString("artId", artworks.get(position).getArtworkid());
                ((BaseActivity) context).navigateTo(ArtInfoActivity.class, bundle, false);
            }
        });

    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_artwork_pic)
        ImageView iv_artwork_pic;
        @BindView(R.id.tv_art_name)
        TextView tv_art_name;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fields are bound before any bind call, and the row view carries its holder as its
            // tag.
            ButterKnife.bind(this, itemView);
            itemView.setTag(this);
        }
    }
}
