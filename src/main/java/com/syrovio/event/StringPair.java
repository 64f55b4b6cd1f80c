/*
 * Carries two mutable strings; both start null, so set first and second before posting.
 */
package com.syrovio.event;

/**
 * Posts two strings: a class id and its name.
 */
public class StringPair {
    private String first;
    private String second;

    public String getFirst() {
        return first;
    }

    public void setFirst(String first) {
        this.first = first;
    }

    public String getSecond() {
        return second;
    }

    public void setSecond(String second) {
        this.second = second;
    }
}
