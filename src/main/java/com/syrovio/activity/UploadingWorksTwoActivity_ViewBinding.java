/*
 * Connects an UploadingWorksTwoActivity to its layout. Twenty views are looked up by resource id
 * and stored in the activity's fields, and eight views get click listeners that all call the
 * activity's onClick. Lookups run in the order written. The first missing or wrongly typed
 * required view throws, and any fields assigned before that point stay set on the activity. unbind
 * reverses the work: it nulls the twenty activity fields, then detaches and drops the eight
 * listener views that the binding keeps for itself. The binding holds the activity in target,
 * which unbind clears, so one instance can be unbound only once.
 */
package com.syrovio.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrovio.view.widget.richtext.RichTextEditor;
import com.zhy.view.flowlayout.TagFlowLayout;

public class UploadingWorksTwoActivity_ViewBinding implements Unbinder {
  /**
   * Set once by the constructor and cleared by unbind; null afterwards means the bindings are
   * gone.
   */
  private UploadingWorksTwoActivity target;

  /**
   * These references are kept only so unbind can remove the click listeners. Seven of these eight
   * views are not stored on the activity at all.
   */
  private View titleRightView;
  private View backView;
  private View worksInfoView;
  private View chatPrivateView;
  private View mountingView;
  private View captureView;
  private View chooseAlbumView;
  private View authorView;

  @UiThread
  public UploadingWorksTwoActivity_ViewBinding(UploadingWorksTwoActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadingWorksTwoActivity_ViewBinding(final UploadingWorksTwoActivity target, View source) {
    this.target = target;

    View view;
    // tv_title_right is looked up once and used both as a TextView field and as a click source.
    // castView throws if the view exists but is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'mTvTitleRight' and method 'onClick'");
    target.mTvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'mTvTitleRight'", TextView.class);
    titleRightView = view;
    // A Butter Knife debouncing listener that forwards to target.onClick with the clicked view.
    // The same pattern repeats for every click view below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvMounting = Utils.findRequiredViewAsType(source, R.id.tv_mounting, "field 'tvMounting'", TextView.class);
    target.tvWorksInfo = Utils.findRequiredViewAsType(source, R.id.tv_works_info, "field 'tvWorksInfo'", TextView.class);
    // findRequiredViewAsType does the lookup and the cast together, and throws with the quoted
    // field name if either step fails.
    target.etChang = Utils.findRequiredViewAsType(source, R.id.et_chang, "field 'etChang'", EditText.class);
    target.etKuan = Utils.findRequiredViewAsType(source, R.id.et_kuan, "field 'etKuan'", EditText.class);
    target.etWidth = Utils.findRequiredViewAsType(source, R.id.et_width, "field 'etWidth'", EditText.class);
    target.etLength = Utils.findRequiredViewAsType(source, R.id.et_length, "field 'etLength'", EditText.class);
    target.etHeight = Utils.findRequiredViewAsType(source, R.id.et_height, "field 'etHeight'", EditText.class);
    target.rlHeight = Utils.findRequiredViewAsType(source, R.id.rl_height, "field 'rlHeight'", LinearLayout.class);
    target.llMaterial = Utils.findRequiredViewAsType(source, R.id.ll_material, "field 'llMaterial'", LinearLayout.class);
    target.etMaterial = Utils.findRequiredViewAsType(source, R.id.et_material, "field 'etMaterial'", EditText.class);
    target.etTotalnum = Utils.findRequiredViewAsType(source, R.id.et_totalnum, "field 'etTotalnum'", EditText.class);
    target.ll_price = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'll_price'", LinearLayout.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.tvChatPrivate = Utils.findRequiredViewAsType(source, R.id.tv_chat_private, "field 'tvChatPrivate'", TextView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    target.mEtAuthor = Utils.findRequiredViewAsType(source, R.id.et_author, "field 'mEtAuthor'", EditText.class);
    target.tvNumScene = Utils.findRequiredViewAsType(source, R.id.tv_num_scene, "field 'tvNumScene'", TextView.class);
    // Custom widgets are bound the same way as platform ones. The cast only checks that the
    // runtime class is a TagFlowLayout or a RichTextEditor.
    target.flowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowlayout'", TagFlowLayout.class);
    target.editer_content = Utils.findRequiredViewAsType(source, R.id.editer_content, "field 'editer_content'", RichTextEditor.class);
    // From here on, the seven views bound only for clicks get no activity field, so onClick can
    // tell them apart only by id.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // rl_works_info is a different id from tv_works_info above, so clicks on the row reach onClick
    // with the row view, not the text view.
    view = Utils.findRequiredView(source, R.id.rl_works_info, "method 'onClick'");
    worksInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_chat_private, "method 'onClick'");
    chatPrivateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mounting, "method 'onClick'");
    mountingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_capture, "method 'onClick'");
    captureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_choose_album, "method 'onClick'");
    chooseAlbumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // rl_author is also separate from tv_author and et_author, which get no listener here.
    view = Utils.findRequiredView(source, R.id.rl_author, "method 'onClick'");
    authorView = view;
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
    UploadingWorksTwoActivity target = this.target;
    // Reading and nulling the target before any other work makes a repeated call fail immediately,
    // without touching the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the twenty activity fields in the order they were bound, so the activity no longer
    // holds any bound view after unbind.
    target.mTvTitleRight = null;
    target.tvMounting = null;
    target.tvWorksInfo = null;
    target.etChang = null;
    target.etKuan = null;
    target.etWidth = null;
    target.etLength = null;
    target.etHeight = null;
    target.rlHeight = null;
    target.llMaterial = null;
    target.etMaterial = null;
    target.etTotalnum = null;
    target.ll_price = null;
    target.etPrice = null;
    target.tvChatPrivate = null;
    target.tvAuthor = null;
    target.mEtAuthor = null;
    target.tvNumScene = null;
    target.flowlayout = null;
    target.editer_content = null;

    // Each view is detached before its reference is dropped. Doing it the other way round would
    // call setOnClickListener on null and throw.
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    backView.setOnClickListener(null);
    backView = null;
    worksInfoView.setOnClickListener(null);
    worksInfoView = null;
    chatPrivateView.setOnClickListener(null);
    chatPrivateView = null;
    mountingView.setOnClickListener(null);
    mountingView = null;
    captureView.setOnClickListener(null);
    captureView = null;
    chooseAlbumView.setOnClickListener(null);
    chooseAlbumView = null;
    authorView.setOnClickListener(null);
    authorView = null;
  }
}
