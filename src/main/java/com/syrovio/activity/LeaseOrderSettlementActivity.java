/*
 * Runs the lease checkout screen. It reads the art ids, period and immediately flag from the
 * launching intent, asks the server for the order lines and prices, and lets the user pick an
 * address and a payment method before paying. All server replies arrive in buildRequest, which
 * routes them by request type, and each reply starts the next step: the LeaseConfirmRequest reply
 * fills the list and enables payment, the GetLeaseOrderNoRequest reply starts either the Alipay
 * signing request or the WeChat prepay call, and the CreateRSADataRequestV1_2 reply launches
 * Alipay. Both payment routes report back through payHandler, and a WeChat result also comes as a
 * PAY_CALLBACK broadcast to ProgressReceiver, which lives from onCreate to onDestroy. Fields such
 * as orderId, orderPrice, orderInfo and addressId carry state between these asynchronous steps.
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
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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

import com.android.volley.VolleyError;
import com.syrovio.R;
import com.syrovio.account.UserPrefs;
import com.syrovio.activity.wxapi.payment.WxConstants;
import com.syrovio.activity.wxapi.payment.WxLeaseChargeOrder;
import com.syrovio.adapter.LeaseConfirmAdapter;
import com.syrovio.album.loader.ApiRequests;
import com.syrovio.api.net.NetUtils;
import com.syrovio.api.model.BaseParams;
import com.syrovio.api.model.BaseResponse;
import com.syrovio.api.model.LeaseOrdersResponse;
import com.syrovio.api.model.OrderInfoResponse;
import com.syrovio.api.model.PlainResponse;
import com.syrovio.entity.AddressesEntityV1_1;
import com.syrovio.entity.LeaseOrdersEntity;
import com.syrovio.utils.EditTextUtils;
import com.syrovio.utils.MyListView;
import com.syrovio.utils.PayResult;
import com.syrovio.utils.PayUtils;
import com.syrovio.view.widget.CustomDialog;
import com.baidu.mobstat.StatService;
import com.syrovio.utils.StringUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 租赁订单结算
 */
public class LeaseOrderSettlementActivity extends BaseActivity {
    // 页面跳转请求码
    private static final int REQUEST_CODE_NEW_ADDRESS = 238;
    /**
     * Request codes passed to navigateForResult; onActivityResult uses them to tell which address
     * screen has returned.
     */
    private static final int REQUEST_CODE_ADDRESS_LIST = 255;

    //初始化界面
    @BindView(R.id.order_scrollView)
    ScrollView order_scrollView;
    @BindView(R.id.lv_order_listview)
    MyListView lv_order_listview;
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
    @BindView(R.id.rl_add_address)
    RelativeLayout rl_add_address;
    @BindView(R.id.tv_order_money)
    TextView tv_order_money;//订单总额
    @BindView(R.id.btn_payment)
    Button btn_payment;
    @BindView(R.id.rl_payway_alipay)
    RelativeLayout rl_payway_alipay;
    @BindView(R.id.cb_alipay)
    CheckBox cb_alipay;
    @BindView(R.id.tv_artlist_size)
    TextView tv_artlist_size;
    @BindView(R.id.rl_payway_wechat)
    RelativeLayout rl_payway_wechat;
    @BindView(R.id.cb_weipay)
    CheckBox cb_weipay;

    @BindView(R.id.remarkEdit)
    EditText remarkEdit;
    @BindView(R.id.wordCount)
    TextView wordCount;

    @BindView(R.id.tv_freight)
    TextView mTvFreight; //运费
    @BindView(R.id.tv_total)
    TextView mTvTotal; //总计
    @BindView(R.id.tv_coupon)
    TextView mTvCoupon; //优惠券

    //初始化参数
    private List<LeaseOrdersEntity> orderList = new ArrayList<>();
    /**
     * Built in initData over orderList itself, so the list refreshes when orderList is appended to
     * and notifyDataSetChanged is called.
     */
    private LeaseConfirmAdapter adapter;

    /**
     * addressId is sent with the order submit and put in the success bundle; orderPrice comes from
     * the GetLeaseOrderNoRequest reply; remark is copied from remarkEdit only when the pay button
     * is pressed.
     */
    private String addressId, orderPrice, remark;
    /**
     * Loaded from UserPrefs by initAddress and used only to fill the address views.
     */
    private String receiverName, receiverPhone, receiverAddress;
    /**
     * Taken from the launching intent and passed unchanged to both the thumbnail and order-submit
     * requests; artIds may be a comma-separated list, which the item click splits.
     */
    private String artIds, period, immediately;
    /**
     * Kept in step with the two checkboxes and read when the order-number reply arrives, to choose
     * the payment route.
     */
    private int payWay = 0;//1微信，0支付宝
    /**
     * orderInfo must still hold the string built in the GetLeaseOrderNoRequest case when the
     * signing reply arrives, because pay4 takes it together with sign.
     */
    private String sign, orderInfo;//支付宝支付加密信息
    /**
     * Holds the order number from the GetLeaseOrderNoRequest reply and is passed on to the success
     * screen.
     */
    private String orderId;//订单Id

