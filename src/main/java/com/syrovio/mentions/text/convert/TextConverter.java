/*
 * Single-method contract that turns raw input text into the styled Spanned a view displays.
 */
package com.syrovio.mentions.text.convert;

import android.text.Spanned;

/**
 * Turns the text given to a MentionTextView into what it shows.
 */
public interface TextConverter {
    Spanned convert(CharSequence text);
}
