/*
 * Shows a web page inside the app and connects it to native screens, login, sharing and image
 * upload. The start helpers put the page URL, title, share text and image into extras. onCreate
 * reads them, sets up the WebView, copies matching HTTP cookies into it, loads the URL (optionally
 * with an encoded uid parameter) and exposes a JavaScript bridge. MyWebViewClient sends some links
 * to native activities and fetches some image URLs through OkHttp. MyWebChromeClient stores the
 * page's file-chooser callback in uploadCallback or uploadCallbackArray. onActivityResult, the
 * permission result and FileChooserCancelListener must each answer that callback once and then
 * null it.
 */
package com.syrovio.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.syrovio.R;
import com.syrovio.account.UserPrefs;
import com.syrovio.api.net.NetUtils;
import com.syrovio.api.model.BaseParams;
import com.syrovio.api.model.BaseResponse;
import com.syrovio.bean.LoginEvent;
import com.syrovio.bean.ShareBean;
import com.syrovio.web.JsBridge;
import com.syrovio.fragment.ConfirmCancleDaialogFragment;
import com.syrovio.utils.Base64Utils;
import com.syrovio.utils.ImageUtils;
import com.syrovio.utils.ResourceUtils;
import com.syrovio.view.widget.SharePopupWindow;
import com.lzy.okgo.OkGo;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SessionDetailActivity extends BaseActivity {
	@BindView(R.id.titleName)
	TextView titleName;
	@BindView(R.id.webView)
	WebView webView;

	private SharePopupWindow sharePopupWindow;
	private String content;
	private String title;
	private String imageUrl;
	private String imageHttpUrl;

	/**
	 * Result of the last setShareContent call, set both by the share button and by onPageFinished
	 * on the share page; a false value makes the share button show a toast instead of the popup.
	 */
	private boolean sharePopupFlag = false;
	private File imageFile;
	/**
	 * Defaults to true; only startWithUid can turn off adding the uid query parameter.
	 */
	private boolean appendUid = true;

	/**
	 * Sets no appendUid extra, so onCreate falls back to true. NEW_TASK lets a non-activity
	 * context start it, and CLEAR_TOP clears activities above an existing instance in the task.
	 */
	public static void start(Context content, String imagehttpurl, String title, String contentStr, String imgurl) {
		Intent intent = new Intent(content, SessionDetailActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("imagehttpurl", imagehttpurl);
		intent.putExtra("title", title);
		intent.putExtra("content", contentStr);
		intent.putExtra("imgurl", imgurl);
		content.startActivity(intent);
	}

	public static void startWithUid(Context content, String imagehttpurl, String title, String contentStr, String imgurl,
	                                boolean appendUid) {
		Intent intent = new Intent(content, SessionDetailActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("imagehttpurl", imagehttpurl);
		intent.putExtra("title", title);
		intent.putExtra("content", contentStr);
		intent.putExtra("imgurl", imgurl);
		intent.putExtra("appendUid", appendUid);
		content.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_session_detail);
		ButterKnife.bind(this);
		sharePopupWindow = new SharePopupWindow(this);
		EventBus.getDefault().register(this);
		// Requires extras; both start helpers always put them.
		Bundle args = getIntent().getExtras();
		imageHttpUrl = args.getString("imagehttpurl", "");
		title = args.getString("title", "");
		content = args.getString("content", "");
		imageUrl = args.getString("imgurl", "");
		appendUid = args.getBoolean("appendUid", true);
		titleName.setText(title);
		initWebSettings();
		webView.setWebViewClient(new MyWebViewClient());
		webView.setWebChromeClient(new MyWebChromeClient());

		// Cookies are copied before the first loadUrl so that the first request already carries
		// them.
		syncCookies(this, imageHttpUrl);
		if (appendUid && !TextUtils.isEmpty(UserPrefs.getUserId())) {
			// The numeric user id is multiplied by the constant and its decimal text is
			// Base64-encoded. For example, id 2 gives 6.2831852. The separator is "&" when the URL
			// already has a query and "?" otherwise.
			double uid = Integer.parseInt(UserPrefs.getUserId()) * 3.1415926;
			String uaUid = Base64Utils.encode(("" + uid).getBytes());
			webView.loadUrl(imageHttpUrl + (imageHttpUrl.contains("?") ? "&" : "?") + "uid=" + uaUid);
		} else {
			webView.loadUrl(imageHttpUrl);
		}
		// Exposes these methods to page script as the object "test". Only @JavascriptInterface
		// methods can be called, and they run on a WebView background thread, not the UI thread.
		webView.addJavascriptInterface(new JsBridge() {
			@JavascriptInterface
			public void showList(String id) {
				LableListActivity.start(SessionDetailActivity.this, id);
			}

			@JavascriptInterface
			public void showMyTopic() {
				// When the user is not logged in, a toast is shown and the login screen opens
				// instead of the topic list.
				if (UserPrefs.isLoggedIn()) {
					MyArtCircleActivity.start(SessionDetailActivity.this);
				} else {
					ResourceUtils.showToast("请先登陆");
					LoginActivity.start(SessionDetailActivity.this);
				}
			}

			@JavascriptInterface
			public void addTopic(String categoryId, String categoryName) {
				if (UserPrefs.isLoggedIn()) {
					PublishTopicActivity.start(SessionDetailActivity.this, categoryId, categoryName);
				} else {
					ResourceUtils.showToast("请先登陆");
					LoginActivity.start(SessionDetailActivity.this);
				}
			}

			@JavascriptInterface
			public void doClick(String artworkId) {
				AuctionDetailActivity.start(SessionDetailActivity.this, artworkId);
			}
		}, "test");

	}

	/**
	 * Reads the cookies OkGo stores for one fixed API URL and clears every existing WebView
	 * cookie. It then copies only the cookies whose domain matches the target host, so the page
	 * sees the app's session. A null or unparsable url clears cookies without copying any, and any
	 * exception is only logged.
	 */
	public static void syncCookies(Context context, String url) {
		List<okhttp3.Cookie> cookies = OkGo.getInstance().getCookieJar().getCookieStore()
				.getCookie(HttpUrl.parse("http://mapi.gallery.example/v6.9.3/Api/"));
		try {
			// CookieSyncManager needs createInstance before the getInstance call at the end.
			CookieSyncManager.createInstance(context);
			CookieManager cookieManager = CookieManager.getInstance();
			cookieManager.setAcceptCookie(true);
			cookieManager.removeSessionCookie();//移除
			cookieManager.removeAllCookie();
			HttpUrl target = url == null ? null : HttpUrl.parse(url);
			if (target != null && cookies != null) {
				for (int i = 0; i < cookies.size(); i++) {
					if (cookieDomainMatches(cookies.get(i), target.host())) {
						cookieManager.setCookie(url, cookies.get(i).toString());
					}
				}
			}
			CookieSyncManager.getInstance().sync();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private static boolean cookieDomainMatches(okhttp3.Cookie cookie, String host) {
		String domain = cookie.domain();
		if (host.equalsIgnoreCase(domain)) {
			return true;
		}
		return !cookie.hostOnly() && host.toLowerCase().endsWith("." + domain.toLowerCase());
	}

	@Override
	protected void onRetryNetwork() {

	}

	@Override
	protected BaseParams buildRequest(BaseResponse response, NetUtils.RequestType type) {
		return null;
	}

	@Override
	protected void onRequestError(VolleyError error, NetUtils.RequestType type) {

	}

	@Override
	@OnClick({ R.id.back, R.id.iv_title_share })
	public void onClick(View v) {
		// Leaving an answer page (URL containing "ActivityAnswer/Answer") asks for confirmation;
		// any other page closes at once.
		switch (v.getId()) {
		case R.id.back:
			String sUrl = webView.getUrl();
			if (sUrl != null && sUrl.contains("ActivityAnswer/Answer")) {
				showExitConfirmDialog();
			} else {
				finish();
			}
			break;
		case R.id.iv_title_share:
			// Asks the page for its share data. The callback runs on the UI thread with the
			// JSON-encoded result, which is the text "null" when the function returns nothing. In
			// that case the title, content and images from the extras are shared instead.
			webView.evaluateJavascript("javascript:getShareInfo()", new ValueCallback<String>() {
				@Override
				public void onReceiveValue(String json) {
					Log.e("tag", "onReceiveValue: " + json);
					if (!TextUtils.isEmpty(json) && !json.equals("null")) {
						try {
							ShareBean shareBean = JSON.parseObject(json, ShareBean.class);
							sharePopupFlag = sharePopupWindow.setShareContent(SessionDetailActivity.this,
									shareBean.getDesc(), shareBean.getTitle(), shareBean.getImage(), shareBean.getLink());
						} catch (Exception e) {
							e.printStackTrace();
						}
					} else {
						Log.e("tag", ": content" + content + "~~~~~~~~" + title + "~~~~~~~~~" + imageUrl + "~~~~~~~~~"
								+ imageHttpUrl);
						sharePopupFlag = sharePopupWindow.setShareContent(SessionDetailActivity.this, content, title,
								imageUrl, imageHttpUrl);
					}
					Log.e("tag", "sharePopupFlag: " + sharePopupFlag);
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

	private void showExitConfirmDialog() {
		// Confirm closes the activity; cancel does nothing and leaves the user on the page.
		new ConfirmCancleDaialogFragment.ConfirmCancleDaialogFragmentBuilder().setContent("确认要退出答题吗?").setConfirmText("退出")
				.setConfirmColor(com.syrovio.utils.ResourceUtils.getColor(R.color.bg_303030)).setCancelText("继续")
				.setCancelColor(com.syrovio.utils.ResourceUtils.getColor(R.color.app_231_36_32)).setCancelable(true)
				.setClickListener(new ConfirmCancleDaialogFragment.ConfirmCancleClickListener() {
					@Override
					public void onCancel2() {
					}

					@Override
					public void onConfirm() {
						finish();
					}
				}).build().show(getFragmentManager(), "confirm");
	}

	private void showSharePopup() {
		// The popup's button only dismisses it; setAlpha dims the window to 0.4 behind the popup.
		sharePopupWindow.button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				sharePopupWindow.dismiss();
			}
		});
		sharePopupWindow.showAtLocation(findViewById(R.id.activity_session_detail), Gravity.BOTTOM, 0, 0);
		sharePopupWindow.setAlpha(0.4f, this);
	}

	@Override
	protected void onDestroy() {

		// The WebView is detached from its parent and stopped before destroy(), and JavaScript is
		// disabled so the page can no longer reach the bridge.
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
		// Must pair with the register in onCreate; otherwise login events would still reach this
		// activity after its WebView is destroyed.
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	public void initWebSettings() {
		WebSettings settings = webView.getSettings();
		String userAgentString = settings.getUserAgentString();
		System.out.println("~~~~~~ua~~~~~~~~~~~~~~~~~~~~~~~~~~、~~~~~" + userAgentString);
		// Replaces every "Android" in the default user agent, so "Linux; Android 9" becomes
		// "Linux; HFWSH_USER_Android 9", which the page can detect.
		settings.setUserAgentString(userAgentString.replace("Android", "HFWSH_USER_Android"));
		settings.setJavaScriptEnabled(true);
		settings.setPluginState(WebSettings.PluginState.ON);
		settings.setUseWideViewPort(false);
		settings.setSupportZoom(true);

		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

		settings.supportMultipleWindows();
		// Every load goes to the network and ignores cached copies.
		settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		settings.setAllowFileAccess(true);
		settings.setNeedInitialFocus(true);
		settings.setBuiltInZoomControls(true);
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		settings.setLoadWithOverviewMode(true);
		settings.setLoadsImagesAutomatically(true);
		settings.setBlockNetworkImage(false);
		if (Build.VERSION.SDK_INT >= 21) {
			settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		}

		settings.setSavePassword(true);
		settings.setDomStorageEnabled(true);

		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int mDensity = metrics.densityDpi;
		// Maps screen density to a default zoom: 240, XHIGH (320) and TV (213) get FAR, 120 gets
		// CLOSE, and 160 or any other value gets MEDIUM.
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

	/**
	 * Runs on the main thread. It reloads the current page (or the start URL if nothing has loaded
	 * yet) with a fresh uid. Every existing uid value is dropped and other parameters are kept in
	 * order, so "p?a=1&uid=X" becomes "p?a=1&uid=Y". It needs a numeric user id to be stored.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onLoginEvent(LoginEvent event) {
		String sUrl = webView.getUrl();
		if (sUrl == null) {
			sUrl = imageHttpUrl;
		}
		double uid = Integer.parseInt(UserPrefs.getUserId()) * 3.1415926;
		String uaUid = Base64Utils.encode(("" + uid).getBytes());
		Uri uri = Uri.parse(sUrl);
		Uri.Builder builder = uri.buildUpon().clearQuery();
		for (String name : uri.getQueryParameterNames()) {
			if (!"uid".equals(name)) {
				for (String value : uri.getQueryParameters(name)) {
					builder.appendQueryParameter(name, value);
				}
			}
		}
		builder.appendQueryParameter("uid", uaUid);
		webView.loadUrl(builder.build().toString());
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request 8264 takes the picked Uri from the result Intent; request 8265 takes the file at
		// ImageUtils.tempPhotoFile. Any result that is not OK sends null, which ends the pending
		// chooser so the page can open it again.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 8264:
				if (data != null) {
					setFileChooserResult(data.getData());
				}
				break;
			case 8265:
				setFileChooserResult(Uri.fromFile(ImageUtils.tempPhotoFile));
				break;
			default:
				break;
			}

		} else {
			if (uploadCallback != null) {
				uploadCallback.onReceiveValue(null);
				uploadCallback = null;
			}
			if (uploadCallbackArray != null) {
				uploadCallbackArray.onReceiveValue(null);
				uploadCallbackArray = null;
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Sends the Uri to whichever callback is pending (the single-Uri or the array form) and clears
	 * it so it is answered only once.
	 */
	public void setFileChooserResult(Uri uri) {
		if (uploadCallback != null || uploadCallbackArray != null) {
			try {
				if (uploadCallback != null) {
					uploadCallback.onReceiveValue(uri);
					uploadCallback = null;
				}
				if (uploadCallbackArray != null) {
					uploadCallbackArray.onReceiveValue(new Uri[]{ uri });
					uploadCallbackArray = null;
				}
			} catch (Exception e) {
				e.printStackTrace();
				uploadCallback.onReceiveValue(null);
				uploadCallback = null;
				uploadCallbackArray.onReceiveValue(null);
				uploadCallbackArray = null;
			}
		}
	}

	/**
	 * Routes some link clicks to native screens and serves some image requests itself.
	 */
	public class MyWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			boolean consumed = true;

			System.out.println("~~~~~~~~~~~~~~~~~~~~~~~~shouldOverrideUrlLoading~~~~~~~~~~~~~" + url);
			Log.e("TAG", "url:" + url);

			// The order matters. A URL containing both "ArtworkDetail/forapp/1/id" and
			// "Artwork/ArtworkDetail" takes this branch and keeps the page open. The text after
			// the last "/" is the id, so ".../id/55" opens art 55. Returning true stops the
			// WebView from loading the URL itself.
			if (url.contains("ArtworkDetail/forapp/1/id")) {
				System.out.println("~~~~~~~~ArtworkDetail~~~~artid~~~~~~~~~~~~~~~~~~~~~~~~~" + url.substring(url.lastIndexOf(
						"/") + 1, url.length()));
				Bundle bundle = new Bundle();
				bundle.putString("artId", url.substring(url.lastIndexOf("/") + 1, url.length()));
				navigateTo(ArtInfoActivity.class, bundle, false);
			} else if (url.contains("Member/Login")) {
				LoginActivity.start(SessionDetailActivity.this);
			} else if (url.contains("Artwork/ArtworkDetail")) {
				Bundle bundle = new Bundle();
				bundle.putString("artId", url.substring(url.lastIndexOf("/") + 1, url.length()));
				navigateTo(ArtInfoActivity.class, bundle, false);
				// Unlike the branch above, this path also closes the web screen after opening the
				// artwork.
				finish();
			} else {
				Log.e("TAG", "---------------------");
				// Any other URL uses the default handling, so the WebView loads it normally.
				consumed = super.shouldOverrideUrlLoading(view, url);

			}

			return consumed;
		}

		@Override
		@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
		public android.webkit.WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
			String currentUrl;
			Log.e("TAG", "shouldInterceptRequest");
			if (request != null && request.getUrl() != null) {
				String scheme = request.getUrl().getScheme().trim();
				currentUrl = request.getUrl().toString();
				if ((scheme.equalsIgnoreCase("http") || scheme.equalsIgnoreCase("https")) && currentUrl != null &&
						(currentUrl.contains("500_1000_1") || currentUrl.contains("800_400_1"))) {
					if (imageHttpUrl.contains("?")) {
						return super.shouldInterceptRequest(view, request);
					} else {
						try {
							Call call = new OkHttpClient().newCall(new Request.Builder().url(currentUrl).build());
							ResponseBody body = call.execute().body();
							WebResourceResponse response = new WebResourceResponse("image/png", "UTF-8", body
									.byteStream());
							return response;
						} catch (IOException e) {
							e.printStackTrace();
						}
						return super.shouldInterceptRequest(view, request);
					}
				}
			}

			return super.shouldInterceptRequest(view, request);
		}

		@Override
		public android.webkit.WebResourceResponse shouldInterceptRequest(WebView view, String url) {
			WebResourceResponse response;

			if (url != null && (url.startsWith("http") || url.startsWith("https")) && url != null && (url.contains(
					"500_1000_1") || url.contains("800_400_1"))) {
				if (imageHttpUrl.contains("?")) {
					response = super.shouldInterceptRequest(view, url);
				} else {
					try {
						Call call = new OkHttpClient().newCall(new Request.Builder().url(url).build());
						ResponseBody body = call.execute().body();
						response = new WebResourceResponse("image/png", "UTF-8", body.byteStream());

					} catch (IOException e) {
						e.printStackTrace();
						response = super.shouldInterceptRequest(view, url);
					}

				}
			} else {
				response = super.shouldInterceptRequest(view, url);
			}

			return response;

		}

		/**
		 * Adds "?rand=2212" to URLs that contain a size marker and no query, so ".../800_400_1"
		 * becomes ".../800_400_1?rand=2212"; any other URL, including null, is returned unchanged.
		 */
		public String injectIsParams(String url) {
			String injectString;
			Log.e("TAG", "inject params");
			if (url != null && (url.contains("500_1000_1") || url.contains("800_400_1")) && !url.contains("?")) {
				injectString = "?rand=2212";
				return url + injectString;
			} else {
				return url;
			}

		}

		/**
		 * 页面加载结束
		 */
		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			System.out.println("~~~~~~~~~~~~~~~onPageFinished~~~~~~~~~~~~~~~~~~~~~~" + url);

			// On the share page, the text after the last "=" is the id ("...Share/?id=42" gives
			// "42"). Share content is prepared right away with a link built from that id, so the
			// share button has data ready.
			if (url.contains("ActivitySchool/Share/?id=")) {
				String id = url.substring(url.lastIndexOf("=") + 1);
				System.out.println("~~~~~~~~~~~~~~~onPageFinished~~~~~~~~~id~~~~~~~~~~~~~" + id);
				sharePopupFlag = sharePopupWindow.setShareContent(SessionDetailActivity.this, content, title, imageUrl,
						"http://dist.gallery.example/Cms/ActivitySchool/Production/?search=" + id);
			}

		}

	}

	/**
	 * Hold the chooser callback for old and new WebView versions. At most one is meant to be
	 * pending, and each must receive exactly one value, even null.
	 */
	private ValueCallback<Uri> uploadCallback;
	private ValueCallback<Uri[]> uploadCallbackArray;
	private static final int ALBUM_CHOICE = 0;
	private static final int CAMERA_CHOICE = 1;
	private static final int PERMISSION_REQUEST_CODE = 100;

	private Intent launchIntent;

	/**
	 * Writes the bitmap as quality-100 JPEG to a timestamped file under appDataDir/file/IMG,
	 * creating the folders first, and keeps the file in imageFile. An IOException is only logged.
	 */
	public void saveBitmap(Bitmap bitmap) {
		imageFile = new File(ImageUtils.appDataDir + "/file/IMG/" + ImageUtils.createTimestampImageName());
		if (!imageFile.getParentFile().exists()) {
			imageFile.getParentFile().mkdirs();
		}
		BufferedOutputStream bos;

		try {
			bos = new BufferedOutputStream(new FileOutputStream(imageFile));
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
			bos.flush();
			bos.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sends null to the pending callbacks when the picker is dismissed without a choice, so the
	 * page is not left waiting.
	 */
	private class FileChooserCancelListener implements DialogInterface.OnCancelListener {
		@Override
		public void onCancel(DialogInterface dialog) {
			if (uploadCallback != null) {
				uploadCallback.onReceiveValue(null);
				uploadCallback = null;
			}
			if (uploadCallbackArray != null) {
				uploadCallbackArray.onReceiveValue(null);
				uploadCallbackArray = null;
			}
		}
	}

	/**************************************************************************************************
	 * FileChooserCallback
	 ***********************************************************************************************/

	public class MyWebChromeClient extends WebChromeClient {

		/**
		 * Returning true means this activity now owns filePathCallback. The picker opens now if
		 * permissions are held, or else after onRequestPermissionsResult.
		 */
		@Override
		public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams
				fileChooserParams) {
			SessionDetailActivity.this.uploadCallbackArray = filePathCallback;
			Log.e("TAG", "选择拍照或是悬着本地图片");

			if (checkAndRequestPermissions()) {
				SessionDetailActivity.this.showImagePicker();
			}
			return true;
		}

		/**
		 * These overloads are not overrides; older WebView versions call them by signature, so the
		 * names and parameters must stay the same.
		 */
		public void openFileChooser(ValueCallback<Uri> filePathCallback) {
			SessionDetailActivity.this.uploadCallback = filePathCallback;
			Log.e("TAG", "选择拍照或是悬着本地图片");
			if (checkAndRequestPermissions()) {
				SessionDetailActivity.this.showImagePicker();
			}

		}

		public void openFileChooser(ValueCallback filePathCallback, String acceptType) {
			SessionDetailActivity.this.uploadCallback = filePathCallback;
			Log.e("TAG", "选择拍照或是悬着本地图片");

			if (checkAndRequestPermissions()) {
				SessionDetailActivity.this.showImagePicker();
			}

		}

		public void openFileChooser(ValueCallback<Uri> filePathCallback, String acceptType, String capture) {
			SessionDetailActivity.this.uploadCallback = filePathCallback;
			Log.e("TAG", "选择拍照或是悬着本地图片");

			if (checkAndRequestPermissions()) {
				SessionDetailActivity.this.showImagePicker();
			}
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// grantResults follows the request order from checkAndRequestPermissions: storage, then
		// camera. Both are needed; if either is denied, a toast is shown and the pending callbacks
		// get null.
		if (requestCode == PERMISSION_REQUEST_CODE && grantResults != null && grantResults.length >= 2) {
			if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager
					.PERMISSION_GRANTED) {
				showImagePicker();
			} else {
				Toast.makeText(SessionDetailActivity.this, "部分权限申请失败，无法进行下一步的操作", Toast.LENGTH_SHORT).show();
				new FileChooserCancelListener().onCancel(null);
			}
		}

	}

	/**
	 * Item 0 opens the gallery and item 1 the camera; their results come back through
	 * onActivityResult. Item 2, or backing out, cancels the dialog, which fires
	 * FileChooserCancelListener and answers the page with null.
	 */
	public void showImagePicker() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setOnCancelListener(new FileChooserCancelListener());
		builder.setTitle("选择图片");
		String[] items = {
				"相册选取",
				"拍照",
				"取消"
		};

		DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (which == 0) {
					ImageUtils.pickImageFromGallery(SessionDetailActivity.this);
				} else if (which == 1) {
					ImageUtils.captureImage(SessionDetailActivity.this);
				} else {
					dialog.dismiss();
					dialog.cancel();
				}
			}
		};

		builder.setItems(items, listener);
		builder.show();
	}

	/**
	 * Returns true only when both storage and camera are already granted. Otherwise it starts the
	 * request and returns false, and onRequestPermissionsResult continues the flow.
	 */
	private boolean checkAndRequestPermissions() {
		boolean isRequest = true;
		if (ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
				PackageManager.PERMISSION_GRANTED ||
				ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA) != PackageManager
						.PERMISSION_GRANTED) {
			ActivityCompat.requestPermissions(SessionDetailActivity.this, new String[]{Manifest.permission
							.WRITE_EXTERNAL_STORAGE,
					Manifest.permission.CAMERA}, PERMISSION_REQUEST_CODE);
			isRequest = false;
		}
		return isRequest;

	}

}
