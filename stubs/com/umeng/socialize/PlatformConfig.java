// Stand-in for Umeng's PlatformConfig: the platforms' app keys, accepted and logged.
package com.umeng.socialize;

import android.util.Log;

public class PlatformConfig {
    /**
     * The keys are only logged; nothing is registered with any platform.
     */
    public static void setWeixin(String appId, String appSecret) {
        Log.i("PlatformConfig", "weixin " + appId);
    }

    public static void setSinaWeibo(String appKey, String appSecret) {
        Log.i("PlatformConfig", "sina " + appKey);
    }

    public static void setQQZone(String appId, String appKey) {
        Log.i("PlatformConfig", "qzone " + appId);
    }
}
