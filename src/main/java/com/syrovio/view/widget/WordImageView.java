/*
 * Draws the view's contentDescription centred over its image, first as a black stroke and then as
 * a white fill on top. Text size and stroke width scale with the display, and nothing is drawn
 * when there is no contentDescription.
 */
package com.syrovio.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image button that shows its word (its contentDescription) over its image. Layouts use it
 * where the code shows and hides the image itself, so the word comes and goes with it. The word is
 * white with a dark outline, so it reads on a dark image and on a white one alike.
 */
public class WordImageView extends ImageView {

    /**
     * Shared by both passes; onDraw switches its style and colour between them.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WordImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        // 10sp: scaledDensity also follows the user's font-size setting.
        paint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
        // 2dp of stroke; only half of it shows outside the glyphs, since the fill covers the inner
        // half.
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getContentDescription() == null) return;
        // Centres the text vertically: with ascent -10 and descent 3 the offset is -3.5, so the
        // baseline sits 3.5px below the middle.
        float baseline = getHeight() / 2f - (paint.descent() + paint.ascent()) / 2;
        String word = getContentDescription().toString();
        // The outline is drawn first so the white fill of the second pass covers its inner half.
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.BLACK);
        canvas.drawText(word, getWidth() / 2f, baseline, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        canvas.drawText(word, getWidth() / 2f, baseline, paint);
    }
}
