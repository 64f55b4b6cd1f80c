/*
 * Finds the confirm dialog's title, content, both buttons and divider in the inflated layout and
 * writes them into its fields. It also routes clicks on both buttons to the dialog's onClick.
 * unbind reverses all of this.
 */
package com.syrovio.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.rong.imkit.R;

public class ConfirmCancleDaialogFragment_ViewBinding implements Unbinder {
  private ConfirmCancleDaialogFragment target;

  /**
   * Kept so unbind can detach the click listeners after the target fields are cleared.
   */
  private View cancelView;
  private View confirmView;

  @UiThread
  public ConfirmCancleDaialogFragment_ViewBinding(final ConfirmCancleDaialogFragment target,
      View source) {
    this.target = target;

    View view;
    // The title id comes from this file's imported R class, while the other ids are looked up in
    // the app's own R class.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, com.syrovio.activity.R.id.tv_content, "field 'mTvContent'", TextView.class);
    view = Utils.findRequiredView(source, com.syrovio.activity.R.id.btn_cancle, "field 'mBtnCancle' and method 'onClick'");
    target.mBtnCancle = Utils.castView(view, com.syrovio.activity.R.id.btn_cancle, "field 'mBtnCancle'", TextView.class);
    cancelView = view;
    // DebouncingOnClickListener ignores clicks on any debounced view until a posted reset runs, so
    // a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, com.syrovio.activity.R.id.btn_confirm, "field 'mBtnConfirm' and method 'onClick'");
    target.mBtnConfirm = Utils.castView(view, com.syrovio.activity.R.id.btn_confirm, "field 'mBtnConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // Looked up as a plain View, because the dialog only toggles its visibility.
    target.divider = Utils.findRequiredView(source, com.syrovio.activity.R.id.divider_cancle_confirm, "field 'divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmCancleDaialogFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvContent = null;
    target.mBtnCancle = null;
    target.mBtnConfirm = null;
    target.divider = null;

    // Removing the listeners stops the views from calling into the dialog after unbinding.
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
