/*
 * Binds the session screen's content container and title label into the activity and sends the
 * back and share buttons to its onClick, undoing all of this on unbind.
 */
package com.syrovio.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AuctionSessionActivity_ViewBinding implements Unbinder {
  private AuctionSessionActivity target;

  /**
   * The button views are kept only so unbind can remove their listeners.
   */
  private View viewBack;

  private View viewTitleShare;

  @UiThread
  public AuctionSessionActivity_ViewBinding(AuctionSessionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuctionSessionActivity_ViewBinding(final AuctionSessionActivity target, View source) {
    this.target = target;

    View view;
    // Both lookups throw if the id is missing or the view is not of the stated class.
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_auction_session, "field 'mLlContent'", LinearLayout.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.titleName, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    // Both buttons use debounced listeners that pass the clicked view on, so onClick can switch on
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_share, "method 'onClick'");
    viewTitleShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * A second call throws because target is already null. Removing the listeners means the buttons
   * no longer reference the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    AuctionSessionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlContent = null;
    target.titleName = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewTitleShare.setOnClickListener(null);
    viewTitleShare = null;
  }
}
