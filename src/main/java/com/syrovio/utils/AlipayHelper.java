/*
 * Builds an Alipay order string and runs a payment with it. buildOrderInfo joins fixed and
 * caller-supplied fields into key="value" pairs. pay2 then appends the URL-encoded signature and
 * the RSA sign type, calls PayTask.pay on a new thread, and posts the result string to the
 * caller's Handler with what set to 1. showVersion shows the SDK version in a toast.
 */
package com.syrovio.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class AlipayHelper{
    // 合作身份者id
    public static final String APP_ID = "YOUR_PARTNER_ID";
    public static final String SELLER_EMAIL = "seller@shop.example";//账号

    /**
     * The signature is URL-encoded as UTF-8 before it is wrapped in quotes; if encoding fails, the
     * sign field is left empty and the payment still starts.
     */
    public static void pay2(String sign, String orderInfo, final Activity activity, final Handler handler) {
        String encodedSign = "";
        try {
            encodedSign = URLEncoder.encode(sign, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The order string gains two more pairs, giving for example
        // partner="..."&...&sign="<encoded>"&sign_type="RSA".
        final String payInfo = orderInfo + "&sign=\"" + encodedSign + "\"&" + getSignType();
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(activity);
                // 调用支付接口
                String result = alipay.pay(payInfo,true);
                // pay returns only when the payment flow ends; handing the result to the handler
                // lets it be read on the handler's own thread rather than on this worker thread.
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };
        new Thread(payRunnable).start();
    }
    /**
     * get the sign type we use. 获取签名方式
     */
    private static String getSignType() {
        return "sign_type=\"RSA\"";
    }
    /**
     * 显示支付宝SDK版本号
     */
    public void showVersion(Activity activity) {
        PayTask payTask = new PayTask(activity);
        // 获取SDK版本号
        String version = payTask.getVersion();
        Toast.makeText(activity, version, Toast.LENGTH_SHORT).show();
    }
    /**
     * 获取订单信息
     *
     * @param subject    商品标题
     * @param body       商品详情
     * @param price      商品价格
     * @param outTradeNo 订单号
     * @return 订单信息
     */
    public static String buildOrderInfo(String subject, String body, String price, String outTradeNo) {
        // Fields are appended in a fixed order, with '&' between pairs, and each value is placed
        // between double quotes exactly as given; price goes into total_fee unchanged, so its
        // format is up to the caller.
        StringBuilder orderInfo = new StringBuilder();
        // 合作者身份ID
        orderInfo.append("partner=").append("\"").append(APP_ID).append("\"");
        // 卖家支付宝账号
        orderInfo.append("&seller_id=").append("\"").append(SELLER_EMAIL).append("\"");
        // 商户网站唯一订单号
        orderInfo.append("&out_trade_no=").append("\"").append(outTradeNo).append("\"");
        // 商品名称
        orderInfo.append("&subject=").append("\"").append(subject).append("\"");
        // 商品详情
        orderInfo.append("&body=").append("\"").append(body).append("\"");
        // 商品金额
        orderInfo.append("&total_fee=").append("\"").append(price).append("\"");
        // 服务器异步通知页面路径
        orderInfo.append("&notify_url=").append("\"").append("http://mapi.example/v1.1/Cms/Pay/ChargeNotify/paytype/Aliapppay").append("\"");
        // 接口名称， 固定值
        orderInfo.append("&service=\"mobile.securitypay.pay\"");
        // 支付类型， 固定值
        orderInfo.append("&payment_type=\"1\"");
        // 参数编码， 固定值
        orderInfo.append("&_input_charset=\"utf-8\"");
        // 设置未付款交易的超时时间
        orderInfo.append("&it_b_pay=\"10m\"");
        // 支付宝处理完请求后，当前页面跳转到商户指定页面的路径
        orderInfo.append("&return_url=\"").append("m.alipay.com").append("\"");
        return orderInfo.toString();
    }
}
