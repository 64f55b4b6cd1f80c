/*
 * Sets the status bar colour on Lollipop and later, and does nothing on older releases. setColor
 * darkens the given colour by alpha before applying it. setTranslucent instead draws the content
 * behind the bar, makes the bar a black of the given alpha, and shifts one view down by the bar's
 * height, marking it with a view tag so that repeated calls do not shift it again.
 */
package com.syrovio.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Status bar colouring. alpha (0..255) is how much black is laid over the colour: 0 keeps the
 * colour, 255 gives black.
 */
public class StatusBarUtils {

    /**
     * Key of the view tag that marks a view as already shifted.
     */
    private static final int TAG_OFFSET = -123;

    public static void setColor(Activity activity, int color) {
        setColor(activity, color, 0);
    }

    public static void setColor(Activity activity, int color, int alpha) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(blend(color, alpha));
        }
    }

    /**
     * Lays the content under a see-through status bar and pushes the given view down by the
     * status bar's height (once), so it is not covered.
     */
    public static void setTranslucent(Activity activity, int alpha, View viewNeedOffset) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        // LAYOUT_FULLSCREEN lets the content start at the top of the screen, and LAYOUT_STABLE
        // keeps the layout insets the same when system bars hide.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.argb(alpha, 0, 0, 0));
        if (viewNeedOffset != null && viewNeedOffset.getTag(TAG_OFFSET) == null) {
            int height = ScreenUtils.getStatusBarHeight(activity);
            ViewGroup.LayoutParams params = viewNeedOffset.getLayoutParams();
            // Only margin-based layout params can be shifted. Other views are still tagged, so
            // they are not tried again.
            if (params instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) params).topMargin += height;
                viewNeedOffset.setLayoutParams(params);
            }
            viewNeedOffset.setTag(TAG_OFFSET, true);
        }
    }

    /** The status bar turns solid black over the content laid out by setTranslucent. */
    public static void setOpaque(Activity activity, View viewNeedOffset) {
        setColor(activity, Color.BLACK);
    }

    private static int blend(int color, int alpha) {
        // Each channel is multiplied by 1 - alpha/255. Alpha 128 on rgb(200, 100, 0) gives a
        // factor of about 0.498 and so rgb(99, 49, 0). Color.rgb makes the result opaque whatever
        // the colour's own alpha was.
        float a = 1 - alpha / 255f;
        return Color.rgb((int) (Color.red(color) * a), (int) (Color.green(color) * a), (int) (Color.blue(color) * a));
    }
}
