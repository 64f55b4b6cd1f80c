/*
 * Looks up the six views that UserArtworkFragment marks with @BindView by their layout ids,
 * assigns them to its fields, and sets them to null again on unbind. ButterKnife.bind in that
 * fragment's createView creates it.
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

public class UserArtworkFragment_ViewBinding implements Unbinder {
  private UserArtworkFragment target;

  @UiThread
  public UserArtworkFragment_ViewBinding(UserArtworkFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or its view has another
    // type, so the inflated layout must contain all six.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", NestedScrollView.class);
    target.not_network_view = Utils.findRequiredViewAsType(source, R.id.not_network_view, "field 'not_network_view'", NestedScrollView.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'mTextView'", TextView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.iv_not_network, "field 'mImageView'", ImageView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserArtworkFragment target = this.target;
    // Clearing target on the first call makes any second unbind throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.empty_view = null;
    target.not_network_view = null;
    target.mTextView = null;
    target.mImageView = null;
    target.mRefreshLayout = null;
  }
}
