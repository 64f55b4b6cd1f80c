/*
 * Supplies a fixed set of BaseFragment pages and their tab titles to a ViewPager. Each position
 * maps to the same index in the fragment list and in the titles array.
 */
package com.syrovio.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.syrovio.fragment.BaseFragment;

import java.util.List;

public class NewsFragmentAdapter extends FragmentPagerAdapter {

    List<BaseFragment> fragments;
    private String[] titles;

    public NewsFragmentAdapter(FragmentManager fm, List<BaseFragment> fragments,String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles=titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles needs at least as many entries as fragments, because the page count comes from
        // the fragment list alone.
        return titles[position];
    }
}
