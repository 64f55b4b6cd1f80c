/*
 * Binds the activity's views and its back-button click by looking each one up by ID in a root
 * view, failing if a required view is missing or has the wrong type; unbind reverses this.
 */
package com.syrovio.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrovio.view.widget.VerticalViewPager;

public class ArtistRecruitActivity_ViewBinding implements Unbinder {
  private ArtistRecruitActivity target;

  private View viewBack;

  @UiThread
  public ArtistRecruitActivity_ViewBinding(ArtistRecruitActivity target) {
    // With no root given, the search covers the whole window from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArtistRecruitActivity_ViewBinding(final ArtistRecruitActivity target, View source) {
    this.target = target;

    View view;
    target.mIvBackground = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'mIvBackground'", ImageView.class);
    target.mVpArtistRecruit = Utils.findRequiredViewAsType(source, R.id.vp_artist_recruit, "field 'mVpArtistRecruit'", VerticalViewPager.class);
    target.mTvRecruit = Utils.findRequiredViewAsType(source, R.id.tv_recruit, "field 'mTvRecruit'", TextView.class);
    target.mIvRecruit = Utils.findRequiredViewAsType(source, R.id.iv_recruit, "field 'mIvRecruit'", ImageView.class);
    target.mLlIndictor = Utils.findRequiredViewAsType(source, R.id.ll_indictor, "field 'mLlIndictor'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    // The debouncing listener drops rapid repeat taps before it calls the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ArtistRecruitActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBackground = null;
    target.mVpArtistRecruit = null;
    target.mTvRecruit = null;
    target.mIvRecruit = null;
    target.mLlIndictor = null;

    // Detaching the listener stops the back view from keeping a reference to the activity through
    // it.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
