/*
 * Binds TicketActivity's view fields and click handling. The constructor looks up each id in the
 * source view, assigns the matching fields on the activity and routes clicks from seven views to
 * onViewClicked. Every lookup uses ButterKnife's required variants, which throw with the given
 * description when an id is missing or has the wrong type. Views that carry listeners are kept in
 * fields of their own so unbind can detach them. unbind must follow the constructor and may run
 * only once.
 */
package com.syrovio.activity.ticket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrovio.activity.R;
import com.syrovio.view.widget.TicketIndictor;

public class TicketActivity_ViewBinding implements Unbinder {
  private TicketActivity target;

  /**
   * These are held only so unbind can clear their listeners. The five sort entries have no field
   * on the activity.
   */
  private View viewTitleRight;
  private View viewSortOverlay;
  private View viewSortNew;
  private View viewSortWeek;
  private View viewSortNextWeek;
  private View viewSortWeekend;
  private View viewSortMonth;

  @UiThread
  public TicketActivity_ViewBinding(TicketActivity target) {
    // Lookups run against the window's decor view, so setContentView must already have been
    // called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TicketActivity_ViewBinding(final TicketActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_title_right, "field 'mIvTitleRight' and method 'onViewClicked'");
    target.mIvTitleRight = Utils.castView(view, R.id.iv_title_right, "field 'mIvTitleRight'", ImageView.class);
    viewTitleRight = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables them, so a
    // quick double tap calls onViewClicked once and does not toggle the panel twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIndictorTicket = Utils.findRequiredViewAsType(source, R.id.indictor_ticket, "field 'mIndictorTicket'", TicketIndictor.class);
    target.mViewpagerTicket = Utils.findRequiredViewAsType(source, R.id.viewpager_ticket, "field 'mViewpagerTicket'", ViewPager.class);
    target.mVLine = Utils.findRequiredView(source, R.id.v_line, "field 'mVLine'");
    view = Utils.findRequiredView(source, R.id.sort_view, "field 'sortView' and method 'onViewClicked'");
    target.sortView = Utils.castView(view, R.id.sort_view, "field 'sortView'", FrameLayout.class);
    viewSortOverlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSort = Utils.findRequiredViewAsType(source, R.id.ll_sort, "field 'llSort'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_sort_new, "method 'onViewClicked'");
    viewSortNew = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort_week, "method 'onViewClicked'");
    viewSortWeek = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort_next_week, "method 'onViewClicked'");
    viewSortNextWeek = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort_weekend, "method 'onViewClicked'");
    viewSortWeekend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort_month, "method 'onViewClicked'");
    viewSortMonth = view;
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
    TicketActivity target = this.target;
    // A second call throws, since target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and listeners drops the references that would otherwise link the
    // activity, its views and this binding.
    target.mIvTitleRight = null;
    target.mIndictorTicket = null;
    target.mViewpagerTicket = null;
    target.mVLine = null;
    target.sortView = null;
    target.llSort = null;

    viewTitleRight.setOnClickListener(null);
    viewTitleRight = null;
    viewSortOverlay.setOnClickListener(null);
    viewSortOverlay = null;
    viewSortNew.setOnClickListener(null);
    viewSortNew = null;
    viewSortWeek.setOnClickListener(null);
    viewSortWeek = null;
    viewSortNextWeek.setOnClickListener(null);
    viewSortNextWeek = null;
    viewSortWeekend.setOnClickListener(null);
    viewSortWeekend = null;
    viewSortMonth.setOnClickListener(null);
    viewSortMonth = null;
  }
}
