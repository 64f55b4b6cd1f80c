/*
 * Draws a white stroked ring on top of the circular picture that CircleImageView clips, sized so
 * that the ring's outer edge meets the clip circle.
 */
package com.syrovio.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.syrovio.utils.ResourceUtils;

/**
 * A CircleImageView ringed by a 2dp white border.
 */
public class CircleImageViewWithBorder extends CircleImageView {

    /**
     * Stroke style is set in the constructor; anti-aliasing smooths the ring's edge.
     */
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleImageViewWithBorder(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(ResourceUtils.dp2px(2));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The ring is drawn after the clipped image so it lies over the picture's rim.
        super.onDraw(canvas);
        float width = borderPaint.getStrokeWidth();
        // A stroke straddles its path, so the radius is cut by half the stroke width; with a 100px
        // view and a 6px stroke the radius is 47 and the ring spans 44 to 50, ending at the clip
        // edge.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, (Math.min(getWidth(), getHeight()) - width) / 2f, borderPaint);
    }
}
