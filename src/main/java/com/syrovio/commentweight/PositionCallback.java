/*
 * Single-method callback that reports a list position.
 */
package com.syrovio.commentweight;

/**
 * description : 位置回调
 */

public interface PositionCallback {
    void onPosition(int position);
}
