/*
 * Carries one boolean flag, false until setBack(true) is called.
 */
package com.syrovio.entity;

public class Back {
    private boolean isBack;

    public boolean isBack() {
        return isBack;
    }

    public void setBack(boolean back) {
        isBack = back;
    }
}
