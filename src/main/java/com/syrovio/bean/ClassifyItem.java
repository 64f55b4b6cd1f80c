/*
 * Holds a string id and an int picture id, set once by the constructor; with no setters, an
 * instance never changes after it is built.
 */
package com.syrovio.bean;

/**
 * A category tile: the class id and its picture.
 */
public class ClassifyItem {
    private String id;
    private int resId;

    public ClassifyItem(String id, int resId) {
        this.id = id;
        this.resId = resId;
    }

    public String getId() {
        return id;
    }

    public int getResId() {
        return resId;
    }
}
