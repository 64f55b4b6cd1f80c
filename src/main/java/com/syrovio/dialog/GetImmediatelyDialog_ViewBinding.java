/*
 * Connects GetImmediatelyDialog's two ImageView fields to views from its layout, and clears them
 * again. The one-argument constructor searches the dialog's decor view. unbind nulls both fields
 * and may run only once.
 */
package com.syrovio.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrovio.activity.R;

public class GetImmediatelyDialog_ViewBinding implements Unbinder {
  private GetImmediatelyDialog target;

  @UiThread
  public GetImmediatelyDialog_ViewBinding(GetImmediatelyDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetImmediatelyDialog_ViewBinding(GetImmediatelyDialog target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not an ImageView, so a layout change fails at
    // bind time rather than later.
    target.mIvGet = Utils.findRequiredViewAsType(source, R.id.iv_get, "field 'mIvGet'", ImageView.class);
    target.mIvCancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'mIvCancle'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetImmediatelyDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvGet = null;
    target.mIvCancle = null;
  }
}
