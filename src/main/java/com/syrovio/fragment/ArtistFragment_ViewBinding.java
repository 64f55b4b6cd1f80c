/*
 * Connects ArtistFragment's view fields to the inflated layout and later releases them. The
 * constructor finds each view by id under source and assigns it to the matching fragment field;
 * unbind nulls every one of those fields and drops the fragment reference. Each field set in the
 * constructor is cleared again in unbind, so adding a view means adding it in both places.
 */
package com.syrovio.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrovio.activity.R;

public class ArtistFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; it becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  private ArtistFragment target;

  /**
   * Must run on the UI thread, since it looks up views in a live view hierarchy.
   */
  @UiThread
  public ArtistFragment_ViewBinding(ArtistFragment target, View source) {
    this.target = target;

    // Each required lookup fails with an exception naming the field if source has no view with
    // that id or the view is not of the given class. A layout change that drops or retypes one of
    // these ids therefore breaks binding at once instead of leaving a null field.
    target.refreshARtist = Utils.findRequiredViewAsType(source, R.id.refresh_artist, "field 'refreshARtist'", SwipeRefreshLayout.class);
    target.rl_recommend = Utils.findRequiredViewAsType(source, R.id.activity_artist_rl_recommend, "field 'rl_recommend'", RelativeLayout.class);
    target.tv_recommend = Utils.findRequiredViewAsType(source, R.id.activity_artist_tv_recommend, "field 'tv_recommend'", TextView.class);
    target.rl_sort = Utils.findRequiredViewAsType(source, R.id.activity_artist_rl_sort, "field 'rl_sort'", RelativeLayout.class);
    target.tv_sort = Utils.findRequiredViewAsType(source, R.id.activity_artist_tv_sort, "field 'tv_sort'", TextView.class);
    target.ll_sort = Utils.findRequiredViewAsType(source, R.id.ll_sort, "field 'll_sort'", LinearLayout.class);
    target.tv_sort_synthesis = Utils.findRequiredViewAsType(source, R.id.tv_sort_synthesis, "field 'tv_sort_synthesis'", TextView.class);
    // Looked up without a class, so only the view's presence is checked and the field holds a
    // plain View.
    target.lineSortSynthesis = Utils.findRequiredView(source, R.id.line_sort_synthesis, "field 'lineSortSynthesis'");
    target.mTvSortNew = Utils.findRequiredViewAsType(source, R.id.tv_sort_new, "field 'mTvSortNew'", TextView.class);
    target.lineSortNew = Utils.findRequiredView(source, R.id.line_sort_new, "field 'lineSortNew'");
    // Also bound as a plain View, with presence as the only check.
    target.floatSort = Utils.findRequiredView(source, R.id.float_sort, "field 'floatSort'");
    target.rl_university = Utils.findRequiredViewAsType(source, R.id.activity_artist_rl_university, "field 'rl_university'", RelativeLayout.class);
    target.tv_university = Utils.findRequiredViewAsType(source, R.id.activity_artist_tv_university, "field 'tv_university'", TextView.class);
    target.rl_area = Utils.findRequiredViewAsType(source, R.id.activity_artist_rl_area, "field 'rl_area'", RelativeLayout.class);
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.activity_artist_tv_area, "field 'tv_area'", TextView.class);
    target.ll_area = Utils.findRequiredViewAsType(source, R.id.ll_area, "field 'll_area'", LinearLayout.class);
    // These four views are bound as ListView, GridView, LinearLayout and FrameLayout in turn; a
    // layout that uses a different class for any of them fails the lookup.
    target.rootListView = Utils.findRequiredViewAsType(source, R.id.root_listview, "field 'rootListView'", ListView.class);
    target.subGridView = Utils.findRequiredViewAsType(source, R.id.sub_gridview, "field 'subGridView'", GridView.class);
    target.popupLayout = Utils.findRequiredViewAsType(source, R.id.popupwindow, "field 'popupLayout'", LinearLayout.class);
    target.subLayout = Utils.findRequiredViewAsType(source, R.id.sub_popupwindow, "field 'subLayout'", FrameLayout.class);
    target.ll_university = Utils.findRequiredViewAsType(source, R.id.ll_university, "field 'll_university'", LinearLayout.class);
    // Bound as a ListView under this id and field name.
    target.ll_university_recyclerView = Utils.findRequiredViewAsType(source, R.id.ll_university_recyclerView, "field 'll_university_recyclerView'", ListView.class);
    target.rl_no_result = Utils.findRequiredViewAsType(source, R.id.rl_no_result, "field 'rl_no_result'", RelativeLayout.class);
    target.iv_no_result = Utils.findRequiredViewAsType(source, R.id.iv_no_result, "field 'iv_no_result'", ImageView.class);
    // The id lv_artist_listview is bound as a RecyclerView, so that layout element must be a
    // RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.lv_artist_listview, "field 'mRecyclerView'", RecyclerView.class);
    target.rl_empty_layout = Utils.findRequiredViewAsType(source, R.id.rl_empty_layout, "field 'rl_empty_layout'", RelativeLayout.class);
    target.iv_back2top = Utils.findRequiredViewAsType(source, R.id.iv_back2top, "field 'iv_back2top'", ImageView.class);
    // One view for item_city_all, followed by eight hot-city TextViews, each with its own id.
    target.mCityAll = Utils.findRequiredViewAsType(source, R.id.item_city_all, "field 'mCityAll'", TextView.class);
    target.mCityHotOne = Utils.findRequiredViewAsType(source, R.id.city_hot_one, "field 'mCityHotOne'", TextView.class);
    target.mCityHotTwo = Utils.findRequiredViewAsType(source, R.id.city_hot_two, "field 'mCityHotTwo'", TextView.class);
    target.mCityHotThree = Utils.findRequiredViewAsType(source, R.id.city_hot_three, "field 'mCityHotThree'", TextView.class);
    target.mCityHotFour = Utils.findRequiredViewAsType(source, R.id.city_hot_four, "field 'mCityHotFour'", TextView.class);
    target.mCityHotFive = Utils.findRequiredViewAsType(source, R.id.city_hot_five, "field 'mCityHotFive'", TextView.class);
    target.mCityHotSix = Utils.findRequiredViewAsType(source, R.id.city_hot_six, "field 'mCityHotSix'", TextView.class);
    target.mCityHotSeven = Utils.findRequiredViewAsType(source, R.id.city_hot_seven, "field 'mCityHotSeven'", TextView.class);
    target.mCityHotEight = Utils.findRequiredViewAsType(source, R.id.city_hot_eight, "field 'mCityHotEight'", TextView.class);
    // Twelve province TextViews, province_hot1 through province_hot12, each bound separately.
    target.mProvinceHot1 = Utils.findRequiredViewAsType(source, R.id.province_hot1, "field 'mProvinceHot1'", TextView.class);
    target.mProvinceHot2 = Utils.findRequiredViewAsType(source, R.id.province_hot2, "field 'mProvinceHot2'", TextView.class);
    target.mProvinceHot3 = Utils.findRequiredViewAsType(source, R.id.province_hot3, "field 'mProvinceHot3'", TextView.class);
    target.mProvinceHot4 = Utils.findRequiredViewAsType(source, R.id.province_hot4, "field 'mProvinceHot4'", TextView.class);
    target.mProvinceHot5 = Utils.findRequiredViewAsType(source, R.id.province_hot5, "field 'mProvinceHot5'", TextView.class);
    target.mProvinceHot6 = Utils.findRequiredViewAsType(source, R.id.province_hot6, "field 'mProvinceHot6'", TextView.class);
    target.mProvinceHot7 = Utils.findRequiredViewAsType(source, R.id.province_hot7, "field 'mProvinceHot7'", TextView.class);
    target.mProvinceHot8 = Utils.findRequiredViewAsType(source, R.id.province_hot8, "field 'mProvinceHot8'", TextView.class);
    target.mProvinceHot9 = Utils.findRequiredViewAsType(source, R.id.province_hot9, "field 'mProvinceHot9'", TextView.class);
    target.mProvinceHot10 = Utils.findRequiredViewAsType(source, R.id.province_hot10, "field 'mProvinceHot10'", TextView.class);
    target.mProvinceHot11 = Utils.findRequiredViewAsType(source, R.id.province_hot11, "field 'mProvinceHot11'", TextView.class);
    target.mProvinceHot12 = Utils.findRequiredViewAsType(source, R.id.province_hot12, "field 'mProvinceHot12'", TextView.class);
    // Bound as a ScrollView; this is the last view assigned here.
    target.mItemAll = Utils.findRequiredViewAsType(source, R.id.item_all, "field 'mItemAll'", ScrollView.class);
  }

  /**
   * Leaves the views in place but makes the fragment forget them, so it holds no views after its
   * view is gone.
   */
  @Override
  @CallSuper public void unbind() {
    ArtistFragment target = this.target;
    // A second call finds target null and throws, so unbind may run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared first, and the local copy is used for the field resets below.
    this.target = null;

    // Every field assigned in the constructor is reset here, in the same order.
    target.refreshARtist = null;
    target.rl_recommend = null;
    target.tv_recommend = null;
    target.rl_sort = null;
    target.tv_sort = null;
    target.ll_sort = null;
    target.tv_sort_synthesis = null;
    target.lineSortSynthesis = null;
    target.mTvSortNew = null;
    target.lineSortNew = null;
    target.floatSort = null;
    target.rl_university = null;
    target.tv_university = null;
    target.rl_area = null;
    target.tv_area = null;
    target.ll_area = null;
    target.rootListView = null;
    target.subGridView = null;
    target.popupLayout = null;
    target.subLayout = null;
    target.ll_university = null;
    target.ll_university_recyclerView = null;
    target.rl_no_result = null;
    target.iv_no_result = null;
    target.mRecyclerView = null;
    target.rl_empty_layout = null;
    target.iv_back2top = null;
    target.mCityAll = null;
    target.mCityHotOne = null;
    target.mCityHotTwo = null;
    target.mCityHotThree = null;
    target.mCityHotFour = null;
    target.mCityHotFive = null;
    target.mCityHotSix = null;
    target.mCityHotSeven = null;
    target.mCityHotEight = null;
    // The twelve province fields, cleared like the rest.
    target.mProvinceHot1 = null;
    target.mProvinceHot2 = null;
    target.mProvinceHot3 = null;
    target.mProvinceHot4 = null;
    target.mProvinceHot5 = null;
    target.mProvinceHot6 = null;
    target.mProvinceHot7 = null;
    target.mProvinceHot8 = null;
    target.mProvinceHot9 = null;
    target.mProvinceHot10 = null;
    target.mProvinceHot11 = null;
    target.mProvinceHot12 = null;
    // Last field; after this the fragment holds none of the bound views.
    target.mItemAll = null;
  }
}
