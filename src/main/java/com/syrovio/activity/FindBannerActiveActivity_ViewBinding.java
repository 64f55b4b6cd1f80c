/*
 * Binds and clears FindBannerActiveActivity's webView field. The one-argument constructor searches
 * the window's decor view, and unbind releases the reference once.
 */
package com.syrovio.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FindBannerActiveActivity_ViewBinding implements Unbinder {
  private FindBannerActiveActivity target;

  @UiThread
  public FindBannerActiveActivity_ViewBinding(FindBannerActiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindBannerActiveActivity_ViewBinding(FindBannerActiveActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView
        , "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindBannerActiveActivity target = this.target;
    // A second unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
