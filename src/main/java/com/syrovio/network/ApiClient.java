/*
 * Holds the server addresses and sends API requests through OkGo. post and get both append uri to
 * API_BASE_URL and tag the request with the RequestTag. They hand the string response to an
 * ApiCallback, or, when showDialog is true, to a LoadingCallback that shows a loading dialog. The
 * Activity for that dialog is the tag itself or, for a support Fragment, its host Activity.
 */
package com.syrovio.network;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.lzy.okgo.OkGo;

import java.util.Map;

/**
 *  Api接口请求
 */
public class ApiClient {

    public static final String VERSION = "v6.9.3";

    public static final String MUSEUM_PAGE_URL = "http://dist.media.example/Cms/Page/Museum/";
    public static final String SCHOOL_SEARCH_URL = "http://dist.service.example/Cms/ActivitySchool/Production/?search=";

    /**
     * VERSION is put into the API path, so changing it moves every post and get call to another
     * path; the payment notify addresses carry their own fixed path segment and do not follow it.
     */
    public static final String API_BASE_URL = "http://mapi.service.example/" + VERSION + "/Api/";
    public static final String ATTACH_ADD_URL = "http://mupl.service.example/Cms/Attach/AddData/fapp/1";
    public static final String MULTI_ATTACH_ADD_URL = "http://images.service.example/Cms/Attach/AddMutiData/fapp/1";
    public static final String IMAGE_BASE_URL = "http://images.media.example/";

    // 支付宝充值回调
    public static final String ALI_CHARGE_NOTIFY_URL = "http://mapi.service.example/v1.1/Cms/Pay/ChargeNotify/paytype/Aliapppay";
    // 微信充值回调
    public static final String WEIXIN_CHARGE_NOTIFY_URL = "http://mapi.service.example/v1.1/Cms/Pay/ChargeNotify/paytype/Weipay";
    // 支付宝租用回调
    public static final String ALI_CHARGE_LEASE_NOTIFY_URL = "http://mapi.service.example/v1.1/Cms/Pay/ChargeLeaseNotify/paytype/Aliapppay";
    // 微信租用回调
    public static final String WEIXIN_CHARGE_LEASE_NOTIFY_URL = "http://mapi.service.example/v1.1/Cms/Pay/ChargeLeaseNotify/paytype/Weipay";

    // 支付宝竞拍回调
    public static final String ALI_CHARGE_AUCTION_NOTIFY_URL = "http://mapi.service.example/v1.1/Cms/Pay/ChargeAuctionNotify/paytype/Aliapppay";
    // 微信竞拍回调
    public static final String WEIXIN_CHARGE_AUCTION_NOTIFY_URL = "http://mapi.service.example/v1.1/Cms/Pay/ChargeAuctionNotify/paytype/Weipay";

    // 支付宝保证金回调
    public static final String ALI_CHARGE_DEPOSIT_NOTIFY_URL = "http://mapi.service.example/v1.1/Cms/Pay/ChargeDepositNotify/paytype/Aliapppay";
    // 微信保证金回调
    public static final String WEIXIN_CHARGE_DEPOSIT_NOTIFY_URL = "http://mapi.service.example/v1.1/Cms/Pay/ChargeDepositNotify/paytype/Weipay";

    // 支付宝购票回调
    public static final String ALI_CHARGE_TICKET_NOTIFY_URL = "http://mapi.service.example/v1.1/Cms/Pay/ChargeTicketNotify/paytype/Aliapppay";
    // 微信购票回调
    public static final String WEIXIN_CHARGE_TICKET_NOTIFY_URL = "http://mapi.service.example/v1.1/Cms/Pay/ChargeTicketNotify/paytype/Weipay";


    /**
     * post提交
     */
    @SuppressWarnings("unchecked")
    public static <R> void post(RequestTag tag, String uri, Map<String, String> params, boolean showDialog, Class<R> modelClass, ResultCallback<R> callback) {
        Activity context = null;
        if (tag instanceof Activity) {
            context = (Activity) tag;
        } else if (tag instanceof Fragment) {
            context = ((Fragment) tag).getActivity();
        }
        // Raw ApiCallback types are used here, which is why unchecked warnings are suppressed on
        // the method.
        ApiCallback apiCallback = showDialog ? new LoadingCallback(tag, modelClass, callback, context) :
                new ApiCallback(tag, modelClass, callback);
        // Tagging with the RequestTag lets OkGo cancel all requests of one owner by that tag.
        // Example: uri "User/Info" is sent to API_BASE_URL followed by "User/Info".
        OkGo.<String>post(API_BASE_URL + uri).tag(tag).params(params, false).execute(apiCallback);
    }

    /**
     * get提交
     */
    @SuppressWarnings("unchecked")
    public static <T> void get(RequestTag tag, String uri, Map params, boolean showDialog, Class<T> modelClass, ResultCallback<T> callback) {
        Activity context = null;
        if (tag instanceof Activity) {
            context = (Activity) tag;
        } else if (tag instanceof Fragment) {
            context = ((Fragment) tag).getActivity();
        }
        ApiCallback apiCallback = showDialog ? new LoadingCallback(tag, modelClass, callback, context) :
                new ApiCallback(tag, modelClass, callback);
        // Same flow as post, but params is a raw Map and the request is sent as GET.
        OkGo.<String>get(API_BASE_URL + uri).tag(tag).params(params, false).execute(apiCallback);
    }


}
