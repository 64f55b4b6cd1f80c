/*
 * Builds an Alipay order string with fixed merchant fields and starts payment on a background
 * thread, handing the raw result to the caller's Handler. buildOrderInfo produces the order text,
 * and pay4 takes that text together with a signature for it supplied by the caller.
 */
package com.syrovio.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class PayUtils {
	public static final String PARTNER_ID = "YOUR_ALIPAY_PARTNER_ID";
	public static final String SELLER_ID = "seller@shop.example";
	/**
	 * URL-encodes the signature as UTF-8 and appends it with sign_type to orderInfo. PayTask.pay
	 * blocks, so it runs on a new thread, and its result string arrives on handler as message what
	 * 1.
	 */
	public static void pay4(String ali_sign,final String orderInfo,final Activity activity,final Handler handler) {
		
		String sign = "";
		try {
			sign = URLEncoder.encode(ali_sign, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		
		// Example: orderInfo ending in total_fee="0.01" and sign "a+b" give
		// ...total_fee="0.01"&sign="a%2Bb"&sign_type="RSA".
		final String payInfo = orderInfo + "&sign=\"" + sign + "\"&" + getSignType();
		
		Runnable payRunnable = new Runnable() {
			@Override
			public void run() {
				// 构造PayTask 对象
				PayTask alipay = new PayTask(activity);
				// 调用支付接口，获取支付结果
				String result = alipay.pay(payInfo, true);
				Message m = new Message();
				m.what = 1;
				m.obj = result;
				handler.sendMessage(m);
			}
		};

		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}
	
	public void showPayVersion(Activity activity) {
		PayTask alipay = new PayTask(activity);
		String v = alipay.getVersion();
		Toast.makeText(activity, v, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Joins the fields as key="value" pairs with & in a fixed order. Arguments are inserted as
	 * given, so subject Tea and price 0.01 appear as &subject="Tea" and &total_fee="0.01".
	 */
	public static String buildOrderInfo(String subject, String body,
			String price,String outTradeNo) {

		String orderInfo = "";

		// 合作商户ID
		orderInfo += "partner=" + "\"" + PARTNER_ID + "\"";

		// 签约支付宝账号ID
		orderInfo += "&seller_id=" + "\"" + SELLER_ID + "\"";
		
		// 商品流水号
		orderInfo += "&out_trade_no=" + "\"" + outTradeNo + "\"";

		// 商品名称
		orderInfo += "&subject=" + "\"" + subject + "\"";

		// 商品详情
		orderInfo += "&body=" + "\"" + body + "\"";

		// 商品金额
		orderInfo += "&total_fee=" + "\"" + price + "\"";

		// 服务器异步通知页面路径
		orderInfo += "&notify_url=" + "\""
				+ "http://mapi.shop.example/v1.1/Cms/Pay/ChargeLeaseNotify/paytype/Aliapppay"
				 + "\"";

		// 接口名称，固定
		orderInfo += "&service=\"mobile.securitypay.pay\"";

		// 支付类型，固定
		orderInfo += "&payment_type=\"1\"";

		// 参数编码，固定
		orderInfo += "&_input_charset=\"utf-8\"";

		// 设置未付款交易的超时时间
		orderInfo += "&it_b_pay=\"10m\"";

		// 支付宝处理完请求后，当前页面跳转到商户指定页面的路径
		orderInfo += "&return_url=\"m.alipay.com\"";

		return orderInfo;
	}
	
	private static String getSignType() {
		return "sign_type=\"RSA\"";
	}

}
