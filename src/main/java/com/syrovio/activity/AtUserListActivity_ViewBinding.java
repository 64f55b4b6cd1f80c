/*
 * Connects AtUserListActivity to its layout. The constructor looks up each required view under a
 * source root and stores it in the activity's fields. It also routes four clickable views to the
 * activity's single onViewClicked handler through debounced listeners. Those clickable views are
 * kept in private fields so that unbind can later detach their listeners and null every field it
 * set. A binding is created once on the UI thread and may be unbound only once, because a second
 * unbind throws.
 */
package com.syrovio.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class AtUserListActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets this to null, which is also how a
   * repeated unbind is detected.
   */
  private AtUserListActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the other three view fields follow
   * the same pattern.
   */
  private View viewSearchClear;

  private View viewHomeOne;

  private View viewHomeTwo;

  private View viewSearchCancel;

  @UiThread
  public AtUserListActivity_ViewBinding(AtUserListActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AtUserListActivity_ViewBinding(final AtUserListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is absent or the view has another
    // type, so a layout mismatch fails here rather than as a later null pointer.
    target.searchBox = Utils.findRequiredViewAsType(source, R.id.searchBox, "field 'searchBox'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_search_clear, "field 'ivSearchClear' and method 'onViewClicked'");
    target.ivSearchClear = Utils.castView(view, R.id.iv_search_clear, "field 'ivSearchClear'", ImageView.class);
    viewSearchClear = view;
    // The debounced listener forwards to the activity's shared click handler, which tells the
    // views apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.searchNav = Utils.findRequiredViewAsType(source, R.id.search_nav, "field 'searchNav'", LinearLayout.class);
    target.listDefaut = Utils.findRequiredViewAsType(source, R.id.list_defaut, "field 'listDefaut'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.home_one, "field 'homeOne' and method 'onViewClicked'");
    target.homeOne = Utils.castView(view, R.id.home_one, "field 'homeOne'", RelativeLayout.class);
    viewHomeOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tab1 = Utils.findRequiredViewAsType(source, R.id.tab1, "field 'tab1'", TextView.class);
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", TextView.class);
    target.tab2 = Utils.findRequiredViewAsType(source, R.id.tab2, "field 'tab2'", TextView.class);
    target.line2 = Utils.findRequiredViewAsType(source, R.id.line2, "field 'line2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.home_two, "field 'homeTwo' and method 'onViewClicked'");
    target.homeTwo = Utils.castView(view, R.id.home_two, "field 'homeTwo'", RelativeLayout.class);
    viewHomeTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
    target.lvArtistListview = Utils.findRequiredViewAsType(source, R.id.lv_artist_listview, "field 'lvArtistListview'", XRecyclerView.class);
    target.lvUserListview = Utils.findRequiredViewAsType(source, R.id.lv_user_listview, "field 'lvUserListview'", XRecyclerView.class);
    target.llSearchResult = Utils.findRequiredViewAsType(source, R.id.ll_search_result, "field 'llSearchResult'", LinearLayout.class);
    // The cancel view is bound only to the click method, so no activity field is set for it and
    // unbind has nothing of its to null.
    view = Utils.findRequiredView(source, R.id.tv_search_cancle, "method 'onViewClicked'");
    viewSearchCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AtUserListActivity target = this.target;
    // Clearing target before anything else makes a second unbind fail fast instead of touching the
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchBox = null;
    target.ivSearchClear = null;
    target.searchNav = null;
    target.listDefaut = null;
    target.homeOne = null;
    target.tab1 = null;
    target.line1 = null;
    target.tab2 = null;
    target.line2 = null;
    target.homeTwo = null;
    target.llTab = null;
    target.lvArtistListview = null;
    target.lvUserListview = null;
    target.llSearchResult = null;

    // Removing the listeners drops the anonymous classes' reference to the activity, so the views
    // can no longer call into it after unbind.
    viewSearchClear.setOnClickListener(null);
    viewSearchClear = null;
    viewHomeOne.setOnClickListener(null);
    viewHomeOne = null;
    viewHomeTwo.setOnClickListener(null);
    viewHomeTwo = null;
    viewSearchCancel.setOnClickListener(null);
    viewSearchCancel = null;
  }
}
