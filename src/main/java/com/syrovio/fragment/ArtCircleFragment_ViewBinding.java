/*
 * ButterKnife binding for ArtCircleFragment: the constructor assigns the tab container, the pager
 * and the message dot, and wires five clickable views to onViewClicked. Each view is looked up by
 * id and fails the binding if it is missing. The clickable views are kept in fields so unbind can
 * detach their listeners and release them.
 */
package com.syrovio.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrovio.activity.R;

public class ArtCircleFragment_ViewBinding implements Unbinder {
	private ArtCircleFragment target;
	
	/**
	 * References kept only so unbind can remove the click listeners it attached.
	 */
	private View homeOneView;
	private View homeTwoView;
	private View homeThreeView;
	private View ivSearchView;
	private View ivMessageView;
	
	@UiThread
	public ArtCircleFragment_ViewBinding(final ArtCircleFragment target, View source) {
		this.target = target;
		
		target.tabCnotainer = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'tabCnotainer'", LinearLayout.class);
		target.mHomeMain = Utils.findRequiredViewAsType(source, R.id.home_main, "field 'mHomeMain'", ViewPager.class);
		target.ivIsHavemsg = Utils.findRequiredViewAsType(source, R.id.iv_is_havemsg, "field 'ivIsHavemsg'", ImageView.class);
		homeOneView = Utils.findRequiredView(source, R.id.home_one, "method 'onViewClicked'");
		// ButterKnife's DebouncingOnClickListener ignores a click that follows another before the
		// main thread re-enables clicks, so a quick double tap calls onViewClicked once.
		homeOneView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
				
			}
		});
		homeTwoView = Utils.findRequiredView(source, R.id.home_two, "method 'onViewClicked'");
		homeTwoView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
				
			}
		});
		homeThreeView = Utils.findRequiredView(source, R.id.home_three, "method 'onViewClicked'");
		homeThreeView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
				
			}
		});
		ivSearchView = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
		ivSearchView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
				
			}
		});
		ivMessageView = Utils.findRequiredView(source, R.id.iv_message, "method 'onViewClicked'");
		ivMessageView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
				
			}
		});
	}
	
	@Override
	@CallSuper
	public void unbind() {
		ArtCircleFragment target = this.target;
		// A second unbind throws, so it must run only once per binding.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		
		target.tabCnotainer = null;
		target.mHomeMain = null;
		target.ivIsHavemsg = null;
		
		// Removing each listener drops the anonymous listener's hold on the fragment, and the view
		// field is then cleared.
		homeOneView.setOnClickListener(null);
		homeOneView = null;
		homeTwoView.setOnClickListener(null);
		homeTwoView = null;
		homeThreeView.setOnClickListener(null);
		homeThreeView = null;
		ivSearchView.setOnClickListener(null);
		ivSearchView = null;
		ivMessageView.setOnClickListener(null);
		ivMessageView = null;
		
	}
}
