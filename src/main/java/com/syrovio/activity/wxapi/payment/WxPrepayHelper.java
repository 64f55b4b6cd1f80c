/*
 * Runs the two-step app payment setup. startPayment builds and signs the unified-order request on
 * the calling thread, and an AsyncTask posts it on a worker thread. onPostExecute then turns the
 * reply into the signed parameters an app-side payment call needs and hands them to the caller's
 * Handler. Every message sent has what=2 and a JSON string in obj: either those client parameters,
 * or the raw reply map when the request failed. A null or unparseable reply sends nothing, so the
 * Handler gets no message at all in that case.
 */
package com.syrovio.activity.wxapi.payment;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSON;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;

public class WxPrepayHelper {
	/**
	 * 获取微信支付参数
	 */
	public static void startPayment(String amount, String out_trade_no,
			final Handler hander) {
		// Math.round absorbs floating-point error; for example, 0.29 * 100 = 28.999999999999996,
		// which rounds to 29. A non-numeric amount throws NumberFormatException before any request
		// is made.
		double total_money = Double.parseDouble(amount) * 100;// 转化为分
		// One timestamp feeds both time_start and time_expire, so the payment window is exactly 10
		// minutes.
		Date currentTime = new Date(System.currentTimeMillis());
		String total_fee = Math.round(total_money) + "";// 转化为字符串
		TreeMap<String, Object> w = new TreeMap<String, Object>();
		w.put("appid", WxConstants.appId);// 应用ID
		w.put("mch_id", WxConstants.mchId);// 商户号
		w.put("nonce_str", WxPayUtils.generateNonce());//随机字符串
		w.put("body", "《画》");//商品描述
		w.put("out_trade_no", out_trade_no);//商户订单号
		w.put("total_fee", total_fee);//标价金额
		w.put("time_start", formatStartTime(currentTime));//交易起始时间
		w.put("time_expire", formatExpireTime(currentTime));//过期时间

		w.put("spbill_create_ip", WxPayUtils.getLocalIp());//终端IP
		w.put("notify_url", "http://mapi.gallery.example/v1.1/Cms/Pay/ChargeNotify/paytype/Weipay");//通知地址
		w.put("trade_type", "APP");//交易类型

		// sign is computed over every entry already in w and is put in last, so it never signs
		// itself.
		w.put("sign", WxPayUtils.signParams(w));

		String plainTextData = WxPayUtils.toXmlString(w);

		// The POST runs in doInBackground on a worker thread. handleResponse runs from
		// onPostExecute on the main thread, and that is where the Handler messages are sent.
		new AsyncTask<String, Object, String>() {
			protected String doInBackground(String... params) {
				return requestPrepay(params);
			}

			protected void onPostExecute(String response) {
				handleResponse(response);
			}

			protected String requestPrepay(String... params) {
				return WxPayUtils.postXml(WxConstants.unifiedOrderUrl,
						params[0]);
			}

			protected void handleResponse(String response) {

				Map<String, Object> map = WxPayUtils.parseXmlResponse(response);
				if (map == null) {
					return;
				}
				Message message;
				// A return_code of FAIL forwards the raw reply map as JSON. A return_code that is
				// neither FAIL nor SUCCESS sends nothing.
				if ("FAIL".equals(map.get("return_code"))) {
					message = new Message();
					message.what = 2;
					message.obj = JSON.toJSONString(map);
					hander.sendMessage(message);
				} else if ("SUCCESS".equals(map.get("return_code"))) {
					if ("SUCCESS".equals(map.get("result_code"))) {
						// Builds the client-side parameter set with its own fresh nonce and a
						// seconds timestamp, then signs it the same way as the request. Its keys
						// differ from the request's, for example partnerid, noncestr and prepayid.
						TreeMap<String, Object> w = new TreeMap<String, Object>();
						w.put("appid", WxConstants.appId);//应用ID
						w.put("partnerid", WxConstants.mchId);//商户号
						w.put("package", "Sign=WXPay");//暂填写固定值Sign=WXPay
						w.put("noncestr", WxPayUtils.generateNonce());//随机串
						// getTime()/1000 is a long, so signParams renders it as whole seconds.
						w.put("timestamp", new Date().getTime() / 1000);//时间戳
						w.put("prepayid", map.get("prepay_id"));//预支付交易会话ID
						w.put("sign", WxPayUtils.signParams(w));

						String json = JSON.toJSONString(w);

						message = new Message();
						message.what = 2;
						message.obj = json;
						hander.sendMessage(message);
					} else {
						message = new Message();
						message.what = 2;
						message.obj = JSON.toJSONString(map);
						hander.sendMessage(message);
					}
				}

			}

		}.execute(plainTextData);
	}

	/**
	 * Formats as yyyyMMddHHmmss in GMT+08:00 whatever the device time zone is; for example, an
	 * instant at 02:00 UTC formats with hour 10.
	 */
	public static String formatStartTime(Date currentTime) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
		sdf.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
		return sdf.format(currentTime);
	}

	/**
	 * Adds 10 minutes to currentTime through Calendar, then formats with the same pattern and zone
	 * as formatStartTime.
	 */
	public static String formatExpireTime(Date currentTime) {
		Calendar expireCal = Calendar.getInstance();
		expireCal.setTime(currentTime);
		int minutePeriod = 10;
		expireCal.add(Calendar.MINUTE, minutePeriod);
		Date expireTime = expireCal.getTime();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
		sdf.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
		return sdf.format(expireTime);
	}

}
