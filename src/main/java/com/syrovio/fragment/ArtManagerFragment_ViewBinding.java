/*
 * Binds ArtManagerFragment's TabLayout and ViewPager from the inflated layout, failing if either
 * id is missing, and nulls both again in unbind.
 */
package com.syrovio.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrovio.activity.R;

public class ArtManagerFragment_ViewBinding implements Unbinder {
  private ArtManagerFragment target;

  @UiThread
  public ArtManagerFragment_ViewBinding(ArtManagerFragment target, View source) {
    this.target = target;

    target.mTabArtManager = Utils.findRequiredViewAsType(source, R.id.tab_art_manager, "field 'mTabArtManager'", TabLayout.class);
    target.mViewpagerArtManager = Utils.findRequiredViewAsType(source, R.id.viewpager_art_manager, "field 'mViewpagerArtManager'", ViewPager.class);
  }

  /**
   * The target reference is cleared before the fields, so a second unbind throws
   * IllegalStateException instead of silently succeeding.
   */
  @Override
  @CallSuper
  public void unbind() {
    ArtManagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabArtManager = null;
    target.mViewpagerArtManager = null;
  }
}
