/*
 * Carries one string fixed at construction, with no setter, so each post needs a new object.
 */
package com.syrovio.event;

/**
 * Posts the id of a re-published auction.
 */
public class KeywordHolder {
    private String keyword;

    public KeywordHolder(String keyword) {
        this.keyword = keyword;
    }

    public String getKeyword() {
        return keyword;
    }
}
