/*
 * Sends HTTP requests through one shared Volley queue and routes each reply to a ResponseCallback
 * tagged with a RequestType. postJson, getJson and the two upload methods all fetch the queue from
 * RequestQueueHolder, wrap a success and an error listener around the request, set the same retry
 * policy and enqueue it; none blocks or returns a result. Success hands the JSONObject to
 * onSuccess2 and failure hands the VolleyError to onError2, each with the caller's type so one
 * callback can serve many requests. postJson and getJson also show a toast on failure unless the
 * type is AdRequestV1_1.
 */
package com.syrovio.api.net;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 网络请求相关方法
 */
public class NetUtils {

	private static final String TAG = "NetUtils";
	/**
	 * Initial timeout in milliseconds handed to every DefaultRetryPolicy built in this class.
	 */
	private static final int timeoutMillis = 8000;

	/**
	 * Holds one RequestQueue in a static field, created on first use, so every request in the
	 * process goes through the same queue and its worker threads.
	 */
	public static class RequestQueueHolder {
		private static RequestQueue requestQueue = null;

		public static RequestQueue getRequestQueue(Context context) {
			// Only the context of the first caller is passed to Volley.newRequestQueue; contexts from later calls are
			// ignored.
			if (requestQueue == null) {
				requestQueue = Volley.newRequestQueue(context);
			}
			return requestQueue;
		}
	}

