// Stand-in for OkGo's Progress: how far an upload or download has got.
package com.lzy.okgo.model;

public class Progress {
    public long currentSize;
    public long totalSize;
    /** 0 to 1. */
    public float fraction;

    public Progress(long currentSize, long totalSize) {
        this.currentSize = currentSize;
        this.totalSize = totalSize;
        this.fraction = totalSize > 0 ? (float) currentSize / totalSize : 0;
    }
}
