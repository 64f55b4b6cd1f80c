/*
 * Binds the five view fields of ApplyMoneyBackActivity to the views with matching ids under a
 * source view, and clears them again on unbind. The one-argument constructor uses the window's
 * decor view as the source, so it needs the layout to be inflated already. Every lookup is
 * required: a missing id or a view of the wrong type makes the constructor fail instead of leaving
 * a null field.
 */
package com.syrovio.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ApplyMoneyBackActivity_ViewBinding implements Unbinder {
  private ApplyMoneyBackActivity target;

  @UiThread
  public ApplyMoneyBackActivity_ViewBinding(ApplyMoneyBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyMoneyBackActivity_ViewBinding(ApplyMoneyBackActivity target, View source) {
    this.target = target;

    target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.et_explain = Utils.findRequiredViewAsType(source, R.id.et_explain, "field 'et_explain'", EditText.class);
    target.wordCount = Utils.findRequiredViewAsType(source, R.id.wordCount, "field 'wordCount'", TextView.class);
    target.btn_submit_apply = Utils.findRequiredViewAsType(source, R.id.btn_submit_apply, "field 'btn_submit_apply'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyMoneyBackActivity target = this.target;
    // unbind works only once. A second call throws because target was already cleared. Nulling the
    // fields stops the activity from holding onto its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_reason = null;
    target.tv_money = null;
    target.et_explain = null;
    target.wordCount = null;
    target.btn_submit_apply = null;
  }
}
