/*
 * Lists favorited artworks in a RecyclerView, each row showing a product image, name, description
 * and price. Each holder is inflated and bound once, then populateItem fills it for a position and
 * attaches two click handlers. Tapping the row opens ArtInfoActivity with the product id under the
 * key artId. Tapping the like view attaches the artwork as the view's tag and passes the view to
 * the NetRequestListener given in the constructor.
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
import com.syrovio.entity.FavoritesArtworkEntityV1_1;
import com.syrovio.listener.NetRequestListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class FavoritesArtworkAdapter extends RecyclerView.Adapter {
    private List<FavoritesArtworkEntityV1_1> artworks;
    private Context context;
    /**
     * Optional; when it is null, like taps are ignored.
     */
    private NetRequestListener netRequestListener;

    public FavoritesArtworkAdapter(Context context, List<FavoritesArtworkEntityV1_1> artworks, NetRequestListener netRequestListener) {
        this.context = context;
        this.artworks = artworks;
        this.netRequestListener = netRequestListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.favorites_artwork_listview_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,final int position) {
        // The cast holds because inflateViewHolder is the only source of holders for this adapter.
        populateItem((ViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows rather than an exception.
        return artworks == null ? 0 : artworks.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_artwork_pic)
        ImageView iv_artwork_pic;
        @BindView(R.id.tv_artwork_name)
        TextView tv_artwork_name;
        @BindView(R.id.tv_artwork_info)
        TextView tv_artwork_info;
        @BindView(R.id.tv_artwork_price)
        TextView tv_artwork_price;
        @BindView(R.id.tv_artwork_liked)
        TextView tv_artwork_liked;
        @BindView(R.id.favorites_content)
        RelativeLayout favorites_content;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Keeps the holder reachable from the row view through getTag.
            itemView.setTag(this);
        }
    }

    public void populateItem(ViewHolder holder, final int position) {
        // Glide fetches the image off the main thread, caches the source and the resized copies on
        // disk, and center-crops the image to the view's bounds.
        Glide.with(context)
                .load(artworks.get(position).getProductimg())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .into(holder.iv_artwork_pic);
        holder.tv_artwork_name.setText(artworks.get(position).getProductname());
        holder.tv_artwork_info.setText(artworks.get(position).getProductdesc());
        // The price is the yuan sign followed by the string form of getSaleprice with no
        // formatting, so a price whose string form is 1200 shows as ¥1200.
        holder.tv_artwork_price.setText("¥" + artworks.get(position).getSaleprice());

        //跳转到详情
        holder.favorites_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ArtInfoActivity.class);
                Bundle bundle = new Bundle();
                // The product id is passed in the extras under the key artId.
                bundle.putString("artId", artworks.get(position).getProdid());
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });

        //喜欢按钮交给监听处理
        holder.tv_artwork_liked.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != netRequestListener) {
                    // Tagging the clicked view with the artwork lets the listener identify the
                    // liked item from its single View argument.
                    v.setTag(artworks.get(position));
                    netRequestListener.onNetRequest(v);
                }
            }
        });
    }
}
