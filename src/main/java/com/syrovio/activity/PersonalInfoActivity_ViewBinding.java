/*
 * Connects PersonalInfoActivity's layout to the activity. It fills thirteen view fields and puts
 * click listeners on twelve rows. Every row sends its click to the single target.onClick, which
 * has to tell the rows apart by view id. The row views are kept here, not in the activity, so that
 * unbind can remove their listeners before clearing every reference.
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
import com.syrovio.view.widget.CircleImageView;

public class PersonalInfoActivity_ViewBinding implements Unbinder {
  private PersonalInfoActivity target;

  /**
   * The twelve clickable rows are held only so that unbind can detach their listeners. The
   * activity has no fields for them.
   */
  private View backView;
  private View headView;
  private View birthdayView;
  private View accountView;
  private View sexView;
  private View phoneView;
  private View pwdView;
  private View addressView;
  private View realnameAuthView;
  private View weixinAuthView;
  private View sinaAuthView;
  private View qqAuthView;

  @UiThread
  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
    // Using the decor view as the root lets ids be found anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if its id is missing from the layout or the
    // view has a different class. Binding therefore fails at once instead of leaving a null field.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.etRealname = Utils.findRequiredViewAsType(source, R.id.et_realname, "field 'etRealname'", EditText.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvPwd = Utils.findRequiredViewAsType(source, R.id.tv_pwd, "field 'tvPwd'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // Two layout containers are bound as fields as well as the text and edit views. Their
    // listeners, if any, are not set here.
    target.activityPersonalInfo = Utils.findRequiredViewAsType(source, R.id.activity_personal_info, "field 'activityPersonalInfo'", LinearLayout.class);
    target.llAccount = Utils.findRequiredViewAsType(source, R.id.ll_account, "field 'llAccount'", LinearLayout.class);
    target.tvWeixinAuth = Utils.findRequiredViewAsType(source, R.id.tv_weixinauth, "field 'tvWeixinAuth'", TextView.class);
    target.tvQQAuth = Utils.findRequiredViewAsType(source, R.id.tv_qqauth, "field 'tvQQAuth'", TextView.class);
    target.tvSinaAuth = Utils.findRequiredViewAsType(source, R.id.tv_sinaauth, "field 'tvSinaAuth'", TextView.class);
    target.tvRealnameAuth = Utils.findRequiredViewAsType(source, R.id.tv_realnameauth, "field 'tvRealnameAuth'", TextView.class);
    // One local variable is reused for each clickable row, and each row is also saved in its own
    // field for unbind.
    View view;
    // The quoted "method 'onClick'" text names the handler in the exception if the back view is
    // missing.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    // ButterKnife's debouncing listener uses one shared gate, so a second click arriving before
    // the first has been dispatched is dropped, even on another row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view itself is passed on, so onClick can switch on its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_head, "method 'onClick'");
    headView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_birthday, "method 'onClick'");
    birthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_account, "method 'onClick'");
    accountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sex, "method 'onClick'");
    sexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_phone, "method 'onClick'");
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pwd, "method 'onClick'");
    pwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_address, "method 'onClick'");
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The four auth rows are bound by their rl_ containers, while the tv_ labels inside them are
    // separate fields above. A tap anywhere in a row reaches onClick with the rl_ id, not the tv_
    // id.
    view = Utils.findRequiredView(source, R.id.rl_realnameauth, "method 'onClick'");
    realnameAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_weixinauth, "method 'onClick'");
    weixinAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sinaauth, "method 'onClick'");
    sinaAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_qqauth, "method 'onClick'");
    qqAuthView = view;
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
    // The target is copied to a local and the field is nulled first, so a repeated unbind throws
    // instead of clearing twice.
    PersonalInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields stops it from holding views after unbinding. Any later
    // use of them in the activity would then hit null.
    target.ivAvatar = null;
    target.etRealname = null;
    target.tvBirthday = null;
    target.tvSex = null;
    target.tvPhone = null;
    target.tvPwd = null;
    target.tvAddress = null;
    target.activityPersonalInfo = null;
    target.llAccount = null;
    target.tvWeixinAuth = null;
    target.tvQQAuth = null;
    target.tvSinaAuth = null;
    target.tvRealnameAuth = null;

    // Each listener is removed before its row reference is dropped. This stops a late click from
    // calling into an unbound activity.
    backView.setOnClickListener(null);
    backView = null;
    headView.setOnClickListener(null);
    headView = null;
    birthdayView.setOnClickListener(null);
    birthdayView = null;
    accountView.setOnClickListener(null);
    accountView = null;
    sexView.setOnClickListener(null);
    sexView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    pwdView.setOnClickListener(null);
    pwdView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    realnameAuthView.setOnClickListener(null);
    realnameAuthView = null;
    weixinAuthView.setOnClickListener(null);
    weixinAuthView = null;
    sinaAuthView.setOnClickListener(null);
    sinaAuthView = null;
    qqAuthView.setOnClickListener(null);
    qqAuthView = null;
  }
}
