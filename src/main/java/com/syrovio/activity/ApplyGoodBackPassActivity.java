/*
 * Shows the details of an approved return for one order. onCreate inflates the layout, binds the
 * views, takes orderId and a result line from the intent and sends one detail request. The reply
 * reaches buildRequest as ReturnPassRequestV1_2 and fills in the date, amount, reason, explanation
 * and up to three pictures. Unlike the failure screen it has no button, and it keeps nothing from
 * the reply in a field. Analytics page tracking starts in onResume and ends in onPause.
 */
package com.syrovio.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.syrovio.api.model.RefundTrackResponse;
import com.syrovio.album.loader.ApiRequests;
import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;

public class ApplyGoodBackPassActivity extends BaseActivity {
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
    private String orderId;
    /**
     * Shown at the top as given, or "-1" when the "result" key is absent; it stays null if the
     * intent has no extras.
     */
    private String result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_good_back_result);
        // Must follow setContentView, because the views are looked up in the inflated content.
        ButterKnife.bind(this);
        setTitleText("申请退货");
        // Runs before the request so that orderId is already set when the call is built.
        loadArguments();
        requestRefundDetail();
    }

    private void loadArguments() {
        Bundle bun = getIntent().getExtras();
        if (bun != null) {
            orderId = bun.getString("orderId", "-1");
            result = bun.getString("result", "-1");
        }
        tv_apply_result.setText(result);
    }

    private void requestRefundDetail() {
        // Sends the token and orderId; the reply is handled in buildRequest, not here.
        sendRequest(ApiRequests.sendMemberLoginPwdChange(
                UserPrefs.getToken(),
                orderId));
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
        // Only ReturnPassRequestV1_2 is handled; other types skip the switch and null is returned.
        switch (requestType) {
            case ReturnPassRequestV1_2:
                try {
                    // The reply text is parsed again; a JSONException is only printed, and every
                    // view keeps its layout content.
                    RefundTrackResponse mRefundTrackResponse = new RefundTrackResponse(response.toString());
                    String responseCode = mRefundTrackResponse.getCode();
                    // Codes other than "200" change nothing on screen and show no message.
                    if ("200".equals(responseCode)) {
                        //载入申请退货的信息
                        tv_apply_time.setText("日期: " + mRefundTrackResponse.getApplyTime());
                        refund_price.setText("退款金额：" + mRefundTrackResponse.getAmount());
                        // Reason codes "1" to "4" become fixed labels; any other code leaves the
                        // layout text in place.
                        if ("1".equals(mRefundTrackResponse.getReason())) {
                            refund_reason.setText("退款原因：仿品");
                        } else if ("2".equals(mRefundTrackResponse.getReason())) {
                            refund_reason.setText("退款原因：有破损");
                        } else if ("3".equals(mRefundTrackResponse.getReason())) {
                            refund_reason.setText("退款原因：物非所述");
                        } else if ("4".equals(mRefundTrackResponse.getReason())) {
                            refund_reason.setText("退款原因：其他");
                        }
                        refund_explain.setText("退款说明: " + mRefundTrackResponse.getExplain());
                        refund_time.setText("提交时间: " + mRefundTrackResponse.getApplyTime());
                        //载入图片
                        if (TextUtils.isEmpty(mRefundTrackResponse.getUrl1())) {
                            // An empty url1 hides the whole picture row while keeping its space.
                            // Otherwise the slots fill in order, and each later slot is hidden
                            // once a url is empty. For example, url1 set with url2 empty shows one
                            // image, and url3 is never checked.
                            picLayout.setVisibility(View.INVISIBLE);
                        } else {
                            Glide.with(this)
                                    .load(mRefundTrackResponse.getUrl1())
                                    .into(refundPic1);
                            if (TextUtils.isEmpty(mRefundTrackResponse.getUrl2())) {
                                refundPic2.setVisibility(View.INVISIBLE);
                                refundPic3.setVisibility(View.INVISIBLE);
                            } else {
                                Glide.with(this)
                                        .load(mRefundTrackResponse.getUrl2())
                                        .into(refundPic2);
                                if (TextUtils.isEmpty(mRefundTrackResponse.getUrl3())) {
                                    refundPic3.setVisibility(View.INVISIBLE);
                                } else {
                                    Glide.with(this)
                                            .load(mRefundTrackResponse.getUrl3())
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

    /**
     * 友盟统计一
     */
    @Override
    public void onResume() {
        super.onResume();
        StatService.onResume(this);
        MobclickAgent.onResume(this);
        // The page name passed here must match the one given to onPageEnd below so the visit is
        // recorded as one page.
        MobclickAgent.onPageStart("ApplyGoodBackPassActivity");
    }

    /**
     * 友盟统计二
     */
    @Override
    public void onPause() {
        super.onPause();
        StatService.onPause(this);
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("ApplyGoodBackPassActivity");
    }
}
