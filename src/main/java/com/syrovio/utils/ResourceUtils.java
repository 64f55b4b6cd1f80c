/*
 * Static access to resources, toasts and unit conversion through one stored context. Every method
 * uses that context, so any call before init throws a NullPointerException.
 */
package com.syrovio.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.widget.Toast;

/**
 * Resources, toasts and unit conversions through the application context given to init() at
 * start-up (MainApplication).
 */
public class ResourceUtils {

    private static Context context;

    public static void init(Context context) {
        // The application context is kept so that the static field holds no activity beyond its
        // life.
        ResourceUtils.context = context.getApplicationContext();
    }

    public static void showToast(String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static int getColor(int colorId) {
        return ContextCompat.getColor(context, colorId);
    }

    public static String getString(int stringId) {
        return context.getString(stringId);
    }

    public static int dp2px(float dp) {
        // The result is truncated: 3 dp at density 1.5 is 4.5, which gives 4 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int spToPx(float sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    public static int getStatusBarHeight() {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // An id of 0 means the resource was not found, and the height is then taken as 0.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
