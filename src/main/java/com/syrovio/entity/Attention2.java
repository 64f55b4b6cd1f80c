/*
 * Pairs a row position with its isfocused text.
 */
package com.syrovio.entity;

/**
 * Follow state of a row, posted after a follow.
 */
public class Attention2 {
    /**
     * pos defaults to 0, which is also a valid first row, so set it explicitly.
     */
    private int pos;
    private String isfocused;

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public String getIsfocused() {
        return isfocused;
    }

    public void setIsfocused(String isfocused) {
        this.isfocused = isfocused;
    }
}
