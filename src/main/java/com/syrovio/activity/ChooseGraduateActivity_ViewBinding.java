/*
 * Binds ChooseGraduateActivity's back button and list view into its fields, from the decor view or
 * from a given root. It attaches no listeners, since the activity sets its own. unbind nulls both
 * fields and throws if called a second time.
 */
package com.syrovio.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ChooseGraduateActivity_ViewBinding implements Unbinder {
  private ChooseGraduateActivity target;

  @UiThread
  public ChooseGraduateActivity_ViewBinding(ChooseGraduateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseGraduateActivity_ViewBinding(ChooseGraduateActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.lvGraduate = Utils.findRequiredViewAsType(source, R.id.lv_graduate, "field 'lvGraduate'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseGraduateActivity target = this.target;
    // A null target marks the bindings as already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.lvGraduate = null;
  }
}
