/*
 * ButterKnife binding for AboutPeopleFragment: the constructor finds the four views by id in the
 * inflated layout and assigns them to the fragment's fields. It throws if any view is missing or
 * has the wrong type, and unbind clears the fields again.
 */
package com.syrovio.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrovio.activity.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class AboutPeopleFragment_ViewBinding implements Unbinder {
	private AboutPeopleFragment target;
	
	@UiThread
	public AboutPeopleFragment_ViewBinding(AboutPeopleFragment target, View source) {
		this.target = target;
		
		target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", XRecyclerView.class);
		target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty_layout, "field 'rlEmpty'", RelativeLayout.class);
		target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty_img, "field 'ivEmpty'", ImageView.class);
		target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty_text, "field 'tvEmpty'", TextView.class);
	}
	
	@Override
	@CallSuper
	public void unbind() {
		AboutPeopleFragment target = this.target;
		// A second unbind throws, so each bind must be matched by exactly one unbind, as in the
		// fragment's onDestroyView.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		
		target.recyclerview = null;
		target.rlEmpty = null;
		target.ivEmpty = null;
		target.tvEmpty = null;
		
	}
}
