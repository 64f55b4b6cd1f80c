/*
 * Binds DepositFlowActivity's five view fields and sends clicks on the title-bar icon to
 * onViewClicked, then clears them on unbind. The constructor looks up each id in the given source
 * and throws if one is missing. The one-argument form uses the activity's window decor view.
 * unbind works only once: it nulls the activity fields and detaches the icon's listener.
 */
package com.syrovio.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DepositFlowActivity_ViewBinding implements Unbinder {
  private DepositFlowActivity target;

  private View viewIvTitleRight;

  @UiThread
  public DepositFlowActivity_ViewBinding(DepositFlowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DepositFlowActivity_ViewBinding(final DepositFlowActivity target, View source) {
    this.target = target;

    View view;
    // The icon is both a field and a click target, so it is found once, cast to ImageView, and its
    // view is kept so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.iv_title_right, "field 'mIvTitleRight' and method 'onViewClicked'");
    target.mIvTitleRight = Utils.castView(view, R.id.iv_title_right, "field 'mIvTitleRight'", ImageView.class);
    viewIvTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mTvDepositBalance = Utils.findRequiredViewAsType(source, R.id.tv_deposit_balance, "field 'mTvDepositBalance'", TextView.class);
    target.mRecyclerDeposit = Utils.findRequiredViewAsType(source, R.id.recycler_deposit, "field 'mRecyclerDeposit'", RecyclerView.class);
    target.mRefreshDeposit = Utils.findRequiredViewAsType(source, R.id.refresh_deposit, "field 'mRefreshDeposit'", SwipeRefreshLayout.class);
    target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Held in a local so the fields can be nulled after this.target is cleared, which is what
    // makes a second unbind throw.
    DepositFlowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvTitleRight = null;
    target.mTvDepositBalance = null;
    target.mRecyclerDeposit = null;
    target.mRefreshDeposit = null;
    target.mTvEmpty = null;

    viewIvTitleRight.setOnClickListener(null);
    viewIvTitleRight = null;
  }
}
