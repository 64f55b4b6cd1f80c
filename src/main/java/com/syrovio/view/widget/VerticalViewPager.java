/*
 * Turns a horizontal ViewPager into one that pages vertically. A page transformer moves each page
 * along Y instead of X. Touch events are mapped from vertical to horizontal before the base pager
 * sees them. Whether a gesture is taken from the children depends on a flag set through
 * setIntercept, which onTouchEvent clears again.
 */
package com.syrovio.view.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class VerticalViewPager extends ViewPager {
    private Context mContext;
    private boolean isIntercept;
    private float startX;
    private float startY;
    public VerticalViewPager(Context context) {
        super(context);
        init();
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext=context;
        init();
    }

    private void init() {
        setPageTransformer(true, new VerticalPageTransformer());
        setOverScrollMode(OVER_SCROLL_NEVER);
    }


    private class VerticalPageTransformer implements ViewPager.PageTransformer {

        @Override
        public void transformPage(View view, float position) {

            // Pages more than one page away are hidden.
            if (position < -1) {
                view.setAlpha(0);
            } else if (position <= 1) {
                view.setAlpha(1);
                // Cancels the pager's own sideways slide and moves the page by the same fraction
                // of its height; at position 0.5 the page is shifted back by half its width and
                // down by half its height.
                view.setTranslationX(view.getWidth() * -position);
                view.setTranslationY(view.getHeight() * position);

            } else {
                view.setAlpha(0);
            }
        }
    }

    /**
     * Changes the event in place and scales each axis into the other's range; on a 1080×1920 view,
     * (0, 1920) becomes (1080, 0). Applying it twice gives back the first coordinates.
     */
    private MotionEvent swapXY(MotionEvent event) {
        float width = getWidth();
        float height = getHeight();
        float swapX = event.getY() / height * width;
        float swapY = event.getX() / width * height;
        event.setLocation(swapX, swapY);
        return event;
    }

    public void setIntercept(boolean intercept){
        isIntercept = intercept;
    }

    /**
     * 对事件进行xy轴转换后交给横向ViewPager处理，是否拦截由isIntercept决定
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        //交换 x y 轴
        super.onInterceptTouchEvent(swapXY(ev));
        //再次交换还原坐标，之后的事件传递给子视图处理
        swapXY(ev);
        // The base pager's answer is discarded, so it only follows the gesture and the flag alone
        // decides whether to intercept.
        return  isIntercept;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Clearing the flag means setIntercept must be called again before the next gesture can be
        // taken; the event stays swapped after this call.
        isIntercept = false;
        //回调事件也交换x y 轴 之后返回
        return super.onTouchEvent(swapXY(ev));
    }
}
