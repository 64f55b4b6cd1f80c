/*
 * Binds the six fields of the favorite-article row holder to views found by id in one item view,
 * and clears them again in unbind. Lookups happen once, in the constructor, so the holder's fields
 * are valid from then until unbind.
 */
package com.syrovio.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrovio.activity.R;

public class FavoritesArticleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FavoritesArticleAdapter.ViewHolder target;

  @UiThread
  public FavoritesArticleAdapter$ViewHolder_ViewBinding(FavoritesArticleAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view of another class, stops binding with an exception that names the
    // field through the quoted description.
    target.iv_article_pic = Utils.findRequiredViewAsType(source, R.id.iv_article_pic, "field 'iv_article_pic'", ImageView.class);
    target.tv_article_name = Utils.findRequiredViewAsType(source, R.id.tv_article_name, "field 'tv_article_name'", TextView.class);
    target.tv_article_date = Utils.findRequiredViewAsType(source, R.id.tv_article_date, "field 'tv_article_date'", TextView.class);
    target.tv_article_source = Utils.findRequiredViewAsType(source, R.id.tv_article_source, "field 'tv_article_source'", TextView.class);
    target.tv_article_liked = Utils.findRequiredViewAsType(source, R.id.tv_article_liked, "field 'tv_article_liked'", TextView.class);
    target.article_content = Utils.findRequiredViewAsType(source, R.id.article_content, "field 'article_content'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoritesArticleAdapter.ViewHolder target = this.target;
    // Guards against a second unbind: the target is nulled just below, so a repeated call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_article_pic = null;
    target.tv_article_name = null;
    target.tv_article_date = null;
    target.tv_article_source = null;
    target.tv_article_liked = null;
    target.article_content = null;
  }
}
