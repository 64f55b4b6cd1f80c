/*
 * Connects an ArtistHomePageActivity to its views. The constructor finds the recycler view and the
 * mask layout, stores them in the activity, and sends clicks on the mask, back and share views to
 * the activity's onClick, which switches on view id. unbind clears those fields and listeners and
 * throws if it is called twice.
 */
package com.syrovio.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ArtistHomePageActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second call is detected.
   */
  private ArtistHomePageActivity target;

  /**
   * Kept only so that unbind can remove its listener.
   */
  private View viewMask;

  private View viewBack;

  private View viewShare;

  @UiThread
  public ArtistHomePageActivity_ViewBinding(ArtistHomePageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArtistHomePageActivity_ViewBinding(final ArtistHomePageActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    // ll_mask is both a field and a click target. It is looked up once as a plain view, then cast
    // for the field, and that same view receives the listener.
    view = Utils.findRequiredView(source, R.id.ll_mask, "field 'll_mask' and method 'onClick'");
    target.ll_mask = Utils.castView(view, R.id.ll_mask, "field 'll_mask'", LinearLayout.class);
    viewMask = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClick'");
    viewShare = view;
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
    ArtistHomePageActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.ll_mask = null;

    // Detaching the listeners releases the anonymous classes, each of which holds a reference to
    // the activity.
    viewMask.setOnClickListener(null);
    viewMask = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
  }
}
