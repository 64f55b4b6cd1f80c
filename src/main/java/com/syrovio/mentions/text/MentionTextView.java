/*
 * Routes every setText call through the optional converter before the TextView stores the text, so
 * what is displayed is always the converted form.
 */
package com.syrovio.mentions.text;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.syrovio.mentions.text.convert.TextConverter;

/**
 * A TextView that shows its text through a TextConverter (for instance HtmlConverter, which makes
 * the mentions coloured spans). Without a converter the text shows as it is.
 */
public class MentionTextView extends AppCompatTextView {

    /**
     * Null means the text is shown unconverted.
     */
    private TextConverter parserConverter;

    public MentionTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Applies to the text set afterwards. */
    public void setParserConverter(TextConverter parserConverter) {
        this.parserConverter = parserConverter;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // TextView's own constructor can call setText before this field is assigned, so the null
        // check also covers construction; text already shown is not converted again until setText
        // is called.
        super.setText(parserConverter == null ? text : parserConverter.convert(text), type);
    }
}
