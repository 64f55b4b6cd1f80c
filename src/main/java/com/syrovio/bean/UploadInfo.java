/*
 * Pairs a picture path with its index in the picture list, so that each upload result can be put
 * back in its slot.
 */
package com.syrovio.bean;

/**
 * A picture to upload and its place in the list.
 */
public class UploadInfo {
    private String path;
    private int index;

    /**
     * Both values are stored as given; the path is not checked and the index is not bounded.
     */
    public UploadInfo(String path, int index) {
        this.path = path;
        this.index = index;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
