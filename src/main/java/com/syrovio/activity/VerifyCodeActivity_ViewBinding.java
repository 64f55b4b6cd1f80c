/*
 * Binds VerifyCodeActivity's four view fields with Butter Knife. Clicks on the resend label and
 * the back control go to its onViewClicked(View), which switches on the view id. The two clickable
 * views are kept here so unbind can detach their listeners, and unbind may run only once.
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

public class VerifyCodeActivity_ViewBinding implements Unbinder {
  private VerifyCodeActivity target;

  private View resendCodeView;

  private View backView;

  @UiThread
  public VerifyCodeActivity_ViewBinding(VerifyCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifyCodeActivity_ViewBinding(final VerifyCodeActivity target, View source) {
    this.target = target;

    View view;
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    // A missing id, or a widget other than a TextView under tv_resend_code, makes binding throw
    // with this description, so the layout and the field must stay in step.
    view = Utils.findRequiredView(source, R.id.tv_resend_code, "field 'mTvResendCode' and method 'onViewClicked'");
    target.mTvResendCode = Utils.castView(view, R.id.tv_resend_code, "field 'mTvResendCode'", TextView.class);
    resendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    target.mTvErrorHint = Utils.findRequiredViewAsType(source, R.id.tv_error_hint, "field 'mTvErrorHint'", TextView.class);
    // back has no field on the activity; it is bound only for the click, so backView is its only
    // reference.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifyCodeActivity target = this.target;
    // target is cleared before the views, so a repeated call throws here rather than touching
    // fields already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPhone = null;
    target.mTvResendCode = null;
    target.mEtCode = null;
    target.mTvErrorHint = null;

    // Removing the listeners drops the views' route back to the activity.
    resendCodeView.setOnClickListener(null);
    resendCodeView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
