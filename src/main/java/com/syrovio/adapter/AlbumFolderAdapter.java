/*
 * Lists album folders as rows, each with a cover, a "(count) name" title and a radio button
 * marking the single chosen folder. Each created holder gets its own internal click listener. That
 * listener first forwards the tap to the listener set on the adapter, then moves the checked flag
 * from the last remembered position to the tapped folder and redraws both rows. Binding reads the
 * checked flag back from each AlbumFolder, so the folder objects in the shared list hold the
 * selection state.
 */
package com.syrovio.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrovio.activity.R;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.AlbumFolder;
import com.yanzhenjie.album.impl.OnItemClickListener;
import com.yanzhenjie.album.util.DisplayUtils;

import java.util.List;

public class AlbumFolderAdapter extends RecyclerView.Adapter {
    /**
     * Cover thumbnail size, 80 dp converted to pixels, used for both width and height.
     */
    private int thumbSize = DisplayUtils.dip2px(80);

    private LayoutInflater inflater;
    private ColorStateList tintList;

    private List<AlbumFolder> folders;

    public AlbumFolderAdapter(Context context, List<AlbumFolder> folders, ColorStateList tintList) {
        this.inflater = LayoutInflater.from(context);
        this.tintList = tintList;
        this.folders = folders;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Outer listener. The internal listener looks it up at tap time, so it can be set after
     * holders exist.
     */
    private OnItemClickListener itemClickListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindFolder((FolderViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createFolderHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        return folders == null ? 0 : folders.size();
    }

    public FolderViewHolder createFolderHolder(ViewGroup parent, int viewType) {
        return new FolderViewHolder(inflater.inflate(R.layout.item_dialog_floder, parent, false), thumbSize, tintList, new OnItemClickListener() {
            // Position of the last folder this listener checked. It starts at 0, so folder 0 is
            // taken as checked at first. It belongs to this listener instance, and there is one
            // instance per created holder.
            private int checkedPosition=0;
            @Override
            public void onItemClick(View view, int position) {
                // The outer listener is told of every tap, even a tap on the folder that is
                // already checked.
                if (itemClickListener!=null) itemClickListener.onItemClick(view,position);
                AlbumFolder mAlbumFolder = folders.get(position);
                // Tapping a checked folder changes nothing more. Example: with folder 0 checked
                // and folder 3 tapped, folder 3 becomes checked, folder 0 is unchecked, rows 0 and
                // 3 redraw, and 3 is remembered.
                if (mAlbumFolder.isChecked()) return;
                mAlbumFolder.setChecked(true);
                folders.get(checkedPosition).setChecked(false);
                notifyItemChanged(checkedPosition);
                notifyItemChanged(position);
                checkedPosition = position;
            }
        });
    }

    public void bindFolder(FolderViewHolder holder, int position) {
        // The position argument is replaced by the holder's adapter position before the folder is
        // looked up.
        position = holder.getAdapterPosition();
        holder.bind(folders.get(position));
    }

    static class FolderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private int thumbSize;
        private OnItemClickListener itemClickListener;

        private ImageView coverView;
        private TextView titleView;
        private AppCompatRadioButton checkBox;

        /**
         * RestrictedApi lint is suppressed for setSupportButtonTintList below, which tints the
         * radio button with the given colors.
         */
        @SuppressLint("RestrictedApi")
        private FolderViewHolder(View itemView, int thumbSize, ColorStateList tintList, OnItemClickListener itemClickListener) {
            super(itemView);
            this.thumbSize = thumbSize;
            this.itemClickListener = itemClickListener;

            this.coverView = (ImageView)itemView.findViewById(R.id.iv_gallery_preview_image);
            this.titleView = (TextView)itemView.findViewById(R.id.tv_gallery_preview_title);
            this.checkBox = (AppCompatRadioButton)itemView.findViewById(R.id.rb_gallery_preview_check);

            itemView.setOnClickListener(this);

            checkBox.setSupportButtonTintList(tintList);
        }

        public void bind(AlbumFolder mAlbumFolder) {
            List<AlbumFile> albumFiles = mAlbumFolder.getAlbumFiles();
            titleView.setText("("+albumFiles.size()+") "+mAlbumFolder.getName());
            checkBox.setChecked(mAlbumFolder.isChecked());
            // The cover comes from the folder's first file, and is loaded only when the folder has
            // at least one file.
            if (albumFiles.size() > 0)
                Album.getAlbumConfig().getAlbumLoader().loadAlbumFile(coverView, albumFiles.get(0), thumbSize, thumbSize);
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null)
                itemClickListener.onItemClick(v, getAdapterPosition());
        }
    }
}
