/*
 * Lists the items of an order being confirmed in a ListView, with the image, name, info, quantity
 * and price of each ArtOrdersEntityV1_1. getView reuses recycled row views through a ViewHolder
 * kept in the view's tag. Items on an activity price also show their original price, struck
 * through.
 */
package com.syrovio.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrovio.activity.R;
import com.syrovio.entity.ArtOrdersEntityV1_1;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class OrderConfirmAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Must be non-null, since getCount calls size on it without a check.
     */
    private List<ArtOrdersEntityV1_1> mList;


    public OrderConfirmAdapter(Context context, List<ArtOrdersEntityV1_1> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public ArtOrdersEntityV1_1 getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes when items before it are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolderList;
        if (convertView == null) {
            // The ViewHolder constructor stores itself as the new view's tag, which is what lets
            // the else branch read it back from a recycled view.
            viewHolderList = new ViewHolder(convertView = LayoutInflater.from(mContext).inflate(R.layout.order_listview_item,parent,false));
        }else{
            viewHolderList = (ViewHolder) convertView.getTag();
        }

        // DiskCacheStrategy.ALL makes Glide cache both the original and the transformed image on
        // disk.
        Glide.with(mContext).load(mList.get(position).getArtimgurl()).diskCacheStrategy(DiskCacheStrategy.ALL).into(viewHolderList.iv_order_pic);
        viewHolderList.tv_order_artinfo.setText(getItem(position).getArtinfo());
        viewHolderList.tv_order_artname.setText(getItem(position).getArtname());
        viewHolderList.tv_order_prodcount.setText("x"+getItem(position).getStocknum());
        // Activity types "1" and "2" use the activity price. Example: activity_price 80 and
        // artprice 100 give "¥80", plus "原价:¥100" drawn struck through.
        if("1".equals(getItem(position).getActivity_type()) || "2".equals(getItem(position).getActivity_type())){
            viewHolderList.tv_order_artprice.setText("¥"+getItem(position).getActivity_price());
            viewHolderList.tv_artwork_price_real.setVisibility(View.VISIBLE);
            // setFlags replaces the paint's flags with strike-through and anti-aliasing rather
            // than adding to them.
            viewHolderList.tv_artwork_price_real.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            viewHolderList.tv_artwork_price_real.setText("原价:¥"+getItem(position).getArtprice());
        }else{
            viewHolderList.tv_order_artprice.setText("¥"+getItem(position).getArtprice());
            // The original-price view is hidden for every other type, which also resets a recycled
            // row that last showed an activity item.
            viewHolderList.tv_artwork_price_real.setVisibility(View.GONE);

        }

        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.iv_order_pic)
        ImageView iv_order_pic;
        @BindView(R.id.tv_order_artname)
        TextView tv_order_artname;
        @BindView(R.id.tv_order_artinfo)
        TextView tv_order_artinfo;
        @BindView(R.id.tv_order_artprice)
        TextView tv_order_artprice;
        @BindView(R.id.tv_artwork_price_real)
        TextView tv_artwork_price_real;
        @BindView(R.id.tv_order_prodcount)
        TextView tv_order_prodcount;
        public ViewHolder(View view){
            ButterKnife.bind(this, view);
            // The tag must be set here because getView's recycled branch casts it back to this
            // holder.
            view.setTag(this);
        }
    }
}
