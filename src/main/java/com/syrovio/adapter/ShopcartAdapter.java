/*
 * Renders active shopping-cart entries in a ListView, each with a checkbox, image, name, price and
 * a quantity stepper bounded by stock. getView binds one entry and attaches fresh listeners on
 * every call. It reports check changes, decrements and increments to the CheckedListener,
 * ReduceListener and PlusListener the owner supplies. The checked flag is written back into the
 * shared list, while the shown quantity lives in the buynum TextView and is read back from it on
 * each click. Tapping a row opens the art detail screen with the entry's artId.
 */
package com.syrovio.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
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

import com.syrovio.activity.ArtInfoActivity;
import com.syrovio.activity.BaseActivity;
import com.syrovio.activity.R;
import com.syrovio.entity.ShopcartArtsStatusEntity;
import com.syrovio.utils.ResourceUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class ShopcartAdapter extends BaseAdapter {
    private Context context;
    /**
     * Rows read entities straight from this list, and checkbox changes are written into its
     * entries.
     */
    private List<ShopcartArtsStatusEntity> list;
    /**
     * Called on checkbox changes; may be null, in which case nothing is reported.
     */
    private CheckedListener mListener;
    private ReduceListener onReduceListener;
    private PlusListener onPlusListener;
    /**
     * Shared by all rows and overwritten on each bind and each stepper click, so it holds the last
     * value any row touched, not a per-row count.
     */
    private int amount;

    public ShopcartAdapter(Context context, List<ShopcartArtsStatusEntity> list, CheckedListener mListener) {
        this.context = context;
        this.list = list;
        this.mListener = mListener;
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
            view = LayoutInflater.from(context).inflate(R.layout.shopcart_listview_item, viewGroup, false);
            // The ViewHolder constructor binds the views and stores itself as the view's tag, so
            // the result need not be kept.
            new ViewHolder(view);
        }
        final ViewHolder holder = (ViewHolder) view.getTag();
        // Empty stock or count strings default to 1; a non-numeric string throws
        // NumberFormatException. For example, stock "5" with an empty count gives stock 5 and
        // currentNumber 1.
        final int stock = Integer.parseInt(list.get(position).getStocknum().isEmpty() ? "1" : list.get(position).getStocknum());
        final int currentNumber = Integer.parseInt(list.get(position).getProductcount().isEmpty() ? "1" : list.get(position).getProductcount());
        // The listener is removed before setChecked, so restoring a recycled row's state does not
        // fire the previous row's callback and write into the wrong entry.
        holder.cb_checked.setOnCheckedChangeListener(null);
        holder.cb_checked.setChecked(list.get(position).isChecked());
        // The callback passes the quantity currently shown in buynum, which includes stepper
        // changes made since binding.
        holder.cb_checked.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                list.get(position).setChecked(isChecked);
                if (mListener != null)
                    mListener.onChecked(compoundButton, position, isChecked, Integer.parseInt(holder.buynum.getText().toString()));
            }
        });
        Glide.with(context).load(list.get(position).getProductimg()).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.iv_artwork_pic);
        holder.tv_shopcart_artinfo.setText(list.get(position).getProductdesc());
        holder.tv_shopcart_artname.setText(list.get(position).getProductname());
        holder.buynum.setText(String.valueOf(currentNumber));
        // When quantity equals stock, the red shortage label is shown; otherwise the remaining
        // count is shown, e.g. stock 5 and quantity 2 give 剩余3件.
        if (stock - currentNumber == 0) {
            holder.leave.setTextColor(ResourceUtils.getColor(R.color.app_243_56_56));
            holder.leave.setText("库存不足");
        } else {
            holder.leave.setTextColor(ResourceUtils.getColor(R.color.text_gray));
            holder.leave.setText("剩余" + (stock - currentNumber) + "件");
        }
        amount = currentNumber;
        // Activity type "0" shows only the normal sale price. Any other value shows the activity
        // price, with the sale price struck through as the original.
        if ("0".equals(list.get(position).getActivity_type())) {
            holder.tv_shopcart_artprice.setText("¥" + list.get(position).getSaleprice());
            holder.tv_shopcart_oriprice.setVisibility(View.GONE);
        } else {
            holder.tv_shopcart_artprice.setText("¥" + list.get(position).getActivity_price());
            holder.tv_shopcart_oriprice.setVisibility(View.VISIBLE);
            // setFlags replaces all paint flags with strike-through plus anti-alias.
            holder.tv_shopcart_oriprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            holder.tv_shopcart_oriprice.setText("原价:¥" + list.get(position).getSaleprice());
        }
        holder.tv_shopcart_sold.setVisibility(View.GONE);
        holder.rl_shopcart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // Uses the captured position, so the click opens the entry this row was last bound
                // to.
                bundle.putString("artId", list.get(position).getArtid());
                ((BaseActivity) context).navigateTo(ArtInfoActivity.class, bundle, false);
            }
        });
        holder.reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Quantity is re-read from the TextView, not the entity, so it reflects earlier
                // clicks on this row.
                amount = Integer.parseInt(holder.buynum.getText().toString());
                Log.e("tag", "reduce: " + amount);
                // Above 1, the quantity is decremented, the text and remaining count are updated,
                // and control falls through to onReduce. For example, 3 becomes 2 and, with stock
                // 5, shows 剩余3件.
                if (amount > 1) {
                    amount--;
                    holder.buynum.setText("" + amount);
                    holder.leave.setTextColor(ResourceUtils.getColor(R.color.text_gray));
                    holder.leave.setText("剩余" + (stock - amount) + "件");
                } else if (amount == 1) {
                    amount = 1;
                    holder.buynum.setText("1");
                    holder.leave.setTextColor(ResourceUtils.getColor(R.color.text_gray));
                    holder.leave.setText("剩余" + (stock - 1) + "件");
                    return;
                }
                if (onReduceListener != null)
                    onReduceListener.onReduce(position, holder.cb_checked.isChecked(), Integer.parseInt(holder.buynum.getText().toString()));
            }
        });
        holder.plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                amount = Integer.parseInt(holder.buynum.getText().toString());
                Log.e("plus", "reduce: " + amount);
                // At or above stock, the quantity is clamped to stock, the shortage label is
                // shown, and onPlus is not called.
                if (amount >= stock) {
                    amount = stock;
                    holder.buynum.setText("" + amount);
                    holder.leave.setTextColor(ResourceUtils.getColor(R.color.app_243_56_56));
                    holder.leave.setText("库存不足");
                } else {
                    // Below stock, the quantity is incremented and onPlus is notified with the new
                    // value. For example, 4 of stock 5 becomes 5 and shows 剩余0件.
                    amount++;
                    holder.buynum.setText("" + amount);
                    holder.leave.setTextColor(ResourceUtils.getColor(R.color.text_gray));
                    holder.leave.setText("剩余" + (stock - amount) + "件");
                    if (onPlusListener != null)
                        onPlusListener.onPlus(position, holder.cb_checked.isChecked(), Integer.parseInt(holder.buynum.getText().toString()));
                }
            }
        });
        return view;
    }

    /**
     * Fields are filled by the generated ViewBinding class through ButterKnife.bind.
     */
    class ViewHolder {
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
        @BindView(R.id.tv_shopcart_oriprice)
        TextView tv_shopcart_oriprice;
        @BindView(R.id.tv_shopcart_sold)
        TextView tv_shopcart_sold;
        @BindView(R.id.reduce)
        TextView reduce;
        @BindView(R.id.buynum)
        TextView buynum;
        @BindView(R.id.plus)
        TextView plus;
        @BindView(R.id.leave)
        TextView leave;
        @BindView(R.id.rl_shopcart)
        RelativeLayout rl_shopcart;

        /**
         * Keeping the holder in the tag lets getView recover it from recycled rows.
         */
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(this);
        }
    }

    //选中状态改变的监听接口
    public interface CheckedListener {
        /**
         * buynum is the quantity shown in the row at the moment of the change.
         */
        void onChecked(CompoundButton compoundButton, int position, boolean isChecked, int buynum);
    }

    /**
     * 数量减少的接口，在执行减少操作的时候，调用接口方法，显示被点击
     */
    public interface ReduceListener {
        void onReduce(int position, boolean isChecked, int buynum);
    }

    /**
     * Only one listener is kept: a later call replaces the earlier one, and null turns off
     * decrement notifications.
     */
    public void setOnReduceListener(ReduceListener onReduceListener) {
        this.onReduceListener = onReduceListener;
    }

    /**
     * 数量增加的接口，将被点击的数量增加
     */
    public interface PlusListener {
        void onPlus(int position, boolean isChecked, int buynum);
    }

    /**
     * Only one listener is kept; null turns off increment notifications.
     */
    public void setOnPlusListener(PlusListener onPlusListener) {
        this.onPlusListener = onPlusListener;
    }
}
