/*
 * Wraps the text as a SpannableString without parsing any markup, so tags stay literal.
 */
package com.syrovio.mentions.html;

import android.text.SpannableString;
import android.text.Spanned;

import com.syrovio.mentions.text.convert.TextConverter;

public class PlainTextConverter implements TextConverter {
    @Override public Spanned convert( CharSequence text ) {
        return new SpannableString( text );
    }
}
