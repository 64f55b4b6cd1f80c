/*
 * Shows one paid order's details (receiver, artwork, prices, order number and times) and offers a
 * refund button for non-ticket orders. onCreate reads the order id and auction/ticket flags from
 * the intent, maps them to an order type, and loadOrderDetail requests "Order/Succeedetail",
 * parsing the reply as a ticket or a normal detail. On success the matching fill method writes
 * every view; on error the no-network view is shown and onRetryNetwork reloads. The fill methods
 * also store artId and artistId, which the click handlers read later. buildRequest gives a second
 * path: a BaseResponse tagged OrderDetailRequestV1_2 is parsed into OrderInfoResponse2 and fills
 * the same views.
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
import com.syrovio.bean.OrderDetailResponse;
import com.syrovio.bean.TicketOrderDetailResponse;
import com.syrovio.api.net.NetUtils;
import com.syrovio.api.model.BaseParams;
import com.syrovio.api.model.BaseResponse;
import com.syrovio.api.model.OrderInfoResponse2;
import com.syrovio.network.ApiClient;
import com.syrovio.network.ResultCallback;
import com.syrovio.utils.ResourceUtils;
import com.syrovio.view.widget.CircleImageView;
import com.bumptech.glide.Glide;
import com.lzy.okgo.model.Response;

import org.json.JSONException;

public class WaitsendNormalActivity extends BaseActivity {
	@BindView(R.id.order_rece_name)
	TextView order_rece_name;// 收货人姓名
	@BindView(R.id.order_rece_tel)
	TextView order_rece_tel;// 收货人电话
	@BindView(R.id.order_rece_address)
	TextView order_rece_address;// 收货人地址
	@BindView(R.id.order_num)
	TextView order_num;// 订单号
	@BindView(R.id.order_date)
	TextView order_date;// 成交日期
	@BindView(R.id.pay_time)
	TextView pay_time;// 支付时间

	@BindView(R.id.titleBar)
	RelativeLayout titleBar;
	@BindView(R.id.ivAvatar)
	CircleImageView ivAvatar;
	@BindView(R.id.tvArtistName)
	TextView tvArtistName;

	@BindView(R.id.order_art_detail)
	RelativeLayout order_art_detail;// 作品信息
	@BindView(R.id.order_pic)
	ImageView order_pic;// 作品图片
	@BindView(R.id.order_artName)
	TextView order_artName;// 作品名称
	@BindView(R.id.order_artInfo)
	TextView order_artInfo;
	@BindView(R.id.order_artPrice)
	TextView order_artPrice;// 当前价格
	@BindView(R.id.order_artPrice_real)
	TextView order_artPrice_real;// 原价
	@BindView(R.id.tv_count)
	TextView tv_count;// 数量
	@BindView(R.id.good_price)
	TextView good_price;// 商品价格
	@BindView(R.id.order_remark)
	TextView order_remark;// 卖家留言
	@BindView(R.id.btn_two)
	Button btnTwo;// 退款
	@BindView(R.id.btnGroup)
	RelativeLayout btnGroup;
	/**
	 * Stays null until a detail response has been filled, so an artwork tap before that passes a
	 * null artId.
	 */
	private String artId;
	private String orderId;
	private String artworkId;// 作品id
	private String artistId;
	private String isAuction;// 拍卖标识
	private String isTicket;// 抢票标识
	/**
	 * Sent as the "type" request parameter; it also picks the response class and whether an
	 * artwork tap opens its detail page.
	 */
	private String orderType;// 0:抢购 1:拍卖 3:抢票
	private String tag;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_waitsend_normal);
		ButterKnife.bind(this);
		setTitleRes(R.string.title_order_detail);// 订单详情
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			// A missing key yields "-1", but with no extras at all these fields stay null,
			// orderType becomes "0" and a null orderId is sent.
			orderId = extras.getString("orderId", "-1");
			isAuction = extras.getString("is_aution", "-1");
			isTicket = extras.getString("is_ticket", "-1");
		}
		// The auction flag is checked first, so an order flagged as both auction and ticket is
		// treated as an auction (type "1").
		if ("1".equals(isAuction)) {
			orderType = "1";
		} else if ("1".equals(isTicket)) {
			orderType = "3";
			// Ticket orders hide the artist title bar, since fillTicketOrder never fills the
			// avatar or artist name.
			titleBar.setVisibility(View.GONE);
		} else {
			orderType = "0";
		}
		order_art_detail.setOnClickListener(this);// 作品绑定事件
		// The title bar has no case in onClick, so a tap on it falls into default and does
		// nothing.
		titleBar.setOnClickListener(this);
		loadOrderDetail();
	}

	// 加载抢购订单信息
	private void loadOrderDetail() {
		BaseParams params = new BaseParams();
		params.put("orderid", orderId);
		params.put("type", orderType);
		// Both branches call the same endpoint and differ only in the class the reply is parsed
		// into and the fill method used.
		if ("3".equals(orderType)) {// 如果是抢票
			ApiClient.get(this, "Order/Succeedetail", params, true,
					TicketOrderDetailResponse.class, new ResultCallback() {

						@Override
						public void onSuccess(Object response) {
							handleTicketDetail((TicketOrderDetailResponse) response);
						}

						public void handleTicketDetail(
								TicketOrderDetailResponse response) {
							// The no-network view is cleared before filling, so a successful retry
							// replaces an earlier error screen.
							setNoNetworkVisible(false);
							hideLoading();
							fillTicketOrder(response);
						}

						@Override
						public void onError(Response response) {
							hideLoading();
							setNoNetworkVisible(true);
						}
					});
		} else {
			ApiClient.get(this, "Order/Succeedetail", params, true,
					OrderDetailResponse.class, new ResultCallback() {

						@Override
						public void onSuccess(Object response) {
							handleOrderDetail((OrderDetailResponse) response);
						}

						public void handleOrderDetail(
								final OrderDetailResponse response) {
							setNoNetworkVisible(false);
							hideLoading();
							fillOrderDetail(response);
						}

						@Override
						public void onError(Response response) {
							hideLoading();
							setNoNetworkVisible(true);
						}
					});
		}

	}

	// 填充抢票订单详情
	private void fillTicketOrder(TicketOrderDetailResponse detail) {
		artId = detail.getArtid();
		// Ticket prices take their currency prefix from a string resource, while fillOrderDetail
		// writes a literal "￥".
		String symbol = ResourceUtils.getString(R.string.money_symbol);
		order_rece_name.setText(detail.getReceivername());
		order_rece_tel.setText(detail.getReceiverphone());
		order_rece_address.setText(detail.getReceiveraddress());
		order_pic.setScaleType(ImageView.ScaleType.CENTER_CROP);
		Glide.with(this)
				.load(detail.getArtimgurl()).into(order_pic);
		order_artName.setText(detail.getArtname());
		order_artInfo.setText(detail.getProduct_number());
		order_artPrice.setText(symbol + detail.getArtprice());
		// Shows the quantity as, for example, "X2" for a stock number of 2.
		tv_count.setText("X" + detail.getStocknum() + "");
		// A ticket detail has no separate original price, so the struck-through line is hidden.
		order_artPrice_real.setVisibility(View.GONE);
		order_num.setText(detail.getOrdernum());
		order_date.setText(detail.getCreattime());
		pay_time.setText(detail.getPaytime());
		good_price.setText(symbol + detail.getPayprice());
		order_remark.setText(detail.getRemark());
	}

	// 填充抢购订单信息
	private void fillOrderDetail(final OrderDetailResponse detail) {
		artId = detail.getArtid();
		artistId = detail.getArtistid();
		// Only normal and auction orders get a refund listener, and only after a successful load.
		btnTwo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(WaitsendNormalActivity.this,
						ApplyMoneyBackActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("applytype", "0");
				bundle.putString("orderId", orderId);
				// The amount paid goes to the refund screen as "artPrice", with applytype "0" and
				// the current orderId.
				bundle.putString("artPrice", detail.getPayprice());
				intent.putExtras(bundle);
				startActivity(intent);
			}
		});// 退款
		order_rece_name.setText(detail.getReceivername());
		order_rece_tel.setText(detail.getReceiverphone());
		order_rece_address.setText(detail.getReceiveraddress());
		order_pic.setScaleType(ImageView.ScaleType.CENTER_CROP);
		Glide.with(this)
				.load(detail.getArtisturl()).into(ivAvatar);
		tvArtistName.setText(detail.getArtistname());
		Glide.with(this)
				.load(detail.getArtimgurl()).into(order_pic);
		order_artName.setText(detail.getArtname());
		order_artInfo.setText(detail.getArtinfo());
		// The discounted unit price is shown without a currency prefix.
		order_artPrice.setText(detail.getOnedisprice());
		tv_count.setText("X" + detail.getStocknum() + "");

		// The original price appears only when both prices are present and numerically different:
		// "99.00" and "99" both parse to 99.0 and stay hidden, while "80" against "99" shows
		// "原价:￥99" struck through. A non-numeric price makes parseDouble throw
		// NumberFormatException.
		if (TextUtils.isEmpty(detail.getOnedisprice())
				|| TextUtils.isEmpty(detail.getArtprice()))
			order_artPrice_real.setVisibility(View.GONE);
		else if (Double.parseDouble(detail.getOnedisprice()) == Double
				.parseDouble(detail.getArtprice())) {
			order_artPrice_real.setVisibility(View.GONE);
		} else {
			order_artPrice_real.setVisibility(View.VISIBLE);
			// setFlags replaces the whole paint flag set, so anti-aliasing is set again next to
			// strike-through.
			order_artPrice_real.getPaint().setFlags(
					Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
			order_artPrice_real.setText("原价:￥" + detail.getArtprice());
		}

		order_num.setText(detail.getOrdernum());
		order_date.setText(detail.getCreattime());
		pay_time.setText(detail.getPaytime());
		good_price.setText("￥" + detail.getPayprice());
		order_remark.setText(detail.getRemark());
	}

	/**
	 * Mirrors fillOrderDetail, but reads an OrderInfoResponse2 built from the response's string
	 * form instead of a typed response object.
	 */
	private void handleOrderResponse(BaseResponse response) {
		try {
			final OrderInfoResponse2 orderInfo = new OrderInfoResponse2(
					response.toString());
			// Views and the refund listener are filled only when the code is "200"; other codes
			// leave the screen as it was.
			if ("200".equals(orderInfo.getCode())) {
				artId = orderInfo.getArtId();
				artistId = orderInfo.getArtistId();
				btnTwo.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent = new Intent(WaitsendNormalActivity.this,
								ApplyMoneyBackActivity.class);
						Bundle bundle = new Bundle();
						bundle.putString("applytype", "0");
						bundle.putString("orderId", orderId);
						bundle.putString("artPrice", orderInfo.getPayPrice());
						intent.putExtras(bundle);
						startActivity(intent);
					}
				});// 退款
				order_rece_name.setText(orderInfo.getReceiverName());
				order_rece_tel.setText(orderInfo.getReceiverPhone());
				order_rece_address.setText(orderInfo.getReceiverAddress());
				order_pic.setScaleType(ImageView.ScaleType.CENTER_CROP);
				Glide.with(this)
						.load(orderInfo.getArtistUrl()).into(ivAvatar);
				tvArtistName.setText(orderInfo.getArtistName());
				Glide.with(this)
						.load(orderInfo.getArtImgUrl()).into(order_pic);
				order_artName.setText(orderInfo.getArtName());
				order_artInfo.setText(orderInfo.getArtInfo());
				order_artPrice.setText(orderInfo.getOneDisPrice());
				tv_count.setText("X" + orderInfo.getStockNum() + "");

				if (TextUtils.isEmpty(orderInfo.getOneDisPrice())
						|| TextUtils.isEmpty(orderInfo.getArtPrice()))
					order_artPrice_real.setVisibility(View.GONE);
				else if (Double.parseDouble(orderInfo.getOneDisPrice()) == Double
						.parseDouble(orderInfo.getArtPrice())) {
					order_artPrice_real.setVisibility(View.GONE);
				} else {
					order_artPrice_real.setVisibility(View.VISIBLE);
					order_artPrice_real.getPaint().setFlags(
							Paint.STRIKE_THRU_TEXT_FLAG
									| Paint.ANTI_ALIAS_FLAG);
					order_artPrice_real.setText("原价:￥" + orderInfo.getArtPrice());
				}

				order_num.setText(orderInfo.getOrderNum());
				order_date.setText(orderInfo.getCreateTime());
				pay_time.setText(orderInfo.getPayTime());
				good_price.setText("￥" + orderInfo.getPayPrice());
				order_remark.setText(orderInfo.getRemark());
			}
			// Loading is hidden for any code, but a JSONException skips this line, so the loading
			// indicator stays visible.
			hideLoading();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onRetryNetwork() {
		// The loading indicator is shown again before the request repeats.
		showLoading();
		loadOrderDetail();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.order_art_detail:// 点击作品，加载详情
			// Only plain purchase orders (type "0") open the artwork page; auction and ticket taps
			// are ignored.
			if ("0".equals(orderType)) {// 如果是普通订单跳转详情
				Intent intent = new Intent(this, ArtInfoActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("artId", artId);
				intent.putExtras(bundle);
				startActivity(intent);
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected BaseParams buildRequest(BaseResponse response,
			NetUtils.RequestType requestType) {
		switch (requestType) {
		case OrderDetailRequestV1_2:// 加载普通订单详情
			handleOrderResponse(response);
			// The no-network view is cleared even if handleOrderResponse hit a non-"200" code or a
			// parse error.
			setNoNetworkVisible(false);
			break;
		default:
			break;
		}
		// Always returns null; no follow-up parameters are built for any request type.
		return null;
	}

	@Override
	protected void onRequestError(VolleyError error,
			NetUtils.RequestType requestType) {
		switch (requestType) {
		case OrderDetailRequestV1_2:// 加载普通订单详情
			// Only the OrderDetailRequestV1_2 failure shows the no-network view; other request
			// types are ignored.
			setNoNetworkVisible(true);
			break;
		default:
			break;
		}
	}
}
