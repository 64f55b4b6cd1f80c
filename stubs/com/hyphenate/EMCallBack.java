// Stand-in for Hyphenate's EMCallBack: the outcome of a login.
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String message);

    void onProgress(int progress, String status);
}
