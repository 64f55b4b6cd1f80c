/*
 * Binds ChooseCouponActivity's checkbox, coupon list, no-coupon row and empty-state views into its
 * fields, and routes clicks on the no-coupon row to the activity's no-argument onClick. The
 * one-argument constructor searches the window's decor view, so the content view must be set
 * first. unbind nulls every field and detaches the one listener, and it throws if called a second
 * time.
 */
package com.syrovio.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChooseCouponActivity_ViewBinding implements Unbinder {
  private ChooseCouponActivity target;

  /**
   * Kept so unbind can remove the listener; the same view is also stored in target.mRelNouse,
   * which unbind clears first.
   */
  private View viewRelNouse;

  @UiThread
  public ChooseCouponActivity_ViewBinding(ChooseCouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseCouponActivity_ViewBinding(final ChooseCouponActivity target, View source) {
    this.target = target;

    View view;
    target.mCbChoose = Utils.findRequiredViewAsType(source, R.id.cb_choose, "field 'mCbChoose'", CheckBox.class);
    // Looked up once as a plain view, then cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.rel_nouse, "field 'mRelNouse' and method 'onClick'");
    target.mRelNouse = Utils.castView(view, R.id.rel_nouse, "field 'mRelNouse'", RelativeLayout.class);
    viewRelNouse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler takes no view argument, since only this row is wired to it.
        target.onClick();
      }
    });
    target.mRecyclerCoupon = Utils.findRequiredViewAsType(source, R.id.recycler_coupon, "field 'mRecyclerCoupon'", RecyclerView.class);
    target.rl_empty_layout = Utils.findRequiredViewAsType(source, R.id.rl_empty_layout, "field 'rl_empty_layout'", RelativeLayout.class);
    target.iv_empty_img = Utils.findRequiredViewAsType(source, R.id.iv_empty_img, "field 'iv_empty_img'", ImageView.class);
    target.tv_empty_text = Utils.findRequiredViewAsType(source, R.id.tv_empty_text, "field 'tv_empty_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseCouponActivity target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCbChoose = null;
    target.mRelNouse = null;
    target.mRecyclerCoupon = null;
    target.rl_empty_layout = null;
    target.iv_empty_img = null;
    target.tv_empty_text = null;

    // Removing the listener breaks the row's link back to the activity through the anonymous
    // class.
    viewRelNouse.setOnClickListener(null);
    viewRelNouse = null;
  }
}
