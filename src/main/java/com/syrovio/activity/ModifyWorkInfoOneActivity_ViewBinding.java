/*
 * Connects a ModifyWorkInfoOneActivity to its inflated layout. The constructor looks up each
 * required view by id, stores five of them in the activity's fields, and routes clicks on four
 * views to the activity's single onClick, which must tell them apart by view id. The four
 * clickable views are also kept in private fields here, so that unbind can detach their listeners
 * later. Binding happens once and unbinding once; a second unbind throws.
 */
package com.syrovio.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrovio.R;

public class ModifyWorkInfoOneActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and that null is what makes a second unbind fail.
   */
  private ModifyWorkInfoOneActivity target;

  private View viewTitleRight;

  private View viewChooseMedia;

  private View viewCompleteTime;

  private View viewBack;

  @UiThread
  public ModifyWorkInfoOneActivity_ViewBinding(ModifyWorkInfoOneActivity target) {
    // Binds against the window's decor view, so setContentView must already have run or every
    // required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyWorkInfoOneActivity_ViewBinding(final ModifyWorkInfoOneActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception that the lookup throws when the id is absent
    // from the layout.
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'mTvTitleRight' and method 'onClick'");
    target.mTvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'mTvTitleRight'", TextView.class);
    viewTitleRight = view;
    // A second click that arrives before the first has been handled is dropped before it reaches
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_choose_media, "field 'mLlChooseMedia' and method 'onClick'");
    target.mLlChooseMedia = Utils.castView(view, R.id.ll_choose_media, "field 'mLlChooseMedia'", LinearLayout.class);
    viewChooseMedia = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etConsignee = Utils.findRequiredViewAsType(source, R.id.et_consignee, "field 'etConsignee'", EditText.class);
    target.tvCompleteTime = Utils.findRequiredViewAsType(source, R.id.tv_complete_time, "field 'tvCompleteTime'", TextView.class);
    // The back view is clickable but not stored on the activity; only this binding keeps a
    // reference to it.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_complete_time, "method 'onClick'");
    viewCompleteTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    ModifyWorkInfoOneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later call hits the check above.
    this.target = null;

    target.mTvTitleRight = null;
    target.recyclerView = null;
    target.mLlChooseMedia = null;
    target.etConsignee = null;
    target.tvCompleteTime = null;

    // Listeners are detached so the views no longer hold the anonymous callbacks that reference
    // the activity.
    viewTitleRight.setOnClickListener(null);
    viewTitleRight = null;
    viewChooseMedia.setOnClickListener(null);
    viewChooseMedia = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewCompleteTime.setOnClickListener(null);
    viewCompleteTime = null;
  }
}
