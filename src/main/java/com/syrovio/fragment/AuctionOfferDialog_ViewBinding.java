/*
 * Binds AuctionOfferDialog's price text, then routes clicks on the close and confirm views to
 * onViewClicked. It keeps both views so unbind can detach their listeners.
 */
package com.syrovio.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrovio.activity.R;

public class AuctionOfferDialog_ViewBinding implements Unbinder {
  private AuctionOfferDialog mTarget;

  private View mCancelView;

  private View mConfirmView;

  @UiThread
  public AuctionOfferDialog_ViewBinding(AuctionOfferDialog target, View source) {
    mTarget = target;

    target.mTvLeadPrice = Utils.findRequiredViewAsType(source, R.id.tv_lead_price, "field 'mTvLeadPrice'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    mCancelView = view;
    // DebouncingOnClickListener guards against rapid repeated clicks before forwarding the click
    // to the dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm_offer, "method 'onViewClicked'");
    mConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuctionOfferDialog target = mTarget;
    // A second unbind throws, because mTarget was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    mTarget = null;

    target.mTvLeadPrice = null;

    // Detaching the listeners releases their reference to the dialog.
    mCancelView.setOnClickListener(null);
    mCancelView = null;
    mConfirmView.setOnClickListener(null);
    mConfirmView = null;
  }
}
