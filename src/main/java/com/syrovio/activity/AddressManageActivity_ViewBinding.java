/*
 * Binds the list and the add-address text view of AddressManageActivity using ButterKnife. Both
 * views are looked up by id in the decor view and assigned to the activity's fields. unbind nulls
 * the fields and can be called only once.
 */
package com.syrovio.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AddressManageActivity_ViewBinding implements Unbinder {
  private AddressManageActivity target;

  @UiThread
  public AddressManageActivity_ViewBinding(AddressManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressManageActivity_ViewBinding(AddressManageActivity target, View source) {
    this.target = target;

    target.lv_address = Utils.findRequiredViewAsType(source, R.id.lv_address, "field 'lv_address'", ListView.class);
    // This view must exist in activity_address_manage, because findRequiredViewAsType throws when
    // the id is missing rather than leaving the field null.
    target.tv_add_shipping_address = Utils.findRequiredViewAsType(source, R.id.tv_add_shipping_address, "field 'tv_add_shipping_address'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressManageActivity target = this.target;
    // The first unbind nulls target, so a repeat call fails here before it touches the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_address = null;
    target.tv_add_shipping_address = null;
  }
}
