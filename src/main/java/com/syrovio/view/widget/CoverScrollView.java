/*
 * Behaves exactly as a plain ScrollView; it adds only the XML inflation constructor and no
 * behaviour of its own.
 */
package com.syrovio.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The scrolling body of the artwork page, shown once the artwork's detail has loaded.
 */
public class CoverScrollView extends ScrollView {

    public CoverScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
