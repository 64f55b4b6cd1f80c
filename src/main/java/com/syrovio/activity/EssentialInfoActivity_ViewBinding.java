/*
 * Connects EssentialInfoActivity's views and click handling for ButterKnife. The constructor looks
 * up six required views by id and assigns them, cast to their field types, to the activity's
 * fields. It then puts debouncing click listeners on back, btn_next, rl_head, rl_address and
 * rl_graduation, and each of them forwards to the activity's single onClick. unbind reverses all
 * of this.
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

import com.syrovio.view.widget.CircleImageView;

public class EssentialInfoActivity_ViewBinding implements Unbinder {
  private EssentialInfoActivity target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View backView;

  private View btnNextView;

  private View rlGraduationView;

  private View rlHeadView;

  private View rlAddressView;

  @UiThread
  public EssentialInfoActivity_ViewBinding(EssentialInfoActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set, as onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EssentialInfoActivity_ViewBinding(final EssentialInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once if the id is absent from the layout; the quoted text names the
    // field in that error.
    target.etRealname = Utils.findRequiredViewAsType(source, R.id.et_realname, "field 'etRealname'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvGraduation = Utils.findRequiredViewAsType(source, R.id.tv_graduation, "field 'tvGraduation'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.etStudyunder = Utils.findRequiredViewAsType(source, R.id.et_studyunder, "field 'etStudyunder'", EditText.class);
    target.activityEssentialInfo = Utils.findRequiredViewAsType(source, R.id.activity_essential_info, "field 'activityEssentialInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    // The debouncing listener drops repeated taps that arrive in quick succession, which keeps
    // btn_next from starting several uploads or pages.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_head, "method 'onClick'");
    rlHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_address, "method 'onClick'");
    rlAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_graduation, "method 'onClick'");
    rlGraduationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EssentialInfoActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etRealname = null;
    target.ivAvatar = null;
    target.tvGraduation = null;
    target.tvAddress = null;
    target.etStudyunder = null;
    target.activityEssentialInfo = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    backView.setOnClickListener(null);
    backView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    rlHeadView.setOnClickListener(null);
    rlHeadView = null;
    rlAddressView.setOnClickListener(null);
    rlAddressView = null;
    rlGraduationView.setOnClickListener(null);
    rlGraduationView = null;
  }
}
