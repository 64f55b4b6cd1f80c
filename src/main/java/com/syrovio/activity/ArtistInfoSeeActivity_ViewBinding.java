/*
 * Connects ArtistInfoSeeActivity's fields to views looked up by id in a source view. Clicks on the
 * title-right view and the back view go to the activity's onClick through debouncing listeners.
 * The one-argument constructor uses the window's decor view as the source. unbind reverses all of
 * this by clearing the fields and both listeners, and a second call throws IllegalStateException.
 */
package com.syrovio.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrovio.utils.MyListView;
import com.syrovio.view.widget.CircleImageView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ArtistInfoSeeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private ArtistInfoSeeActivity target;

  /**
   * Kept so unbind can detach the click listener from the title-right view.
   */
  private View titleRightView;
  private View backView;
  @UiThread
  public ArtistInfoSeeActivity_ViewBinding(ArtistInfoSeeActivity target) {
    // The decor view spans the whole window, so ids from the content layout set in onCreate can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArtistInfoSeeActivity_ViewBinding(final ArtistInfoSeeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onClick'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    titleRightView = view;
    // The debouncing listener ignores clicks that arrive too soon after another one, then passes
    // the clicked view so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvIsInfoVerify = Utils.findRequiredViewAsType(source, R.id.is_info_verify, "field 'tvIsInfoVerify'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvRealname = Utils.findRequiredViewAsType(source, R.id.tv_realname, "field 'tvRealname'", TextView.class);
    target.tvGraduation = Utils.findRequiredViewAsType(source, R.id.tv_graduation, "field 'tvGraduation'", TextView.class);
    target.tvStudyunder = Utils.findRequiredViewAsType(source, R.id.tv_studyunder, "field 'tvStudyunder'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.flowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowlayout'", TagFlowLayout.class);
    target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
    target.tvNoprize = Utils.findRequiredViewAsType(source, R.id.tv_noprize, "field 'tvNoprize'", TextView.class);
    target.lvNoprize = Utils.findRequiredViewAsType(source, R.id.lv_noprize, "field 'lvNoprize'", MyListView.class);
    target.tvNoexhibition = Utils.findRequiredViewAsType(source, R.id.tv_noexhibition, "field 'tvNoexhibition'", TextView.class);
    target.lvExhibition = Utils.findRequiredViewAsType(source, R.id.lv_exhibition, "field 'lvExhibition'", MyListView.class);
    // The back view has no field on the activity; it is looked up only to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ArtistInfoSeeActivity target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleRight = null;
    target.tvIsInfoVerify = null;
    target.ivAvatar = null;
    target.tvRealname = null;
    target.tvGraduation = null;
    target.tvStudyunder = null;
    target.tvAddress = null;
    target.flowlayout = null;
    target.tvRecommend = null;
    target.tvNoprize = null;
    target.lvNoprize = null;
    target.tvNoexhibition = null;
    target.lvExhibition = null;

    // Detaching both listeners drops their references to the activity, so the views no longer hold
    // on to it after unbind.
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
