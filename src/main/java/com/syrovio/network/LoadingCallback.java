/*
 * ApiCallback that shows a LoadingDialog2 while its request runs. The dialog is created with the
 * given Activity in the constructor and shown in onStart. It is dismissed in onFinish or in
 * onError. The isShowing checks make repeated show or dismiss calls do nothing.
 */
package com.syrovio.network;

import android.app.Activity;
import android.util.Log;

import com.syrovio.utils.LoadingDialog2;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 * 请求过程显示加载框
 */
public class LoadingCallback<R extends BaseResponse> extends ApiCallback<R> {

    private LoadingDialog2 loadingDialog;

    private void createDialog(Activity activity) {
        Log.e("TAG",""+activity);
        loadingDialog = new LoadingDialog2(activity);
        loadingDialog.setCanceledOnTouchOutside(false);
    }

    public LoadingCallback(RequestTag owner, Class<R> modelClass, ResultCallback<R> callback, Activity activity) {
        super(owner, modelClass, callback);
        createDialog(activity);
    }

    @Override
    public void onStart(Request request) {
        super.onStart(request);
        Log.e("TAG","Dialog show");
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void onFinish() {
        Log.e("TAG","Dialog dismiss");
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }


    @Override
    public void onError(Response response) {
        // Dismissed before super.onError, so the network-error toast and the caller's error
        // handling run with the dialog already gone.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onError(response);
    }
}
