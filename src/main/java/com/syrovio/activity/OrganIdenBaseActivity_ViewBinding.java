/*
 * Connects OrganIdenBaseActivity's view fields and click handler to its layout. The constructor
 * looks up each view by id and assigns it to the activity's field. For the six clickable views it
 * also attaches a debouncing listener that forwards to onViewClicked. References to those six
 * views are kept so that unbind can detach the listeners and null every field, after which the
 * binding cannot be used again.
 */
package com.syrovio.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrovio.view.widget.CircleImageView;

public class OrganIdenBaseActivity_ViewBinding implements Unbinder {
  private OrganIdenBaseActivity target;

  /**
   * These six fields exist so that unbind can remove the click listeners. The back, head and
   * organ-type rows have no other reference, since the activity keeps no field for them.
   */
  private View viewTitleRight;

  private View viewLicense;

  private View viewChooseLicense;

  private View viewBack;

  private View viewHead;

  private View viewOrganType;

  @UiThread
  public OrganIdenBaseActivity_ViewBinding(OrganIdenBaseActivity target) {
    // With no explicit source, the window's decor view is searched, so the layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrganIdenBaseActivity_ViewBinding(final OrganIdenBaseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and the description names the field and method
    // for that error. castView then checks the view's type before assignment.
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'mTvTitleRight' and method 'onViewClicked'");
    target.mTvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'mTvTitleRight'", TextView.class);
    viewTitleRight = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap on submit reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are looked up and type-checked in a single step.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
    target.mTvOrganType = Utils.findRequiredViewAsType(source, R.id.tv_organ_type, "field 'mTvOrganType'", TextView.class);
    target.mEtOrganName = Utils.findRequiredViewAsType(source, R.id.et_organ_name, "field 'mEtOrganName'", EditText.class);
    target.mEtEtOrganShortName = Utils.findRequiredViewAsType(source, R.id.et_et_organ_short_name, "field 'mEtEtOrganShortName'", EditText.class);
    target.mEtLegalName = Utils.findRequiredViewAsType(source, R.id.et_legal_name, "field 'mEtLegalName'", EditText.class);
    target.mEtLegalIdCard = Utils.findRequiredViewAsType(source, R.id.et_legal_id_card, "field 'mEtLegalIdCard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_license, "field 'mIvLicense' and method 'onViewClicked'");
    target.mIvLicense = Utils.castView(view, R.id.iv_license, "field 'mIvLicense'", ImageView.class);
    viewLicense = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choose_license, "field 'mLlChooseLicense' and method 'onViewClicked'");
    target.mLlChooseLicense = Utils.castView(view, R.id.ll_choose_license, "field 'mLlChooseLicense'", LinearLayout.class);
    viewChooseLicense = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_organ_base, "field 'mScrollView'", ScrollView.class);
    // The back, head and organ-type rows only get a listener; the activity has no field for them.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_head, "method 'onViewClicked'");
    viewHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_organ_type, "method 'onViewClicked'");
    viewOrganType = view;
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
    OrganIdenBaseActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitleRight = null;
    target.mIvAvatar = null;
    target.mTvOrganType = null;
    target.mEtOrganName = null;
    target.mEtEtOrganShortName = null;
    target.mEtLegalName = null;
    target.mEtLegalIdCard = null;
    target.mIvLicense = null;
    target.mLlChooseLicense = null;
    target.mScrollView = null;

    // Removing the listeners stops these views from holding the anonymous classes that reference
    // the activity.
    viewTitleRight.setOnClickListener(null);
    viewTitleRight = null;
    viewLicense.setOnClickListener(null);
    viewLicense = null;
    viewChooseLicense.setOnClickListener(null);
    viewChooseLicense = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewHead.setOnClickListener(null);
    viewHead = null;
    viewOrganType.setOnClickListener(null);
    viewOrganType = null;
  }
}
