/*
 * Drives the ticket checkout screen. It reads an item id and a quantity from the launching intent,
 * fetches the confirmation details, shows the saved delivery address and lets the user choose
 * Alipay or WeChat Pay. Paying is a chain of asynchronous calls: the first tap requests an order
 * number. Its reply either builds an Alipay order string, which the server signs before it goes to
 * the Alipay helper, or submits a WeChat prepay request. Alipay results and the WeChat prepay
 * reply come back through payHandler, and the final WeChat result arrives as a "PAY_CALLBACK"
 * broadcast. Fields such as orderId, orderPrice, addressId and payType are shared state read
 * across these callbacks.
 */
package com.syrovio.activity.ticket;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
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
import com.syrovio.activity.AddressListActivity;
import com.syrovio.activity.BaseActivity;
import com.syrovio.activity.BindMobileActivity;
import com.syrovio.activity.NewAddressActivity;
import com.syrovio.activity.PaySuccesssActivity;
import com.syrovio.activity.R;
import com.syrovio.activity.wxapi.payment.WxConstants;
import com.syrovio.activity.wxapi.payment.WxPayHelper;
import com.syrovio.adapter.TicketConfirmAdapter;
import com.syrovio.api.model.BaseParams;
import com.syrovio.bean.GetOrderNoResponse;
import com.syrovio.bean.TicketConfirmResponse;
import com.syrovio.entity.AddressesEntityV1_1;
import com.syrovio.event.SearchMarker;
import com.syrovio.network.ApiClient;
import com.syrovio.network.BaseResponse;
import com.syrovio.network.ResultCallback;
import com.syrovio.utils.AlipayHelper2;
import com.syrovio.utils.EditTextUtils;
import com.syrovio.utils.KeyboardScrollHelper;
import com.syrovio.utils.MyListView;
import com.syrovio.utils.PayResult;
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

public class TicketOrderConfirmActivity extends BaseActivity {

    /**
     * Request codes given to navigateForResult and matched in onActivityResult; they only need to
     * differ from each other.
     */
    private static final int ADDRESS_REQUEST_CODE = 0xff;
    private static final int NEW_ADDRESS_REQUEST_CODE = 0xee;
    /**
     * Intent extra key for the ticket quantity, written by open and read by initData.
     */
    private static final String COUNT_KEY = "count";

    @BindView(R.id.order_scrollView)
    ScrollView order_scrollView;
    @BindView(R.id.lv_order_listview)
    MyListView lv_order_listview;

    /**
     * 收货地址
     */
    @BindView(R.id.rl_address_info)
    RelativeLayout rl_address_info;
    @BindView(R.id.tv_order_rece_name)
    TextView tv_order_rece_name;
    @BindView(R.id.tv_order_rece_tel)
    TextView tv_order_rece_tel;
    @BindView(R.id.tv_order_rece_location_def)
    TextView tv_order_rece_location_def;
    @BindView(R.id.tv_order_rece_location)
    TextView tv_order_rece_location;

    /**
     * 添加地址
     */
    @BindView(R.id.rl_add_address)
    RelativeLayout rl_add_address;
    /**
     * 订单金额
     */
    @BindView(R.id.tv_order_money)
    TextView tv_order_money;

    @BindView(R.id.btn_payment)
    Button btn_payment;
    @BindView(R.id.rl_payway_alipay)
    RelativeLayout rl_payway_alipay;
    @BindView(R.id.cb_alipay)
    CheckBox cb_alipay;
    @BindView(R.id.rl_payway_wechat)
    RelativeLayout rl_payway_wechat;
    @BindView(R.id.cb_weipay)
    CheckBox cb_weipay;

    @BindView(R.id.remarkEdit)
    EditText remarkEdit;

    /**
     * 订单 model
     */
    private List<TicketConfirmResponse.TicketordersBean> ticketOrders = new ArrayList<>();
    /**
     * The adapter is built on the ticketOrders list itself, so the list is changed in place and
     * notifyDataSetChanged redraws it.
     */
    private TicketConfirmAdapter adapter;

