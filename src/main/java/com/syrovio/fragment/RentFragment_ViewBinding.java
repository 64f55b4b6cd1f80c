/*
 * Wires the ten clickable cards and tiles of RentFragment's layout to its onViewClicked method.
 * The constructor looks up each view by id, keeps it in a field of its own, and installs a
 * debouncing listener that forwards the tapped view. unbind() removes every listener and drops the
 * references. Construction must come before unbind(), and unbind() can run only once, because the
 * cleared target makes a second call throw.
 */
package com.syrovio.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrovio.activity.R;

public class RentFragment_ViewBinding implements Unbinder {
  private RentFragment target;

  /**
   * Each view is held here only so that unbind() can detach the listener from the same view it was
   * installed on.
   */
  private View enterpriseCustomView;

  private View rentBankView;

  private View rentCafeView;

  private View rentClassifyView;

  private View rentClubView;

  private View rentDiningView;

  private View rentGovernmentView;

  private View rentHotelView;

  private View rentHouseView;

  private View rentOfficeView;

  @UiThread
  public RentFragment_ViewBinding(final RentFragment target, View source) {
    this.target = target;

    // One local is reused for every lookup; the field assignment right after each lookup is what
    // keeps that view reachable for unbind().
    View view;
    // findRequiredView throws when the id is missing from source, naming onViewClicked in the
    // message, so a layout lacking any of these views fails at bind time rather than on a tap.
    view = Utils.findRequiredView(source, R.id.cv_enterprise_custom, "method 'onViewClicked'");
    enterpriseCustomView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a fast double tap reaches onViewClicked once. The listeners capture the
    // final target parameter rather than this.target, so they keep the fragment reachable until
    // unbind() removes them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_rent_classify, "method 'onViewClicked'");
    rentClassifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_rent_bank, "method 'onViewClicked'");
    rentBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_rent_hotel, "method 'onViewClicked'");
    rentHotelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_rent_office, "method 'onViewClicked'");
    rentOfficeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_rent_goverment, "method 'onViewClicked'");
    rentGovernmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_rent_dining, "method 'onViewClicked'");
    rentDiningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_rent_house, "method 'onViewClicked'");
    rentHouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_rent_club, "method 'onViewClicked'");
    rentClubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_rent_cafe, "method 'onViewClicked'");
    rentCafeView = view;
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
    // Target is checked and cleared before any view is touched, so a repeated call throws instead
    // of running the detach steps again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Setting a listener to null also releases the anonymous listener and, with it, the fragment
    // it captured.
    enterpriseCustomView.setOnClickListener(null);
    enterpriseCustomView = null;
    rentClassifyView.setOnClickListener(null);
    rentClassifyView = null;
    rentBankView.setOnClickListener(null);
    rentBankView = null;
    rentHotelView.setOnClickListener(null);
    rentHotelView = null;
    rentOfficeView.setOnClickListener(null);
    rentOfficeView = null;
    rentGovernmentView.setOnClickListener(null);
    rentGovernmentView = null;
    rentDiningView.setOnClickListener(null);
    rentDiningView = null;
    rentHouseView.setOnClickListener(null);
    rentHouseView = null;
    rentClubView.setOnClickListener(null);
    rentClubView = null;
    rentCafeView.setOnClickListener(null);
    rentCafeView = null;
  }
}
