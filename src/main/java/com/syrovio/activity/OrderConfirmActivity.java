/*
 * Drives the order-confirmation screen, from loading the order summary through launching payment
 * by Alipay or WeChat. onCreate reads the launch extras, shows the saved address and sends the
 * order-confirm request. Its reply fills the shared orders and coupons lists and enables the
 * payment button. A payment click requests an order number. Its reply either builds an Alipay
 * order string and requests a signature, which then launches Alipay, or starts a WeChat prepay.
 * The results come back through the handler (case 1 for Alipay, case 2 for WeChat prepay data) or
 * through the PAY_CALLBACK broadcast, and each outcome ends in a navigation to the success page or
 * the order list.
 */
package com.syrovio.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.android.volley.VolleyError;
import com.syrovio.account.UserPrefs;
import com.syrovio.adapter.OrderConfirmAdapter;
import com.syrovio.album.loader.ApiRequests;
import com.syrovio.api.net.NetUtils;
import com.syrovio.api.model.BaseParams;
import com.syrovio.api.model.BaseResponse;
import com.syrovio.api.model.OrderDetailResponse2;
import com.syrovio.api.model.OrderSummaryResponse;
import com.syrovio.api.model.PlainResponse;
import com.syrovio.entity.AddressesEntityV1_1;
import com.syrovio.entity.ArtOrdersEntityV1_1;
import com.syrovio.entity.ChooseCoupon;
import com.syrovio.entity.EventChooseCoupon;
import com.syrovio.event.RouteMarker;
import com.syrovio.activity.wxapi.payment.WxConstants;
import com.syrovio.activity.wxapi.payment.WxPrepayHelper;
import com.syrovio.utils.AlipayHelper;
import com.syrovio.utils.EditTextUtils;
import com.syrovio.utils.MyListView;
import com.syrovio.utils.PayResult;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 确认订单功能类
 *
 */
public class OrderConfirmActivity extends BaseActivity {
	/**
	 * Bound by ButterKnife.bind in onCreate, so none of these views may be used before that call.
	 */
	@BindView(R.id.order_scrollView) ScrollView order_scrollView;
	@BindView(R.id.rl_payway_wechat) RelativeLayout rl_payway_wechat;
	@BindView(R.id.rl_payway_alipay) RelativeLayout rl_payway_alipay;
	@BindView(R.id.btn_payment) Button btn_payment;
	@BindView(R.id.cb_alipay) CheckBox cb_alipay;
	@BindView(R.id.cb_weipay) CheckBox cb_weipay;
	@BindView(R.id.rl_address_info) RelativeLayout rl_address_info;
	@BindView(R.id.rl_add_address) RelativeLayout rl_add_address;
	@BindView(R.id.lv_order_listview) MyListView lv_order_listview;
	@BindView(R.id.remarkEdit) EditText remarkEdit;
	@BindView(R.id.wordCount) TextView wordCount;
	@BindView(R.id.tv_freight) TextView mTvFreight;
	@BindView(R.id.tv_coupon) TextView mTvCoupon;
	@BindView(R.id.rel_coupon) RelativeLayout mRelCoupon;
	@BindView(R.id.tv_discount_price) TextView mTvDiscountPrice;
	@BindView(R.id.tv_total) TextView mTvTotal;
	@BindView(R.id.tv_order_rece_name) TextView tv_order_rece_name;
	@BindView(R.id.tv_order_rece_tel) TextView tv_order_rece_tel;
	@BindView(R.id.tv_order_rece_location) TextView tv_order_rece_location;
	@BindView(R.id.tv_order_rece_location_def) TextView tv_order_rece_location_def;
	@BindView(R.id.tv_artlist_size) TextView tv_artlist_size;
	@BindView(R.id.tv_order_money) TextView tv_order_money;

	//请求码
	private static final int REQUEST_COUPON = 221;
	/**
	 * Kept distinct from REQUEST_COUPON and from each other, so onActivityResult can tell which
	 * child screen returned.
	 */
	private static final int REQUEST_NEW_ADDRESS = 0xEE;
	private static final int REQUEST_ADDRESS_LIST = 0xFF;

