/*
 * Connects SellTrustActivity's @BindView fields to views in a layout with ButterKnife and routes
 * clicks on the help icon, the submit button and the back button to onViewClicked. Each lookup
 * uses a required-view helper, which throws when the id is missing or the view has the wrong type.
 * The three clickable views are kept in fields so unbind can remove their listeners after clearing
 * the activity's view fields. A second unbind call throws.
 */
package com.syrovio.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrovio.view.widget.ScrollEditText;

public class SellTrustActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind checks it to detect a repeated call.
   */
  private SellTrustActivity target;

  /**
   * Held only so unbind can remove the click listener; the activity keeps its own reference in
   * mIvTitleRight.
   */
  private View titleRightView;

  private View submitView;

  private View backView;

  @UiThread
  public SellTrustActivity_ViewBinding(SellTrustActivity target) {
    // With no explicit root, the window's decor view is searched, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellTrustActivity_ViewBinding(final SellTrustActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.titleName, "field 'mTitleName'", TextView.class);
    // The id is looked up once and the same view is both cast into the field and given the click
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_title_right, "field 'mIvTitleRight' and method 'onViewClicked'");
    target.mIvTitleRight = Utils.castView(view, R.id.iv_title_right, "field 'mIvTitleRight'", ImageView.class);
    titleRightView = view;
    // The debouncing listener drops a second click that arrives while one is still being handled,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEdTrustIntro = Utils.findRequiredViewAsType(source, R.id.ed_trust_intro, "field 'mEdTrustIntro'", ScrollEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    submitView = view;
    // Submit is debounced the same way, which keeps a double tap from sending the request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvLength = Utils.findRequiredViewAsType(source, R.id.tv_intro_length, "field 'mTvLength'", TextView.class);
    target.containerSell = Utils.findRequiredViewAsType(source, R.id.container_sell, "field 'containerSell'", ScrollView.class);
    // The back view has no field in the activity, so backView is the only reference to it here.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SellTrustActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a later unbind fails at the null check.
    this.target = null;

    target.mTitleName = null;
    target.mIvTitleRight = null;
    target.mEtName = null;
    target.mEtPhone = null;
    target.mEdTrustIntro = null;
    target.mTvSubmit = null;
    target.mTvLength = null;
    target.containerSell = null;

    // Listeners are removed so the views no longer hold the activity through their click
    // callbacks.
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
