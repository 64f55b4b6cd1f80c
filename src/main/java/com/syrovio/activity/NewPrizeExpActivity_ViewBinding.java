/*
 * Butter Knife view binder for NewPrizeExpActivity. The constructor looks up one text view and two
 * edit texts in the given root and stores them on the activity. It then puts a debounced click
 * listener on three more views, and each one forwards to the activity's single onClick, which must
 * tell them apart by view id. The clickable views are kept in fields so that unbind, which may run
 * only once, can detach their listeners and drop every reference.
 */
package com.syrovio.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NewPrizeExpActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the binding as already released.
   */
  private NewPrizeExpActivity target;

  private View viewBack;

  private View viewTitleRight;

  private View viewCompetitionTime;

  @UiThread
  public NewPrizeExpActivity_ViewBinding(NewPrizeExpActivity target) {
    // Binds against the window's decor view, so the activity's content view must be set before
    // this runs or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewPrizeExpActivity_ViewBinding(final NewPrizeExpActivity target, View source) {
    this.target = target;

    View view;
    target.tvCompetitionTime = Utils.findRequiredViewAsType(source, R.id.tv_competition_time, "field 'tvCompetitionTime'", TextView.class);
    target.etCompetitionName = Utils.findRequiredViewAsType(source, R.id.et_competition_name, "field 'etCompetitionName'", EditText.class);
    target.etWinningInfo = Utils.findRequiredViewAsType(source, R.id.et_winning_info, "field 'etWinningInfo'", EditText.class);
    // Held in a field only so unbind can later remove this listener; the activity itself gets no
    // reference to this view.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_right, "method 'onClick'");
    viewTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_competition_time, "method 'onClick'");
    viewCompetitionTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewPrizeExpActivity target = this.target;
    // A second unbind call fails fast here instead of touching fields that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCompetitionTime = null;
    target.etCompetitionName = null;
    target.etWinningInfo = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewTitleRight.setOnClickListener(null);
    viewTitleRight = null;
    viewCompetitionTime.setOnClickListener(null);
    viewCompetitionTime = null;
  }
}
