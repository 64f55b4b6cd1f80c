/*
 * Wraps one SpannableStringBuilder. lastStart marks where the latest appended piece begins, and a
 * colour span runs from there to the current end.
 */
package com.syrovio.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/**
 * Builds styled text piece by piece: a style set after append() applies to that last piece, e.g.
 * create(text).append("...").append("全文").setForegroundColor(blue).into(textView) colours only
 * "全文".
 */
public class SpanTextBuilder {

    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    /**
     * Starts at 0, so a colour set straight after create covers the initial text.
     */
    private int lastStart;

    private SpanTextBuilder(CharSequence text) {
        builder.append(text);
    }

    public static SpanTextBuilder create(CharSequence text) {
        return new SpanTextBuilder(text);
    }

    public SpanTextBuilder append(CharSequence text) {
        lastStart = builder.length();
        builder.append(text);
        return this;
    }

    public SpanTextBuilder setForegroundColor(int color) {
        // The span is exclusive at both ends, so text appended later does not take on the colour.
        builder.setSpan(new ForegroundColorSpan(color), lastStart, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public void into(TextView textView) {
        textView.setText(builder);
    }
}
