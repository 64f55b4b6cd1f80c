/*
 * Looks up every view the activity uses by id, casts each to its expected type and assigns it to
 * the matching activity field. Clicks on the two tabs and the back button go to the activity's
 * onClick through debouncing listeners. unbind undoes all of this and may run only once.
 */
package com.syrovio.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MessageActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then uses the null as the marker that bindings are already
   * cleared.
   */
  private MessageActivity target;

  /**
   * Kept only so unbind can detach the click listeners. The back view has no activity field, so
   * this is its only reference.
   */
  private View tabOneView;
  private View tabTwoView;
  private View backView;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type. The quoted text names the field in
    // that error.
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.lineOne = Utils.findRequiredViewAsType(source, R.id.line_one, "field 'lineOne'", TextView.class);
    target.ivHaveComment = Utils.findRequiredViewAsType(source, R.id.iv_have_comment, "field 'ivHaveComment'", ImageView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.lineTwo = Utils.findRequiredViewAsType(source, R.id.line_two, "field 'lineTwo'", TextView.class);
    target.ivHaveFabulous = Utils.findRequiredViewAsType(source, R.id.iv_have_fabulous, "field 'ivHaveFabulous'", ImageView.class);
    target.tvCommentNo = Utils.findRequiredViewAsType(source, R.id.tv_comment_no, "field 'tvCommentNo'", TextView.class);
    target.rvComments = Utils.findRequiredViewAsType(source, R.id.rv_comments, "field 'rvComments'", XRecyclerView.class);
    target.rvFabulous = Utils.findRequiredViewAsType(source, R.id.rv_fabulous, "field 'rvFabulous'", XRecyclerView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty_layout, "field 'rlEmpty'", RelativeLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty_img, "field 'ivEmpty'", ImageView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty_text, "field 'tvEmpty'", TextView.class);
    View view;
    // The tab views serve both as fields and as click sources, so they are looked up once, cast,
    // and also kept locally.
    view = Utils.findRequiredView(source, R.id.tab_one, "field 'tabOne' and method 'onClick'");
    target.tabOne = Utils.castView(view, R.id.tab_one, "field 'tabOne'", RelativeLayout.class);
    tabOneView = view;
    // Debouncing keeps a rapid repeat tap from calling onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_two, "field 'tabTwo' and method 'onClick'");
    target.tabTwo = Utils.castView(view, R.id.tab_two, "field 'tabTwo'", RelativeLayout.class);
    tabTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back button is bound only for clicks; no field receives it.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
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
    MessageActivity target = this.target;
    // A second call to unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOne = null;
    target.lineOne = null;
    target.ivHaveComment = null;
    target.tvTwo = null;
    target.lineTwo = null;
    target.ivHaveFabulous = null;
    target.tvCommentNo = null;
    target.rvComments = null;
    target.rvFabulous = null;
    target.rlEmpty = null;
    target.ivEmpty = null;
    target.tvEmpty = null;
    target.tabOne = null;
    target.tabTwo = null;

    // Clearing the listeners stops the views from keeping the activity reachable through the click
    // callbacks.
    tabOneView.setOnClickListener(null);
    tabOneView = null;
    tabTwoView.setOnClickListener(null);
    tabTwoView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
