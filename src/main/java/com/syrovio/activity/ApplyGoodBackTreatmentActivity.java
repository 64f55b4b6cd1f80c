/*
 * Shows a return request that is still waiting to be handled and lets the user close it. onCreate
 * binds the views, reads orderId, wires the close button and sends a detail request. Both replies
 * come back through buildRequest and are told apart by request type: WaitReturnRequestV1_2 fills
 * in the amount, reason, explanation, time and up to three pictures. RefundCloseRequestV1_2 shows
 * the server's message and ends the screen when it succeeds. orderId is the only state the two
 * requests share.
 */
package com.syrovio.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.syrovio.account.UserPrefs;
import com.syrovio.api.net.NetUtils;
import com.syrovio.api.model.BaseParams;
import com.syrovio.api.model.BaseResponse;
import com.syrovio.api.model.ConfirmResponse;
import com.syrovio.api.model.RefundDetailWithImagesResponse;
import com.syrovio.album.loader.ApiRequests;
import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;

public class ApplyGoodBackTreatmentActivity extends BaseActivity {
    @BindView(R.id.refund_price)
    TextView refund_price;
    @BindView(R.id.refund_reason)
    TextView refund_reason;
    @BindView(R.id.refund_explain)
    TextView refund_explain;
    @BindView(R.id.refund_time)
    TextView refund_time;
    @BindView(R.id.picLayout)
    LinearLayout picLayout;
    @BindView(R.id.returnPic1)
    ImageView returnPic1;
    @BindView(R.id.returnPic2)
    ImageView returnPic2;
    @BindView(R.id.returnPic3)
    ImageView returnPic3;
    @BindView(R.id.btn_close_apply)
    Button btn_close_apply;
    /**
     * Used by both the detail request and the close request; it is "-1" when the extra is missing
     * and null when the intent has no extras.
     */
    private String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_good_back_treatment);
        ButterKnife.bind(this);
        setTitleText("申请退货");
        // Runs first so that orderId is set before either request can be built.
        loadArguments();
        bindListeners();
        requestRefundDetail();
    }

    private void loadArguments() {
        //获取订单的orderId
        Bundle bun = getIntent().getExtras();
        if (bun != null) {
            orderId = bun.getString("orderId", "-1");
        }
    }

    private void bindListeners() {
        // The activity itself is the listener, so taps arrive in onClick below.
        btn_close_apply.setOnClickListener(this);
    }

    private void requestRefundDetail() {
        // Sends the token and orderId; the reply is handled in the WaitReturnRequestV1_2 branch of
        // buildRequest.
        sendRequest(ApiRequests.sendMemberInfoDownload(
                UserPrefs.getToken(),
                orderId));
    }

    private void requestCloseApply() {
        // Sends the close request for the same orderId; its result is handled in the
        // RefundCloseRequestV1_2 branch of buildRequest.
        sendRequest(ApiRequests.sendPageHome(
                UserPrefs.getToken(),
                orderId));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only the close button is matched here; other ids get no handling in this method beyond
        // the base call.
        switch (v.getId()) {
            // 关闭申请
            case R.id.btn_close_apply:
                requestCloseApply();
                break;
        }
    }

    @Override
    protected void onRequestError(VolleyError error, NetUtils.RequestType requestType) {

    }

    @Override
    protected void onRetryNetwork() {

    }

    @Override
    protected BaseParams buildRequest(BaseResponse response, NetUtils.RequestType requestType) {
        BaseParams params = null;
        // Two request types are handled; params is never set, so null is returned in every case.
        switch (requestType) {
            case WaitReturnRequestV1_2:
                try {
                    // Parses the reply text again; a JSONException is only printed, and the screen
                    // keeps its layout content.
                    RefundDetailWithImagesResponse mRefundDetailWithImagesResponse = new RefundDetailWithImagesResponse(response.toString());
                    String responseCode = mRefundDetailWithImagesResponse.getCode();
                    // Any code other than "200" leaves every view as it is.
                    if ("200".equals(responseCode)) {
                        refund_price.setText("退款金额：" + mRefundDetailWithImagesResponse.getAmount());
                        // Reason codes "1" to "4" map to fixed labels; any other code keeps the
                        // layout text.
                        if ("1".equals(mRefundDetailWithImagesResponse.getReason())) {
                            refund_reason.setText("退款原因：仿品");
                        } else if ("2".equals(mRefundDetailWithImagesResponse.getReason())) {
                            refund_reason.setText("退款原因：有破损");
                        } else if ("3".equals(mRefundDetailWithImagesResponse.getReason())) {
                            refund_reason.setText("退款原因：物非所述");
                        } else if ("4".equals(mRefundDetailWithImagesResponse.getReason())) {
                            refund_reason.setText("退款原因：其他");
                        }
                        refund_explain.setText("退款说明: " + mRefundDetailWithImagesResponse.getExplain());
                        refund_time.setText("提交时间: " + mRefundDetailWithImagesResponse.getApplyTime());
                        //载入图片
                        if (TextUtils.isEmpty(mRefundDetailWithImagesResponse.getUrl1())) {
                            // An empty url1 hides the whole picture row but keeps its space.
                            // Otherwise returnPic1 to returnPic3 fill in order, and from the first
                            // empty url on, the remaining slots are hidden. For example, url1 and
                            // url2 set with url3 empty shows two images and a blank third slot.
                            picLayout.setVisibility(View.INVISIBLE);
                        } else {
                            Glide.with(this)
                                    .load(mRefundDetailWithImagesResponse.getUrl1())
                                    .into(returnPic1);
                            if (TextUtils.isEmpty(mRefundDetailWithImagesResponse.getUrl2())) {
                                returnPic2.setVisibility(View.INVISIBLE);
                                returnPic3.setVisibility(View.INVISIBLE);
                            } else {
                                Glide.with(this)
                                        .load(mRefundDetailWithImagesResponse.getUrl2())
                                        .into(returnPic2);
                                if (TextUtils.isEmpty(mRefundDetailWithImagesResponse.getUrl3())) {
                                    returnPic3.setVisibility(View.INVISIBLE);
                                } else {
                                    Glide.with(this)
                                            .load(mRefundDetailWithImagesResponse.getUrl3())
                                            .into(returnPic3);
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case RefundCloseRequestV1_2:
                // 关闭申请
                try {
                    // The close reply is parsed on its own; a parse failure is printed and the
                    // screen stays open.
                    ConfirmResponse mConfirmResponse = new ConfirmResponse(response.toString());
                    String code = mConfirmResponse.getCode();
                    // Only on "200" is the server message shown and the screen ended; any other
                    // code leaves the screen open with no feedback.
                    if ("200".equals(code)) {
                        String message = mConfirmResponse.getMessage();
                        showToast(message);
                        // Ends this screen once the close succeeds, returning the user to whatever
                        // screen started it.
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
        return params;
    }

    /**
     * 友盟统计一
     */
    @Override
    public void onResume() {
        super.onResume();
        StatService.onResume(this);
        MobclickAgent.onResume(this);
        // The page name passed here must match the one given to onPageEnd below so the start and
        // end calls pair up.
        MobclickAgent.onPageStart("ApplyGoodBackTreatmentActivity");
    }

    /**
     * 友盟统计二
     */
    @Override
    public void onPause() {
        super.onPause();
        StatService.onPause(this);
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("ApplyGoodBackTreatmentActivity");
    }
}
