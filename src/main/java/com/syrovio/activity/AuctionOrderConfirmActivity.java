/*
 * Runs the checkout screen for auction items. It loads a settlement summary for the art ids passed
 * in, lets the user pick a delivery address and a payment channel, then creates an order. The
 * order is either paid through Alipay or WeChat Pay or, when the server reports that no payment is
 * needed, confirmed with a success dialog. The steps chain through shared fields: addressId,
 * orderNo, totalPrice, productName and payType are written by one request or listener and read by
 * the next. payHandler treats message what 1 as an Alipay result string and what 2 as WeChat
 * prepay JSON. The final WeChat result arrives as a PAY_CALLBACK broadcast to ProgressReceiver.
 */
package com.syrovio.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrovio.utils.StringUtils;
import com.syrovio.account.UserPrefs;
import com.syrovio.adapter.OrderConfirmAdapter;
import com.syrovio.activity.wxapi.payment.WxConstants;
import com.syrovio.activity.wxapi.payment.WxPayHelper;
import com.syrovio.api.model.BaseParams;
import com.syrovio.bean.GetOrderInfoResponse;
import com.syrovio.bean.GetOrderNoResponse;
import com.syrovio.entity.AddressesEntityV1_1;
import com.syrovio.entity.ArtOrdersEntityV1_1;
import com.syrovio.event.FeedbackMarker;
import com.syrovio.event.SearchMarker;
import com.syrovio.fragment.ConfirmCancleDaialogFragment;
import com.syrovio.network.ApiClient;
import com.syrovio.network.BaseResponse;
import com.syrovio.network.ResultCallback;
import com.syrovio.utils.AlipayHelper2;
import com.syrovio.utils.EditTextUtils;
import com.syrovio.utils.MyListView;
import com.syrovio.utils.PayResult;
import com.syrovio.utils.ResourceUtils;
import com.baidu.mobstat.StatService;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 创建订单时进入此页面
 *
 */
public class AuctionOrderConfirmActivity extends BaseActivity {

    @BindView(R.id.remarkEdit)
    EditText remarkEdit;
    @BindView(R.id.lv_order_listview)
    MyListView lv_order_listview;

    @BindView(R.id.tv_artlist_size)
    TextView tv_artlist_size;
    @BindView(R.id.tv_order_money)
    TextView tv_order_money;// 订单商品总金额

    @BindView(R.id.rl_address_info)
    RelativeLayout rl_address_info; // 收货人信息
    @BindView(R.id.tv_order_rece_name)
    TextView tv_order_rece_name;
    @BindView(R.id.tv_order_rece_location)
    TextView tv_order_rece_location;
    @BindView(R.id.tv_order_rece_tel)
    TextView tv_order_rece_tel;
    @BindView(R.id.tv_order_rece_location_def)
    TextView tv_order_rece_location_def;

    @BindView(R.id.rl_add_address)
    RelativeLayout rl_add_address;// 添加收货地址

    @BindView(R.id.rl_payway_wechat)RelativeLayout rl_payway_wechat;
    @BindView(R.id.rl_payway_alipay) RelativeLayout rl_payway_alipay;
    @BindView(R.id.btn_payment)Button btn_payment;// 去支付

    @BindView(R.id.cb_weipay)
    CheckBox cb_weipay;
    @BindView(R.id.cb_alipay)
    CheckBox cb_alipay;
    @BindView(R.id.order_scrollView)
    ScrollView order_scrollView;

    @BindView(R.id.tv_deposit)TextView mTvDeposit;
    @BindView(R.id.tv_deposit_balance)TextView mTvDepositBalance;

    @BindView(R.id.tv_total)TextView mTvTotal;
    @BindView(R.id.order_confirm_payway)RelativeLayout mRlPayway;

    @BindView(R.id.tv_pay_type)TextView mTvType;
    @BindView(R.id.line_type)View line1;
    @BindView(R.id.line_type1)View line2;

    /**
     * Tell the two address screens apart in onActivityResult; the values only need to differ from
     * each other.
     */
    private static final int REQUEST_CODE_NEW_ADDRESS = 238;
    private static final int REQUEST_CODE_ADDRESS_LIST = 255;
    // 收货地址信息
    private String receiverName;
    private String receiverPhone;
    private String receiverAddress;
    /**
     * Empty means no address is chosen: the pay button then only shows a toast, and the
     * add-address row is shown instead of the address card. The same id is sent as locationid to
     * both order requests.
     */
    private String addressId;

