/*
 * Feeds a RecyclerView with liked works laid out as square cells half the screen wide. On bind,
 * the a overload sets the rl_img container to itemWidth by itemWidth and cancels any image request
 * still tied to the reused holder. It then starts a Glide bitmap load into a SimpleTarget kept on
 * the holder. When the bitmap arrives, its height-to-width ratio decides how PLAImageView is sized
 * inside the cell before the bitmap is shown. Tapping the info block opens ArtInfoActivity with
 * the item's like id as artId.
 */
package com.syrovio.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrovio.activity.ArtInfoActivity;
import com.syrovio.activity.BaseActivity;
import com.syrovio.activity.R;
import com.syrovio.entity.WorkLikeEntityV1_2;
import com.syrovio.utils.ScreenUtils;
import com.syrovio.view.widget.PLAImageView;
import com.bumptech.glide.request.animation.GlideAnimation;

import java.util.List;

/**
 * 猜你喜欢列表
 */

public class GuessLikeGridViewAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<WorkLikeEntityV1_2> list;//数据集合
    private int itemWidth;//item宽度

    public GuessLikeGridViewAdapter(Context context, List<WorkLikeEntityV1_2> list) {
        this.context = context;
        this.list = list;
        // This is half the screen width in pixels, for example 1080 gives 540. Every cell and
        // image size below is derived from it. The cast requires a BaseActivity context.
        itemWidth = ScreenUtils.getScreenWidth((BaseActivity) this.context) / 2;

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
        View v = LayoutInflater.from(context)
                .inflate(R.layout.guess_like_item, parent, false);
        // 实例化viewholder
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }
    public void a(final ViewHolder holder, final int position) {


        //设置图片布局总区域大小
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) holder.rl_img.getLayoutParams();
        lp.width = itemWidth;
        lp.height = itemWidth;
        lp.gravity = Gravity.CENTER;
        holder.rl_img.setLayoutParams(lp);

        // Clearing the previous target stops a slow load started for an earlier position from
        // landing on this reused holder after it has been rebound.
        if (holder.imgTarget != null) {
            com.bumptech.glide.Glide.clear(holder.imgTarget);
        }
        // into returns the SimpleTarget it was given. It is stored so the next bind of this holder
        // can clear it.
        holder.imgTarget = com.bumptech.glide.Glide.with(this.context).load(list.get(position).getLikeurl())
                .asBitmap()
                .into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bmp, GlideAnimation<? super Bitmap> bitmapLoadFormatStringAnimation) {
                        // The ratio is height over width. For example, 800x600 gives 0.75 and
                        // 400x1000 gives 2.5.
                        float scale = (float) bmp.getHeight() / (float) bmp.getWidth();
                        Log.e("tag", "onResourceReady: " + position + ":  resource.getHeight():  " + bmp.getHeight() + "resource.getWidth():  " + bmp.getWidth() + "scale:  " + scale);
                        /*重新设置布局大小*/
                        if (scale >= 0.5 && scale <= 1) {
                            if (bmp.getWidth() <= itemWidth) {
                                holder.guess_like_pic.setImageWidth(bmp.getWidth());
                                holder.guess_like_pic.setImageHeight(bmp.getHeight());
                            } else {
                                holder.guess_like_pic.setImageWidth(itemWidth);
                                holder.guess_like_pic.setImageHeight(itemWidth * bmp.getHeight() / bmp.getWidth());
                            }

                        } else if (scale > 1 && scale <= 2) {
                            if (bmp.getHeight() <= itemWidth) {
                                holder.guess_like_pic.setImageWidth(bmp.getWidth());
                                holder.guess_like_pic.setImageHeight(bmp.getHeight());
                            } else {
                                holder.guess_like_pic.setImageHeight(itemWidth);
                                holder.guess_like_pic.setImageWidth(itemWidth * bmp.getWidth() / bmp.getHeight());
                            }
                        } else if (scale > 2) {
                            holder.guess_like_pic.setImageHeight(itemWidth);
                            holder.guess_like_pic.setImageWidth(itemWidth / 2);
                        } else if (scale < 0.5) {
                            holder.guess_like_pic.setImageWidth(itemWidth);
                            holder.guess_like_pic.setImageHeight(itemWidth / 2);
                        }

                        /*加载图片*/
                        holder.guess_like_pic.setImageBitmap(bmp);
                    }
                });


        holder.guess_like_art_name.setText(list.get(position).getLikename());
        holder.guess_like_art_price.setText(list.get(position).getSaleprice());

        // The listener reads list at the captured position when tapped, so it follows the list's
        // contents at tap time.
        holder.worksInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(context, ArtInfoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("artId", list.get(position).getLikeid());
                intent.putExtras(bundle);
                context.startActivity(intent);

            }
        });

    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id, so ids shift when the list changes.
        return position;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.guess_like_pic)
        PLAImageView guess_like_pic;
        @BindView(R.id.rl_img)
        RelativeLayout rl_img;
        @BindView(R.id.guess_like_art_name)
        TextView guess_like_art_name;
        @BindView(R.id.guess_like_art_type)
        TextView guess_like_art_type;
        @BindView(R.id.guess_like_art_price)
        TextView guess_like_art_price;

        @BindView(R.id.worksInfo)
        LinearLayout worksInfo;

        /**
         * Holds the latest Glide target requested for this holder. It is null until the first
         * bind.
         */
        com.bumptech.glide.request.target.SimpleTarget<Bitmap> imgTarget;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setTag(this);
        }

    }

}
