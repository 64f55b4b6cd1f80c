/*
 * Carries one int position, 0 until setPosition is called, so set it before posting.
 */
package com.syrovio.event;

/**
 * Posts the chosen auction tab.
 */
public class TabChangeEvent {
    private int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
