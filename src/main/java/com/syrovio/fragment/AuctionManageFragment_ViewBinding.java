/*
 * Finds AuctionManageFragment's list, empty layout and swipe layout by id and assigns them to its
 * fields. unbind sets those fields back to null.
 */
package com.syrovio.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrovio.activity.R;

public class AuctionManageFragment_ViewBinding implements Unbinder {
  private AuctionManageFragment mTarget;

  @UiThread
  public AuctionManageFragment_ViewBinding(AuctionManageFragment target, View source) {
    mTarget = target;

    // If an id is missing from the layout or has the wrong view type, findRequiredViewAsType fails
    // and its message names the field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.newsRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRlEmptyLayout = Utils.findRequiredViewAsType(source, R.id.rl_empty_layout, "field 'mRlEmptyLayout'", RelativeLayout.class);
    target.mSwipeAuctionManager = Utils.findRequiredViewAsType(source, R.id.swipe_auction_manager, "field 'mSwipeAuctionManager'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuctionManageFragment target = mTarget;
    // A second unbind throws, because the first one clears mTarget.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    mTarget = null;

    target.mRecyclerView = null;
    target.mRlEmptyLayout = null;
    target.mSwipeAuctionManager = null;
  }
}
