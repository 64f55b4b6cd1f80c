/*
 * Connects a UserTopicFragment to its layout. The constructor looks up six views by id in the
 * given root view and stores them in the fragment's fields, and unbind nulls those fields again.
 */
package com.syrovio.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrovio.activity.R;

public class UserTopicFragment_ViewBinding implements Unbinder {
  private UserTopicFragment target;

  @UiThread
  public UserTopicFragment_ViewBinding(UserTopicFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is absent or the
    // view has a different type, so a layout change surfaces here at bind time.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", NestedScrollView.class);
    target.not_network_view = Utils.findRequiredViewAsType(source, R.id.not_network_view, "field 'not_network_view'", NestedScrollView.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'mTextView'", TextView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.iv_not_network, "field 'mImageView'", ImageView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_topic, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    UserTopicFragment target = this.target;
    // A binding can be cleared only once. Because target is nulled first, a second unbind throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.empty_view = null;
    target.not_network_view = null;
    target.mTextView = null;
    target.mImageView = null;
    target.mRefreshLayout = null;
  }
}
