/*
 * A text range that can also carry a text supplier and a text value, both set independently after
 * construction and null until then.
 */
package com.syrovio.mentions.model;

public class MentionRange extends TextRange {

    /**
     * Produces the text for a range on demand. Mention returns one that builds its markup.
     */
    public interface TextSupplier {
        CharSequence getText();
    }

    private TextSupplier supplier;

    private CharSequence text;

    public MentionRange(int start, int end) {
        super(start, end);
    }

    public TextSupplier getSupplier() {
        return supplier;
    }

    public void setSupplier(TextSupplier supplier) {
        this.supplier = supplier;
    }

    public CharSequence getText() {
        return text;
    }

    public void setText(CharSequence text) {
        this.text = text;
    }
}
