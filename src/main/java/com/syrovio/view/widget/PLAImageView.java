/*
 * Lets code fix this image's measured size in px ahead of its picture, so a staggered list can lay
 * out a cell before the image loads. onMeasure uses the fixed size once both values are positive
 * and otherwise measures as a normal ImageView.
 */
package com.syrovio.view.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * An ImageView for staggered lists whose size is given in code before its picture is set: once
 * both are given, it measures to exactly setImageWidth x setImageHeight px.
 */
public class PLAImageView extends AppCompatImageView {

    private int imageWidth;
    private int imageHeight;

    public PLAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * requestLayout makes the new size apply on the next pass; setting a value to 0 returns to
     * normal measuring.
     */
    public void setImageWidth(int width) {
        imageWidth = width;
        requestLayout();
    }

    public void setImageHeight(int height) {
        imageHeight = height;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both must be positive; a 300x450 setting measures as 300 by 450 whatever the parent's
        // measure specs allow.
        if (imageWidth > 0 && imageHeight > 0) {
            setMeasuredDimension(imageWidth, imageHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
