/*
 * Backs a ViewPager with a list of title/fragment pairs. getItem, getPageTitle and getCount all
 * read the same list by index. The list is kept by reference, so changes to it appear only after
 * the pager is told to refresh.
 */
package com.syrovio.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Pair;

import java.util.List;

public class ViewpageFragmentAdapter extends FragmentPagerAdapter {

    private List<Pair<String, Fragment>> titledFragments;

    public ViewpageFragmentAdapter(FragmentManager fm, List<Pair<String, Fragment>> titledFragments) {
        super(fm);
        this.titledFragments = titledFragments;
    }


    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when its FragmentManager holds no fragment for
        // that position, so each pair's fragment instance is the one handed over.
        return titledFragments.get(position).second;
    }

    @Override
    public int getCount() {
        return titledFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titledFragments.get(position).first;
    }
}
