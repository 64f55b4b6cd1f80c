/*
 * Feeds the emoji panel's pager with the fragments it is given, one page per fragment, in list
 * order.
 */
package com.syrovio.emotionkeyboard.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * One page per emoji fragment of the panel.
 */
public class NoHorizontalScrollerVPAdapter extends FragmentPagerAdapter {

    /**
     * The list is kept by reference, so later changes to the caller's list change the pages, and
     * the pager must be told about them.
     */
    private final List<Fragment> fragments;

    public NoHorizontalScrollerVPAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // position runs from 0 to getCount() - 1; any other value throws from List.get.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
