/*
 * Attaches click handling for GetSuccessDialog. Three views are looked up in the dialog's decor
 * view, and each forwards its clicks to onViewClicked, which tells them apart by id. The view
 * references are kept only so that unbind can detach the listeners later.
 */
package com.syrovio.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrovio.activity.R;

public class GetSuccessDialog_ViewBinding implements Unbinder {
  private GetSuccessDialog target;

  private View couponButton;
  private View shopButton;
  private View closeButton;

  @UiThread
  public GetSuccessDialog_ViewBinding(GetSuccessDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetSuccessDialog_ViewBinding(final GetSuccessDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_look_coupon, "method 'onViewClicked'");
    couponButton = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one was handled, so
    // a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_shop, "method 'onViewClicked'");
    shopButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cancle, "method 'onViewClicked'");
    closeButton = view;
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
    GetSuccessDialog target = this.target;
    // A second unbind fails here, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listeners breaks the link from the views back to the dialog.
    couponButton.setOnClickListener(null);
    couponButton = null;
    shopButton.setOnClickListener(null);
    shopButton = null;
    closeButton.setOnClickListener(null);
    closeButton = null;
  }
}
