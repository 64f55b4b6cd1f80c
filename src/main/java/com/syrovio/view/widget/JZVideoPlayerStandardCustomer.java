/*
 * Subclasses the JiaoZi JZVideoPlayerStandard without changes; its constructor lets layouts
 * inflate it from XML.
 */
package com.syrovio.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JZVideoPlayerStandard;

/**
 * The app's video player view: JiaoZi's standard player, placed from the layouts of the video
 * screens.
 */
public class JZVideoPlayerStandardCustomer extends JZVideoPlayerStandard {

    public JZVideoPlayerStandardCustomer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
