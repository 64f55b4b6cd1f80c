/*
 * Binds the activity's view fields to views looked up by id under a root view, and clears them
 * again in unbind. The one-argument constructor uses the window's decor view as the root. Each
 * lookup passes a field description that is used in its failure message. The target is nulled
 * first in unbind, so a second call throws IllegalStateException.
 */
package com.syrovio.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrovio.view.widget.CircleImageView;

public class ArtistInfoSettingActivity_ViewBinding implements Unbinder {
  private ArtistInfoSettingActivity target;

  @UiThread
  public ArtistInfoSettingActivity_ViewBinding(ArtistInfoSettingActivity target) {
    // Uses the window's decor view as the root, so every bound view must be somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArtistInfoSettingActivity_ViewBinding(ArtistInfoSettingActivity target, View source) {
    this.target = target;

    // Each lookup requires the view to be present and of the given type.
    target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", CircleImageView.class);
    target.et_consignee = Utils.findRequiredViewAsType(source, R.id.et_consignee, "field 'et_consignee'", EditText.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_birthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "", TextView.class);
    target.tv_school = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tv_school'", TextView.class);
    target.et_teacher = Utils.findRequiredViewAsType(source, R.id.et_teacher, "field 'et_teacher'", EditText.class);
    target.et_website = Utils.findRequiredViewAsType(source, R.id.et_website, "field 'et_website'", EditText.class);
    target.et_introduce = Utils.findRequiredViewAsType(source, R.id.et_introduce, "field 'et_introduce'", EditText.class);
    target.btn_save = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btn_save'", TextView.class);
    target.tv_most_word_num = Utils.findRequiredViewAsType(source, R.id.tv_most_word_num, "field 'tv_most_word_num'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.rl_avatar_layout = Utils.findRequiredViewAsType(source, R.id.rl_avatar_layout, "field 'rl_avatar_layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArtistInfoSettingActivity target = this.target;
    // Guards against a second unbind once the bindings are gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.iv_avatar = null;
    target.et_consignee = null;
    target.tv_address = null;
    target.tv_birthday = null;
    target.tv_sex = null;
    target.tv_school = null;
    target.et_teacher = null;
    target.et_website = null;
    target.et_introduce = null;
    target.btn_save = null;
    target.tv_most_word_num = null;
    target.back = null;
    target.rl_avatar_layout = null;
  }
}
