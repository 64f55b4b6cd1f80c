/*
 * Caller-side result handler: onSuccess is called only for code 200, and onError otherwise.
 */
package com.syrovio.network;

import com.lzy.okgo.model.Response;

/**
 *  返回结果处理
 */
public interface ResultCallback<R> {

    void onSuccess(R data);

    void onError(Response<String> response);
}
