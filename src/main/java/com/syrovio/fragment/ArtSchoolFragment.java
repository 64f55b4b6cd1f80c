/*
 * Shows a web page inside a fragment and turns taps on certain links into navigation to an art
 * detail screen. newInstance stores the URL in the arguments, onCreate reads it back, and
 * createView binds the WebView, configures it, loads the URL and attaches a client. The client
 * checks each URL it is asked about: links containing "forapp/1/id" are handled in the app, with
 * the last path segment as the art id, and all others are left to the WebView.
 */
package com.syrovio.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.syrovio.activity.ArtInfoActivity;
import com.syrovio.activity.R;
import com.syrovio.api.net.NetUtils;
import com.syrovio.api.model.BaseParams;
import com.syrovio.api.model.BaseResponse;

public class ArtSchoolFragment extends BaseFragment {
    /**
     * Argument key under which newInstance stores the page URL and onCreate reads it back.
     */
    public static final String ARG_KEY = "artschool";

    @BindView(R.id.webView)
    WebView webView;
    /**
     * Page URL read from the arguments in onCreate; createView relies on it being set by then.
     */
    private String url;

    /**
     * The fragment has to be created here, because onCreate reads the URL from the arguments and a
     * fragment built without them has null arguments and fails there.
     */
    public static ArtSchoolFragment newInstance(String url) {
        ArtSchoolFragment fragment = new ArtSchoolFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_KEY, url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        url = getArguments().getString(ARG_KEY);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        contentView = inflater.inflate(R.layout.fragment_art_school, container, false);
        // Binding has to come before initWebSettings and loadUrl, since both use the injected
        // webView.
        ButterKnife.bind(this, contentView);
        initWebSettings();

        webView.loadUrl(url);
        // The client is attached after loading starts; links followed from the page then pass
        // through its URL check.
        webView.setWebViewClient(new ArtSchoolWebViewClient());

        return contentView;
    }

    /**
     * Needs the view bound and the fragment attached, since it configures webView and reads
     * display metrics through getActivity().
     */
    public void initWebSettings() {
        WebSettings settings = webView.getSettings();

        settings.setJavaScriptEnabled(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setUseWideViewPort(false);
        settings.setSupportZoom(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.supportMultipleWindows();
        // Cached content is used whenever present, even if stale, and the network only when
        // nothing is cached.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setAllowFileAccess(true);
        settings.setNeedInitialFocus(true);
        settings.setBuiltInZoomControls(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setSavePassword(true);
        settings.setDomStorageEnabled(true);

        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Densities 240, XHIGH and TV get FAR, 120 gets CLOSE, and 160 and every other value get
        // MEDIUM; for example, a value matching none of the listed cases falls through to MEDIUM.
        int mDensity = metrics.densityDpi;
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
        settings.setDefaultTextEncodingName("utf-8");
    }

    @Override
    protected void loadData() {

    }

    private class ArtSchoolWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            System.out.println("~~~~~~~~~~~~~~~~~~~~~~~~url~~~~~~~~~~~~~" + url);
            // Matched anywhere in the URL, not just at the start of the path. The id is everything
            // after the last slash, so ".../forapp/1/id/57" gives "57", and a URL ending in "/"
            // gives an empty id.
            if (url.contains("forapp/1/id")) {
                System.out.println("~~~~~~~~~~~~artid~~~~~~~~~~~~~~~~~~~~~~~~~" + url.substring(url.lastIndexOf("/") + 1, url.length()));
                Bundle bundle = new Bundle();
                bundle.putString("artId", url.substring(url.lastIndexOf("/") + 1, url.length()));
                navigateTo(ArtInfoActivity.class, bundle, false);
                // Returning true stops the WebView from loading the link, so only the detail
                // screen opens.
                return true;
            }
            // Other URLs go to the default handling, which lets the WebView load them itself.
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    }

    /* 网络相关方法 */
    @Override
    protected BaseParams buildRequest(BaseResponse response, NetUtils.RequestType type) {
        return null;
    }

    @Override
    protected void onRequestError(VolleyError error, NetUtils.RequestType type) {

    }

    @Override
    protected void onRetryNetwork() {

    }
}