    private String paySign;//支付签名
    /**
     * orderInfo is the Alipay order string that is signed and then paid with. orderId holds the
     * order number from the order-number reply and is passed on to the success page.
     */
    private String orderInfo, couponNumber,orderId;
    private String orderPrice;
    private String prodCount;
    /**
     * Both come from the launch extras and are passed unchanged to the confirm and order-number
     * requests.
     */
    String immediately,decorativeId;
	private IWXAPI wxApi;
    /**
     * The adapter holds this same list instance, so the confirm reply clears and refills it in
     * place rather than replacing it.
     */
    private List<ArtOrdersEntityV1_1> orders = new ArrayList<>();
    private List<ChooseCoupon> coupons = new ArrayList<>();

    private String receiverName, receiverPhone, receiverLocation,addressId;
    /**
     * Saved from the confirm reply so the undiscounted total and the available-coupon count can be
     * restored when a coupon is cleared.
     */
    private String totalPrice,couponCount;
	private OrderConfirmAdapter adapter;
	private ProgressReceiver payReceiver;//支付回调

    /**
     * couponId stays empty until a coupon is chosen. artIds is the comma-separated id string from
     * the extras, sent with every request.
     */
    private String couponId = "", remark,artIds;
	/**
	 * -1 means no coupon is selected. The value is passed to the chooser so it can mark the
	 * current choice.
	 */
	private int selectedCouponPosition = -1;
	//支付方式：0 支付宝，1 微信
	private int payWay = 0;
    //支付结果处理
    @SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
        // Runs on the thread that created the activity, because the Handler is built without a
        // Looper argument. Both payment helpers are handed this handler, and msg.obj is always
        // treated as a String.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    Log.e("TAG",(String) msg.obj);
					PayResult payResult = new PayResult((String) msg.obj);

					payResult.parse();

                    String resultStatus = payResult.getResultStatus();
					// Posted before the status is checked, so subscribers receive it for success,
					// pending and failure alike.
					EventBus.getDefault().post(new RouteMarker());

