/*
 * Wires the rent-classify screen's views to fields of a RentClassifyActivity and sends clicks on
 * ten of them to that activity's single onViewClicked handler. The constructor looks each id up in
 * a source view, casts it to the field's declared type and stores it on the target. For the
 * clickable views it also keeps its own reference, so the listener can be removed later. unbind
 * reverses all of this: it nulls every target field, detaches the ten listeners and drops its own
 * references, and it may run only once per binding.
 */
package com.syrovio.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class RentClassifyActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views; unbind sets it to null and uses that null to detect that
   * the bindings were already cleared.
   */
  private RentClassifyActivity target;

  /**
   * This field and the other nine View fields below are private copies of the clickable views,
   * kept apart from the target's fields so unbind can still reach them to remove listeners after
   * it has nulled those fields.
   */
  private View rlClassifyView;

  private View rlHotView;

  private View rlNewestView;

  private View rlPriceView;

  private View ivClassify1View;

  private View ivClassify2View;

  private View ivClassify3View;

  private View backView;

  private View tvResetView;

  private View tvDoneView;

  /**
   * The one-argument form binds against the activity's whole decor view, so every id must already
   * be present in the content set by setContentView before this runs.
   */
  @UiThread
  public RentClassifyActivity_ViewBinding(RentClassifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException naming the field when the id is absent or the view
   * has another type, so the layout must contain all 36 ids bound below.
   */
  @UiThread
  public RentClassifyActivity_ViewBinding(final RentClassifyActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view: it holds the uncast View so one instance
    // can be cast into the typed field, saved in the private copy and given a listener.
    View view;
    target.tvClassify = Utils.findRequiredViewAsType(source, R.id.tv_classify, "field 'tvClassify'", TextView.class);
    target.ivClassify = Utils.findRequiredViewAsType(source, R.id.iv_classify, "field 'ivClassify'", ImageView.class);
    // The description names both the field and the handler, so a missing id reports which binding
    // failed.
    view = Utils.findRequiredView(source, R.id.rl_classify, "field 'rlClassify' and method 'onViewClicked'");
    target.rlClassify = Utils.castView(view, R.id.rl_classify, "field 'rlClassify'", RelativeLayout.class);
    rlClassifyView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // first, so a quick double tap reaches onViewClicked once; the handler must tell the ten views
    // apart by v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvHot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tvHot'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_hot, "field 'rlHot' and method 'onViewClicked'");
    target.rlHot = Utils.castView(view, R.id.rl_hot, "field 'rlHot'", RelativeLayout.class);
    rlHotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvNewest = Utils.findRequiredViewAsType(source, R.id.tv_newest, "field 'tvNewest'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_newest, "field 'rlNewest' and method 'onViewClicked'");
    target.rlNewest = Utils.castView(view, R.id.rl_newest, "field 'rlNewest'", RelativeLayout.class);
    rlNewestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ivPrice = Utils.findRequiredViewAsType(source, R.id.iv_price, "field 'ivPrice'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_price, "field 'rlPrice' and method 'onViewClicked'");
    target.rlPrice = Utils.castView(view, R.id.rl_price, "field 'rlPrice'", RelativeLayout.class);
    rlPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvClassify1 = Utils.findRequiredViewAsType(source, R.id.tv_classify1, "field 'tvClassify1'", TextView.class);
    // In this group the icon is the clickable part: ivClassify1, ivClassify2 and ivClassify3 get
    // listeners, while their rlClassify rows are bound as plain fields.
    view = Utils.findRequiredView(source, R.id.iv_classify1, "field 'ivClassify1' and method 'onViewClicked'");
    target.ivClassify1 = Utils.castView(view, R.id.iv_classify1, "field 'ivClassify1'", ImageView.class);
    ivClassify1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlClassify1 = Utils.findRequiredViewAsType(source, R.id.rl_classify1, "field 'rlClassify1'", RelativeLayout.class);
    target.tvClassify2 = Utils.findRequiredViewAsType(source, R.id.tv_classify2, "field 'tvClassify2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_classify2, "field 'ivClassify2' and method 'onViewClicked'");
    target.ivClassify2 = Utils.castView(view, R.id.iv_classify2, "field 'ivClassify2'", ImageView.class);
    ivClassify2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlClassify2 = Utils.findRequiredViewAsType(source, R.id.rl_classify2, "field 'rlClassify2'", RelativeLayout.class);
    target.tvClassify3 = Utils.findRequiredViewAsType(source, R.id.tv_classify3, "field 'tvClassify3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_classify3, "field 'ivClassify3' and method 'onViewClicked'");
    target.ivClassify3 = Utils.castView(view, R.id.iv_classify3, "field 'ivClassify3'", ImageView.class);
    ivClassify3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlClassify3 = Utils.findRequiredViewAsType(source, R.id.rl_classify3, "field 'rlClassify3'", RelativeLayout.class);
    // The list, the no-network and empty-state layouts and the three tag flows are bound only so
    // the activity can show, hide or fill them; none gets a listener here.
    target.recyclerLeaseList = Utils.findRequiredViewAsType(source, R.id.recycler_lease_list, "field 'recyclerLeaseList'", XRecyclerView.class);
    target.ivNotNetwork = Utils.findRequiredViewAsType(source, R.id.iv_not_network, "field 'ivNotNetwork'", ImageView.class);
    target.rlNotNetwork = Utils.findRequiredViewAsType(source, R.id.rl_not_network, "field 'rlNotNetwork'", RelativeLayout.class);
    target.ivEmptyImg = Utils.findRequiredViewAsType(source, R.id.iv_empty_img, "field 'ivEmptyImg'", ImageView.class);
    target.rlEmptyLayout = Utils.findRequiredViewAsType(source, R.id.rl_empty_layout, "field 'rlEmptyLayout'", RelativeLayout.class);
    target.flowOccasion = Utils.findRequiredViewAsType(source, R.id.flow_occasion, "field 'flowOccasion'", TagFlowLayout.class);
    target.flowClassify = Utils.findRequiredViewAsType(source, R.id.flow_classify, "field 'flowClassify'", TagFlowLayout.class);
    target.flowTheme = Utils.findRequiredViewAsType(source, R.id.flow_theme, "field 'flowTheme'", TagFlowLayout.class);
    target.rlRentClassify = Utils.findRequiredViewAsType(source, R.id.rl_rent_classify, "field 'rlRentClassify'", RelativeLayout.class);
    target.llRentContent = Utils.findRequiredViewAsType(source, R.id.ll_rent_content, "field 'llRentContent'", LinearLayout.class);
    // back, tvReset and tvDone share the same onViewClicked handler as the sort tabs above, so
    // adding a case there is how a new action is handled.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llTitleNavLayout = Utils.findRequiredViewAsType(source, R.id.ll_title_nav_layout, "field 'llTitleNavLayout'", LinearLayout.class);
    // viewHeader is kept as a plain View, so findRequiredView suffices and no cast step is needed.
    target.viewHeader = Utils.findRequiredView(source, R.id.view_header, "field 'viewHeader'");
    view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onViewClicked'");
    target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
    tvResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_done, "field 'tvDone' and method 'onViewClicked'");
    target.tvDone = Utils.castView(view, R.id.tv_done, "field 'tvDone'", TextView.class);
    tvDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.ivClassifyRight = Utils.findRequiredViewAsType(source, R.id.iv_classify_right, "field 'ivClassifyRight'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local before the field is cleared, so a second call finds null and
    // throws instead of touching the views twice.
    RentClassifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the activity's views be collected even if this binding object lives
    // on; the activity must not use these fields afterwards.
    target.tvClassify = null;
    target.ivClassify = null;
    target.rlClassify = null;
    target.tvHot = null;
    target.rlHot = null;
    target.tvNewest = null;
    target.rlNewest = null;
    target.tvPrice = null;
    target.ivPrice = null;
    target.rlPrice = null;
    target.tvClassify1 = null;
    target.ivClassify1 = null;
    target.rlClassify1 = null;
    target.tvClassify2 = null;
    target.ivClassify2 = null;
    target.rlClassify2 = null;
    target.tvClassify3 = null;
    target.ivClassify3 = null;
    target.rlClassify3 = null;
    target.recyclerLeaseList = null;
    target.ivNotNetwork = null;
    target.rlNotNetwork = null;
    target.ivEmptyImg = null;
    target.rlEmptyLayout = null;
    target.flowOccasion = null;
    target.flowClassify = null;
    target.flowTheme = null;
    target.rlRentClassify = null;
    target.llRentContent = null;
    target.back = null;
    target.llTitleNavLayout = null;
    target.viewHeader = null;
    target.tvReset = null;
    target.tvDone = null;
    target.llBottom = null;
    target.ivClassifyRight = null;

    // Listeners are removed through the private copies because the target's fields are already
    // null; clearing them also releases the anonymous listeners, which hold the activity.
    rlClassifyView.setOnClickListener(null);
    rlClassifyView = null;
    rlHotView.setOnClickListener(null);
    rlHotView = null;
    rlNewestView.setOnClickListener(null);
    rlNewestView = null;
    rlPriceView.setOnClickListener(null);
    rlPriceView = null;
    ivClassify1View.setOnClickListener(null);
    ivClassify1View = null;
    ivClassify2View.setOnClickListener(null);
    ivClassify2View = null;
    ivClassify3View.setOnClickListener(null);
    ivClassify3View = null;
    backView.setOnClickListener(null);
    backView = null;
    tvResetView.setOnClickListener(null);
    tvResetView = null;
    tvDoneView.setOnClickListener(null);
    tvDoneView = null;
  }
}
