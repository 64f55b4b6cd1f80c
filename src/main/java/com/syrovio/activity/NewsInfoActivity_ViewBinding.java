/*
 * Looks up four views of a NewsInfoActivity (a title text, two title-bar icons and a web view) by
 * id and stores them in its fields, then clears those fields again on unbind. Construction must
 * happen after the activity's layout is set, and unbind may run only once.
 */
package com.syrovio.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NewsInfoActivity_ViewBinding implements Unbinder {
  private NewsInfoActivity target;

  @UiThread
  public NewsInfoActivity_ViewBinding(NewsInfoActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsInfoActivity_ViewBinding(NewsInfoActivity target, View source) {
    this.target = target;

    target.titleName = Utils.findRequiredViewAsType(source, R.id.titleName, "field 'titleName'", TextView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.iv_title_share, "field 'share'", ImageView.class);
    target.fcous = Utils.findRequiredViewAsType(source, R.id.iv_title_fcous, "field 'fcous'", ImageView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.newsWebView, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.share = null;
    target.fcous = null;
    target.mWebView = null;
  }
}
