/*
 * Binds the layout's views to FillCustomReqActivity's fields and sends clicks on the back, price,
 * art type, next and media area views to its onClick, each through a debouncing listener. The
 * one-argument constructor looks views up from the window's decor view, so it must run after the
 * content view is set. unbind clears the fields and detaches every listener, and it may run only
 * once.
 */
package com.syrovio.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FillCustomReqActivity_ViewBinding implements Unbinder {
  private FillCustomReqActivity target;

  private View priceView;
  private View artTypeView;
  private View nextView;
  private View mediaChooseView;
  private View backView;

  @UiThread
  public FillCustomReqActivity_ViewBinding(FillCustomReqActivity target) {
    // Uses the whole window as the root for view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FillCustomReqActivity_ViewBinding(final FillCustomReqActivity target, View source) {
    this.target = target;

    View view;
    // A required view missing from the layout makes the lookup fail with the quoted field and
    // method names in its message.
    target.etLength = Utils.findRequiredViewAsType(source, R.id.et_length, "field 'etLength'", EditText.class);
    target.etWidth = Utils.findRequiredViewAsType(source, R.id.et_width, "field 'etWidth'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_price, "field 'tvPrice' and method 'onClick'");
    target.tvPrice = Utils.castView(view, R.id.tv_price, "field 'tvPrice'", TextView.class);
    priceView = view;
    // The debouncing listener ignores clicks that arrive before the previous click's reset has
    // run, so a quick double tap on next triggers one submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_arttype, "field 'tvArttype' and method 'onClick'");
    target.tvArttype = Utils.castView(view, R.id.tv_arttype, "field 'tvArttype'", TextView.class);
    artTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_choose_media, "field 'mLlChooseMedia' and method 'onClick'");
    target.mLlChooseMedia = Utils.castView(view, R.id.ll_choose_media, "field 'mLlChooseMedia'", LinearLayout.class);
    mediaChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // back has no field in the activity; the view is kept only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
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
    FillCustomReqActivity target = this.target;
    // A second unbind throws instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etLength = null;
    target.etWidth = null;
    target.tvPrice = null;
    target.tvArttype = null;
    target.tvNext = null;
    target.recyclerView = null;
    target.mLlChooseMedia = null;

    priceView.setOnClickListener(null);
    priceView = null;
    artTypeView.setOnClickListener(null);
    artTypeView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    mediaChooseView.setOnClickListener(null);
    mediaChooseView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
