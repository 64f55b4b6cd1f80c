/*
 * Connects a FocusActivity's view fields to the views in its layout, and later disconnects them.
 * The one-argument constructor uses the window's decor view as the search root and passes it to
 * the two-argument constructor. That constructor looks up each view by resource id and assigns it
 * to the matching activity field. Most lookups also check the view's type; two fields take a plain
 * View. unbind drops the activity reference and then nulls every field the constructor set.
 */
package com.syrovio.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrovio.view.widget.TextViewGridView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class FocusActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity from construction until unbind. A null value here is how unbind
   * detects a second call.
   */
  private FocusActivity target;

  @UiThread
  public FocusActivity_ViewBinding(FocusActivity target) {
    // The decor view covers the whole window, so the content view must already be set before this
    // runs. Otherwise the required lookups below find nothing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FocusActivity_ViewBinding(FocusActivity target, View source) {
    this.target = target;

    // Each lookup is required. A missing view, or one of the wrong class, stops binding with an
    // error that quotes the field description given here.
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.ivArea = Utils.findRequiredViewAsType(source, R.id.iv_area, "field 'ivArea'", ImageView.class);
    target.rlArea = Utils.findRequiredViewAsType(source, R.id.rl_area, "field 'rlArea'", RelativeLayout.class);
    target.ll_area = Utils.findRequiredViewAsType(source, R.id.ll_area, "field 'll_area'", LinearLayout.class);
    target.rootListView = Utils.findRequiredViewAsType(source, R.id.root_listview, "field 'rootListView'", ListView.class);
    target.subGridView = Utils.findRequiredViewAsType(source, R.id.sub_gridview, "field 'subGridView'", GridView.class);
    target.subLayout = Utils.findRequiredViewAsType(source, R.id.sub_popupwindow, "field 'subLayout'", FrameLayout.class);
    // This field is bound as a plain View with no type check, so any view class with this id is
    // accepted.
    target.ll_area_view = Utils.findRequiredView(source, R.id.ll_area_view, "field 'll_area_view'");
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
    target.ivSchool = Utils.findRequiredViewAsType(source, R.id.iv_school, "field 'ivSchool'", ImageView.class);
    target.rlSchool = Utils.findRequiredViewAsType(source, R.id.rl_school, "field 'rlSchool'", RelativeLayout.class);
    target.ll_university = Utils.findRequiredViewAsType(source, R.id.ll_university, "field 'll_university'", LinearLayout.class);
    // The view with this id must be the app's own TextViewGridView, not a plain GridView.
    target.ll_university_recyclerView = Utils.findRequiredViewAsType(source, R.id.ll_university_recyclerView, "field 'll_university_recyclerView'", TextViewGridView.class);
    target.ll_university_view = Utils.findRequiredView(source, R.id.ll_university_view, "field 'll_university_view'");
    // The list here is the XRecyclerView library class, so the layout must declare that exact type
    // under this id.
    target.lv_funs_focus = Utils.findRequiredViewAsType(source, R.id.lv_funs_focus, "field 'lv_funs_focus'", XRecyclerView.class);
    target.rl_empty_layout = Utils.findRequiredViewAsType(source, R.id.rl_empty_layout, "field 'rl_empty_layout'", RelativeLayout.class);
    target.iv_empty_img = Utils.findRequiredViewAsType(source, R.id.iv_empty_img, "field 'iv_empty_img'", ImageView.class);
    target.tv_empty_text = Utils.findRequiredViewAsType(source, R.id.tv_empty_text, "field 'tv_empty_text'", TextView.class);
    target.btn_empty = Utils.findRequiredViewAsType(source, R.id.btn_empty, "field 'btn_empty'", Button.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivTime = Utils.findRequiredViewAsType(source, R.id.iv_time, "field 'ivTime'", ImageView.class);
    target.rlTime = Utils.findRequiredViewAsType(source, R.id.rl_time, "field 'rlTime'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FocusActivity target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so the guard above catches any later
    // call even though this method keeps going.
    this.target = null;

    // Nulling each bound field stops the activity from holding on to views after unbind. Any new
    // field added to the constructor needs a matching line here.
    target.tvArea = null;
    target.ivArea = null;
    target.rlArea = null;
    target.ll_area = null;
    target.rootListView = null;
    target.subGridView = null;
    target.subLayout = null;
    target.ll_area_view = null;
    target.tvSchool = null;
    target.ivSchool = null;
    target.rlSchool = null;
    target.ll_university = null;
    target.ll_university_recyclerView = null;
    target.ll_university_view = null;
    target.lv_funs_focus = null;
    target.rl_empty_layout = null;
    target.iv_empty_img = null;
    target.tv_empty_text = null;
    target.btn_empty = null;
    target.tvTime = null;
    target.ivTime = null;
    target.rlTime = null;
  }
}
