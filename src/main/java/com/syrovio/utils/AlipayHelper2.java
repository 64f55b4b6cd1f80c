/*
 * Builds a quoted key="value" order string, appends a URL-encoded signature and the sign type, and
 * submits it through the Alipay SDK's PayTask on a new thread, returning the outcome through a
 * Handler. The expected order is buildOrderInfo, signing that string outside this class, then pay3
 * with both; the result string arrives as a Message whose what is 1.
 */
package com.syrovio.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class AlipayHelper2 {

	// 商户PID
	public static final String PARTNER_ID =  "YOUR_ALIPAY_PARTNER_ID";

	// 商户收款账号
	public static final String SELLER_EMAIL = "seller@shop.example";

	private static  String getSignType() {
		return "sign_type=\"RSA\"";
	}

	public static void pay3(String content_detail,String strOrderInfo,final Activity activity,final Handler handler){

		// If encoding fails the signature stays empty and the payment string is still built and
		// submitted.
		String sign = "";
		try {
			sign = URLEncoder.encode(content_detail, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// The result has the shape orderInfo&sign="…"&sign_type="RSA"; only the signature part is
		// URL-encoded, and the order part is used exactly as passed in.
		final String payInfo = strOrderInfo + "&sign=\"" + sign + "\"&" + getSignType();
		final Runnable payRunnable = new Runnable() {

			@Override
			public void run() {
				// 构造PayTask 对象
				PayTask alipay = new PayTask(activity);
				// 调用支付接口，获取支付结果
				String result = alipay.pay(payInfo,true);

				// PayTask.pay blocks this worker thread until it returns; posting through handler
				// moves the result to the handler's thread, and 1 is the only what value this
				// class sends.
				Message msg = new Message();
				msg.what = 1;
				msg.obj = result;
				handler.sendMessage(msg);
			}
		};

		// 在子线程中发起支付
		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}


	public void showSdkVersion(Activity activity)
	{
		PayTask task = new PayTask(activity);
		Toast.makeText(activity, task.getVersion(),
				Toast.LENGTH_SHORT).show();
	}

	/**
	 * create the order info. 创建订单信息
	 */
	public static String buildOrderInfo(String subject, String body, String price,String orderId,String notify_url) {
		// Each value is placed between double quotes exactly as given, with no escaping, and pairs
		// are joined with &; the fixed trailing pairs set the service, payment type, charset, a
		// 10-minute unpaid timeout and the return page.
		String orderInfo = "";
		// 签约合作者身份ID
		orderInfo += "partner=" + "\"" + PARTNER_ID + "\"";

		// 签约卖家支付宝账号
		orderInfo += "&seller_id=" + "\"" + SELLER_EMAIL + "\"";

		// 商户网站唯一订单号
		orderInfo += "&out_trade_no=" + "\"" + orderId + "\"";

		// 商品名称
		orderInfo += "&subject=" + "\"" + subject + "\"";

		// 商品详情
		orderInfo += "&body=" + "\"" + body + "\"";

		// 商品金额
		orderInfo += "&total_fee=" + "\"" + price + "\"";

		// 服务器异步通知页面路径
		orderInfo += "&notify_url=" + "\"" + notify_url + "\"";

		// 服务接口名称
		orderInfo += "&service=\"mobile.securitypay.pay\"";

		// 支付类型
		orderInfo += "&payment_type=\"1\"";

		// 参数编码
		orderInfo += "&_input_charset=\"utf-8\"";

		// 设置未付款交易的超时时间
		orderInfo += "&it_b_pay=\"10m\"";

		// 支付完成后跳转的页面路径
		orderInfo += "&return_url=\"m.alipay.com\"";

		return orderInfo;
	}


}
