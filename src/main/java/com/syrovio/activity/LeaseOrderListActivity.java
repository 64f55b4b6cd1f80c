/*
 * Shows the user's lease orders in a WebView and runs payments that the page starts through a
 * JavaScript bridge. The page calls payment(...), which stores the order code, type, payee and
 * payee account, then opens a popup offering two channels. The chosen channel sets payChannel, and
 * requestPayment asks the server for a serial number and total price. Channel 0 gets a
 * server-signed order string and calls AlipayHelper. Channel 1 starts WxPrepayHelper, whose JSON
 * becomes a PayReq. Results arrive through payHandler or the PAY_CALLBACK broadcast, and a success
 * reloads the page.
 */
package com.syrovio.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.syrovio.account.UserPrefs;
import com.syrovio.activity.wxapi.payment.WxConstants;
import com.syrovio.activity.wxapi.payment.WxPrepayHelper;
import com.syrovio.api.net.NetUtils;
import com.syrovio.api.model.BaseParams;
import com.syrovio.api.model.BaseResponse;
import com.syrovio.bean.OrderSerialNUmberResponse;
import com.syrovio.fragment.ConfirmCancleDaialogFragment;
import com.syrovio.network.ApiClient;
import com.syrovio.network.MessageResponse;
import com.syrovio.network.ResultCallback;
import com.syrovio.utils.AlipayHelper;
import com.syrovio.utils.PayResult;
import com.syrovio.utils.ResourceUtils;
import com.syrovio.view.widget.OptionsPopupWindow;
import com.syrovio.web.JsBridge;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class LeaseOrderListActivity extends BaseActivity {
    @BindView(R.id.iv_title_right) ImageView mIvTitleRight;
    @BindView(R.id.webView) WebView webView;
    @BindView(R.id.rl_lease) RelativeLayout rlLease;
    /**
     * Created and registered with WxConstants.appId in onCreate; case 2 of payHandler sends the
     * PayReq through it, so it must exist before any payment starts.
     */
    private IWXAPI wxApi;
    /**
     * Registered in onCreate and unregistered in onDestroy, so it can receive the PAY_CALLBACK
     * result at any time while the screen exists.
     */
    private ProgressReceiver payResultReceiver;

    /**
     * 0 selects the Alipay path and 1 the WeChat path in handleSerialNumber. It is set by the
     * popup listeners just before requestPayment, and any other value makes handleSerialNumber do
     * nothing.
     */
    private int payChannel;

    /**
     * These are written by the bridge's payment call and read later, after the user picks a
     * channel and the network replies arrive, so they must outlive that call.
     */
    private String payType;
    private String payee;
    private String payeeAccount;
    /**
     * Holds the unsigned Alipay order string; requestRsaSign sends this same string to the server
     * and then passes it, with the reply, to AlipayHelper.pay2.
     */
    private String signedPayInfo;
    private String url;
    private String orderCode;
    private OptionsPopupWindow payPopup;
    /**
     * Both listeners read orderCode, so they only make sense after the page has called payment.
     * Dismissing after starting the request leaves the network call running.
     */
    private View.OnClickListener alipayClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            payChannel = 0;
            requestPayment(orderCode);
            payPopup.dismiss();
        }
    };
    private View.OnClickListener wechatClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            payChannel = 1;
            requestPayment(orderCode);
            payPopup.dismiss();
        }
    };

    /**
     * payHandler is passed to both AlipayHelper.pay2 and WxPrepayHelper.startPayment. Case 1
     * parses its obj as an Alipay PayResult string, case 2 parses it as prepay JSON, and any other
     * what value is ignored.
     */
    @SuppressLint("HandlerLeak") private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    PayResult payResult = new PayResult((String) msg.obj);
                    payResult.getResult();
                    // Only the status "9000" leads to the success toast and a reload. Any other
                    // status, including an empty one, shows the failure toast and leaves the page
                    // as it is.
                    if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                        ResourceUtils.showToast("支付成功");
                        // Reloading fetches the order list again so the page reflects the payment.
                        webView.reload();
                    } else {
                        ResourceUtils.showToast("支付失败");
                    }
                    break;
                case 2: {
                    String result = (String) msg.obj;
                    try {
                        // An empty reply is only logged, with no toast. A reply that is not valid
                        // JSON, or that lacks one of the keys read below, throws JSONException,
                        // which is only printed.
                        if (result.length() > 0) {
                            JSONObject jsonObject = new JSONObject(result);

                            // A reply containing "retcode" is treated as an error and its "retmsg"
                            // is logged and toasted. Otherwise the seven signed fields are copied
                            // into a PayReq and sent through wxApi.
                            if (jsonObject != null && !jsonObject.has("retcode") ) {
                                PayReq req = new PayReq();
                                req.appId = jsonObject.getString("appid");
                                req.partnerId = jsonObject.getString("partnerid");
                                req.prepayId = jsonObject.getString("prepayid");
                                req.nonceStr = jsonObject.getString("noncestr");
                                req.timeStamp = jsonObject.getString("timestamp");
                                req.packageValue = jsonObject.getString("package");
                                req.sign = jsonObject.getString("sign");
                                req.extData = "app data"; // optional
                                wxApi.sendReq(req);
                            } else {
                                Log.d("PAY_GET", "返回错误" + jsonObject.getString("retmsg"));
                                Toast.makeText(LeaseOrderListActivity.this, "返回错误" + jsonObject.getString("retmsg"),
                                        Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Log.d("PAY_GET", "返回错误支付失败");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                default:
                    break;
            }
        }
    };

    @Override
    @SuppressLint("JavascriptInterface")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must follow setContentView because it looks up views in the layout just
        // set.
        setContentView(R.layout.activity_lease_order_list);
        ButterKnife.bind(this);

        //初始化微信支付
        wxApi = WXAPIFactory.createWXAPI(this, WxConstants.appId);
        wxApi.registerApp(WxConstants.appId);
        // Registered before the page is loaded, so a result broadcast sent while this screen
        // exists reaches payResultReceiver.
        registerPayReceiver();

        mIvTitleRight.setVisibility(View.VISIBLE);
        mIvTitleRight.setImageResource(R.drawable.ic_help);

        setTitleText((CharSequence) "我租赁的");
        // The list page is requested with the user's token as a query parameter, so the page shows
        // that account's orders.
        url = "https://mapi.gallery-shop.example/v6.9.3/Api/Order/LeastList?appToken=" + UserPrefs.getToken();
        configWebView();
        // The page calls payment on the object registered under the name "test". Bridge methods
        // run on a WebView background thread, so the arguments are stored first and the popup is
        // posted with runOnUiThread.
        webView.addJavascriptInterface(new JsBridge() {
            @JavascriptInterface
            public void payment(String orderCode, String payType, String payee, String payeeAccount) {
                LeaseOrderListActivity.this.orderCode = orderCode;
                LeaseOrderListActivity.this.payType = payType;
                LeaseOrderListActivity.this.payee = payee;
                LeaseOrderListActivity.this.payeeAccount = payeeAccount;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showPaymentPopup(rlLease, Gravity.BOTTOM, 0, 0);
                    }
                });
            }
        }, "test");
        webView.loadUrl(url);
        webView.setWebViewClient(new PageWebViewClient());
    }

    @Override protected void onRetryNetwork() {

    }

    /**
     * Returns null, and the two neighbouring overrides are empty; this screen's requests go
     * through the WebView and ApiClient instead.
     */
    @Override protected BaseParams buildRequest(BaseResponse response, NetUtils.RequestType requestType) {
        return null;
    }

    @Override protected void onRequestError(VolleyError error, NetUtils.RequestType requestType) {

    }

    /**
     * Only the help icon is bound to this handler, and it opens the notice dialog.
     */
    @OnClick(R.id.iv_title_right) public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_right:
                showConfirmDialog();
                break;
        }
    }

    /**
     * The popup comes from OptionsPopupWindow.getInstence on each call, with option 1 wired to
     * Alipay and option 2 to WeChat. The window is dimmed to alpha 0.4 while it shows.
     */
    private void showPaymentPopup(View view, int gravity, int x, int y) {
        payPopup = OptionsPopupWindow.getInstence(this);
        payPopup.setoptions1Text("支付宝支付", alipayClickListener);
        payPopup.setoptions2Text("微信支付", wechatClickListener);
        payPopup.showAtLocation(view, gravity, x, y);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = .4f;
        getWindow().setAttributes(params);
    }

    /**
     * JavaScript and DOM storage are enabled because the order page's script and the bridge depend
     * on them. Cache mode LOAD_NO_CACHE makes each load and reload fetch fresh order data.
     */
    public void configWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);//启用js
        webSettings.setPluginState(android.webkit.WebSettings.PluginState.ON);//启用插件
        webSettings.setUseWideViewPort(false);
        webSettings.setSupportZoom(true); // 支持缩放
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//支持内容重新布局
        webSettings.supportMultipleWindows();
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);  //关闭webview中缓存
        webSettings.setAllowFileAccess(true);  //设置可以访问文件
        webSettings.setNeedInitialFocus(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);  //支持通过JS打开新窗口
        webSettings.setLoadWithOverviewMode(true);  //缩放至屏幕的大小
        webSettings.setLoadsImagesAutomatically(true);  //支持自动加载图片
        webSettings.setSavePassword(true);
        webSettings.setDomStorageEnabled(true); //开启DOM storage API 功能

        // Picks the default zoom from screen density: 240, DENSITY_XHIGH and DENSITY_TV map to
        // FAR, 160 to MEDIUM and 120 to CLOSE. Any other density, such as 480, falls through to
        // MEDIUM.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int mDensity = metrics.densityDpi;
        if (mDensity == 240) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == 160) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else if (mDensity == 120) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        } else if (mDensity == DisplayMetrics.DENSITY_XHIGH) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == DisplayMetrics.DENSITY_TV) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        }
        webSettings.setDefaultTextEncodingName("utf-8");
    }

    /**
     * First step of both channels: it sends the order code and payType to Order/SerialNumber for a
     * serial number and total price. handleSerialNumber then branches on payChannel as it is when
     * the reply arrives, not when the request was sent.
     */
    private void requestPayment(String orderCode) {
        BaseParams params = new BaseParams();
        params.put("ordercode", orderCode);
        params.put("type", payType);
        ApiClient.get(this, "Order/SerialNumber", params, false, OrderSerialNUmberResponse.class,
                new ResultCallback() {
                    @Override public void onSuccess(Object response) {
                        handleSerialNumber((OrderSerialNUmberResponse) response);
                    }

                    public void handleSerialNumber(final OrderSerialNUmberResponse response) {
                        if (payChannel == 0) {
                            // Builds the unsigned Alipay order from the payee, account, total and
                            // serial number. Signing happens in requestRsaSign, not here.
                            signedPayInfo = AlipayHelper.buildOrderInfo(payee, payeeAccount, response.getTotalprices(), response.getSerialnumber());
                            requestRsaSign(signedPayInfo);
                        } else if (payChannel == 1) {
                            WxPrepayHelper.startPayment(response.getTotalprices(), response.getSerialnumber(), payHandler);
                        }
                    }

                    @Override public void onError(Response response) {

                    }
                });
    }

    /**
     * Sends the order string to Helper/CreateRSADataSigner, then passes the reply's message
     * together with the same content to pay2, which reports on payHandler. The content is final so
     * the callback can capture it.
     */
    private void requestRsaSign(final String content) {
        BaseParams params = new BaseParams();
        params.put("str", content);
        ApiClient.get(this, "Helper/CreateRSADataSigner", params, false, MessageResponse.class, new ResultCallback() {
            @Override public void onSuccess(Object response) {
                handleSign((MessageResponse) response);
            }

            public void handleSign(MessageResponse response) {
                AlipayHelper.pay2(response.getMessage(), content, LeaseOrderListActivity.this, payHandler);
            }

            @Override public void onError(Response response) {

            }
        });

    }

    @Override
    protected void onDestroy() {
        // Unregistering pairs with registerPayReceiver in onCreate. Clearing payHandler drops
        // pending results so they cannot reach a WebView that is being destroyed.
        unregisterReceiver(payResultReceiver);
        payHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 注册支付状态广播
     */
    public void registerPayReceiver() {
        // A receiver registered at runtime for the single action "PAY_CALLBACK"; it stays
        // registered until onDestroy.
        payResultReceiver = new ProgressReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("PAY_CALLBACK");
        registerReceiver(payResultReceiver, filter);
    }

    /**
     * 微信支付结果广播回调
     */
    public class ProgressReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("PAY_CALLBACK".equals(intent.getAction())) {
                // An errCode of 0 means success; a missing extra defaults to 1 and so counts as a
                // failure.
                if (intent.getIntExtra("errCode", 1) == 0) {
                    ResourceUtils.showToast("支付成功");
                    webView.reload();
                } else {
                    showToast("支付失败");
                }
            }
        }
    }

    //自定义的WebViewClient，用于在当前WebView中载入网页而不是系统的浏览器
    private class PageWebViewClient extends WebViewClient {
        /**
         * The default implementation returns false, so links load inside this WebView.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Every page load shows the loading indicator and onPageFinished hides it, so reloads
            // after payment show it too.
            showLoading();
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            view.getSettings().setJavaScriptEnabled(true);
            hideLoading();
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    }

    /**
     * Builds a one-button notice dialog with the cancel button hidden and both the cancelable and
     * backable flags set. Its body comes from the lease_list_flow string.
     */
    private void showConfirmDialog() {
        new ConfirmCancleDaialogFragment.ConfirmCancleDaialogFragmentBuilder()
                .setShowCancel(false)
                .setCancelable(true)
                .setBackable(true)
                .setConfirmText("知道了")
                .setTitle("逾期声明")
                .setTextGravity(3)
                .setContent(ResourceUtils.getString(R.string.lease_list_flow))
                .build()
                .show(getFragmentManager(), "confirm");
    }
}
