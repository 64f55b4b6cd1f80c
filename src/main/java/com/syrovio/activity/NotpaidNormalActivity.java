/*
 * Shows one unpaid order and lets the user cancel it or pay for it through Alipay or WeChat.
 * onCreate reads the order id and the auction, ticket and cancel flags from the intent and derives
 * orderType from them. loadOrderDetail then fetches the order, fills the views and starts a
 * countdown that ticks once per second. Paying first asks the server for a serial number and total
 * price, then either builds Alipay order info or starts a WeChat prepay. Results come back through
 * payHandler or the PAY_CALLBACK receiver, and both read the shared fields orderType, orderId,
 * orderPrice and orderLocationId.
 */
package com.syrovio.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.syrovio.activity.wxapi.payment.WxConstants;
import com.syrovio.activity.wxapi.payment.WxPayHelper;
import com.syrovio.activity.wxapi.payment.WxPrepayHelper;
import com.syrovio.album.loader.ApiRequests;
import com.syrovio.api.net.NetUtils.RequestType;
import com.syrovio.api.model.BaseParams;
import com.syrovio.api.model.EmptyResponse2;
import com.syrovio.api.model.OrderInfoResponse2;
import com.syrovio.api.model.PlainResponse;
import com.syrovio.bean.OrderDetailResponse;
import com.syrovio.bean.OrderSerialNUmberResponse;
import com.syrovio.bean.TicketOrderDetailResponse;
import com.syrovio.account.UserPrefs;
import com.syrovio.event.SearchMarker;
import com.syrovio.event.TrackMarker;
import com.syrovio.network.ApiClient;
import com.syrovio.network.BaseResponse;
import com.syrovio.network.ResultCallback;
import com.syrovio.utils.AlipayHelper;
import com.syrovio.utils.AlipayHelper2;
import com.syrovio.utils.PayResult;
import com.syrovio.utils.ResourceUtils;
import com.syrovio.view.widget.OptionsPopupWindow;
import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for its own views and for the pay-option popup. All of these clicks
 * arrive in onClick.
 */
public class NotpaidNormalActivity extends BaseActivity {

