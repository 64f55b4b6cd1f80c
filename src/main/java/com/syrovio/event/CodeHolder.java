/*
 * Carries one string fixed at construction, with no setter.
 */
package com.syrovio.event;

/**
 * Posts the new password after a change.
 */
public class CodeHolder {
    private String code;

    public CodeHolder(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
