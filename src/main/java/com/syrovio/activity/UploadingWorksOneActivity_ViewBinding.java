/*
 * Binds five fields of an UploadingWorksOneActivity to views in its layout and sends clicks on
 * four views to the activity's single onClick method. The constructor looks up each view by
 * resource id under the given root. If a required view is absent or has the wrong type, it throws
 * an exception naming the field or method. unbind undoes all of it. Create one binding per
 * activity on the UI thread, and call unbind at most once.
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

public class UploadingWorksOneActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here means the binding has already been released.
   */
  private UploadingWorksOneActivity target;

  private View titleRightView;
  private View chooseMediaView;
  private View backView;
  private View completeTimeView;

  @UiThread
  public UploadingWorksOneActivity_ViewBinding(UploadingWorksOneActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadingWorksOneActivity_ViewBinding(final UploadingWorksOneActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'mTvTitleRight' and method 'onClick'");
    target.mTvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'mTvTitleRight'", TextView.class);
    titleRightView = view;
    // Each listener in this class is a Butter Knife debouncing listener that hands the clicked
    // view to target.onClick, so onClick must tell the views apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_choose_media, "field 'mLlChooseMedia' and method 'onClick'");
    target.mLlChooseMedia = Utils.castView(view, R.id.ll_choose_media, "field 'mLlChooseMedia'", LinearLayout.class);
    chooseMediaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.etConsignee = Utils.findRequiredViewAsType(source, R.id.et_consignee, "field 'etConsignee'", EditText.class);
    target.tvCompleteTime = Utils.findRequiredViewAsType(source, R.id.tv_complete_time, "field 'tvCompleteTime'", TextView.class);
    // The back view and the completion-time row get no activity field. The binding's own fields
    // are the only references kept, so unbind can still reach them.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_complete_time, "method 'onClick'");
    completeTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadingWorksOneActivity target = this.target;
    // A second unbind call fails here, because the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitleRight = null;
    target.recyclerView = null;
    target.mLlChooseMedia = null;
    target.etConsignee = null;
    target.tvCompleteTime = null;

    // Listeners are removed through the kept references, because the activity fields were just
    // cleared and two of these views never had one.
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    chooseMediaView.setOnClickListener(null);
    chooseMediaView = null;
    backView.setOnClickListener(null);
    backView = null;
    completeTimeView.setOnClickListener(null);
    completeTimeView = null;
  }
}
