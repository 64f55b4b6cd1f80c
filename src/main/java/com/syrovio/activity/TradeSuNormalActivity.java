/*
 * Displays one order's details (receiver, artwork, prices, logistics, order times and remark),
 * fetched from the server when the screen opens. onCreate reads the order id and flags from the
 * intent extras and derives orderType. loadOrderDetail then takes one of two routes: ticket orders
 * go through ApiClient and are bound by bindTicketOrder, while other orders go through sendRequest
 * and reach bindOrderResponse through the buildRequest override. Both routes show the no-network
 * view on failure, and onRetryNetwork repeats the same load. artId is filled by either binder and
 * is what a tap on the artwork row opens.
 */
package com.syrovio.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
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
import com.syrovio.bean.TicketOrderDetailResponse;
import com.syrovio.network.ApiClient;
import com.syrovio.network.ResultCallback;
import com.syrovio.utils.ResourceUtils;
import com.syrovio.view.widget.CircleImageView;
import com.bumptech.glide.Glide;
import com.lzy.okgo.model.Response;

import org.json.JSONException;

public class TradeSuNormalActivity extends BaseActivity {
    @BindView(R.id.ivAvatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tvArtistName)
    TextView tvArtistName;
    /**
     * Defaults to "-1" when the extras lack the key, and stays null when the intent carries no
     * extras at all.
     */
    private String orderId;
    private String artId;
    /**
     * Holds "0", "1" or "3" and is set once in onCreate; it decides both the load route and
     * whether the artwork row opens anything.
     */
    private String orderType;
    private String isAuction;
    private String secondaryId;
    private String isTicket;
    @BindView(R.id.order_rece_name)
    TextView order_rece_name;
    @BindView(R.id.order_rece_tel)
    TextView order_rece_tel;
    @BindView(R.id.order_rece_address)
    TextView order_rece_address;
    @BindView(R.id.order_num)
    TextView order_num;
    @BindView(R.id.order_date)
    TextView order_date;
    @BindView(R.id.pay_time)
    TextView pay_time;
    @BindView(R.id.send_time)
    TextView send_time;
    @BindView(R.id.order_art_detail)
    RelativeLayout order_art_detail;
    @BindView(R.id.order_pic)
    ImageView order_pic;
    @BindView(R.id.order_artName)
    TextView order_artName;
    @BindView(R.id.order_artInfo)
    TextView order_artInfo;
    @BindView(R.id.order_artPrice)
    TextView order_artPrice;
    @BindView(R.id.order_artPrice_real)
    TextView order_artPrice_real;
    @BindView(R.id.good_price)
    TextView good_price;
    @BindView(R.id.order_remark)
    TextView order_remark;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.logistics_company)
    TextView logistics_company;
    @BindView(R.id.logistics_num)
    TextView logistics_num;
    @BindView(R.id.titleBar)
    RelativeLayout titleBar;
    @BindView(R.id.btn_two)
    Button btnTwo;
    private String reserved2;
    private String reserved;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trade_su_normal);
        ButterKnife.bind(this);
        setTitleRes(R.string.title_order_detail);
        showLoading();
        // With no extras, isAuction and isTicket stay null, neither equals "1", and the order is
        // treated as normal ("0").
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            orderId = bundle.getString("orderId", "-1");
            isAuction = bundle.getString("is_aution", "-1");
            isTicket = bundle.getString("is_ticket", "-1");
        }
        // Both views report to onClick below, but only the artwork row has a case there.
        order_art_detail.setOnClickListener(this);
        titleBar.setOnClickListener(this);

        // order type: "1" auction, "3" ticket, "0" normal
        if ("1".equals(isAuction)) {
            orderType = "1";
        } else if ("1".equals(isTicket)) {
            orderType = "3";
            titleBar.setVisibility(View.GONE);
        } else {
            orderType = "0";
        }
        // Loading was shown above, and each success path hides it once its response arrives.
        loadOrderDetail();
    }

    /**
     * Ticket orders ("3") query Order/Succeedetail with orderid and type. Auction and normal
     * orders use the shared request path, passing the user token and the raw isAuction flag; that
     * response is handled in buildRequest.
     */
    private void loadOrderDetail() {
        if ("3".equals(orderType)) {
            BaseParams params = new BaseParams();
            params.put("orderid", orderId);
            params.put("type", orderType);
            ApiClient.get(this, "Order/Succeedetail", params, true, TicketOrderDetailResponse.class, new ResultCallback() {
                @Override
                public void onSuccess(Object result) {
                    // The no-network view is hidden before binding, so a successful retry clears
                    // an earlier error state.
                    TicketOrderDetailResponse bean = (TicketOrderDetailResponse) result;
                    setNoNetworkVisible(false);
                    hideLoading();
                    bindTicketOrder(bean);
                }

                @Override
                public void onError(Response response) {
                    hideLoading();
                    setNoNetworkVisible(true);
                }
            });
        } else {
            sendRequest(ApiRequests.getOrderDetail(UserPrefs.getToken(), orderId, isAuction));
        }
    }

    /**
     * Fills the same views as bindOrderResponse from the ticket model. It leaves the artist
     * avatar, the artist name and the btnTwo action untouched, and always hides the struck-through
     * original price.
     */
    private void bindTicketOrder(final TicketOrderDetailResponse response) {
        artId = response.getArtid();
        String symbol = ResourceUtils.getString(R.string.money_symbol);
        order_rece_name.setText(response.getReceivername());
        order_rece_tel.setText(response.getReceiverphone());
        order_rece_address.setText(response.getReceiveraddress());
        order_pic.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(TradeSuNormalActivity.this).load(response.getArtimgurl()).into(order_pic);
        order_artName.setText(response.getArtname());
        logistics_company.setText(response.getExpresstype());
        logistics_num.setText(response.getExpressno());
        order_artInfo.setText(response.getProduct_number());
        order_artPrice.setText(symbol + response.getArtprice());
        tv_count.setText("X" + response.getStocknum());
        order_artPrice_real.setVisibility(View.GONE);
        order_num.setText(response.getOrdernum());
        order_date.setText(response.getCreattime());
        pay_time.setText(response.getPaytime());
        send_time.setText(response.getCotime());
        good_price.setText(symbol + response.getPayprice());
        order_remark.setText(response.getRemark());
    }

    /**
     * Parses the raw response text into OrderInfoResponse2 and binds it only when the code is
     * "200". Any other code leaves the views as laid out but still hides loading. A JSONException
     * skips hideLoading and is only printed.
     */
    private void bindOrderResponse(BaseResponse response) {
        try {
            final OrderInfoResponse2 bean = new OrderInfoResponse2(response.toString());
            String code = bean.getCode();
            if ("200".equals(code)) {
                String symbol = ResourceUtils.getString(R.string.money_symbol);
                artId = bean.getArtId();
                secondaryId = bean.getArtistId();
                // The listener is attached only after a "200" response, so btnTwo has no action
                // before then. It opens ApplyGoodBackActivity with applytype "0", the order id and
                // the paid price captured from this bean.
                btnTwo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent it = new Intent(TradeSuNormalActivity.this, ApplyGoodBackActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("applytype", "0");
                        bundle.putString("orderId", orderId);
                        bundle.putString("artPrice", bean.getPayPrice());
                        it.putExtras(bundle);
                        startActivity(it);
                    }
                });
                order_rece_name.setText(bean.getReceiverName());
                order_rece_tel.setText(bean.getReceiverPhone());
                order_rece_address.setText(bean.getReceiverAddress());
                order_pic.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(TradeSuNormalActivity.this).load(bean.getArtistUrl()).into(ivAvatar);
                tvArtistName.setText(bean.getArtistName());
                Glide.with(TradeSuNormalActivity.this).load(bean.getArtImgUrl()).into(order_pic);
                order_artName.setText(bean.getArtName());
                logistics_company.setText(bean.getExpressType());
                logistics_num.setText(bean.getExpressNo());
                order_artInfo.setText(bean.getArtInfo());
                // The unit price shown is the discounted one; the list price appears struck
                // through below it only when the two differ.
                order_artPrice.setText(symbol + bean.getOneDisPrice());
                // Quantity shows as X followed by the stock number, for example X2.
                tv_count.setText("X" + bean.getStockNum());
                // The prices are compared as doubles, so "100" and "100.00" count as equal and the
                // strike-through stays hidden. A discounted price of "80" against an art price of
                // "100" shows 原价: followed by the symbol and 100. If either string is empty,
                // visibility stays as the layout set it.
                if (!TextUtils.isEmpty(bean.getOneDisPrice()) && !TextUtils.isEmpty(bean.getArtPrice())) {
                    if (Double.parseDouble(bean.getOneDisPrice()) == Double.parseDouble(bean.getArtPrice())) {
                        order_artPrice_real.setVisibility(View.GONE);
                    } else {
                        order_artPrice_real.setVisibility(View.VISIBLE);
                        order_artPrice_real.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线
                        order_artPrice_real.setText("原价:" + symbol + bean.getArtPrice());
                    }
                }

                order_num.setText(bean.getOrderNum());
                order_date.setText(bean.getCreateTime());
                pay_time.setText(bean.getPayTime());
                send_time.setText(bean.getConfirmTime());
                good_price.setText(symbol + bean.getPayPrice());
                order_remark.setText(bean.getRemark());

            }
            hideLoading();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.order_art_detail:
                // Only normal orders open the artwork page. artId is null until a detail response
                // has been bound, so a tap before then passes a null id.
                if ("0".equals(orderType)) {
                    Intent intent = new Intent(this, ArtInfoActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("artId", artId);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    return;
                }
                break;
        }
    }

    /**
     * Shows loading again and reruns the route chosen in onCreate, because orderType is not
     * recomputed.
     */
    @Override
    protected void onRetryNetwork() {
        showLoading();
        loadOrderDetail();
    }

    @Override
    protected BaseParams buildRequest(BaseResponse response, NetUtils.RequestType type) {
        switch (type) {
            case OrderDetailRequestV1_2:
                bindOrderResponse(response);
                setNoNetworkVisible(false);
                break;
        }
        return null;
    }

    @Override
    protected void onRequestError(VolleyError error, NetUtils.RequestType type) {
        switch (type) {
            case OrderDetailRequestV1_2:
                setNoNetworkVisible(true);
                break;
        }
    }

}
