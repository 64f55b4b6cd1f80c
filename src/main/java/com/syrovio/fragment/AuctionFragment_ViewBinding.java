/*
 * Binds AuctionFragment's five annotated views from the inflated layout and clears them again on
 * unbind. AuctionFragment keeps the Unbinder returned by ButterKnife.bind and calls unbind from
 * onDestroyView.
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

public class AuctionFragment_ViewBinding implements Unbinder {
  private AuctionFragment target;

  @UiThread
  public AuctionFragment_ViewBinding(AuctionFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view has the wrong class, so all
    // five fields are non-null once construction succeeds.
    target.mRyAuctionProduct = Utils.findRequiredViewAsType(source, R.id.ry_auction_product, "field 'mRyAuctionProduct'", RecyclerView.class);
    target.mRefreshAuctionProduct = Utils.findRequiredViewAsType(source, R.id.refresh_auction_product, "field 'mRefreshAuctionProduct'", SwipeRefreshLayout.class);
    target.mIvEmptyImg = Utils.findRequiredViewAsType(source, R.id.iv_empty_img, "field 'mIvEmptyImg'", ImageView.class);
    target.mRlEmptyLayout = Utils.findRequiredViewAsType(source, R.id.rl_empty_layout, "field 'mRlEmptyLayout'", RelativeLayout.class);
    target.mTvEmptyText = Utils.findRequiredViewAsType(source, R.id.tv_empty_text, "field 'mTvEmptyText'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    AuctionFragment target = this.target;
    // A repeated unbind throws here; AuctionFragment calls it only once, from onDestroyView,
    // guarded by a null check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the fragment with no references to the destroyed views.
    target.mRyAuctionProduct = null;
    target.mRefreshAuctionProduct = null;
    target.mIvEmptyImg = null;
    target.mRlEmptyLayout = null;
    target.mTvEmptyText = null;
  }
}
