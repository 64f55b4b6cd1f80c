/*
 * The text and colour are read once, when addMention inserts the mention, while the supplier
 * object is kept and asked for markup later.
 */
package com.syrovio.mentions.edit.display;

import com.syrovio.mentions.model.MentionRange;

/**
 * What MentionEditText needs of a mention: the text shown in the field, its colour there, and the
 * supplier of the markup that stands for it in the formatted text.
 */
public interface MentionDisplay {
    CharSequence getText();

    MentionRange.TextSupplier getSpanFactory();

    int getColor();
}
