/*
 * A user mention: a user id and name plus an optional mutable extra value. It supplies the text
 * shown in the editor ("@" and the name) and a fixed highlight color. Through MentionHtmlProvider
 * it also supplies the "qaz" markup that MentionTagHandler later turns back into a clickable span.
 */
package com.syrovio.mentions.model;

import android.graphics.Color;

import com.syrovio.mentions.edit.display.MentionDisplay;

import java.io.Serializable;

public class Mention implements MentionDisplay, Serializable {
    private final CharSequence userId;
    private final CharSequence userName;
    private CharSequence extra;

    public Mention( CharSequence userId, CharSequence userName ) {
        this.userId = userId;
        this.userName = userName;
    }

    public CharSequence getUserId() {
        return userId;
    }

    public CharSequence getUserName() {
        return userName;
    }

    public CharSequence getExtra() {
        return extra;
    }

    public void setExtra( CharSequence extra ) {
        this.extra = extra;
    }

    @Override public boolean equals( Object o ) {
        if( this == o ) {
            return true;
        }
        if( o == null || getClass() != o.getClass() ) {
            return false;
        }

        Mention mention = (Mention) o;

        // Two mentions are equal only when id, name and extra all match, with null matching only
        // null.
        if( userId != null ? !userId.equals( mention.userId ) : mention.userId != null ) {
            return false;
        }
        if( userName != null ? !userName.equals( mention.userName ) : mention.userName
                        != null ) {
            return false;
        }
        return extra != null ? extra.equals( mention.extra ) : mention.extra == null;
    }

    /**
     * Mixes the same three fields with the usual factor of 31, so equal mentions hash alike.
     * Changing extra changes the hash code.
     */
    @Override public int hashCode() {
        int result = userId != null ? userId.hashCode() : 0;
        result = 31 * result + ( userName != null ? userName.hashCode() : 0 );
        result = 31 * result + ( extra != null ? extra.hashCode() : 0 );
        return result;
    }

    @Override public CharSequence getText() {
        return "@" + userName;
    }

    @Override public MentionRange.TextSupplier getSpanFactory() {
        return new MentionHtmlProvider( this );
    }

    @Override public int getColor() {
        return Color.parseColor( "#4285F4" );
    }

    private class MentionHtmlProvider implements MentionRange.TextSupplier {
        /**
         * Its four %s slots take, in order, the user id for the uid parameter, the user id for the
         * id attribute, the name for the name attribute and the name after "@" as the link text.
         */
        public static final String LINK_TEMPLATE = "&nbsp;<qaz href=\"<?=Bfw::ACLINK('Artist','Home','uid=%s')?>\" id=\"%s\" name=\"%s\"style=\"color:\"blue\";cursor:\"pointer\";>@%s</qaz>&nbsp;";

        private final Mention mention;

        public MentionHtmlProvider( Mention mention ) {
            this.mention = mention;
        }

        @Override public CharSequence getText() {
            // The id attribute and name attribute written here are the ones MentionTagHandler
            // reads when it parses this markup back.
            return String.format(LINK_TEMPLATE, mention.getUserId(), mention.getUserId(),
                    mention.getUserName(), mention.getUserName() );
        }
    }
}
