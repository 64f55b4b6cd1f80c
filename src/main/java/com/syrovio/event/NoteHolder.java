/*
 * Carries one string fixed at construction, with no setter.
 */
package com.syrovio.event;

/**
 * Posts the newly bound phone number.
 */
public class NoteHolder {
    private String note;

    public NoteHolder(String note) {
        this.note = note;
    }

    public String getNote() {
        return note;
    }
}
