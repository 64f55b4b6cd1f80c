/*
 * Binds the annotated view fields of a MainActivity to views in its layout and later clears them.
 * The two-argument constructor finds each view by id under the given root and assigns it with a
 * type check. The one-argument form uses the window's decor view. unbind nulls the same fields and
 * works once per binding.
 */
package com.syrovio.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // A view missing from the layout, or of another type, fails here, and the field name string is
    // used in that error.
    target.rg_normal = Utils.findRequiredViewAsType(source, R.id.rg_normal, "field 'rg_normal'", RadioGroup.class);
    target.rb_nav_find = Utils.findRequiredViewAsType(source, R.id.rb_nav_find, "field 'rb_nav_find'", RadioButton.class);
    target.rb_nav_circle = Utils.findRequiredViewAsType(source, R.id.rb_nav_circle, "field 'rb_nav_circle'", RadioButton.class);
    target.rb_nav_message = Utils.findRequiredViewAsType(source, R.id.rb_nav_message, "field 'rb_nav_message'", RadioButton.class);
    target.rb_nav_user = Utils.findRequiredViewAsType(source, R.id.rb_nav_user, "field 'rb_nav_user'", RadioButton.class);
    target.iv_add_topic = Utils.findRequiredViewAsType(source, R.id.iv_add_topic, "field 'iv_add_topic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws IllegalStateException, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rg_normal = null;
    target.rb_nav_find = null;
    target.rb_nav_circle = null;
    target.rb_nav_message = null;
    target.rb_nav_user = null;
    target.iv_add_topic = null;
  }
}
