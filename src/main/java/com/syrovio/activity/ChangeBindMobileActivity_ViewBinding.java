/*
 * Connects ChangeBindMobileActivity's four view fields to views in its layout and clears them
 * again. The one-argument constructor searches the window's decor view, while the two-argument one
 * searches any given root. Each field is looked up by id with a required, typed lookup that fails
 * if the view is missing or is of another class. unbind nulls the fields and can run only once.
 */
package com.syrovio.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ChangeBindMobileActivity_ViewBinding implements Unbinder {
  private ChangeBindMobileActivity target;

  @UiThread
  public ChangeBindMobileActivity_ViewBinding(ChangeBindMobileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeBindMobileActivity_ViewBinding(ChangeBindMobileActivity target, View source) {
    this.target = target;

    target.et_bind_mobile_phone = Utils.findRequiredViewAsType(source, R.id.et_bind_mobile_phone, "field 'et_bind_mobile_phone'", EditText.class);
    target.et_bind_mobile_captcha = Utils.findRequiredViewAsType(source, R.id.et_bind_mobile_captcha, "field 'et_bind_mobile_captcha'", EditText.class);
    target.tv_bind_mobile_get_captcha = Utils.findRequiredViewAsType(source, R.id.tv_bind_mobile_get_captcha, "field 'tv_bind_mobile_get_captcha'", TextView.class);
    target.btn_bind = Utils.findRequiredViewAsType(source, R.id.btn_bind, "field 'btn_bind'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeBindMobileActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_bind_mobile_phone = null;
    target.et_bind_mobile_captcha = null;
    target.tv_bind_mobile_get_captcha = null;
    target.btn_bind = null;
  }
}
