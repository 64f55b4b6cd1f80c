/*
 * Feeds a RecyclerView from a list of WorkLikeEntityV1_2 items, one inflated
 * guess_like_gridview_item per entry. onCreateViewHolder and onBindViewHolder hand off to the two
 * overloads named a, which inflate the row and then fill it. Glide loads the like URL into the
 * picture, and three text views get the name, type and price. A tap on the info block opens
 * ArtInfoActivity with the item's like id under the key artId.
 */
package com.syrovio.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrovio.activity.ArtInfoActivity;
import com.syrovio.activity.BaseActivity;
import com.syrovio.activity.R;
import com.syrovio.entity.WorkLikeEntityV1_2;
import com.syrovio.utils.ScreenUtils;
import com.syrovio.view.widget.PLAImageView;

import java.util.List;

/**
 * 猜你喜欢列表
 */

public class GuessLikeAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<WorkLikeEntityV1_2> list;//数据集合
    private int itemWidth;//item宽度

    public GuessLikeAdapter(Context context, List<WorkLikeEntityV1_2> list) {
        this.context = context;
        this.list = list;
        // This is half the screen width, for example 1080 px gives 540. The cast requires the
        // context to be a BaseActivity, or construction throws ClassCastException.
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

    /**
     * The parent is passed with attachToRoot false, so the row gets the parent's layout params
     * while RecyclerView does the attaching itself.
     */
    public ViewHolder a(ViewGroup parent, int viewType) {
        // 实例化展示的view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.guess_like_gridview_item, parent, false);
        // 实例化viewholder
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    public void a(final ViewHolder holder, final int position) {

        // asBitmap decodes the URL as a single still bitmap, so an animated source shows only one
        // frame.
        com.bumptech.glide.Glide.with(context).load(list.get(position).getLikeurl())
                .asBitmap()
                .into(holder.guess_like_pic);

        // The name gets a trailing middle dot, for example "Spring" shows as "Spring·".
        holder.guess_like_art_name.setText(list.get(position).getLikename() + "·");
        holder.guess_like_art_type.setText(list.get(position).getLiketype());
        holder.guess_like_art_price.setText(list.get(position).getSaleprice());
        // The listener calls list.get(position) when tapped, not when bound, so it opens whatever
        // the list holds at that index at tap time.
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
        // Ids are plain positions, so an item's id shifts when entries are inserted or removed
        // before it.
        return position;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.guess_like_pic)
        PLAImageView guess_like_pic;
        @BindView(R.id.guess_like_art_name)
        TextView guess_like_art_name;
        @BindView(R.id.guess_like_art_type)
        TextView guess_like_art_type;
        @BindView(R.id.guess_like_art_price)
        TextView guess_like_art_price;

        @BindView(R.id.worksInfo)
        LinearLayout worksInfo;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Tagging the row with its holder lets code that has only the view recover the holder
            // through getTag.
            itemView.setTag(this);
        }

    }

}
