/*
 * Feeds a ViewPager from a fixed list of prebuilt views. instantiateItem attaches the view at a
 * position to the container and returns that same view as the page key, so isViewFromObject can
 * match by identity and destroyItem can detach it again.
 */
package com.syrovio.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class RecruitPagerAdapter extends PagerAdapter{

	protected Context context;
	private List<View> views;
	public RecruitPagerAdapter(Context context, List<View> views) {
		this.context = context;
		this.views = views;
	}
	@Override
	public int getCount() {
		// A null list reports zero pages instead of throwing.
		return views == null ? 0 : views.size();
	}
	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view=views.get(position);
		container.addView(view);
		return view;
	}
	
}
