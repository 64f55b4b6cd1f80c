/*
 * Connects the back icon and the back text of a CustomDoneActivity to that activity's onClick, and
 * removes those connections on unbind. The two-argument constructor looks up both views in the
 * given source and keeps them in fields so unbind can detach their listeners later. The
 * one-argument form uses the activity's window decor view as the source.
 */
package com.syrovio.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CustomDoneActivity_ViewBinding implements Unbinder {
  private CustomDoneActivity target;

  private View viewBack;

  private View viewTvBack;

  @UiThread
  public CustomDoneActivity_ViewBinding(CustomDoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomDoneActivity_ViewBinding(final CustomDoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in source, so a layout without R.id.back fails at
    // bind time rather than on the first click.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a double tap reaches target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    viewTvBack = view;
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
    // A null target marks that unbind has already run, so a second call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
  }
}
