/*
 * Carries one string fixed at construction, with no setter.
 */
package com.syrovio.event;

/**
 * Posts the chosen ticket sort.
 */
public class SummaryHolder {
    private String summary;

    public SummaryHolder(String summary) {
        this.summary = summary;
    }

    public String getSummary() {
        return summary;
    }
}
