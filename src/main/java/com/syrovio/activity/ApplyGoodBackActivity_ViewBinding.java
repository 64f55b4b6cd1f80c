/*
 * Connects the activity's view fields to its layout: the constructor finds each required view by
 * id in the source view and assigns it, and unbind sets every field back to null.
 * findRequiredViewAsType fails if a view is missing or has the wrong type.
 */
package com.syrovio.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ApplyGoodBackActivity_ViewBinding implements Unbinder {
  private ApplyGoodBackActivity target;

  @UiThread
  public ApplyGoodBackActivity_ViewBinding(ApplyGoodBackActivity target) {
    // Without a given view, the window's decor view is searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyGoodBackActivity_ViewBinding(ApplyGoodBackActivity target, View source) {
    this.target = target;

    target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.et_explain = Utils.findRequiredViewAsType(source, R.id.et_explain, "field 'et_explain'", EditText.class);
    target.wordCount = Utils.findRequiredViewAsType(source, R.id.wordCount, "field 'wordCount'", TextView.class);
    target.btn_submit_apply = Utils.findRequiredViewAsType(source, R.id.btn_submit_apply, "field 'btn_submit_apply'", Button.class);
    target.ivAddPicImg1 = Utils.findRequiredViewAsType(source, R.id.ivAddPicImg1, "field 'ivAddPicImg1'", ImageView.class);
    target.ivAddPicImg2 = Utils.findRequiredViewAsType(source, R.id.ivAddPicImg2, "field 'ivAddPicImg2'", ImageView.class);
    target.ivAddPicImg3 = Utils.findRequiredViewAsType(source, R.id.ivAddPicImg3, "field 'ivAddPicImg3'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyGoodBackActivity target = this.target;
    // The first unbind clears target, so a second call throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_reason = null;
    target.tv_money = null;
    target.et_explain = null;
    target.wordCount = null;
    target.btn_submit_apply = null;
    target.ivAddPicImg1 = null;
    target.ivAddPicImg2 = null;
    target.ivAddPicImg3 = null;
  }
}
