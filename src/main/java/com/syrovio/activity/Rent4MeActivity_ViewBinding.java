/*
 * Attaches the rental form's container, six text inputs and commit button to Rent4MeActivity's
 * fields by id, and releases them in unbind. The single-argument constructor looks views up from
 * the window's decor view. Each required lookup throws when the id is missing or the view is not
 * of the requested class.
 */
package com.syrovio.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class Rent4MeActivity_ViewBinding implements Unbinder {
  private Rent4MeActivity target;

  @UiThread
  public Rent4MeActivity_ViewBinding(Rent4MeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Rent4MeActivity_ViewBinding(Rent4MeActivity target, View source) {
    this.target = target;

    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", EditText.class);
    target.company = Utils.findRequiredViewAsType(source, R.id.company, "field 'company'", EditText.class);
    target.companyAddress = Utils.findRequiredViewAsType(source, R.id.companyAddress, "field 'companyAddress'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    target.remarkEdit = Utils.findRequiredViewAsType(source, R.id.remarkEdit, "field 'remarkEdit'", EditText.class);
    target.btn_commit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btn_commit'", Button.class);
  }

  /**
   * Nulls target before clearing the fields, so a second call to unbind throws
   * IllegalStateException instead of running again.
   */
  @Override
  @CallSuper
  public void unbind() {
    Rent4MeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.username = null;
    target.company = null;
    target.companyAddress = null;
    target.phone = null;
    target.email = null;
    target.remarkEdit = null;
    target.btn_commit = null;
  }
}
