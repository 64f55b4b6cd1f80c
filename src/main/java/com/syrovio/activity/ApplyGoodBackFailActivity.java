/*
 * Shows the details of a rejected return request for one order and lets some users start a new
 * one. onCreate inflates the layout, binds the views, reads the order id, a result line and a user
 * type from the intent, then sends one detail request. The reply comes back through buildRequest,
 * which fills in the date, amount, reason, explanation and up to three pictures, and keeps the
 * amount in artPrice. The continue button passes orderId and artPrice on to ApplyGoodBackActivity.
 * Both analytics SDKs are told when the screen is shown and hidden.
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
import com.syrovio.api.model.RefundProgressResponse;
import com.syrovio.album.loader.ApiRequests;
import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;

public class ApplyGoodBackFailActivity extends BaseActivity {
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
    @BindView(R.id.picLayout)
    LinearLayout picLayout;
    @BindView(R.id.refundPic1)
    ImageView refundPic1;
    @BindView(R.id.refundPic2)
    ImageView refundPic2;
    @BindView(R.id.refundPic3)
    ImageView refundPic3;
    @BindView(R.id.btn_continue_apply)
    Button btn_continue_apply;
    private String orderId;
    private String result;
    /**
     * Set only by a successful detail reply, so it is null until that reply arrives, and that null
     * is what the continue button passes on before then.
     */
    private String artPrice;
    /**
     * Taken from the "usertype" extra. "1" hides the continue button and "0" shows it; any other
     * value, including the "-1" default, leaves the visibility the layout gave it.
     */
    private String userType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_good_back_fail);
        // Must follow setContentView, because the bound views are looked up in the inflated
        // content and a missing required view makes binding fail.
        ButterKnife.bind(this);
        setTitleText("申请退货");
        // Arguments are read before the request so that orderId is already set when
        // requestRefundDetail builds the call.
        loadArguments();
        requestRefundDetail();
    }

    private void loadArguments() {
        Bundle bun = getIntent().getExtras();
        if (bun != null) {
            // A missing key falls back to "-1"; if the intent carries no extras at all, orderId,
            // result and userType all stay null.
            orderId = bun.getString("orderId", "-1");
            result = bun.getString("result", "-1");
            userType = bun.getString("usertype", "-1");
        }
        if ("1".equals(userType)) {
            btn_continue_apply.setVisibility(View.GONE);
        } else if ("0".equals(userType)) {
            btn_continue_apply.setVisibility(View.VISIBLE);
        }
        // The top line shows the caller's "result" text as given, or "-1" when that key is absent.
        tv_apply_result.setText(result);
        btn_continue_apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // orderId and artPrice are read when the button is tapped, not when the listener
                // is attached, so the amount stored later by buildRequest is what gets passed.
                Bundle bun = new Bundle();
                bun.putString("orderId", orderId);
                bun.putString("artPrice", artPrice);
                navigateTo(com.syrovio.activity.ApplyGoodBackActivity.class, bun, false);
            }
        });
    }

    /**
     * Sends the token and orderId; nothing comes back here, and the reply is handled in
     * buildRequest.
     */
    private void requestRefundDetail() {
        sendRequest(ApiRequests.sendMemberLogin(
                UserPrefs.getToken(),
                orderId));
    }

    @Override
    protected void onRequestError(VolleyError error, NetUtils.RequestType requestType) {

    }

    @Override
    protected void onRetryNetwork() {

    }

    /**
     * Dispatches each reply on its request type; only ReturnFailRequestV1_2 is acted on, and
     * params stays null on every path, so null is returned.
     */
    @Override
    protected BaseParams buildRequest(BaseResponse response, NetUtils.RequestType requestType) {
        BaseParams params = null;
        switch (requestType) {
            // 获取退货失败详情
            case ReturnFailRequestV1_2:
                try {
                    // The raw reply text is parsed again into RefundProgressResponse; a parse
                    // failure goes to the catch and leaves every view as the layout drew it.
                    RefundProgressResponse mRefundProgressResponse = new RefundProgressResponse(response.toString());
                    String responseCode = mRefundProgressResponse.getCode();
                    // Any code other than "200" is ignored with no message, so nothing on screen
                    // changes.
                    if ("200".equals(responseCode)) {
                        // Kept so the continue button can hand the same amount to the next screen.
                        artPrice = mRefundProgressResponse.getAmount();
                        //申请退货信息
                        tv_apply_time.setText("日期: " + mRefundProgressResponse.getApplyTime());
                        refund_price.setText("退款金额：" + mRefundProgressResponse.getAmount());
                        // Reason codes "1" to "4" map to fixed labels; any other value leaves
                        // refund_reason with its layout text.
                        if ("1".equals(mRefundProgressResponse.getReason())) {
                            refund_reason.setText("退款原因：仿品");
                        } else if ("2".equals(mRefundProgressResponse.getReason())) {
                            refund_reason.setText("退款原因：有破损");
                        } else if ("3".equals(mRefundProgressResponse.getReason())) {
                            refund_reason.setText("退款原因：物非所述");
                        } else if ("4".equals(mRefundProgressResponse.getReason())) {
                            refund_reason.setText("退款原因：其他");
                        }
                        refund_explain.setText("退款说明: " + mRefundProgressResponse.getExplain());
                        refund_time.setText("提交时间: " + mRefundProgressResponse.getApplyTime());
                        //载入图片
                        if (TextUtils.isEmpty(mRefundProgressResponse.getUrl1())) {
                            // Pictures fill in order: an empty url1 hides the whole row (INVISIBLE
                            // still keeps its space), an empty url2 hides slots 2 and 3, and an
                            // empty url3 hides slot 3. For example, with url1 and url2 set and
                            // url3 empty, two images load and the third slot is blank; a url3
                            // given without url2 is never loaded.
                            picLayout.setVisibility(View.INVISIBLE);
                        } else {
                            Glide.with(this)
                                    .load(mRefundProgressResponse.getUrl1())
                                    .into(refundPic1);
                            if (TextUtils.isEmpty(mRefundProgressResponse.getUrl2())) {
                                refundPic2.setVisibility(View.INVISIBLE);
                                refundPic3.setVisibility(View.INVISIBLE);
                            } else {
                                Glide.with(this)
                                        .load(mRefundProgressResponse.getUrl2())
                                        .into(refundPic2);
                                if (TextUtils.isEmpty(mRefundProgressResponse.getUrl3())) {
                                    refundPic3.setVisibility(View.INVISIBLE);
                                } else {
                                    Glide.with(this)
                                            .load(mRefundProgressResponse.getUrl3())
                                            .into(refundPic3);
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
        return params;
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onResume(this);
        MobclickAgent.onResume(this);
        // The page name passed here must match the one given to onPageEnd in onPause so the two
        // calls pair up as one visit.
        MobclickAgent.onPageStart("ApplyGoodBackFailActivity");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPause(this);
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("ApplyGoodBackFailActivity");
    }
}
