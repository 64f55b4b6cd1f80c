/*
 * Binds the phone dialog's views by id into its fields and routes get-code taps to onViewClicked;
 * unbind reverses this. Each lookup fails with a message naming the field if the layout lacks that
 * id.
 */
package com.syrovio.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrovio.activity.R;

public class BindPhoneDaialogFragment_ViewBinding implements Unbinder {
  private BindPhoneDaialogFragment target;

  private View viewGetCode;

  @UiThread
  public BindPhoneDaialogFragment_ViewBinding(final BindPhoneDaialogFragment target, View source) {
    this.target = target;

    View view;
    target.mEtBindPhone = Utils.findRequiredViewAsType(source, R.id.et_bind_phone, "field 'mEtBindPhone'", EditText.class);
    target.mEtGindVerify = Utils.findRequiredViewAsType(source, R.id.et_gind_verify, "field 'mEtGindVerify'", EditText.class);
    // The get-code button is looked up once for both the field and the click handler. It is kept
    // in viewGetCode so its listener can be removed on unbind.
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'mBtnGetCode' and method 'onViewClicked'");
    target.mBtnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'mBtnGetCode'", Button.class);
    viewGetCode = view;
    // DebouncingOnClickListener ignores rapid repeated taps before forwarding to the dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBtnBindPhone = Utils.findRequiredViewAsType(source, R.id.btn_bind_phone, "field 'mBtnBindPhone'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindPhoneDaialogFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtBindPhone = null;
    target.mEtGindVerify = null;
    target.mBtnGetCode = null;
    target.mBtnBindPhone = null;

    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
  }
}
