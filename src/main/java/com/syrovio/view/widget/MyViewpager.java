/*
 * Settles touch conflicts between this pager and a scrolling parent by deciding during each
 * gesture whether the parent may intercept it.
 */
package com.syrovio.view.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MyViewpager extends ViewPager {


    public MyViewpager(Context context) {
        super(context);
    }

    public MyViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    int startX;
    int startY;


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //告知父控件, 请你不要拦截我的事件
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //按下时记录坐标
                startX = (int) ev.getX();
                startY = (int) ev.getY();
                // Blocks the parent at first, so it cannot take the gesture before the direction
                // is known.
                this.getParent().requestDisallowInterceptTouchEvent(true);
                break;

            case MotionEvent.ACTION_MOVE:

                // Each move compares the total travel from the down point: for example, dx=30,
                // dy=10 keeps the parent out, while dx=5, dy=20 lets it take over; equal travel
                // also lets the parent intercept.
                int moveX = (int) ev.getX();
                int moveY = (int) ev.getY();

                int disX = moveX - startX;
                int disY = moveY - startY;

                //判断滑动的方向: 水平滑动时不让父控件拦截, 竖直滑动时允许拦截
                this.getParent().requestDisallowInterceptTouchEvent(Math.abs(disX) > Math.abs(disY));
                break;
        }


        return super.dispatchTouchEvent(ev);
    }
}
