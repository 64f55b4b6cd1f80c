/*
 * Carries one string fixed at construction, with no setter, so each post needs a new object.
 */
package com.syrovio.event;

/**
 * Posts the phone number of a finished registration.
 */
public class LabelHolder {
    private String label;

    public LabelHolder(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
