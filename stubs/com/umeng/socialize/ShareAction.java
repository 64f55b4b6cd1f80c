// Stand-in for Umeng's ShareAction: collects what to share; share() answers as a platform that is
// not installed (the callback's onError, on the main thread).
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareAction {
    private SHARE_MEDIA platform;
    private UMShareListener callback;
    private String title;
    private String text;
    private String targetUrl;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public ShareAction withTitle(String title) {
        this.title = title;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    /**
     * The image is dropped, unlike the other with calls, which keep their value for the log line.
     */
    public ShareAction withMedia(UMImage image) {
        return this;
    }

    public ShareAction withTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
        return this;
    }

    public void share() {
        Log.i("ShareAction", platform + " not installed; not shared: " + title + " " + text + " " + targetUrl);
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onError(platform, new IllegalStateException(platform + " is not installed")));
        }
    }
}
