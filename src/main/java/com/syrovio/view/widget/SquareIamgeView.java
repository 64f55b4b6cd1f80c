/*
 * Image view that forces a square box whose side is the width from the parent's measure spec, so
 * its height always follows its width.
 */
package com.syrovio.view.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 正方形的的image
 */
public class SquareIamgeView extends AppCompatImageView {
    public SquareIamgeView(Context context) {
        super(context);
    }

    public SquareIamgeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SquareIamgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Super runs first so the normal measurement happens, then its result is replaced; a 300px
        // width spec gives 300 by 300 whatever the height spec says.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int size = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(size, size);
    }
}
