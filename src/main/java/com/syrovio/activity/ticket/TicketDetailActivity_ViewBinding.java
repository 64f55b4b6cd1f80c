/*
 * Binds TicketDetailActivity's nine view fields and sends clicks on the back, buy and contact
 * views to onViewClicked. Lookups throw with the described field or method when an id is missing
 * or has the wrong type. unbind clears everything once and throws if called again.
 */
package com.syrovio.activity.ticket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrovio.activity.R;

public class TicketDetailActivity_ViewBinding implements Unbinder {
  private TicketDetailActivity target;

  /**
   * Kept only so unbind can remove the click listeners. The buy and contact views have no field on
   * the activity.
   */
  private View viewBack;
  private View viewBuy;
  private View viewConnect;

  @UiThread
  public TicketDetailActivity_ViewBinding(TicketDetailActivity target) {
    // Resolves views from the decor view, so the activity's content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TicketDetailActivity_ViewBinding(final TicketDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvTicketCover = Utils.findRequiredViewAsType(source, R.id.iv_ticket_cover, "field 'mIvTicketCover'", ImageView.class);
    target.mTvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'mTvDiscount'", TextView.class);
    target.mTvTicketName = Utils.findRequiredViewAsType(source, R.id.tv_ticket_name, "field 'mTvTicketName'", TextView.class);
    target.mTvTicketIntro = Utils.findRequiredViewAsType(source, R.id.tv_ticket_intro, "field 'mTvTicketIntro'", TextView.class);
    target.mTvTicketTime = Utils.findRequiredViewAsType(source, R.id.tv_ticket_time, "field 'mTvTicketTime'", TextView.class);
    target.mTvTicketAddress = Utils.findRequiredViewAsType(source, R.id.tv_ticket_address, "field 'mTvTicketAddress'", TextView.class);
    target.mTvTicketOccasion = Utils.findRequiredViewAsType(source, R.id.tv_ticket_occasion, "field 'mTvTicketOccasion'", TextView.class);
    target.mTvTicketAmount = Utils.findRequiredViewAsType(source, R.id.tv_ticket_amount, "field 'mTvTicketAmount'", TextView.class);
    // This id must match the one in the activity's @OnClick list, or the buy click would reach the
    // default branch.
    view = Utils.findRequiredView(source, R.id.tv_ticke_buy, "method 'onViewClicked'");
    viewBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ticket_connect, "method 'onViewClicked'");
    viewConnect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeat call hits the check above and throws.
    this.target = null;

    target.mIvBack = null;
    target.mIvTicketCover = null;
    target.mTvDiscount = null;
    target.mTvTicketName = null;
    target.mTvTicketIntro = null;
    target.mTvTicketTime = null;
    target.mTvTicketAddress = null;
    target.mTvTicketOccasion = null;
    target.mTvTicketAmount = null;

    // Detaching the listeners stops these views from calling back into the activity after unbind.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewBuy.setOnClickListener(null);
    viewBuy = null;
    viewConnect.setOnClickListener(null);
    viewConnect = null;
  }
}
