/*
 * Binds the four text views and the close button of ApplyMoneyBackTreatmentActivity to the views
 * with matching ids under a source view, and clears them on unbind. The one-argument constructor
 * searches the window's decor view, so it needs the layout to be set first. Every lookup is
 * required: a missing id or a wrong view type makes the constructor fail.
 */
package com.syrovio.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ApplyMoneyBackTreatmentActivity_ViewBinding implements Unbinder {
  private ApplyMoneyBackTreatmentActivity target;

  @UiThread
  public ApplyMoneyBackTreatmentActivity_ViewBinding(ApplyMoneyBackTreatmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyMoneyBackTreatmentActivity_ViewBinding(ApplyMoneyBackTreatmentActivity target, View source) {
    this.target = target;

    target.refund_price = Utils.findRequiredViewAsType(source, R.id.refund_price, "field 'refund_price'", TextView.class);
    target.refund_reason = Utils.findRequiredViewAsType(source, R.id.refund_reason, "field 'refund_reason'", TextView.class);
    target.refund_explain = Utils.findRequiredViewAsType(source, R.id.refund_explain, "field 'refund_explain'", TextView.class);
    target.refund_time = Utils.findRequiredViewAsType(source, R.id.refund_time, "field 'refund_time'", TextView.class);
    target.btn_close_apply = Utils.findRequiredViewAsType(source, R.id.btn_close_apply, "field 'btn_close_apply'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyMoneyBackTreatmentActivity target = this.target;
    // unbind can run only once; a second call throws. Clearing the fields releases the activity's
    // hold on its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refund_price = null;
    target.refund_reason = null;
    target.refund_explain = null;
    target.refund_time = null;
    target.btn_close_apply = null;
  }
}
