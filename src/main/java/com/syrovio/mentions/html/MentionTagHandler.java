/*
 * Turns the custom "tag" and "qaz" elements met during HTML parsing into clickable colored spans.
 * On an opening tag it reads the id and name attributes and drops a zero-length MentionSpan marker
 * at the current end of the output. On the matching closing tag it finds the last marker, removes
 * it and, if text was written between the two, spans that text with a ClickableSpan.
 */
package com.syrovio.mentions.html;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.syrovio.mentions.util.HtmlAttributeParser;

import java.util.Map;

import org.xml.sax.XMLReader;

public class MentionTagHandler implements Html.TagHandler {

    private static final String TAG_MENTION = "tag";
    private static final String TAG_LINK = "qaz";

    private static final String ATTR_ID = "id";
    public static final String ATTR_NAME = "name";

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        Log.e("tag", tag);

        // The tag name is compared in lower case, so either element name matches in any casing.
        // Other unknown tags pass through untouched.
        if(tag.toLowerCase().equals(TAG_MENTION) || tag.toLowerCase().equals(TAG_LINK)) {
            //处理tag
            if(opening) {
                //find and process tag attributes
                final Map<String, String> attributes = HtmlAttributeParser.parseAttributes(tag, output, xmlReader);
                String id = attributes.get(ATTR_ID);
                String name = attributes.get(ATTR_NAME);
                // SPAN_MARK_MARK keeps a zero-length span at its offset while text is appended
                // there, so its start still marks where the tag opened when the close tag arrives.
                output.setSpan(new MentionSpan(name, id), output.length(), output.length(), Spanned.SPAN_MARK_MARK);

            } else {
                closeMentionTag(tag, output, xmlReader);
            }
        }
    }

    /**
     * getSpans returns the spans in the order they were attached, so the last one is the most
     * recently opened marker. This pairs a close tag with the innermost open one.
     */
    private Object findLastSpan(Spanned text, @SuppressWarnings("rawtypes") Class classSpan) {
        Object[] spans = text.getSpans(0, text.length(), classSpan);
        if (spans.length == 0) {
            return null;
        }
        return spans[spans.length - 1];
    }

    private void closeMentionTag(String tag, Editable output, XMLReader xmlReader) {
        final int where = output.length();

        Object obj = findLastSpan(output, MentionSpan.class);
        int start = output.getSpanStart(obj);
        output.removeSpan(obj);

        Log.e("AAA", "where:" + start+",len:"+where);
        // Only a non-empty range is wrapped. For example, a marker at 3 with output "Hi @bob" at
        // length 7 gives a clickable span over 3 to 7, while an empty element (start 7, where 7)
        // gets none.
        if (start != where && obj instanceof MentionSpan) {
            output.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    final TextView textView = (TextView) widget;
                    // A highlight color of 0 is fully transparent, so tapping the link shows no
                    // selection background.
                    textView.setHighlightColor(0);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#4285F4"));
                    ds.setUnderlineText(false);
                    ds.clearShadowLayer();
                }
            }, start, where, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
