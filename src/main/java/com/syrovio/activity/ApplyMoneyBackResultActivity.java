/*
 * Shows the outcome of an earlier refund request for one order. The result text arrives as an
 * intent extra and is displayed at once. A refund detail request for the order id then fills in
 * the date, amount, reason, explanation and submission time. buildRequest handles only the
 * RefundPassRequestV1_2 reply type, and it fills the views only when the reply code is "200".
 */
package com.syrovio.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.syrovio.account.UserPrefs;
import com.syrovio.api.net.NetUtils;
import com.syrovio.album.loader.ApiRequests;
import com.syrovio.api.model.BaseParams;
import com.syrovio.api.model.BaseResponse;
import com.syrovio.api.model.RefundDetailResponse;
import com.baidu.mobstat.StatService;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;

/**
 * 描述: 申请退款 结果页面.
 */
public class ApplyMoneyBackResultActivity extends BaseActivity {

    @BindView(R.id.tv_apply_result)
    TextView tv_apply_result;
    @BindView(R.id.tv_apply_time)
    TextView tv_apply_time;
    @BindView(R.id.refund_price)
    TextView refund_price;
    @BindView(R.id.refund_reason)
    TextView refund_reason;
    @BindView(R.id.refund_explain)
    TextView refund_explain;
    @BindView(R.id.refund_time)
    TextView refund_time;


    /**
     * Both values come from the extras, with "-1" as the fallback for a missing key. applyResult
     * is shown exactly as received.
     */
    private String orderId, applyResult;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_money_back_result);
        ButterKnife.bind(this);

        setTitleText("申请退款");
        loadIntentData();

        // Must come after loadIntentData, because the request sends the orderId read there.
        requestRefundDetail();
    }


    private void loadIntentData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderId = bundle.getString("orderId", "-1");
            applyResult = bundle.getString("result", "-1");
        }
        tv_apply_result.setText(applyResult);
    }

    private void requestRefundDetail() {
        sendRequest(ApiRequests.sendRefundDetail(UserPrefs.getToken(), orderId));
    }

    @Override
    protected void onRetryNetwork() {

    }

    @Override
    protected BaseParams buildRequest(BaseResponse response, NetUtils.RequestType requestType) {
        switch (requestType) {
            case RefundPassRequestV1_2: // 退款审核通过
                try {
                    RefundDetailResponse resultResponse = new RefundDetailResponse(response.toString());
                    if ("200".equals(resultResponse.getCode())) {
                        // The same apply time fills both the date line and the submission-time
                        // line.
                        tv_apply_time.setText("日期: " + resultResponse.getApplyTime());
                        refund_price.setText("退款金额：" + resultResponse.getAmount());
                        // Maps the reason codes "1" to "4", the same codes ApplyMoneyBackActivity
                        // sends, back to the popup labels. Any other value leaves refund_reason
                        // with the text from the layout.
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
                    // A parse failure leaves every detail view as it was and only prints the stack
                    // trace.
                    e.printStackTrace();
                }
                break;
        }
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
        MobclickAgent.onPageStart("ApplyMoneyBackResultActivity");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPause(this);
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("ApplyMoneyBackResultActivity");
    }

}
