/*
 * Stores the name and id given to its constructor in final fields, so a span never changes after
 * it is created.
 */
package com.syrovio.mentions.html;

/**
 * Marks, while Html.fromHtml runs, where an open mention element's text begins; it carries the
 * element's name and id attributes.
 */
public class MentionSpan {
    private final String name;
    private final String id;

    public MentionSpan(String name, String id) {
        this.name = name;
        this.id = id;
    }
}
