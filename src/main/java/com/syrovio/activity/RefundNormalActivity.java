/*
 * Shows the detail of one order under refund. onCreate reads the order id, refund type and auction
 * flag from the intent extras, and loadOrderDetail sends the detail request through the base
 * activity. A reply of type OrderDetailRequestV1_2 reaches buildRequest, which passes it to
 * showOrderDetail to fill the views and wire btnTwo; a failure reaches onRequestError, which shows
 * the no-network view, and onRetryNetwork sends the request again. The artId field, stored from
 * the reply, and the refundType and isAuction fields, read from the extras, are later read by the
 * click handlers.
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
import com.syrovio.api.net.NetUtils.RequestType;
import com.syrovio.api.model.BaseParams;
import com.syrovio.api.model.BaseResponse;
import com.syrovio.api.model.OrderInfoResponse2;
import com.syrovio.view.widget.CircleImageView;
import com.bumptech.glide.Glide;

import org.json.JSONException;

/**
 * Relies on BaseActivity for sendRequest, the loading and no-network views, and for receiving
 * clicks of views that register this activity as their listener.
 */
public class RefundNormalActivity extends BaseActivity{
    @BindView(R.id.titleBar) RelativeLayout titleBar;
	@BindView(R.id.order_rece_name) TextView order_rece_name;
	@BindView(R.id.order_rece_tel) TextView order_rece_tel;
	@BindView(R.id.order_rece_address) TextView order_rece_address;
	@BindView(R.id.order_num) TextView order_num;
	@BindView(R.id.order_date) TextView order_date;
	@BindView(R.id.pay_time) TextView pay_time;
	@BindView(R.id.ivAvatar) CircleImageView ivAvatar;
	@BindView(R.id.tvArtistName) TextView tvArtistName;
	@BindView(R.id.order_art_detail) RelativeLayout order_art_detail;
	@BindView(R.id.order_pic) ImageView order_pic;
	@BindView(R.id.order_artName) TextView order_artName;
	@BindView(R.id.order_artInfo) TextView order_artInfo;
	@BindView(R.id.order_artPrice) TextView order_artPrice;
	@BindView(R.id.order_artPrice_real) TextView order_artPrice_real;
	@BindView(R.id.good_price) TextView good_price;

