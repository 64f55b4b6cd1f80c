/*
 * Activity whose whole behavior comes from Umeng's WeChat callback base class.
 */
package com.syrovio.activity.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity 
{
}
