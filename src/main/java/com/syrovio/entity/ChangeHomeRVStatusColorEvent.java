/*
 * Carries one int scroll offset, which is 0 until setScrollY sets it.
 */
package com.syrovio.entity;

public class ChangeHomeRVStatusColorEvent {

    private int scrollY;

    public int getScrollY() {
        return scrollY;
    }

    public void setScrollY(int scrollY) {
        this.scrollY = scrollY;
    }
}
