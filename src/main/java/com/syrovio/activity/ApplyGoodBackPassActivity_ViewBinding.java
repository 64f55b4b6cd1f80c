/*
 * Binds the ten annotated views of ApplyGoodBackPassActivity by id into its fields and clears them
 * again on unbind. ButterKnife.bind(this) in the activity reaches this class by name, so the
 * fields here must stay in step with the @BindView fields there. The order of the lookups does not
 * matter, since each one writes a separate field.
 */
package com.syrovio.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ApplyGoodBackPassActivity_ViewBinding implements Unbinder {
  private ApplyGoodBackPassActivity target;

  @UiThread
  public ApplyGoodBackPassActivity_ViewBinding(ApplyGoodBackPassActivity target) {
    // The decor view is the search root, so binding finds the views only after setContentView has
    // inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyGoodBackPassActivity_ViewBinding(ApplyGoodBackPassActivity target, View source) {
    this.target = target;

    // Each required lookup fails binding if the id is missing or the view is not of the stated
    // class, and the error names the quoted field.
    target.tv_apply_result = Utils.findRequiredViewAsType(source, R.id.tv_apply_result, "field 'tv_apply_result'", TextView.class);
    target.tv_apply_time = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'tv_apply_time'", TextView.class);
    target.refund_price = Utils.findRequiredViewAsType(source, R.id.refund_price, "field 'refund_price'", TextView.class);
    target.refund_reason = Utils.findRequiredViewAsType(source, R.id.refund_reason, "field 'refund_reason'", TextView.class);
    target.refund_explain = Utils.findRequiredViewAsType(source, R.id.refund_explain, "field 'refund_explain'", TextView.class);
    target.picLayout = Utils.findRequiredViewAsType(source, R.id.picLayout, "field 'picLayout'", LinearLayout.class);
    target.refund_time = Utils.findRequiredViewAsType(source, R.id.refund_time, "field 'refund_time'", TextView.class);
    target.refundPic1 = Utils.findRequiredViewAsType(source, R.id.refundPic1, "field 'refundPic1'", ImageView.class);
    target.refundPic2 = Utils.findRequiredViewAsType(source, R.id.refundPic2, "field 'refundPic2'", ImageView.class);
    target.refundPic3 = Utils.findRequiredViewAsType(source, R.id.refundPic3, "field 'refundPic3'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyGoodBackPassActivity target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views once binding ends.
    target.tv_apply_result = null;
    target.tv_apply_time = null;
    target.refund_price = null;
    target.refund_reason = null;
    target.refund_explain = null;
    target.picLayout = null;
    target.refund_time = null;
    target.refundPic1 = null;
    target.refundPic2 = null;
    target.refundPic3 = null;
  }
}
