/*
 * Wraps a caller-built list of page views for a ViewPager. instantiateItem attaches the view at
 * the position and returns it as its own key, destroyItem detaches it, and a null list counts as
 * zero pages. The same view objects are reattached whenever their pages return.
 */
package com.syrovio.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class LableViewPagerAdapter extends PagerAdapter{
    private List<View> views;
    public LableViewPagerAdapter(List<View> views) {
        this.views=views;
    }

    @Override
    public int getCount() {
        return views!=null?views.size():0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view==object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }
}
