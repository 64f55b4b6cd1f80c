// Stand-in for SmartRefreshLayout's RefreshHeader: the view shown above the content while it is pulled and while it refreshes.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/**
 * This has far fewer methods than the library's RefreshHeader, which also has getSpinnerStyle and
 * others.
 */
public interface RefreshHeader {
    View getView();

    /** percent: pulled height over the header's height. */
    void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight);

    /** Returns how long, in ms, the finished state stays shown. */
    int onFinish(RefreshLayout refreshLayout, boolean success);
}
