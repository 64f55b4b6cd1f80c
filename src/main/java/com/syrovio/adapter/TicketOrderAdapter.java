/*
 * Shows a list of ticket orders in a RecyclerView, one my_order_item row per order, and routes
 * taps either to an order-detail screen or back to a caller-supplied listener. onBindViewHolder
 * reads the order's status string and uses it to pick the state label, which action buttons are
 * shown, and which detail activity a tap on the row content opens. Action-button taps are not
 * handled here: the clicked button is tagged with its order and handed to the NetRequestListener
 * given at construction. Each detail launch passes the order id and an is_ticket flag in the
 * intent extras.
 */
package com.syrovio.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrovio.activity.NotpaidNormalActivity;
import com.syrovio.activity.OrderCloseNormalActivity;
import com.syrovio.activity.R;
import com.syrovio.activity.TradeSuNormalActivity;
import com.syrovio.activity.WaitreceNormalActivity;
import com.syrovio.activity.WaitsendNormalActivity;
import com.syrovio.bean.TicketOrderListResponse;
import com.syrovio.listener.NetRequestListener;
import com.syrovio.utils.ResourceUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class TicketOrderAdapter extends RecyclerView.Adapter<TicketOrderAdapter.ViewHolder> {
    private Context context;
    /**
     * The adapter holds the caller's list itself, and positions index straight into it. Changes to
     * the list show only after the caller notifies the adapter.
     */
    private List<TicketOrderListResponse.TicketOrder> orders;
    /**
     * May be null; button taps then do nothing.
     */
    private NetRequestListener listener;

    public TicketOrderAdapter(Context context, List<TicketOrderListResponse.TicketOrder> orders,
                              NetRequestListener netRequestListener) {
        this.context = context;
        this.orders = orders;
        this.listener = netRequestListener;
    }

    @Override
    public TicketOrderAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with the parent for layout params but not attached, since
        // RecyclerView attaches rows itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_order_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(TicketOrderAdapter.ViewHolder holder, final int position) {
        //初始化button
        holder.btnGroup.setVisibility(View.VISIBLE);
        // Rows are recycled, so the red pay-button look set for status 1 is undone here before
        // every bind, and the button group is made visible again just above. Without this, a
        // recycled unpaid row would leave a red button on, say, a status 4 row.
        holder.btnOne.setTextColor(ContextCompat.getColor(context, R.color.gray_999999));
        holder.btnOne.setBackgroundResource(R.drawable.order_button_normal_shape);//设置默认背景
        holder.btnTwo.setTextColor(ContextCompat.getColor(context, R.color.gray_999999));
        holder.btnTwo.setBackgroundResource(R.drawable.order_button_normal_shape);//设置默认背景

        // Status is compared as a string. A null status falls through every branch to the final
        // else, because the literal is on the left of equals.
        if ("1".equals(orders.get(position).getStatus())) {  //1 未支付
            holder.tvOrderState.setText("未支付订单");
            holder.btnOne.setVisibility(View.VISIBLE);
            holder.btnTwo.setVisibility(View.VISIBLE);
            holder.btnTwo.setText("去支付");
            holder.btnOne.setText("取消订单");
            holder.btnTwo.setTextColor(ContextCompat.getColor(context, R.color.red_e62420));
            holder.btnTwo.setBackgroundResource(R.drawable.order_button_red_shape);//设置红色背景
            // Cancel and pay share the same handling. The listener gets the clicked button itself
            // with the order attached as its tag, so it can tell the two actions apart by which
            // view it received.
            holder.btnOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The position captured at bind time selects the order here, and the order
                        // is read when the click happens.
                        v.setTag(orders.get(position));
                        listener.onNetRequest(v);
                    }
                }
            });
            holder.btnTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        v.setTag(orders.get(position));
                        listener.onNetRequest(v);
                    }
                }
            });

            //点击item未支付
            holder.orderContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, NotpaidNormalActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", orders.get(position).getId());
                    // Only the unpaid screen gets is_cancle, set to 1.
                    bundle.putString("is_cancle", "1");
                    bundle.putString("is_ticket", "1");
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
        } else if ("2".equals(orders.get(position).getStatus())) {//2 已支付待发货
            holder.tvOrderState.setText("己支付待发货");
            // Statuses 2, 3, 5 and 8 offer no action, so the whole button group is hidden. Button
            // listeners set by earlier binds stay attached but are not reachable while the group
            // is gone.
            holder.btnGroup.setVisibility(View.GONE);
            //点击item已支付待发货
            holder.orderContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, WaitsendNormalActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", orders.get(position).getId());
                    bundle.putString("is_ticket", "1");
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
        } else if ("3".equals(orders.get(position).getStatus())) {//3 已取消
            holder.tvOrderState.setText("己取消");
            holder.btnGroup.setVisibility(View.GONE);
            //己取消
            holder.orderContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancelled (3) and closed (8) orders open the same detail screen with the
                    // same extras.
                    Intent intent = new Intent(context, OrderCloseNormalActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", orders.get(position).getId());
                    bundle.putString("is_ticket", "1");
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
        } else if ("4".equals(orders.get(position).getStatus())) {  //4 己付款待收货
            // Status 4 shows only the second button, for confirming receipt, with the default gray
            // look from the reset above.
            holder.btnGroup.setVisibility(View.VISIBLE);
            holder.tvOrderState.setText("己付款待收货");
            holder.btnOne.setVisibility(View.GONE);
            holder.btnTwo.setVisibility(View.VISIBLE);
            holder.btnTwo.setText("确认收货");
            // Receipt confirmation goes through the same listener path as cancel and pay.
            holder.btnTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        v.setTag(orders.get(position));
                        listener.onNetRequest(v);
                    }
                }
            });
            //点击item待收货
            holder.orderContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, WaitreceNormalActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", orders.get(position).getId());
                    bundle.putString("is_ticket", "1");
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
        } else if ("5".equals(orders.get(position).getStatus())) {//5 已成交
            holder.tvOrderState.setText("己成交");
            holder.btnGroup.setVisibility(View.GONE);
            //己成交
            holder.orderContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, TradeSuNormalActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", orders.get(position).getId());
                    bundle.putString("is_ticket", "1");
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
        } else if ("8".equals(orders.get(position).getStatus())) {//8 己关闭
            holder.tvOrderState.setText("己关闭");
            holder.btnGroup.setVisibility(View.GONE);
            //己关闭
            holder.orderContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, OrderCloseNormalActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", orders.get(position).getId());
                    bundle.putString("is_ticket", "1");
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
        } else {
            // Any other status, such as 6 or 7, gets a blank label, no buttons and no row tap. The
            // row listener is cleared so a recycled row cannot open the previous order's screen.
            holder.btnGroup.setVisibility(View.GONE);
            holder.tvOrderState.setText("");
            holder.orderContent.setOnClickListener(null);
        }

        //藏品大图
        Glide.with(context)
                .load(orders.get(position).getImage())//图片地址
                .diskCacheStrategy(DiskCacheStrategy.ALL)//磁盘缓存
                .centerCrop()
                .into(holder.iv_artwork_pic);
        // These fields, like the image load above, are filled for every status after the branch.
        // The money symbol comes from string resources and is prefixed to both prices: with symbol
        // S and a prodprice of 120, tvMoney reads S120.
        String moneySymbol = ResourceUtils.getString(R.string.money_symbol);
        // Values are concatenated as they are, so a null field here would show as the text null.
        holder.tvOrderNum.setText("编号:" + orders.get(position).getOrdernum());//编号
        holder.tv_artwork_name.setText(orders.get(position).getProduct_name());//藏品名字
        holder.tv_artwork_info.setText(orders.get(position).getProduct_number());//藏品说明
        holder.tvMoney.setText(moneySymbol + orders.get(position).getProdprice());//藏品原价
        holder.tv_artwork_price.setText(moneySymbol + orders.get(position).getSaleprice());//当前价格
        // The count gets an X prefix, so a count of 3 shows X3.
        holder.tv_count.setText("X" + orders.get(position).getProdcount());//藏品个数

    }

    @Override
    public int getItemCount() {
        // The row count is the live size of the shared list.
        return orders.size();
    }

    /**
     * Holds one row's views. TicketOrderAdapter$ViewHolder_ViewBinding fills these fields when
     * ButterKnife.bind runs.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvOrderAuction)
        TextView tvOrderAuction;
        @BindView(R.id.tvOrderNum)
        TextView tvOrderNum;
        @BindView(R.id.tvOrderState)
        TextView tvOrderState;
        @BindView(R.id.iv_artwork_pic)
        ImageView iv_artwork_pic;
        @BindView(R.id.tv_artwork_name)
        TextView tv_artwork_name;
        @BindView(R.id.tv_artwork_info)
        TextView tv_artwork_info;
        @BindView(R.id.orderContent)
        RelativeLayout orderContent;
        @BindView(R.id.tv_artwork_price)
        TextView tv_artwork_price;
        @BindView(R.id.tv_artwork_price_real)
        TextView tv_artwork_price_real;
        @BindView(R.id.tv_count)
        TextView tv_count;
        @BindView(R.id.tvMoney)
        TextView tvMoney;
        @BindView(R.id.btn_one)
        Button btnOne;
        @BindView(R.id.btn_two)
        Button btnTwo;
        @BindView(R.id.btnGroup)
        RelativeLayout btnGroup;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding happens in the constructor, so every field is set before onBindViewHolder
            // first uses the holder.
            ButterKnife.bind(this, itemView);
            // Tagging the row view with its holder lets code that has only the view get back to
            // the holder.
            itemView.setTag(this);
        }
    }
}
