/*
 * Watches drags on this ScrollView: a downward pull that begins while the page sits at its top
 * scales up the first child of the content, pinned at its top edge, and consumes the drag. Release
 * or cancel animates the scale back to 1. startY holds the pull's starting point between events
 * and is -1 while no pull is being tracked.
 */
package com.syrovio.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

/**
 * A ScrollView whose head (the first row of its content) grows when the page is pulled down at
 * the top, and springs back on release.
 */
public class HeadZoomScrollView extends ScrollView {

    /**
     * A hard cap on the head's scale, reached whatever the pull length.
     */
    private static final float MAX_SCALE = 1.5f;

    /**
     * -1 means no pull is tracked; it is set only on a move that happens while scrollY is 0.
     */
    private float startY = -1;

    public HeadZoomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With no ViewGroup content, or content with no children, every event goes straight to the
        // ScrollView.
        View head = getHead();
        if (head != null) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    // The start point is taken on the first move rather than on ACTION_DOWN, so a
                    // drag that began mid-page and scrolled to the top begins its pull from there.
                    if (startY < 0) {
                        if (getScrollY() != 0) {
                            break;
                        }
                        startY = ev.getY();
                    }
                    // Once tracked, startY stays set until release, so pushing back above it goes
                    // to normal scrolling without starting over.
                    float pull = ev.getY() - startY;
                    if (pull > 0) {
                        // Half the pull divided by the head's height, capped: a 400px head pulled
                        // 200px scales to 1 + 200/2/400 = 1.25, and any pull of 400px or more
                        // reaches 1.5; Math.max(1, ...) avoids dividing by zero before the head is
                        // laid out.
                        float scale = Math.min(MAX_SCALE, 1 + pull / 2 / Math.max(1, head.getHeight()));
                        // Pivot at the top edge keeps the head anchored at the top while it grows
                        // downward.
                        head.setPivotY(0);
                        head.setScaleX(scale);
                        head.setScaleY(scale);
                        // Consuming the event keeps the ScrollView from also scrolling during the
                        // pull.
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Reset first so the next gesture tracks a fresh pull.
                    startY = -1;
                    // Runs on every release or cancel, even without a pull, animating a scale
                    // already at 1 to 1.
                    head.animate().scaleX(1).scaleY(1).setDuration(200).start();
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }

    private View getHead() {
        // The ScrollView's single child must be a ViewGroup; its first child is the head.
        if (getChildCount() > 0 && getChildAt(0) instanceof ViewGroup && ((ViewGroup) getChildAt(0)).getChildCount() > 0) {
            return ((ViewGroup) getChildAt(0)).getChildAt(0);
        }
        return null;
    }
}
