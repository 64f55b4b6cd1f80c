/*
 * Keeps a list of mention ranges in step with the text. addMention inserts the text and records a
 * range, the text watcher moves or drops ranges on every edit, and getFormatCharSequence reads
 * them. The ranges hold offsets into the current text, so they stay correct only because the
 * watcher sees every change, including the insert that addMention itself makes.
 */
package com.syrovio.mentions.edit;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import com.syrovio.mentions.edit.display.MentionDisplay;
import com.syrovio.mentions.model.MentionRange;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * An EditText that holds mentions: addMention puts "@name" at the cursor, coloured, and keeps
 * its range. An edit that touches a mention's text drops the mention (its text is then sent as
 * typed); edits before it move it. getFormatCharSequence gives the text with each mention replaced by
 * its markup.
 */
public class MentionEditText extends AppCompatEditText {

    /**
     * Kept in insertion order, not by position; getFormatCharSequence sorts a copy before using
     * it.
     */
    private final List<MentionRange> ranges = new ArrayList<>();

    public MentionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Uses the iterator so ranges can be removed inside the loop without a
                // ConcurrentModificationException.
                Iterator<MentionRange> iterator = ranges.iterator();
                while (iterator.hasNext()) {
                    MentionRange range = iterator.next();
                    // For a mention at 5..10: deleting the char at 9 (start 9, before 1) overlaps
                    // it and drops it; typing at 7 (before 0) lands inside it and drops it; typing
                    // at 5 or 10 touches only its edge and keeps it.
                    if (start < range.getEnd() && start + before > range.getStart()
                            || before == 0 && start > range.getStart() && start < range.getEnd()) {
                        iterator.remove();
                    } else if (range.getStart() >= start + before) {
                        // Only for edits that end at or before the range start, moved by the net
                        // change in length: replacing 2 chars at 0 with 5 shifts it by +3.
                        range.shift(count - before);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void addMention(MentionDisplay mention) {
        CharSequence text = mention.getText();
        // getSelectionStart is -1 when there is no cursor; clamping to 0 puts the mention at the
        // front.
        int start = Math.max(getSelectionStart(), 0);
        // This insert runs the watcher before the new range exists, so ranges after the cursor
        // shift while the new one is not shifted by its own text; inserting inside an existing
        // mention drops that mention.
        getText().insert(start, text);
        int end = start + text.length();
        // EXCLUSIVE_EXCLUSIVE keeps text typed at either edge uncoloured, which matches the
        // watcher treating edge edits as outside the mention.
        getText().setSpan(new ForegroundColorSpan(mention.getColor()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        MentionRange range = new MentionRange(start, end);
        // The supplier object is kept and asked for its markup only later, in
        // getFormatCharSequence.
        range.setSupplier(mention.getSpanFactory());
        ranges.add(range);
    }

    /** The text with each mention's "@name" replaced by the markup its supplier gives. */
    public CharSequence getFormatCharSequence() {
        // Works on a copy, so the field's own text and spans stay as typed.
        SpannableStringBuilder builder = new SpannableStringBuilder(getText());
        List<MentionRange> sorted = new ArrayList<>(ranges);
        // Sorted by MentionRange's own ordering; the backward loop relies on that ordering being
        // by position.
        Collections.sort(sorted);
        // From the last to the first, so the earlier ranges keep their offsets.
        for (int i = sorted.size() - 1; i >= 0; i--) {
            MentionRange range = sorted.get(i);
            builder.replace(range.getStart(), range.getEnd(), range.getSupplier().getText());
        }
        return builder;
    }
}
