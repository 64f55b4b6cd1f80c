// Stand-in for XRecyclerView's ProgressStyle: the indicator ids that the refresh header and load-more footer accept.
package com.jcodecraeer.xrecyclerview;

/**
 * Only two indicator ids are defined here; XRecyclerView's ProgressStyle names many more indicator
 * styles.
 */
public class ProgressStyle {
    public static final int SysProgress = -1;
    public static final int BallPulse = 0;
}
