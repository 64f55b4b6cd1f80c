/*
 * Shows cart entries in read-only ListView rows with image, name, description and sale price, but
 * no checkbox or quantity controls. Rows are recycled through a tag-stored holder. Tapping a row
 * opens the art detail screen with the entry's artId through the hosting BaseActivity.
 */
package com.syrovio.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrovio.activity.ArtInfoActivity;
import com.syrovio.activity.BaseActivity;
import com.syrovio.activity.R;
import com.syrovio.entity.ShopcartArtsStatusEntity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

/**
 * 购物车列表适配器
 */

public class ShopcartInvalidAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Read by index on every getView, so changes appear after the owner notifies the adapter.
     */
    private List<ShopcartArtsStatusEntity> list;

    public ShopcartInvalidAdapter(Context context, List<ShopcartArtsStatusEntity> list) {
        this.mContext = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.shopcart_invalid_listview_item, viewGroup, false);
            // The constructor binds the fields and tags the view, so the holder lookup below works
            // for both new and recycled rows.
            new ViewHolder(view);
        }
        ViewHolder holder = (ViewHolder) view.getTag();
        // DiskCacheStrategy.ALL keeps both the source and the transformed image in Glide's disk
        // cache.
        Glide.with(mContext).load(list.get(position).getProductimg()).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.iv_artwork_pic);
        holder.tv_shopcart_artinfo.setText(list.get(position).getProductdesc());
        holder.tv_shopcart_artname.setText(list.get(position).getProductname());
        // Always shows the sale price; activity pricing is not applied to these rows.
        holder.tv_shopcart_artprice.setText("¥" + list.get(position).getSaleprice());
        holder.tv_shopcart_sold.setVisibility(View.GONE);
        // A fresh listener is set on each bind, so the captured position matches the entry
        // currently shown.
        holder.rl_shopcart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click handler casts mContext to BaseActivity, so the adapter must be created
                // with such an activity.
                Bundle bundle = new Bundle();
                bundle.putString("artId", list.get(position).getArtid());
                ((BaseActivity) mContext).navigateTo(ArtInfoActivity.class, bundle, false);
            }
        });
        return view;
    }

    class ViewHolder {
        @BindView(R.id.iv_artwork_pic)
        ImageView iv_artwork_pic;
        @BindView(R.id.tv_shopcart_artinfo)
        TextView tv_shopcart_artinfo;
        @BindView(R.id.tv_shopcart_artname)
        TextView tv_shopcart_artname;
        @BindView(R.id.tv_shopcart_artprice)
        TextView tv_shopcart_artprice;
        @BindView(R.id.tv_shopcart_sold)
        TextView tv_shopcart_sold;
        @BindView(R.id.rl_shopcart)
        RelativeLayout rl_shopcart;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(this);
        }
    }
}
