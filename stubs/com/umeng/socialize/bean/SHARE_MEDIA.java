// Stand-in for Umeng's SHARE_MEDIA: the share and sign-in platforms the app offers.
package com.umeng.socialize.bean;

/**
 * This has far fewer values than Umeng's enum.
 */
public enum SHARE_MEDIA {
    QQ, WEIXIN, WEIXIN_CIRCLE, SINA
}
