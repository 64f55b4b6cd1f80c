/*
 * Fills a ListView with cart items that can be leased. Each row shows a checkbox, an image, a
 * name, a description, a price and a lease period, and tapping it opens the lease detail screen.
 * getView binds one ShopcartLeaseStatusEntity per row through a ViewHolder kept in the row's tag.
 * Checkbox changes go through CheckedChangeListener, which writes the new state back into the list
 * and then tells the OnItemCheckedListener2 passed to the constructor. The list is held by
 * reference, so the caller sees the checked flags change in its own list.
 */
package com.syrovio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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

public class ShopcartLeaseAdapter extends BaseAdapter{

    private Context context;
    private List<ShopcartLeaseStatusEntity> list;

    public ShopcartLeaseAdapter(Context context,List<ShopcartLeaseStatusEntity> shopcartLeaseStatusEntities
                                   ,OnItemCheckedListener2 listener2){
        this.context = context;
        this.list = shopcartLeaseStatusEntities;
        this.mListener = listener2;
    }

    /**
     * May be null, in which case checkbox changes only update the entity.
     */
    private OnItemCheckedListener2 mListener;
    public interface OnItemCheckedListener2{
        void onItemChecked(CompoundButton buttonView, int position, boolean isChecked);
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
        // Ids are row positions, so they shift when items are added or removed ahead of a row.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh row gets a ViewHolder whose constructor binds the views and stores itself as the
        // row's tag, and recycled rows reuse that tag.
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.shopcart_lease_listview_item,parent,false);
            new ViewHolder(convertView);
        }
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        // The position goes into the checkbox tag before setChecked because a recycled checkbox
        // still carries its previous row's listener. If setChecked changes the box, that listener
        // fires, reads this new position and writes back the value just set, so mListener can be
        // notified during binding.
        viewHolder.cb_checked.setTag(position);
        viewHolder.cb_checked.setChecked(list.get(position).isChecked());
        // Every bind replaces the listener, and the new one keeps no position of its own; it
        // relies on the tag set above.
        viewHolder.cb_checked.setOnCheckedChangeListener(new CheckedChangeListener());
        Glide.with(context).load(list.get(position).getProductimg()).diskCacheStrategy(DiskCacheStrategy.ALL).into(viewHolder.iv_artwork_pic);
        viewHolder.tv_shopcart_artinfo.setText(list.get(position).getProductdesc());
        viewHolder.tv_shopcart_artname.setText(list.get(position).getProductname());
        // The price is the yen sign followed by the unit price as given, e.g. 200 becomes ¥200.
        viewHolder.tv_shopcart_artprice.setText("\u00A5"+list.get(position).getUnitprice());
        // The sold label is hidden on every row of this adapter.
        viewHolder.tv_shopcart_sold.setVisibility(View.GONE);
        // The month count is wrapped in Chinese label text, e.g. a period of 3 gives (租期3个月).
        viewHolder.tv_shopcart_lease_time.setText("(租期"+list.get(position).getPeroid()+"个月)");
        viewHolder.rl_shopcart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // The click uses the position of this bind, and each bind sets a new listener, so a
               // recycled row opens its current item.
               LeaseDetailsActivity.start(context,list.get(position).getArtid());
            }
        });

        return convertView;
    }



    private class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener{

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            //利用getTag的方式获得改变的控件的位置
            int tag = (int) buttonView.getTag();
            // The entity is updated before the callback, so the listener already sees the new
            // state when it reads the list.
            list.get(tag).setChecked(isChecked);
            if (mListener != null){
                mListener.onItemChecked(buttonView,tag,isChecked);
            }
        }

    }



    /**
     * ButterKnife.bind fills these fields through ShopcartLeaseAdapter$ViewHolder_ViewBinding,
     * which assigns them directly, so they must not be private.
     */
    class ViewHolder{
        @BindView(R.id.cb_checked)
        CheckBox cb_checked;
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
            // Storing the holder as the tag is what lets getView cast convertView.getTag() back to
            // ViewHolder.
            view.setTag(this);
        }
    }
}
