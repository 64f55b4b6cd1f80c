/*
 * Shows the user's orders as a paged, pull-to-refresh list filtered by a row of tabs, and takes
 * unpaid orders through Alipay or WeChat payment. A tab click stores its index in orderType and
 * refreshes the list. The loading listener then calls fetchOrderList, which replaces or extends
 * the shared orders list that the adapter draws. Row buttons return through onNetRequest, and a
 * pay choice goes serial number, then RSA data or prepay, inside buildRequest. Results reach
 * payHandler or ProgressReceiver, which open the success screen with the stored order fields.
 */
package com.syrovio.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.syrovio.account.UserPrefs;
import com.syrovio.activity.wxapi.payment.WxConstants;
import com.syrovio.activity.wxapi.payment.WxPrepayHelper;
import com.syrovio.adapter.MyOrderBaseAdapter;
import com.syrovio.album.loader.ApiRequests;
import com.syrovio.api.net.NetUtils;
import com.syrovio.api.model.BaseParams;
import com.syrovio.api.model.BaseResponse;
import com.syrovio.api.model.EmptyResponse2;
import com.syrovio.api.model.OrdersV12Response;
import com.syrovio.api.model.PlainResponse;
import com.syrovio.api.model.ResultResponse;
import com.syrovio.api.model.SerialTotalsResponse;
import com.syrovio.bean.OrderListResponse;
import com.syrovio.listener.NetRequestListener;
import com.syrovio.entity.OrdersEntityV1_2;
import com.syrovio.event.SearchMarker;
import com.syrovio.network.ApiClient;
import com.syrovio.network.ResultCallback;
import com.syrovio.utils.AlipayHelper;
import com.syrovio.utils.PayResult;
import com.syrovio.utils.PreferenceManager;
import com.syrovio.utils.ScreenUtils;
import com.syrovio.view.widget.OptionsPopupWindow;
import com.baidu.mobstat.StatService;
import com.jcodecraeer.xrecyclerview.ProgressStyle;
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

/**
 * Implements NetRequestListener so the adapter can hand row button clicks back to onNetRequest.
 * Replies to sendRequest calls come back through buildRequest and onRequestError.
 */
public class MyOrderActivity extends BaseActivity implements NetRequestListener {
    @BindView(R.id.orderRecyclerView)
    XRecyclerView mRecyclerView;
    private MyOrderBaseAdapter adapter;

    /**
     * orderType holds the selected tab index as a decimal string, because selectTab parses it.
     * type starts at "0" but becomes "-1" when extras exist without a "type" key.
     */
    private String orderType, orderId, locationId, type = "0";
    /**
     * Set when a row button is pressed, so a successful close-trade reply can remove the same
     * object from orders.
     */
    private OrdersEntityV1_2 selectedOrder;
    private List<OrdersEntityV1_2> orders = new ArrayList<>();
    /**
     * 0 means the Alipay option and 1 the WeChat option. It is read only when the serial-number
     * reply arrives.
     */
    private int payType = 0;
    /**
     * Zero-based page index sent to the server with each list fetch.
     */
    private int page;
    /**
     * orderInfo must outlive the RSA request, because the pay call needs it together with the
     * signed data from the reply.
     */
    private String orderPrice, orderInfo, rsaData;
    /**
     * Decides whether a successful fetch appends to orders (true) or replaces them (false).
     */
    private boolean loadingMore;
    @BindView(R.id.tab_indicator)
    HorizontalScrollView tab_indicator;
    @BindView(R.id.mRadioGroup_content)
    LinearLayout mRadioGroup_content;
    @BindView(R.id.ivOnpayOrder)
    ImageView ivOnpayOrder;
    @BindView(R.id.ivOnsendOrder)
    ImageView ivOnsendOrder;
    @BindView(R.id.ivOnreceiveOrder)
    ImageView ivOnreceiveOrder;

