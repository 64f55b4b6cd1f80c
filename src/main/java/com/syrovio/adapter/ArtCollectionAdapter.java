/*
 * Feeds a RecyclerView with favourited artworks. onCreateViewHolder inflates each card and binds
 * its views through ButterKnife; onBindViewHolder fills in the image, name, description and price,
 * then wires the taps. Taps on the follow icon and on the card are reported to the optional
 * OnFavoriteActionListener, with an index worked out from the holder's adapter position at the
 * moment of the tap. favorites is kept as the caller's list object, and a null list counts as
 * empty.
 */
package com.syrovio.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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

import java.util.List;

public class ArtCollectionAdapter extends RecyclerView.Adapter {
    private List<FavoritesArtworkEntityV1_1> favorites;
    private Context context;
    private OnFavoriteActionListener listener;

    public void setListener(OnFavoriteActionListener listener) {
        this.listener = listener;
    }

    public ArtCollectionAdapter(Context context, List<FavoritesArtworkEntityV1_1> favorites) {
        this.context = context;
        this.favorites = favorites;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so the view can be attached before any data arrives.
        return favorites == null ? 0 : favorites.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns this class's ViewHolder.
        ViewHolder viewHolder = (ViewHolder) holder;
        bindItem(viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public void bindItem(final ViewHolder holder, final int position) {
        // DiskCacheStrategy.ALL keeps both the original and the transformed image on disk, so
        // cards scrolled back into view load from the cache.
        com.bumptech.glide.Glide.with(context).load(favorites.get(position).getProductimg())
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).centerCrop().into(holder.iv_artwork_pic);
        holder.tv_artwork_name.setText(favorites.get(position).getProductname());
        holder.tv_artwork_info.setText(favorites.get(position).getProductdesc());
        String privateChat = favorites.get(position).getPrivate_chat();
        // A private_chat of exactly "1" shows a negotiated-price label instead of an amount. Null
        // or any other value shows ¥ followed by saleprice.
        if (!TextUtils.isEmpty(privateChat) && privateChat.equals("1")) {
            holder.tv_artwork_price.setText("私洽");
        } else {
            holder.tv_artwork_price.setText("¥" + favorites.get(position).getSaleprice());
        }


        holder.favorites_content.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Opens ArtInfoActivity with the artwork's prodid as the artId extra; position
                // here is the one captured when the card was bound.
                Intent intent = new Intent(context, ArtInfoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("artId", favorites.get(position).getProdid());
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
        holder.iv_focus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // getAdapterPosition is read at tap time, not taken from the bound position,
                    // so it reflects inserts and removals made since binding. The value passed on
                    // is one less than that position.
                    listener.onFocusClick(holder.getAdapterPosition() - 1, holder.iv_focus);
                }
            }
        });
        holder.favorites_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(holder.getAdapterPosition() - 1);
                }
            }
        });
    }

    /**
     * itemType is ignored; every row uses artcollection_listview_item.
     */
    public ViewHolder inflateViewHolder(ViewGroup parent, int itemType) {
        View viewHeaderFirst = LayoutInflater.from(parent.getContext()).inflate(R.layout.artcollection_listview_item,
                parent, false);
        ViewHolder holder = new ViewHolder(viewHeaderFirst);
        return holder;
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

        @BindView(R.id.iv_focus)
        ImageView iv_focus;
        //画卡布局
        @BindView(R.id.favorites_content)
        RelativeLayout favorites_content;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setTag(this);
        }

    }

    /**
     * Both callbacks get the holder's adapter position minus one, read when the tap happens.
     * onFocusClick also gets the follow icon view that was tapped.
     */
    public interface OnFavoriteActionListener {
        void onFocusClick(int position, View v);

        void onItemClick(int position);
    }
}
