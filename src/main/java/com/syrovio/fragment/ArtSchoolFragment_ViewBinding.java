/*
 * Assigns the fragment's webView from the inflated layout and clears it on unbind. The lookup
 * throws if R.id.webView is absent or is not a WebView, and a second unbind throws because target
 * is already null.
 */
package com.syrovio.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrovio.activity.R;

public class ArtSchoolFragment_ViewBinding implements Unbinder {
  private ArtSchoolFragment target;

  @UiThread
  public ArtSchoolFragment_ViewBinding(ArtSchoolFragment target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper public void unbind() {
    ArtSchoolFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
