/*
 * Connects InfoAuthActivity to its layout. The constructor looks up the status label and two
 * clickable rows by id, stores the label in the activity's field, and gives each row a debouncing
 * listener that forwards to onClick. The rows are kept so that unbind can detach their listeners;
 * unbind clears everything and throws if it is called twice.
 */
package com.syrovio.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InfoAuthActivity_ViewBinding implements Unbinder {
  private InfoAuthActivity target;

  private View viewRealnameAuth;

  private View viewArtistInfo;

  @UiThread
  public InfoAuthActivity_ViewBinding(InfoAuthActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set, as
    // onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InfoAuthActivity_ViewBinding(final InfoAuthActivity target, View source) {
    this.target = target;

    View view;
    target.tvAuthStatus = Utils.findRequiredViewAsType(source, R.id.tv_auth_status, "field 'tvAuthStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_realnameauth, "method 'onClick'");
    viewRealnameAuth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_artist_info, "method 'onClick'");
    viewArtistInfo = view;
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
    InfoAuthActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAuthStatus = null;

    viewRealnameAuth.setOnClickListener(null);
    viewRealnameAuth = null;
    viewArtistInfo.setOnClickListener(null);
    viewArtistInfo = null;
  }
}
