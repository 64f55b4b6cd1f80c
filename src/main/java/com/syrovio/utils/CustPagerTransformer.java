/*
 * Shrinks and slides each ViewPager page according to how far its center sits from the pager's
 * visible center, so pages off to the side draw smaller and pulled toward the middle.
 */
package com.syrovio.utils;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;

public class CustPagerTransformer  implements ViewPager.PageTransformer {
    private ViewPager pager;
    private int  translationDistance;

    public CustPagerTransformer(Context context) {
        translationDistance = dpToPx(context, 180);
    }

    @Override
    public void transformPage(View page, float position) {
        if (pager == null){
            pager = (ViewPager) page.getParent();
        }

        // Pixel offset of the page center from the visible pager center. Example: a page one
        // pager-width to the right gives scale 0.18, size 0.82 and a shift of -0.18 × 180 dp.
        int rawMidpointOffset = page.getLeft() - pager.getScrollX() + page.getMeasuredWidth()/2 - pager.getMeasuredWidth()/2;
        float scale = .18f * rawMidpointOffset / pager.getMeasuredWidth();
        float scaleFactor = 1 - Math.abs(scale);
        if (scaleFactor > 0) {
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);
            page.setTranslationX(-translationDistance * scale );
        }
    }
    private int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
