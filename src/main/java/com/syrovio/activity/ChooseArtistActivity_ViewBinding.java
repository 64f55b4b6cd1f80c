/*
 * Wires ChooseArtistActivity's views from an inflated hierarchy into its fields, and routes four
 * clickable views to the activity's single onClick(View) handler, which tells them apart by the
 * view passed in. The one-argument constructor searches the window's decor view, so it must run
 * after the content view is set. Clicked views are also kept here so that unbind can detach their
 * listeners. unbind clears the activity fields and those listeners, and it can run only once.
 */
package com.syrovio.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChooseArtistActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private ChooseArtistActivity target;

  /**
   * The four view references below are kept only so unbind can remove their click listeners; the
   * back and title-right views have no activity field, so these are the only handles on them.
   */
  private View viewRlAuthArtist;

  private View viewRlArtistSelf;

  private View viewTitleRight;

  private View viewBack;

  @UiThread
  public ChooseArtistActivity_ViewBinding(ChooseArtistActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseArtistActivity_ViewBinding(final ChooseArtistActivity target, View source) {
    this.target = target;

    View view;
    target.searchBox = Utils.findRequiredViewAsType(source, R.id.searchBox, "field 'searchBox'", EditText.class);
    // This view is both a field and a click source, so it is looked up once as a plain view and
    // then cast to RelativeLayout; the lookup throws, naming the field and method, if the id is
    // absent.
    view = Utils.findRequiredView(source, R.id.rl_auth_artist, "field 'rlAuthArtist' and method 'onClick'");
    target.rlAuthArtist = Utils.castView(view, R.id.rl_auth_artist, "field 'rlAuthArtist'", RelativeLayout.class);
    viewRlAuthArtist = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, then passes the
    // clicked view on so the activity can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    target.view_tip = Utils.findRequiredView(source, R.id.view_tip, "field 'view_tip'");
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", ListView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.tvArtistName = Utils.findRequiredViewAsType(source, R.id.tv_artist_name, "field 'tvArtistName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_artist_self, "field 'rlArtistSelf' and method 'onClick'");
    target.rlArtistSelf = Utils.castView(view, R.id.rl_artist_self, "field 'rlArtistSelf'", RelativeLayout.class);
    viewRlArtistSelf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Only a click handler is attached here and no activity field is set, so the reference kept
    // below is the only one this binding holds.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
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
    ChooseArtistActivity target = this.target;
    // A cleared target means unbind already ran, so a second call fails loudly instead of touching
    // null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchBox = null;
    target.rlAuthArtist = null;
    target.tv_tip = null;
    target.view_tip = null;
    target.rv = null;
    target.lv = null;
    target.tvArtistName = null;
    target.rlArtistSelf = null;

    // Removing the listeners cuts the link from each view back to the activity through the
    // anonymous classes.
    viewRlAuthArtist.setOnClickListener(null);
    viewRlAuthArtist = null;
    viewRlArtistSelf.setOnClickListener(null);
    viewRlArtistSelf = null;
    viewTitleRight.setOnClickListener(null);
    viewTitleRight = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
