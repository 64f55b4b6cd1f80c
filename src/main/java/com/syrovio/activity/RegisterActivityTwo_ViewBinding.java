/*
 * Attaches the registration screen's eight views to the activity's fields by id and detaches them
 * again in unbind. The one-argument constructor searches the activity window's decor view. Each
 * lookup goes through ButterKnife's Utils.findRequiredViewAsType, which throws when the id is
 * absent or the view has another type.
 */
package com.syrovio.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RegisterActivityTwo_ViewBinding implements Unbinder {
  private RegisterActivityTwo target;

  @UiThread
  public RegisterActivityTwo_ViewBinding(RegisterActivityTwo target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivityTwo_ViewBinding(RegisterActivityTwo target, View source) {
    this.target = target;

    target.et_register_user = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'et_register_user'", EditText.class);
    target.et_captcha = Utils.findRequiredViewAsType(source, R.id.et_captcha, "field 'et_captcha'", EditText.class);
    target.tv_get_captcha = Utils.findRequiredViewAsType(source, R.id.tv_get_captcha, "field 'tv_get_captcha'", TextView.class);
    target.et_new_pwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'et_new_pwd'", EditText.class);
    target.et_sure_pwd = Utils.findRequiredViewAsType(source, R.id.et_sure_pwd, "field 'et_sure_pwd'", EditText.class);
    target.btn_register = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_register'", TextView.class);
    target.cb_is_default = Utils.findRequiredViewAsType(source, R.id.cb_is_default, "field 'cb_is_default'", CheckBox.class);
    target.tv_agreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tv_agreement'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivityTwo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_register_user = null;
    target.et_captcha = null;
    target.tv_get_captcha = null;
    target.et_new_pwd = null;
    target.et_sure_pwd = null;
    target.btn_register = null;
    target.cb_is_default = null;
    target.tv_agreement = null;
  }
}
