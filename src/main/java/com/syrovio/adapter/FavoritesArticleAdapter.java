/*
 * Lists favorited articles in a RecyclerView, each row showing a cover image, title, date and
 * source. Each holder is inflated and bound once, then populateItem fills it for a position and
 * attaches two click handlers. Tapping the row body opens NewsInfoActivity with the article id
 * under the key articleId. Tapping the like view hands the article to the NetRequestListener given
 * in the constructor.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrovio.activity.NewsInfoActivity;
import com.syrovio.activity.R;
import com.syrovio.entity.FavoritesArticleEntityV1_1;
import com.syrovio.listener.NetRequestListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class FavoritesArticleAdapter extends RecyclerView.Adapter {
    private List<FavoritesArticleEntityV1_1> articles;
    private Context context;
    /**
     * Receives like clicks; it may be null, and then like taps do nothing.
     */
    private NetRequestListener netRequestListener;

    public FavoritesArticleAdapter(Context context, List<FavoritesArticleEntityV1_1> articles, NetRequestListener netRequestListener) {
        this.context = context;
        this.articles = articles;
        this.netRequestListener = netRequestListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.favorites_article_listview_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,final int position) {
        // The cast holds because onCreateViewHolder returns only this adapter's ViewHolder.
        populateItem((ViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return articles == null ? 0 : articles.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_article_pic)
        ImageView iv_article_pic;
        @BindView(R.id.tv_article_name)
        TextView tv_article_name;
        @BindView(R.id.tv_article_date)
        TextView tv_article_date;
        @BindView(R.id.tv_article_source)
        TextView tv_article_source;
        @BindView(R.id.tv_article_liked)
        TextView tv_article_liked;
        @BindView(R.id.article_content)
        LinearLayout article_content;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Stores the holder on its row view, so code that has only the view can get the holder
            // back through getTag.
            itemView.setTag(this);
        }
    }

    public void populateItem(ViewHolder holder, final int position) {
        // Glide loads the cover asynchronously, caches both the original and the transformed image
        // on disk, and crops the image to fill the view.
        Glide.with(context)
                .load(articles.get(position).getTitleimg())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .into(holder.iv_article_pic);
        holder.tv_article_name.setText(articles.get(position).getTitle());
        holder.tv_article_date.setText(articles.get(position).getAtime());
        holder.tv_article_source.setText(articles.get(position).getSource());

        //跳转到详情
        holder.article_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The article id travels in the intent extras under the key articleId.
                Intent intent = new Intent(context, NewsInfoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("articleId", articles.get(position).getId());
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });

        //喜欢按钮交给监听处理
        holder.tv_article_liked.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != netRequestListener) {
                    // The clicked view carries the article as its tag, so the listener's single
                    // View argument is enough to tell which article was liked.
                    v.setTag(articles.get(position));
                    netRequestListener.onNetRequest(v);
                }
            }
        });
    }
}
