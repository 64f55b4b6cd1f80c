/*
 * Binds the annotated views of ApplyGoodBackFailActivity: the constructor looks up each view by id
 * and stores it in the matching field, and unbind clears those fields again.
 * ButterKnife.bind(this) in the activity reaches this class by name, so the fields set here must
 * match the @BindView fields there one for one. Adding or renaming a bound view means changing
 * both places.
 */
package com.syrovio.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ApplyGoodBackFailActivity_ViewBinding implements Unbinder {
  private ApplyGoodBackFailActivity target;

  @UiThread
  public ApplyGoodBackFailActivity_ViewBinding(ApplyGoodBackFailActivity target) {
    // Uses the window's decor view as the search root so the whole inflated content is covered;
    // the views exist there only after setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyGoodBackFailActivity_ViewBinding(ApplyGoodBackFailActivity target, View source) {
    this.target = target;

    // Each lookup requires a view with this id and this widget type; a missing id or a different
    // class makes binding fail, and the quoted field name tells which one.
    target.tv_apply_result = Utils.findRequiredViewAsType(source, R.id.tv_apply_result, "field 'tv_apply_result'", TextView.class);
    target.tv_apply_time = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'tv_apply_time'", TextView.class);
    target.refund_price = Utils.findRequiredViewAsType(source, R.id.refund_price, "field 'refund_price'", TextView.class);
    target.refund_reason = Utils.findRequiredViewAsType(source, R.id.refund_reason, "field 'refund_reason'", TextView.class);
    target.refund_explain = Utils.findRequiredViewAsType(source, R.id.refund_explain, "field 'refund_explain'", TextView.class);
    target.refund_time = Utils.findRequiredViewAsType(source, R.id.refund_time, "field 'refund_time'", TextView.class);
    target.picLayout = Utils.findRequiredViewAsType(source, R.id.picLayout, "field 'picLayout'", LinearLayout.class);
    target.refundPic1 = Utils.findRequiredViewAsType(source, R.id.refundPic1, "field 'refundPic1'", ImageView.class);
    target.refundPic2 = Utils.findRequiredViewAsType(source, R.id.refundPic2, "field 'refundPic2'", ImageView.class);
    target.refundPic3 = Utils.findRequiredViewAsType(source, R.id.refundPic3, "field 'refundPic3'", ImageView.class);
    target.btn_continue_apply = Utils.findRequiredViewAsType(source, R.id.btn_continue_apply, "field 'btn_continue_apply'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyGoodBackFailActivity target = this.target;
    // Unbinding works only once: the first call clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the activity from holding its views after unbind, even while the
    // activity object itself is still referenced.
    target.tv_apply_result = null;
    target.tv_apply_time = null;
    target.refund_price = null;
    target.refund_reason = null;
    target.refund_explain = null;
    target.refund_time = null;
    target.picLayout = null;
    target.refundPic1 = null;
    target.refundPic2 = null;
    target.refundPic3 = null;
    target.btn_continue_apply = null;
  }
}
