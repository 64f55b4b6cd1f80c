// Stand-in for OkGo (com.lzy.okgo), which is not served: the global settings and the entry points
// the app calls; requests go out through OkHttp (served), results come back on the main thread.
package com.lzy.okgo;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class OkGo {

    private static final OkGo INSTANCE = new OkGo();

    private final Handler delivery = new Handler(Looper.getMainLooper());
    private Application context;
    private OkHttpClient okHttpClient;
    private CacheMode cacheMode = CacheMode.NO_CACHE;
    private long cacheTime = -1;
    private int retryCount = 3;

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    public OkGo init(Application app) {
        context = app;
        return this;
    }

    public OkGo setOkHttpClient(OkHttpClient client) {
        okHttpClient = client;
        return this;
    }

    public synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            // Without setOkHttpClient, a plain OkHttpClient with OkHttp's own defaults is used,
            // unlike OkGo, whose default client is built with its own timeouts and settings.
            okHttpClient = new OkHttpClient();
        }
        return okHttpClient;
    }

    /** Nothing is cached: NO_CACHE is the only mode the app uses. */
    public OkGo setCacheMode(CacheMode mode) {
        cacheMode = mode;
        return this;
    }

    public OkGo setCacheTime(long time) {
        cacheTime = time;
        return this;
    }

    public OkGo setRetryCount(int count) {
        retryCount = count;
        return this;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public Handler getDelivery() {
        return delivery;
    }

    public CookieJarImpl getCookieJar() {
        return (CookieJarImpl) getOkHttpClient().cookieJar();
    }

    public void cancelTag(Object tag) {
        cancelTag(getOkHttpClient(), tag);
    }

    /** Cancels the queued and running calls tagged with tag; a null client means OkGo's own. */
    public static void cancelTag(OkHttpClient client, Object tag) {
        if (tag == null) return;
        if (client == null) client = getInstance().getOkHttpClient();
        for (Call call : client.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
    }
}
