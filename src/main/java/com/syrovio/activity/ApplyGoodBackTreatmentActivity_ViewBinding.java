/*
 * Binds the nine annotated views of ApplyGoodBackTreatmentActivity, including the close button, by
 * id into its fields, and clears them on unbind. ButterKnife.bind(this) in the activity reaches
 * this class by name, so the fields here must match the @BindView fields there one for one.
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

public class ApplyGoodBackTreatmentActivity_ViewBinding implements Unbinder {
  private ApplyGoodBackTreatmentActivity target;

  @UiThread
  public ApplyGoodBackTreatmentActivity_ViewBinding(ApplyGoodBackTreatmentActivity target) {
    // The search root is the window's decor view, which holds the views only after setContentView
    // has inflated them.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyGoodBackTreatmentActivity_ViewBinding(ApplyGoodBackTreatmentActivity target,
      View source) {
    this.target = target;

    // A missing id or a view of another class makes this required lookup fail, and the quoted
    // field name shows which binding broke.
    target.refund_price = Utils.findRequiredViewAsType(source, R.id.refund_price, "field 'refund_price'", TextView.class);
    target.refund_reason = Utils.findRequiredViewAsType(source, R.id.refund_reason, "field 'refund_reason'", TextView.class);
    target.refund_explain = Utils.findRequiredViewAsType(source, R.id.refund_explain, "field 'refund_explain'", TextView.class);
    target.refund_time = Utils.findRequiredViewAsType(source, R.id.refund_time, "field 'refund_time'", TextView.class);
    target.picLayout = Utils.findRequiredViewAsType(source, R.id.picLayout, "field 'picLayout'", LinearLayout.class);
    target.returnPic1 = Utils.findRequiredViewAsType(source, R.id.returnPic1, "field 'returnPic1'", ImageView.class);
    target.returnPic2 = Utils.findRequiredViewAsType(source, R.id.returnPic2, "field 'returnPic2'", ImageView.class);
    target.returnPic3 = Utils.findRequiredViewAsType(source, R.id.returnPic3, "field 'returnPic3'", ImageView.class);
    target.btn_close_apply = Utils.findRequiredViewAsType(source, R.id.btn_close_apply, "field 'btn_close_apply'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyGoodBackTreatmentActivity target = this.target;
    // Unbind may run only once; after the first call target is null and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's hold on its views, including the close button.
    target.refund_price = null;
    target.refund_reason = null;
    target.refund_explain = null;
    target.refund_time = null;
    target.picLayout = null;
    target.returnPic1 = null;
    target.returnPic2 = null;
    target.returnPic3 = null;
    target.btn_close_apply = null;
  }
}
