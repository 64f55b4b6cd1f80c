/*
 * Turns a raw OkGo string response into a typed result and routes it to a ResultCallback.
 * onSuccess parses the body into modelClass and branches on its code. Code 200 goes to the
 * caller's onSuccess, and 408 logs the user out and reports an error. Any other code shows the
 * server message and reports an error carrying an ApiException. Transport failures arrive in
 * onError, which shows a network toast and forwards the response.
 */
package com.syrovio.network;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.syrovio.account.UserPrefs;
import com.syrovio.activity.LoginActivity;
import com.syrovio.application.MainApplication;
import com.syrovio.utils.PreferenceManager;
import com.syrovio.utils.ResourceUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 *  Api请求回调
 */
public class ApiCallback<R extends BaseResponse> extends StringCallback {

    private ResultCallback<R> callback;
    private RequestTag owner;
    private Class<R> modelClass;


    public ApiCallback(RequestTag owner, Class<R> modelClass, ResultCallback<R> callback) {
        this.owner = owner;
        this.modelClass = modelClass;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Response<String> response) {
        try {
            R result = JSON.parseObject(response.body(), modelClass);
            String code = result.getCode();
            // For code 408, if a user is logged in, stored user data is cleared, two flags are
            // reset and LoginActivity is opened from the owner's Activity; the caller gets onError
            // in every case.
            if ("408".equals(code)) {
                //票据失效
                Context context = null;
                if (owner instanceof Activity) {
                    context = (Context) owner;
                } else if (owner instanceof Fragment) {
                    context = ((Fragment) owner).getActivity();
                }
                if (UserPrefs.isLoggedIn()) {
                    PreferenceManager manager = PreferenceManager.getInstance(MainApplication.appContext);
                    manager.clearUserInfo();
                    manager.setShowIdenSuccess(false);
                    manager.setArtistType("");
                    context.startActivity(new Intent(context, LoginActivity.class));
                }
                callback.onError(response);
            } else if ("200".equals(code)) {
                callback.onSuccess(result);
            } else {
                Log.e("tag","else: "+result);
                ResourceUtils.showToast(result.getMessage());
                // The code travels on the response as an ApiException, so the caller can read it
                // through getErrorCode.
                response.setException(new ApiException(code));
                callback.onError(response);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ResourceUtils.showToast("网络异常！");
            callback.onError(response);
        }
    }

    @Override
    public void onError(Response<String> response) {
        Log.e("tag","onError: "+response);
        super.onError(response);
        ResourceUtils.showToast("网络异常！");
        callback.onError(response);
    }

    @Override
    public void onStart(Request<String, ? extends Request> request) {
        super.onStart(request);
    }


}