    @BindView(R.id.order_rece_name)
    TextView order_rece_name;
    @BindView(R.id.order_rece_tel)
    TextView order_rece_tel;
    @BindView(R.id.order_rece_address)
    TextView order_rece_address;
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
    @BindView(R.id.order_remark)
    TextView order_remark;
    @BindView(R.id.order_art_detail)
    RelativeLayout order_art_detail;
    @BindView(R.id.order_left_time)
    TextView order_left_time;
    @BindView(R.id.btn_one)
    Button btnOne;
    @BindView(R.id.btn_two)
    Button btnTwo;
    /**
     * Signature taken from the message of a successful CreateRSADataRequestV1_2 response. It is
     * used right away with orderInfo.
     */
    private String sign;
    /**
     * Alipay order string built in requestPayment. The CreateRSADataRequestV1_2 branch of
     * buildRequest reads it back, so it must be set before that response arrives.
     */
    private String orderInfo;
    /**
     * Total price from the serial-number response. The success screen receives it as "orderPrice".
     */
    private String orderPrice;
    /**
     * Location id from the detail response. It is forwarded to the success screen under the key
     * "orderLocationid".
     */
    private String orderLocationId;
    /**
     * "1" for auction, "3" for ticket, "0" otherwise. It picks the endpoints, the response model,
     * the EventBus marker and whether the art detail can be opened.
     */
    private String orderType;
    private OptionsPopupWindow optionsPopupWindow;
    private String orderId;
    private String artId;
    private String artistId;
    /**
     * Flags are the strings "1" or "0" from the intent, not booleans.
     */
    private String isCancel;
    private String isAuction;
    private String isTicket;
    private ProgressReceiver progressReceiver;
    @BindView(R.id.tv_count)
    TextView tv_count;
    private IWXAPI wxApi;
    /**
     * Runs the countdown on the main thread. onDestroy removes every callback posted to it.
     */
    Handler handler = new Handler();
    /**
     * Seconds until the order closes, parsed from the detail response's expire-second string.
     * countdownRunnable lowers it by one on each tick.
     */
    private int remainSeconds;
    /**
     * It is set in onClick before requestPayment, because the asynchronous serial-number callback
     * reads it to choose the channel.
     */
    private int payType = 0; // 支付方式, 0代表支付宝, 1 代表微信
    /**
     * Shows the remaining time and reposts itself every second while time is left. For example,
     * 3725 seconds shows 1 hour, 2 minutes and 5 seconds.
     */
    Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            // Once the count reaches 0, the else branch shows the expired text and no further tick
            // is posted, so the loop stops.
            if (remainSeconds > 0) {
                int hours = remainSeconds / 3600;
                int minutes = remainSeconds / 60 % 60;
                int seconds = remainSeconds % 60;
                order_left_time.setText("剩余" + hours + "时" + minutes + "分" + seconds + "秒自动关闭");
                handler.postDelayed(this, 1000);
            } else {
                order_left_time.setText("订单已过期");
            }
            // The decrement runs after the text is shown, so the first tick displays the full
            // value received from the server.
            remainSeconds--;
        }
    };
    @BindView(R.id.tv_auction_deposit)
    TextView mTvAuctionDeposit;
    @BindView(R.id.tv_deposit_balance)
    TextView mTvDepositBalance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notpaid_normal);
        ButterKnife.bind(this);
        setTitleRes(R.string.title_order_detail);

        // Missing keys fall back to "-1" for orderId and "0" for each flag. The keys must match
        // exactly what the calling screen puts in.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderId = bundle.getString("orderId", "-1");
            isAuction = bundle.getString("is_aution", "0");
            isCancel = bundle.getString("is_cancle", "0");
            isTicket = bundle.getString("is_ticket", "0");
        }

        // The cancel button is shown only when the caller passes is_cancle as "1".
        if (isCancel.equals("1")) {
            btnOne.setVisibility(View.VISIBLE);
        } else {
            btnOne.setVisibility(View.GONE);
        }

        // The deposit label is made INVISIBLE, so it keeps its space, while the balance row is
        // GONE and takes no space.
        if (!"1".equals(isAuction)) {
            mTvAuctionDeposit.setVisibility(View.INVISIBLE);
            mTvDepositBalance.setVisibility(View.GONE);
        }
        // Auction is checked first, so an order flagged both auction and ticket is treated as an
        // auction ("1").
        if ("1".equals(isAuction)) {
            orderType = "1";
        } else if ("1".equals(isTicket)) {
            orderType = "3";
        } else {
            orderType = "0";
        }

        setClickListeners();

        // The WeChat API is registered with the app id before payHandler can send a PayReq through
        // wxApi.
        wxApi = WXAPIFactory.createWXAPI(this, WxConstants.appId);
        wxApi.registerApp(WxConstants.appId);
        // Registered here and unregistered in onDestroy. On Android 13 and later it is registered
        // with RECEIVER_NOT_EXPORTED, so only broadcasts from this app reach it.
        registerPayReceiver();

        loadOrderDetail();
    }

    private void setClickListeners() {
        order_art_detail.setOnClickListener(this);
        btnOne.setOnClickListener(this);
        btnTwo.setOnClickListener(this);
    }

    public void registerPayReceiver() {
        progressReceiver = new ProgressReceiver();
        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction("PAY_CALLBACK");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(progressReceiver, mFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(progressReceiver, mFilter);
        }
    }

    /**
     * Both branches call the same endpoint with orderid and type. Only the response class and the
     * method that renders it differ: tickets use TicketOrderDetailResponse, and every other order
     * uses OrderDetailResponse.
     */
    private void loadOrderDetail() {
        BaseParams baseParams = new BaseParams();
        baseParams.put("orderid", orderId);
        baseParams.put("type", orderType);
        if ("3".equals(orderType)) {
            ApiClient.get(this, "Order/Succeedetail", baseParams, true,
                    TicketOrderDetailResponse.class,
                    new ResultCallback() {
                        @Override
                        public void onSuccess(Object response) {
                            TicketOrderDetailResponse data = (TicketOrderDetailResponse) response;
                            showTicketOrder(data);
                        }

                        @Override
                        public void onError(Response errorResponse) {

                        }
                    });
        } else {
            ApiClient.get(this, "Order/Succeedetail", baseParams, true,
                    OrderDetailResponse.class,
                    new ResultCallback() {
                        @Override
                        public void onSuccess(Object response) {
                            OrderDetailResponse data = (OrderDetailResponse) response;
                            showOrderDetail(data);
                        }

                        @Override
                        public void onError(Response errorResponse) {

                        }
                    });
        }
    }

    /**
     * Renders a ticket order. It shows product_number as the info line, always hides the
     * original-price row and prefixes prices with the money_symbol string resource. artistId is
     * not set on this path.
     */
    private void showTicketOrder(TicketOrderDetailResponse data) {
        artId = data.getArtid();
        remainSeconds = Integer.parseInt(data.getExpiresecond());
        orderLocationId = data.getLocationid();
        Log.e("TAG","location:" + orderLocationId);
        // A positive value starts the countdown one second later. Otherwise the order shows as
        // expired and the pay button is hidden, so an expired order cannot be paid.
        if (remainSeconds > 0) {
            handler.postDelayed(countdownRunnable, 1000);
        } else {
            order_left_time.setText("订单已过期");
            btnTwo.setVisibility(View.GONE);
        }
        order_rece_name.setText(data.getReceivername());
        order_rece_tel.setText(data.getReceiverphone());
        order_rece_address.setText(data.getReceiveraddress());
        order_pic.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(this).load(data.getArtimgurl()).into(order_pic);
        order_artName.setText(data.getArtname());
        order_artInfo.setText(data.getProduct_number());
        order_artPrice_real.setVisibility(View.GONE);
        order_artPrice.setText(new StringBuilder(ResourceUtils.getString(R.string.money_symbol))
                .append(data.getArtprice()));
        tv_count.setText("X" + data.getStocknum());
        good_price.setText(new StringBuilder(ResourceUtils.getString(R.string.money_symbol))
                .append(data.getPayprice()));
        order_remark.setText(data.getRemark());
    }

    /**
     * Renders an auction or normal order. The discounted unit price is the main price, and the
     * original price appears only when it differs.
     */
    private void showOrderDetail(OrderDetailResponse data) {
        artId = data.getArtid();
        artistId = data.getArtistid();
        orderLocationId = data.getLocationid();
        remainSeconds = Integer.parseInt(data.getExpiresecond());
        if (remainSeconds > 0) {
            handler.postDelayed(countdownRunnable, 1000);
        } else {
            order_left_time.setText("订单已过期");
            btnTwo.setVisibility(View.GONE);
        }
        order_rece_name.setText(data.getReceivername());
        order_rece_tel.setText(data.getReceiverphone());
        order_rece_address.setText(data.getReceiveraddress());
        order_pic.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(this).load(data.getArtimgurl()).into(order_pic);
        order_artName.setText(data.getArtname());
        order_artInfo.setText(data.getArtinfo());
        order_artPrice.setText("￥" + data.getOnedisprice());
        tv_count.setText("X" + data.getStocknum());
        good_price.setText("￥" + data.getPayprice());
        // The deposit deduction text is filled only for auctions. For other orders that view was
        // already hidden in onCreate.
        if ("1".equals(isAuction)) {
            mTvAuctionDeposit.setText("(保证金抵" + data.getDeposit() + ")");
        }
        order_remark.setText(data.getRemark());

        // Called for every order type. For non-auction orders the result lands in a view that
        // onCreate set to GONE.
        showDepositBalance(data.getDeposit_surplus());

        // If either price is empty, the original-price row keeps whatever visibility the layout
        // gives it.
        if (!TextUtils.isEmpty(data.getOnedisprice()) && !TextUtils.isEmpty(data.getArtprice())) {
            // Compared as doubles, so "100" and "100.0" count as equal and the row is hidden. For
            // "80" against "100", the row shows "原价:￥100" with a strike-through line.
            if (Double.parseDouble(data.getOnedisprice()) == Double.parseDouble(data.getArtprice())) {
                order_artPrice_real.setVisibility(View.GONE);
            } else {
                order_artPrice_real.setVisibility(View.VISIBLE);
                order_artPrice_real.getPaint().setFlags(
                        Paint.STRIKE_THRU_TEXT_FLAG
                                | Paint.ANTI_ALIAS_FLAG);
                order_artPrice_real.setText("原价:￥" + data.getArtprice());
            }
        }
    }

    /**
     * Colors only the amount and the trailing unit. For a balance of "50", the text "保证金还剩50元"
     * gets the span from index 5, the length of the prefix, to 8, covering "50元".
     */
    private void showDepositBalance(String depositBalance) {
        String balanceStr = "保证金还剩" + depositBalance+ "元";
        SpannableStringBuilder spanStr = new SpannableStringBuilder(balanceStr);
        spanStr.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.F33838)),
                "保证金还剩".length(), balanceStr.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvDepositBalance.setText(spanStr);
    }

    /**
     * Routes the clicks on the order views and on the two popup options that showPayOptions wires
     * to this activity.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.order_art_detail:

                // Art info is opened only for normal orders ("0"). Clicks on auction and ticket
                // orders do nothing.
                if ("0".equals(orderType)) {
                    Intent intent = new Intent(this, ArtInfoActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("artId", artId);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;

            case R.id.btn_one:
                cancelOrderAndClose(orderId);
                break;

            case R.id.btn_two:
                showPayOptions(v, Gravity.BOTTOM, 0, 0);
                break;

            case R.id.tv_options1: // 支付宝
                // The channel is recorded before the request starts. The popup is dismissed after
                // the request has been sent off.
                payType = 0;
                requestPayment(orderId);
                optionsPopupWindow.dismiss();
                break;

            case R.id.tv_options2: // 微信支付
                payType = 1;
                requestPayment(orderId);
                optionsPopupWindow.dismiss();
                break;

            default:
                break;
        }
    }

    /**
     * Turns the order code into a payable serial number and price. Ticket orders use a GET to
     * SerialTicketNumber; all others POST to SerialNumber, and auctions add type "1". The response
     * then goes to the Alipay or WeChat path chosen by payType.
     */
    private void requestPayment(String orderCode) {
        if ("3".equals(orderType)) {
            BaseParams params = new BaseParams();
            params.put("ordercode", orderCode);

            ApiClient.get(this, "Order/SerialTicketNumber", params, false,
                    OrderSerialNUmberResponse.class, new ResultCallback() {
                        @Override
                        public void onSuccess(Object response) {
                            OrderSerialNUmberResponse data = (OrderSerialNUmberResponse) response;
                            orderPrice = data.getTotalprices();
                            String serialNumber = data.getSerialnumber();
                            // Ticket orders always build Alipay info through AlipayHelper2 with a
                            // ticket notify URL, and WeChat prepay goes through WxPayHelper.
                            // payHandler is passed so the helper can report back to this activity.
                            if (payType == 0) { // 支付宝支付
                                orderInfo = AlipayHelper2.buildOrderInfo("《画》", "这是您选购的产品", orderPrice, serialNumber,
                                        "http://mapi.payserver.example/v1.1/Cms/Pay/ChargeTicketNotify/paytype/Aliapppay");
                                startAliPay(orderInfo);
                            } else if (payType == 1) {  // 微信支付
                                WxPayHelper.submitPrepay(orderPrice, serialNumber,
                                        "http://mapi.payserver.example/v1.1/Cms/Pay/ChargeTicketNotify/paytype/Weipay",
                                        payHandler);
                            }
                        }

                        @Override
                        public void onError(Response errorResponse) {
                        }
                    });
        } else {
            BaseParams baseParams = new BaseParams();
            baseParams.put("ordercode", orderCode);
            // Only auctions send the extra type parameter. Normal orders send just the order code.
            if ("1".equals(isAuction)) { // 如果是拍卖,多加一个参数type
                baseParams.put("type", "1");
            }
            ApiClient.post(this, "Order/SerialNumber", baseParams, false,
                    OrderSerialNUmberResponse.class, new ResultCallback() {

                        @Override
                        public void onSuccess(Object response) {
                            hideLoading();

                            OrderSerialNUmberResponse data = (OrderSerialNUmberResponse) response;
                            orderPrice = data.getTotalprices();
                            String serialNumber = data.getSerialnumber();
                            // Auctions use AlipayHelper2 and WxPayHelper with auction notify URLs.
                            // Normal orders use AlipayHelper and WxPrepayHelper, which take no
                            // URL.
                            if (payType == 0) { // 支付宝支付
                                if ("1".equals(isAuction)) {
                                    orderInfo = AlipayHelper2.buildOrderInfo("《画》", "这是您选购的产品", orderPrice, serialNumber,
                                            "http://mapi.payserver.example/v1.1/Cms/Pay/ChargeAuctionNotify/paytype/Aliapppay");
                                } else {
                                    orderInfo = AlipayHelper.buildOrderInfo("《画》", "这是您选购的产品", orderPrice, serialNumber);
                                }
                                startAliPay(orderInfo);
                            } else if (payType == 1) {  // 微信支付
                                if ("1".equals(isAuction)) {
                                    WxPayHelper.submitPrepay(orderPrice, serialNumber,
                                            "http://mapi.payserver.example/v1.1/Cms/Pay/ChargeAuctionNotify/paytype/Weipay",
                                            payHandler);
                                } else {
                                    WxPrepayHelper.startPayment(orderPrice, serialNumber, payHandler);
                                }
                            }
                        }

                        @Override
                        public void onError(Response errorResponse) {
                            hideLoading();
                        }
                    });
        }
    }

    /**
     * Cancels without leaving the screen. For ticket orders it posts SearchMarker and shows the
     * server message on success. For other orders it only sends the cancel request with the user
     * token, and any toast or finish happens where that response is handled.
     */
    private void cancelOrder(String orderNo) {
        if ("3".equals(orderType)) {
            BaseParams params = new BaseParams();
            params.put("orderid", orderNo);
            ApiClient.get(this, "Order/CancelTicketOrder", params, false,
                    BaseResponse.class,
                    new ResultCallback() {
                        @Override
                        public void onSuccess(Object response) {
                            BaseResponse data = (BaseResponse) response;
                            EventBus.getDefault().post(new SearchMarker());
                            showToast(data.getMessage());
                        }

                        @Override
                        public void onError(Response errorResponse) {

                        }
                    });
        } else {
            sendRequest(ApiRequests
                    .buildCancelOrderRequest(UserPrefs.getToken(), orderNo));
        }
    }

    /**
     * Same as cancelOrder, except that ticket orders also finish the activity after a successful
     * cancel. btn_one uses this variant.
     */
    private void cancelOrderAndClose(String orderNo) {
        if ("3".equals(orderType)) {
            BaseParams params = new BaseParams();
            params.put("orderid", orderNo);
            ApiClient.get(this, "Order/CancelTicketOrder", params, true,
                    BaseResponse.class,
                    new ResultCallback() {
                        @Override
                        public void onSuccess(Object response) {
                            BaseResponse data = (BaseResponse) response;
                            EventBus.getDefault().post(new SearchMarker());
                            showToast(data.getMessage());
                            finish();
                        }

                        @Override
                        public void onError(Response errorResponse) {

                        }
                    });
        } else {
            sendRequest(ApiRequests
                    .buildCancelOrderRequest(UserPrefs.getToken(), orderNo));
        }
    }

    /**
     * Gets the shared popup, labels the two options and passes this activity as their listener, so
     * taps arrive in onClick as tv_options1 or tv_options2. Also sets an alpha of 0.4 through
     * setAlpha.
     */
    private void showPayOptions(View parent, int gravity, int x, int y) {
        optionsPopupWindow = OptionsPopupWindow.getInstence(this);
        optionsPopupWindow.setoptions1Text("支付宝支付", this);
        optionsPopupWindow.setoptions2Text("微信支付", this);
        optionsPopupWindow.showAtLocation(parent, gravity, x, y);
        optionsPopupWindow.setAlpha(0.4f, this);

    }

    /**
     * Called to retry after a failed load. It shows the loading state and fetches the detail
     * again.
     */
    @Override
    protected void onRetryNetwork() {
        showLoading();
        loadOrderDetail();
    }

    /**
     * Dispatches each response by its RequestType and always returns null. If JSON parsing fails
     * in a case, that case only prints the stack trace, so finish and hideLoading are skipped.
     */
    @Override
    protected BaseParams buildRequest(com.syrovio.api.model.BaseResponse data,
                                          RequestType type) {
        switch (type) {
            case OrderDetailRequestV1_2:
                handleOrderDetailResponse(data);
                setNoNetworkVisible(false);
                break;
            case OrderCloseTradeRequestV1_1:
                try {
                    EmptyResponse2 rs = new EmptyResponse2(
                            data.toString());
                    // The server message is shown whatever the code is. Only code "200" posts
                    // SearchMarker, and the activity closes in both cases.
                    if ("200".equals(rs.getCode())) {
                        EventBus.getDefault().post(new SearchMarker());
                        showToast(rs.getMessage());
                    } else {
                        showToast(rs.getMessage());
                    }

                    hideLoading();
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case CreateRSADataRequestV1_2: // 获取签名
                try {
                    PlainResponse plainResponse = new PlainResponse(data.toString());
                    // On code "200", the message field carries the signature. It is paired with
                    // the orderInfo prepared in requestPayment: normal orders pay through
                    // AlipayHelper.pay2 and auctions through AlipayHelper2.pay3.
                    if ("200".equals(plainResponse.getCode())) {
                        sign = plainResponse.getMessage();
                        System.out
                                .println("~~~~~~~orderInfo~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~"
                                        + orderInfo);
                        System.out
                                .println("~~~~~~~sign~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~" + sign);

                        // 开始支付宝支付
                        if (!"1".equals(isAuction)) {
                            // 普通支付
                            AlipayHelper
                                    .pay2(sign, orderInfo,
                                            this,
                                            payHandler);
                        } else {
                            AlipayHelper2.pay3(sign, orderInfo, this, payHandler);
                        }

                        hideLoading();
                    } else {
                        hideLoading();
                        showToast(plainResponse.getMessage());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            default:
                break;
        }
        return null;
    }

    /**
     * Renders the order from the OrderInfoResponse2 model into the same views as showOrderDetail.
     * The views are filled only on code "200", but loading is hidden for any code that parses.
     */
    private void handleOrderDetailResponse(com.syrovio.api.model.BaseResponse data) {
        try {
            OrderInfoResponse2 das = new OrderInfoResponse2(
                    data.toString());
            if ("200".equals(das.getCode())) {
                artId = das.getArtId();
                artistId = das.getArtistId();
                remainSeconds = Integer.parseInt(das.getExpireSecond());
                if (remainSeconds > 0) {
                    handler.postDelayed(countdownRunnable, 1000);
                } else {
                    order_left_time.setText("订单已过期");
                    btnTwo.setVisibility(View.GONE);
                }

                order_rece_name.setText(das.getReceiverName());
                order_rece_tel.setText(das.getReceiverPhone());
                order_rece_address.setText(das.getReceiverAddress());
                order_pic
                        .setScaleType(ImageView.ScaleType.CENTER_CROP);
                String orDefault = das.getArtImgUrl();
                Glide.with(this).load(orDefault).into(order_pic);
                order_artName.setText(das.getArtName());
                order_artInfo.setText(das.getArtInfo());
                order_artPrice.setText("￥" + das.getOneDisPrice());
                tv_count.setText("X" + das.getStockNum());

                // Without both prices the original price is not shown
                if (TextUtils.isEmpty(das.getOneDisPrice()) || TextUtils.isEmpty(das.getArtPrice())) {
                    order_artPrice_real.setVisibility(View.GONE);
                } else if (Double.parseDouble(das.getOneDisPrice()) == Double
                        .parseDouble(das.getArtPrice())) {
                    order_artPrice_real.setVisibility(View.GONE);
                } else {
                    order_artPrice_real.setVisibility(View.VISIBLE);
                    order_artPrice_real.getPaint().setFlags(
                            Paint.STRIKE_THRU_TEXT_FLAG
                                    | Paint.ANTI_ALIAS_FLAG);
                    order_artPrice_real.setText("原价:￥" + das.getArtPrice());
                }
                good_price.setText("￥" + das.getPayPrice());
                order_remark.setText(das.getRemark());
            }
            hideLoading();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the prepared order info with the user token through sendRequest.
     */
    private void startAliPay(String orderInfo) {
        sendRequest(ApiRequests.buildAliPayRequest(UserPrefs.getToken(),
                orderInfo));
    }

    /**
     * Only a failed detail load shows the no-network view, which leads back to onRetryNetwork.
     * Other failures are ignored here.
     */
    @Override
    protected void onRequestError(VolleyError error, RequestType type) {
        switch (type) {
            case OrderDetailRequestV1_2:
                setNoNetworkVisible(true);
                break;
            default:
                break;
        }
    }

    /**
     * Inner class, so it reads this activity's orderType, orderId, orderPrice and orderLocationId
     * when a PAY_CALLBACK broadcast arrives.
     */
    public class ProgressReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("PAY_CALLBACK".equals(intent.getAction())) {
                // If the errCode extra is missing, it defaults to 1 and is treated as a failure.
                // Only 0 counts as success.
                int errCode = intent.getIntExtra("errCode", 1);
                if (errCode == 0) {
                    // Ticket orders post TrackMarker and every other order posts SearchMarker.
                    if ("3".equals(orderType)) {
                        EventBus.getDefault().post(new TrackMarker());
                    } else {
                        EventBus.getDefault().post(new SearchMarker());
                    }

                    // The success screen gets the order id, price and location id, plus is_ticket
                    // "1" for ticket orders only.
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", orderId);
                    bundle.putString("orderPrice", orderPrice);
                    bundle.putString("orderLocationid", orderLocationId);

                    if ("3".equals(orderType)) {
                        bundle.putString("is_ticket", "1");
                    }
                    navigateTo(PaySuccesssActivity.class, bundle, true);
                } else {
                    showToast("支付失败");
                }
            }
        }
    }

    // what 1: Alipay result, what 2: WeChat prepay data from the server
    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // The marker is posted before the status is checked, so listeners are notified
                    // on every result. Status "9000" shows the success toast, opens the success
                    // screen and finishes; "8000" shows the pending toast; anything else shows the
                    // failure toast.
                    PayResult payResult = new PayResult((String) msg.obj);
                    payResult.getResult();
                    String resultInfo = payResult.getResultStatus();

                    if ("3".equals(orderType)) {
                        EventBus.getDefault().post(new TrackMarker());
                    } else {
                        EventBus.getDefault().post(new SearchMarker());
                    }
                    if (TextUtils.equals(resultInfo, "9000")) {
                        Toast.makeText(NotpaidNormalActivity.this, "支付成功",
                                Toast.LENGTH_SHORT).show();

                        Bundle bundle = new Bundle();
                        bundle.putString("orderId", orderId);
                        bundle.putString("orderPrice", orderPrice);
                        bundle.putString("orderLocationid", orderLocationId);
                        Log.i("123","orderId" + orderId);
                        if ("3".equals(orderType)) {
                            bundle.putString("is_ticket", "1");
                        }
                        navigateTo(PaySuccesssActivity.class, bundle, true);
                        finish();
                    } else if (TextUtils.equals(resultInfo, "8000")) {
                        Toast.makeText(NotpaidNormalActivity.this, "支付结果确认中",
                                Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(NotpaidNormalActivity.this, "支付失败",
                                Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 2:
                    // An empty string only logs. JSON without "retcode" is treated as prepay data:
                    // its lowercase keys are copied into a PayReq and sent through wxApi. JSON
                    // with "retcode" shows its retmsg. A missing key or bad JSON throws
                    // JSONException, which is printed and ends the case.
                    String resultStr = (String) msg.obj;
                    try {
                        if (resultStr.length() > 0) {
                            JSONObject json = new JSONObject(resultStr);
                            if (json != null && !json.has("retcode")) {
                                PayReq req = new PayReq();
                                req.appId = json.getString("appid");
                                req.partnerId = json.getString("partnerid");
                                req.prepayId = json.getString("prepayid");
                                req.nonceStr = json.getString("noncestr");
                                req.timeStamp = json.getString("timestamp");
                                req.packageValue = json.getString("package");
                                req.sign = json.getString("sign");
                                req.extData = "app data";
                                wxApi.sendReq(req);
                            } else {
                                Log.d("PAY_GET", "返回错误" + json.getString("retmsg"));
                                Toast.makeText(NotpaidNormalActivity.this,
                                        "返回错误" + json.getString("retmsg"),
                                        Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Log.d("PAY_GET", "返回错误支付失败");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Pairs with registerPayReceiver. The receiver is removed here, and all pending countdown
        // ticks are dropped so the runnable cannot touch views after destroy.
        unregisterReceiver(progressReceiver);
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();

        // The analytics pause and page-end calls pair with the resume and page-start calls in
        // onResume, under the same page name.
        StatService.onPause(this);
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("NotpaidNormalActivity");
    }

    @Override
    public void onResume() {
        super.onResume();

        // Marks this page as started for both analytics services each time the activity comes to
        // the foreground.
        StatService.onResume(this);
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("NotpaidNormalActivity");
    }
}
