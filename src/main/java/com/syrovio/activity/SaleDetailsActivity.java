/*
 * Shows one sold order to the seller and lets them copy the tracking number or go on to ship it.
 * onCreate reads the type, order id and auction flag from the Intent that start builds, and sets
 * which sections are visible from that type at once. loadSaleDetail then requests the order and
 * fills the views, calling showStatus again with the order type the server returns. The logistics
 * list belongs to the activity and is shared with LogisticsAdapter, which shows at most three rows
 * until "show more" is tapped. An EventBus registration made in onCreate and dropped in onDestroy
 * lets a LinkMarker event close the page.
 */
package com.syrovio.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrovio.adapter.LogisticsAdapter;
import com.syrovio.api.model.BaseParams;
import com.syrovio.bean.SaleDetailResponse;
import com.syrovio.event.LinkMarker;
import com.syrovio.network.ApiClient;
import com.syrovio.network.ResultCallback;
import com.syrovio.utils.ResourceUtils;
import com.syrovio.view.widget.FullyLinearLayoutManager;
import com.bumptech.glide.Glide;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 卖出商品详情
 */

public class SaleDetailsActivity extends BaseActivity {


    /**
     * Views injected by ButterKnife.bind in onCreate; they are null before that call and are set
     * back to null by the binding's unbind.
     */
    @BindView(R.id.tv_sale_status)
    TextView tvSaleStatus;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.iv_order_pic)
    ImageView ivOrderPic;
    @BindView(R.id.tv_order_artname)
    TextView tvOrderArtname;
    @BindView(R.id.tv_order_artinfo)
    TextView tvOrderArtinfo;
    @BindView(R.id.tv_order_artprice)
    TextView tvOrderArtprice;
    @BindView(R.id.tv_order_prodcount)
    TextView tvOrderProdcount;
    @BindView(R.id.tv_logistics)
    TextView tvLogistics;
    @BindView(R.id.tv_logistics_num)
    TextView tvLogisticsNum;
    @BindView(R.id.tv_logistics_copy)
    TextView tvLogisticsCopy;
    @BindView(R.id.item_logistics)
    LinearLayout itemLogistics;
    @BindView(R.id.show_logistics_list)
    RelativeLayout showLogisticsList;
    @BindView(R.id.show_more)
    TextView showMore;
    @BindView(R.id.contacts)
    TextView contacts;
    @BindView(R.id.phone_num)
    TextView phoneNum;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.order_number)
    TextView orderNumber;
    @BindView(R.id.order_time)
    TextView orderTime;
    @BindView(R.id.pay_time)
    TextView payTime;
    @BindView(R.id.send_time)
    TextView sendTime;
    @BindView(R.id.remark)
    TextView remark;
    @BindView(R.id.iv_sale_status)
    ImageView ivSaleStatus;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.empty)
    TextView empty;
    @BindView(R.id.v_logistic)
    View v_logistic;
    /**
     * Raw order-state code from the Intent; showStatus compares it with "1" to "5" and showDetail
     * parses it with Integer.parseInt, so it is expected to hold a numeric string.
     */
    private String saleType;
    private String orderId;
    /**
     * Sent to the server as the "type" parameter and passed unchanged to DeliverActivity; this
     * class never inspects its value.
     */
    private String isAuction;
    /**
     * The same list instance is handed to LogisticsAdapter, so it is cleared and refilled in
     * place; assigning a new list would leave the adapter showing the old one.
     */
    private List<SaleDetailResponse.LogisticsBean> logisticsList = new ArrayList<>();
    private LogisticsAdapter logisticsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale_details);
        // Binding has to come before showStatus below, which writes to the bound views.
        ButterKnife.bind(this);
        setTitleText("订单详情");
        //注册事件
        EventBus.getDefault().register(this);

        // These keys must match the ones written in start, including the "is_aution" spelling.
        saleType = getIntent().getStringExtra("type");
        orderId = getIntent().getStringExtra("orderid");
        isAuction = getIntent().getStringExtra("is_aution");

        // Draws the state from the Intent immediately so the layout is right while the request
        // runs; showDetail redraws it from the server's order type.
        showStatus(saleType);

        recycler.setLayoutManager(new FullyLinearLayoutManager(this));
        logisticsAdapter = new LogisticsAdapter(this, logisticsList);
        recycler.setAdapter(logisticsAdapter);
        // The adapter must exist before this call because showDetail calls setItemCount and
        // notifyDataSetChanged on it.
        loadSaleDetail();
    }


    /**
     * 加载订单详情
     */
    private void loadSaleDetail() {

        BaseParams params = new BaseParams();
        params.put("orderid" , orderId);
        params.put("type" , isAuction);

        // The response is parsed into SaleDetailResponse and delivered to onSuccess as an Object,
        // hence the cast; both the success and error paths call hideLoading.
        ApiClient.get(this, "Order/SellerDetail", params, true, SaleDetailResponse.class, new ResultCallback() {

            @Override
            public void onSuccess(Object o) {
                showDetail((SaleDetailResponse) o);
            }

            public void showDetail(SaleDetailResponse data) {

                hideLoading();

                // Uses the server's order type, which can differ from the Intent's type that still
                // drives the tracking check further down.
                showStatus(data.getOrdertype());
                // Clearing first stops a retry through onRetryNetwork from appending a second copy
                // of the tracking steps.
                logisticsList.clear();
                Glide.with(SaleDetailsActivity.this).load(data.getProductimg()).into(ivOrderPic);
                tvOrderArtname.setText(data.getProduct_name());
                tvOrderArtinfo.setText(data.getArtinfo());
                tvOrderArtprice.setText(data.getProdprice());
                tvOrderProdcount.setText("X"+data.getStocknum());
                // Only a null courier name or number gets placeholder text; an empty string is
                // shown as it is.
                tvLogistics.setText(data.getExpresstype()==null?"未查到快递公司":data.getExpresstype());
                tvLogisticsNum.setText(data.getExpressno()==null?"未查到快递单号":data.getExpressno());

                // TextUtils.isEmpty treats null as empty, so the copy button is hidden whenever
                // the placeholder above is shown, and the placeholder can never be copied.
                if (TextUtils.isEmpty(data.getExpressno())) {
                    tvLogisticsCopy.setVisibility(View.GONE);
                } else {
                    tvLogisticsCopy.setVisibility(View.VISIBLE);
                }

                // Tracking steps are loaded only for Intent types above 2 (shipped, finished,
                // cancelled, or any larger code); the check uses saleType, not the server's order
                // type.
                if (Integer.parseInt(saleType)>2) {//已发货
                    if (data.getLogistics().size() == 0) {
                        empty.setVisibility(View.VISIBLE);
                        showMore.setVisibility(View.GONE);
                        recycler.setVisibility(View.GONE);
                    } else {

                        empty.setVisibility(View.GONE);
                        recycler.setVisibility(View.VISIBLE);

                        logisticsList.addAll(data.getLogistics());
                        // Example: 5 steps set the adapter count to 3 and show the "show more"
                        // link; 2 steps set the count to 2 and leave the link's visibility as it
                        // was.
                        if (logisticsList.size() > 3) {
                            logisticsAdapter.setItemCount(3);
                            showMore.setVisibility(View.VISIBLE);
                        } else {
                            logisticsAdapter.setItemCount(logisticsList.size());
                        }
                        logisticsAdapter.notifyDataSetChanged();

                    }
                }

                // Address, contact and time fields are filled for every state; showStatus decides
                // whether the pay and ship times are visible.
                contacts.setText(data.getMember_name());
                phoneNum.setText(data.getMobile());
                address.setText(data.getAddress_name());
                orderNumber.setText("订单编号: "+data.getOrdernum());
                orderTime.setText("下单时间: "+data.getCreattime());
                payTime.setText("支付时间: "+data.getPaytime());
                sendTime.setText("发货时间: "+data.getFtime());
                remark.setText(data.getRemark()==null?"暂无订单备注":data.getRemark());

            }

            @Override
            public void onError(Response response) {
                hideLoading();
                // The error message is shown in a toast; the views keep whatever they displayed
                // before.
                ResourceUtils.showToast(response.message());
            }
        });

    }

    /**
     * 显示状态
     */

    private void showStatus(String status) {

        // Each branch sets the header icon, the title and the visible sections. Codes 1 and 2 hide
        // all logistics sections, and only 2 shows the ship button.
        if (status.equals("1")) { //待付款
            ivSaleStatus.setImageResource(R.drawable.icon_sale_unsend);
            tvSaleStatus.setText("待用户付款");
            tvSend.setVisibility(View.GONE);
            v_logistic.setVisibility(View.GONE);
            itemLogistics.setVisibility(View.GONE);
            showLogisticsList.setVisibility(View.GONE);
            showMore.setVisibility(View.GONE);
            payTime.setVisibility(View.GONE);
            sendTime.setVisibility(View.GONE);

        } else if (status.equals("2")) { //已付款  待发货
            ivSaleStatus.setImageResource(R.drawable.icon_sale_unsend);
            tvSaleStatus.setText("待发货");
            tvSend.setVisibility(View.VISIBLE);
            v_logistic.setVisibility(View.GONE);
            itemLogistics.setVisibility(View.GONE);
            showLogisticsList.setVisibility(View.GONE);
            showMore.setVisibility(View.GONE);
            payTime.setVisibility(View.VISIBLE);
            sendTime.setVisibility(View.GONE);
        } else if (status.equals("3")) { //已发货  待收货
            // Codes 3, 4 and 5 show the courier row but do not change showLogisticsList or
            // showMore, so those keep their earlier visibility.
            ivSaleStatus.setImageResource(R.drawable.icon_sale_sending);
            tvSaleStatus.setText("已发货");
            tvSend.setVisibility(View.GONE);
            v_logistic.setVisibility(View.VISIBLE);
            itemLogistics.setVisibility(View.VISIBLE);
            payTime.setVisibility(View.VISIBLE);
            sendTime.setVisibility(View.VISIBLE);
        } else if (status.equals("4")) {
            ivSaleStatus.setImageResource(R.drawable.icon_sale_done);
            tvSaleStatus.setText("已完成");
            tvSend.setVisibility(View.GONE);
            v_logistic.setVisibility(View.VISIBLE);
            itemLogistics.setVisibility(View.VISIBLE);
            payTime.setVisibility(View.VISIBLE);
            sendTime.setVisibility(View.VISIBLE);
        } else if (status.equals("5")) {
            ivSaleStatus.setImageResource(R.drawable.icon_sale_done);
            tvSaleStatus.setText("已取消");
            tvSend.setVisibility(View.GONE);
            v_logistic.setVisibility(View.VISIBLE);
            itemLogistics.setVisibility(View.VISIBLE);
            payTime.setVisibility(View.VISIBLE);
            sendTime.setVisibility(View.VISIBLE);
        } else {
            // Any unmatched code is shown as closed and hides the courier row and both times.
            ivSaleStatus.setImageResource(R.drawable.icon_sale_done);
            tvSaleStatus.setText("已关闭");
            tvSend.setVisibility(View.GONE);
            v_logistic.setVisibility(View.GONE);
            itemLogistics.setVisibility(View.GONE);
            payTime.setVisibility(View.GONE);
            sendTime.setVisibility(View.GONE);
        }
    }


    /**
     * Entry point for opening this page; the extras it writes are exactly the keys onCreate reads,
     * so renaming either side means changing both.
     */
    public static void start(Context context, String type, String orderid, String is_aution) {
        Intent intent = new Intent(context, SaleDetailsActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("orderid", orderid);
        intent.putExtra("is_aution", is_aution);
        context.startActivity(intent);
    }

    @Override
    protected void onRetryNetwork() {
        // A retry reruns the whole request; showDetail clears the list first, so steps are not
        // duplicated.
        loadSaleDetail();
    }


    /**
     * The binding class routes clicks on all three views here, debounced, and the switch tells
     * them apart by id.
     */
    @OnClick({R.id.show_more, R.id.tv_logistics_copy, R.id.tv_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.show_more:

                // Expands to every loaded step; the link is then hidden because nothing is left to
                // reveal.
                logisticsAdapter.setItemCount(logisticsList.size());
                logisticsAdapter.notifyDataSetChanged();
                showMore.setVisibility(View.GONE);

                break;
            case R.id.tv_logistics_copy:

                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies whatever text is on screen, which is the real number because the button
                // is hidden when the placeholder is shown.
                cmb.setText(tvLogisticsNum.getText()); //将内容放入粘贴管理器,在别的地方长按选择"粘贴"即可
                Toast.makeText(this, "复制成功", Toast.LENGTH_LONG).show();

                break;
            case R.id.tv_send:

                // This page stays open while shipping is entered and closes only when a LinkMarker
                // event arrives.
                DeliverActivity.start(this,orderId,isAuction);

                break;
        }
    }

    //发货成功，关闭此页
    @Subscribe
    public void onDeliverEvent(LinkMarker marker) {
        // Any LinkMarker posted on the default bus closes this page, whatever it contains.
        finish();
    }


    @Override
    protected void onDestroy() {
        // Pairs with the register call in onCreate so the bus does not keep delivering to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
