/*
 * Carries a position and its new checked state; both are fixed by the constructor and only read
 * afterward.
 */
package com.syrovio.bean;

/**
 * A picture's checked state changed in the preview.
 */
public class ChangeCheckEvent {
    private int position;
    private boolean check;

    public ChangeCheckEvent(int position, boolean check) {
        this.position = position;
        this.check = check;
    }

    public int getPosition() {
        return position;
    }

    public boolean isCheck() {
        return check;
    }
}