    /**
     * Loaded from UserPrefs at start and replaced by an address picked from the address list;
     * while it is empty, payment stops with a toast.
     */
    private String addressId;                           //地址id
    /**
     * Stays null until the order-number request succeeds; once set, later payment taps reuse it
     * instead of creating another order.
     */
    private String orderId;                           //订单id
    private String orderPrice;                           //订单价格
    private String productName;                          //商品名称
    private String sign;                                 //sign
    private String orderInfo;                           //订单详情
    private String artId;

    private int count;

    /**
     * Kept in step with the two check boxes and the pay-way rows; read when the order number
     * arrives and on every later payment tap.
     */
    private int payType = 0;                          // 0--支付宝支付   1 -- 微信支付

    private String remark;
    private IWXAPI wxApi;
    private ProgressReceiver payReceiver;

    /**
     * Entry point for this screen; artId and count become the "id" and "prodcount" parameters of
     * both order requests.
     */
    public static void open(Context context, String artId, int count) {
        Intent intent = new Intent(context, TicketOrderConfirmActivity.class);
        intent.putExtra("artId", artId);
        intent.putExtra(COUNT_KEY, count);
        context.startActivity(intent);
    }

    @Override
    public boolean isTitleBarEnabled() {
        return false;
    }

    /**
     * Order matters here: views must be bound before initData and initAddress use them, and the
     * WeChat API and the broadcast receiver are set up before any payment can start.
     * KeyboardScrollHelper is given the remark field and the scroll view, so the field is kept in
     * view when the keyboard opens.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticket_order_confirm);
        ButterKnife.bind(this);
        setTitleText("订单结算");
        initData();
        initAddress();
        bindListeners();
        loadTicketConfirm(UserPrefs.getLocationId());

        wxApi = WXAPIFactory.createWXAPI(this, WxConstants.appId);
        wxApi.registerApp(WxConstants.appId);
        registerPayReceiver();

        List<EditText> editList = new ArrayList<>();
        editList.add(remarkEdit);
        new KeyboardScrollHelper().observeKeyboardScroll(this, R.id.rl_ticket_order,
                order_scrollView, editList);
    }

    /**
     * 初始化商品数据
     */
    private void initData() {
        artId = getIntent().getStringExtra("artId");
        // A missing count extra defaults to one ticket.
        count = getIntent().getIntExtra(COUNT_KEY, 1);
        order_scrollView.smoothScrollTo(0, 0);
        adapter = new TicketConfirmAdapter(this, ticketOrders);
        lv_order_listview.setAdapter(adapter);
    }

