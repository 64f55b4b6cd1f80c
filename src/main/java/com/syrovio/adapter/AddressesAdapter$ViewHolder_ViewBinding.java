/*
 * Binds the address row's views into an AddressesAdapter.ViewHolder and later releases them. The
 * constructor looks up each view by id in source and assigns it to the matching holder field;
 * unbind sets those fields to null. findRequiredViewAsType throws if an id is missing or has
 * another type, and the quoted field name appears in its message. Each instance binds once and may
 * unbind once; a second unbind throws IllegalStateException.
 */
package com.syrovio.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.syrovio.activity.R;

public class AddressesAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. It becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  private AddressesAdapter.ViewHolder target;

  @UiThread
  public AddressesAdapter$ViewHolder_ViewBinding(AddressesAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_compellation = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_compellation, "field 'tv_compellation'", TextView.class);
    target.tv_contact = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tv_contact'", TextView.class);
    target.tv_address_default = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_address_default, "field 'tv_address_default'", TextView.class);
    target.tv_address_region = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_address_region, "field 'tv_address_region'", TextView.class);
    target.tv_address_detail = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_address_detail, "field 'tv_address_detail'", TextView.class);
    target.rl_address_status = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rl_address_status, "field 'rl_address_status'", RelativeLayout.class);
    target.cb_checked = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.cb_checked, "field 'cb_checked'", CheckBox.class);
    target.tv_address_update = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_address_update, "field 'tv_address_update'", TextView.class);
    target.tv_address_del = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_address_del, "field 'tv_address_del'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a later unbind fails at the check above instead of
    // touching the holder again.
    this.target = null;

    target.tv_compellation = null;
    target.tv_contact = null;
    target.tv_address_default = null;
    target.tv_address_region = null;
    target.tv_address_detail = null;
    target.rl_address_status = null;
    target.cb_checked = null;
    target.tv_address_update = null;
    target.tv_address_del = null;
  }
}