    /**
     * May hold several ids joined by commas, which is why the item click handler splits it by row
     * position.
     */
    private String artId;
    /**
     * The adapter is built on this list once, so the response handler refills it in place with
     * clear and addAll and then calls notifyDataSetChanged instead of replacing it.
     */
    private List<ArtOrdersEntityV1_1> artOrders = new ArrayList<ArtOrdersEntityV1_1>();
    private OrderConfirmAdapter adapter;

    /**
     * The server's is_payment flag. "1" shows the payment section and is echoed back when the
     * order is created.
     */
    private String isPayment;
    /**
     * Stays empty until createOrder succeeds. After that, pressing pay reuses this order number
     * instead of creating another order.
     */
    private String orderNo;
    // 1表示微信 0表示支付宝
    private int payType = 0;
    private String totalPrice;
    private String artPrice;
    private String remark;// 买家留言
    // 商品名称
    private String productName;
    // 支付宝订单信息的签名
    private String paySign;
    /**
     * Unsigned Alipay order string; requestPaySign sends it out for signing and then passes it to
     * the pay call together with the signature.
     */
    private String orderInfo;

    /**
     * Stores the given value under the "artId" extra, which initList reads back as artId.
     */
    public static void start(Context context, String categoryId) {
        Intent intent = new Intent(context, AuctionOrderConfirmActivity.class);
        intent.putExtra("artId", categoryId);
        context.startActivity(intent);
    }

