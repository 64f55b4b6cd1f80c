/*
 * Makes solid rounded-rectangle backgrounds. The stroke version builds on the plain one, and both
 * convert dp through ResourceUtils, so ResourceUtils.init must have run first.
 */
package com.syrovio.utils;

import android.graphics.drawable.GradientDrawable;

/**
 * Rounded backgrounds drawn in code. Radii are in dp.
 */
public class DrawableUtils {

    public static GradientDrawable createRoundedDrawable(int color, int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        // A radius of 4 on a density-3 screen becomes 12 px.
        drawable.setCornerRadius(ResourceUtils.dp2px(radius));
        return drawable;
    }

    /** Filled with color and edged with a 1dp line of strokeColor. */
    public static GradientDrawable createRoundedStrokeDrawable(int color, int radius, int strokeColor) {
        GradientDrawable drawable = createRoundedDrawable(color, radius);
        drawable.setStroke(ResourceUtils.dp2px(1), strokeColor);
        return drawable;
    }
}
