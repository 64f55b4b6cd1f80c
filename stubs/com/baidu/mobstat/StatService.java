// Stand-in for Baidu Mobstat's StatService: no analytics service can be had here; calls are
// accepted and logged.
package com.baidu.mobstat;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.webkit.WebView;

public class StatService {
    private static final String TAG = "StatService";

    public static void autoTrace(Context context, boolean autoTrace, boolean autoTraceWebView) {
        Log.i(TAG, "autoTrace " + autoTrace + " " + autoTraceWebView);
    }

    public static void start(Context context) {
        Log.i(TAG, "start");
    }

    /**
     * The WebView is left untouched here, while Mobstat adds its JavaScript bridge to it.
     */
    public static void bindJSInterface(Context context, WebView webView) {
        Log.i(TAG, "bindJSInterface " + webView);
    }

    public static void onResume(Context context) {
        Log.i(TAG, "onResume " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        Log.i(TAG, "onPause " + context.getClass().getSimpleName());
    }

    public static void onResume(Fragment fragment) {
        Log.i(TAG, "onResume " + fragment.getClass().getSimpleName());
    }

    public static void onPause(Fragment fragment) {
        Log.i(TAG, "onPause " + fragment.getClass().getSimpleName());
    }
}
