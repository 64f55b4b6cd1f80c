/*
 * Shows a grid of album images and videos, each tile with a check box and, for disabled files, a
 * covering layer. replaceItems copies the given files into the adapter's own list and redraws
 * everything. getItemViewType picks the image or video tile from each file's media type, and
 * onCreateViewHolder builds the matching holder, handing it the click and check listeners that are
 * current at that moment. Holders load thumbnails through the album loader configured in Album and
 * report taps back by adapter position, leaving any change to the AlbumFile check state to the
 * listeners.
 */
package com.syrovio.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrovio.activity.R;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.impl.OnItemCheckedListener;
import com.yanzhenjie.album.impl.OnItemClickListener;
import com.yanzhenjie.album.util.AlbumUtils;

import java.util.ArrayList;
import java.util.List;

public class AlbumContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder; they are this adapter's own codes, separate from AlbumFile's media type
     * constants.
     */
    private static final int TYPE_IMAGE = 0;
    private static final int TYPE_VIDEO = 1;

    /**
     * Fixed pixel height given to every tile, and used as both width and height when loading
     * thumbnails.
     */
    private final int itemHeight;
    private final LayoutInflater inflater;

    private List<AlbumFile> items = new ArrayList<>();
    private OnItemClickListener itemClickListener;
    private OnItemCheckedListener checkedListener;

    public AlbumContentAdapter(Context context, int itemHeight) {
        this.inflater = LayoutInflater.from(context);
        this.itemHeight = itemHeight;
    }

    /**
     * Clears and refills the adapter's own list rather than keeping the caller's list, so later
     * edits to the argument do not reach the adapter; notifyDataSetChanged then rebinds every
     * tile.
     */
    public void replaceItems(List<AlbumFile> items) {
        this.items.clear();
        this.items.addAll(items);
        super.notifyDataSetChanged();
    }

    /**
     * Listeners are read only when a holder is created and are stored in final holder fields, so
     * they should be set before the grid first lays out; holders already created keep the listener
     * they were given.
     */
    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setItemCheckedListener(OnItemCheckedListener listener) {
        this.checkedListener = listener;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only files whose media type equals AlbumFile.TYPE_VIDEO get the video tile; every other
        // media type gets the image tile.
        return items.get(position).getMediaType() == AlbumFile.TYPE_VIDEO ? TYPE_VIDEO : TYPE_IMAGE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
            case TYPE_IMAGE:
                viewHolder = new ContentImageViewHolder(inflater.inflate(R.layout.item_content_image, parent, false), itemHeight, itemClickListener, checkedListener);
                break;
            // An unknown view type also gets the video holder, because default sits before the
            // TYPE_VIDEO case with no break between them.
            default:
            case TYPE_VIDEO:
                viewHolder = new VideoViewHolder(inflater.inflate(R.layout.item_content_video, parent, false), itemHeight, itemClickListener, checkedListener);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The view type is chosen from the position argument, but the file to bind is looked up
        // with holder.getAdapterPosition().
        switch (getItemViewType(position)) {
            case TYPE_IMAGE: {
                ContentImageViewHolder viewHolder = (ContentImageViewHolder) holder;
                viewHolder.bind(items.get(holder.getAdapterPosition()));
                break;
            }
            default:
            case TYPE_VIDEO: {
                VideoViewHolder viewHolder = (VideoViewHolder) holder;
                viewHolder.bind(items.get(holder.getAdapterPosition()));
                break;
            }
        }
    }

    private static class ContentImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final int height;
        private final OnItemCheckedListener checkedListener;
        private final OnItemClickListener itemClickListener;

        private ImageView imageView;
        private FrameLayout checkLayout;
        private AppCompatCheckBox checkBox;
        private FrameLayout layerLayout;

        ContentImageViewHolder(View itemView, int height, OnItemClickListener itemClickListener, OnItemCheckedListener checkedListener) {
            super(itemView);
            // Forces the row's layout height to the adapter's item height. getLayoutParams() is
            // non-null here because the view was inflated with a parent and attachToRoot false.
            itemView.getLayoutParams().height = height;
            this.height = height;

            this.itemClickListener = itemClickListener;
            this.checkedListener = checkedListener;

            this.imageView = (ImageView) itemView.findViewById(R.id.iv_content_image);
            this.checkLayout = (FrameLayout) itemView.findViewById(R.id.layout_check);
            this.checkBox = (AppCompatCheckBox) itemView.findViewById(R.id.cb_check);
            this.layerLayout = (FrameLayout) itemView.findViewById(R.id.lay_layer);

            itemView.setOnClickListener(this);
            checkLayout.setOnClickListener(this);
            layerLayout.setOnClickListener(this);
        }

        /**
         * The check box is set from the model on every bind, so a recycled tile never keeps a
         * previous file's check mark; the layer is shown only for files that are not enabled.
         */
        void bind(AlbumFile mAlbumFile) {
            checkBox.setChecked(mAlbumFile.isChecked());
            Album.getAlbumConfig().getAlbumLoader().loadAlbumFile(imageView, mAlbumFile, height, height);
            layerLayout.setVisibility(mAlbumFile.isEnable() ? View.GONE : View.VISIBLE);
        }

        /**
         * Three views share this handler: the whole tile and the disabled layer both report an
         * item click, while the check area toggles the box.
         */
        @Override public void onClick(View v) {
            if(v==itemView){
                if (itemClickListener != null)
                    itemClickListener.onItemClick(v, getAdapterPosition());
            }else if(v==checkLayout){
                // The box is toggled before the listener runs, so the listener receives the new
                // state: tapping an unchecked box reports true. The AlbumFile is not updated here,
                // so a later bind resets the box unless the listener updates the model.
                checkBox.toggle();
                if (checkedListener != null)
                    checkedListener.onCheckedChanged(checkBox, getAdapterPosition(), checkBox.isChecked());
            }else if(v==layerLayout){
                if(itemClickListener!=null){
                    itemClickListener.onItemClick(v, getAdapterPosition());
                }
            }
        }
    }

    private static class VideoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final int height;
        private final OnItemCheckedListener checkedListener;
        private final OnItemClickListener itemClickListener;

        private ImageView thumbView;
        private FrameLayout checkLayout;
        private CheckBox checkBox;
        private TextView durationView;
        private FrameLayout layerLayout;

        VideoViewHolder(View itemView, int height, OnItemClickListener itemClickListener, OnItemCheckedListener checkedListener) {
            super(itemView);
            itemView.getLayoutParams().height = height;
            this.height = height;

            this.itemClickListener = itemClickListener;
            this.checkedListener = checkedListener;

            this.thumbView = (ImageView) itemView.findViewById(R.id.iv_content_image);
            this.checkLayout = (FrameLayout) itemView.findViewById(R.id.layout_check);
            // The check box is cast to AppCompatCheckBox but kept in a plain CheckBox field; only
            // CheckBox methods are used on it.
            this.checkBox = (AppCompatCheckBox) itemView.findViewById(R.id.cb_check);
            this.durationView = (TextView) itemView.findViewById(R.id.tv_duration_video);
            this.layerLayout = (FrameLayout) itemView.findViewById(R.id.lay_layer);

            itemView.setOnClickListener(this);
            checkLayout.setOnClickListener(this);
            layerLayout.setOnClickListener(this);
        }

        void bind(AlbumFile mAlbumFile) {
            Album.getAlbumConfig().getAlbumLoader().loadAlbumFile(thumbView,mAlbumFile, height, height);
            checkBox.setChecked(mAlbumFile.isChecked());
            // The duration label shows AlbumUtils.convertDuration applied to the file's duration.
            durationView.setText(AlbumUtils.convertDuration(mAlbumFile.getDuration()));
            layerLayout.setVisibility(mAlbumFile.isEnable() ? View.GONE : View.VISIBLE);
        }

        @Override public void onClick(View v) {
            if(v==itemView){
                if (itemClickListener != null)
                    itemClickListener.onItemClick(v, getAdapterPosition());
            }else if(v==checkLayout){
                checkBox.toggle();
                if (checkedListener != null) {
                    boolean isChecked=checkBox.isChecked();
                    checkedListener.onCheckedChanged(checkBox, getAdapterPosition(), isChecked);
                }
            }else if(v==layerLayout){
                if(itemClickListener!=null){
                    itemClickListener.onItemClick(v, getAdapterPosition());
                }
            }
        }
    }
}
