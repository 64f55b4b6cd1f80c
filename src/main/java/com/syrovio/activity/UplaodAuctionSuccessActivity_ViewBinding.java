/*
 * Binds UplaodAuctionSuccessActivity's two buttons and routes clicks on them and on the back view
 * to onViewClicked. The constructor finds each required view, stores it in the activity field
 * where one exists and also in a private reference, and attaches a debouncing listener. unbind
 * uses those references to detach the listeners and clear everything, and it can run only once.
 */
package com.syrovio.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UplaodAuctionSuccessActivity_ViewBinding implements Unbinder {
  private UplaodAuctionSuccessActivity target;

  /**
   * These references are kept so unbind can remove the listeners. The back view has no activity
   * field, so this is its only reference.
   */
  private View lookArtView;
  private View uploadNextView;
  private View backView;

  @UiThread
  public UplaodAuctionSuccessActivity_ViewBinding(UplaodAuctionSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UplaodAuctionSuccessActivity_ViewBinding(final UplaodAuctionSuccessActivity target, View source) {
    this.target = target;

    View view;
    // A missing view fails here, and the error names both the field and the click method.
    view = Utils.findRequiredView(source, R.id.btn_look_art, "field 'mBtnLookArt' and method 'onViewClicked'");
    target.mBtnLookArt = Utils.castView(view, R.id.btn_look_art, "field 'mBtnLookArt'", Button.class);
    lookArtView = view;
    // The debouncing listener keeps rapid repeated taps from all being forwarded, so a quick
    // double tap does not trigger the same action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_uplaod_next, "field 'mBtnUplaodNext' and method 'onViewClicked'");
    target.mBtnUplaodNext = Utils.castView(view, R.id.btn_uplaod_next, "field 'mBtnUplaodNext'", Button.class);
    uploadNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // R.id.back is bound to a method only, so no cast or field assignment is needed.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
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
    UplaodAuctionSuccessActivity target = this.target;
    // Throws on a second call, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnLookArt = null;
    target.mBtnUplaodNext = null;

    // The listeners capture the activity, so they are removed before the view references are
    // dropped.
    lookArtView.setOnClickListener(null);
    lookArtView = null;
    uploadNextView.setOnClickListener(null);
    uploadNextView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
