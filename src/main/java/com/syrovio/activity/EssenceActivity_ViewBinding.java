/*
 * Binds EssenceActivity's web view field and sends clicks on the back and share views to
 * onViewClicked, then clears this on unbind. The one-argument constructor binds against the window
 * decor view.
 */
package com.syrovio.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EssenceActivity_ViewBinding implements Unbinder {
  private EssenceActivity target;

  private View viewBack;

  private View viewIvShare;

  @UiThread
  public EssenceActivity_ViewBinding(EssenceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EssenceActivity_ViewBinding(final EssenceActivity target, View source) {
    this.target = target;

    // Looks up the web view and the back and share views in source and throws if any is missing.
    // Both click targets call onViewClicked, which tells them apart by id.
    View view;
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    viewIvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EssenceActivity target = this.target;
    // A null target means unbind has already run, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
  }
}
