/*
 * Binds the five views of a TicketListFragment's layout into its fields and clears them in unbind,
 * failing at bind time if any id is missing or has the wrong view class.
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

public class TicketListFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; clearing it is what makes a second unbind throw.
   */
  private TicketListFragment target;

  @UiThread
  public TicketListFragment_ViewBinding(TicketListFragment target, View source) {
    this.target = target;

    target.mRecyclerTicket = Utils.findRequiredViewAsType(source, R.id.recycler_ticket, "field \'mRecyclerTicket\'", RecyclerView.class);
    target.mIvEmptyImg = Utils.findRequiredViewAsType(source, R.id.iv_empty_img, "field \'mIvEmptyImg\'", ImageView.class);
    target.mTvEmptyText = Utils.findRequiredViewAsType(source, R.id.tv_empty_text, "field \'mTvEmptyText\'", TextView.class);
    target.mRlEmptyLayout = Utils.findRequiredViewAsType(source, R.id.rl_empty_layout, "field \'mRlEmptyLayout\'", RelativeLayout.class);
    target.mRefreshTicketList = Utils.findRequiredViewAsType(source, R.id.refresh_ticket_list, "field \'mRefreshTicketList\'", SwipeRefreshLayout.class);
  }

  /**
   * TicketListFragment calls this from onDestroyView, after which its view fields stay null until
   * the next createView binds a freshly inflated layout.
   */
  @Override
  @CallSuper
  public void unbind() {
    TicketListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerTicket = null;
    target.mIvEmptyImg = null;
    target.mTvEmptyText = null;
    target.mRlEmptyLayout = null;
    target.mRefreshTicketList = null;
  }
}
