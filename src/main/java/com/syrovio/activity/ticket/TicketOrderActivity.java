/*
 * Lists the user's ticket orders under filter tabs, lets the user cancel, pay for or confirm
 * receipt of an order, and moves to a success screen when a payment succeeds. A tab click sets
 * orderType and calls refresh(), which resets pageIndex and runs loadOrders. The results fill the
 * orders list that orderAdapter shows, and the row buttons come back through onNetRequest. Paying
 * needs the orderId stored by the pay button before the popup's onClick calls requestSerialNumber,
 * which chooses Alipay or WeChat by payType. Results arrive either on payHandler or as a
 * PAY_CALLBACK broadcast, and both read orderId, orderPrice and orderLocationId; the receiver, the
 * EventBus registration and payHandler's pending messages are released in onDestroy.
 */
package com.syrovio.activity.ticket;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrovio.account.UserPrefs;
import com.syrovio.activity.BaseActivity;
import com.syrovio.activity.NotpaidNormalActivity;
import com.syrovio.activity.PaySuccesssActivity;
import com.syrovio.activity.R;
import com.syrovio.activity.wxapi.payment.WxConstants;
import com.syrovio.activity.wxapi.payment.WxPayHelper;
import com.syrovio.activity.wxapi.payment.WxPrepayHelper;
import com.syrovio.adapter.TicketOrderAdapter;
import com.syrovio.album.loader.ApiRequests;
import com.syrovio.api.net.NetUtils;
import com.syrovio.api.model.BaseParams;
import com.syrovio.api.model.EmptyResponse2;
import com.syrovio.api.model.OrdersV12Response;
import com.syrovio.api.model.PlainResponse;
import com.syrovio.api.model.ResultResponse;
import com.syrovio.api.model.SerialTotalsResponse;
import com.syrovio.bean.OrderSerialNUmberResponse;
import com.syrovio.bean.TicketOrderListResponse;
import com.syrovio.listener.NetRequestListener;
import com.syrovio.event.TrackMarker;
import com.syrovio.network.ApiClient;
import com.syrovio.network.ApiException;
import com.syrovio.network.BaseResponse;
import com.syrovio.network.ResultCallback;
import com.syrovio.utils.AlipayHelper;
import com.syrovio.utils.AlipayHelper2;
import com.syrovio.utils.PayResult;
import com.syrovio.view.widget.OptionsPopupWindow;
import com.baidu.mobstat.StatService;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class TicketOrderActivity extends BaseActivity implements NetRequestListener {

    @BindView(R.id.mRadioGroup_content)
    LinearLayout mRadioGroup_content;
    @BindView(R.id.orderRecyclerView)
    XRecyclerView mRecyclerView;
    @BindView(R.id.rl_empty_layout)
    RelativeLayout rl_empty_layout;
    @BindView(R.id.iv_empty_img)
    ImageView iv_empty_img;
    @BindView(R.id.tv_empty_text)
    TextView tv_empty_text;
    @BindView(R.id.btn_empty)
    TextView btn_empty;


    /**
     * Zero-based page number sent as "page". A refresh resets it to 0, which makes the next result
     * replace the list, while load-more increments it so the results are appended.
     */
    private int pageIndex = 0;
    /**
     * Filter value sent as "ordertype". Tabs 0 to 4 map to "0", "1", "2", "4" and "5", so no tab
     * sends "3".
     */
    private String orderType = "0";
    private TicketOrderAdapter orderAdapter;
    private String selectedType = "0";
    /**
     * Rows handed to orderAdapter. Every change to this list is followed by notifyDataSetChanged
     * so the list redraws.
     */
    private List<TicketOrderListResponse.TicketOrder> orders = new ArrayList<>();
    /**
     * Order whose button was pressed last. The success path of cancelOrder removes this exact
     * object from orders.
     */
    private TicketOrderListResponse.TicketOrder selectedOrder;
    private IWXAPI wxApi;
    private ProgressReceiver payReceiver;
    // 0: 支付宝, 1: 微信支付
    private int payType = 0;
    /**
     * Set by the pay button in onNetRequest. requestSerialNumber and both success paths read it.
     */
    private String orderId;
    private String rsaData;
    /**
     * Order string built for Alipay in requestSerialNumber or buildRequest. It is kept so the
     * CreateRSADataRequestV1_2 branch can pass it to AlipayHelper.pay2.
     */
    private String payInfo;
    /**
     * Total from the serial-number response, forwarded to the success screen.
     */
    private String orderPrice;
    private String orderLocationId;
    private OptionsPopupWindow optionsPopup;


    /**
     * Launcher whose orderType extra chooses the starting filter and highlighted tab, as read in
     * initTabs.
     */
    public static void start(Context context, String orderType) {
        Intent starter = new Intent(context, TicketOrderActivity.class);
        starter.putExtra("orderType", orderType);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticket_order);
        ButterKnife.bind(this);

        setTitleText((CharSequence) "订单管理");
        // Registered so that TrackMarker events reach onRefreshOfferEvent. It is matched by the
        // unregister call in onDestroy.
        EventBus.getDefault().register(this);


        // Must run after ButterKnife.bind, because it reads the bound tab container and recycler
        // view.
        initTabs();
        initEmptyView();
        // payHandler needs this WeChat API object later to send the PayReq.
        wxApi = WXAPIFactory.createWXAPI(this, WxConstants.appId);
        wxApi.registerApp(WxConstants.appId);
        // The receiver stays registered for the activity's whole life and is removed in onDestroy.
        registerPayReceiver();
    }

    private void initEmptyView() {
        iv_empty_img.setImageResource(R.drawable.icon_empty_list);
        tv_empty_text.setText("目前还没有相关订单");
    }

    /**
     * Pull-to-refresh always restarts at page 0. Load-more can only fire after loadOrders has
     * enabled it for a page that is not the last.
     */
    XRecyclerView.LoadingListener loadingListener = new XRecyclerView.LoadingListener() {
        @Override
        public void onRefresh() {
            pageIndex = 0;
            loadOrders();
        }

        @Override
        public void onLoadMore() {
            pageIndex++;
            loadOrders();
        }
    };


    private void initTabs() {
        // A missing or empty extra falls back to "0". Only "2" and "4" highlight a tab here, and
        // "4" maps to tab index 3 because the tab order skips "3".
        orderType = getIntent().getStringExtra("orderType");
        if (TextUtils.isEmpty(orderType)) {
            orderType = "0";
        }
        if ("2".equals(orderType)) {
            selectTab(2);
        } else if ("4".equals(orderType)) {
            selectTab(3);
        }

        // The adapter is created before initList, which attaches it and starts the first refresh.
        orderAdapter = new TicketOrderAdapter(this, orders, this);
        initList();

        // Each tab's index is stored as its tag so one listener can map it back to an orderType
        // value. Every child must be a RelativeLayout or the cast fails.
        for (int i = 0; i < mRadioGroup_content.getChildCount(); i++) {
            RelativeLayout childAt = (RelativeLayout) mRadioGroup_content.getChildAt(i);
            childAt.setTag(i);
            childAt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int tag = (int) view.getTag();
                    switch (tag) {
                        case 0:
                            orderType = "0";
                            break;
                        case 1:
                            orderType = "1";
                            break;
                        case 2:
                            orderType = "2";
                            break;
                        case 3:
                            orderType = "4";
                            break;
                        case 4:
                            orderType = "5";
                            break;
                    }
                    // Once orderType is set, refresh() reloads from page 0 and scrollToPosition(0)
                    // returns the list to the top.
                    selectTab(tag);
                    mRecyclerView.refresh();
                    mRecyclerView.scrollToPosition(0);
                }
            });
        }

    }

    private void initList() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setRefreshProgressStyle(0);
        mRecyclerView.setLoadingMoreProgressStyle(0);
        mRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        // Load-more starts switched off. loadOrders switches it on only when a page reports that
        // more remain.
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setLoadingListener(loadingListener);
        mRecyclerView.setAdapter(orderAdapter);
        // Starts the first load through loadingListener.onRefresh.
        mRecyclerView.refresh();
    }

    /**
     * Resets every tab to grey text with a hidden indicator, then gives the tab at index red text
     * and a visible red indicator. An out-of-range index leaves all tabs grey. Each tab must hold
     * its title at child 0 and its indicator at child 1.
     */
    private void selectTab(int index) {
        for (int i = 0; i < mRadioGroup_content.getChildCount(); i++) {
            RelativeLayout parentView = (RelativeLayout) mRadioGroup_content.getChildAt(i);
            TextView tv_title = (TextView) parentView.getChildAt(0);
            View view_indicator = parentView.getChildAt(1);
            tv_title.setTextColor(0xff646464);
            view_indicator.setVisibility(View.INVISIBLE);
            view_indicator.setBackgroundColor(Color.TRANSPARENT);
            if (i == index) {
                tv_title.setTextColor(0xfff33838);
                view_indicator.setVisibility(View.VISIBLE);
                view_indicator.setBackgroundColor(0xfff33838);
            }
        }

    }


    private void loadOrders() {
        BaseParams params = new BaseParams();
        params.put("ordertype", orderType);
        params.put("page", pageIndex + "");
        // Page 0 replaces the orders and later pages append to them. For example, a refresh loads
        // page 0, and one load-more then requests page 1 and adds its rows below.
        ApiClient.get(this, "Order/TicketOrderList", params, false, TicketOrderListResponse.class, new ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                handleResult((TicketOrderListResponse) o);
            }

            public void handleResult(TicketOrderListResponse response) {
                // Because the list is cleared here rather than before the request, the old rows
                // stay visible until the new data arrives.
                if (pageIndex == 0) {
                    orders.clear();
                }
                orders.addAll(response.getData());

                mRecyclerView.refreshComplete();
                // isEnd decides whether scrolling can ask for another page.
                if (response.isEnd()) {
                    mRecyclerView.setLoadingMoreEnabled(false);
                } else {
                    mRecyclerView.setLoadingMoreEnabled(true);
                }
                // The empty view shows only when no rows are held across all the loaded pages.
                if (orders.size() > 0) {
                    rl_empty_layout.setVisibility(View.GONE);
                } else {
                    rl_empty_layout.setVisibility(View.VISIBLE);
                }

                orderAdapter.notifyDataSetChanged();

                setNoNetworkVisible(false);
                hideLoading();
            }

            @Override
            public void onError(Response response) {
                // Stops the spinner on failure and leaves the orders unchanged.
                mRecyclerView.refreshComplete();
                setNoNetworkVisible(false);
                hideLoading();
            }
        });
    }

    @Subscribe
    public void onRefreshOfferEvent(TrackMarker event) {
        mRecyclerView.refresh();
    }

    /**
     * Fetches the payable total and a serial number for orderCode, then starts the payment chosen
     * by payType. Type 0 builds an Alipay order string and passes it to startAliPay. Type 1
     * submits a WeChat prepay and hands it payHandler.
     */
    private void requestSerialNumber(String orderCode) {
        BaseParams params = new BaseParams();
        params.put("ordercode", orderCode);
        ApiClient.get(this, "Order/SerialTicketNumber", params, false, OrderSerialNUmberResponse.class, new ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                handleResult((OrderSerialNUmberResponse) o);
            }

            public void handleResult(OrderSerialNUmberResponse response) {
                orderPrice = response.getTotalprices();
                String serialNumber = response.getSerialnumber();
                if (payType == 0) {
                    payInfo = AlipayHelper2.buildOrderInfo("《画》", "这是您选购的产品", orderPrice, serialNumber, "http://mapi.gallery-shop.example/v1.1/Cms/Pay/ChargeTicketNotify/paytype/Aliapppay");
                    startAliPay(payInfo);
                } else if (payType == 1) {
                    WxPayHelper.submitPrepay(orderPrice, serialNumber, "http://mapi.gallery-shop.example/v1.1/Cms/Pay/ChargeTicketNotify/paytype/Weipay", payHandler);
                }
                hideLoading();
            }

            @Override
            public void onError(Response response) {
                // Only an ApiException with code "204" is handled, by reloading the list. Other
                // failures are ignored.
                if (response.getException() instanceof ApiException && "204".equals(((ApiException) response.getException()).getErrorCode())) {
                    mRecyclerView.refresh();
                }
            }
        });
    }


    /**
     * On success the row is removed locally through selectedOrder rather than by reloading the
     * list. Failures are ignored.
     */
    private void cancelOrder(String orderId) {
        BaseParams params = new BaseParams();
        params.put("orderid", orderId);
        ApiClient.get(this, "Order/CancelTicketOrder", params, true, BaseResponse.class, new ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                handleResult((BaseResponse) o);
            }

            public void handleResult(BaseResponse response) {
                orders.remove(selectedOrder);
                orderAdapter.notifyDataSetChanged();
                showToast(response.getMessage());
            }

            @Override
            public void onError(Response response) {
            }
        });
    }

    /**
     * On success the list is reloaded from page 0 so the order shows its new status. Failures are
     * ignored.
     */
    private void confirmReceipt(String orderId) {
        BaseParams params = new BaseParams();
        params.put("orderid", orderId);
        ApiClient.get(this, "Order/TicketConfirRece", params, true, BaseResponse.class, new ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                handleResult((BaseResponse) o);
            }

            public void handleResult(BaseResponse response) {
                showToast(response.getMessage());
                pageIndex = 0;
                loadOrders();
            }

            @Override
            public void onError(Response response) {
            }
        });
    }

    @Override
    public void onNetRequest(Object args) {
        // The clicked view's tag must hold the TicketOrder, or the cast fails.
        View view = (View) args;
        TicketOrderListResponse.TicketOrder order = (TicketOrderListResponse.TicketOrder) view.getTag();
        // Remembered so that cancelOrder can remove this row once the server accepts.
        selectedOrder = order;
        // Status "1" offers cancel on btn_one and payment on btn_two. Status "4" offers only
        // confirm receipt on btn_two. Any other status or button does nothing.
        if ("1".equals(order.getStatus())) {
            switch (view.getId()) {
                case R.id.btn_one:
                    cancelOrder(order.getId());
                    break;
                case R.id.btn_two:
                    // Stored for the later payment request and success screens, not only for this
                    // intent.
                    orderId = order.getId();
                    orderLocationId = order.getAddressid();
                    Intent intent = new Intent(this, NotpaidNormalActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", orderId);
                    bundle.putString("is_cancle", "1");
                    bundle.putString("is_ticket", "1");
                    intent.putExtras(bundle);
                    startActivity(intent);
                    break;
            }
        } else if ("4".equals(order.getStatus())) {
            switch (view.getId()) {
                case R.id.btn_two:
                    confirmReceipt(order.getId());
                    break;
            }
        }
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Popup option clicks land here because showPayOptions passes this activity as their
        // listener. Both options use orderId from the earlier pay button and dismiss optionsPopup,
        // so the popup must have been shown first.
        switch (v.getId()) {
            case R.id.tv_options1:
                payType = 0;
                requestSerialNumber(orderId);
                optionsPopup.dismiss();
                break;
            case R.id.tv_options2:
                payType = 1;
                requestSerialNumber(orderId);
                optionsPopup.dismiss();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The release order mirrors onCreate. The receiver goes first. Then pending payHandler
        // messages are dropped so no payment result runs after the activity is gone. EventBus is
        // unregistered last.
        unregisterReceiver(payReceiver);
        payHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void registerPayReceiver() {
        payReceiver = new ProgressReceiver();
        IntentFilter filter = new IntentFilter();
        // Only the PAY_CALLBACK action is listened for.
        filter.addAction("PAY_CALLBACK");
        registerReceiver(payReceiver, filter);
    }

    public class ProgressReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("PAY_CALLBACK".equals(action)) {
                // A missing errCode defaults to 1, so only an explicit 0 counts as success.
                int errorCode = intent.getIntExtra("errCode", 1);

                if (errorCode == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", orderId);
                    bundle.putString("orderPrice", orderPrice);
                    bundle.putString("orderLocationid", orderLocationId);
                    bundle.putString("is_ticket", "1");
                    // Opens the success screen with the stored order data, then closes this list.
                    navigateTo(PaySuccesssActivity.class, bundle, true);
                    finish();
                } else
                    showToast("支付失败");
            }
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:    //支付宝
                    PayResult payResult;
                    payResult = new PayResult(
                            (String) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // Only status "9000" counts as success. It leads to the success screen with
                    // the same extras the broadcast path uses.
                    if (TextUtils.equals(resultStatus,
                            "9000")) {
                        Toast.makeText(TicketOrderActivity.this, "支付成功",
                                Toast.LENGTH_SHORT).show();
                        Bundle bundle = new Bundle();
                        bundle.putString("orderId", orderId);
                        bundle.putString("orderPrice", orderPrice);
                        bundle.putString("orderLocationid", orderLocationId);
                        bundle.putString("is_ticket", "1");
                        Log.i("123", "orderId" + orderId);
                        navigateTo(PaySuccesssActivity.class, bundle, true);
                        finish();
                    } else {
                        // "8000" 表示支付结果确认中
                        if (TextUtils.equals(resultStatus,
                                "8000")) {
                            Toast.makeText(TicketOrderActivity.this, "支付结果确认中",
                                    Toast.LENGTH_SHORT).show();

                        } else {
                            // 其他值视为支付失败
                            Toast.makeText(TicketOrderActivity.this, "支付失败",
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                case 2:    //微信支付
                    String result = (String) msg.obj;
                    try {
                        // An empty string is only logged. A "retcode" key marks an error, and its
                        // "retmsg" is shown. Otherwise every key read below must exist, because a
                        // missing one throws JSONException and no request is sent.
                        if (result.length() > 0) {
                            JSONObject resultObject = new JSONObject(result);
                            if (resultObject == null || resultObject.has("retcode")) {
                                Log.d("PAY_GET", "返回错误" + resultObject.getString("retmsg"));
                                Toast.makeText(TicketOrderActivity.this, "返回错误" + resultObject.getString("retmsg"), Toast.LENGTH_SHORT).show();
                            } else {
                                //获取订单成功，调起微信支付
                                PayReq req = new PayReq();
                                req.appId = resultObject.getString("appid");
                                req.partnerId = resultObject.getString("partnerid");
                                req.prepayId = resultObject.getString("prepayid");
                                req.nonceStr = resultObject.getString("noncestr");
                                req.timeStamp = resultObject.getString("timestamp");
                                req.packageValue = resultObject.getString("package");
                                req.sign = resultObject.getString("sign");
                                req.extData = "app data";
                                wxApi.sendReq(req);
                            }
                        } else {
                            Log.d("PAY_GET", "返回错误支付失败");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }

        ;
    };

    /**
     * Sends the user token and the order string through sendRequest rather than paying directly.
     */
    private void startAliPay(String payInfo) {

        sendRequest(ApiRequests.sendNewsInformationList(UserPrefs.getToken(), payInfo));

    }

    /**
     * Handles the responses to requests sent through sendRequest, switching on their type. Each
     * branch parses response.toString() and treats code "200" as success. The method always
     * returns null.
     */
    @Override
    protected BaseParams buildRequest(com.syrovio.api.model.BaseResponse response, NetUtils.RequestType type) {
        switch (type) {
            case OrderOrderListRequestV1_1:
                try {
                    new OrdersV12Response(response.toString());
                    setNoNetworkVisible(false);
                    hideLoading();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case OrderCloseTradeRequestV1_1:
                try {
                    EmptyResponse2 emptyResponse = new EmptyResponse2(response.toString());
                    if ("200".equals(emptyResponse.getCode())) {
                        orders.remove(selectedOrder);
                        orderAdapter.notifyDataSetChanged();
                        showToast(emptyResponse.getMessage());
                    } else
                        showToast(emptyResponse.getMessage());
                    hideLoading();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case OrderConfirReceRequestV1_1:
                try {
                    ResultResponse emptyResponse = new ResultResponse(response.toString());
                    if ("200".equals(emptyResponse.getCode())) {
                        showToast(emptyResponse.getMessage());
                        loadOrders();
                    } else
                        showToast(emptyResponse.getMessage());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case OrderSerialNumberRequestV1_1:
                try {
                    SerialTotalsResponse serialTotalsResponse = new SerialTotalsResponse(response.toString());
                    // Makes the same payment choice as requestSerialNumber, but uses AlipayHelper
                    // and WxPrepayHelper instead.
                    if ("200".equals(serialTotalsResponse.getCode())) {

                        orderPrice = serialTotalsResponse.getTotalPrices();
                        String serialNumber = serialTotalsResponse.getSerialNumber();
                        if (payType == 0) {
                            payInfo = AlipayHelper.buildOrderInfo("《画》", "这是您选购的产品", orderPrice, serialNumber);
                            startAliPay(payInfo);
                        } else if (payType == 1) {
                            WxPrepayHelper.startPayment(orderPrice, serialNumber, payHandler);
                        }
                        hideLoading();
                    } else {
                        hideLoading();
                        showToast(serialTotalsResponse.getMessage());
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case CreateRSADataRequestV1_2:
                try {
                    PlainResponse responseResponse = new PlainResponse(response.toString());
                    if ("200".equals(responseResponse.getCode())) {
                        // The message of a successful response is handed to AlipayHelper.pay2
                        // together with payInfo and payHandler.
                        rsaData = responseResponse.getMessage();
                        AlipayHelper.pay2(rsaData, payInfo, this, payHandler);

                        hideLoading();
                    } else {
                        hideLoading();
                        showToast(responseResponse.getMessage());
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

    @Override
    public void onResume() {
        super.onResume();
        StatService.onResume(this);
        MobclickAgent.onResume(this);
        // The page name must match the one passed to onPageEnd so the analytics start and end pair
        // up.
        MobclickAgent.onPageStart("MyOrderActivity");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPause(this);
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("MyOrderActivity");
    }

    /**
     * Both popup options are wired to this activity's onClick, and the popup is shown at the given
     * view, gravity and offsets.
     */
    private void showPayOptions(View view, int gravity, int x, int y) {
        optionsPopup = OptionsPopupWindow.getInstence(this);
        optionsPopup.setoptions1Text("支付宝支付", this);
        optionsPopup.setoptions2Text("微信支付", this);
        optionsPopup.showAtLocation(view, gravity, x, y);
        optionsPopup.setAlpha(0.4f, this);
    }

    @Override
    protected void onRetryNetwork() {
        loadOrders();

    }
}
