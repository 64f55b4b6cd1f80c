/*
 * Rewrites each qaz element by taking id and name out of its attribute text with separate patterns
 * and keeping the visible "@…" text, then turns newlines into br tags. Attributes may appear in
 * any order, and a missing one becomes an empty string.
 */
package com.syrovio.mentions.edit.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Encodes stored comment text for display by a MentionTextView with HtmlConverter: each mention
 * link (the "qaz" element MentionEditText wrote) becomes a plain mention element,
 * {@code <tag id="uid" name="name">@name</tag>}, and each line break a {@code <br/>}.
 */
public class MentionEncoder {

    /**
     * The lazy match ends the attribute text at the first '>'; the body must start with '@' and
     * contain no '<', otherwise the element is left unchanged.
     */
    private static final Pattern LINK = Pattern.compile("<qaz\\b([\\s\\S]*?)>(@[^<]*)</qaz>");
    /**
     * The \b stops a match inside another attribute such as uid="…".
     */
    private static final Pattern ID = Pattern.compile("\\bid=\"([^\"]*)\"");
    private static final Pattern NAME = Pattern.compile("\\bname=\"([^\"]*)\"");

    public String encode(String text) {
        // Null gives an empty string instead of an exception.
        if (text == null) {
            return "";
        }
        Matcher m = LINK.matcher(text);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            String element = "<tag id=\"" + attribute(ID, m.group(1)) + "\" name=\"" + attribute(NAME, m.group(1)) + "\">"
                    + m.group(2) + "</tag>";
            // quoteReplacement keeps a $ or \ in a name from being read as a group reference.
            m.appendReplacement(sb, Matcher.quoteReplacement(element));
        }
        m.appendTail(sb);
        // Runs after the rewrite: "a\n<qaz id=\"7\" name=\"Ann\">@Ann</qaz>" becomes "a<br/><tag
        // id=\"7\" name=\"Ann\">@Ann</tag>".
        return sb.toString().replace("\n", "<br/>");
    }

    private static String attribute(Pattern pattern, String attributes) {
        Matcher m = pattern.matcher(attributes);
        return m.find() ? m.group(1) : "";
    }
}
