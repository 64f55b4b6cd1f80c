/*
 * Draws a string one character at a time, at positions it computes itself, using its own paint,
 * gaps and line wrapping instead of the base TextView layout. setText captures the current width
 * and calls layoutText. layoutText fills charPositions and sets the view height. onDraw then
 * paints each stored character at its coordinates.
 */
package com.syrovio.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MyTextView extends AppCompatTextView {

    /**
     * Wrap width in pixels, captured by setText; layoutText compares each glyph's right edge
     * against it.
     */
    private int viewWidth;
    private Paint paint;
    private int lineHeight;
    private int charGap;
    private int lineGap;
    private int punctuationGap;
    private String text;
    int charCount;
    /**
     * One [x, baseline y] pair per character, written by layoutText and read by onDraw.
     */
    int [][] charPositions;

    public MyTextView(Context context) {
        super(context);
        initPaint();
    }

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public MyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public void setText(String text) {
        // getWidth() is read at call time, so the wrap width is whatever the view has measured
        // when this runs, and 0 before layout.
        viewWidth = getWidth();
        layoutText(text);
        invalidate();
    }

    /**
     * 初始化Paint对象
     */
    public void initPaint() {
        paint = new Paint();
        paint.setColor(Color.parseColor("#888888"));
        paint.setTypeface(Typeface.DEFAULT);
        paint.setTextSize(dpToPx(getContext(), 14));
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // Line height is ceil(descent - top) plus 2 px: the font's highest extent down to its
        // descent, with a small margin.
        lineHeight = (int) (Math.ceil(fontMetrics.descent - fontMetrics.top) + 2);
        charGap = dpToPx(getContext(), 4);
        lineGap = dpToPx(getContext(), 10);
        punctuationGap = dpToPx(getContext(), 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Positions exist only after layoutText has stored text, so an unset or empty string adds
        // nothing here.
        if (!TextUtils.isEmpty(text)){
            for (int i = 0; i < charCount; i++) {
                char item = text.charAt(i);
                // Each character is drawn as its own string at its stored baseline point.
                canvas.drawText(String.valueOf(item), charPositions[i][0], charPositions[i][1], paint);
            }
        }
    }

    public void layoutText(String text)  {
        this.text =text;
        Rect bounds;
        charCount = text.length();
        charPositions = new int[charCount][2];
        int left, right;
        int currentLine = 1;
        left = 0;
        for (int i = 0; i < charCount; i++) {
            String tmpText = String.valueOf(text.charAt(i));
            bounds = new Rect();
            // Uses the tight bounds of this single glyph, so the advance differs from glyph to
            // glyph.
            paint.getTextBounds(tmpText, 0, 1, bounds);
            float width = bounds.width();

            // These two opening brackets get 2 × punctuationGap extra width, which also counts in
            // the wrap check below.
            if (tmpText.equals("《") || tmpText.equals("（")) {
                width = width  + punctuationGap * 2;
            }

            right = (int) (left + width);
            // 超出宽度时换行
            if (right > viewWidth) {
                currentLine++;
                left = 0;
            }else {
                // The glyph fits, so left keeps its value (right minus width), truncated to int.
                left = (int) (right - width);
            }

            charPositions[i][0] = left;
            charPositions[i][1] = lineHeight * currentLine + lineGap * (currentLine - 1);

            // Letters, digits and underscore are followed by the 2 dp punctuationGap; every other
            // character by the 4 dp charGap.
            if (isWordChar(tmpText)) {
                left = (int) (left + width + punctuationGap);
            }else {
                left = (int) (left + width + charGap);
            }
        }
        // Reserves lineHeight + lineGap per line. For example, 3 lines give 3 × (lineHeight +
        // lineGap).
        setHeight((lineHeight + lineGap) * currentLine);
    }

    /**
     * 是字母，数字，下划线
     */
    public boolean isWordChar(String c) {
        // Compiled on every call and applied to a one-character string, so it tests that single
        // character.
        Pattern p = Pattern.compile("^[A-Za-z0-9_]+$");
        Matcher m = p.matcher(c);
        return m.matches();
    }

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }


}
