/*
 * Connects PersonalShowActivity's annotated fields and click handler to views. The constructor
 * looks up four views by id, casts them into the activity's fields, and wires the back and next
 * buttons to its onClick. It keeps the two clickable views so unbind can detach their listeners
 * and clear every field it set.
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

import com.zhy.view.flowlayout.TagFlowLayout;

public class PersonalShowActivity_ViewBinding implements Unbinder {
  private PersonalShowActivity target;

  private View viewBack;

  private View viewBtnNext;

  @UiThread
  public PersonalShowActivity_ViewBinding(PersonalShowActivity target) {
    // Uses the window's decor view as the root for all id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalShowActivity_ViewBinding(final PersonalShowActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup requires the view to exist with the given type. The text names the field or
    // method in the error raised when it does not.
    target.tvNumField = Utils.findRequiredViewAsType(source, R.id.tv_num_field, "field 'tvNumField'", TextView.class);
    target.flowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowlayout'", TagFlowLayout.class);
    target.tvNumRecommend = Utils.findRequiredViewAsType(source, R.id.tv_num_recommend, "field 'tvNumRecommend'", TextView.class);
    target.etIntroduce = Utils.findRequiredViewAsType(source, R.id.et_introduce, "field 'etIntroduce'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    // The debouncing listener passes the clicked view to onClick, whose id picks the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    viewBtnNext = view;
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
    // Clears target first, so a second unbind throws IllegalStateException instead of running
    // again.
    PersonalShowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNumField = null;
    target.flowlayout = null;
    target.tvNumRecommend = null;
    target.etIntroduce = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}
