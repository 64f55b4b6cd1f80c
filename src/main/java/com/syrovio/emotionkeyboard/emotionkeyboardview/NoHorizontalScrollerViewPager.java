/*
 * A ViewPager whose swipe handling is switched off, so touches go to the grids inside and pages
 * change only through code calls such as setCurrentItem.
 */
package com.syrovio.emotionkeyboard.emotionkeyboardview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The emoji panel's pager: a swipe does not turn its pages, so horizontal drags reach the emoji
 * grids inside; pages change only from code.
 */
public class NoHorizontalScrollerViewPager extends ViewPager {

    public NoHorizontalScrollerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Never takes touches away from the child views.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Consumes no touch, so a drag on the pager itself turns no page.
        return false;
    }
}
