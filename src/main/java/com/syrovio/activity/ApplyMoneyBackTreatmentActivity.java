/*
 * Shows a refund request that is still being processed and lets the user withdraw it. On creation
 * it reads the order id, registers the close button and asks for the refund info. buildRequest
 * handles two reply types. WaitRefundRequestV1_2 fills in the amount, reason, explanation and
 * submission time. RefundCloseRequestV1_2 shows the server message and finishes the screen. Both
 * act only when the reply code is "200".
 */
package com.syrovio.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.syrovio.account.UserPrefs;
import com.syrovio.api.net.NetUtils;
import com.syrovio.album.loader.ApiRequests;
import com.syrovio.api.model.BaseParams;
import com.syrovio.api.model.BaseResponse;
import com.syrovio.api.model.ConfirmResponse;
import com.syrovio.api.model.RefundDetailResponse2;
import com.baidu.mobstat.StatService;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;

/**
 * 描述: 申请退款  处理中的页面.
 */
public class ApplyMoneyBackTreatmentActivity extends BaseActivity {

    @BindView(R.id.refund_price)
    TextView refund_price;
    @BindView(R.id.refund_reason)
    TextView refund_reason;
    @BindView(R.id.refund_explain)
    TextView refund_explain;
    @BindView(R.id.refund_time)
    TextView refund_time;
    @BindView(R.id.btn_close_apply)
    Button btn_close_apply;


    /**
     * The order id from the extras, or "-1" if the key is missing. Both the info request and the
     * close request send it with the user token.
     */
    private String orderId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_money_back_treatment);
        ButterKnife.bind(this);

        setTitleText("申请退款");
        loadIntentData();
        // Listeners are set before the info request, so the close button works even before the
        // details arrive.
        bindListeners();

        requestRefundInfo();
    }

    private void loadIntentData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderId = bundle.getString("orderId", "-1");
        }
    }

    private void bindListeners() {
        btn_close_apply.setOnClickListener(this);
    }

    private void requestRefundInfo() {
        sendRequest(ApiRequests.sendRefundInfo(UserPrefs.getToken(), orderId));
    }

    private void requestCloseRefund() {
        sendRequest(ApiRequests.sendCloseRefund(UserPrefs.getToken(), orderId));
    }

    @Override
    public void onClick(View view) {
        // The base class handler runs first, then this screen's own button is handled.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_close_apply:
                // Every tap sends a new close request for the same order.
                requestCloseRefund();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onRetryNetwork() {

    }

    @Override
    protected BaseParams buildRequest(BaseResponse response, NetUtils.RequestType requestType) {
        switch (requestType) {
            case WaitRefundRequestV1_2: // 退款处理中
                try {
                    RefundDetailResponse2 resultResponse = new RefundDetailResponse2(response.toString());
                    if ("200".equals(resultResponse.getCode())) {
                        refund_price.setText("退款金额：" + resultResponse.getAmount());
                        // Uses the same code-to-label mapping as the result screen. An unknown
                        // code leaves the text from the layout.
                        if ("1".equals(resultResponse.getReason())) {
                            refund_reason.setText("退款原因：仿品");
                        } else if ("2".equals(resultResponse.getReason())) {
                            refund_reason.setText("退款原因：有破损");
                        } else if ("3".equals(resultResponse.getReason())) {
                            refund_reason.setText("退款原因：物非所述");
                        } else if ("4".equals(resultResponse.getReason())) {
                            refund_reason.setText("退款原因：其他");
                        }
                        refund_explain.setText("退款说明: " + resultResponse.getExplain());
                        refund_time.setText("提交时间: " + resultResponse.getApplyTime());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            case RefundCloseRequestV1_2: // 取消退款申请请求.
                try {
                    ConfirmResponse resultResponse = new ConfirmResponse(response.toString());
                    // If the code is not "200", or the reply cannot be parsed, nothing is shown
                    // and the screen stays open. The apply screen, by contrast, shows a toast for
                    // any code.
                    if ("200".equals(resultResponse.getCode())) {
                        showToast(resultResponse.getMessage());
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
        // Always returns null; both cases only update the views or the activity state.
        return null;
    }

    @Override
    protected void onRequestError(VolleyError error, NetUtils.RequestType requestType) {

    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onResume(this);
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("ApplyMoneyBackTreatmentActivity");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPause(this);
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("ApplyMoneyBackTreatmentActivity");
    }

}
