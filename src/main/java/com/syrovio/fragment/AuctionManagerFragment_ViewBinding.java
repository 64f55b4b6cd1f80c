/*
 * Finds the tab indicator and the ViewPager of AuctionManagerFragment by id and assigns them to
 * its fields; unbind sets both back to null.
 */
package com.syrovio.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrovio.activity.R;
import com.syrovio.view.widget.MyIndictor;

public class AuctionManagerFragment_ViewBinding implements Unbinder {
  private AuctionManagerFragment mTarget;

  @UiThread
  public AuctionManagerFragment_ViewBinding(AuctionManagerFragment target, View source) {
    mTarget = target;

    target.mIndictorAuction = Utils.findRequiredViewAsType(source, R.id.indictor_auction, "field 'mIndictorAuction'", MyIndictor.class);
    target.mVpAuctionManage = Utils.findRequiredViewAsType(source, R.id.viewpager_auction_manage, "field 'mVpAuctionManage'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuctionManagerFragment target = mTarget;
    // Calling unbind a second time throws, because the first call clears mTarget.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    mTarget = null;

    target.mIndictorAuction = null;
    target.mVpAuctionManage = null;
  }
}
