/*
 * Article detail screen that loads one article by id, shows its page in a WebView and offers share
 * and collect buttons in the title bar. onCreate reads the id, builds the share popup and then
 * sends the detail request. Responses arrive in buildRequest, which handles both the detail and
 * the collect request and always returns null. A successful detail response sets the page URL, the
 * title, the share content and the collect icon. A network failure of the detail request shows the
 * no-network view, and retry sends the request again.
 */
package com.syrovio.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrovio.utils.StringUtils;
import com.android.volley.VolleyError;
import com.syrovio.account.UserPrefs;
import com.syrovio.album.loader.ApiRequests;
import com.syrovio.api.net.NetUtils;
import com.syrovio.api.model.ArticleCollectStatusResponse;
import com.syrovio.api.model.BaseParams;
import com.syrovio.api.model.BaseResponse;
import com.syrovio.api.model.ShareInfoResponse;
import com.syrovio.view.widget.SharePopupWindow;
import com.baidu.mobstat.StatService;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;

public class NewsInfoActivity extends BaseActivity {

    @BindView(R.id.titleName)
    TextView titleName;
    @BindView(R.id.newsWebView)
    WebView mWebView;
    @BindView(R.id.iv_title_share)
    ImageView share;
    @BindView(R.id.iv_title_fcous)
    ImageView fcous;

    private SharePopupWindow sharePopupWindow;
    private String articleId;
    private String detailUrl;
    /**
     * Becomes true only when the detail response sets share content successfully; until then the
     * share button just shows a toast.
     */
    private boolean shareEnabled = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_info);
        ButterKnife.bind(this);
        initData();
        bindListeners();
        setBackVisible(true);
        initWebView();
        loadArticle();
    }

    private void bindListeners() {
        fcous.setOnClickListener(this);
        share.setOnClickListener(this);
    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A bundle without the key gives "-1"; with no extras at all, articleId stays null.
            articleId = bundle.getString("articleId", "-1");
        }
        sharePopupWindow = new SharePopupWindow(this);
    }

    private void loadArticle() {
        sendRequest(ApiRequests.buildArticleDetailRequest(UserPrefs.getToken(), articleId, "200x200"));
    }

    private void collectArticle(String articleId) {
        sendRequest(ApiRequests.buildCollectArticleRequest(UserPrefs.getToken(), articleId));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.iv_title_fcous:
                // Collecting needs a login: with no token the user is sent to LoginActivity and no
                // request is made.
                if (StringUtils.isEmpty(UserPrefs.getToken())) {
                    showToast("请先登录");
                    navigateTo(LoginActivity.class,null,false);
                }else {
                    collectArticle(articleId);
                }
                break;
            case R.id.iv_title_share:
                if (shareEnabled) {
                    // The close button is wired each time the popup opens, then the popup is shown
                    // anchored to the bottom of the root layout.
                    sharePopupWindow.button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            sharePopupWindow.dismiss();
                        }
                    });
                    sharePopupWindow.showAtLocation(findViewById(R.id.rl_news_info),
                            Gravity.BOTTOM, 0, 0);
                    sharePopupWindow.setAlpha(0.4f, NewsInfoActivity.this);
                }else{
                    showToast(R.string.share_not_data);
                }
                break;
        }
    }

    /**
     * Both axes scale together from 2x through 1.1x back to 1x over 800 ms; used as feedback after
     * a successful collect.
     */
    private void animateView(View view) {
        ObjectAnimator scaleAnimator1 = ObjectAnimator.ofFloat(view, "scaleX", 2f, 1.1f, 1f);
        scaleAnimator1.setDuration(800);
        ObjectAnimator scaleAnimator2 = ObjectAnimator.ofFloat(view, "scaleY", 2f, 1.1f, 1f);
        scaleAnimator2.setDuration(800);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleAnimator1, scaleAnimator2);
        animatorSet.start();
    }

    /**
     * Status "0" shows the normal icon and "1" the collected icon; null or any other value leaves
     * the icon unchanged.
     */
    private void updateCollectIcon(String status) {
        if (status != null) {
            if (status.equals("0")) {
                fcous.setImageResource(R.drawable.icon_news_collect_normal);
            } else if (status.equals("1")) {
                fcous.setImageResource(R.drawable.icon_news_collect);
            }
        }
    }

    @SuppressWarnings("deprecation")
    public void initWebView() {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setUseWideViewPort(false);
        webSettings.setSupportZoom(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.supportMultipleWindows();
        // A cached copy is used whenever one exists, even if stale, and the network only when
        // nothing is cached.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setAllowFileAccess(true);
        webSettings.setNeedInitialFocus(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setSavePassword(true);
        webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        webSettings.setDefaultTextEncodingName("utf-8");
    }

    @Override
    protected BaseParams buildRequest(BaseResponse response, NetUtils.RequestType requestType) {
        switch (requestType) {
            case NewsInformationDetailRequestV1_1:
                try {
                    ShareInfoResponse shareInfoResponse = new ShareInfoResponse(response.toString());
                    // Only a "200" code loads the page and fills in title, share data and collect
                    // state; any other code leaves the content empty but still hides the loading
                    // and no-network views.
                    if (shareInfoResponse.getCode().equals("200")){
                        detailUrl = shareInfoResponse.getArticleUrl();
                        mWebView.loadUrl(detailUrl);
                        mWebView.setWebViewClient(new WebViewClient()); //打开本地
                        titleName.setText(shareInfoResponse.getArticleTitle());
                        // Set share data
                        shareEnabled = sharePopupWindow.setShareContent(
                                this,
                                shareInfoResponse.getShareContent(),
                                shareInfoResponse.getShareTitle(),
                                shareInfoResponse.getShareImg(),
                                shareInfoResponse.getShareUrl());
                        updateCollectIcon(shareInfoResponse.getIsCollected());
                    }
                    // Reached for every parsed response, but skipped if parsing throws, in which
                    // case the loading indicator stays.
                    setNoNetworkVisible(false);
                    hideLoading();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case CollectionArticleEditRequestV1_1:
                try {
                    ArticleCollectStatusResponse articleCollectStatusResponse = new ArticleCollectStatusResponse(response.toString());
                    // The server message is shown either way; the icon changes only on a 200 code,
                    // and the animation runs only when the article is now collected.
                    if ("200".equals(articleCollectStatusResponse.getCode())) {
                        showToast(articleCollectStatusResponse.getMessage());
                        updateCollectIcon(articleCollectStatusResponse.getIsCollected());
                        if ("1".equals(articleCollectStatusResponse.getIsCollected())) {
                            animateView(fcous);
                        }
                    }else {
                        showToast(articleCollectStatusResponse.getMessage());
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
        return null;
    }

    @Override
    protected void onRequestError(VolleyError error, NetUtils.RequestType requestType) {
        switch (requestType) {
            case NewsInformationDetailRequestV1_1:
                // Only the detail request shows the no-network view; a failed collect request
                // changes nothing on screen.
                setNoNetworkVisible(true);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("NewsInfoActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("NewsInfoActivity");
    }

    @Override
    protected void onRetryNetwork() {
        // Retry sends the detail request again, so the page, title and icons are refreshed through
        // the same response handler.
        setBackVisible(true);
        loadArticle();
    }
}
