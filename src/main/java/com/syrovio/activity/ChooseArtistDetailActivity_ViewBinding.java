/*
 * Binds ChooseArtistDetailActivity's four profile views and its image grid into its fields, and
 * routes the back and title-right views to its onClick(View) method through debounced listeners.
 * The one-argument constructor uses the window's decor view as the search root, so setContentView
 * must already have run. unbind nulls the fields and detaches both listeners, and it throws if
 * called twice.
 */
package com.syrovio.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrovio.view.widget.CircleImageView;

public class ChooseArtistDetailActivity_ViewBinding implements Unbinder {
  private ChooseArtistDetailActivity target;

  /**
   * Back and title-right have no activity field, so these references are the only way unbind can
   * reach them to remove their listeners.
   */
  private View viewBack;

  private View viewTitleRight;

  @UiThread
  public ChooseArtistDetailActivity_ViewBinding(ChooseArtistDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseArtistDetailActivity_ViewBinding(final ChooseArtistDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the given class; the quoted
    // text names the field in the message.
    target.ivFocusAvatar = Utils.findRequiredViewAsType(source, R.id.iv_focus_avatar, "field 'ivFocusAvatar'", CircleImageView.class);
    target.tvFocusName = Utils.findRequiredViewAsType(source, R.id.tv_focus_name, "field 'tvFocusName'", TextView.class);
    target.tvFocusNum = Utils.findRequiredViewAsType(source, R.id.tv_focus_num, "field 'tvFocusNum'", TextView.class);
    target.tvFocusIntro = Utils.findRequiredViewAsType(source, R.id.tv_focus_intro, "field 'tvFocusIntro'", TextView.class);
    target.gvGuess = Utils.findRequiredViewAsType(source, R.id.gv_guess, "field 'gvGuess'", GridView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    // Passes the clicked view on so onClick can switch on its id; the debouncer drops rapid repeat
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_right, "method 'onClick'");
    viewTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseArtistDetailActivity target = this.target;
    // The target field doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFocusAvatar = null;
    target.tvFocusName = null;
    target.tvFocusNum = null;
    target.tvFocusIntro = null;
    target.gvGuess = null;

    // Detaching the listeners breaks the link from the views back to the activity through the
    // anonymous classes.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewTitleRight.setOnClickListener(null);
    viewTitleRight = null;
  }
}
