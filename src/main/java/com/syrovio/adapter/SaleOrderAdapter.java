/*
 * Binds each row of a sale-order list: an auction tag, the order time, title, description, unit
 * price, quantity, cover image, and a state label derived from ordertype. Only orders waiting for
 * shipment show the button group, whose first button opens DeliverActivity. A tap anywhere on the
 * row opens SaleDetailsActivity with the order type, id and auction flag.
 */
package com.syrovio.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrovio.activity.DeliverActivity;
import com.syrovio.activity.R;
import com.syrovio.activity.SaleDetailsActivity;
import com.syrovio.baseadapter.common.BaseListAdapter;
import com.syrovio.baseadapter.common.ItemViewHolder;
import com.syrovio.bean.SaleResponse;
import com.bumptech.glide.Glide;

import java.util.List;

public class SaleOrderAdapter extends BaseListAdapter<SaleResponse.OrdersBean> {
    public SaleOrderAdapter(Context context, List<SaleResponse.OrdersBean> mList) {
        super(context, R.layout.order_manage_item, mList);
    }

    @Override
    protected void convert(ItemViewHolder holder, final SaleResponse.OrdersBean order, int position) {
        // Only an is_auction of "0" hides the auction tag; null or any other value shows it. Both
        // branches run, so recycled rows are reset.
        if ("0".equals(order.getIs_auction())) {
            holder.setVisible(R.id.tvOrderAuction, false);
        } else {
            holder.setVisible(R.id.tvOrderAuction, true);
        }
        // The quantity is prefixed with "X", so a stocknum of 3 reads "X3". Price and other fields
        // are shown exactly as the bean returns them.
        holder.setText(R.id.tvOrderNum, "下单时间:   " + order.getAtime())
                .setText(R.id.tv_artwork_name,order.getOrdertitle())
                .setText(R.id.tv_artwork_info,order.getOrderdesc())
                .setText(R.id.tv_artwork_price,order.getOnedisprice())
                .setText(R.id.tv_count,"X"+order.getStocknum());

        ImageView imageView=(ImageView) holder.getView(R.id.iv_artwork_pic);
        Glide.with(mContext).load(order.getOrderimg()).into(imageView);
      TextView tvState=(TextView) holder.getView(R.id.tvOrderState);
        String orderType = order.getOrdertype();
        // Each ordertype from "1" to "5" maps to its own state label. Null and every other value
        // fall through to the closed label.
        if ("1".equals(orderType)) {
            tvState.setText("用户待付款");
        } else if ("2".equals(orderType)){
            tvState.setText("待发货");
        } else if ("3".equals(orderType)) {
            tvState.setText("用户待收货");
        } else if ("4".equals(orderType)) {
            tvState.setText("已完成");
        } else if ("5".equals(orderType)) {
            tvState.setText("已取消");
        } else {
            tvState.setText("已关闭");
        }
        // 待发货
        if ("2".equals(orderType)) {
            holder.setVisible(R.id.btnGroup, true);
        } else {
            holder.setVisible(R.id.btnGroup, false);
        }
        // The deliver listener is attached on every row, even when the button group is hidden. It
        // passes the order id and the auction flag to DeliverActivity.
        holder.getView(R.id.btn_one).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeliverActivity.start(mContext, order.getOrderid(), order.getIs_auction());
            }
        });
        holder.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SaleDetailsActivity.start(mContext, order.getOrdertype(), order.getOrderid(), order.getIs_auction());
            }
        });
    }
}
