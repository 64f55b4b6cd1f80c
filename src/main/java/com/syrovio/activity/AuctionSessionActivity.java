/*
 * Shows an auction session web page in a WebView created at runtime, carrying the app's login
 * cookies and, when signed in, an encoded user id in the query string. start() puts the page
 * address, title, share text and image into the extras that onCreate reads back. MyWebViewClient
 * intercepts links in the page to open native artwork or login screens, and a LoginEvent from
 * EventBus reloads the current page with a fresh uid. The share button asks the page's
 * getShareInfo() for share data, falls back to the launch extras, and stores the outcome in
 * sharePopupFlag before showing SharePopupWindow.
 */
package com.syrovio.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.syrovio.account.UserPrefs;
import com.syrovio.bean.LoginEvent;
import com.syrovio.bean.ShareBean;
import com.syrovio.utils.Base64Utils;
import com.syrovio.view.widget.SharePopupWindow;
import com.lzy.okgo.OkGo;

import java.io.File;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AuctionSessionActivity extends BaseActivity {

    /**
     * The address of the page loaded in the WebView. It is also the share link when the page
     * supplies no share data, and the reload target when the WebView has no URL yet.
     */
    private String imageUrl;
    private String title;
    private String content;
    /**
     * Share image address, separate from imageUrl.
     */
    private String imgUrl;
    /**
     * Created in onCreate rather than bound from the layout, and released in onDestroy. It is null
     * until onCreate runs.
     */
    private WebView webView;

    /**
     * The extra keys written here must match the ones onCreate reads. The imageUrl argument is
     * stored under imagehttpurl.
     */
    public static void start(Context context, String imageUrl, String title, String content, String imgUrl) {
        Intent starter = new Intent(context, AuctionSessionActivity.class);
        starter.putExtra("imagehttpurl", imageUrl);
        starter.putExtra("title", title);
        starter.putExtra("content", content);
        starter.putExtra("imgurl", imgUrl);
        context.startActivity(starter);
    }

    @BindView(R.id.titleName)
    TextView titleName;

    @BindView(R.id.ll_auction_session)
    LinearLayout mLlContent;

    /**
     * Handles both bound buttons. Back walks the WebView history first and closes the screen only
     * when there is nothing left to go back to.
     */
    @Override
    @OnClick({R.id.back, R.id.iv_title_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                String url = webView.getUrl();
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {//退出当前页面
                    finish();
                }
                break;
            case R.id.iv_title_share:
                // The callback receives the script's result as a JSON string. When the script
                // yields null or undefined, the result is the text null, which is why that literal
                // is tested along with empty.
                webView.evaluateJavascript("javascript:getShareInfo()", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String content) {
                        Log.e("tag", "onReceiveValue: " + content);
                        if (!TextUtils.isEmpty(content) && !content.equals("null")) {
                            // If parsing fails, the exception is only printed and sharePopupFlag
                            // keeps its earlier value, so the popup may still open with content
                            // set earlier.
                            try {
                                ShareBean shareBean = JSON.parseObject(content, ShareBean.class);
                                sharePopupFlag = sharePopupWindow.setShareContent(AuctionSessionActivity.this, shareBean.getDesc(), shareBean.getTitle(), shareBean.getImage(), shareBean.getLink());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            Log.e("tag", ": content" + AuctionSessionActivity.this.content + "~~~~~~~~" + AuctionSessionActivity.this.title + "~~~~~~~~~" + AuctionSessionActivity.this.imgUrl + "~~~~~~~~~" + AuctionSessionActivity.this.imageUrl);
                            // The fallback passes content as the description, title as the title,
                            // imgUrl as the image and imageUrl, the page address itself, as the
                            // link.
                            sharePopupFlag = sharePopupWindow.setShareContent(AuctionSessionActivity.this, AuctionSessionActivity.this.content, AuctionSessionActivity.this.title, AuctionSessionActivity.this.imgUrl, AuctionSessionActivity.this.imageUrl);
                        }
                        Log.e("tag", "sharePopupFlag: " + sharePopupFlag);
                        // The boolean from setShareContent decides between opening the popup and
                        // showing a toast that there is nothing to share.
                        if (sharePopupFlag) {
                            showSharePopup();
                        } else {
                            showToast(R.string.share_not_data);
                        }
                    }
                });
                break;
        }
    }

    /**
     * Created once in onCreate and reused for every share. sharePopupFlag holds the last
     * setShareContent result and is also written by onPageFinished.
     */
    private SharePopupWindow sharePopupWindow;
    private boolean sharePopupFlag = false;

    private File cacheFile;

    @Override
    protected void onRetryNetwork() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auction_sessionl);
        ButterKnife.bind(this);
        sharePopupWindow = new SharePopupWindow(this);
        // Paired with the unregister in onDestroy; onLoginEvent is only delivered while this
        // registration stands.
        EventBus.getDefault().register(this);

        // Each missing string extra becomes an empty string.
        Bundle bundle = getIntent().getExtras();
        imageUrl = bundle.getString("imagehttpurl", "");
        title = bundle.getString("title", "");
        content = bundle.getString("content", "");
        imgUrl = bundle.getString("imgurl", "");

        titleName.setText(title);


        // The WebView is added to mLlContent, configured, and given its clients before anything
        // loads, so navigation away from the first page already goes through MyWebViewClient.
        webView = new WebView(this);
        mLlContent.addView(webView);
        configWebSettings();

        webView.setWebViewClient(new MyWebViewClient());
        webView.setWebChromeClient(new WebChromeClient());

        // Cookies are copied before loadUrl so that the first request already carries the app
        // session.
        syncCookies(this, imageUrl);

        // When signed out, the page loads as given. When signed in, the stored id is parsed as an
        // int, multiplied by 3.1415926, turned to text, Base64-encoded and appended as uid after ?
        // or &, depending on whether a query already exists. For id 2 and page?a=1 the encoded
        // text is 6.2831852 and the URL becomes page?a=1&uid= plus that encoding. The stored id
        // must parse as an int.
        if (TextUtils.isEmpty(UserPrefs.getUserId())) {
            webView.loadUrl(imageUrl);
        } else {
            String str = UserPrefs.getUserId();
            String userIdBase64Data = Base64Utils.encode(("" + Integer.parseInt(str) * 3.1415926).getBytes());

            webView.loadUrl(imageUrl + (imageUrl.contains("?") ? "&" : "?") + "uid=" + userIdBase64Data);
        }
    }

    //同步cookies
    public static void syncCookies(Context context, String url) {
        //得到cookie,拿到登录的结果
        List<Cookie> cookies = OkGo.getInstance().getCookieJar().getCookieStore().getCookie(HttpUrl.parse("http://mapi.gallery.example/v6.9.3/Api/"));
        // Reads the cookies the OkGo client holds for its fixed API base address, wipes every
        // WebView cookie, then writes each OkGo cookie under url. Afterwards the WebView holds
        // only the app's cookies for that page. Any exception, including one from a null list, is
        // caught and only printed.
        try {
            CookieSyncManager.createInstance(context);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            // Clearing runs before the copy loop, so cookies the WebView stored for any other site
            // are lost on every call.
            cookieManager.removeSessionCookie();
            cookieManager.removeAllCookie();
            for (int i = 0; i < cookies.size(); i++) {
                cookieManager.setCookie(url, cookies.get(i).toString());
            }
            // sync flushes the new cookies so the page load that follows sees them.
            CookieSyncManager.getInstance().sync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The popup's button only dismisses it. The popup is shown at the bottom of the
     * activity_session_detail view, and setAlpha is then applied with 0.4 and this activity.
     */
    private void showSharePopup() {
        sharePopupWindow.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopupWindow.dismiss();
            }
        });
        sharePopupWindow.showAtLocation(findViewById(R.id.activity_session_detail), Gravity.BOTTOM, 0, 0);
        sharePopupWindow.setAlpha(0.4f, AuctionSessionActivity.this);
    }

    /**
     * Routes page navigation to native screens by URL substring. A matched case returns true so
     * the WebView does not load that URL; everything else falls through to default loading.
     */
    public class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            System.out.println("~~~~~~~~~~~~~~~~~~~~~~~~shouldOverrideUrlLoading~~~~~~~~~~~~~" + url);
            Log.e("TAG", "url:" + url);
            // The artwork id is everything after the last slash: for .../forapp/1/id/57 the bundle
            // gets artId 57. A URL ending in a slash gives an empty id.
            if (url.contains("forapp/1/id")) {
                System.out.println("~~~~~~~~~~~~artid~~~~~~~~~~~~~~~~~~~~~~~~~" + url.substring(url.lastIndexOf("/") + 1, url.length()));
                Bundle bundle = new Bundle();
                bundle.putString("artId", url.substring(url.lastIndexOf("/") + 1, url.length()));
                navigateTo(ArtInfoActivity.class, bundle, false);//跳转作品详情
                return true;
            } else if (url.contains("Member/Login")) {
                LoginActivity.start(AuctionSessionActivity.this);
                return true;
            }
            //跳转到拍卖作品详情
            else if (url.contains("Artwork/ArtworkDetail")) {
                // Same id extraction as above, but this screen also closes, so going back from the
                // artwork screen does not return here.
                Bundle bundle = new Bundle();
                bundle.putString("artId", url.substring(url.lastIndexOf("/") + 1, url.length())); //得到id跳转
                navigateTo(ArtInfoActivity.class, bundle, false);
                finish();
                return true;
            } else {
                Log.e("TAG", "---------------------");
                return super.shouldOverrideUrlLoading(view, url);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            System.out.println("~~~~~~~~~~~~~~~onPageFinished~~~~~~~~~~~~~~~~~~~~~~" + url);
            // For share pages, the id after the last = builds the share link, with the launch
            // extras as text and image. A later press of the share button calls setShareContent
            // again and overwrites this result.
            if (url.contains("ActivitySchool/Share/?id=")) {
                String id = url.substring(url.lastIndexOf("=") + 1);
                System.out.println("~~~~~~~~~~~~~~~onPageFinished~~~~~~~~~id~~~~~~~~~~~~~" + id);

                sharePopupFlag = sharePopupWindow.setShareContent(AuctionSessionActivity.this, content, title, imgUrl, "http://dist.gallery.example/Cms/ActivitySchool/Production/?search=" + id);
            }
        }
    }

    /**
     * The WebView is detached from its parent and has JavaScript disabled and its history cleared
     * before destroy. The field is not nulled, so nothing may touch it afterwards. Unregistering
     * before super stops onLoginEvent from reaching the destroyed WebView.
     */
    @Override
    protected void onDestroy() {
        if (webView != null) {

            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }

            webView.clearCache(true);
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.clearView();
            webView.removeAllViews();
            webView.destroy();

        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Reads webView, so it must run after the WebView is created in onCreate. Every occurrence of
     * Android in the user agent gets a prefix, so pages receive a modified agent string.
     * LOAD_NO_CACHE makes every load go to the network.
     */
    public void configWebSettings() {
        WebSettings settings = webView.getSettings();
        String ua = settings.getUserAgentString();
        System.out.println("~~~~~~ua~~~~~~~~~~~~~~~~~~~~~~~~~~、~~~~~" + ua);
        ua = ua.replace("Android", "HFWSH_USER_Android");
        settings.setUserAgentString(ua);
        settings.setJavaScriptEnabled(true);    //设置js交互
        settings.setPluginState(WebSettings.PluginState.ON);    //插件
        settings.setUseWideViewPort(false);
        settings.setSupportZoom(false);                 //缩放
        settings.setDisplayZoomControls(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.supportMultipleWindows();   //支持多窗口
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE); //缓存
        settings.setAllowFileAccess(true);  //文件权限
        settings.setNeedInitialFocus(true);
        settings.setBuiltInZoomControls(true);

        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setBlockNetworkImage(false);
        // Mixed content mode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        settings.setSavePassword(true);

        settings.setDomStorageEnabled(true);

        // Picks the default zoom from screen density: 240, 320 and TV density map to FAR, 120 maps
        // to CLOSE, and 160 and every other density map to MEDIUM.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int mDensity = dm.densityDpi;
        if (mDensity == 240) {
            settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == 160) {
            settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else if (mDensity == 120) {
            settings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        } else if (mDensity == DisplayMetrics.DENSITY_XHIGH) {
            settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == DisplayMetrics.DENSITY_TV) {
            settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else {
            settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        }
        //控制网页支持的语言编码
        settings.setDefaultTextEncodingName("utf-8");
    }

    /**
     * Runs on the main thread because it touches the WebView. Any existing uid parameter is
     * stripped before a fresh one is appended. For example, page?uid=X&b=1 becomes
     * page?b=1&uid=..., page?b=1&uid=X becomes page?b=1& and then page?b=1&uid=..., and page?uid=X
     * becomes page? with no separator added. The id is encoded the same way as in onCreate.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent loginEvent) {
        String url = webView.getUrl();
        if (url == null) {
            url = imageUrl;
        }
        url = url.replaceAll("([?&])uid=[^&#]*&?", "$1");
        String str = UserPrefs.getUserId();
        String userIdBase64Data = Base64Utils.encode(("" + Integer.parseInt(str) * 3.1415926).getBytes());
        String sep = (url.endsWith("?") || url.endsWith("&")) ? "" : (url.contains("?") ? "&" : "?");
        webView.loadUrl(url + sep + "uid=" + userIdBase64Data);
    }
}
