/*
 * Shows a list of order entities as RecyclerView rows, one my_order_item layout per order, and
 * routes taps on each row to state-specific screens or back to the caller. onCreateViewHolder
 * inflates the row, and the ViewHolder binds its views. onBindViewHolder then resets the two
 * action buttons and picks texts, button styles and click handlers from the order's ordertype
 * code, "1" to "10". It finishes by filling the shared image, number, name, price and count
 * fields. A tap either starts an Activity with the order's values in a Bundle, or hands the tapped
 * button, tagged with its order, to the NetRequestListener given at construction.
 */
package com.syrovio.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrovio.activity.ApplyGoodBackActivity;
import com.syrovio.activity.ApplyGoodBackFailActivity;
import com.syrovio.activity.ApplyGoodBackPassActivity;
import com.syrovio.activity.ApplyGoodBackTreatmentActivity;
import com.syrovio.activity.ApplyMoneyBackActivity;
import com.syrovio.activity.ApplyMoneyBackResultActivity;
import com.syrovio.activity.ApplyMoneyBackTreatmentActivity;
import com.syrovio.activity.NotpaidNormalActivity;
import com.syrovio.activity.OrderCloseNormalActivity;
import com.syrovio.activity.R;
import com.syrovio.activity.RefundNormalActivity;
import com.syrovio.activity.ReturnNormalActivity;
import com.syrovio.activity.TradeSuNormalActivity;
import com.syrovio.activity.WaitreceNormalActivity;
import com.syrovio.activity.WaitsendNormalActivity;
import com.syrovio.entity.OrdersEntityV1_2;
import com.syrovio.listener.NetRequestListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class MyOrderBaseAdapter extends RecyclerView.Adapter<MyOrderBaseAdapter.ViewHolder> {

    /**
     * Context used for colour lookups, for Glide, and for starting every detail screen opened from
     * a row.
     */
    private Context context;
    /**
     * The backing list, kept by reference rather than copied. Every bind and every click handler
     * indexes it with the row position, so changes the caller makes to this list show up here.
     */
    private List<OrdersEntityV1_2> orders;
    /**
     * Receives the taps that need a network round trip: cancel and pay on unpaid orders, and
     * confirm receipt on orders awaiting receipt. It may be null, and then those buttons do
     * nothing when tapped.
     */
    private NetRequestListener listener;

    /**
     * Keeps all three arguments as given. Nothing is validated, so a null orders list fails later
     * in getItemCount.
     */
    public MyOrderBaseAdapter(Context context, List<OrdersEntityV1_2> orders, NetRequestListener listener) {
        this.context = context;
        this.orders = orders;
        this.listener = listener;
    }

    @Override
    public MyOrderBaseAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false so the RecyclerView adds the row itself, while parent still
        // supplies the layout params for the inflated root.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_order_item, parent, false);
        // The holder constructor binds every child view, so the holder is ready for
        // onBindViewHolder as soon as it is returned.
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    /**
     * Rebuilds the whole row for the order at position. Holders are recycled, so every view a
     * branch may change is first put back to a default. Each branch then only changes what differs
     * for its state. The image, number, name, money and count fields at the end are set for every
     * order, whatever its type.
     */
    @Override
    public void onBindViewHolder(final MyOrderBaseAdapter.ViewHolder holder, final int position) {
        /**
         * 按钮统一初始设置
         */
        holder.btnGroup.setVisibility(View.VISIBLE);
        // Both buttons start hidden, without listeners, and grey. Without this, a holder reused
        // from an unpaid row would keep its red pay button and old click handler when it shows a
        // closed order.
        holder.btnOne.setVisibility(View.GONE);
        holder.btnTwo.setVisibility(View.GONE);
        holder.btnOne.setOnClickListener(null);
        holder.btnTwo.setOnClickListener(null);
        holder.btnOne.setTextColor(ContextCompat.getColor(context, R.color.gray_999999));
        holder.btnOne.setBackgroundResource(R.drawable.order_button_normal_shape);
        holder.btnTwo.setTextColor(ContextCompat.getColor(context, R.color.gray_999999));
        holder.btnTwo.setBackgroundResource(R.drawable.order_button_normal_shape);

        /**
         * 是否拍卖
         */
        if (orders.get(position).getIs_auction().equals("1")) {
            holder.tvOrderAuction.setVisibility(View.VISIBLE);
        } else {
            holder.tvOrderAuction.setVisibility(View.GONE);
        }
        // The string is on the left of equals(), so a null or unknown ordertype matches no branch.
        // In that case the state text and row tap are cleared and only the shared fields at the
        // end are filled.
        if ("1".equals(orders.get(position).getOrdertype())) {
            holder.tvOrderState.setText("未支付订单");
            // Cancel is offered only when is_cancel is "1". The pay button is shown for every
            // unpaid order, and this branch turns it red.
            if (orders.get(position).getIs_cancel().equals("1")) {
                holder.btnOne.setVisibility(View.VISIBLE);
            } else {
                holder.btnOne.setVisibility(View.GONE);
            }
            holder.btnTwo.setVisibility(View.VISIBLE);
            holder.btnTwo.setText("去支付");
            holder.btnOne.setText("取消订单");
            //红色按钮
            holder.btnTwo.setTextColor(ContextCompat.getColor(context, R.color.red_e62420));
            holder.btnTwo.setBackgroundResource(R.drawable.order_button_red_shape);

            //取消订单
            holder.btnOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The button itself is passed on, with the order stored in its tag. The
                    // listener can therefore tell cancel from pay by which view arrives and read
                    // the order from the tag.
                    if (listener != null) {
                        v.setTag(orders.get(position));
                        listener.onNetRequest(v);
                    }
                }
            });
            //去支付
            holder.btnTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        v.setTag(orders.get(position));
                        listener.onNetRequest(v);
                    }
                }
            });
            //订单内容
            holder.orderContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The unpaid-order screen gets the id, type, price, address id and auction
                    // flag that every detail screen gets. It also gets the cancel flag under the
                    // key is_cancle, which no other branch sends.
                    Intent intent = new Intent(context, NotpaidNormalActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId",orders.get(position).getOrderid());
                    bundle.putString("orderType",orders.get(position).getOrdertype());
                    bundle.putString("orderPrice",orders.get(position).getOrderprice());
                    bundle.putString("locationid",orders.get(position).getAddressid());
                    bundle.putString("is_aution",orders.get(position).getIs_auction());
                    bundle.putString("is_cancle",orders.get(position).getIs_cancel());
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
        } else if ("2".equals(orders.get(position).getOrdertype())) {
            // Paid and awaiting shipment: btnOne stays hidden, and btnTwo becomes a refund button.
            holder.tvOrderState.setText("己支付待发货");
            holder.btnOne.setVisibility(View.GONE);
            holder.btnTwo.setVisibility(View.VISIBLE);
            holder.btnTwo.setText("申请退款");
            // Auction orders hide the refund button again. Its click handler is still attached
            // below, but it cannot be reached while the button is gone.
            if (orders.get(position).getIs_auction().equals("1")) {
                holder.btnTwo.setVisibility(View.GONE);
            } else {
                holder.btnTwo.setVisibility(View.VISIBLE);
            }
            holder.btnTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A refund request sends applytype "0", while the return requests in types 3
                    // and 4 send "1" to a different screen. artPrice carries the discounted total,
                    // the same value shown in tvMoney.
                    Intent intent = new Intent(context, ApplyMoneyBackActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("applytype", "0");
                    bundle.putString("orderId", orders.get(position).getOrderid());
                    bundle.putString("artPrice", orders.get(position).getDiscountprice());
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });

            //订单内容
            holder.orderContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, WaitsendNormalActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId",orders.get(position).getOrderid());
                    bundle.putString("orderType",orders.get(position).getOrdertype());
                    bundle.putString("orderPrice",orders.get(position).getOrderprice());
                    bundle.putString("locationid",orders.get(position).getAddressid());
                    bundle.putString("is_aution",orders.get(position).getIs_auction());
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
        } else if ("3".equals(orders.get(position).getOrdertype())) {
            // Awaiting receipt: return request on btnOne and confirm receipt on btnTwo. Auction
            // orders hide both, leaving an empty but visible button area.
            holder.tvOrderState.setText("己付款待收货");
            holder.btnOne.setVisibility(View.VISIBLE);
            holder.btnTwo.setVisibility(View.VISIBLE);
            holder.btnOne.setText("申请退货");
            holder.btnTwo.setText("确认收货");
            if (orders.get(position).getIs_auction().equals("1")) {
                holder.btnOne.setVisibility(View.GONE);
                holder.btnTwo.setVisibility(View.GONE);
            } else {
                holder.btnOne.setVisibility(View.VISIBLE);
                holder.btnTwo.setVisibility(View.VISIBLE);
            }
            //灰色按钮
            holder.btnOne.setTextColor(ContextCompat.getColor(context, R.color.gray_999999));
            holder.btnOne.setBackgroundResource(R.drawable.order_button_normal_shape);
            holder.btnOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ApplyGoodBackActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("applytype", "1");
                    bundle.putString("orderId", orders.get(position).getOrderid());
                    bundle.putString("artPrice", orders.get(position).getDiscountprice());
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
            holder.btnTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirm receipt goes through the listener like cancel and pay, with the
                    // order placed in the button's tag first.
                    if (listener != null) {
                        v.setTag(orders.get(position));
                        listener.onNetRequest(v);
                    }

                }
            });

            //订单内容
            holder.orderContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, WaitreceNormalActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId",orders.get(position).getOrderid());
                    bundle.putString("orderType",orders.get(position).getOrdertype());
                    bundle.putString("orderPrice",orders.get(position).getOrderprice());
                    bundle.putString("locationid",orders.get(position).getAddressid());
                    bundle.putString("is_aution",orders.get(position).getIs_auction());
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
        } else if ("4".equals(orders.get(position).getOrdertype())) {
            holder.tvOrderState.setText("己成交");
            // canrefund decides the buttons. "0" hides the whole group, and "1" may offer a
            // return. Any other value, null included, leaves the group visible with both buttons
            // hidden by the reset.
            if ("0".equals(orders.get(position).getCanrefund())) {
                holder.btnGroup.setVisibility(View.GONE);
            } else if ("1".equals(orders.get(position).getCanrefund())) {
                holder.btnGroup.setVisibility(View.VISIBLE);
                holder.btnOne.setVisibility(View.GONE);
                // Auction orders get no return button. Otherwise the return is offered on btnTwo,
                // not on btnOne as in type 3, and opens the same return screen with applytype "1".
                if (orders.get(position).getIs_auction().equals("1")) {
                    holder.btnTwo.setVisibility(View.GONE);
                } else {
                    holder.btnTwo.setVisibility(View.VISIBLE);
                    holder.btnTwo.setTextColor(ContextCompat.getColor(context, R.color.gray_999999));
                    holder.btnTwo.setBackgroundResource(R.drawable.order_button_normal_shape);
                    holder.btnTwo.setText("申请退货");
                    holder.btnTwo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, ApplyGoodBackActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("applytype", "1");
                            bundle.putString("orderId", orders.get(position).getOrderid());
                            bundle.putString("artPrice", orders.get(position).getDiscountprice());
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                        }
                    });
                }

            }


            //订单内容
            holder.orderContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The completed-order screen receives the same five values as the shipment and
                    // receipt screens.
                    Intent intent = new Intent(context, TradeSuNormalActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId",orders.get(position).getOrderid());
                    bundle.putString("orderType",orders.get(position).getOrdertype());
                    bundle.putString("orderPrice",orders.get(position).getOrderprice());
                    bundle.putString("locationid",orders.get(position).getAddressid());
                    bundle.putString("is_aution",orders.get(position).getIs_auction());
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
        } else if ("5".equals(orders.get(position).getOrdertype())) {
            // Cancelled orders (type 5) and closed orders (type 6) hide the whole button group and
            // open the same closed-order screen.
            holder.tvOrderState.setText("己取消");
            holder.btnGroup.setVisibility(View.GONE);

            //订单内容
            holder.orderContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, OrderCloseNormalActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId",orders.get(position).getOrderid());
                    bundle.putString("orderType",orders.get(position).getOrdertype());
                    bundle.putString("orderPrice",orders.get(position).getOrderprice());
                    bundle.putString("locationid",orders.get(position).getAddressid());
                    bundle.putString("is_aution",orders.get(position).getIs_auction());
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
        } else if ("6".equals(orders.get(position).getOrdertype())) {
            holder.tvOrderState.setText("己关闭");
            holder.btnGroup.setVisibility(View.GONE);
            //订单内容
            holder.orderContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, OrderCloseNormalActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId",orders.get(position).getOrderid());
                    bundle.putString("orderType",orders.get(position).getOrdertype());
                    bundle.putString("orderPrice",orders.get(position).getOrderprice());
                    bundle.putString("locationid",orders.get(position).getAddressid());
                    bundle.putString("is_aution",orders.get(position).getIs_auction());
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
        } else if ("7".equals(orders.get(position).getOrdertype())) {
            // Refund in progress: btnOne is hidden, and btnTwo becomes a red progress button whose
            // target depends on refundtype.
            holder.tvOrderState.setText("退款处理中");
            holder.btnOne.setVisibility(View.GONE);
            holder.btnTwo.setVisibility(View.VISIBLE);
            holder.btnTwo.setText("查看进度");
            //红色按钮
            holder.btnTwo.setTextColor(ContextCompat.getColor(context, R.color.red_e62420));
            holder.btnTwo.setBackgroundResource(R.drawable.order_button_red_shape);
            // refundtype "0" opens the refund-in-progress screen, and "1" opens the result screen
            // with a fixed acceptance message. Any other value leaves the red button visible but
            // with no handler, since the reset cleared it.
            if ("0".equals(orders.get(position).getRefundtype())) {
                holder.btnTwo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, ApplyMoneyBackTreatmentActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("orderId", orders.get(position).getOrderid());
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                });

            } else if ("1".equals(orders.get(position).getRefundtype())) {
                holder.btnTwo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, ApplyMoneyBackResultActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("orderId", orders.get(position).getOrderid());
                        bundle.putString("result", "卖家已经同意了您的退款申请");
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                });

            }
            //订单内容
            holder.orderContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the refund detail screen gets refundtype alongside the usual order
                    // values.
                    Intent intent = new Intent(context, RefundNormalActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId",orders.get(position).getOrderid());
                    bundle.putString("orderType",orders.get(position).getOrdertype());
                    bundle.putString("orderPrice",orders.get(position).getOrderprice());
                    bundle.putString("locationid",orders.get(position).getAddressid());
                    bundle.putString("refundtype",orders.get(position).getRefundtype());
                    bundle.putString("is_aution",orders.get(position).getIs_auction());
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
        } else if ("8".equals(orders.get(position).getOrdertype())) {
            // Return in progress: same button layout as type 7, but returntype chooses among three
            // screens.
            holder.tvOrderState.setText("退货处理中");
            holder.btnOne.setVisibility(View.GONE);
            holder.btnTwo.setVisibility(View.VISIBLE);
            holder.btnTwo.setText("查看进度");
            //红色按钮
            holder.btnTwo.setTextColor(ContextCompat.getColor(context, R.color.red_e62420));
            holder.btnTwo.setBackgroundResource(R.drawable.order_button_red_shape);
            // returntype "0" opens the return-in-progress screen, "1" the accepted screen and "2"
            // the rejected screen. Each of the last two gets a fixed result message. Other values
            // leave the button with no handler.
            if ("0".equals(orders.get(position).getReturntype())) {
                holder.btnTwo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, ApplyGoodBackTreatmentActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("orderId", orders.get(position).getOrderid());
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                });

            } else if ("1".equals(orders.get(position).getReturntype())) {
                holder.btnTwo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, ApplyGoodBackPassActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("orderId", orders.get(position).getOrderid());
                        bundle.putString("result", "卖家已经同意了您的退货申请");
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                });

            } else if ("2".equals(orders.get(position).getReturntype())) {
                holder.btnTwo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, ApplyGoodBackFailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("orderId", orders.get(position).getOrderid());
                        bundle.putString("result", "卖家已经拒绝了您的退货申请");
                        // Only the rejected-return screen is also given usertype, set to "0" here.
                        bundle.putString("usertype", "0");
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                });

            }
            //订单内容
            holder.orderContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ReturnNormalActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId",orders.get(position).getOrderid());
                    bundle.putString("orderType",orders.get(position).getOrdertype());
                    bundle.putString("orderPrice",orders.get(position).getOrderprice());
                    bundle.putString("locationid",orders.get(position).getAddressid());
                    // The return detail screen gets returntype in place of the refundtype sent for
                    // types 7 and 9.
                    bundle.putString("returntype",orders.get(position).getReturntype());
                    bundle.putString("is_aution",orders.get(position).getIs_auction());
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
        } else if ("9".equals(orders.get(position).getOrdertype())) {
            // Types 9 and 10 repeat the button and screen choices of types 7 and 8 for refunds and
            // returns. Only the state text differs.
            holder.tvOrderState.setText("退款己操作");
            holder.btnOne.setVisibility(View.GONE);
            holder.btnTwo.setVisibility(View.VISIBLE);
            holder.btnTwo.setText("查看进度");
            //红色按钮
            holder.btnTwo.setTextColor(ContextCompat.getColor(context, R.color.red_e62420));
            holder.btnTwo.setBackgroundResource(R.drawable.order_button_red_shape);
            if ("0".equals(orders.get(position).getRefundtype())) {
                holder.btnTwo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, ApplyMoneyBackTreatmentActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("orderId", orders.get(position).getOrderid());
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                });
            } else if ("1".equals(orders.get(position).getRefundtype())) {
                holder.btnTwo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, ApplyMoneyBackResultActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("orderId", orders.get(position).getOrderid());
                        bundle.putString("result", "卖家已经同意了您的退款申请");
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                });

            }

            //订单内容
            holder.orderContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, RefundNormalActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId",orders.get(position).getOrderid());
                    bundle.putString("orderType",orders.get(position).getOrdertype());
                    bundle.putString("orderPrice",orders.get(position).getOrderprice());
                    bundle.putString("locationid",orders.get(position).getAddressid());
                    bundle.putString("refundtype",orders.get(position).getRefundtype());
                    bundle.putString("is_aution",orders.get(position).getIs_auction());
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
        } else if ("10".equals(orders.get(position).getOrdertype())) {
            holder.tvOrderState.setText("退货己操作");
            holder.btnOne.setVisibility(View.GONE);
            holder.btnTwo.setVisibility(View.VISIBLE);
            holder.btnTwo.setText("查看进度");
            //红色按钮
            holder.btnTwo.setTextColor(ContextCompat.getColor(context, R.color.red_e62420));
            holder.btnTwo.setBackgroundResource(R.drawable.order_button_red_shape);
            if ("0".equals(orders.get(position).getReturntype())) {
                holder.btnTwo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, ApplyGoodBackTreatmentActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("orderId", orders.get(position).getOrderid());
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                });
            } else if ("1".equals(orders.get(position).getReturntype())) {
                holder.btnTwo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, ApplyGoodBackPassActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("orderId", orders.get(position).getOrderid());
                        bundle.putString("result", "卖家已经同意了您的退货申请");
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                });

            } else if ("2".equals(orders.get(position).getReturntype())) {
                holder.btnTwo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, ApplyGoodBackFailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("orderId", orders.get(position).getOrderid());
                        bundle.putString("result", "卖家已经拒绝了您的退货申请");
                        bundle.putString("usertype", "0");
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                });

            }
            //订单内容
            holder.orderContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ReturnNormalActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId",orders.get(position).getOrderid());
                    bundle.putString("orderType",orders.get(position).getOrdertype());
                    bundle.putString("orderPrice",orders.get(position).getOrderprice());
                    bundle.putString("locationid",orders.get(position).getAddressid());
                    bundle.putString("returntype",orders.get(position).getReturntype());
                    bundle.putString("is_aution",orders.get(position).getIs_auction());
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
        } else {
            // The reset left btnGroup visible with both buttons hidden, so an order of unknown
            // type shows an empty button area.
            holder.tvOrderState.setText("");
            holder.orderContent.setOnClickListener(null);
        }

        // Glide centre-crops the image and caches it on disk. Loading into the recycled ImageView
        // replaces any request still pending there for the previous order.
        Glide.with(context).load(orders.get(position).getOrderimg()).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(holder.iv_artwork_pic);
        holder.tvOrderNum.setText("编号:" + orders.get(position).getOrdercn());
        holder.tv_artwork_name.setText(orders.get(position).getOrdertitle());
        holder.tv_artwork_info.setText(orders.get(position).getOrderdesc());
        // tvMoney shows the discounted total, and tv_artwork_price the discounted unit price. Both
        // are raw strings with the currency sign prepended, so "80.00" shows as "￥80.00".
        holder.tvMoney.setText("￥" + orders.get(position).getDiscountprice());
        holder.tv_artwork_price.setText("￥" + orders.get(position).getOnedisprice());
        // Quantity is shown with an X prefix, so a stocknum of "2" shows as "X2".
        holder.tv_count.setText("X" + orders.get(position).getStocknum());
        // The struck-through original price is considered only when both strings are non-empty.
        // Each string must then parse as a double, or parseDouble throws NumberFormatException and
        // the bind fails.
        String onedispriceString = orders.get(position).getOnedisprice();
        String orderpriceString = orders.get(position).getOrderprice();
        if (!TextUtils.isEmpty(onedispriceString) && !TextUtils.isEmpty(orderpriceString)) {
            double onedisprice = Double.parseDouble(onedispriceString);
            double orderprice = Double.parseDouble(orderpriceString);
            //若是价格不相等，显示划线的原价
            if (onedisprice == orderprice) {
                holder.tv_artwork_price_real.setVisibility(View.GONE);
            } else {
                holder.tv_artwork_price_real.setVisibility(View.VISIBLE);
                // setFlags replaces all of the paint's flags, so anti-aliasing is set together
                // with strike-through rather than being lost.
                holder.tv_artwork_price_real.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                holder.tv_artwork_price_real.setText("原价:￥" + orders.get(position).getOrderprice());
            }
        }
    }

    @Override
    public int getItemCount() {
        // Reads the size at call time. After changing the shared list, the caller must notify the
        // adapter so the RecyclerView asks again.
        return orders.size();
    }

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
            // Fills every @BindView field from itemView through the binding class. The returned
            // Unbinder is not kept.
            ButterKnife.bind(this, itemView);
            // Stores the holder on its row view, so code that has only the view can recover the
            // holder with getTag.
            itemView.setTag(this);
        }
    }
}
