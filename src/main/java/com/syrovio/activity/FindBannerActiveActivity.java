/*
 * Shows a web page inside the app, with the address taken from the launching intent's
 * "imagehttpurl" extra. onCreate binds the layout, applies the WebView settings in initWebView and
 * then loads the address. MyWebViewClient watches links followed from the page: a link containing
 * "forapp/1/id" opens ArtInfoActivity with the last path segment as "artId", and any other link
 * loads in the same WebView. Visits to the screen are reported to two analytics SDKs, and the
 * request hooks from the base class do no work here.
 */
package com.syrovio.activity;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.syrovio.api.net.NetUtils;
import com.syrovio.api.model.BaseParams;
import com.syrovio.api.model.BaseResponse;
import com.baidu.mobstat.StatService;
import com.umeng.analytics.MobclickAgent;

/**
 * Description:发现banner的活动页
 */

public class FindBannerActiveActivity extends BaseActivity{

    @BindView(R.id.webView)
    WebView webView;

    /**
     * Address of the first page to show, read once in onCreate; it is not changed afterwards.
     */
    private String imageUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_banner_active);
        ButterKnife.bind(this);
        imageUrl = getIntent().getStringExtra("imagehttpurl");
        // Settings are applied before loadUrl so that the user-agent, JavaScript, cache and zoom
        // options already hold for the first request.
        initWebView();
        //设置浏览器默认打开的网址
        webView.loadUrl(imageUrl);
        //当需要从一个页面跳转到另一个页面，希望目标页面仍在当前 WebView 中显示，而不是打开系统浏览器，需要在 WebView 中设置 WebViewClient 对象
        webView.setWebViewClient(new MyWebViewClient());
    }

    public void initWebView() {
        WebSettings settings = webView.getSettings();
        // Replaces every "Android" in the default user-agent, so "Linux; Android 7.0" becomes
        // "Linux; HFWSH_USER_Android 7.0" and the served page can see that this app sent the
        // request.
        String ua = settings.getUserAgentString().replace("Android", "HFWSH_USER_Android");//设置WebView的user-agent
        settings.setUserAgentString(ua);

        settings.setJavaScriptEnabled(true);//支持JavaScript功能
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setUseWideViewPort(false);
        settings.setSupportZoom(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.supportMultipleWindows();
        // Cached copies are used even when stale, and the network is used only when nothing is
        // cached.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setAllowFileAccess(false);
        settings.setNeedInitialFocus(true);
        settings.setBuiltInZoomControls(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setSavePassword(true);
        // 支持DOM Storage
        settings.setDomStorageEnabled(true);
        //根据屏幕密度设置默认缩放
        DisplayMetrics d = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(d);
        // The zoom is chosen from the screen density: 120 dpi gives CLOSE, 160 gives MEDIUM, and
        // 213, 240 or 320 give FAR. Any other value falls to the last branch, so 480 gives MEDIUM.
        int mDensity = d.densityDpi;
        if (mDensity == 240) {
            settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == 160) {
            settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else if (mDensity == 120) {
            settings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        } else if (mDensity == 320) {
            settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);

        } else if (mDensity == 213) {
            settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else {
            settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        }

        //设置默认字符编码
        settings.setDefaultTextEncodingName("utf-8");

    }

    @Override
    protected BaseParams buildRequest(BaseResponse response, NetUtils.RequestType type) {
        // The page loads its content through the WebView and not through sendRequest, so there is
        // nothing to build here.
        return null;
    }

    @Override
    protected void onRequestError(VolleyError error, NetUtils.RequestType type) {

    }

    public class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // For a link ending in "forapp/1/id/57", the text after the last slash gives artId
            // "57". A link that ends in a slash gives an empty artId.
            if (url.contains("forapp/1/id")) {
                String artId = url.substring(url.lastIndexOf("/") + 1, url.length());
                Bundle bundle = new Bundle();
                bundle.putString("artId", artId);
                navigateTo(ArtInfoActivity.class, bundle, false);
                // Returning true stops the WebView from loading the link itself, because the
                // article screen is opened instead.
                return true;
            }
            // Every other link keeps the default handling and loads in this WebView.
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    @Override
    protected void onRetryNetwork() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
        MobclickAgent.onResume(this);
        // The page name must match the one that onPause passes to onPageEnd, so that the visit is
        // counted as one page.
        MobclickAgent.onPageStart("FindBannerActiveActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("FindBannerActiveActivity");
    }
}
