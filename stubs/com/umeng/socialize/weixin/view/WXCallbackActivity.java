// Stand-in for Umeng's WXCallbackActivity: the screen WeChat returns to after a share or sign-in
// through Umeng; no WeChat app can be had here, so it closes at once.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