					// resultStatus 为“9000”则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(OrderConfirmActivity.this,  "支付成功", Toast.LENGTH_SHORT).show();
                        Bundle bundle = new Bundle();
                        bundle.putString("orderId", orderId);
                        bundle.putString("orderPrice", orderPrice);
                        bundle.putString("orderLocationid",addressId);
                        Log.i("123","orderId"+orderId);
						navigateTo(PaySuccesssActivity.class, bundle,true);
                    } else {
                        // “8000”代表支付结果确认中
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(OrderConfirmActivity.this, "支付结果确认中",  Toast.LENGTH_SHORT).show();

                        } else {
                            // 其他值判断为支付失败
                            Toast.makeText(OrderConfirmActivity.this,  "支付失败", Toast.LENGTH_SHORT).show();
                        }
                        // Both the pending and the failed outcome go to the order list with the
                        // same extras. Only the success branch opens the success page.
                        Bundle bundle = new Bundle();
                        bundle.putString("orderType", "1");
                        bundle.putString("type", "0");
                        navigateTo(MyOrderActivity.class, bundle,true);
                    }
                    break;
                }
                // msg.obj is expected to be a JSON string. An empty string is only logged, and a
                // parse error is only printed.
                case 2: {
                    String result = (String) msg.obj;
                    try {
                        if (result.length() > 0) {
                            JSONObject object = new JSONObject(result);
                            // A reply carrying a retcode key is treated as an error and shows
                            // retmsg. Otherwise every prepay field must be present, or getString
                            // throws and the request is dropped in the catch.
                            if (object != null && !object.has("retcode")) {
                                // 微信支付请求
                                PayReq req = new PayReq();

                                //以下为json解析
                                req.appId = object.getString("appid");

								req.partnerId = object.getString("partnerid");

								req.prepayId = object.getString("prepayid");

								req.nonceStr = object.getString("noncestr");

								req.timeStamp = object.getString("timestamp");

								req.packageValue = object.getString("package");

								req.sign = object.getString("sign");

								req.extData = "app data";

								// 调起微信支付
								wxApi.sendReq(req);
                            } else {
                                Log.d("PAY_GET", "返回错误" + object.getString("retmsg"));
                                Toast.makeText(OrderConfirmActivity.this, "返回错误" + object.getString("retmsg"), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Log.d("PAY_GET", "返回错误支付失败");

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
		setContentView(R.layout.activity_order_confirm);
		ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        setTitleText("订单结算");
		initViews();
		loadAddress();
		initListeners();
		// Uses the location id straight from UserPrefs, the same value loadAddress just copied
		// into addressId.
		requestOrderConfirm(decorativeId, UserPrefs.getLocationId(), immediately, prodCount);
		// wxApi must exist before handler case 2 runs. That case can only follow a payment click,
		// so creating it after the first request is enough.
		wxApi = WXAPIFactory.createWXAPI(this, WxConstants.appId);//获取IWXAPI实例
		wxApi.registerApp(WxConstants.appId);//注册到微信
		registerPayReceiver();
    }
    
    /**
     * 读取参数并初始化商品列表
     */
    private void initViews() {
		// With no extras, artIds and the other fields stay null. A missing artId key yields "-1",
		// and missing immediately or decorativeid keys yield empty strings.
		Bundle bundle = getIntent().getExtras();
		if(bundle != null){
			artIds = bundle.getString("artId", "-1");
            immediately = bundle.getString("immediately", "");
			decorativeId = bundle.getString("decorativeid", "");
			prodCount = bundle.getString("prodcount");
		}
		/* 显示订单商品信息列表 */
		order_scrollView.smoothScrollTo(0, 0);
		adapter = new OrderConfirmAdapter(OrderConfirmActivity.this,orders);
		lv_order_listview.setAdapter(adapter);
        lv_order_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Bundle bundle = new Bundle();
                // Relies on list positions matching the order of ids in artIds. For example, with
                // artIds "12,34", tapping row 1 opens art "34". With a single id, the whole string
                // is used for any row.
                if (artIds.contains(",")){
                    bundle.putString("artId",artIds.split(",")[i]);
                }else {
                    bundle.putString("artId",artIds);
                }
                navigateTo(ArtInfoActivity.class, bundle, false);
            }
        });
	}
    /**
     * 获取可用优惠券的个数，以及商品推荐运费
     */
	private void requestOrderConfirm(String decorativeId, String location_id, String immediately, String prodCount) {
		// The reply fills the goods list, coupons, freight and totals, so this is re-sent whenever
		// the address changes, letting the server recompute with the new location id.
		sendRequest(ApiRequests.orderConfirm(UserPrefs.getToken(), artIds, "150x150", decorativeId, location_id, immediately, prodCount));
	}
    /**
     * 获取订单号
     */
	private void requestOrderNo(String location_id, String decorativeId, String immediately, String prodCount) {
		// Sends the remark captured at click time and the current couponId, which is empty unless
		// a coupon was chosen.
		sendRequest(ApiRequests.orderGetOrderNo(UserPrefs.getToken(), artIds, location_id, remark, couponId, decorativeId, immediately, prodCount));
	}
    /**
     * 获取签名
     */
    private void requestSign(String info) {
		// Only the Alipay path calls this. The returned signature is paired with the stored
		// orderInfo in the CreateRSADataRequestV1_2 branch.
		sendRequest(ApiRequests.createRSAData(UserPrefs.getToken(), info));
	}
	/**
	 * 页面基础数据的加载
	 */
	private void loadAddress() {
		// Address data comes only from UserPrefs here. An empty location id switches the page to
		// the add-address entry instead of the address card.
		addressId = UserPrefs.getLocationId();
		receiverName = UserPrefs.getReceName();
		receiverPhone = UserPrefs.getRecePhone();
		receiverLocation = UserPrefs.getReceLocation();
        //未获取到收货地址
		if (StringUtils.isEmpty(addressId)) {
			rl_address_info.setVisibility(View.GONE);
			rl_add_address.setVisibility(View.VISIBLE);
		} else {
			tv_order_rece_name.setText(receiverName);
			tv_order_rece_tel.setText(EditTextUtils.formatPhone(receiverPhone));
			tv_order_rece_location.setText(receiverLocation);
			rl_address_info.setVisibility(View.VISIBLE);
			rl_add_address.setVisibility(View.GONE);
		}
	}
    /**
     * 设置点击监听
     */
	private void initListeners() {
		rl_address_info.setOnClickListener(this);
		rl_add_address.setOnClickListener(this);
		rl_payway_alipay.setOnClickListener(this);
		rl_payway_wechat.setOnClickListener(this);
		mRelCoupon.setOnClickListener(this);
		btn_payment.setOnClickListener(this);
		// Starts disabled. The confirm reply enables it only when the order list is non-empty.
		btn_payment.setEnabled(false);
		btn_payment.setBackgroundResource(R.drawable.payment_shape);
		//输入的字数显示
		remarkEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			@Override
			public void afterTextChanged(Editable s) {
				// Shows the remark's character count after each edit.
				wordCount.setText(s.toString().length()+"");
			}
		});
        //复选框点击事件
		cb_alipay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
                //支付宝支付
                payWay = 0;
				cb_weipay.setChecked(false);
				} else {
                //微信支付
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
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_payment:
                /* 获取订单号 */
                remark = remarkEdit.getText().toString();
				Log.i("123", "remark---->" + remark);
                if (StringUtils.isEmpty(addressId)) {//收货地址为空
                    showToast("收货地址不能为空");
                    return;
                }
                if (orders.size() <= 0) {
                    showToast("购买商品为空");
                    return;
                }

				if(UserPrefs.getPhoneBind().equals("1")){
				requestOrderNo(addressId, decorativeId, immediately, prodCount);

				}
				break;
            case R.id.rel_coupon://优惠卷页面跳转
                Intent intent = new Intent(this, ChooseCouponActivity.class);
                // The coupons list is an ArrayList, so the cast to Serializable holds. The
                // selected position lets the chooser show the current pick.
                intent.putExtra("coupons", (Serializable) coupons);
                intent.putExtra("selPosition", selectedCouponPosition);
                startActivityForResult(intent, REQUEST_COUPON);
                break;
            case R.id.rl_add_address://跳转到新增收货地址页面
                Bundle bundle = new Bundle();
                bundle.putInt("titleResId", R.string.title_address_new_title_create_address);
                bundle.putInt("newAddressPageCode", 0);
                navigateForResult(NewAddressActivity.class, bundle, REQUEST_NEW_ADDRESS, false);
                break;
            case R.id.rl_address_info://跳转到收货地址列表页面
                navigateForResult(AddressListActivity.class, null, REQUEST_ADDRESS_LIST, false);
                break;
            case R.id.rl_payway_alipay://支付宝支付方式切换
                // payWay is set directly and both boxes are forced. The checkbox listeners then
                // agree with that value, so payWay ends at 0 here and at 1 in the WeChat case.
                payWay = 0;
				cb_alipay.setChecked(true);
				cb_weipay.setChecked(false);
                break;
            case R.id.rl_payway_wechat://微信支付方式切换
                payWay = 1;
				cb_alipay.setChecked(false);
				cb_weipay.setChecked(true);
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK is ignored, so cancelling a child screen leaves coupon
        // and address state unchanged.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_COUPON://优惠券
                    ChooseCoupon chooseCoupon = (ChooseCoupon) data.getSerializableExtra("ChooseCoupon");
                    selectedCouponPosition = data.getIntExtra("selPosition", -1);
                    couponId = chooseCoupon.getMcid();//优惠卷id
                    couponNumber = chooseCoupon.getCouponsnumber();//优惠金额
                    // Requires totalPrice from a confirm reply. The difference is shown through
                    // doubleValue, so "100.00" minus "20" becomes 80.0 and displays as "¥80.0".
                    BigDecimal b1 = new BigDecimal(totalPrice);
                    BigDecimal b2 = new BigDecimal(couponNumber);
                    String realPrice = Double.valueOf(b1.subtract(b2).doubleValue()) + "";
                    System.out.println("~~~~~~~~~~~~b1~~~~~~~~~~~~~~~~~~~~~~~~~"+b1);
                    System.out.println("~~~~~~~~~~~~b2~~~~~~~~~~~~~~~~~~~~~~~~~"+b2);
                    System.out.println("~~~~~~~~~~~~realPrice~~~~~~~~~~~~~~~~~~~~~~~~~"+realPrice);
                    mTvTotal.setText("¥" + realPrice);
                    mTvCoupon.setText("-¥" + couponNumber);
                    tv_order_money.setText("¥" + realPrice);
                    mTvDiscountPrice.setText("已优惠¥" + couponNumber);
					break;
                case REQUEST_NEW_ADDRESS: {//添加收货地址后重新调用该页面接口
                    // The new-address screen is expected to have updated UserPrefs, since
                    // loadAddress reads only from there before the confirm request is re-sent with
                    // the reloaded id.
                    loadAddress();
                    requestOrderConfirm(decorativeId, addressId, immediately, prodCount);
                    break;
                }
                case REQUEST_ADDRESS_LIST: {//选择地址
                    // The chosen entity replaces addressId and the displayed address without
                    // writing to UserPrefs. The default-address tag is shown only when
                    // getIsdefault is 1.
                    AddressesEntityV1_1 entity = (AddressesEntityV1_1) data.getSerializableExtra("addressesEntity");
                    addressId = entity.getId();
                    if (entity.getIsdefault() == 1) {
                        tv_order_rece_location_def.setVisibility(View.VISIBLE);
                    } else {
                        tv_order_rece_location_def.setVisibility(View.GONE);
                    }
                    tv_order_rece_name.setText(entity.getContacter());
                    tv_order_rece_tel.setText(EditTextUtils.formatPhone(entity.getPhone()));
                    tv_order_rece_location.setText(entity.getRegion() + entity.getAddress());
                    requestOrderConfirm(decorativeId, addressId, immediately, prodCount);
                    break;
                }
            }
        }
    }

    /**
     * 对接收的消息进行处理
     */
    @Subscribe
    public void onEventMainThread(EventChooseCoupon eventChooseCoupon) {
        couponId = " ";
        selectedCouponPosition = -1;
        mTvTotal.setText("¥" + totalPrice);
        mTvCoupon.setText(couponCount + "张可用");
        tv_order_money.setText("¥" + totalPrice);
        mTvDiscountPrice.setText("");
    }

    @Override
    protected BaseParams buildRequest(BaseResponse baseResponse, NetUtils.RequestType requestType) {
        switch (requestType) {
            /* 获取订单页面数据 */
			case OrderConfirmRequestV1_1:
                try {
                    OrderDetailResponse2 response = new OrderDetailResponse2(baseResponse.toString());
                    if ("200".equals(response.getCode())) {
                        // Clearing before refilling makes repeated confirm replies, for example
                        // after an address change, replace the lists rather than append to them.
                        orders.clear();
                        coupons.clear();
                        orders.addAll(response.getArtOrders());
                        coupons.addAll(response.getCoupons());
                        if (coupons.size()>0){
                            // Sorts coupons in descending order of getIsavailable, so higher
                            // values come first. The sort is stable, so coupons with equal values
                            // keep the server's order.
                            Collections.sort(coupons, new Comparator<ChooseCoupon>() {

                                @Override
                                public int compare(ChooseCoupon chooseCoupon, ChooseCoupon t1) {
                                    return  - chooseCoupon.getIsavailable().compareTo(t1.getIsavailable());
                                }
                            });
                        }
                        if(orders.size()>0){
                            btn_payment.setEnabled(true);
                            btn_payment.setClickable(true);
                            btn_payment.setBackgroundResource(R.drawable.nowbuy_button_bg_selector);
                        }else{
                            btn_payment.setEnabled(false);
                            btn_payment.setBackgroundResource(R.drawable.payment_shape);
                        }
                        adapter.notifyDataSetChanged();//刷新list
                        // Each confirm reply resets the displayed totals to the undiscounted
                        // price. Any coupon discount shown earlier is overwritten here, although
                        // couponId keeps its value.
                        totalPrice = response.getArtPrices();
                        couponCount = response.getCNum();
                        mTvCoupon.setText(response.getCNum() + "张可用");
                        tv_artlist_size.setText(Html.fromHtml("共<font color='#e72420'>" + response.getArtNo() + "</font>件艺术品"));
                        tv_order_money.setText("¥" + response.getArtPrices());
                        mTvFreight.setText("¥" + response.getFreight());
                        mTvTotal.setText("¥" + response.getArtPrices());
                        hideLoading();
                    } else {
                        hideLoading();
                        showToast(response.getMessage());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
			//创建订单获取支付信息
			case OrderGetOrderNoRequestV1_1:
                try {
                    // The order number is used both as the Alipay/WeChat trade number and as
                    // orderId for the success page.
                    OrderSummaryResponse response = new OrderSummaryResponse(baseResponse.toString());
                    if ("200".equals(response.getCode())) {
                        orderPrice = response.getTotalPrices();
                        System.out.println("~~~~~~~~~~~~price~~~~~~~~~~~~~~~~~~~~~~~~~"+orderPrice);
                        String outTradNo = response.getOrderNo();    //订单唯一标识
                        orderId =response.getOrderNo();
                        if (payWay == 0) {//判断选择的支付方式(支付宝)
                            // Alipay needs a second round trip: loading stays visible until the
                            // signature reply arrives.
                            orderInfo = AlipayHelper.buildOrderInfo(response.getProductName(), "这是您选购的产品", orderPrice,outTradNo);
                            requestSign(orderInfo);
                        }else if (payWay == 1) {//判断选择的支付方式(微信)
                            // The WeChat prepay result comes back through handler case 2, so
                            // loading is hidden immediately here.
                            WxPrepayHelper.startPayment(orderPrice, outTradNo, handler);
                            hideLoading();
                        }
                    } else {
                        hideLoading();
                        showToast(response.getMessage());
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
			//生成支付宝签名
			case CreateRSADataRequestV1_2:
                try {
                    PlainResponse plainResponse = new PlainResponse(baseResponse.toString());
                    if ("200".equals(plainResponse.getCode())) {
                        paySign = plainResponse.getMessage();
						//	RSA签名成功后跳转支付宝客户端进行支付
                        System.out.println("~~~~~~~orderInfo~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~"+orderInfo);
                        System.out.println("~~~~~~~sign~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~"+paySign);
                        // Uses orderInfo from the order-number reply together with the new
                        // signature. The payment result returns through handler case 1.
                        AlipayHelper.pay2(paySign, orderInfo, this, handler);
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
        // Always returns null. All handling happens inside the switch as side effects.
        return null;
    }

    @Override
    protected void onRequestError(VolleyError volleyError, NetUtils.RequestType requestType) {
        switch (requestType) {
            default:
        }
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(payReceiver);
        EventBus.getDefault().unregister(this);//注销EventBus
        super.onDestroy();
    }

    /* 微信支付回调 */
    public class ProgressReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("PAY_CALLBACK".equals(intent.getAction())) {
                int code = intent.getIntExtra("errCode", 1);
				EventBus.getDefault().post(new RouteMarker());
                if (code == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", orderId);
                    bundle.putString("orderPrice", orderPrice);
                    bundle.putString("orderLocationid", addressId);
					navigateTo(PaySuccesssActivity.class, bundle, true);
                } else {
                    showToast("支付失败");
                    Bundle bundle = new Bundle();
                    bundle.putString("orderType", "1");
                    bundle.putString("type", "0");
					navigateTo(MyOrderActivity.class, bundle, true);
                }
            }
        }
    }
    public void registerPayReceiver(){
        // Called once from onCreate, and the receiver is stored so onDestroy can unregister the
        // same instance.
        payReceiver = new ProgressReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("PAY_CALLBACK");
        // From Android 13 (TIRAMISU), runtime receivers must state their export mode.
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(payReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(payReceiver, intentFilter);
        }
    }

	@Override
	public void onResume() {
		super.onResume();

		//百度统计
		com.baidu.mobstat.StatService.onResume(this);
		//umeng
		com.umeng.analytics.MobclickAgent.onResume(this);
		com.umeng.analytics.MobclickAgent.onPageStart("OrderConfirmActivity");
	}



	@Override
	public void onPause() {
		super.onPause();
		//百度统计
		com.baidu.mobstat.StatService.onPause(this);
		//友盟
		com.umeng.analytics.MobclickAgent.onPause(this);
		com.umeng.analytics.MobclickAgent.onPageEnd("OrderConfirmActivity");
	}

	@Override
	protected void onRetryNetwork() {
			showLoading();
			requestOrderConfirm(decorativeId, addressId, immediately, prodCount);
	}
}
