/*
 * Inherits all Weibo share callback handling from the Umeng social library unchanged.
 */
package com.syrovio.activity;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {
}
