/*
 * Connects an OrganIdenDialogFragment to its inflated layout. The constructor finds the license
 * checkbox, the submit view and the license text by id, checks each one's type, and stores them in
 * the fragment's fields. unbind() later nulls those fields. The two calls must run in that order:
 * unbind() clears target first, so a second call throws IllegalStateException.
 */
package com.syrovio.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrovio.activity.R;

public class OrganIdenDialogFragment_ViewBinding implements Unbinder {
  private OrganIdenDialogFragment target;

  @UiThread
  public OrganIdenDialogFragment_ViewBinding(OrganIdenDialogFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time, naming the field in its message, when the id is
    // missing or the view has a different type.
    target.mCbAgreeLicense = Utils.findRequiredViewAsType(source, R.id.cb_agree_license, "field 'mCbAgreeLicense'", CheckBox.class);
    target.mBtnSubmitIden = Utils.findRequiredViewAsType(source, R.id.btn_submit_iden, "field 'mBtnSubmitIden'", TextView.class);
    target.mTvLicense = Utils.findRequiredViewAsType(source, R.id.tv_license, "field 'mTvLicense'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrganIdenDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCbAgreeLicense = null;
    target.mBtnSubmitIden = null;
    target.mTvLicense = null;
  }
}