    /**
     * Fetches confirmation details for the current artId and count; the address argument is not
     * sent. On success the ticket list is replaced, and the pay button is enabled only when at
     * least one ticket came back. On error the no-network view is shown, and onRetryNetwork calls
     * back here.
     */
    private void loadTicketConfirm(String addressId) {

        BaseParams params = new BaseParams();
        params.put("id", artId);
        params.put("prodcount", "" + count);

        ApiClient.get(this, "Order/TicketConfirm", params, true, TicketConfirmResponse.class, new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                handleTicketConfirm((TicketConfirmResponse) result);
            }

            public void handleTicketConfirm(TicketConfirmResponse response) {
                hideLoading();
                setNoNetworkVisible(false);
                // Clearing and refilling the same list keeps the adapter's reference valid.
                ticketOrders.clear();
                ticketOrders.addAll(response.getTicketorders());
                if (ticketOrders.size() > 0) {
                    btn_payment.setEnabled(true);
                    btn_payment.setClickable(true);
                    btn_payment.setBackgroundResource(R.drawable.nowbuy_button_bg_selector);
                } else {
                    btn_payment.setEnabled(false);
                    btn_payment.setBackgroundResource(R.drawable.payment_shape);
                }
                adapter.notifyDataSetChanged();

                // Only the first ticket order is read, both for the displayed total and for the
                // expiry check.
                TicketConfirmResponse.TicketordersBean bean = ticketOrders.size() > 0 ? ticketOrders.get(0) : null;

                //设置总金额
                if (bean != null) {
                    tv_order_money.setText("¥" + bean.getRealprice());
                }

                // A confirm value of "1" is treated as expired. The user is told, and the screen
                // finishes after 1500 ms through payHandler; onDestroy removes that callback if
                // the screen goes away first.
                if (bean != null && "1".equals(bean.getConfirm())) {
                    Toast.makeText(TicketOrderConfirmActivity.this, "当前票务已经过期,请重新选择", Toast.LENGTH_SHORT).show();
                    payHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            TicketOrderConfirmActivity.this.finish();
                        }
                    }, 1500);
                }

            }

            @Override
            public void onError(Response response) {
                hideLoading();
                setNoNetworkVisible(true);
            }
        });
    }

    /**
     * Creates the order on the server with the address id, remark and source "2". It stores the
     * returned price, order number and product name for later taps, then goes straight on to the
     * chosen payment method.
     */
    private void requestOrderNo(String locationId) {

        BaseParams params = new BaseParams();
        params.put("id", artId);
        params.put("prodcount", "" + count);
        params.put("locationid", locationId);
        params.put("remark", remark);
        params.put("source", "2");

        ApiClient.get(this, "Order/GetTicketOrderNo", params, true, GetOrderNoResponse.class, new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                handleOrderNo((GetOrderNoResponse) result);
            }

            public void handleOrderNo(GetOrderNoResponse response) {
                orderPrice = response.getTotalprices();
                String orderNo = response.getOrderno();
                orderId = response.getOrderno();
                productName = response.getProductname();

                // For example, with payType 0 the Alipay order string is built from orderPrice and
                // the new order number and then sent for signing. With payType 1 a WeChat prepay
                // request is submitted with payHandler, which handles the reply as message 2.
                if (payType == 0) {
                    // 支付宝支付
                    orderInfo = AlipayHelper2.buildOrderInfo("《画》", "这是您选购的产品", orderPrice, orderNo, "http://mapi.shop.example/v1.1/Cms/Pay/ChargeTicketNotify/paytype/Aliapppay");

                    // 对订单做RSA 签名
                    requestSign(orderInfo);
                } else if (payType == 1) {
                    //微信点击支付
                    WxPayHelper.submitPrepay(orderPrice, orderNo, "http://mapi.shop.example/v1.1/Cms/Pay/ChargeTicketNotify/paytype/Weipay", payHandler);
                }
            }

            @Override
            public void onError(Response response) {
                hideLoading();
            }
        });

    }

    /**
     * Posts the unsigned order string for signing. The response message is used as the signature
     * and passed with orderInfo and payHandler to AlipayHelper2.pay3. Both values are also printed
     * to standard output.
     */
    private void requestSign(String order) {
        BaseParams params = new BaseParams();
        //商品信息
        params.put("str", order);
        ApiClient.post(this, "Helper/CreateRSADataSigner", params, true, BaseResponse.class, new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                handleSign((BaseResponse) result);
            }

            public void handleSign(BaseResponse response) {
                hideLoading();
                sign = response.getMessage();

                System.out.println("~~~~~~~orderInfo~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~" + orderInfo);
                System.out.println("~~~~~~~sign~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~" + sign);
                AlipayHelper2.pay3(sign, orderInfo, TicketOrderConfirmActivity.this, payHandler);
            }

            @Override
            public void onError(Response response) {
                hideLoading();

            }
        });
    }


    /**
     * 初始化地址信息
     */
    private void initAddress() {
        addressId = UserPrefs.getLocationId();
        String name = UserPrefs.getReceName();
        String tel = UserPrefs.getRecePhone();
        String location = UserPrefs.getReceLocation();
        // With no saved address id, the add-address row is shown in place of the address details.
        if (StringUtils.isEmpty(addressId)) {
            rl_address_info.setVisibility(View.GONE);
            rl_add_address.setVisibility(View.VISIBLE);
        } else {
            tv_order_rece_name.setText(name);
            tv_order_rece_tel.setText(EditTextUtils.formatPhone(tel));
            tv_order_rece_location.setText(location);
            rl_address_info.setVisibility(View.VISIBLE);
            rl_add_address.setVisibility(View.GONE);
        }
    }

    /**
     * The activity itself handles these clicks in onClick. The pay button starts disabled until
     * loadTicketConfirm returns at least one ticket.
     */
    private void bindListeners() {
        rl_address_info.setOnClickListener(this);
        rl_add_address.setOnClickListener(this);
        rl_payway_alipay.setOnClickListener(this);
        rl_payway_wechat.setOnClickListener(this);
        btn_payment.setOnClickListener(this);

        btn_payment.setEnabled(false);
        btn_payment.setBackgroundResource(R.drawable.payment_shape);

        // The two boxes act as a pair: checking or unchecking one sets payType and forces the
        // other into the opposite state. For example, checking Alipay sets payType 0 and unchecks
        // WeChat. WeChat's listener then fires with false, sets payType 0 again and checks Alipay,
        // which is already checked, so the chain stops.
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

    /**
     * The address rows open pickers for a result. The pay-way rows set payType and both check
     * boxes directly.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rl_address_info:
                navigateForResult(AddressListActivity.class, null, ADDRESS_REQUEST_CODE, false);
                break;
            case R.id.rl_add_address:
                Bundle bundle = new Bundle();
                bundle.putInt("titleResId", R.string.title_address_new_title_create_address);
                bundle.putInt("newAddressPageCode", 0);
                navigateForResult(NewAddressActivity.class, bundle, NEW_ADDRESS_REQUEST_CODE, false);
                break;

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
            // Checks run in this order: an address is present, at least one ticket is listed, then
            // phone binding. A bind value of "0" opens the bind screen, and only "1" goes on to
            // payment.
            case R.id.btn_payment:
                remark = remarkEdit.getText().toString();
                Log.i("123", "remark---->" + remark);

                if (StringUtils.isEmpty(addressId)) {
                    showToast("收货地址不能为空");
                    return;
                }
                if (ticketOrders.size() <= 0) {
                    showToast("购买商品为空");
                    return;
                }

                if (UserPrefs.getPhoneBind().equals("0")) {
                    navigateTo(BindMobileActivity.class, null, false);
                    return;
                }
                if (UserPrefs.getPhoneBind().equals("1")) {
                    // The first tap only requests the order number, and handleOrderNo then starts
                    // payment itself. Later taps reach the branches below, using the stored
                    // orderId, orderPrice and productName.
                    if (TextUtils.isEmpty(orderId)) {
                        requestOrderNo(addressId);
                        return;
                    } //点击支付
                    else if (payType == 0) {
                        orderInfo = AlipayHelper2.buildOrderInfo(productName, "这是您选购的产品", orderPrice, orderId, "http://mapi.shop.example/v1.1/Cms/Pay/ChargeTicketNotify/paytype/Aliapppay");
                        requestSign(orderInfo);
                    } else if (payType == 1) {
                        //微信点击支付
                        WxPayHelper.submitPrepay(orderPrice, orderId, "http://mapi.shop.example/v1.1/Cms/Pay/ChargeTicketNotify/paytype/Weipay", payHandler);
                    }
                }
                break;
        }
    }

    /**
     * Only RESULT_OK results are handled. A picked address is read from the "addressesEntity"
     * extra and shown directly. A newly created address is reloaded from UserPrefs through
     * initAddress. Both cases then reload the confirmation.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case ADDRESS_REQUEST_CODE:
                    AddressesEntityV1_1 addressesEntity = (AddressesEntityV1_1) data.getSerializableExtra("addressesEntity");
                    addressId = addressesEntity.getId();
                    // An isdefault value of 1 shows the default-address label; any other value
                    // hides it.
                    if (addressesEntity.getIsdefault() == 1) {
                        tv_order_rece_location_def.setVisibility(View.VISIBLE);
                    } else {
                        tv_order_rece_location_def.setVisibility(View.GONE);
                    }
                    tv_order_rece_name.setText(addressesEntity.getContacter());
                    tv_order_rece_tel.setText(EditTextUtils.formatPhone(addressesEntity.getPhone()));
                    tv_order_rece_location.setText(addressesEntity.getRegion() + addressesEntity.getAddress());
                    loadTicketConfirm(addressId);
                    break;
                case NEW_ADDRESS_REQUEST_CODE:
                    initAddress();
                    loadTicketConfirm(addressId);
                    break;
            }
        }
    }

    /**
     * 支付宝与微信支付结果处理
     */
    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        // Handles message 1, which carries the Alipay result string, and message 2, which carries
        // the WeChat prepay reply as JSON text. The same handler also runs the delayed finish for
        // an expired ticket.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    //支付宝支付
                    Log.e("TAG", (String) msg.obj);
                    // PayResult parses the raw result string, and only its status is used below.
                    PayResult payResult = new PayResult((String) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // A SearchMarker event is posted for every Alipay result, success or not,
                    // before the status is checked.
                    EventBus.getDefault().post(new SearchMarker());

                    // Status "9000" opens the pay-success screen with the order id, price, address
                    // id and is_ticket "1". Any other status opens TicketOrderActivity. Both paths
                    // finish this screen.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(TicketOrderConfirmActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        Bundle bundle = new Bundle();
                        bundle.putString("orderId", orderId);
                        bundle.putString("orderPrice", orderPrice);
                        bundle.putString("orderLocationid", addressId);
                        bundle.putString("is_ticket", "1");
                        Log.i("123", "orderId" + orderId);
                        navigateTo(PaySuccesssActivity.class, bundle, true);
                        finish();
                    } else {
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        // “8000”代表支付结果还在等待确认
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(TicketOrderConfirmActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();

                        } else {
                            Toast.makeText(TicketOrderConfirmActivity.this, "支付失败", Toast.LENGTH_SHORT).show();

                        }
                        TicketOrderActivity.start(TicketOrderConfirmActivity.this, null);
                        finish();
                    }
                    break;
                }
                case 2: {

                    //获取提交微信预支付订单号后返回的信息
                    String result = (String) msg.obj;

                    JSONObject resultJson = null;
                    try {
                        // An empty reply is only logged. A JSON reply without "retcode" becomes a
                        // PayReq built from its appid, partnerid, prepayid, noncestr, timestamp,
                        // package and sign fields and is sent through wxApi. A reply with
                        // "retcode" shows its "retmsg". Malformed JSON ends in the catch and is
                        // only printed.
                        if (result.length() > 0) {
                            resultJson = new JSONObject(result);
                            if (null != resultJson && !resultJson.has("retcode")) {
                                PayReq req = new PayReq();
                                req.appId = resultJson.getString("appid");
                                req.partnerId = resultJson.getString("partnerid");
                                req.prepayId = resultJson.getString("prepayid");
                                req.nonceStr = resultJson.getString("noncestr");
                                req.timeStamp = resultJson.getString("timestamp");
                                req.packageValue = resultJson.getString("package");
                                req.sign = resultJson.getString("sign");
                                req.extData = "app data";
                                wxApi.sendReq(req);
                            } else {
                                Log.d("PAY_GET", "返回错误" + resultJson.getString("retmsg"));
                                Toast.makeText(TicketOrderConfirmActivity.this, "返回错误" + resultJson.getString("retmsg"), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Log.d("PAY_GET", "返回错误支付失败");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                default:
                    break;
            }
        }
    };

    /**
     * Unregisters the receiver added in onCreate and drops pending handler work, including the
     * delayed finish for an expired ticket.
     */
    @Override
    protected void onDestroy() {
        unregisterReceiver(payReceiver);
        payHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Receives the WeChat payment result broadcast, and acts only on the "PAY_CALLBACK" action.
     */
    public class ProgressReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("PAY_CALLBACK".equals(intent.getAction())) {
                EventBus.getDefault().post(new SearchMarker());

                // A missing errCode defaults to 1 and so counts as failure; only 0 is success.
                // Success builds the same bundle as the Alipay success path.
                int errCode = intent.getIntExtra("errCode", 1);
                if (errCode == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", orderId);
                    bundle.putString("orderPrice", orderPrice);
                    bundle.putString("orderLocationid", addressId);
                    bundle.putString("is_ticket", "1");
                    navigateTo(PaySuccesssActivity.class, bundle, true);
                    finish();
                } else {
                    showToast("支付失败");
                    TicketOrderActivity.start(TicketOrderConfirmActivity.this, null);
                    finish();
                }

            }
        }
    }

    /**
     * 注册微信接受支付结果广播
     */
    public void registerPayReceiver() {
        //微信支付回调结果
        payReceiver = new ProgressReceiver();
        // Registered once from onCreate and unregistered in onDestroy, so there is exactly one
        // receiver for each activity instance.
        IntentFilter filter = new IntentFilter();
        filter.addAction("PAY_CALLBACK");
        registerReceiver(payReceiver, filter);
    }

    /**
     * Reports the page to both StatService and MobclickAgent. onPause ends the same page name, so
     * the two methods must stay paired.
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
     * Called after the no-network view is shown, and repeats the confirmation load.
     */
    @Override
    protected void onRetryNetwork() {
        loadTicketConfirm(addressId);
    }
}
