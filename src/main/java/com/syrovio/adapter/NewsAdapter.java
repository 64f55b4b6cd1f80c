/*
 * RecyclerView adapter for news items. Every row is inflated from the even-item layout into an
 * EvenViewHolder. It is filled with a centre-cropped, rounded image plus the title, content, time
 * and read count. A tap opens NewsInfoActivity with the article id. The adapter keeps the caller's
 * list itself, so changes made by the caller show up after the usual RecyclerView notify calls.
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

import com.syrovio.activity.NewsInfoActivity;
import com.syrovio.activity.R;
import com.syrovio.entity.NewsHomePageEntityV1_1;
import com.bumptech.glide.Glide;

import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * The list the caller passed in, not a copy. getItemCount and each bind read its current
     * contents.
     */
    private List<NewsHomePageEntityV1_1> newsList;

    public NewsAdapter(Context context, List<NewsHomePageEntityV1_1> newsList) {
        this.context = context;
        this.newsList = newsList;
    }

    public enum ItemType {ITEM_ODD, ITEM_EVEN}

    @Override
    public int getItemCount() {
        return newsList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType is not overridden, so viewType is always 0. Every row therefore uses
        // news_listview_item_even and EvenViewHolder, which the casts in onBindViewHolder rely on.
        RecyclerView.ViewHolder holder;
        holder = new EvenViewHolder(LayoutInflater.from(context).inflate(R.layout.news_listview_item_even, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Glide applies CenterCrop first and then RoundedCornersTransformation with radius 10 and
        // margin 0. The image is cropped to the view before its corners are rounded.
        Glide.with(context).load(newsList.get(position).getImgurl()).bitmapTransform(new com.bumptech.glide.load.Transformation[]{new com.bumptech.glide.load.resource.bitmap.CenterCrop(context),new jp.wasabeef.glide.transformations.RoundedCornersTransformation(context,10,0)}).into(((EvenViewHolder) holder).picView);
        ((EvenViewHolder) holder).titleView.setText(newsList.get(position).getTitle());
        ((EvenViewHolder) holder).contentView.setText(newsList.get(position).getContent());
        ((EvenViewHolder) holder).timeView.setText(newsList.get(position).getArticletime());
        ((EvenViewHolder) holder).readNumsView.setText(newsList.get(position).getReadnums());
        ((EvenViewHolder) holder).infoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The handler reads newsList at the captured position when tapped, not at bind
                // time, so it opens whatever article sits at that index then. The id travels in a
                // Bundle under the key articleId.
                Intent intent = new Intent(context, NewsInfoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("articleId", newsList.get(position).getArticleid());
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Resolves the odd-layout view ids into the same set of fields that EvenViewHolder holds.
     */
    public class OddViewHolder extends RecyclerView.ViewHolder {
        private ImageView picView;
        private TextView titleView;
        private TextView contentView;
        private TextView timeView;
        private TextView readNumsView;
        private LinearLayout infoLayout;

        public OddViewHolder(View itemView) {
            super(itemView);
            picView = (ImageView) itemView.findViewById(R.id.news_pic_odd);
            titleView = (TextView) itemView.findViewById(R.id.news_title_odd);
            timeView = (TextView) itemView.findViewById(R.id.articletime_odd);
            contentView = (TextView) itemView.findViewById(R.id.news_content_odd);
            readNumsView = (TextView) itemView.findViewById(R.id.news_readnums_odd);
            infoLayout = (LinearLayout) itemView.findViewById(R.id.news_info_odd);
        }
    }

    /**
     * Holds the six views of news_listview_item_even, looked up once per inflation. Its private
     * fields are readable from onBindViewHolder because it is an inner class of the adapter.
     */
    public class EvenViewHolder extends RecyclerView.ViewHolder {
        private ImageView picView;
        private TextView titleView;
        private TextView contentView;
        private TextView timeView;
        private TextView readNumsView;
        private LinearLayout infoLayout;

        public EvenViewHolder(View itemView) {
            super(itemView);
            picView = (ImageView) itemView.findViewById(R.id.news_pic_even);
            titleView = (TextView) itemView.findViewById(R.id.news_title_even);
            timeView = (TextView) itemView.findViewById(R.id.articletime_even);
            contentView = (TextView) itemView.findViewById(R.id.news_content_even);
            readNumsView = (TextView) itemView.findViewById(R.id.news_readnums_even);
            infoLayout = (LinearLayout) itemView.findViewById(R.id.news_info_even);
        }
    }
}
