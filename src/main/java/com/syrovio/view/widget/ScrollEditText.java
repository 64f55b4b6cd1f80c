/*
 * Lets a multi-line EditText scroll its own text inside a scrolling parent: while the text can
 * scroll either way, the parent is told not to intercept the gesture until it ends.
 */
package com.syrovio.view.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A multi-line EditText inside a ScrollView: while its own text can scroll, a drag on it scrolls
 * the text instead of the page.
 */
public class ScrollEditText extends AppCompatEditText {

    public ScrollEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When the text fits, nothing is requested and the parent scrolls as usual.
        if (canScrollVertically(1) || canScrollVertically(-1)) {
            // True for every event up to the end, and false on UP or CANCEL, handing interception
            // back to the parent for the next gesture.
            getParent().requestDisallowInterceptTouchEvent(event.getAction() != MotionEvent.ACTION_UP
                    && event.getAction() != MotionEvent.ACTION_CANCEL);
        }
        return super.onTouchEvent(event);
    }
}
