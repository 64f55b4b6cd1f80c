/*
 * Binds GetbackPwdActivity's seven view fields from its layout and clears them again. No click
 * listeners are set here, because the activity attaches them itself. unbind throws on a second
 * call.
 */
package com.syrovio.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class GetbackPwdActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a repeat call.
   */
  private GetbackPwdActivity target;

  @UiThread
  public GetbackPwdActivity_ViewBinding(GetbackPwdActivity target) {
    // The window's decor view is used as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetbackPwdActivity_ViewBinding(GetbackPwdActivity target, View source) {
    this.target = target;

    // Every lookup is required and type-checked. A missing view, or one of the wrong class, stops
    // binding with an error that quotes the field description.
    target.et_user_name = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'et_user_name'", EditText.class);
    target.tv_get_captcha = Utils.findRequiredViewAsType(source, R.id.tv_get_captcha, "field 'tv_get_captcha'", TextView.class);
    target.et_captcha = Utils.findRequiredViewAsType(source, R.id.et_captcha, "field 'et_captcha'", EditText.class);
    target.et_new_pwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'et_new_pwd'", EditText.class);
    target.et_sure_pwd = Utils.findRequiredViewAsType(source, R.id.et_sure_pwd, "field 'et_sure_pwd'", EditText.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", TextView.class);
    target.tv_now_login = Utils.findRequiredViewAsType(source, R.id.tv_now_login, "field 'tv_now_login'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetbackPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first so the guard rejects any later call.
    this.target = null;

    // Clearing each field stops the activity from keeping the views after unbind.
    target.et_user_name = null;
    target.tv_get_captcha = null;
    target.et_captcha = null;
    target.et_new_pwd = null;
    target.et_sure_pwd = null;
    target.btn_submit = null;
    target.tv_now_login = null;
  }
}
