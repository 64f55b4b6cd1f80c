/*
 * Shows the detail of an order awaiting receipt and lets the buyer confirm receipt or, for
 * ordinary orders, apply for a return. onCreate derives orderType from the intent extras before
 * loading anything, and every later step branches on it. Ticket orders ("3") load and confirm
 * through ApiClient callbacks, while other orders go through sendRequest, with replies handled in
 * buildRequest and onRequestError. Both detail paths fill the same views, and a successful
 * confirmation posts a SearchMarker on EventBus and closes the screen.
 */
package com.syrovio.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.syrovio.account.UserPrefs;
import com.syrovio.album.loader.ApiRequests;
import com.syrovio.api.net.NetUtils;
import com.syrovio.api.model.BaseParams;
import com.syrovio.api.model.BaseResponse;
import com.syrovio.api.model.OrderInfoResponse2;
import com.syrovio.api.model.ResultResponse;
import com.syrovio.bean.TicketOrderDetailResponse;
import com.syrovio.event.SearchMarker;
import com.syrovio.network.ApiClient;
import com.syrovio.network.MessageResponse;
import com.syrovio.network.ResultCallback;
import com.syrovio.utils.ResourceUtils;
import com.syrovio.view.widget.CircleImageView;
import com.bumptech.glide.Glide;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class WaitreceNormalActivity extends BaseActivity {

    /**
     * These order fields come from the intent extras: without a bundle they stay null, and missing
     * keys become "-1".
     */
    private String orderId;
    private String isAuction;
    private String isTicket;
    private String orderType;
    /**
     * Filled from the loaded detail and used to open the art page, so it stays null until a detail
     * arrives.
     */
    private String artId;
    private String reservedText;
    private String reservedValue;
    private String artistId;
    @BindView(R.id.order_rece_name)
    TextView order_rece_name;
    @BindView(R.id.order_rece_tel)
    TextView order_rece_tel;
    @BindView(R.id.order_rece_address)
    TextView order_rece_address;
    @BindView(R.id.order_num)
    TextView order_num;
    @BindView(R.id.order_date)
    TextView order_date;
    @BindView(R.id.pay_time)
    TextView pay_time;
    @BindView(R.id.send_time)
    TextView send_time;
    @BindView(R.id.titleBar)
    RelativeLayout titleBar;
    @BindView(R.id.ivAvatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tvArtistName)
    TextView tvArtistName;
    @BindView(R.id.order_art_detail)
    RelativeLayout order_art_detail;
    @BindView(R.id.order_pic)
    ImageView order_pic;
    @BindView(R.id.order_artName)
    TextView order_artName;
    @BindView(R.id.order_artInfo)
    TextView order_artInfo;
    @BindView(R.id.order_artPrice)
    TextView order_artPrice;
    @BindView(R.id.order_artPrice_real)
    TextView order_artPrice_real;
    @BindView(R.id.good_price)
    TextView good_price;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.order_remark)
    TextView order_remark;
    @BindView(R.id.btn_one)
    Button btnOne;
    @BindView(R.id.btn_two)
    Button btnTwo;
    @BindView(R.id.logistics_company)
    TextView logistics_company;
    @BindView(R.id.logistics_num)
    TextView logistics_num;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_waitrece_normal);
        ButterKnife.bind(this);
        setTitleRes(R.string.title_order_detail);
        // The loading indicator stays up until a detail callback hides it.
        showLoading();
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            orderId = bundle.getString("orderId", "-1");
            isAuction = bundle.getString("is_aution", "-1");
            isTicket = bundle.getString("is_ticket", "-1");
        }
        // 订单类型：1 拍卖，3 门票，0 普通
        if ("1".equals(isAuction)) {
            orderType = "1";
        } else if ("1".equals(isTicket)) {
            orderType = "3";
            //门票订单隐藏标题栏
            titleBar.setVisibility(View.GONE);
        } else {
            orderType = "0";
        }
        //若是拍卖和门票订单，详情中去掉退换货按钮
        if (!"0".equals(orderType)) {
            btnOne.setVisibility(View.GONE);
        }
        // Only the art-detail row reacts in onClick, and a title bar click reaches the default
        // branch.
        order_art_detail.setOnClickListener(this);
        titleBar.setOnClickListener(this);
        loadOrderDetail();
    }

    private void loadOrderDetail() {
        // Ticket orders send orderid and type and get a typed TicketOrderDetailResponse in the
        // callback. A failure swaps the loading indicator for the no-network view, from which
        // onRetryNetwork loads again.
        if ("3".equals(orderType)) {
            BaseParams baseParams = new BaseParams();
            baseParams.put("orderid", orderId);
            baseParams.put("type", orderType);
            ApiClient.get(this, "Order/Succeedetail",
                    baseParams, true, TicketOrderDetailResponse.class, new ResultCallback() {
                        @Override
                        public void onSuccess(Object object) {
                            onDetailLoaded((TicketOrderDetailResponse) object);
                        }

                        public void onDetailLoaded(TicketOrderDetailResponse response) {
                            setNoNetworkVisible(false);
                            hideLoading();
                            showOrderDetail(response);
                        }

                        @Override
                        public void onError(Response response) {
                            hideLoading();
                            setNoNetworkVisible(true);
                        }
                    });
        } else {
            // Other orders send the user token and the auction flag through the base class's
            // sendRequest.
            sendRequest(ApiRequests.sendOrderDetail(UserPrefs.getToken(), orderId, isAuction));
        }
    }


    /**
     * Fills the views for a ticket order. Unlike handleDetailResponse, it leaves the artist avatar
     * and name untouched, always hides the original price and takes the currency sign from
     * resources.
     */
    private void showOrderDetail(TicketOrderDetailResponse response) {
        artId = response.getArtid();
        String moneySymbol = ResourceUtils.getString(R.string.money_symbol);
        // The confirm button gets its listener only after a detail has loaded.
        btnTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmReceive(orderId);
            }
        });
        order_rece_name.setText(response.getReceivername());
        order_rece_tel.setText(response.getReceiverphone());
        order_rece_address.setText(response.getReceiveraddress());
        order_pic.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(this).load(response.getArtimgurl()).into(order_pic);
        order_artName.setText(response.getArtname());
        logistics_company.setText(response.getExpresstype());
        logistics_num.setText(response.getExpressno());
        order_artInfo.setText(response.getProduct_number());
        order_artPrice.setText(moneySymbol + response.getArtprice());
        // The count is shown as "X" plus the stock number, so a stock of 2 reads "X2".
        tv_count.setText("X" + response.getStocknum());
        order_artPrice_real.setVisibility(View.GONE);
        order_num.setText(response.getOrdernum());
        order_date.setText(response.getCreattime());
        pay_time.setText(response.getPaytime());
        send_time.setText(response.getFtime());
        good_price.setText(moneySymbol + response.getPayprice());
        order_remark.setText(response.getRemark());
    }

    private void confirmReceive(String orderId) {
        // Ticket confirmation sends only the order id. Any onSuccess shows the server message,
        // posts SearchMarker and closes the screen, and an error is ignored.
        if ("3".equals(orderType)) {
            BaseParams baseParams = new BaseParams();
            baseParams.put("orderid", orderId);
            ApiClient.get(this, "Order/TicketConfirRece",
                    baseParams, true, MessageResponse.class, new ResultCallback() {
                        @Override
                        public void onSuccess(Object object) {
                            onConfirmed((MessageResponse) object);
                        }

                        public void onConfirmed(MessageResponse response) {
                            showToast(response.getMessage());
                            EventBus.getDefault().post(new SearchMarker());
                            finish();
                        }

                        @Override
                        public void onError(Response response) {

                        }
                    });
        } else {
            // For other orders, buildRequest's confirmation case closes the screen only on code
            // "200".
            sendRequest(ApiRequests.sendOrderConfirmRece(UserPrefs.getToken(), orderId, isAuction));
        }
    }

    /**
     * Parses the raw reply into OrderInfoResponse2 and fills the views only when its code is
     * "200"; any other code leaves the views as they were. hideLoading sits inside the try, so it
     * runs for any parsed code but not when parsing throws.
     */
    private void handleDetailResponse(BaseResponse response) {
        try {
            final OrderInfoResponse2 result = new OrderInfoResponse2(response.toString());
            String code = result.getCode();
            if ("200".equals(code)) {
                artId = result.getArtId();
                artistId = result.getArtistId();
                //退货按钮
                btnOne.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the return form with apply type "1" and passes the amount paid,
                        // not the list price, as artPrice.
                        Intent intent = new Intent(WaitreceNormalActivity.this, ApplyGoodBackActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("applytype", "1");
                        bundle.putString("orderId", orderId);
                        bundle.putString("artPrice", result.getPayPrice());
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });
                btnTwo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmReceive(orderId);
                    }
                });
                order_rece_name.setText(result.getReceiverName());
                order_rece_tel.setText(result.getReceiverPhone());
                order_rece_address.setText(result.getReceiverAddress());
                order_pic.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(this).load(result.getArtistUrl()).into(ivAvatar);
                tvArtistName.setText(result.getArtistName());
                Glide.with(this).load(result.getArtImgUrl()).into(order_pic);
                order_artName.setText(result.getArtName());
                logistics_company.setText(result.getExpressType());
                logistics_num.setText(result.getExpressNo());
                order_artInfo.setText(result.getArtInfo());
                // order_artPrice shows the discounted unit price as sent, with no currency sign
                // added.
                order_artPrice.setText(result.getOneDisPrice());
                tv_count.setText("X" + result.getStockNum());
                //原价
                // Prices are compared as doubles, so "100" and "100.00" count as equal and the
                // original price stays hidden.
                if (TextUtils.isEmpty(result.getOneDisPrice()) || TextUtils.isEmpty(result.getArtPrice())) {
                    order_artPrice_real.setVisibility(View.GONE);
                } else if (Double.parseDouble(result.getOneDisPrice()) == Double.parseDouble(result.getArtPrice())) {
                    order_artPrice_real.setVisibility(View.GONE);
                } else {
                    order_artPrice_real.setVisibility(View.VISIBLE);
                    // setFlags replaces the whole flag set, so strike-through and anti-aliasing
                    // are the only flags left on this paint.
                    order_artPrice_real.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    order_artPrice_real.setText("原价:\uFFE5" + result.getArtPrice());
                }
                order_num.setText(result.getOrderNum());
                order_date.setText(result.getCreateTime());
                pay_time.setText(result.getPayTime());
                send_time.setText(result.getFinishTime());
                good_price.setText("\uFFE5" + result.getPayPrice());
                order_remark.setText(result.getRemark());

            }
            hideLoading();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Only ordinary orders open the art page, passing the artId loaded with the detail; taps on
     * auction or ticket orders do nothing.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        Bundle bundle;
        switch (v.getId()) {
            case R.id.order_art_detail:
                if ("0".equals(orderType)) {
                    intent = new Intent(this, ArtInfoActivity.class);
                    bundle = new Bundle();
                    bundle.putString("artId", artId);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onRetryNetwork() {
        showLoading();
        loadOrderDetail();
    }

    @Override
    protected BaseParams buildRequest(BaseResponse response, NetUtils.RequestType apiMethod) {
        // Routes replies by request type, and the return value is always null.
        switch (apiMethod) {
            case OrderDetailRequestV1_2:
                // The no-network view is cleared after the detail is handled, even when its code
                // was not "200".
                handleDetailResponse(response);
                setNoNetworkVisible(false);
                break;
            case OrderConfirReceRequestV1_1:
                // On code "200" the screen posts SearchMarker and closes; otherwise only the
                // server message is shown. This case has no break and continues into default,
                // which does nothing.
                try {
                    final ResultResponse result1 = new ResultResponse(response.toString());
                    String code1 = result1.getCode();
                    if ("200".equals(code1)) {
                        showToast(result1.getMessage());
                        EventBus.getDefault().post(new SearchMarker());
                        finish();
                    } else {
                        showToast(result1.getMessage());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            default:
                break;
        }
        return null;
    }

    @Override
    protected void onRequestError(VolleyError error, NetUtils.RequestType apiMethod) {
        // Only a failed detail load shows the no-network view, and a failed confirmation leaves
        // the screen as it is.
        switch (apiMethod) {
            case OrderDetailRequestV1_2:
                setNoNetworkVisible(true);
                break;
            default:
                break;
        }
    }
}
