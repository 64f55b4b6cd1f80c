/*
 * Binds the views of ArtFragment's layout into the fragment's fields and wires four clickable
 * views to its cliclOnView handler, then undoes both in unbind. The constructor looks up each id
 * under the given source view and assigns the result directly into the target's fields, so those
 * fields are filled only while this binding is alive. The four clickable views are also kept in
 * this object, because unbind has to detach their listeners after it clears the target's fields.
 * unbind can succeed only once per instance; a second call throws.
 */
package com.syrovio.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrovio.activity.R;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ArtFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are written and later cleared; unbind sets this to null, which is how a
   * repeated unbind is detected.
   */
  private ArtFragment target;

  /**
   * These four view fields hold the click targets so that unbind can remove their listeners; they
   * are not fields of the fragment.
   */
  private View viewFloatScense;

  private View viewArtFloatSift;

  private View viewSiftConfirm;

  private View viewSiftReset;

  /**
   * Must run on the UI thread, with source as the root of the inflated layout. Each
   * findRequiredViewAsType call looks up the id under source and casts the view to the given
   * class. ButterKnife throws an IllegalStateException naming the quoted field when an id is
   * missing, so every listed id has to exist in the layout. Field bindings come first, then the
   * click listeners.
   */
  @UiThread
  public ArtFragment_ViewBinding(final ArtFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view in turn before the view is stored in its own
    // field.
    View view;
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.rl_type = Utils.findRequiredViewAsType(source, R.id.rl_type, "field 'rl_type'", RelativeLayout.class);
    target.iv_type = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'iv_type'", ImageView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    // The field cv_shopcart is filled from the view with id rl_shopcart; the quoted string only
    // labels the error message.
    target.cv_shopcart = Utils.findRequiredViewAsType(source, R.id.rl_shopcart, "field 'cv_shopcart'", RelativeLayout.class);
    target.rl_empty_layout = Utils.findRequiredViewAsType(source, R.id.rl_empty_layout, "field 'rl_empty_layout'", RelativeLayout.class);
    target.mTvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'mTvSort'", TextView.class);
    target.mIvSort = Utils.findRequiredViewAsType(source, R.id.iv_sort, "field 'mIvSort'", ImageView.class);
    target.mRlSort = Utils.findRequiredViewAsType(source, R.id.rl_sort, "field 'mRlSort'", RelativeLayout.class);
    target.mRlPrice = Utils.findRequiredViewAsType(source, R.id.rl_price, "field 'mRlPrice'", RelativeLayout.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mIvPrice = Utils.findRequiredViewAsType(source, R.id.iv_price, "field 'mIvPrice'", ImageView.class);
    target.mRlAuthor = Utils.findRequiredViewAsType(source, R.id.rl_author, "field 'mRlAuthor'", RelativeLayout.class);
    target.mTvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'mTvAuthor'", TextView.class);
    target.mIvAuthor = Utils.findRequiredViewAsType(source, R.id.iv_author, "field 'mIvAuthor'", ImageView.class);
    target.mTvSortNew = Utils.findRequiredViewAsType(source, R.id.tv_sort_new, "field 'mTvSortNew'", TextView.class);
    target.mTvSortHot = Utils.findRequiredViewAsType(source, R.id.tv_sort_hot, "field 'mTvSortHot'", TextView.class);
    target.mTvSortSynthesis = Utils.findRequiredViewAsType(source, R.id.tv_sort_synthesis, "field 'mTvSortSynthesis'", TextView.class);
    // These three lines and classifyHolder are bound as plain View with no cast, so a view of any
    // type with those ids is accepted.
    target.lineSortHot = Utils.findRequiredView(source, R.id.line_sort_hot, "field 'lineSortHot'");
    target.lineSortNew = Utils.findRequiredView(source, R.id.line_sort_new, "field 'lineSortNew'");
    target.lineSortSynthesis = Utils.findRequiredView(source, R.id.line_sort_synthesis, "field 'lineSortSynthesis'");
    target.mLlArtsiftScene = Utils.findRequiredViewAsType(source, R.id.ll_artsift_scene, "field 'mLlArtsiftScene'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.lv_artworks_listview, "field 'mRecyclerView'", XRecyclerView.class);
    target.tvArtinfoCartno = Utils.findRequiredViewAsType(source, R.id.tv_artinfo_cartno, "field 'tvArtinfoCartno'", TextView.class);
    target.mLlLables = Utils.findRequiredViewAsType(source, R.id.ll_select_lable, "field 'mLlLables'", LinearLayout.class);
    target.llClassify = Utils.findRequiredViewAsType(source, R.id.ll_artsift_classify, "field 'llClassify'", LinearLayout.class);
    target.listLev1 = Utils.findRequiredViewAsType(source, R.id.root_listview, "field 'listLev1'", ListView.class);
    target.ryLev2 = Utils.findRequiredViewAsType(source, R.id.ry_classify_lev2, "field 'ryLev2'", RecyclerView.class);
    target.classifyHolder = Utils.findRequiredView(source, R.id.classify_holder, "field 'classifyHolder'");
    target.mLlSift = Utils.findRequiredViewAsType(source, R.id.ll_artsift_sift, "field 'mLlSift'", LinearLayout.class);
    // Declared as CheckBox, so the layout views with these ids must be CheckBox instances or the
    // cast inside findRequiredViewAsType fails.
    target.mRbSupport = Utils.findRequiredViewAsType(source, R.id.rb_author_support, "field 'mRbSupport'", CheckBox.class);
    target.mRbArtist = Utils.findRequiredViewAsType(source, R.id.rb_author_artist, "field 'mRbArtist'", CheckBox.class);
    target.mRbOrgan = Utils.findRequiredViewAsType(source, R.id.rb_author_organ, "field 'mRbOrgan'", CheckBox.class);
    target.mEtMinprice = Utils.findRequiredViewAsType(source, R.id.et_sift_minprice, "field 'mEtMinprice'", EditText.class);
    target.mEtMaxprice = Utils.findRequiredViewAsType(source, R.id.et_sift_maxprice, "field 'mEtMaxprice'", EditText.class);
    target.mRb500 = Utils.findRequiredViewAsType(source, R.id.rb_0_500, "field 'mRb500'", RadioButton.class);
    target.mRb1000 = Utils.findRequiredViewAsType(source, R.id.rb_501_1000, "field 'mRb1000'", RadioButton.class);
    target.mRb3000 = Utils.findRequiredViewAsType(source, R.id.rb_1001_3000, "field 'mRb3000'", RadioButton.class);
    target.mFlowCity = Utils.findRequiredViewAsType(source, R.id.flow_art_city, "field 'mFlowCity'", TagFlowLayout.class);
    target.mFlowProvince = Utils.findRequiredViewAsType(source, R.id.flow_art_province, "field 'mFlowProvince'", TagFlowLayout.class);
    target.mBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_art, "field 'mBarLayout'", AppBarLayout.class);
    target.mLlSiftContent = Utils.findRequiredViewAsType(source, R.id.ll_sift_content, "field 'mLlSiftContent'", LinearLayout.class);
    // The quoted text names the method this view is bound for and appears only in the error
    // message when the id is missing.
    view = Utils.findRequiredView(source, R.id.float_scense, "method 'cliclOnView'");
    viewFloatScense = view;
    // DebouncingOnClickListener drops extra clicks that arrive before the previous click has been
    // handled, then forwards to doClick. All four clickable views call the same target method and
    // pass the clicked view itself to it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.cliclOnView(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sift_confirm, "method 'cliclOnView'");
    viewSiftConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.cliclOnView(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sift_reset, "method 'cliclOnView'");
    viewSiftReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.cliclOnView(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.art_float_sift, "method 'cliclOnView'");
    viewArtFloatSift = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.cliclOnView(clickedView);
      }
    });
  }

  /**
   * Reads target into a local and nulls the member before clearing anything, so a second call
   * finds null and throws instead of clearing twice. It then nulls every bound field on the
   * fragment so the fragment no longer holds the view hierarchy, and finally detaches and drops
   * the four click listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    ArtFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSearch = null;
    target.rl_type = null;
    target.iv_type = null;
    target.tv_type = null;
    target.cv_shopcart = null;
    target.rl_empty_layout = null;
    target.mTvSort = null;
    target.mIvSort = null;
    target.mRlSort = null;
    target.mRlPrice = null;
    target.mTvPrice = null;
    target.mIvPrice = null;
    target.mRlAuthor = null;
    target.mTvAuthor = null;
    target.mIvAuthor = null;
    target.mTvSortNew = null;
    target.mTvSortHot = null;
    target.mTvSortSynthesis = null;
    target.lineSortHot = null;
    target.lineSortNew = null;
    target.lineSortSynthesis = null;
    target.mLlArtsiftScene = null;
    target.mRecyclerView = null;
    target.tvArtinfoCartno = null;
    target.mLlLables = null;
    target.llClassify = null;
    target.listLev1 = null;
    target.ryLev2 = null;
    target.classifyHolder = null;
    target.mLlSift = null;
    target.mRbSupport = null;
    target.mRbArtist = null;
    target.mRbOrgan = null;
    target.mEtMinprice = null;
    target.mEtMaxprice = null;
    target.mRb500 = null;
    target.mRb1000 = null;
    target.mRb3000 = null;
    target.mFlowCity = null;
    target.mFlowProvince = null;
    target.mBarLayout = null;
    target.mLlSiftContent = null;

    // Listeners are removed from the views themselves because each anonymous listener captures
    // target, and the views would otherwise keep the fragment reachable.
    viewFloatScense.setOnClickListener(null);
    viewFloatScense = null;
    viewSiftConfirm.setOnClickListener(null);
    viewSiftConfirm = null;
    viewSiftReset.setOnClickListener(null);
    viewSiftReset = null;
    viewArtFloatSift.setOnClickListener(null);
    viewArtFloatSift = null;
  }
}
