/*
 * Ties a SearchLableActivity's five annotated views to its fields and routes clicks on the cancel
 * text to clickOnView, then undoes both in unbind. The cancel view is kept in clickView so that
 * its listener can be removed later. unbind may run only once and throws on a second call.
 */
package com.syrovio.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SearchLableActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null here means the bindings are already gone.
   */
  private SearchLableActivity target;

  private View clickView;

  @UiThread
  public SearchLableActivity_ViewBinding(SearchLableActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchLableActivity_ViewBinding(final SearchLableActivity target, View source) {
    this.target = target;

    target.mEditSearchLable = Utils.findRequiredViewAsType(source, R.id.edit_search_lable, "field 'mEditSearchLable'", EditText.class);
    target.mIvSearchClear = Utils.findRequiredViewAsType(source, R.id.iv_search_clear, "field 'mIvSearchClear'", ImageView.class);
    View view;
    // This is the one view that is both a field and a click target, so it is found once, then cast
    // and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_lable_cancle, "field 'mTvLableCancle' and method 'clickOnView'");
    target.mTvLableCancle = Utils.castView(view, R.id.tv_lable_cancle, "field 'mTvLableCancle'", TextView.class);
    clickView = view;
    // The debouncing listener drops repeat taps that arrive in quick succession before passing the
    // view to clickOnView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickOnView(v);
      }
    });
    target.mRyListLable = Utils.findRequiredViewAsType(source, R.id.ry_list_lable, "field 'mRyListLable'", RecyclerView.class);
    target.mTvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'mTvResult'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchLableActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditSearchLable = null;
    target.mIvSearchClear = null;
    target.mTvLableCancle = null;
    target.mRyListLable = null;
    target.mTvResult = null;

    // Removing the listener stops later taps from calling into the activity after unbind.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
