// Stand-in for Umeng's UMShareAPI: no platform app can be had here, so sign-in on every platform
// ends as one that is not installed: the listener's onCancel (on the main thread), after which the
// app's own screens go on.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void doOauthVerify(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        main.post(() -> listener.onCancel(platform, UMAuthListener.ACTION_AUTHORIZE));
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        main.post(() -> listener.onCancel(platform, UMAuthListener.ACTION_GET_PROFILE));
    }

    /** No platform screen is ever started, so no result is for this. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
