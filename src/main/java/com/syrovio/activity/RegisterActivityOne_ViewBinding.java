/*
 * Finds RegisterActivityOne's two checkboxes and next button by id, searching the window's decor
 * view when only the activity is given, and nulls them on unbind, which throws if called twice. No
 * listeners are set here; the activity attaches them in setListeners.
 */
package com.syrovio.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RegisterActivityOne_ViewBinding implements Unbinder {
  private RegisterActivityOne target;

  @UiThread
  public RegisterActivityOne_ViewBinding(RegisterActivityOne target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivityOne_ViewBinding(RegisterActivityOne target, View source) {
    this.target = target;

    target.cb_normal = Utils.findRequiredViewAsType(source, R.id.cb_normal, "field 'cb_normal'", CheckBox.class);
    target.cb_artist = Utils.findRequiredViewAsType(source, R.id.cb_artist, "field 'cb_artist'", CheckBox.class);
    target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivityOne target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail at the check above.
    this.target = null;

    target.cb_normal = null;
    target.cb_artist = null;
    target.btn_next = null;
  }
}
