/*
 * Hosts five AuctionManageFragment tabs in a ViewPager, one for each auction state, with
 * MyIndictor linked to the pager. createView builds the ordered list of title and fragment pairs,
 * hands it to ViewpageFragmentAdapter using the child fragment manager, and opens on the bidding
 * tab. The fragment also listens on EventBus for the upload event and switches to the preview tab.
 * The preview tab reloads its own list on that same event.
 */
package com.syrovio.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.syrovio.activity.R;
import com.syrovio.adapter.ViewpageFragmentAdapter;
import com.syrovio.event.YieldMarker;
import com.syrovio.view.widget.MyIndictor;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 我的拍卖
 */

public class AuctionManagerFragment extends BaseLazyFragment {
    @BindView(R.id.indictor_auction)
    MyIndictor mIndictorAuction;

    @BindView(R.id.viewpager_auction_manage)
    ViewPager mVpAuctionManage;

    Unbinder mUnbinder;
    private List<Pair<String, Fragment>> mPages;

    public static AuctionManagerFragment newInstance() {
        return new AuctionManagerFragment();
    }

    @Override
    protected void onLazyLoad() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        contentView = inflater.inflate(R.layout.fragment_auction_manager, container, false);
        ButterKnife.bind(this, contentView);

        EventBus.getDefault().register(this);

        mPages = new ArrayList<>();
        // The order of this list sets the tab indexes, and onUploadAuctionLookEvent depends on the
        // preview tab being at index 1.
        mPages.add(new Pair<>("竞拍", AuctionManageFragment.newInstance(AuctionManageFragment.TYPE_BIDDING)));
        mPages.add(new Pair<>("预展", AuctionManageFragment.newInstance(AuctionManageFragment.TYPE_PREVIEW)));
        mPages.add(new Pair<>("待成交", AuctionManageFragment.newInstance(AuctionManageFragment.TYPE_PENDING_DEAL)));
        mPages.add(new Pair<>("未成交", AuctionManageFragment.newInstance(AuctionManageFragment.TYPE_UNSOLD)));
        mPages.add(new Pair<>("已关闭", AuctionManageFragment.newInstance(AuctionManageFragment.TYPE_CLOSED)));
        // With five pages, a limit of 4 keeps every tab within range of any current tab. For
        // example, from tab 0, tabs 1 through 4 are all retained, so each tab keeps its view and
        // its EventBus registration.
        mVpAuctionManage.setOffscreenPageLimit(4);

        mVpAuctionManage.setAdapter(
                new ViewpageFragmentAdapter(getChildFragmentManager(), mPages));
        mIndictorAuction.setUpWithViewPager(mVpAuctionManage);
        mVpAuctionManage.setCurrentItem(0);

        return contentView;
    }

    @Override
    protected void onRetryNetwork() {

    }

    /**
     * 上传拍品事件通知，切换到预展页
     */
    @Subscribe
    public void onUploadAuctionLookEvent(YieldMarker event) {
        // Index 1 is the preview page in mPages.
        mVpAuctionManage.setCurrentItem(1);
    }

    @Override
    public void onDestroyView() {
        // Unregistering here pairs with the registration in createView.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
