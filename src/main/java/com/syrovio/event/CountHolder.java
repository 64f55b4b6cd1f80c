/*
 * Carries one int fixed at construction; there is no setter, so post a new object for each change.
 */
package com.syrovio.event;

/**
 * Posts the chosen artwork tab.
 */
public class CountHolder {
    private int count;

    public CountHolder(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
