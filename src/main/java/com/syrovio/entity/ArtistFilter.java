/*
 * Pairs a school's name with a choose flag that a filter list toggles through setChoose; the flag
 * starts false, the Java boolean default.
 */
package com.syrovio.entity;

/**
 * A school in the artist filter.
 */
public class ArtistFilter {
    private String name;
    private boolean choose;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
