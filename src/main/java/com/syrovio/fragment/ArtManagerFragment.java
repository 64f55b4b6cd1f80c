/*
 * Hosts six ArtManageFragment tabs in a ViewPager linked to a TabLayout, each tab filtering the
 * user's artworks by a different type from "0" to "5". The is_removed argument given to
 * newInstance is read back in createView and passed unchanged to every tab. Pages are added
 * through the child fragment manager, so they belong to this fragment.
 */
package com.syrovio.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrovio.activity.R;
import com.syrovio.adapter.ViewpageFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class ArtManagerFragment extends BaseLazyFragment {

    @BindView(R.id.tab_art_manager)
    TabLayout mTabArtManager;
    @BindView(R.id.viewpager_art_manager)
    ViewPager mViewpagerArtManager;
    private List<Pair<String,Fragment>> tabFragments;

    @Override
    protected void loadData() {}

    @Override
    protected void onRetryNetwork() {}

    @Override
    protected void onLazyLoad() {

    }

    public static ArtManagerFragment newInstance(String is_removed) {
        ArtManagerFragment fragment = new ArtManagerFragment();
        Bundle args = new Bundle();
        args.putString("is_removed", is_removed);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        contentView = inflater.inflate(R.layout.fragment_art_manager, container, false);
        ButterKnife.bind(this, contentView);
        // getArguments() is null unless the fragment came from newInstance, in which case this
        // line throws.
        String is_removed = getArguments().getString("is_removed");

        // Each Pair holds a title string first and a page fragment second; the order of the list
        // fixes the order of the tabs.
        tabFragments = new ArrayList<>();
        tabFragments.add(new Pair("全部作品", ArtManageFragment.newInstance("0", is_removed)));
        tabFragments.add(new Pair("出售中", ArtManageFragment.newInstance("1", is_removed)));
        tabFragments.add(new Pair("待出售", ArtManageFragment.newInstance("2", is_removed)));
        tabFragments.add(new Pair("已出售", ArtManageFragment.newInstance("3", is_removed)));
        tabFragments.add(new Pair("待审核", ArtManageFragment.newInstance("4", is_removed)));
        tabFragments.add(new Pair("审核未通过", ArtManageFragment.newInstance("5", is_removed)));
        mViewpagerArtManager.setAdapter(new ViewpageFragmentAdapter(getChildFragmentManager(), tabFragments));
        // setupWithViewPager builds its tabs from the adapter already set on the pager.
        mTabArtManager.setupWithViewPager(mViewpagerArtManager);
        return contentView;
    }

}
