/*
 * Wires eleven views in a RentActivity layout so that a tap on any of them calls the activity's
 * onViewClicked, and removes that wiring again on unbind. The constructor looks up each id under
 * the source view, stores the view in its own field and sets a DebouncingOnClickListener on it.
 * unbind later uses those same fields to detach each listener and drop each reference. The
 * constructor must run once before unbind. unbind may run only once, because it clears target and
 * a second call throws.
 */
package com.syrovio.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RentActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so that unbind can tell whether bindings are still live; set to null on the first
   * unbind.
   */
  private RentActivity target;

  /**
   * Each view is kept in a field so that unbind can remove the listener from the exact view it was
   * set on.
   */
  private View viewIvBack;

  private View viewCvEnterpriseCustom;

  private View viewCvRentClassify;

  private View viewRlRentBank;

  private View viewRlRentHotel;

  private View viewRlRentOffice;

  private View viewRlRentGoverment;

  private View viewRlRentDining;

  private View viewRlRentHouse;

  private View viewRlRentClub;

  private View viewRlRentCafe;

  @UiThread
  public RentActivity_ViewBinding(RentActivity target) {
    // Searches the window's decor view, so the activity must already have set its content view, or
    // the lookups below find nothing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RentActivity_ViewBinding(final RentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing under source; the string is used only in that
    // error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so one double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eleven listeners call the same method, so the activity has to tell the sources apart
        // by v.getId().
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_enterprise_custom, "method 'onViewClicked'");
    viewCvEnterpriseCustom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_rent_classify, "method 'onViewClicked'");
    viewCvRentClassify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_rent_bank, "method 'onViewClicked'");
    viewRlRentBank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_rent_hotel, "method 'onViewClicked'");
    viewRlRentHotel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_rent_office, "method 'onViewClicked'");
    viewRlRentOffice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_rent_goverment, "method 'onViewClicked'");
    viewRlRentGoverment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_rent_dining, "method 'onViewClicked'");
    viewRlRentDining = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_rent_house, "method 'onViewClicked'");
    viewRlRentHouse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_rent_club, "method 'onViewClicked'");
    viewRlRentClub = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_rent_cafe, "method 'onViewClicked'");
    viewRlRentCafe = view;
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
    // Guards against a second unbind; by then every view field is null, and the setOnClickListener
    // calls below would fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    // Each anonymous listener captures target, so clearing it stops these views from keeping the
    // activity reachable.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewCvEnterpriseCustom.setOnClickListener(null);
    viewCvEnterpriseCustom = null;
    viewCvRentClassify.setOnClickListener(null);
    viewCvRentClassify = null;
    viewRlRentBank.setOnClickListener(null);
    viewRlRentBank = null;
    viewRlRentHotel.setOnClickListener(null);
    viewRlRentHotel = null;
    viewRlRentOffice.setOnClickListener(null);
    viewRlRentOffice = null;
    viewRlRentGoverment.setOnClickListener(null);
    viewRlRentGoverment = null;
    viewRlRentDining.setOnClickListener(null);
    viewRlRentDining = null;
    viewRlRentHouse.setOnClickListener(null);
    viewRlRentHouse = null;
    viewRlRentClub.setOnClickListener(null);
    viewRlRentClub = null;
    viewRlRentCafe.setOnClickListener(null);
    viewRlRentCafe = null;
  }
}