	// 发送post请求
	public static void postJson(final Context context, String url,
			final Map<String, String> parms, final ResponseCallback callback,
			final RequestType type) {
		RequestQueue newRequestQueue = RequestQueueHolder
				.getRequestQueue(context);

		// The listeners run when Volley delivers the result; a queue from Volley.newRequestQueue
		// delivers on the main thread, which the Toast in the error path relies on.
		JsonPostRequest jsonPostRequest = new JsonPostRequest(url, parms,
				new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {
						Log.e(TAG, "response -> " + response);
						// The same type passed in is handed back, so the callback can tell which
						// request this reply belongs to.
						callback.onSuccess2(type, response);

					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						Log.e(TAG, error.getMessage(), error);
						callback.onError2(error, type);
						// The callback hears of the error first; every type except AdRequestV1_1
						// then also gets a short toast, so ad failures reach no visible message.
						switch (type) {
						case AdRequestV1_1:
							break;

						default:
							Toast.makeText(context, "无法响应当前网络，请您检查相关配置后再试！",
									Toast.LENGTH_SHORT).show();
							break;
						}
					}
				});
		// Timeout 8000 ms, at most one retry, backoff multiplier 1, set before the request is
		// queued.
		jsonPostRequest
				.setRetryPolicy(new DefaultRetryPolicy(timeoutMillis, 1, 1));
		// add returns at once; results arrive only through the listeners above.
		newRequestQueue.add(jsonPostRequest);
	}

	// 发送post请求
	public static void uploadFile(final Context context, String url,
			final Map<String, String> parms, String key, File file,
			final ResponseCallback callback, final RequestType type) {
		RequestQueue newRequestQueue = RequestQueueHolder
				.getRequestQueue(context);

		// The form key and the single file follow the listeners; unlike postJson, errors here
		// reach only the callback and show no toast.
		UploadFilesRequest uploadFilesRequest = new UploadFilesRequest(url,
				parms, new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {
						Log.e(TAG, "response -> " + response);
						callback.onSuccess2(type, response);
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						Log.e(TAG, error.getMessage(), error);
						callback.onError2(error, type);
					}
				}, key, file);
		uploadFilesRequest
				.setRetryPolicy(new DefaultRetryPolicy(timeoutMillis, 1, 1));
		newRequestQueue.add(uploadFilesRequest);
	}

	// 发送post请求
	public static void uploadFiles(final Context context, String url,
			final Map<String, String> parms, String key, List<File> files,
			final ResponseCallback callback, final RequestType type) {
		RequestQueue newRequestQueue = RequestQueueHolder
				.getRequestQueue(context);

		// Same as uploadFile but with a list of files under one key; failures again show no toast.
		UploadFilesRequest uploadFilesRequest = new UploadFilesRequest(url,
				parms, new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {
						Log.e(TAG, "response -> " + response);
						callback.onSuccess2(type, response);
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						Log.e(TAG, error.getMessage(), error);
						callback.onError2(error, type);
					}
				}, key, files);
		uploadFilesRequest
				.setRetryPolicy(new DefaultRetryPolicy(timeoutMillis, 1, 1));
		newRequestQueue.add(uploadFilesRequest);
	}

	// 发送get请求
	public static void getJson(final Context context, String url,
			final Map<String, String> parms, final ResponseCallback callback,
			final RequestType type) {
		// Encodes every entry as key=value followed by "&" and prefixes "?"; the substring then
		// drops the last character. Example: {page=2, row=10} gives "?page=2&row=10&" and then
		// "?page=2&row=10", in the map's own iteration order. With an empty map the string is just
		// "?", the cut leaves "", and url is used unchanged.
		String params = "?" + encodeParams(parms, "utf-8");
		params = params.substring(0, params.length() - 1);

		// Builds the same query again without URL encoding, only for the console print below; the
		// request itself uses the encoded params, and a null value shows as "null" here too.
		String requestUrl = "?";
		for (Map.Entry<String, String> entry : parms.entrySet()) {
			requestUrl += (entry.getKey() + "=" + entry.getValue() + "&");
		}
		requestUrl = requestUrl.substring(0, requestUrl.length() - 1);
		System.out.println(url + requestUrl);

		RequestQueue newRequestQueue = RequestQueueHolder
				.getRequestQueue(context);

		// The encoded query, or nothing for an empty map, is appended directly to url.
		JsonGetRequest jsonGetRequest = new JsonGetRequest(url + params,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						Log.e(TAG, "response -> " + response);
						callback.onSuccess2(type, response);
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						Log.e(TAG, error.getMessage(), error);
						callback.onError2(error, type);
						// As in postJson: the callback first, then a toast for every type but
						// AdRequestV1_1.
						switch (type) {
						case AdRequestV1_1:
							break;

						default:
							Toast.makeText(context, "无法响应当前网络，请您检查相关配置后再试！",
									Toast.LENGTH_SHORT).show();
							break;
						}
					}
				});
		// Same retry policy as the other methods: 8000 ms timeout, one retry, multiplier 1.
		jsonGetRequest.setRetryPolicy(new DefaultRetryPolicy(
				timeoutMillis, 1, 1));
		newRequestQueue.add(jsonGetRequest);
	}

	/**
	 * 对请求参数进行编码
	 * 
	 * @param params
	 *            参数Map
	 * @param paramsEncoding
	 *            编码方式
	 * @return String
	 */
	private static String encodeParams(Map<String, String> params,
			String paramsEncoding) {
		// Keys and values go through URLEncoder, so a space becomes "+" and "&" inside a value
		// becomes "%26"; a null value skips encoding and is appended as the text "null". Each pair
		// ends with "&", which getJson strips.
		StringBuilder encodedParams = new StringBuilder();
		try {
			for (Map.Entry<String, String> entry : params.entrySet()) {
				encodedParams.append(URLEncoder.encode(entry.getKey(),
						paramsEncoding));
				encodedParams.append('=');
				if (entry.getValue() == null) {
					encodedParams.append(entry.getValue());
				} else {
					encodedParams.append(URLEncoder.encode(entry.getValue(),
							paramsEncoding));
				}
				encodedParams.append('&');
			}
			return encodedParams.toString();
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException("Encoding not supported: "
					+ paramsEncoding, e);
		}
	}

	/**
	 * 网络请求回调
	 */
	public interface ResponseCallback {
		/**
		 * onSuccess2 receives the JSON body and onError2 the VolleyError, each with the
		 * RequestType given to the send method so one implementation can branch per request.
		 */
		void onSuccess2(RequestType requestType, JSONObject response);

		void onError2(VolleyError error, RequestType requestType);
	}

	/**
	 * Tags passed in with each request and handed back to ResponseCallback; in this class only
	 * AdRequestV1_1 changes behaviour, by suppressing the error toast. Removing or renaming a
	 * constant breaks any code that names it.
	 */
	public enum RequestType {
		AdRequestV1_1, AddressAddAddressRequestV1_1, AddressAddressDownloadRequestV1_1, AddressAddressListRequestV1_1, AddressAddressUploadRequestV1_1, AddressDeleteAddressRequestV1_1, ArtistArtistListRequestV1_1, ArtistDetailIntroRequestV1_1, ArtistArtistFocusedRequestV1_1, ArtistFocusArtistListRequestV1_1, ArtistFunsListRequestV1_1, ArtistDetailArtsRequestV1_1, ArtworkArtworkDetailRequestV1_1, ActArtworkArtworkDetailRequestV1_1, ArtworkArtworkListRequestV1_1, CollectionArtEditRequestV1_1, CollectionArtworkCollListRequestV1_1, CollectionArticleEditRequestV1_1, CollectionArticleCollListRequestV1_1, FeedbackRequestV1_1, FindPageBannerRequestV1_1, FindPageHomeRequestV1_1, FindPageMoreRequestV1_1, GetVersionRequestV1_1,

		MemberAttachRequestV1_1, MemberCenterRequestV1_1, MemberInfoDownloadRequestV1_1, MemberInfoUploadRequestV1_1, MemberLoginPwdChangeRequestV1_1, MemberLoginRequestV1_1, MemberThirdLoginRequestV1_1, MemberLogoutRequestV1_1, MemberGetAuthCodeRequestV1_1, MemberRegisterRequestV1_1, MemberGetbackPwdRequestV1_1, MemberBindPhoneRequestV1_1, MemberSetPasswordRequestV1_1, NewsChannelInfoDownloadRequestV1_1, NewsChannelInfoUploadRequestV1_1, NewsInformationBannerRequestV1_1, NewsInformationListRequestV1_1, NewsInformationDetailRequestV1_1, OrderConfirmRequestV1_1, ActOrderConfirmRequestV1_1, OrderGetOrderNoRequestV1_1, ActOrderGetOrderNoRequestV1_1, OrderOrderDetailRequestV1_1, OrderOrderDetailNotpaiddetailRequestV1_1, OrderOrderDetailSucceedetailRequestV1_1, OrderOrderDetailWaitrecedetailRequestV1_1, OrderOrderDetailWaitsenddetailRequestV1_1, OrderOrderListRequestV1_1, OrderCloseTradeRequestV1_1, OrderConfirReceRequestV1_1, OrderSerialNumberRequestV1_1, OrderPaySuccessRequestV1_1, PageScrArtistListRequestV1_1, PageScrArtworkListRequestV1_1, RefundApplyRefundRequestV1_1, RefundWaitRefundRequestV1_1, SearchArtistListRequestV1_1, SearchArtworkListRequestV1_1, ShopcartAddCartRequestV1_1, ShopcartDeleteRequestV1_1, ShopcartShopcartListRequestV1_1,

		ArtistAreaRequestV1_2, RecomBannerRequestV1_2, MemberAttachMoreRequestV1_2, ArtworkPreviewRequest, MemberArtistInfoDownloadRequestV1_2, MemberArtistInfoUploadRequestV1_2, WaitReturnRequestV1_2, WaitRefundRequestV1_2, RefundPassRequestV1_2, ReturnPassRequestV1_2, ReturnFailRequestV1_2, RefundCloseRequestV1_2, SureRefundRequestV1_2, SureReturnRequestV1_2, RefuseReturnRequestV1_2, ApplyReturnRequestV1_2, ApplyRefundRequestV1_2, ArtimgUploadRequestV1_2, ArtimgDownloadRequestV1_2, ChangeMobileRequestV1_2,

		ArtShelvesRequest, DeleteArtworkRequest,

		ProAttrObtainRequest,ProAttrUpdateRequest, 
		ScrLeaseListRequest, LeaseDetailRequest,AddLeaseDataRequest,DeleteLeaseCartRequest,ShopcartLeaseListRequest,LeaseConfirmRequest,GetLeaseOrderNoRequest,
		
		ProAttrUploadRequestV1_2,ProAttrUploadChangeRequestV1_2,

		ProAttrDownloadRequestV1_2, DetailArtsRequestV1_2, DeleteArtworkRequestV1_2, ReFeedbackRequestV1_2, MemberNoramlInfoDownloadRequestV1_2, MemberNoramlInfoUploadRequestV1_2,

		OrderExpressRequestV1_2, 
		DownloadcredRequestV1_2, OrderDetailRequestV1_2, CheckNumidsRequestV1_2,
		ArtistRecommendDataV2_0,ZhuanchangDetailRequestV2_0,Rent4MeRequestV1_2,
		ArtistListDataV2_0,ArtistDetailsDataV2_0,CreateRSADataRequestV1_2,
		
		ArtChoicenessRequest,SessionDataRequest,HotwordSearchRequest,GetCodeTokenRequest,
		
		MemberArtistCenterRequestV1_2 , MemberNormalCenterRequestV1_2,ArtistGraduRequestV1_2,
		
		InfoUploadRequest,ArtManagementRequest,AddProHomeRequest,AddArtworkRequest,UpdataArtworkRequest,AddArtistRequest,
		
		ArtistSeachRequest,NotArtistSelectRequest,ArtistInfoRequest,ArtistIntroductionRequest,
		ArtworkGalleryRequest,DecorationframeRequest,SubmitAuditRequest,
		AddExhibitionRequest,ExhibitionRequest,AddWonExperienceRequest,
		WonExperienceRequest,HonorInformationRequest,PersonalShowRequest,EssentialInformationRequest,
		PersonalInformationRequest,RealNameRequest,IdentifiedRequest,CouponListRequest,

	}
}
