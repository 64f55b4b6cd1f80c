/*
 * Turns markup text into a styled Spanned. Null or empty input gives an empty span. Any other
 * input is preprocessed and then parsed by the platform HTML parser, with MentionTagHandler
 * handling the mention tags.
 */
package com.syrovio.mentions.html;

import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;

import com.syrovio.mentions.util.HtmlPreprocessor;
import com.syrovio.mentions.text.convert.TextConverter;

public class HtmlConverter implements TextConverter {
    @Override public Spanned convert( CharSequence text ) {
        if( TextUtils.isEmpty( text ) ) {
            return new SpannableString( "" );
        }

        String preProcess = HtmlPreprocessor.preprocess(text.toString());
        Log.e("tag-------------------", preProcess);
        // No image getter is passed, so image tags get no drawable.
        return Html.fromHtml(preProcess,null, new MentionTagHandler());
    }
}
