/*
 * Shows cart lease items in a ListView using the layout shopcart_lease_invalid_listview_item. The
 * rows carry the same content as ShopcartLeaseAdapter but have no checkbox. getView reuses a
 * ViewHolder kept in the row tag and fills the image, texts, price and lease period from one
 * ShopcartLeaseStatusEntity. Tapping a row opens LeaseDetailsActivity with that entity's art id.
 * The list is kept by reference and only read, so changes to it appear after the caller notifies
 * the adapter.
 */
package com.syrovio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrovio.activity.LeaseDetailsActivity;
import com.syrovio.activity.R;
import com.syrovio.entity.ShopcartLeaseStatusEntity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class ShopcartLeaseInvalidAdapter extends BaseAdapter{

    private Context context;
    private List<ShopcartLeaseStatusEntity> list;

    public ShopcartLeaseInvalidAdapter(Context context, List<ShopcartLeaseStatusEntity> list){
        this.context = context;
        this.list = list;
    }


    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position serves as the id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The ViewHolder constructor binds the views and sets itself as the tag, so the result of
        // new need not be kept.
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.shopcart_lease_invalid_listview_item,parent,false);
            new ViewHolder(convertView);
        }
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        // DiskCacheStrategy.ALL keeps both the original and the resized image on disk, so a row
        // shown again can be served from the disk cache.
        Glide.with(context).load(list.get(position).getProductimg()).diskCacheStrategy(DiskCacheStrategy.ALL).into(viewHolder.iv_artwork_pic);
        viewHolder.tv_shopcart_artinfo.setText(list.get(position).getProductdesc());
        viewHolder.tv_shopcart_artname.setText(list.get(position).getProductname());
        // The price text is the yen sign plus the unit price, e.g. 150 gives ¥150.
        viewHolder.tv_shopcart_artprice.setText("\u00A5"+list.get(position).getUnitprice());
        viewHolder.tv_shopcart_sold.setVisibility(View.GONE);
        // Shows the lease period in months, e.g. a period of 6 gives (租期6个月).
        viewHolder.tv_shopcart_lease_time.setText("(租期"+list.get(position).getPeroid()+"个月)");
        viewHolder.rl_shopcart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the final parameter of this bind, and each bind sets a new listener,
                // so a recycled row opens its current item.
                LeaseDetailsActivity.start(context,list.get(position).getArtid());
            }
        });
        return convertView;
    }

    /**
     * The field names and ids must match ShopcartLeaseInvalidAdapter$ViewHolder_ViewBinding, which
     * assigns these package-private fields.
     */
    class ViewHolder{
        @BindView(R.id.iv_artwork_pic)
        ImageView iv_artwork_pic;
        @BindView(R.id.tv_shopcart_artinfo)
        TextView tv_shopcart_artinfo;
        @BindView(R.id.tv_shopcart_artname)
        TextView tv_shopcart_artname;
        @BindView(R.id.tv_shopcart_artprice)
        TextView tv_shopcart_artprice;
        @BindView(R.id.tv_shopcart_lease_time)
        TextView tv_shopcart_lease_time;
        @BindView(R.id.tv_shopcart_sold)
        TextView tv_shopcart_sold;
        @BindView(R.id.rl_shopcart)
        RelativeLayout rl_shopcart;

        public ViewHolder(View view){
            ButterKnife.bind(this,view);
            view.setTag(this);
        }
    }
}
