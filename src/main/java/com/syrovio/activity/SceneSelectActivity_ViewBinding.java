/*
 * Connects SceneSelectActivity's view fields to the views with matching ids, the binding that
 * ButterKnife.bind performs in onCreate. The one-argument constructor searches the window's decor
 * view, and the two-argument one assigns each field from the given root through
 * Utils.findRequiredViewAsType. unbind clears every bound field and the stored target, so a second
 * call throws.
 */
package com.syrovio.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrovio.view.widget.PowerfulLayout;

public class SceneSelectActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; null marks the bindings as cleared.
   */
  private SceneSelectActivity target;

  @UiThread
  public SceneSelectActivity_ViewBinding(SceneSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SceneSelectActivity_ViewBinding(SceneSelectActivity target, View source) {
    this.target = target;

    // Each lookup expects the id under source with the listed view type; the quoted field name
    // identifies the field when the view is absent.
    target.powerfulLayout = Utils.findRequiredViewAsType(source, R.id.powerfulLayout, "field 'powerfulLayout'", PowerfulLayout.class);
    target.rl_mask = Utils.findRequiredViewAsType(source, R.id.rl_mask, "field 'rl_mask'", RelativeLayout.class);
    target.recyPaintFrame = Utils.findRequiredViewAsType(source, R.id.recy_paint_frame, "field 'recyPaintFrame'", RecyclerView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.iv_title_right = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'iv_title_right'", ImageView.class);
    target.iv_lefttop = Utils.findRequiredViewAsType(source, R.id.iv_lefttop, "field 'iv_lefttop'", ImageView.class);
    target.iv_rightbottom = Utils.findRequiredViewAsType(source, R.id.iv_rightbottom, "field 'iv_rightbottom'", ImageView.class);
    target.ivFrame = Utils.findRequiredViewAsType(source, R.id.iv_frame, "field 'ivFrame'", ImageView.class);
    target.ivArtwork = Utils.findRequiredViewAsType(source, R.id.iv_artwork, "field 'ivArtwork'", ImageView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SceneSelectActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.powerfulLayout = null;
    target.rl_mask = null;
    target.recyPaintFrame = null;
    target.back = null;
    target.iv_title_right = null;
    target.iv_lefttop = null;
    target.iv_rightbottom = null;
    target.ivFrame = null;
    target.ivArtwork = null;
    target.ivBg = null;
  }
}
