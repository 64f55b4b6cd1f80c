/*
 * Carries one mutable string, null until setValue is called.
 */
package com.syrovio.event;

/**
 * Posts a scanned value.
 */
public class ValueHolder {
    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
