/*
 * Connects AddArtistActivity's annotated fields and its click handler to views in the layout, and
 * later disconnects them. The constructor looks up each required view by id, writes the five view
 * fields into the activity, and wraps onClick in a DebouncingOnClickListener for the back,
 * title-right, head and sex views. unbind reverses all of this and may run only once.
 */
package com.syrovio.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrovio.view.widget.CircleImageView;

public class AddArtistActivity_ViewBinding implements Unbinder {
  private AddArtistActivity target;

  private View backView;

  private View titleRightView;

  private View headView;

  private View sexView;

  @UiThread
  public AddArtistActivity_ViewBinding(AddArtistActivity target) {
    // With no source view given, lookups run against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddArtistActivity_ViewBinding(final AddArtistActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field or method being bound and is used in the error raised when a
    // required view cannot be found.
    target.etArtistname = Utils.findRequiredViewAsType(source, R.id.et_artistname, "field 'etArtistname'", EditText.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvNumRecommend = Utils.findRequiredViewAsType(source, R.id.tv_num_recommend, "field 'tvNumRecommend'", TextView.class);
    target.etIntroduce = Utils.findRequiredViewAsType(source, R.id.et_introduce, "field 'etIntroduce'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    // Click views are kept in fields so unbind can remove their listeners later.
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_right, "method 'onClick'");
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_head, "method 'onClick'");
    headView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sex, "method 'onClick'");
    sexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared first, so a second unbind throws IllegalStateException instead of clearing
    // everything again.
    AddArtistActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etArtistname = null;
    target.ivAvatar = null;
    target.tvSex = null;
    target.tvNumRecommend = null;
    target.etIntroduce = null;

    backView.setOnClickListener(null);
    backView = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    headView.setOnClickListener(null);
    headView = null;
    sexView.setOnClickListener(null);
    sexView = null;
  }
}
