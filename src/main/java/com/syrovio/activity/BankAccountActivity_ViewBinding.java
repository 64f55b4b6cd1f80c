/*
 * Fills the bank account screen's five input fields from the layout, connects the title-bar action
 * to onViewClicked and the back button to onClicked, and releases all of this on unbind.
 */
package com.syrovio.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BankAccountActivity_ViewBinding implements Unbinder {
  private BankAccountActivity target;

  /**
   * The clickable views are kept only so unbind can clear their listeners.
   */
  private View viewTitleRight;

  private View viewBack;

  @UiThread
  public BankAccountActivity_ViewBinding(BankAccountActivity target) {
    // Searches from the decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is missing or an input is not an EditText, so the layout must
   * contain all seven ids.
   */
  @UiThread
  public BankAccountActivity_ViewBinding(final BankAccountActivity target, View source) {
    this.target = target;

    View view;
    target.mEtRealname = Utils.findRequiredViewAsType(source, R.id.et_realname, "field 'mEtRealname'", EditText.class);
    target.mEtBankname = Utils.findRequiredViewAsType(source, R.id.et_bankname, "field 'mEtBankname'", EditText.class);
    target.mEtBankbranchname = Utils.findRequiredViewAsType(source, R.id.et_bankbranchname, "field 'mEtBankbranchname'", EditText.class);
    target.mEtCardnum = Utils.findRequiredViewAsType(source, R.id.et_cardnum, "field 'mEtCardnum'", EditText.class);
    target.mEtRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'mEtRemarks'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_title_right, "method 'onViewClicked'");
    viewTitleRight = view;
    // The debounced listeners call handlers that take no arguments, so the clicked view is not
    // passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked();
      }
    });
  }

  /**
   * A second call throws because target is already null. Clearing the listeners removes the
   * buttons' references to the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    BankAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtRealname = null;
    target.mEtBankname = null;
    target.mEtBankbranchname = null;
    target.mEtCardnum = null;
    target.mEtRemarks = null;

    viewTitleRight.setOnClickListener(null);
    viewTitleRight = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
