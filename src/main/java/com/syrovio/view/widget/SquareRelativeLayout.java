/*
 * RelativeLayout that measures itself as a square, taking the side from its width measure spec, so
 * its children get a container as tall as it is wide.
 */
package com.syrovio.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 正方形的relativelayout可以放置自己想要的的控件
 */
public class SquareRelativeLayout extends RelativeLayout{
    public SquareRelativeLayout(Context context) {
        super(context);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs) {
        // Passes defStyleAttr 0 straight to the superclass rather than going through the
        // three-argument constructor.
        super(context, attrs, 0);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Super measures the children against the original specs; only this layout's own size is
        // then replaced with width by width.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int size = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(size, size);
    }
}
