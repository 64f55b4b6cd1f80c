/*
 * Lists lease orders for confirmation in a BaseAdapter, with one lease_order_listview_item row per
 * LeaseOrdersEntity. getView reuses convertView when it is given. Otherwise it inflates a row, and
 * a new ViewHolder tags itself onto that row. It then reads the holder back from the tag and fills
 * the image, name, info and price.
 */
package com.syrovio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrovio.activity.R;
import com.syrovio.entity.LeaseOrdersEntity;

import java.util.List;

public class LeaseConfirmAdapter extends BaseAdapter {

    private Context mContext;
    private List<LeaseOrdersEntity> mList;

    public LeaseConfirmAdapter(Context mContext, List<LeaseOrdersEntity> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public LeaseOrdersEntity getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not follow an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.lease_order_listview_item, parent, false);
            holder = new ViewHolder(view);
        }
        // This works on both paths because the ViewHolder constructor stored itself as the view's
        // tag.
        holder = (ViewHolder) view.getTag();

        // DiskCacheStrategy.ALL keeps both the source image and the resized result on disk.
        com.bumptech.glide.Glide.with(mContext).load(mList.get(position).getArtimgurl()).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                .into(holder.iv_order_pic);
        holder.tv_order_artinfo.setText(getItem(position).getArtinfo());
        holder.tv_order_artname.setText(getItem(position).getArtname());
        // Shows the rent price and the deposit on one line; rentprice 300 and deposit 100 give
        // "总价：¥300(包含押金 ¥100)".
        holder.tv_order_artprice.setText("总价：" + "¥" + getItem(position).getRentprice() + "(包含押金 ¥" + getItem(position).getDeposit() + ")");
        return view;
    }

    class ViewHolder {
        //图片
        @BindView(R.id.iv_order_pic)
        ImageView iv_order_pic;
        //作品名称
        @BindView(R.id.tv_order_artname)
        TextView tv_order_artname;
        //作品主题
        @BindView(R.id.tv_order_artinfo)
        TextView tv_order_artinfo;
        //总价
        @BindView(R.id.tv_order_artprice)
        TextView tv_order_artprice;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(this);
        }
    }
}
