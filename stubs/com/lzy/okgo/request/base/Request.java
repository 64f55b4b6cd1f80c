// Stand-in for OkGo's Request: one request's url, tag, params, client and retry count; execute
// sends it through OkHttp, retrying a failed call up to the retry count, and reports to the
// callback on the main thread. Calls cancelled by tag report nothing.
package com.lzy.okgo.request.base;

import android.os.Handler;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public abstract class Request<T, R extends Request> {
    protected String url;
    protected Object tag;
    protected final Map<String, String> params = new LinkedHashMap<>();
    protected OkHttpClient client;
    protected int retryCount = OkGo.getInstance().getRetryCount();

    public Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R client(OkHttpClient client) {
        this.client = client;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R retryCount(int retryCount) {
        this.retryCount = retryCount;
        return (R) this;
    }

    /** isReplace is accepted as OkGo takes it; a key given again replaces its value. */
    @SuppressWarnings("unchecked")
    public R params(Map<String, String> params, boolean... isReplace) {
        if (params != null) this.params.putAll(params);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, String value, boolean... isReplace) {
        params.put(key, value);
        return (R) this;
    }

    /** The OkHttp request, with the callback for upload progress. */
    protected abstract okhttp3.Request generateRequest(Callback<T> callback) throws Exception;

    public void execute(final Callback<T> callback) {
        final Handler delivery = OkGo.getInstance().getDelivery();
        // onStart runs here, on the thread that called execute, whereas OkGo posts it to the main
        // thread.
        callback.onStart(this);
        final okhttp3.Request request;
        try {
            request = generateRequest(callback);
        } catch (Exception e) {
            delivery.post(() -> deliverError(callback, e, null));
            return;
        }
        OkHttpClient httpClient = client != null ? client : OkGo.getInstance().getOkHttpClient();
        send(httpClient.newCall(request), callback, 0);
    }

    private void send(Call call, final Callback<T> callback, final int attempt) {
        final Handler delivery = OkGo.getInstance().getDelivery();
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (call.isCanceled()) return;
                // Any IOException is retried here, whereas OkGo retries only a
                // SocketTimeoutException.
                if (attempt < retryCount) {
                    send(call.clone(), callback, attempt + 1);
                } else {
                    delivery.post(() -> deliverError(callback, e, null));
                }
            }

            @Override
            public void onResponse(Call call, okhttp3.Response raw) {
                try {
                    if (raw.code() == 404 || raw.code() >= 500) {
                        throw new IOException("network error! http response code is " + raw.code());
                    }
                    final T body = callback.convertResponse(raw);
                    if (call.isCanceled()) return;
                    delivery.post(() -> {
                        callback.onSuccess(Response.success(body, raw));
                        callback.onFinish();
                    });
                } catch (Throwable e) {
                    if (!call.isCanceled()) delivery.post(() -> deliverError(callback, e, raw));
                } finally {
                    raw.close();
                }
            }
        });
    }

    private void deliverError(Callback<T> callback, Throwable e, okhttp3.Response raw) {
        callback.onError(Response.<T>error(e, raw));
        callback.onFinish();
    }
}
