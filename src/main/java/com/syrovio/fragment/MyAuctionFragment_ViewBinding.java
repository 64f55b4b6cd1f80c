/*
 * Connects a MyAuctionFragment to six views of its layout: the list, the empty-state layout, image
 * and text, the swipe-refresh container and an outer container. The constructor finds each view by
 * id in the source view, checks its type and assigns it to the fragment field. unbind nulls all
 * six fields and the stored target. The constructor must run before unbind, and unbind may run
 * only once.
 */
package com.syrovio.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrovio.activity.R;

public class MyAuctionFragment_ViewBinding implements Unbinder {
  private MyAuctionFragment target;

  @UiThread
  public MyAuctionFragment_ViewBinding(MyAuctionFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.newsRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRlEmptyLayout = Utils.findRequiredViewAsType(source, R.id.rl_empty_layout, "field 'mRlEmptyLayout'", RelativeLayout.class);
    // The swipe layout has to be found here because the fragment's listeners and load callbacks
    // use it right after binding.
    target.mSwipeAuctionManager = Utils.findRequiredViewAsType(source, R.id.swipe_auction_manager, "field 'mSwipeAuctionManager'", SwipeRefreshLayout.class);
    target.mIvEmptyImg = Utils.findRequiredViewAsType(source, R.id.iv_empty_img, "field 'mIvEmptyImg'", ImageView.class);
    target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAuctionFragment target = this.target;
    // Since the target is nulled right after this check, a second unbind on the same binding
    // throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRlEmptyLayout = null;
    target.mSwipeAuctionManager = null;
    target.mIvEmptyImg = null;
    target.mTvEmpty = null;
    target.container = null;
  }
}
