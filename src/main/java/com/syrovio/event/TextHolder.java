/*
 * Carries one string fixed at construction, with no setter.
 */
package com.syrovio.event;

/**
 * Posts the account of an already registered user.
 */
public class TextHolder {
    private String text;

    public TextHolder(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
