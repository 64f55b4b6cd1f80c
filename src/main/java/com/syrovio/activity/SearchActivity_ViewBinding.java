/*
 * Ties fifteen views in a SearchActivity's layout to that activity's fields and later lets them
 * go. The constructor looks up each view by its id under a root view, checks its type and stores
 * it in the matching field. unbind may run only once, and it sets every one of those fields back
 * to null. Only fields are bound here; no listeners are set.
 */
package com.syrovio.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrovio.view.widget.TextViewGridView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It becomes null in unbind, and that null is how a second
   * unbind call is caught.
   */
  private SearchActivity target;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the window's decor view as the root, so every view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    // If no view has this id, or the view is not of the given type, the lookup throws and the
    // quoted field description appears in the message. A layout change that drops or retypes a
    // view therefore fails here at once.
    target.rlayout = Utils.findRequiredViewAsType(source, R.id.rlayout, "field 'rlayout'", RelativeLayout.class);
    // The field is named keywordView, but it is bound to the id keyword, and the description text
    // names 'keyword'.
    target.keywordView = Utils.findRequiredViewAsType(source, R.id.keyword, "field 'keyword'", TextView.class);
    target.searchBox = Utils.findRequiredViewAsType(source, R.id.searchBox, "field 'searchBox'", EditText.class);
    target.lv_artwork_listview = Utils.findRequiredViewAsType(source, R.id.lv_artwork_listview, "field 'lv_artwork_listview'", XRecyclerView.class);
    target.lv_artist_listview = Utils.findRequiredViewAsType(source, R.id.lv_artist_listview, "field 'lv_artist_listview'", XRecyclerView.class);
    target.lv_user_listview = Utils.findRequiredViewAsType(source, R.id.lv_user_listview, "field 'lv_user_listview'", XRecyclerView.class);
    target.rl_empty_layout = Utils.findRequiredViewAsType(source, R.id.rl_empty_layout, "field 'rl_empty_layout'", RelativeLayout.class);
    target.tvSearchCancle = Utils.findRequiredViewAsType(source, R.id.tv_search_cancle, "field 'tvSearchCancle'", TextView.class);
    target.gv_search_hot = Utils.findRequiredViewAsType(source, R.id.gv_search_hot, "field 'gv_search_hot'", TextViewGridView.class);
    target.llItemDelete = Utils.findRequiredViewAsType(source, R.id.ll_item_delete, "field 'llItemDelete'", LinearLayout.class);
    target.gv_search_history = Utils.findRequiredViewAsType(source, R.id.gv_search_history, "field 'gv_search_history'", TextViewGridView.class);
    target.svSearchLayout = Utils.findRequiredViewAsType(source, R.id.sv_search_layout, "field 'svSearchLayout'", ScrollView.class);
    target.ivSearchClear = Utils.findRequiredViewAsType(source, R.id.iv_search_clear, "field 'ivSearchClear'", ImageView.class);
    target.ll_search_history = Utils.findRequiredViewAsType(source, R.id.ll_search_history, "field 'll_search_history'", LinearLayout.class);
    target.ll_search_hot = Utils.findRequiredViewAsType(source, R.id.ll_search_hot, "field 'll_search_hot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is cleared first, so a repeated call meets
    // null and throws instead of clearing twice.
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's hold on these views once the bindings end.
    target.rlayout = null;
    target.keywordView = null;
    target.searchBox = null;
    target.lv_artwork_listview = null;
    target.lv_artist_listview = null;
    target.lv_user_listview = null;
    target.rl_empty_layout = null;
    target.tvSearchCancle = null;
    target.gv_search_hot = null;
    target.llItemDelete = null;
    target.gv_search_history = null;
    target.svSearchLayout = null;
    target.ivSearchClear = null;
    target.ll_search_history = null;
    target.ll_search_hot = null;
  }
}
