/*
 * Connects a ModifyWorkInfoTwoActivity to its layout. The constructor resolves twenty view fields
 * on the activity, among them many EditText inputs, a TagFlowLayout and a RichTextEditor. It also
 * wires eight clickable views to the activity's single onClick handler. Only the title-right text
 * view is both stored on the activity and clickable; the other seven click targets live only in
 * this binding's private fields. unbind reverses the work by nulling every activity field and
 * detaching each listener, and it may run only once per binding.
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

import com.syrovio.R;
import com.syrovio.view.widget.richtext.RichTextEditor;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ModifyWorkInfoTwoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here means the bindings were already
   * cleared.
   */
  private ModifyWorkInfoTwoActivity target;

  /**
   * Kept only so unbind can remove the click listener; the activity reaches this same view through
   * mTvTitleRight.
   */
  private View viewTitleRight;

  private View viewBack;

  private View viewWorksInfo;

  private View viewChatPrivate;

  private View viewCapture;

  private View viewChooseAlbum;

  private View viewAuthor;

  private View viewMounting;

  @UiThread
  public ModifyWorkInfoTwoActivity_ViewBinding(ModifyWorkInfoTwoActivity target) {
    // Uses the decor view, so it must run after the layout has been set on the window; a missing
    // id makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyWorkInfoTwoActivity_ViewBinding(final ModifyWorkInfoTwoActivity target, View source) {
    this.target = target;

    View view;
    // The title-right view is fetched once as a plain View and then cast, so the same instance
    // serves both as the field and as the click target.
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'mTvTitleRight' and method 'onClick'");
    target.mTvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'mTvTitleRight'", TextView.class);
    viewTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Each of these lookups throws if the id is missing or the view is not of the given class, so
    // the layout must contain every one of them with a matching type.
    target.tvMounting = Utils.findRequiredViewAsType(source, R.id.tv_mounting, "field 'tvMounting'", TextView.class);
    target.tvWorksInfo = Utils.findRequiredViewAsType(source, R.id.tv_works_info, "field 'tvWorksInfo'", TextView.class);
    target.etChang = Utils.findRequiredViewAsType(source, R.id.et_chang, "field 'etChang'", EditText.class);
    target.etKuan = Utils.findRequiredViewAsType(source, R.id.et_kuan, "field 'etKuan'", EditText.class);
    target.etWidth = Utils.findRequiredViewAsType(source, R.id.et_width, "field 'etWidth'", EditText.class);
    target.etLength = Utils.findRequiredViewAsType(source, R.id.et_length, "field 'etLength'", EditText.class);
    target.etHeight = Utils.findRequiredViewAsType(source, R.id.et_height, "field 'etHeight'", EditText.class);
    // The rlHeight id must map to a LinearLayout, or the type check in the lookup throws.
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
    // Only the class of these two views is checked here; their behaviour is defined elsewhere.
    target.flowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowlayout'", TagFlowLayout.class);
    target.editer_content = Utils.findRequiredViewAsType(source, R.id.editer_content, "field 'editer_content'", RichTextEditor.class);
    // From here on, the click targets are not stored on the activity. Each listener forwards to
    // the same onClick, which receives the clicked view and must switch on its id.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    // A second click that arrives before the first has been handled is dropped, so a fast double
    // tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_works_info, "method 'onClick'");
    viewWorksInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_chat_private, "method 'onClick'");
    viewChatPrivate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mounting, "method 'onClick'");
    viewMounting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_capture, "method 'onClick'");
    viewCapture = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_choose_album, "method 'onClick'");
    viewChooseAlbum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_author, "method 'onClick'");
    viewAuthor = view;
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
    ModifyWorkInfoTwoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the field resets, so even if a later step throws, the binding stays marked as
    // cleared.
    this.target = null;

    // The activity's view fields are nulled so that no code can use the views after unbind;
    // anything that reads them afterwards sees null.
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

    // Each listener is removed before its reference is dropped, which cuts the link from the view
    // back to the activity through the anonymous callback.
    viewTitleRight.setOnClickListener(null);
    viewTitleRight = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewWorksInfo.setOnClickListener(null);
    viewWorksInfo = null;
    viewChatPrivate.setOnClickListener(null);
    viewChatPrivate = null;
    viewMounting.setOnClickListener(null);
    viewMounting = null;
    viewCapture.setOnClickListener(null);
    viewCapture = null;
    viewChooseAlbum.setOnClickListener(null);
    viewChooseAlbum = null;
    viewAuthor.setOnClickListener(null);
    viewAuthor = null;
  }
}
