/*
 * Binds views from LeaseActivity's layout to that activity's fields, and later releases them. A
 * constructor looks up each view by resource id under a root view and assigns it, cast to its
 * type, to the matching field. unbind then nulls every one of those fields and drops the activity
 * reference. Binding needs the content view to be in place first, and unbind works only once per
 * instance.
 */
package com.syrovio.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class LeaseActivity_ViewBinding implements Unbinder {
  /**
   * Set at construction and nulled by unbind; a null value marks the bindings as cleared, so a
   * second unbind throws.
   */
  private LeaseActivity target;

  /**
   * Searches from the window's decor view, so each id below must exist somewhere in the activity's
   * window and the content view must already be set.
   */
  @UiThread
  public LeaseActivity_ViewBinding(LeaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup finds the view with that id and casts it to the given class. It throws
   * IllegalStateException if the view is missing or of another type, and the quoted text names the
   * field in that message. The first failure stops the constructor, leaving earlier fields
   * assigned and later ones untouched.
   */
  @UiThread
  public LeaseActivity_ViewBinding(LeaseActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.titleName, "field 'titleName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    target.rlType = Utils.findRequiredViewAsType(source, R.id.rl_type, "field 'rlType'", RelativeLayout.class);
    target.tvScense = Utils.findRequiredViewAsType(source, R.id.tv_scense, "field 'tvScense'", TextView.class);
    target.ivScense = Utils.findRequiredViewAsType(source, R.id.iv_scense, "field 'ivScense'", ImageView.class);
    target.rlScense = Utils.findRequiredViewAsType(source, R.id.rl_scense, "field 'rlScense'", RelativeLayout.class);
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
    target.ivSort = Utils.findRequiredViewAsType(source, R.id.iv_sort, "field 'ivSort'", ImageView.class);
    target.rlSort = Utils.findRequiredViewAsType(source, R.id.rl_sort, "field 'rlSort'", RelativeLayout.class);
    // The cast checks against XRecyclerView, so the layout must use that class (or a subclass) for
    // this id.
    target.recyclerLeaseList = Utils.findRequiredViewAsType(source, R.id.recycler_lease_list, "field 'recyclerLeaseList'", XRecyclerView.class);
    target.ivBack2top = Utils.findRequiredViewAsType(source, R.id.iv_back2top, "field 'ivBack2top'", ImageView.class);
    target.ivNotNetwork = Utils.findRequiredViewAsType(source, R.id.iv_not_network, "field 'ivNotNetwork'", ImageView.class);
    target.rlNotNetwork = Utils.findRequiredViewAsType(source, R.id.rl_not_network, "field 'rlNotNetwork'", RelativeLayout.class);
    target.ivEmptyImg = Utils.findRequiredViewAsType(source, R.id.iv_empty_img, "field 'ivEmptyImg'", ImageView.class);
    target.rlEmptyLayout = Utils.findRequiredViewAsType(source, R.id.rl_empty_layout, "field 'rlEmptyLayout'", RelativeLayout.class);
    target.rootListview = Utils.findRequiredViewAsType(source, R.id.root_listview, "field 'rootListview'", ListView.class);
    target.subListview = Utils.findRequiredViewAsType(source, R.id.sub_listview, "field 'subListview'", ListView.class);
    target.subPopupwindow = Utils.findRequiredViewAsType(source, R.id.sub_popupwindow, "field 'subPopupwindow'", FrameLayout.class);
    target.llLeasediftClassify = Utils.findRequiredViewAsType(source, R.id.ll_leasedift_classify, "field 'llLeasediftClassify'", LinearLayout.class);
    target.lvScenseSelection = Utils.findRequiredViewAsType(source, R.id.lv_scense_selection, "field 'lvScenseSelection'", ListView.class);
    target.llLeasesiftScense = Utils.findRequiredViewAsType(source, R.id.ll_leasesift_scense, "field 'llLeasesiftScense'", LinearLayout.class);
    // The five buttons are bound one by one, separately from the RadioGroup on the last line.
    target.rgSortRb1 = Utils.findRequiredViewAsType(source, R.id.rg_sort_rb1, "field 'rgSortRb1'", RadioButton.class);
    target.rgSortRb2 = Utils.findRequiredViewAsType(source, R.id.rg_sort_rb2, "field 'rgSortRb2'", RadioButton.class);
    target.rgSortRb3 = Utils.findRequiredViewAsType(source, R.id.rg_sort_rb3, "field 'rgSortRb3'", RadioButton.class);
    target.rgSortRb4 = Utils.findRequiredViewAsType(source, R.id.rg_sort_rb4, "field 'rgSortRb4'", RadioButton.class);
    target.rgSortRb5 = Utils.findRequiredViewAsType(source, R.id.rg_sort_rb5, "field 'rgSortRb5'", RadioButton.class);
    target.rgScensesiftSort = Utils.findRequiredViewAsType(source, R.id.rg_leasesift_sort, "field 'rgScensesiftSort'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading into a local first lets the instance field be cleared before the activity's fields
    // are nulled.
    LeaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the activity from holding its views after unbinding; any
    // later read of these fields sees null.
    target.back = null;
    target.titleName = null;
    target.tvType = null;
    target.ivType = null;
    target.rlType = null;
    target.tvScense = null;
    target.ivScense = null;
    target.rlScense = null;
    target.tvSort = null;
    target.ivSort = null;
    target.rlSort = null;
    target.recyclerLeaseList = null;
    target.ivBack2top = null;
    target.ivNotNetwork = null;
    target.rlNotNetwork = null;
    target.ivEmptyImg = null;
    target.rlEmptyLayout = null;
    target.rootListview = null;
    target.subListview = null;
    target.subPopupwindow = null;
    target.llLeasediftClassify = null;
    target.lvScenseSelection = null;
    target.llLeasesiftScense = null;
    target.rgSortRb1 = null;
    target.rgSortRb2 = null;
    target.rgSortRb3 = null;
    target.rgSortRb4 = null;
    target.rgSortRb5 = null;
    target.rgScensesiftSort = null;
  }
}