    @BindView(R.id.rl_empty_layout)
    RelativeLayout rl_empty_layout;
    @BindView(R.id.iv_empty_img)
    ImageView iv_empty_img;
    @BindView(R.id.tv_empty_text)
    TextView tv_empty_text;
    @BindView(R.id.btn_empty)
    TextView btn_empty;

    private int screenWidth = 0;
    private OptionsPopupWindow payPopup;
    private IWXAPI wxApi;
    private ProgressReceiver payReceiver;
    private PreferenceManager preferenceManager;

    /**
     * Pull-to-refresh and scroll-to-bottom both end in fetchOrderList, and the two flags set here
     * steer how the reply is merged.
     */
    XRecyclerView.LoadingListener loadingListener = new XRecyclerView.LoadingListener() {
        @Override
        public void onRefresh() {
            loadingMore = false;
            page = 0;
            fetchOrderList();
        }

        @Override
        public void onLoadMore() {
            loadingMore = true;
            // Advanced before the fetch. For example, page 2 becomes 3, and onError turns it back
            // to 2 so the next load-more retries the same page.
            page++;
            fetchOrderList();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        ButterKnife.bind(this);

        setTitleText("我的订单");
        // Paired with the unregister in onDestroy. While registered, any SearchMarker event
        // reloads the list.
        EventBus.getDefault().register(this);
        initData();

        initEmptyView();

        // wxApi must exist before payHandler receives a WeChat prepay message, because that branch
        // sends the PayReq through it.
        wxApi = WXAPIFactory.createWXAPI(this, WxConstants.appId);
        wxApi.registerApp(WxConstants.appId);
        // The receiver delivers the WeChat result broadcast and is unregistered in onDestroy.
        registerPayReceiver();
    }

    private void initEmptyView() {
        iv_empty_img.setImageResource(R.drawable.icon_empty_list);
        tv_empty_text.setText("目前还没有相关订单");
    }

    private void initData() {

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // With the default "-1", no tab index matches in selectTab, so no tab is highlighted.
            // Without any extras, orderType stays null.
            orderType = extras.getString("orderType", "-1");
            type = extras.getString("type", "-1");
        }
        screenWidth = ScreenUtils.getScreenWidth(this);
        preferenceManager = PreferenceManager.getInstance(getApplicationContext());
        // The adapter is given the same list instance, so every change to orders plus
        // notifyDataSetChanged shows on screen.
        adapter = new MyOrderBaseAdapter(MyOrderActivity.this, orders, this);
        // initRecyclerView ends with refresh(), so the first fetch uses the orderType and type
        // read just above.
        initRecyclerView();

        for (int i = 0; i < mRadioGroup_content.getChildCount(); i++) {
            RelativeLayout child = (RelativeLayout) mRadioGroup_content
                    .getChildAt(i);
            final ImageView img = (ImageView) child.getChildAt(2);
            // The tag is the child's position, which the click handler sends to the server as
            // ordertype. Layout order therefore decides the filter value.
            child.setTag(i);

            child.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    int dotag = (int) view.getTag();
                    orderType = dotag + "";

                    page = 0;
                    // refresh() goes through onRefresh, which resets loadingMore and page before
                    // fetching.
                    mRecyclerView.refresh();
                    mRecyclerView.scrollToPosition(0);

                    // Mode 1 scrolls at once, since the tabs were laid out long before any click.
                    selectTab(1);
                }
            });

        }
        // Mode 0 waits for a layout pass, because in onCreate the tabs have no measured width or
        // position yet.
        selectTab(0);
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setRefreshProgressStyle(ProgressStyle.BallPulse);
        mRecyclerView.setLoadingMoreProgressStyle(ProgressStyle.BallPulse);
        mRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        mRecyclerView.setLoadingListener(loadingListener);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.refresh();
    }

    /**
     * Greys every tab and hides its underline, then highlights the one whose index equals
     * orderType. A scroll value of 0 defers centring until after layout, 1 centres immediately,
     * and any other value only recolours.
     */
    private void selectTab(int scroll) {

        for (int i = 0; i < mRadioGroup_content.getChildCount(); i++) {
            RelativeLayout child = (RelativeLayout) mRadioGroup_content
                    .getChildAt(i);
            TextView tv = (TextView) child.getChildAt(0);
            View view = child.getChildAt(1);
            tv.setTextColor(0xff999999);
            view.setVisibility(View.INVISIBLE);
            // Integer.parseInt needs orderType to hold an integer string here, and it throws on
            // anything else.
            if (i == Integer.parseInt(orderType)) {
                tv.setTextColor(0xff000000);
                view.setVisibility(View.VISIBLE);
                if (scroll == 0)
                    scrollTabIndicatorAfterLayout(i);
                else if (scroll == 1)
                    scrollTabIndicator(i);
            }
        }
    }

    private void fetchOrderList() {
        BaseParams params = new BaseParams();
        params.put("ordertype", orderType);
        params.put("type", type);
        params.put("page", page + "");

        // The result is cast to OrderListResponse, the same class passed here.
        ApiClient.get(MyOrderActivity.this, "Order/OrderList", params, false, OrderListResponse.class, new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                OrderListResponse response = (OrderListResponse) result;
                // A refresh discards the old rows, while a load-more keeps them and appends the
                // new page.
                if (!loadingMore)
                    orders.clear();

                orders.addAll(response.getOrders());
                // Checks the combined list, so an empty load-more page after earlier rows keeps
                // the empty view hidden.
                if (orders.size() > 0) {
                    rl_empty_layout.setVisibility(View.GONE);
                } else
                    rl_empty_layout.setVisibility(View.VISIBLE);
                mRecyclerView.refreshComplete();
                if (loadingMore)
                    mRecyclerView.loadMoreComplete();
                adapter.notifyDataSetChanged();

                setNoNetworkVisible(false);
                hideLoading();
            }

            @Override
            public void onError(Response error) {
                // A failed load-more only rolls back the page and stops the footer. A failed
                // refresh shows the no-network view, whose retry calls onRetryNetwork.
                if (loadingMore) {
                    page--;
                    mRecyclerView.loadMoreComplete();
                } else {
                    setNoNetworkVisible(true);
                }
                mRecyclerView.refreshComplete();
                hideLoading();
            }
        });
    }

    /**
     * Any SearchMarker posted on the default EventBus reloads the list from the first page through
     * onRefresh.
     */
    @Subscribe
    public void onRefreshOfferEvent(SearchMarker event) {
        mRecyclerView.refresh();
    }

    private void requestOrderStatus() {
        sendRequest(ApiRequests.orderStatusRequest(UserPrefs.getToken(), type));
    }

    private void requestSerialNumber(String o_id) {
        sendRequest(ApiRequests.serialNumberRequest(UserPrefs.getToken(), o_id));
    }

    private void requestCloseTrade(String o_id) {
        sendRequest(ApiRequests.closeTradeRequest(UserPrefs.getToken(), o_id));
    }

    private void requestConfirmReceipt(String o_id, String orderType) {
        sendRequest(ApiRequests.confirmReceiptRequest(UserPrefs.getToken(), o_id, orderType));
    }

    private void requestRsaData(String orderInfo) {
        sendRequest(ApiRequests.rsaDataRequest(UserPrefs.getToken(), orderInfo));
    }

    /**
     * The popup is given this activity for both option texts, and the option taps arrive in
     * onClick below as tv_options1 and tv_options2.
     */
    private void showPayPopup(View view, int gravity, int x, int y) {
        payPopup = OptionsPopupWindow.getInstence(MyOrderActivity.this);
        payPopup.setoptions1Text("支付宝支付", MyOrderActivity.this);
        payPopup.setoptions2Text("微信支付", MyOrderActivity.this);
        payPopup.showAtLocation(view, gravity, x, y);
        payPopup.setAlpha(0.4f, MyOrderActivity.this);
    }

    /**
     * An empty count leaves the view untouched. A count of zero or less hides it, and a larger
     * count shows it with that text. A non-numeric count throws from parseInt.
     */
    private void setBadgeCount(TextView view, String count) {

        if (!TextUtils.isEmpty(count)) {
            if (Integer.parseInt(count) > 0) {
                view.setVisibility(View.VISIBLE);
                view.setText(count);
            } else {
                view.setVisibility(View.GONE);
                view.setText(count);
            }
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {

            // orderId was stored in onNetRequest before the popup opened, so the serial-number
            // request targets the chosen order.
            case R.id.tv_options1:
                payType = 0;
                requestSerialNumber(orderId);
                payPopup.dismiss();
                break;
            case R.id.tv_options2:
                payType = 1;
                requestSerialNumber(orderId);
                payPopup.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Parses each reply by request type and applies it to the list or the payment flow. It always
     * returns null. Every branch treats a code of "200" as success, and a JSONException is only
     * printed.
     */
    @Override
    protected BaseParams buildRequest(BaseResponse response, NetUtils.RequestType requestType) {

        switch (requestType) {

            case OrderOrderListRequestV1_1:
                try {
                    OrdersV12Response res = new OrdersV12Response(response.toString());

                    // On a non-"200" code the list is left as it was, but the no-network view and
                    // the loader are still cleared.
                    if ("200".equals(res.getCode())) {
                        orders.clear();
                        orders.addAll(res.getOrders());

                        mRecyclerView.refreshComplete();
                        if (orders.size() > 0) {
                            rl_empty_layout.setVisibility(View.GONE);
                        } else
                            rl_empty_layout.setVisibility(View.VISIBLE);
                        adapter.notifyDataSetChanged();
                    }

                    setNoNetworkVisible(false);
                    hideLoading();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case OrderCloseTradeRequestV1_1:
                try {
                    EmptyResponse2 res = new EmptyResponse2(response.toString());

                    if ("200".equals(res.getCode())) {
                        // Removes by reference, so this relies on selectedOrder still being the
                        // object held in orders.
                        orders.remove(selectedOrder);
                        adapter.notifyDataSetChanged();
                        showToast(res.getMessage());

                    } else {
                        showToast(res.getMessage());
                    }
                    hideLoading();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case OrderConfirReceRequestV1_1:
                try {
                    ResultResponse res = new ResultResponse(response.toString());

                    if ("200".equals(res.getCode())) {
                        showToast(res.getMessage());
                        // Resets paging and reloads the first page so the confirmed order shows
                        // its new state.
                        loadingMore = false;
                        page = 0;
                        fetchOrderList();

                    } else {
                        showToast(res.getMessage());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case OrderSerialNumberRequestV1_1:
                try {
                    SerialTotalsResponse res = new SerialTotalsResponse(response.toString());

                    if ("200".equals(res.getCode())) {
                        orderPrice = res.getTotalPrices();
                        String serialNumber = res.getSerialNumber();

                        if (payType == 0) {
                            // orderInfo is kept in the field because the RSA reply handler passes
                            // it to pay2 together with the signed data.
                            orderInfo = AlipayHelper.buildOrderInfo("《画》", "这是您选购的产品", orderPrice, serialNumber);
                            requestRsaData(orderInfo);

                        } else if (payType == 1) {
                            // The WeChat prepay result comes back to payHandler as message 2.
                            WxPrepayHelper.startPayment(orderPrice, serialNumber, payHandler);
                        }
                        hideLoading();
                    } else {
                        hideLoading();
                        showToast(res.getMessage());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case CreateRSADataRequestV1_2:
                try {
                    PlainResponse res = new PlainResponse(response.toString());
                    if ("200".equals(res.getCode())) {

                        // The reply's message text carries the signed data handed to the Alipay
                        // call, whose result comes back to payHandler as message 1.
                        rsaData = res.getMessage();
                        AlipayHelper.pay2(rsaData, orderInfo, this, payHandler);
                        hideLoading();
                    } else {
                        hideLoading();
                        showToast(res.getMessage());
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
    protected void onRequestError(VolleyError error, NetUtils.RequestType requestType) {
        // Only a failed list request changes the screen. Errors from the other requests are
        // ignored here.
        switch (requestType) {
            case OrderOrderListRequestV1_1:
                setNoNetworkVisible(true);
                mRecyclerView.refreshComplete();
                break;

            default:
                break;
        }
    }

    @Override
    public void onNetRequest(Object obj) {
        View view = (View) obj;
        // The adapter tags each row button with its order entity, and the view id tells which
        // button was pressed.
        OrdersEntityV1_2 temp = (OrdersEntityV1_2) view.getTag();

        // Orders with ordertype "1" offer btn_one, which closes the trade, and btn_two, which
        // pays. Orders with ordertype "3" offer btn_two, which confirms receipt. Other ordertypes
        // do nothing.
        if ("1".equals(temp.getOrdertype())) {
            switch (view.getId()) {
                case R.id.btn_one:
                    selectedOrder = temp;
                    requestCloseTrade(temp.getOrderid());
                    break;
                case R.id.btn_two:
                    selectedOrder = temp;
                    // Orders with is_auction "1" go to NotpaidNormalActivity with their fields in
                    // a bundle. All others pay from this screen through the popup.
                    if ("1".equals(temp.getIs_auction())) {
                        Intent intent = new Intent(MyOrderActivity.this, NotpaidNormalActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("orderId", temp.getOrderid());
                        bundle.putString("orderType", temp.getOrdertype());
                        bundle.putString("orderPrice", temp.getOrderprice());
                        bundle.putString("locationid", temp.getAddressid());
                        bundle.putString("is_aution", temp.getIs_auction());
                        bundle.putString("is_cancle", temp.getIs_cancel());
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        showPayPopup(findViewById(R.id.order_nav), Gravity.BOTTOM, 0, 0);
                        // These fields are stored after the popup opens, which works because they
                        // are read only later, when an option is tapped or a payment succeeds.
                        orderId = temp.getOrderid();
                        locationId = temp.getAddressid();
                    }
                    break;
                default:
                    break;
            }
        } else if ("3".equals(temp.getOrdertype())) {

            switch (view.getId()) {
                case R.id.btn_two:
                    // The second argument is filled from the order's is_auction value.
                    requestConfirmReceipt(temp.getOrderid(), temp.getIs_auction());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Centres tab i in the strip. For example, left 600, width 120 and screenWidth 720 give 600 +
     * 60 - 360 = 300, the scroll position that puts the tab's centre in the middle of the screen.
     */
    private void scrollTabIndicator(int i) {

        for (int j = 0; j < mRadioGroup_content.getChildCount(); j++) {
            View v = mRadioGroup_content.getChildAt(i);
            int width = v.getMeasuredWidth();
            int left = v.getLeft();
            int i2 = left + width / 2 - screenWidth / 2;
            Log.i("123", "width-->" + width + "left--->" + left + "i2" + i2);
            tab_indicator.smoothScrollTo(i2, 0);
        }

        // Marks only child i as selected and clears the selection on every other tab.
        for (int j = 0; j < mRadioGroup_content.getChildCount(); j++) {
            View checkView = mRadioGroup_content.getChildAt(j);
            boolean ischeck;
            if (j == i) {
                ischeck = true;
            } else {
                ischeck = false;
            }
            checkView.setSelected(ischeck);
        }
    }


    /**
     * Same centring as scrollTabIndicator, but the sizes are read in a global layout listener,
     * because before the first layout getMeasuredWidth and getLeft return 0.
     */
    private void scrollTabIndicatorAfterLayout(final int i) {

        for (int j = 0; j < mRadioGroup_content.getChildCount(); j++) {
            final View v = mRadioGroup_content.getChildAt(i);
            v.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removing the listener on its first call makes each listener scroll once, not
                    // on every later layout.
                    v.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    int width = v.getMeasuredWidth();
                    int left = v.getLeft();
                    int i2 = left + width / 2 - screenWidth / 2;
                    Log.i("123", "width-->" + width + "left--->" + left + "i2" + i2);
                    tab_indicator.smoothScrollTo(i2, 0);

                }
            });
        }

        for (int j = 0; j < mRadioGroup_content.getChildCount(); j++) {
            View checkView = mRadioGroup_content.getChildAt(j);
            boolean ischeck;
            if (j == i) {
                ischeck = true;
            } else {
                ischeck = false;
            }
            checkView.setSelected(ischeck);
        }
    }

    /**
     * 支付宝及微信支付处理
     */
    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        // Message 1 carries the Alipay result string, and message 2 carries the WeChat prepay JSON
        // as a string.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    PayResult payResult = new PayResult((String) msg.obj);
                    payResult.getResult();

                    String resultStatus = payResult.getResultStatus();

                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(MyOrderActivity.this, "支付成功", Toast.LENGTH_SHORT).show();

                        Bundle bundle = new Bundle();
                        bundle.putString("orderId", orderId);
                        bundle.putString("orderPrice", orderPrice);
                        bundle.putString("orderLocationid", locationId);
                        Log.i("123", "orderId" + orderId);
                        // On success, the order fields kept from the selected order and the
                        // serial-number reply are passed to PaySuccesssActivity.
                        navigateTo(PaySuccesssActivity.class, bundle, true);


                    } else {
                        // Status "8000" only shows a "result being confirmed" toast, and every
                        // other status shows a failure toast. Neither leaves the screen.
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(MyOrderActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();

                        } else {
                            Toast.makeText(MyOrderActivity.this, "支付失败", Toast.LENGTH_SHORT).show();

                        }
                    }
                    break;
                }
                case 2: {
                    JSONObject json = null;
                    try {
                        String str = (String) msg.obj;
                        // An empty string is only logged. There is no toast.
                        if (str.length() > 0) {
                            json = new JSONObject(str);
                            // A reply containing retcode is treated as an error and its retmsg is
                            // shown. If retmsg is missing, getString throws, and the catch below
                            // only prints it.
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
                                // The WeChat outcome arrives later as the PAY_CALLBACK broadcast
                                // handled by ProgressReceiver.
                                wxApi.sendReq(req);
                            } else {
                                Log.d("PAY_GET", "返回错误" + json.getString("retmsg"));
                                Toast.makeText(MyOrderActivity.this, "返回错误" + json.getString("retmsg"), Toast.LENGTH_SHORT).show();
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
        }
    };

    @Override
    protected void onDestroy() {
        unregisterReceiver(payReceiver);
        // Drops queued payment messages so no result handler runs after the activity is destroyed.
        payHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 注册receiver
     */
    public void registerPayReceiver() {
        // Listens only for the PAY_CALLBACK action.
        payReceiver = new ProgressReceiver();
        IntentFilter intent = new IntentFilter();
        intent.addAction("PAY_CALLBACK");
        registerReceiver(payReceiver, intent);
    }

    /**
     * 微信回调处理
     */
    public class ProgressReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            if ("PAY_CALLBACK".equals(intent.getAction())) {
                // A missing errCode defaults to 1, so only an explicit 0 counts as success.
                int cmd = intent.getIntExtra("errCode", 1);

                if (cmd == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", orderId);
                    bundle.putString("orderPrice", orderPrice);
                    bundle.putString("orderLocationid", locationId);
                    navigateTo(PaySuccesssActivity.class, bundle, true);
                } else {
                    showToast("支付失败");
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onResume(this);
        MobclickAgent.onResume(MyOrderActivity.this);
        MobclickAgent.onPageStart("MyOrderActivity");

    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPause(this);
        MobclickAgent.onPause(MyOrderActivity.this);
        MobclickAgent.onPageEnd("MyOrderActivity");
    }

    @Override
    protected void onRetryNetwork() {
        // Retries with the current page and loadingMore flag unchanged.
        fetchOrderList();
    }
}
