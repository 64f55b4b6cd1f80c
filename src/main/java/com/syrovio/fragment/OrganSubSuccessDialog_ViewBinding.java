/*
 * Attaches an OrganSubSuccessDialog to its layout. It finds the success button by id, checks that
 * it is a TextView, and stores it in mBtnSubSuccess. unbind() nulls that field and the target, and
 * a second call throws.
 */
package com.syrovio.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrovio.activity.R;

public class OrganSubSuccessDialog_ViewBinding implements Unbinder {
  private OrganSubSuccessDialog target;

  @UiThread
  public OrganSubSuccessDialog_ViewBinding(OrganSubSuccessDialog target, View source) {
    this.target = target;

    target.mBtnSubSuccess = Utils.findRequiredViewAsType(source, R.id.btn_sub_success, "field 'mBtnSubSuccess'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrganSubSuccessDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnSubSuccess = null;
  }
}
