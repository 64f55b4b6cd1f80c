/*
 * Shows the details of a closed order. On creation it binds its views, reads the order id and
 * auction flag from the launching intent, shows a loading state and requests the order detail with
 * the user token. The response arrives in buildRequest, which passes it to showOrderDetail to
 * parse it and fill the receiver, artist, artwork, price, order number, date and remark views. A
 * failed request shows the no-network view, and retry re-sends the same request. Tapping the
 * artwork row opens ArtInfoActivity for non-auction orders, using the artId kept from the last
 * parsed response.
 */
package com.syrovio.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.syrovio.account.UserPrefs;
import com.syrovio.album.loader.ApiRequests;
import com.syrovio.api.net.NetUtils;
import com.syrovio.api.model.BaseParams;
import com.syrovio.api.model.BaseResponse;
import com.syrovio.api.model.OrderInfoResponse2;
import com.syrovio.view.widget.CircleImageView;
import com.bumptech.glide.Glide;

import org.json.JSONException;

/**
 * 订单已关闭
 */
public class OrderCloseNormalActivity extends BaseActivity {
    @BindView(R.id.order_rece_name) TextView order_rece_name; //收货人
    @BindView(R.id.order_rece_tel) TextView order_rece_tel; //联系方式
    @BindView(R.id.order_rece_address) TextView order_rece_address; //地址
    @BindView(R.id.order_num) TextView order_num; // 订单号
    @BindView(R.id.order_date) TextView order_date; // 下单时间
    @BindView(R.id.titleBar) RelativeLayout titleBar;
    @BindView(R.id.ivAvatar) CircleImageView ivAvatar;
    @BindView(R.id.tvArtistName) TextView tvArtistName;
    @BindView(R.id.order_art_detail) RelativeLayout order_art_detail;
    @BindView(R.id.order_pic) ImageView order_pic; //艺术品图片
    @BindView(R.id.order_artName) TextView order_artName; // 艺术品名称
    @BindView(R.id.order_artInfo) TextView order_artInfo;// 艺术品信息
    @BindView(R.id.order_artPrice) TextView order_artPrice;// 艺术品价格-现价
    @BindView(R.id.order_artPrice_real) TextView order_artPrice_real;// 原价
    @BindView(R.id.good_price) TextView good_price;//金额
    @BindView(R.id.tv_count) TextView tv_count;//商品数量
    @BindView(R.id.order_remark) TextView order_remark;//备注
    /**
     * orderId and isAuction come from the intent extras; artId and artImageUrl are filled only by
     * a successful detail response.
     */
    private String orderId ,artId ,artImageUrl ,orderNo ,isAuction ,artName ,artistName;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_close_normal);
        // Binding must follow setContentView, since the listeners set below use the bound fields.
        ButterKnife.bind(this);
        setTitleRes(R.string.title_order_detail);
        showLoading();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Missing keys fall back to "-1"; with no extras at all both fields stay null and go
            // into the request as they are.
            orderId = bundle.getString("orderId" ,"-1");
            isAuction = bundle.getString("is_aution" ,"-1");
        }

        order_art_detail.setOnClickListener(this);
        titleBar.setOnClickListener(this);

        requestOrderDetail();
    }

    private void requestOrderDetail() {
        // Sends the stored orderId and isAuction with the current token; the result comes back
        // through buildRequest or onRequestError.
        sendRequest(ApiRequests.orderDetailRequest(UserPrefs.getToken() ,orderId ,isAuction));
    }

    private void showOrderDetail(BaseResponse response) {
        try {
            OrderInfoResponse2 orderInfoResponse = new OrderInfoResponse2(response.toString());
            // Views are filled only when the code is "200"; any other code leaves them as they
            // were but still reaches hideLoading.
            if ("200".equals(orderInfoResponse.getCode())) {
                artId = orderInfoResponse.getArtId();
                artImageUrl = orderInfoResponse.getArtImgUrl();
                order_rece_name.setText(orderInfoResponse.getReceiverName());
                order_rece_tel.setText(orderInfoResponse.getReceiverPhone());
                order_rece_address.setText(orderInfoResponse.getReceiverAddress());
                order_pic.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(this)
                        .load(orderInfoResponse.getArtistUrl())
                        .into(ivAvatar);
                tvArtistName.setText(orderInfoResponse.getArtistName());
                Glide.with(this)
                        .load(orderInfoResponse.getArtImgUrl())
                        .into(order_pic);
                order_artName.setText(orderInfoResponse.getArtName());
                order_artInfo.setText(orderInfoResponse.getArtInfo());
                order_artPrice.setText(orderInfoResponse.getOneDisPrice());
                tv_count.setText("X" + orderInfoResponse.getStockNum());
                // Without both prices the original price is not shown
                if (TextUtils.isEmpty(orderInfoResponse.getOneDisPrice()) || TextUtils.isEmpty(orderInfoResponse.getArtPrice())) {
                    order_artPrice_real.setVisibility(View.GONE);
                }
                else if (Double.parseDouble(orderInfoResponse.getOneDisPrice()) == Double.parseDouble(orderInfoResponse.getArtPrice())) {
                    order_artPrice_real.setVisibility(View.GONE);
                } else {
                    order_artPrice_real.setVisibility(View.VISIBLE);
                    // setFlags replaces all of the paint's existing flags with strikethrough plus
                    // anti-aliasing.
                    order_artPrice_real.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    order_artPrice_real.setText("原价:￥" + orderInfoResponse.getArtPrice());
                }
                order_num.setText(orderInfoResponse.getOrderNum());

                order_date.setText(orderInfoResponse.getCreateTime());

                good_price.setText("￥" + orderInfoResponse.getPayPrice());
                order_remark.setText(orderInfoResponse.getRemark());

            }
            hideLoading();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.order_art_detail:
                // Any value other than "1", including the "-1" default, counts as a normal
                // artwork; before the detail loads, artId is still null and is passed as such.
                if (!"1".equals(isAuction)){ //普通艺术品
                    Intent i = new Intent(this ,ArtInfoActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("artId" ,artId);
                    i.putExtras(bundle);
                    startActivity(i);
                }
                break;
        }
    }

    @Override
    protected void onRetryNetwork() {
        showLoading();
        requestOrderDetail();
    }

    @Override
    protected BaseParams buildRequest(BaseResponse response, NetUtils.RequestType requestType) {
        switch (requestType) {
            // Only the detail response is handled: it is rendered and the no-network view hidden;
            // every request type returns null.
            case OrderDetailRequestV1_2:
                showOrderDetail(response);
                setNoNetworkVisible(false);
                break;
            default:
                break;
        }
        return null;
    }

    @Override
    protected void onRequestError(VolleyError error, NetUtils.RequestType requestType) {
        switch (requestType) {
            // A failed detail request shows the no-network view; failures of other request types
            // are ignored.
            case OrderDetailRequestV1_2:
                setNoNetworkVisible(true);
                break;
            default:
                break;
        }
    }
}
