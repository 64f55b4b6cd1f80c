/*
 * Binds ForgetPwdActivity's phone field, error hint and done button, and sends clicks on the done
 * button and the back view to onViewClicked. Both click views are kept in fields so that unbind
 * can detach their listeners after clearing the activity's fields.
 */
package com.syrovio.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  private ForgetPwdActivity target;

  /**
   * These references exist only so unbind can remove the click listeners. The back view has no
   * field on the activity.
   */
  private View doneView;
  private View backView;

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mTvErrorHint = Utils.findRequiredViewAsType(source, R.id.tv_error_hint, "field 'mTvErrorHint'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_done, "field 'mBtnDone' and method 'onViewClicked'");
    // The view found once for the click listener is reused for the field, with a type check,
    // instead of being looked up a second time.
    target.mBtnDone = Utils.castView(view, R.id.btn_done, "field 'mBtnDone'", TextView.class);
    doneView = view;
    // Butter Knife's debouncing listener drops a repeat click that arrives right after one that is
    // still being handled. This helps guard against sending two CheckMobile requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The back view only triggers the method and is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhone = null;
    target.mTvErrorHint = null;
    target.mBtnDone = null;

    // Removing the listeners stops the views from calling into the activity after unbind. They are
    // removed before the references are dropped.
    doneView.setOnClickListener(null);
    doneView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