    //微信支付所需参数
    private IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lease_order_settlement);
        // Binding must follow setContentView so that the ids resolve against this layout.
        ButterKnife.bind(this);
        setTitleText("订单结算");

        // initData must run before loadArtThumbnails, because that request reads the artIds,
        // period and immediately values that initData takes from the intent; initListeners leaves
        // the pay button disabled until the confirm reply enables it.
        initData();
        initAddress();
        initListeners();
        showLoading();
        loadArtThumbnails();

        // The WeChat API object is created here so that payHandler can send a PayReq later; the
        // receiver for the WeChat result is registered at the same time and removed in onDestroy.
        wxApi = WXAPIFactory.createWXAPI(this, WxConstants.appId);
        wxApi.registerApp(WxConstants.appId);
        registerPayReceiver();
    }

    /**
     * The extra keys, including the spelling "peroid", must match the ones initData reads, or the
     * values fall back to defaults.
     */
    public static void start(Context from, String artIds, String period, String immediately) {
        Intent intent = new Intent(from, LeaseOrderSettlementActivity.class);
        intent.putExtra("artids", artIds);
        intent.putExtra("peroid", period);
        intent.putExtra("immediately", immediately);
        from.startActivity(intent);
    }

    /**
     * 初始化参数
     */
    private void initData() {

        // A missing key gives "-1" for artIds and period and an empty string for immediately.
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            artIds = bundle.getString("artids", "-1");
            period = bundle.getString("peroid", "-1");
            immediately = bundle.getString("immediately", "");
        }

        order_scrollView.smoothScrollTo(0, 0);//初始位置为x,y（0,0）
        adapter = new LeaseConfirmAdapter(this, orderList);
        lv_order_listview.setAdapter(adapter);
        lv_order_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The clicked row's position picks the id at the same index in artIds; for "12,34"
                // and position 1 the bundle gets "34", while a single id is passed as it is.
                if (artIds.contains(",")) {
                    bundle.putString("artId", artIds.split(",")[position]);
                } else {
                    bundle.putString("artId", artIds);
                }
                navigateTo(ArtInfoActivity.class, bundle, false);
            }
        });
    }

    private void loadArtThumbnails() {
        // Also called from onRetryNetwork, which repeats this first load after a network failure.
        sendRequest(ApiRequests.sendArtThumbnails(UserPrefs.getToken(), artIds, "150x150", period, immediately));
    }

    /**
     * 下订单
     */
    private void requestOrderSubmit(String addressId) {
        // Sends the selected address and the remark captured in onClick, together with the intent
        // values.
        sendRequest(ApiRequests.sendLeaseOrderSubmit(UserPrefs.getToken(), artIds, addressId, remark, period, immediately));
    }

    /**
     * 支付宝支付
     */
    private void requestPayInfo(String orderInfo) {
        // The CreateRSADataRequestV1_2 case pairs the sign it receives with this same orderInfo
        // field.
        sendRequest(ApiRequests.sendPayInfo(UserPrefs.getToken(), orderInfo));
    }


    /**
     * 初始化收货地址
     */
    private void initAddress() {
        addressId = UserPrefs.getLocationId();
        receiverName = UserPrefs.getReceName();
        receiverPhone = UserPrefs.getRecePhone();
        receiverAddress = UserPrefs.getReceLocation();
        // An empty stored id means no address yet, so the add-address row shows instead of the
        // details; this runs again after a new address is saved.
        if (!StringUtils.isEmpty(addressId)) {
            tv_order_rece_name.setText(receiverName);
            tv_order_rece_tel.setText(EditTextUtils.formatPhone(receiverPhone));
            tv_order_rece_location.setText(receiverAddress);
            rl_address_info.setVisibility(View.VISIBLE);
            rl_add_address.setVisibility(View.GONE);
        } else {
            rl_address_info.setVisibility(View.GONE);
            rl_add_address.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 点击事件处理（包括添加地址，修改地址，支付方式选择）
     */
    private void initListeners() {
        // Each row and the pay button route to onClick below.
        rl_address_info.setOnClickListener(this);
        rl_add_address.setOnClickListener(this);
        rl_payway_alipay.setOnClickListener(this);
        rl_payway_wechat.setOnClickListener(this);
        btn_payment.setOnClickListener(this);
        // Disabled until a LeaseConfirmRequest reply brings at least one item.
        btn_payment.setEnabled(false);
        btn_payment.setBackgroundResource(R.drawable.payment_shape);

        remarkEdit.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                // Shows the current remark length in characters, for example 12 after twelve
                // characters are typed.
                wordCount.setText(s.toString().length() + "");
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });

        // The two checkboxes mirror each other. Checking Alipay sets payWay to 0 and unchecks
        // WeChat; WeChat's listener then also sets 0 and calls setChecked(true) on the already
        // checked Alipay box, which does not fire again, so payWay ends consistent.
        cb_alipay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    payWay = 0;
                    cb_weipay.setChecked(false);
                } else {
                    payWay = 1;
                    cb_weipay.setChecked(true);
                }
            }
        });

        cb_weipay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    payWay = 1;
                    cb_alipay.setChecked(false);
                } else {
                    payWay = 0;
                    cb_alipay.setChecked(true);
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.btn_payment:
                // The remark is read only here, so requestOrderSubmit sends whatever was typed
                // when pay was pressed.
                remark = remarkEdit.getText().toString();
                Log.i("123", "remark---->" + remark);
                if (StringUtils.isEmpty(addressId)) {
                    showToast("收货地址不能为空");
                } else if (orderList.size() <= 0) {
                    showToast("购买商品为空");
                } else {
                    // The phone-bind flag decides the path: "0" opens phone binding, "1" opens the
                    // agreement dialog, and any other value does nothing.
                    if (UserPrefs.getPhoneBind().equals("0")) {
                        navigateTo(BindMobileActivity.class, null, false);
                    } else {
                        if (UserPrefs.getPhoneBind().equals("1")) {
                            showAgreementDialog();
                        }
                    }
                }
                break;
            case R.id.rl_add_address:
                Bundle bundle = new Bundle();
                // The extras give NewAddressActivity its title resource and page code.
                bundle.putInt("titleResId", R.string.title_address_new_title_create_address);
                bundle.putInt("newAddressPageCode", 0);
                navigateForResult(NewAddressActivity.class, bundle, REQUEST_CODE_NEW_ADDRESS, false);
                break;
            case R.id.rl_address_info:
                // The list screen returns the chosen address as a serializable extra, which
                // onActivityResult reads.
                navigateForResult(AddressListActivity.class, null, REQUEST_CODE_ADDRESS_LIST, false);
                break;
            case R.id.rl_payway_alipay:
                // payWay is set directly and then both boxes are set, so the two stay in step even
                // though the checkbox listeners also rewrite payWay.
                payWay = 0;
                cb_alipay.setChecked(true);
                cb_weipay.setChecked(false);
                break;
            case R.id.rl_payway_wechat:
                payWay = 1;
                cb_alipay.setChecked(false);
                cb_weipay.setChecked(true);
                break;
        }
    }

    /**
     * Rebuilt on every showAgreementDialog call; the click listener reads this field, and it is
     * assigned before show() makes any button tappable.
     */
    private CustomDialog agreementDialog = null;

    private void showAgreementDialog() {

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.iv_close:
                        agreementDialog.cancel();
                        break;
                    case R.id.tv_sure:
                        agreementDialog.cancel();
                        // Only confirming the agreement submits the order; closing the dialog just
                        // dismisses it.
                        requestOrderSubmit(addressId);
                        break;
                }
            }
        };

        // The dialog spans the full screen width, sits at the bottom and takes its content's
        // height.
        int widthPixels = this.getResources().getDisplayMetrics().widthPixels;
        agreementDialog = new CustomDialog.Builder(this)
                .view(R.layout.pop_lease_agreement)
                .addViewOnclick(R.id.iv_close, clickListener)
                .addViewOnclick(R.id.tv_sure, clickListener)
                .setDialogPosition(Gravity.BOTTOM)
                .setWidthPX(widthPixels)
                .setHeightPX(ViewGroup.LayoutParams.WRAP_CONTENT)
                .build();
        agreementDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A canceled result leaves the current address as it is.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case REQUEST_CODE_NEW_ADDRESS:
                initAddress();
                break;
            case REQUEST_CODE_ADDRESS_LIST:
                AddressesEntityV1_1 addresseEntity = (AddressesEntityV1_1) data.getSerializableExtra("addressesEntity");
                // The chosen entity's id replaces addressId, which the order submit sends; the
                // default badge shows only when getIsdefault() returns 1.
                addressId = addresseEntity.getId();
                if (addresseEntity.getIsdefault() == 1) {
                    tv_order_rece_location_def.setVisibility(View.VISIBLE);
                } else {
                    tv_order_rece_location_def.setVisibility(View.GONE);
                }
                tv_order_rece_name.setText(addresseEntity.getContacter());
                tv_order_rece_tel.setText(EditTextUtils.formatPhone(addresseEntity.getPhone()));
                // Region and street address are joined with no separator, so region "A" and
                // address "B" show as "AB".
                tv_order_rece_location.setText(addresseEntity.getRegion() + addresseEntity.getAddress());
                break;
        }
    }

    @Override
    protected void onRequestError(VolleyError error, NetUtils.RequestType requestType) {

    }

    /**
     * Every server reply is handled here, routed by request type; the method always returns null,
     * and its work is done through side effects.
     */
    @Override
    protected BaseParams buildRequest(BaseResponse response, NetUtils.RequestType requestType) {
        switch (requestType) {
            case LeaseConfirmRequest:
                try {
                    LeaseOrdersResponse orderConfirm = new LeaseOrdersResponse(response.toString());
                    if ("200".equals(orderConfirm.getCode())) {
                        // Items are appended to the list the adapter holds, and payment is enabled
                        // only if that list ends up non-empty.
                        orderList.addAll(orderConfirm.getArtOrders());
                        if (orderList.size() > 0) {
                            btn_payment.setEnabled(true);
                            btn_payment.setClickable(true);
                            btn_payment.setBackgroundResource(R.drawable.nowbuy_button_bg_selector);
                        } else {
                            btn_payment.setEnabled(false);
                            btn_payment.setBackgroundResource(R.drawable.payment_shape);
                        }
                        adapter.notifyDataSetChanged();
                        // The item count is wrapped in a font tag, so Html.fromHtml colours it.
                        // The coupon label shows the unit price, the freight label shows the total
                        // deposit, and both total labels show the total price.
                        tv_artlist_size.setText(Html.fromHtml("共<font color='#e72420'>" + orderConfirm.getArtNo() + "</font>件艺术品"));
                        mTvCoupon.setText("¥" + orderConfirm.getUnitPrice());
                        mTvFreight.setText("¥" + orderConfirm.getTotalDeposit());
                        tv_order_money.setText("¥" + orderConfirm.getTotalPrice());
                        mTvTotal.setText("¥" + orderConfirm.getTotalPrice());
                        hideLoading();
                    } else {
                        hideLoading();
                        showToast(orderConfirm.getMessage());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case GetLeaseOrderNoRequest:
                try {
                    System.out.println("~~~~~~~~~~~~~~no~~~~~~~~~~~~~~~~~~~~~~~" + response.toString());
                    OrderInfoResponse orderInfoResponse = new OrderInfoResponse(response.toString());
                    if ("200".equals(orderInfoResponse.getCode())) {
                        orderPrice = orderInfoResponse.getTotalPrices();
                        System.out.println("~~~~~~~~~~~~price~~~~~~~~~~~~~~~~~~~~~~~~~" + orderPrice);
                        String orderNO = orderInfoResponse.getOrderNo();
                        // orderId and orderNO both take the order number; orderId is kept for the
                        // success screen.
                        orderId = orderInfoResponse.getOrderNo();
                        // Alipay keeps the loading indicator up until the signing reply; WeChat
                        // hides it at once, because its prepay result arrives on payHandler.
                        if (payWay == 0) {
                            // Stored in the field because the CreateRSADataRequestV1_2 case reuses
                            // it with the returned sign.
                            orderInfo = PayUtils.buildOrderInfo(orderInfoResponse.getProductName(), "这是您选购的产品", orderPrice, orderNO);
                            requestPayInfo(orderInfo);
                        } else if (payWay == 1) {
                            WxLeaseChargeOrder.submitPrepay(orderPrice, orderNO, payHandler);
                            hideLoading();
                        }
                    } else {
                        hideLoading();
                        showToast(orderInfoResponse.getMessage());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case CreateRSADataRequestV1_2:
                try {
                    PlainResponse payInfo = new PlainResponse(response.toString());
                    if ("200".equals(payInfo.getCode())) {
                        // The signature arrives in the reply's message field.
                        sign = payInfo.getMessage();
                        System.out.println("~~~~~~~orderInfo~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~" + orderInfo);
                        System.out.println("~~~~~~~sign~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~" + sign);
                        // payHandler is handed over to receive the payment outcome.
                        PayUtils.pay4(sign, orderInfo, LeaseOrderSettlementActivity.this, payHandler);
                        hideLoading();
                    } else {
                        hideLoading();
                        showToast(payInfo.getMessage());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
        return null;
    }

    @Override
    protected void onRetryNetwork() {
        // Shows loading again before repeating the first load.
        showLoading();
        loadArtThumbnails();
    }

    /**
     * Runs on the main thread, so it can show toasts and navigate. Case 1 handles a status string
     * parsed as a PayResult, and case 2 handles a WeChat prepay JSON string.
     */
    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    PayResult payResult = null;
                    payResult = new PayResult((String) msg.obj);
                    // The raw string must be parsed before the status can be read.
                    payResult.parse();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(LeaseOrderSettlementActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        // The success bundle carries the order number, price and address id;
                        // ProgressReceiver builds the same bundle for WeChat success.
                        Bundle bundle = new Bundle();
                        bundle.putString("orderId", orderId);
                        bundle.putString("orderPrice", orderPrice);
                        bundle.putString("orderLocationid", addressId);
                        bundle.putString("toLeaseList", "1"); // 支付宝支付后跳转到租赁列表

                        Log.i("123", "orderId" + orderId);

                        navigateTo(PaySuccesssActivity.class, bundle, true);
                    } else {
                        // “8000”代表支付结果还在等待确认
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(LeaseOrderSettlementActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();
                        } else {
                            // 其他值判断为支付失败
                            Toast.makeText(LeaseOrderSettlementActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                case 2:
                    String temp = (String) msg.obj;
                    JSONObject jo = null;
                    try {
                        // An empty string is only logged as a failure, with no toast.
                        if (temp.length() > 0) {
                            jo = new JSONObject(temp);
                            // A reply without retcode is read as prepay parameters; a reply with
                            // retcode has its retmsg logged and shown.
                            if (jo != null && !jo.has("retcode")) {
                                PayReq payReq = new PayReq();
                                payReq.appId = jo.getString("appid");
                                payReq.partnerId = jo.getString("partnerid");
                                payReq.prepayId = jo.getString("prepayid");
                                payReq.nonceStr = jo.getString("noncestr");
                                payReq.timeStamp = jo.getString("timestamp");
                                payReq.packageValue = jo.getString("package");
                                payReq.sign = jo.getString("sign");
                                payReq.extData = "app data";
                                // The outcome of this request is handled by ProgressReceiver when
                                // a PAY_CALLBACK broadcast arrives.
                                wxApi.sendReq(payReq);
                            } else {
                                Log.d("PAY_GET", "返回错误" + jo.getString("retmsg"));
                                Toast.makeText(LeaseOrderSettlementActivity.this, "返回错误" + jo.getString("retmsg"), Toast.LENGTH_SHORT).show();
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
    };

    @Override
    protected void onDestroy() {
        // Must match the registration made in onCreate, since unregistering a receiver that was
        // never registered throws.
        unregisterReceiver(payReceiver);
        super.onDestroy();
    }

    //---------- 以下为微信回调操作 ----------------
    //PAY_CALLBACK
    private ProgressReceiver payReceiver;

    /**
     * A dynamic receiver for the PAY_CALLBACK action, tied to this activity's lifetime.
     */
    public void registerPayReceiver() {
        payReceiver = new ProgressReceiver();
        IntentFilter fileter = new IntentFilter();
        fileter.addAction("PAY_CALLBACK");
        registerReceiver(payReceiver, fileter);
    }

    public class ProgressReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("PAY_CALLBACK".equals(intent.getAction())) {
                // A missing errCode defaults to 1, so only an explicit 0 counts as success.
                int errCode = intent.getIntExtra("errCode", 1);
                if (errCode == 0) {
                    //支付成功
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", orderId);
                    bundle.putString("orderPrice", orderPrice);
                    bundle.putString("orderLocationid", addressId);
                    bundle.putString("toLeaseList", "1"); // 支付后跳转到租赁列表
                    navigateTo(PaySuccesssActivity.class, bundle, true);
                } else {
                    //支付失败
                    showToast("支付失败");
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both analytics SDKs get paired resume and pause calls; the page name here must match the
        // one in onPause so that page start and page end pair up.
        StatService.onResume(this);
        com.umeng.analytics.MobclickAgent.onResume(this);
        com.umeng.analytics.MobclickAgent.onPageStart("OrderConfirmActivity");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Mirrors onResume, ending the page with the same name that onResume started.
        StatService.onPause(this);
        com.umeng.analytics.MobclickAgent.onPause(this);
        com.umeng.analytics.MobclickAgent.onPageEnd("OrderConfirmActivity");
    }
}
