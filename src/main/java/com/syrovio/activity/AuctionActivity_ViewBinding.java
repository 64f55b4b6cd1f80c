/*
 * Connects AuctionActivity to its layout. The constructor looks up each required view under a
 * source root, assigns it to the activity's fields, and sends clicks on the three tab rows, the
 * back view and the sell-trust view to the activity's onViewClicked through debounced listeners.
 * The five clickable views are also held in private fields so that unbind can remove their
 * listeners after nulling the activity's fields. A binding is created on the UI thread and may be
 * unbound only once, because a second unbind throws.
 */
package com.syrovio.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AuctionActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled; unbind nulls it, and that null is how a repeated unbind is caught.
   */
  private AuctionActivity target;

  /**
   * Held only so unbind can detach this view's listener; the four view fields below serve the same
   * purpose for the other clickable views.
   */
  private View viewRl1;

  private View viewRl2;

  private View viewRl3;

  private View viewBack;

  private View viewSellTrust;

  @UiThread
  public AuctionActivity_ViewBinding(AuctionActivity target) {
    // Looks views up under the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuctionActivity_ViewBinding(final AuctionActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes this lookup throw with the field name, so
    // layout changes fail at bind time.
    target.mRyAuctionProduct = Utils.findRequiredViewAsType(source, R.id.ry_auction_product, "field 'mRyAuctionProduct'", RecyclerView.class);
    target.mRefreshAuctionProduct = Utils.findRequiredViewAsType(source, R.id.refresh_auction_product, "field 'mRefreshAuctionProduct'", SwipeRefreshLayout.class);
    target.mTvEmptyText = Utils.findRequiredViewAsType(source, R.id.tv_empty_text, "field 'mTvEmptyText'", TextView.class);
    target.mIvEmptyImg = Utils.findRequiredViewAsType(source, R.id.iv_empty_img, "field 'mIvEmptyImg'", ImageView.class);
    target.mRlEmptyLayout = Utils.findRequiredViewAsType(source, R.id.rl_empty_layout, "field 'mRlEmptyLayout'", RelativeLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    // The underline views are stored as plain View, so only their presence is checked and not
    // their type.
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.line3 = Utils.findRequiredView(source, R.id.line3, "field 'line3'");
    view = Utils.findRequiredView(source, R.id.rl1, "field 'rl1' and method 'onViewClicked'");
    target.rl1 = Utils.castView(view, R.id.rl1, "field 'rl1'", RelativeLayout.class);
    viewRl1 = view;
    // The debounced listener forwards to the shared handler, which picks the action by the clicked
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl2, "field 'rl2' and method 'onViewClicked'");
    target.rl2 = Utils.castView(view, R.id.rl2, "field 'rl2'", RelativeLayout.class);
    viewRl2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl3, "field 'rl3' and method 'onViewClicked'");
    target.rl3 = Utils.castView(view, R.id.rl3, "field 'rl3'", RelativeLayout.class);
    viewRl3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back and sell-trust views are bound only to the click method, so they set no activity
    // field and unbind only clears their listeners.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sell_trust, "method 'onViewClicked'");
    viewSellTrust = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuctionActivity target = this.target;
    // Nulling target first makes a second unbind fail here instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRyAuctionProduct = null;
    target.mRefreshAuctionProduct = null;
    target.mTvEmptyText = null;
    target.mIvEmptyImg = null;
    target.mRlEmptyLayout = null;
    target.mTvTitle = null;
    target.tv2 = null;
    target.line2 = null;
    target.tv1 = null;
    target.line1 = null;
    target.tv3 = null;
    target.line3 = null;
    target.rl1 = null;
    target.rl2 = null;
    target.rl3 = null;

    // Removing the listeners drops the anonymous classes' reference to the activity, so no click
    // can reach it after unbinding.
    viewRl1.setOnClickListener(null);
    viewRl1 = null;
    viewRl2.setOnClickListener(null);
    viewRl2 = null;
    viewRl3.setOnClickListener(null);
    viewRl3 = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSellTrust.setOnClickListener(null);
    viewSellTrust = null;
  }
}