	@BindView(R.id.tv_count) TextView tv_count;//数量//
	@BindView(R.id.order_remark) TextView order_remark;
	@BindView(R.id.btn_two) Button btnTwo;
	private String orderId;
	private String artId;
	private String artistId;
	private String pictureUrl;
	private String artName;
	private String artPrice;
	private String refundType;
	private String isAuction;//拍卖商品的时候是1,不能跳转艺术品信息//

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_refund_normal);
		ButterKnife.bind(this);
		setTitleRes(R.string.title_order_detail);
		showLoading();
		
		Bundle bundle = getIntent().getExtras();
		if(bundle!=null){
			// Each value falls back to "-1" when its key is missing; with no extras at all, the
			// three fields stay null.
			orderId = bundle.getString("orderId", "-1");
			refundType = bundle.getString("refundtype", "-1");
			isAuction = bundle.getString("is_aution", "-1");//1.表示是拍卖商品//
		}
		
		// Both views report to onClick below, which has a case only for order_art_detail, so a
		// titleBar click triggers nothing in this class.
		order_art_detail.setOnClickListener(this);
		titleBar.setOnClickListener(this);
		
		loadOrderDetail();
	}
	
	
	/**
	 * 加载订单详情
	 */
	private void loadOrderDetail() {
		
		// The reply is handled in buildRequest and onRequestError under the OrderDetailRequestV1_2
		// case.
		sendRequest(ApiRequests.sendOrderDetail(UserPrefs.getToken(), orderId,isAuction));
	}
	
	/**
	 * Parses the response text into OrderInfoResponse2 and fills the screen only when its code is
	 * "200". With any other code the views stay as they are, but the loading indicator is still
	 * hidden.
	 */
	private void showOrderDetail(BaseResponse response) {
		try {
			
			OrderInfoResponse2 info = new OrderInfoResponse2(response.toString());
			if ("200".equals(info.getCode())) {
				this.artId = info.getArtId();
				artistId = info.getArtistId();
				
				// btnTwo gets a listener only for refund type "0", which opens
				// ApplyMoneyBackTreatmentActivity with the order id, or "1", which opens
				// ApplyMoneyBackResultActivity with the order id and a fixed result text. For "-1"
				// or any other value, the button keeps whatever listener it already had.
				if("0".equals(refundType)){
					
					btnTwo.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Intent it = new Intent(RefundNormalActivity.this,ApplyMoneyBackTreatmentActivity.class);
							Bundle bundle = new Bundle();
							bundle.putString("orderId", orderId);
							it.putExtras(bundle);
							startActivity(it);
						}
					});
					
				}else if("1".equals(refundType)){
					
					btnTwo.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Intent it = new Intent(RefundNormalActivity.this,ApplyMoneyBackResultActivity.class);
							Bundle bundle = new Bundle();
							bundle.putString("orderId", orderId);
							bundle.putString("result", "卖家已经同意了您的退款申请");
							it.putExtras(bundle);
							startActivity(it);
						}
					});
					
				}
				order_rece_name.setText(info.getReceiverName());
				order_rece_tel.setText(info.getReceiverPhone());
				order_rece_address.setText(info.getReceiverAddress());
				
				order_pic.setScaleType(ImageView.ScaleType.CENTER_CROP);
				Glide.with(RefundNormalActivity.this).load(
						info.getArtistUrl()).into(ivAvatar);
				
				tvArtistName.setText(info.getArtistName());//艺术家名//
				Glide.with(RefundNormalActivity.this).load(info.getArtImgUrl())
						.into(order_pic);
				
				
				
				order_artName.setText(info.getArtName());//商品名//
				order_artInfo.setText(info.getArtInfo());//描述//
				
				//价格//
				order_artPrice.setText(info.getOneDisPrice());
				
				// A stock number of 2 displays as "X2".
				tv_count.setText("X"+info.getStockNum());
				
				// If either price is empty the original price is hidden. Order number, dates, total
				// and remark below are still filled.
				if (TextUtils.isEmpty(info.getOneDisPrice())
						|| TextUtils.isEmpty(info.getArtPrice())) {
					order_artPrice_real.setVisibility(View.GONE);
				} else if (Double.parseDouble(info.getOneDisPrice()) == Double
						.parseDouble(info.getArtPrice())) {
					// Prices are compared as doubles, so "100" and "100.00" count as equal and the
					// original price stays hidden.
					order_artPrice_real.setVisibility(View.GONE);
				} else {
					// A discounted price of 80 against an art price of 100 shows "80" plus the
					// struck-through original-price label with 100.
					order_artPrice_real.setVisibility(View.VISIBLE);
					// setFlags replaces every paint flag, so anti-aliasing must be set again
					// alongside the strike-through.
					order_artPrice_real.getPaint().setFlags(
							Paint.STRIKE_THRU_TEXT_FLAG
									| Paint.ANTI_ALIAS_FLAG);
					order_artPrice_real.setText("原价:￥"
							+ info.getArtPrice());
				}
				order_num.setText(info.getOrderNum());//订单编号//
				order_date.setText(info.getCreateTime());//创建时间//
				pay_time.setText(info.getPayTime());//付款时间//
				
				good_price.setText("￥"+info.getPayPrice());//合计//
				order_remark.setText(info.getRemark());//订单备注//
				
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
				
				//如果商品为拍卖商品不能跳转//
				if(!("1".equals(isAuction))){
					// artId is set only after a successful detail load, so a click before that
					// passes a null artId.
					Intent intent = new Intent(RefundNormalActivity.this, ArtInfoActivity.class);
					Bundle bundle = new Bundle();
					bundle.putString("artId", artId);
					intent.putExtras(bundle);
					startActivity(intent);
				}
				break;

		}
		 
	 }
	 @Override
	    protected void onRetryNetwork() {
	        showLoading();
	        // The loading indicator is shown again because showOrderDetail hides it once the
	        // retried request returns.
	        loadOrderDetail();
	    }

	    @Override
	    protected BaseParams buildRequest(BaseResponse response, RequestType reqType) {
	        switch (reqType) {
	            case OrderDetailRequestV1_2:
	            	showOrderDetail(response);
	                // The no-network view is hidden only after showOrderDetail has run. Other
	                // request types are ignored, and null is returned in every case.
	                setNoNetworkVisible(false);
	                break;
	        }
	        return null;
	    }

	    @Override
	    protected void onRequestError(VolleyError error, RequestType reqType) {
	        switch (reqType) {
	            case OrderDetailRequestV1_2:
	                setNoNetworkVisible(true);
	                break;
	        }
	    }
}
