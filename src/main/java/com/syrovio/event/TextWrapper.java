/*
 * Carries one string fixed at construction, with no setter.
 */
package com.syrovio.event;

/**
 * Posts an artist review status.
 */
public class TextWrapper {
    private String text;

    public TextWrapper(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