    /**
     * The order of calls matters. Views must be bound before initList and initAddress touch them,
     * and initList must read artId before loadOrderInfo sends it. initListeners leaves the pay
     * button disabled until the summary arrives. The receiver registered last is released in
     * onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auction_order_confirm);
        ButterKnife.bind(this);
        setTitleText("订单结算");
        initList();
        initAddress();
        initListeners();
        showLoading();
        // Uses the saved location id from UserPrefs, the same value initAddress has just copied
        // into addressId.
        loadOrderInfo(UserPrefs.getLocationId());
        wxApi = WXAPIFactory.createWXAPI(this, WxConstants.appId);
        wxApi.registerApp(WxConstants.appId);
        registerPayReceiver();
    }

    /**
     * Switches the four views of the payment-method section together. It is called with true only
     * when isPayment is "1".
     */
    public void setPayWayVisible(boolean visible) {
        mTvType.setVisibility(visible ? View.VISIBLE : View.GONE);
        mRlPayway.setVisibility(visible ? View.VISIBLE : View.GONE);
        line1.setVisibility(visible ? View.VISIBLE : View.GONE);
        line2.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void initList() {
        artId = getIntent().getStringExtra("artId");

        order_scrollView.smoothScrollTo(0, 0);
        adapter = new OrderConfirmAdapter(this, artOrders);
        lv_order_listview.setAdapter(adapter);

        lv_order_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The chosen id depends on rows being in the same order as the ids in artId. With
                // "a,b", tapping position 1 opens "b"; a single id is opened whatever the
                // position.
                if (artId.contains(",")) {
                    bundle.putString("artId", artId.split(",")[position]);
                } else {
                    bundle.putString("artId", artId);
                }
                navigateTo(ArtInfoActivity.class, bundle, false);
            }
        });
    }

    /**
     * 获取某艺术品订单结算信息
     */
    private void loadOrderInfo(final String locationId) {
        // Called on create, after each address change and on retry, so the summary is recomputed
        // for the current location. The count is always sent as "1".
        BaseParams params = new BaseParams();
        params.put("artids", artId);
        params.put("prodcount", "1");
        params.put("locationid", locationId);

        ApiClient.get(this, "Order/AuctionConfirm", params, true, GetOrderInfoResponse.class, new ResultCallback() {

            @Override
            public void onSuccess(Object result) {
                handleResponse((GetOrderInfoResponse) result);
            }

            @Override
            public void onError(Response response) {
                // Shows the no-network view. Its retry goes through onRetryNetwork, which calls
                // this method again.
                setNoNetworkVisible(true);
            }
            
            public void handleResponse(GetOrderInfoResponse response) {
                hideLoading();
                setNoNetworkVisible(false);
                artOrders.clear();
                artOrders.addAll(response.getArtorders());

                // The pay button is enabled only when at least one item came back. Otherwise it
                // keeps the disabled look that initListeners set.
                if (artOrders.size() > 0) {
                    btn_payment.setEnabled(true);
                    btn_payment.setClickable(true);
                    btn_payment.setBackgroundResource(R.drawable.nowbuy_button_bg_selector);
                } else {
                    btn_payment.setEnabled(false);
                    btn_payment.setBackgroundResource(R.drawable.payment_shape);
                }
                adapter.notifyDataSetChanged();

                /** 设置订单价格 */
                artPrice = response.getArtprices();
                mTvTotal.setText("¥" + response.getArtprices());
                mTvDeposit.setText("(保证金抵" + response.getDeposit() + ")");
                // The item count shown is fixed at 1, matching the prodcount sent in the request.
                tv_artlist_size.setText(Html.fromHtml("共<font color='#e72420'>1</font>件艺术品"));
                tv_order_money.setText("¥" + response.getArtprices());
                showDepositBalance(response.getDeposit_surplus());
                isPayment = response.getIs_payment();
                // Any value other than "1", including null, hides the payment section.
                setPayWayVisible("1".equals(isPayment));
            }
        });
    }

    /**
     * Colors only the part after the fixed prefix. For surplus "200", content is "保证金还剩200元" (9
     * chars), and the span runs from 5 to 9, covering "200元". A null surplus is concatenated as
     * "null".
     */
    private void showDepositBalance(String surplus) {
        String content = "保证金还剩" + surplus + "元";
        SpannableStringBuilder ssl = new SpannableStringBuilder(content);
        ssl.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.F33838)), "保证金还剩".length(), content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvDepositBalance.setText(ssl);
    }

    /**
     * Sends the same artids, count and location as the summary request, plus the remark, source
     * "2" and the isPayment flag. The loading view shown here is hidden on error, after the WeChat
     * prepay call, or in the signing callbacks.
     */
    private void createOrder(String locationId) {
        showLoading();

        BaseParams params = new BaseParams();
        params.put("artids", artId);
        params.put("prodcount", "1");
        params.put("locationid", locationId);
        params.put("remark", remark);
        params.put("source", "2");
        params.put("is_payment",isPayment);
        ApiClient.get(this, "Order/GetAuctionOrderNo", params, false, GetOrderNoResponse.class, new ResultCallback() {

            @Override
            public void onSuccess(Object result) {
               handleResponse((GetOrderNoResponse)result);
            }

            public void handleResponse(GetOrderNoResponse response) {
                // Posts FeedbackMarker on EventBus as soon as an order number exists, whichever
                // branch follows.
                EventBus.getDefault().post(new FeedbackMarker());
                totalPrice = response.getTotalprices();
                String ordernos = response.getOrderno();
                orderNo = response.getOrderno();
                totalPrice = response.getTotalprices();
                productName = response.getProductname();
                // When the server says payment is needed, the current payType picks the channel.
                // Otherwise the order is already settled and only the success dialog is shown.
                if ("1".equals(response.getIs_payment())) {
                    if (payType == 0) {
                        // Builds the Alipay order string from the product name, a fixed
                        // description, the total and the order number, plus the notify address. It
                        // must be signed by requestPaySign before Alipay can be called.
                        orderInfo = AlipayHelper2.buildOrderInfo(response.getProductname(), "这是您选购的产品", totalPrice, ordernos,
                                "http://api.payment.example/v1.1/Cms/Pay/ChargeAuctionNotify/paytype/Aliapppay");
                        requestPaySign(orderInfo);
                    } else if (payType == 1) {
                        // The prepay result is delivered through payHandler, whose case 2 parses
                        // it. Loading is hidden right away because no further request is made
                        // here.
                        WxPayHelper.submitPrepay(totalPrice, ordernos,
                                "http://api.payment.example/v1.1/Cms/Pay/ChargeAuctionNotify/paytype/Weipay", payHandler);
                        hideLoading();
                    }
                } else {
                    // SearchMarker is posted before the dialog, the same as in every payment
                    // result path.
                    EventBus.getDefault().post(new SearchMarker());
                    showPaySuccessDialog();
                }
            }
            
            @Override
            public void onError(Response response) {
                hideLoading();
            }
        });
    }
    
    /**
     * Single-button dialog. Confirm opens PaySuccesssActivity with the same order id, price and
     * location bundle that the payment-success paths build.
     */
    public void showPaySuccessDialog() {
        new ConfirmCancleDaialogFragment.ConfirmCancleDaialogFragmentBuilder().setShowCancel(false).setConfirmText("知道了")
                .setTitle("支付成功").setContent("剩余保证金将在24小时退还").setClickListener(new ConfirmCancleDaialogFragment.ConfirmCancleClickListener() {

                    @Override
                    public void onConfirm() {
                        Bundle bundle = new Bundle();
                        bundle.putString("orderId", orderNo);
                        bundle.putString("orderPrice", totalPrice);
                        bundle.putString("orderLocationid", addressId);
                        Log.i("123", "orderId" + orderNo);
                        navigateTo(PaySuccesssActivity.class, bundle, true);
                    }

                    @Override
                    public void onCancel2() {

                    }
                }).build().show(getFragmentManager(), "confirm");
    }

    /**
     * 获取支付宝订单信息的签名
     */
    private void requestPaySign(String orderInfo) {

        // Sends the order string to the server signer. The signature comes back in the response
        // message, and both are handed to AlipayHelper2.pay3 with payHandler, whose case 1
        // receives the result.
        BaseParams params = new BaseParams();
        params.put("str",orderInfo);
        
        ApiClient.post(this, "Helper/CreateRSADataSigner", params, true, BaseResponse.class, new ResultCallback() {

            @Override
            public void onSuccess(Object result) {
                handleResponse((BaseResponse) result);
            }

            @Override
            public void onError(Response response) {
                hideLoading();
            }
            
            public void handleResponse(BaseResponse response) {
                hideLoading();
                paySign = response.getMessage();
                System.out.println("~~~~~~~orderInfo~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~" + orderInfo);
                System.out.println("~~~~~~~sign~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~" + paySign);
                AlipayHelper2.pay3(paySign, orderInfo, AuctionOrderConfirmActivity.this, payHandler);
            }
        });
    }

    /**
     * Fills the address card from the address saved in UserPrefs, or shows the add-address row
     * when no id is saved. It runs again after NewAddressActivity returns OK, reading the prefs
     * anew.
     */
    private void initAddress() {
        addressId = UserPrefs.getLocationId();
        receiverName = UserPrefs.getReceName();
        receiverPhone = UserPrefs.getRecePhone();
        receiverAddress = UserPrefs.getReceLocation();

        if (StringUtils.isEmpty(addressId)) {
            rl_address_info.setVisibility(View.GONE);
            rl_add_address.setVisibility(View.VISIBLE);
        } else {
            tv_order_rece_name.setText(receiverName);
            tv_order_rece_tel.setText(EditTextUtils.formatPhone(receiverPhone));
            tv_order_rece_location.setText(receiverAddress);
            rl_address_info.setVisibility(View.VISIBLE);
            rl_add_address.setVisibility(View.GONE);
        }
    }

    /**
     * Clicks on the rows and the pay button go to onClick. The pay button starts disabled until
     * loadOrderInfo finds items.
     */
    private void initListeners() {
        rl_address_info.setOnClickListener(this);
        rl_add_address.setOnClickListener(this);
        rl_payway_alipay.setOnClickListener(this);
        rl_payway_wechat.setOnClickListener(this);
        btn_payment.setOnClickListener(this);
        btn_payment.setEnabled(false);
        btn_payment.setBackgroundResource(R.drawable.payment_shape);


        // The two checkboxes mirror each other, so exactly one stays checked and payType follows
        // it. Checking cb_weipay sets payType 1 and unchecks cb_alipay. That fires this listener
        // with false, which sets payType 1 again and calls setChecked(true) on cb_weipay. Because
        // cb_weipay is already checked, its listener does not fire again.
        cb_alipay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    payType = 0;
                    cb_weipay.setChecked(false);
                } else {
                    payType = 1;
                    cb_weipay.setChecked(true);
                }
            }

        });

        cb_weipay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    payType = 1;
                    cb_alipay.setChecked(false);
                } else {
                    payType = 0;
                    cb_alipay.setChecked(true);
                }
            }

        });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_payment:
                /** 点击支付，如果还未生成订单，就生成订单，并获取订单号，然后再进行支付宝或者微信支付 */
                remark = remarkEdit.getText().toString();
                Log.i("123", "remark---->" + remark);

                // Checks run in this order: address, then items, then phone binding. A binding
                // value other than "0" or "1" leaves the click without effect.
                if (StringUtils.isEmpty(addressId)) {
                    showToast("收货地址不能为空");
                } else if (artOrders.size() <= 0) {
                    showToast("购买商品为空");
                } else {
                    if (UserPrefs.getPhoneBind().equals("0")) {
                        navigateTo(BindMobileActivity.class, null, false);
                    } else if (UserPrefs.getPhoneBind().equals("1")) {
                        // The first press creates the order. Later presses reuse orderNo,
                        // totalPrice and productName from that response, so switching channel
                        // after the first attempt pays the same order.
                        if (TextUtils.isEmpty(orderNo)) {
                            createOrder(addressId);

                        } else {
                            if (payType == 0) {
                                orderInfo = AlipayHelper2.buildOrderInfo(productName, "这是您选购的产品", totalPrice, orderNo,
                                        "http://api.payment.example/v1.1/Cms/Pay/ChargeAuctionNotify/paytype/Aliapppay");
                                requestPaySign(orderInfo);
                            } else if (payType == 1) {
                                WxPayHelper.submitPrepay(totalPrice, orderNo,
                                        "http://api.payment.example/v1.1/Cms/Pay/ChargeAuctionNotify/paytype/Weipay", payHandler);
                            }

                        }
                    }

                }
                break;
            // Opens the create-address screen in create mode (page code 0). Its OK result is
            // handled under REQUEST_CODE_NEW_ADDRESS.
            case R.id.rl_add_address:
                Bundle bundle1 = new Bundle();
                bundle1.putInt("titleResId", R.string.title_address_new_title_create_address);
                bundle1.putInt("newAddressPageCode", 0);
                navigateForResult(NewAddressActivity.class, bundle1, REQUEST_CODE_NEW_ADDRESS, false);// 添加收获地址
                break;
            case R.id.rl_address_info:
                navigateForResult(AddressListActivity.class, null, REQUEST_CODE_ADDRESS_LIST, false);// 选择收货地址
                break;
            // Setting the checkboxes here also fires their listeners, which set the same payType.
            case R.id.rl_payway_alipay:
                payType = 0;
                cb_alipay.setChecked(true);
                cb_weipay.setChecked(false);
                break;
            case R.id.rl_payway_wechat:
                payType = 1;
                cb_alipay.setChecked(false);
                cb_weipay.setChecked(true);
                break;
            default:
                break;
        }

    }

    /**
     * Only RESULT_OK is handled, so backing out of either address screen keeps the current
     * address.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_NEW_ADDRESS: // 添加地址返回接收
                    initAddress();
                    loadOrderInfo(addressId);
                    break;
                case REQUEST_CODE_ADDRESS_LIST: // 地址列表的回调
                    // The picked address changes addressId only for this screen. UserPrefs are not
                    // written, and the display text is region followed by address.
                    AddressesEntityV1_1 addressesEntity = (AddressesEntityV1_1) data.getSerializableExtra("addressesEntity");
                    addressId = addressesEntity.getId();
                    if (addressesEntity.getIsdefault() == 1) {
                        tv_order_rece_location_def.setVisibility(View.VISIBLE);
                    } else {
                        tv_order_rece_location_def.setVisibility(View.GONE);
                    }
                    tv_order_rece_name.setText(addressesEntity.getContacter());
                    tv_order_rece_tel.setText(EditTextUtils.formatPhone(addressesEntity.getPhone()));
                    tv_order_rece_location.setText(addressesEntity.getRegion() + addressesEntity.getAddress());
                    loadOrderInfo(addressId);
                    break;
            }
        }
    }

    /**
     * Built in a field initializer, so it is bound to the looper of the thread that creates the
     * activity, and the UI work below runs there.
     */
    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case 1:// 支付宝回调的handler
                    Log.e("TAG", (String) message.obj);
                    // Only resultStatus is used to choose the branch; getResult is called but its
                    // value is not kept.
                    PayResult payResult = new PayResult((String) message.obj);
                    payResult.getResult(); // 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    EventBus.getDefault().post(new SearchMarker());
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(AuctionOrderConfirmActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        Bundle bundle = new Bundle();
                        bundle.putString("orderId", orderNo);
                        bundle.putString("orderPrice", totalPrice);
                        bundle.putString("orderLocationid", addressId);
                        Log.i("123", "orderId" + orderNo);
                        navigateTo(PaySuccesssActivity.class, bundle, true);
                    } else {
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        // 在支付过程中打断网络时，也可能会出现这种情况
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(AuctionOrderConfirmActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();

                        } else {
                            // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                            Toast.makeText(AuctionOrderConfirmActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                        }
                        // Every non-success status, including "8000", leaves this screen for the
                        // order list with orderType "1" and type "0".
                        Bundle bundle = new Bundle();
                        bundle.putString("orderType", "1");
                        bundle.putString("type", "0");
                        navigateTo(MyOrderActivity.class, bundle, true);
                        finish();

                    }
                    break;
                // Prepay JSON without a "retcode" key counts as success, and its fields are copied
                // into a PayReq for the WeChat app. A missing key throws JSONException, which is
                // only printed, and an empty string is only logged.
                case 2:// 微信回调的handler
                    String retStr = (String) message.obj;
                    JSONObject result;
                    try {
                        if (retStr.length() > 0) {
                            result = new JSONObject(retStr);
                            if (result != null && !result.has("retcode")) {
                                PayReq req = new PayReq();
                                req.appId = result.getString("appid");
                                req.partnerId = result.getString("partnerid");
                                req.prepayId = result.getString("prepayid");
                                req.nonceStr = result.getString("noncestr");
                                req.timeStamp = result.getString("timestamp");
                                req.packageValue = result.getString("package");
                                req.sign = result.getString("sign");
                                req.extData = "app data";

                                wxApi.sendReq(req);// 调起微信支付界面
                            } else {
                                Log.d("PAY_GET", "返回错误" + result.getString("retmsg"));
                                Toast.makeText(AuctionOrderConfirmActivity.this, "返回错误" + result.getString("retmsg"), Toast.LENGTH_SHORT).show();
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
        };
    };

    /**
     * Releases the receiver that onCreate registered exactly once.
     */
    @Override
    protected void onDestroy() {
        unregisterReceiver(payReceiver);
        super.onDestroy();
    }

    /**
     * Listens for the "PAY_CALLBACK" action for the whole life of the activity, so a WeChat result
     * is handled even while this screen is in the background.
     */
    public void registerPayReceiver() {
        payReceiver = new ProgressReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("PAY_CALLBACK");
        registerReceiver(payReceiver, intentFilter);
    }

    private IWXAPI wxApi;
    private ProgressReceiver payReceiver;

    /**
     * An inner class so it can read orderNo, totalPrice and addressId. errCode 0 is success, and a
     * missing extra defaults to 1, so it counts as failure.
     */
    public class ProgressReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("PAY_CALLBACK".equals(action)) {// 微信调起支付回调的广播
                EventBus.getDefault().post(new SearchMarker());
                if (intent.getIntExtra("errCode", 1) == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", orderNo);
                    bundle.putString("orderPrice", totalPrice);
                    bundle.putString("orderLocationid", addressId);
                    navigateTo(PaySuccesssActivity.class, bundle, true);
                } else {
                    showToast("支付失败");
                    Bundle bundle = new Bundle();
                    bundle.putString("orderType", "1");
                    bundle.putString("type", "0");
                    navigateTo(MyOrderActivity.class, bundle, true);
                    finish();
                }

            }
        }
    }

    /**
     * Analytics hooks, paired with onPause under the same page name so that start and end match.
     */
    @Override
    public void onResume() {
        super.onResume();
        StatService.onResume(this);
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("OrderConfirmActivity");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPause(this);
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("OrderConfirmActivity");
    }

    /**
     * Reloads with the current addressId, which may be an address picked from the list rather than
     * the one saved in prefs.
     */
    @Override
    protected void onRetryNetwork() {
        loadOrderInfo(addressId);
    }
}
