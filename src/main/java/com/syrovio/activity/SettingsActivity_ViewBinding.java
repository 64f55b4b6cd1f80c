/*
 * Binds four text views of `SettingsActivity` and puts click listeners on seven views, all
 * forwarding to its one `onClick`, which then switches on the view id. The listeners are
 * ButterKnife's `DebouncingOnClickListener`, which drops rapid repeated clicks. Every clickable
 * view is kept in a field so `unbind` can detach its listener later. Each lookup throws if its id
 * is missing or the view has the wrong type.
 */
package com.syrovio.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  /**
   * These view fields exist only so `unbind` can remove the listeners; nothing else reads them.
   */
  private View loginoutView;

  private View autoplaySetView;

  private View commentScoreView;

  private View clearCacheView;

  private View feedbackView;

  private View aboutAppView;

  private View versionUpdatingView;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // The decor view search only finds the layout after `setContentView` has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    target.tv_version_is_new = Utils.findRequiredViewAsType(source, R.id.tv_version_is_new, "field 'tv_version_is_new'", TextView.class);
    target.tv_version_name = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'tv_version_name'", TextView.class);
    target.tvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'tvCacheSize'", TextView.class);
    // `tv_loginout` is both a bound field and a click source, so it is looked up once, cast to
    // `TextView` for the field, and given a listener. The description names both uses for the
    // error message.
    view = Utils.findRequiredView(source, R.id.tv_loginout, "field 'tvLoginout' and method 'onClick'");
    target.tvLoginout = Utils.castView(view, R.id.tv_loginout, "field 'tvLoginout'", TextView.class);
    loginoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The other six ids have no field and only get a listener; a missing id throws with the
    // "method 'onClick'" description.
    view = Utils.findRequiredView(source, R.id.tv_autoplay_set, "method 'onClick'");
    autoplaySetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment_score, "method 'onClick'");
    commentScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_clear_cache, "method 'onClick'");
    clearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feedback, "method 'onClick'");
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about_app, "method 'onClick'");
    aboutAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_version_updating, "method 'onClick'");
    versionUpdatingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsActivity target = this.target;
    // The target is cleared first, so a second `unbind` reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_version_is_new = null;
    target.tv_version_name = null;
    target.tvCacheSize = null;
    target.tvLoginout = null;

    // Listeners are detached before the references are dropped, so the views no longer hold the
    // activity through the anonymous listeners.
    loginoutView.setOnClickListener(null);
    loginoutView = null;
    autoplaySetView.setOnClickListener(null);
    autoplaySetView = null;
    commentScoreView.setOnClickListener(null);
    commentScoreView = null;
    clearCacheView.setOnClickListener(null);
    clearCacheView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    aboutAppView.setOnClickListener(null);
    aboutAppView = null;
    versionUpdatingView.setOnClickListener(null);
    versionUpdatingView = null;
  }
}
