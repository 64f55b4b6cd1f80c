/*
 * Binds the six text views of ApplyMoneyBackResultActivity to the views with matching ids under a
 * source view, and clears them on unbind. The one-argument constructor looks them up from the
 * window's decor view, so the layout must already be set. Each lookup is required: a missing id or
 * a view that is not a TextView makes the constructor fail instead of leaving the field null.
 */
package com.syrovio.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ApplyMoneyBackResultActivity_ViewBinding implements Unbinder {
  private ApplyMoneyBackResultActivity target;

  @UiThread
  public ApplyMoneyBackResultActivity_ViewBinding(ApplyMoneyBackResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyMoneyBackResultActivity_ViewBinding(ApplyMoneyBackResultActivity target, View source) {
    this.target = target;

    target.tv_apply_result = Utils.findRequiredViewAsType(source, R.id.tv_apply_result, "field 'tv_apply_result'", TextView.class);
    target.tv_apply_time = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'tv_apply_time'", TextView.class);
    target.refund_price = Utils.findRequiredViewAsType(source, R.id.refund_price, "field 'refund_price'", TextView.class);
    target.refund_reason = Utils.findRequiredViewAsType(source, R.id.refund_reason, "field 'refund_reason'", TextView.class);
    target.refund_explain = Utils.findRequiredViewAsType(source, R.id.refund_explain, "field 'refund_explain'", TextView.class);
    target.refund_time = Utils.findRequiredViewAsType(source, R.id.refund_time, "field 'refund_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyMoneyBackResultActivity target = this.target;
    // A second unbind throws because target has already been set to null. Nulling each field
    // releases the activity's references to its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_apply_result = null;
    target.tv_apply_time = null;
    target.refund_price = null;
    target.refund_reason = null;
    target.refund_explain = null;
    target.refund_time = null;
  }
}
