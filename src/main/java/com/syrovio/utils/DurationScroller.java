/*
 * A Scroller whose scrolls all last a settable duration, 500 ms by default. Both startScroll
 * overloads ignore any duration the caller passes and use the stored one, so setDuration must be
 * called before a scroll starts to take effect.
 */
package com.syrovio.utils;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class DurationScroller extends Scroller {
        private int duration = 500;

    public DurationScroller(Context context) {
        super(context);
    }
    public DurationScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }
    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            super.startScroll(startX, startY, dx, dy, this.duration);
        }
    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
            super.startScroll(startX, startY, dx, dy, duration);
        }
    public void setDuration(int time) {
            duration = time;
        }
}
