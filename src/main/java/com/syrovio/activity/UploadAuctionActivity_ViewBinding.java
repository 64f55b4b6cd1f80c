/*
 * Binds the upload-auction screen's views to the activity's fields and routes their clicks to its
 * single click handler. The constructor looks up each required view by id under a root view, casts
 * it, and stores it on the activity. For each clickable view it keeps a private reference and
 * attaches a debouncing listener that calls target.onViewClicked. unbind must run once, after
 * construction: it clears the activity's view fields, detaches every listener and drops the
 * references, and a second call throws.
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

/**
 * Unbinder handed back to the activity so it can release the views; the target field doubles as
 * the "still bound" flag that unbind checks.
 */
public class UploadAuctionActivity_ViewBinding implements Unbinder {
  private UploadAuctionActivity target;

  /**
   * Each of these clickable views is held only so unbind can remove its listener; back, classify,
   * start time and end time have no field on the activity, so these are their only references
   * here.
   */
  private View viewTitleRight;

  private View viewClose;

  private View viewChooseMedia;

  private View viewBack;

  private View viewClassify;

  private View viewStartTime;

  private View viewEndTime;

  @UiThread
  public UploadAuctionActivity_ViewBinding(UploadAuctionActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadAuctionActivity_ViewBinding(final UploadAuctionActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.titleName, "field 'mTitleName'", TextView.class);
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error; the view is then cast separately so the same instance can be stored
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'mTvTitleRight' and method 'onViewClicked'");
    target.mTvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'mTvTitleRight'", TextView.class);
    viewTitleRight = view;
    // The debouncing listener drops clicks that arrive before its pending reset runs on the main
    // thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every clickable view forwards to the same onViewClicked, so the activity must tell them
        // apart by the clicked view's id.
        target.onViewClicked(clicked);
      }
    });
    target.mEtArtName = Utils.findRequiredViewAsType(source, R.id.et_art_name, "field 'mEtArtName'", EditText.class);
    target.mTvClassify = Utils.findRequiredViewAsType(source, R.id.tv_classify, "field 'mTvClassify'", TextView.class);
    target.mLlImages = Utils.findRequiredViewAsType(source, R.id.ll_images, "field 'mLlImages'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_choose_media, "field 'mLlChooseMedia' and method 'onViewClicked'");
    target.mLlChooseMedia = Utils.castView(view, R.id.ll_choose_media, "field 'mLlChooseMedia'", LinearLayout.class);
    viewChooseMedia = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mEdtArtDesc = Utils.findRequiredViewAsType(source, R.id.edt_art_desc, "field 'mEdtArtDesc'", EditText.class);
    target.mEtStartPrice = Utils.findRequiredViewAsType(source, R.id.et_start_price, "field 'mEtStartPrice'", EditText.class);
    target.mEtAddPrice = Utils.findRequiredViewAsType(source, R.id.et_add_price, "field 'mEtAddPrice'", EditText.class);
    target.mEtLength = Utils.findRequiredViewAsType(source, R.id.et_length, "field 'mEtLength'", EditText.class);
    target.mEtWidth = Utils.findRequiredViewAsType(source, R.id.et_width, "field 'mEtWidth'", EditText.class);
    target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
    target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    target.rlTips = Utils.findRequiredViewAsType(source, R.id.rl_tips, "field 'rlTips'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onViewClicked'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The back view is only given a listener; the activity gets no field for it.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_classify, "method 'onViewClicked'");
    viewClassify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_start_time, "method 'onViewClicked'");
    viewStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_end_time, "method 'onViewClicked'");
    viewEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadAuctionActivity target = this.target;
    // Reading and nulling target first turns a repeated unbind into an IllegalStateException
    // instead of a silent second pass.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleName = null;
    target.mTvTitleRight = null;
    target.mEtArtName = null;
    target.mTvClassify = null;
    target.mLlImages = null;
    target.mLlChooseMedia = null;
    target.mEdtArtDesc = null;
    target.mEtStartPrice = null;
    target.mEtAddPrice = null;
    target.mEtLength = null;
    target.mEtWidth = null;
    target.mTvStartTime = null;
    target.mTvEndTime = null;
    target.rlTips = null;
    target.mIvClose = null;

    // Removing the listeners matters because each anonymous listener holds the activity, and the
    // views could otherwise keep it reachable.
    viewTitleRight.setOnClickListener(null);
    viewTitleRight = null;
    viewChooseMedia.setOnClickListener(null);
    viewChooseMedia = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewClassify.setOnClickListener(null);
    viewClassify = null;
    viewStartTime.setOnClickListener(null);
    viewStartTime = null;
    viewEndTime.setOnClickListener(null);
    viewEndTime = null;
  }
}
