/*
 * Wraps a string in a SpannableStringBuilder, returning an empty builder for null or empty input,
 * so callers always get a builder.
 */
package com.syrovio.commentweight;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;

public class SpannableUtils {
    public static SpannableStringBuilder toSpannableBuilder(String content) {
        if (!TextUtils.isEmpty(content)) {
            return new SpannableStringBuilder(content);
        } else {
            return new SpannableStringBuilder();
        }
    }
}
