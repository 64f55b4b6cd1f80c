/*
 * Shows the chosen images as a grid followed by an "add" tile, until maxCount is reached.
 * getItemCount and getItemViewType together decide where the add tile sits. Image holders load the
 * picture with Glide and draw a progress overlay from each file's fraction, and the add tile
 * reports taps to its own listener. Image taps reach the item listener only while clickEnabled is
 * true.
 */
package com.syrovio.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.syrovio.activity.R;
import com.syrovio.bean.MyALbumFile;
import com.bumptech.glide.Glide;
import com.yanzhenjie.album.impl.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ImageChooseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_IMAGE = 0;
    private static final int TYPE_ADD = 1;

    private int itemHeight;
    private int maxCount;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Holds the caller's list itself, since setImages assigns rather than copies; changes made to
     * that list show up on the next rebind.
     */
    private List<MyALbumFile> images=new ArrayList<>();
    private boolean editable=false;
    private boolean clickEnabled=false;
    /**
     * Both listeners are handed to holders at creation, so setAddClickListener must be called
     * before the add tile is first created.
     */
    private OnItemClickListener itemClickListener;
    private OnItemClickListener addClickListener;

    public ImageChooseAdapter(Context context, int itemHeight,int maxCount, OnItemClickListener itemClickListener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.itemHeight = itemHeight;
        this.maxCount=maxCount;
        this.itemClickListener = itemClickListener;
    }

    public boolean isClickEnabled() {
        return clickEnabled;
    }

    public void setClickEnabled(boolean clickEnabled) {
        this.clickEnabled = clickEnabled;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setAddClickListener(OnItemClickListener addClickListener) {
        this.addClickListener = addClickListener;
    }

    public void setImages(List<MyALbumFile> images) {
        this.images = images;
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // An image tile is used when the list is full or the position falls inside the list;
        // otherwise the position is the trailing add tile. With maxCount 9 and 3 images, positions
        // 0 to 2 are images and position 3 is the add tile.
        if (images.size() == maxCount || position <= images.size() - 1) return TYPE_IMAGE;
        return TYPE_ADD;
    }

    @Override
    public long getItemId(int position) {
        // Item ids are the positions themselves.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
            case TYPE_IMAGE:
                viewHolder = new ImageViewHolder(inflater.inflate(R.layout.item_choose_image, parent, false), itemHeight, itemClickListener);
                break;
            default:
            case TYPE_ADD:
                viewHolder = new AddViewHolder(inflater.inflate(R.layout.item_choose_add, parent, false), itemHeight, addClickListener);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The add tile carries no data, so only image tiles are bound.
        switch (getItemViewType(position)) {
            case TYPE_IMAGE:
                ImageViewHolder viewHolder = (ImageViewHolder) holder;
                viewHolder.bind(images.get(position));
                break;
            default:
            case TYPE_ADD:
                break;
        }
    }

    @Override
    public int getItemCount() {
        int count=images==null?0:images.size();
        // One extra slot is counted for the add tile, capped at maxCount. With maxCount 9, 3
        // images give 4 items, while 8 or 9 images give 9, so a full list shows no add tile. An
        // empty list gives 1, which is only the add tile.
        return (count+1) >= maxCount ? maxCount:(count+1);
    }

    /**
     * Not static, so it can reach the adapter's context and clickEnabled.
     */
    private class ImageViewHolder extends RecyclerView.ViewHolder {

        private final int height;
        private final OnItemClickListener listener;
        private ImageView imageView;
        private View fractionView;

        ImageViewHolder(View itemView, int height, OnItemClickListener listener) {
            super(itemView);
            itemView.getLayoutParams().height = height;
            this.height = height;
            this.listener = listener;
            this.imageView = (ImageView)itemView.findViewById(R.id.iv_img);
            this.fractionView = itemView.findViewById(R.id.view_fraction);
        }

        public void bind(MyALbumFile mAlbumFile) {
            Glide.with(context)
                    .load(mAlbumFile.getAlbumFile().getPath())
                    .override(height, height).into(imageView);
            // The overlay covers the part not yet done: with height 300 and fraction 0.25 it
            // becomes 225, and it reaches 0 at fraction 1. requestLayout makes the new height take
            // effect.
            fractionView.getLayoutParams().height=(int)(height*(1-mAlbumFile.getFraction()));
            fractionView.requestLayout();
            // clickEnabled is read at tap time, so changing it takes effect on existing tiles
            // without a rebind.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    if (listener != null && clickEnabled){
                        listener.onItemClick(v, getAdapterPosition());
                    }
                }
            });
        }
    }

    private static class AddViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final OnItemClickListener listener;

        AddViewHolder(View itemView, int height, OnItemClickListener listener) {
            super(itemView);
            itemView.getLayoutParams().height = height;
            this.listener = listener;

            itemView.setOnClickListener(this);
        }

        @Override public void onClick(View v) {
            if (listener != null)
                listener.onItemClick(v, getAdapterPosition());
        }
    }
}
