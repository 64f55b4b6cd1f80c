/*
 * Shows the payment result screen. onCreate reads the order price, order id, a lease marker and a
 * ticket flag from the intent extras, then asks the server for the order's recipient details. The
 * reply arrives in buildRequest and a failure arrives in onRequestError; both are matched by
 * request type. When the reply's code is "200", the recipient, phone, address and price views are
 * filled in. onRetryNetwork repeats the same request using the stored orderLocationId. The two
 * buttons lead to a ticket, lease or ordinary order list, or back to the home screen.
 */
package com.syrovio.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.syrovio.R;
import com.syrovio.activity.ticket.TicketOrderActivity;
import com.syrovio.adapter.GuessLikeGridViewAdapter;
import com.syrovio.account.UserPrefs;
import com.syrovio.album.loader.ApiRequests;
import com.syrovio.api.net.NetUtils;
import com.syrovio.api.model.BaseParams;
import com.syrovio.api.model.BaseResponse;
import com.syrovio.api.model.ReceiverResponse;
import com.baidu.mobstat.StatService;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;

/**
 * 支付成功页
 */
public class PaySuccesssActivity extends BaseActivity {
    /**
     * Read from the extras, or "-1" when the key is absent. It is shown exactly as passed, with no
     * number formatting.
     */
    private String orderPrice;
    private String leaseList;
    @BindView(R.id.pay_success_receiver)
    TextView receiver;
    @BindView(R.id.pay_success_phone)
    TextView phone;
    @BindView(R.id.pay_success_address)
    TextView address;
    @BindView(R.id.pay_success_price)
    TextView price;
    @BindView(R.id.return_order)
    Button return_order;
    @BindView(R.id.return_home)
    Button return_home;
    private GuessLikeGridViewAdapter guessLikeAdapter;
    /**
     * Extras key for the ticket flag. Only the value "1" sends the order button to the ticket
     * order list.
     */
    public static final String IS_TICKET = "is_ticket";
    private String ticketFlag;
    /**
     * Read from the key "orderLocationid", or "-1" when absent. It is the order id for both the
     * first request and each retry, and stays null if the intent carries no extras.
     */
    private String orderLocationId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_successs);
        ButterKnife.bind(this);

        setTitleRes(R.string.title_pay_successs);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderPrice = bundle.getString("orderPrice", "-1");
            orderLocationId = bundle.getString("orderLocationid", "-1");
            //若leaseList不为空：到leaseList,否则到orderlist
            leaseList = bundle.getString("toLeaseList", "");
            ticketFlag = bundle.getString(IS_TICKET, "");
            // The loading view is hidden in buildRequest once the reply parses, whatever its code.
            showLoading();
            requestOrder(orderLocationId);
        }
        // Listeners are set even without extras, so the buttons work although no request was sent.
        return_order.setOnClickListener(this);
        return_home.setOnClickListener(this);
    }

    private void requestOrder(String orderId) {
        // Each request uses the current user token. The reply is handled in buildRequest under
        // OrderPaySuccessRequestV1_1.
        sendRequest(ApiRequests.orderPaySuccessRequest(UserPrefs.getToken(), orderId));
    }


    @Override
    public void onClick(View v) {
        // The base class gets the click first, then this switch handles the two buttons.
        super.onClick(v);
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.return_order:
                // The ticket check runs before the lease check, so a ticket order ignores
                // toLeaseList; the ticket list opens with "2" and this screen closes.
                if("1".equals(ticketFlag)){
                    TicketOrderActivity.start(this,"2");
                    finish();
                    return;
                }
                // The ordinary order path keeps this screen open underneath, while the lease path
                // finishes it.
                if (TextUtils.isEmpty(leaseList)) {//判断是否是出租商品
                    //订单页面
                    bundle.putString("orderType", "0");
                    bundle.putString("type", "0");
                    navigateTo(MyOrderActivity.class, bundle, false);
                } else {
                    navigateTo(LeaseOrderListActivity.class, null, false);
                    finish();
                }


                break;
            case R.id.return_home:
                //点击返回首页
                bundle.putInt("pageSkip", 0);
                navigateTo(MainActivity.class, bundle, true);
                break;

        }


    }

    @Override
    protected BaseParams buildRequest(BaseResponse response, NetUtils.RequestType requestType) {
        switch (requestType) {
            case OrderPaySuccessRequestV1_1:
                try {
                    // The reply is parsed again from its string form. A JSONException is only
                    // printed, and that skips the hideLoading below.
                    ReceiverResponse response1 = new ReceiverResponse(response.toString());
                    // Any code other than "200" leaves the four views blank, but still clears the
                    // loading and no-network views.
                    if ("200".equals(response1.getCode())) {

                        receiver.setText(response1.getRecName());
                        phone.setText(response1.getRecPhone());
                        address.setText(response1.getRecLocation());
                        // Example: an orderPrice of "99.00" shows "¥99.00", and a missing extra
                        // shows "¥-1".
                        price.setText("¥" + orderPrice);
                    }
                    hideLoading();
                    setNoNetworkVisible(false);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            default:
        }
        return null;
    }


    @Override
    protected void onRequestError(VolleyError error, NetUtils.RequestType requestType) {
        switch (requestType) {
            case OrderPaySuccessRequestV1_1:
                // The no-network view is shown; the retry path then goes through onRetryNetwork.
                setNoNetworkVisible(true);
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both analytics calls are paired with those in onPause. The page name passed to
        // onPageStart and onPageEnd must be the same string.
        StatService.onResume(this);
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("PaySuccesssActivity");

    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPause(this);
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("PaySuccesssActivity");
    }

    @Override
    protected void onRetryNetwork() {
        showLoading();
        requestOrder(orderLocationId);
    }

}
