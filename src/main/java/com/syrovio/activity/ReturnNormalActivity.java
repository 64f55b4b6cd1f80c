/*
 * Shows one order's receiver, artwork, price and logistics details, and sets btnTwo to open the
 * goods-return screen that matches returnType. onCreate reads orderId, returntype and is_aution
 * from the launching intent, shows a loading state and sends an order-detail request. buildRequest
 * receives the response and forwards it to handleOrderDetail, which parses it, fills the views and
 * wires btnTwo. A failed request shows the no-network view, and onRetryNetwork sends the same
 * request again.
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
import com.syrovio.view.widget.CircleImageView;
import com.bumptech.glide.Glide;

import org.json.JSONException;

public class ReturnNormalActivity extends BaseActivity {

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

	@BindView(R.id.titleBar)
	RelativeLayout titleBar;

	@BindView(R.id.ivAvatar)
	CircleImageView ivAvatar;

	@BindView(R.id.tvArtistName)
	TextView tvArtistName;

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
	
	@BindView(R.id.btn_two)
	Button btnTwo;
	@BindView(R.id.logistics_company)
	TextView logistics_company;
	@BindView(R.id.tv_count)
	TextView tv_count;
	@BindView(R.id.logistics_num)
	TextView logistics_num;
	/**
	 * artId is set only after a response with code 200, so the art row passes whatever value it
	 * holds at click time.
	 */
	private String artId;
	private String orderId;
	private String shippingId;
	private String orderStatus;
	private String isAuction;
	private String refundId;
	private String returnType;
	private String artPicUrl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_return_normal);
		ButterKnife.bind(this);
		setTitleRes(R.string.title_order_detail);
		showLoading();
		// When extras exist, each missing key falls back to "-1"; without extras all three stay
		// null, and a null isAuction is treated like any value other than "1".
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			orderId = bundle.getString("orderId", "-1");
			returnType = bundle.getString("returntype", "-1");
			isAuction = bundle.getString("is_aution", "-1");
		}
		// The activity itself is the listener, and onClick acts only on order_art_detail.
		order_art_detail.setOnClickListener(this);
		titleBar.setOnClickListener(this);
		requestOrderDetail();
	}

	private void requestOrderDetail() {
		sendRequest(ApiRequests.orderDetailRequest(UserPrefs.getToken(), orderId,isAuction));
	}

	/**
	 * Parses the raw response text and fills the views only when its code is "200"; any other code
	 * leaves them as they were but still hides the loading state.
	 */
	private void handleOrderDetail(BaseResponse response) {
		try {
			OrderInfoResponse2 model = new OrderInfoResponse2(response.toString());
			String code = model.getCode();
			if ("200".equals(code)) {
				artId = model.getArtId();
				orderStatus = model.getArtistId();		
				// returnType picks the screen btnTwo opens: "0" the treatment screen, "1" the pass
				// screen with an accepted-request message, "2" the fail screen with a
				// rejected-request message and usertype "0"; any other value, including the "-1"
				// default, leaves btnTwo without a listener.
				if ("0".equals(returnType)) {
					btnTwo.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							Intent intent = new Intent(ReturnNormalActivity.this, ApplyGoodBackTreatmentActivity.class);
							Bundle bundle = new Bundle();
							bundle.putString("orderId", orderId);
							intent.putExtras(bundle);
							startActivity(intent);					
						}
					});
				}else if ("1".equals(returnType)) {
					btnTwo.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							Intent intent = new Intent(ReturnNormalActivity.this, ApplyGoodBackPassActivity.class);
							Bundle bundle = new Bundle();
							bundle.putString("orderId", orderId);
							bundle.putString("result", "卖家已经同意了您的退货申请");
							intent.putExtras(bundle);
							startActivity(intent);					
						}
					});
					
				}else if ("2".equals(returnType)) {
					btnTwo.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							Intent intent = new Intent(ReturnNormalActivity.this, ApplyGoodBackFailActivity.class);
							Bundle bundle = new Bundle();
							bundle.putString("orderId", orderId);
							bundle.putString("result", "卖家已经拒绝了您的退货申请");
							bundle.putString("usertype", "0");
							intent.putExtras(bundle);
							startActivity(intent);					
						}
					});
					
				}
								
				order_rece_name.setText(model.getReceiverName());
				order_rece_tel.setText(model.getReceiverPhone());
				order_rece_address.setText(model.getReceiverAddress());
				// CENTER_CROP is set before Glide loads the artwork, so the image fills its box;
				// both images load through Glide tied to this activity.
				order_pic.setScaleType(ImageView.ScaleType.CENTER_CROP);
				Glide.with(this).load(model.getArtistUrl()).into(ivAvatar);
				tvArtistName.setText(model.getArtistName());
				Glide.with(this).load(model.getArtImgUrl()).into(order_pic);
				order_artName.setText(model.getArtName());
				logistics_company.setText(model.getExpressType());
				logistics_num.setText(model.getExpressNo());
				order_artInfo.setText(model.getArtInfo());
				order_artPrice.setText(model.getOneDisPrice());
				// Quantity gets an X prefix, e.g. stockNum 2 shows "X2".
				tv_count.setText("X"+model.getStockNum());
				// The struck-through original price shows only when both prices are present and
				// differ numerically: "80" against "100" shows "原价:￥100" crossed out, while "80"
				// against "80.00" hides it; if either is empty the view keeps its layout
				// visibility.
				if(!TextUtils.isEmpty(model.getOneDisPrice()) && !TextUtils.isEmpty(model.getArtPrice())) {
					if(Double.parseDouble(model.getOneDisPrice()) == Double.parseDouble(model.getArtPrice())){
						order_artPrice_real.setVisibility(View.GONE);
					}else{
						order_artPrice_real.setVisibility(View.VISIBLE);
						// setFlags replaces the paint's existing flags, so strike-through and
						// anti-alias are both passed together.
						order_artPrice_real.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG |Paint.ANTI_ALIAS_FLAG);
						order_artPrice_real.setText("原价:￥"+model.getArtPrice());
					}
				}
				order_num.setText(model.getOrderNum());
				order_date.setText(model.getCreateTime());
				pay_time.setText(model.getPayTime());
				send_time.setText(model.getConfirmTime());
				good_price.setText("￥" + model.getPayPrice());
				order_remark.setText(model.getRemark());

			}
			hideLoading();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		Bundle args = null;
		switch (v.getId()) {
		case R.id.order_art_detail:
			// When isAuction is "1" the art row does nothing; any other value, including null or
			// "-1", opens the art info screen with the current artId.
			if (!"1".equals(isAuction)) {
				intent = new Intent(this, ArtInfoActivity.class);
				args = new Bundle();
				args.putString("artId", artId);
				intent.putExtras(args);
				startActivity(intent);
			}
			break;
		}
	}

	@Override
	protected void onRetryNetwork() {
		// The retry uses the same orderId and isAuction, so it repeats the first request exactly.
		showLoading();
		requestOrderDetail();
	}

	@Override
	protected BaseParams buildRequest(BaseResponse response,
			NetUtils.RequestType requestType) {
		// Only the order-detail request type is handled: the response is parsed first, then the
		// no-network view is hidden.
		switch (requestType) {
		case OrderDetailRequestV1_2:
			handleOrderDetail(response);
			setNoNetworkVisible(false);
			break;
		}
		return null;
	}

	@Override
	protected void onRequestError(VolleyError error, NetUtils.RequestType requestType) {
		// A failed order-detail request shows the no-network view; errors from other request types
		// are ignored here.
		switch (requestType) {
		case OrderDetailRequestV1_2:
			setNoNetworkVisible(true);
			break;
		}
	}
}
