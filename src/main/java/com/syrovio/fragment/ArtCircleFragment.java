/*
 * Hosts three circle tabs (hot, focus and nearby) in a ViewPager whose inner FragmentPagerAdapter
 * serves three fragment instances created with this host. Swipes and header clicks pass through
 * the same checks. Tab 0 is always allowed, tab 1 needs a logged-in user, and tab 2 also needs
 * coarse location permission. When a check fails, currentTab keeps its old value and selectTab
 * moves the pager back. The fragment registers on EventBus in createView and unregisters in
 * onDestroy, receiving unread-count, logout and publish events, while onResume sets a message dot
 * from a stored flag.
 */
package com.syrovio.fragment;

import android.Manifest;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.syrovio.account.UserPrefs;
import com.syrovio.activity.LoginActivity;
import com.syrovio.activity.R;
import com.syrovio.activity.SearchActivity;
import com.syrovio.activity.MyNewsActivity;
import com.syrovio.api.net.NetUtils;
import com.syrovio.api.model.BaseParams;
import com.syrovio.api.model.BaseResponse;
import com.syrovio.entity.LogOut;
import com.syrovio.entity.ShowMsg;
import com.syrovio.event.PhotoMarker;
import com.syrovio.utils.ResourceUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ArtCircleFragment extends BaseFragment {
	private CirclePagerAdapter pagerAdapter;
	/**
	 * Created once per host, so the adapter returns these same instances for positions 0, 1 and 2.
	 */
	private CircleHotFragment hotFragment = new CircleHotFragment();
	private CircleFocusFragment focusFragment = new CircleFocusFragment();
	private CircleNearByFragment nearByFragment = new CircleNearByFragment();
	@BindView(R.id.ll_tab)
	LinearLayout tabCnotainer;
	@BindView(R.id.home_main)
	ViewPager mHomeMain;
	@BindView(R.id.iv_is_havemsg)
	ImageView ivIsHavemsg;
	/**
	 * Last tab the checks allowed; a refused tab leaves it unchanged, and selectTab(currentTab)
	 * then sends the pager back there.
	 */
	private int currentTab = 0;
	private String unreadComment, unreadFabulous;

	@Override
	protected View createView(LayoutInflater inflater, ViewGroup container) {
		contentView = inflater.inflate(R.layout.fragment_art_circle, container, false);
		ButterKnife.bind(this, contentView);// 绑定
		EventBus.getDefault().register(this);
		pagerAdapter = new CirclePagerAdapter(getChildFragmentManager());
		mHomeMain.setAdapter(pagerAdapter);
		mHomeMain.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				// For example, a logged-out swipe from 0 to 1 keeps currentTab at 0, opens the
				// login screen, and selectTab(0) returns the pager to tab 0.
				switch (position) {
					case 0:
						currentTab = 0;
						selectTab(currentTab);
						break;
					case 1:
						if (UserPrefs.isLoggedIn()) {
							currentTab = 1;
						} else {
							showToast("");
							navigateTo(LoginActivity.class, null, false);
						}
						selectTab(currentTab);
						break;
					case 2:
						if (UserPrefs.isLoggedIn()) {
							if (AndPermission.hasPermission(getActivity(), new String[]{Manifest.permission.ACCESS_COARSE_LOCATION})) {
								currentTab = 2;
							} else {
								// Without the permission, the request is sent and currentTab stays
								// unchanged; the request code 100 links the reply to the
								// @PermissionYes(100) and @PermissionNo(100) methods below.
								AndPermission.with(getActivity()).requestCode(100).permission(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}).callback(ArtCircleFragment.this).send();
							}
						} else {
							showToast("");
							navigateTo(LoginActivity.class, null, false);
						}
						selectTab(currentTab);
						break;
				}
			}
			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
		return contentView;
	}
	// 选中文字放大特效
	private void selectTab(int position) {
		// Assumes each child of the tab container is a RelativeLayout whose first child is the
		// label, in the same order as the pager pages; the chosen label is 28 and the rest are 18.
		for (int i = 0; i < tabCnotainer.getChildCount(); i++) {
			TextView tv = (TextView) ((RelativeLayout) tabCnotainer.getChildAt(i)).getChildAt(0);
			if (i == position) {
				tv.setTextSize(28);
			} else {
				tv.setTextSize(18);
			}
		}
		// When the item changes, this fires onPageSelected again, which runs the checks once more;
		// snapping back to an allowed tab stops there, since that tab is already current.
		mHomeMain.setCurrentItem(position);
	}
	@Override
	protected void loadData() {
	}

	@Override
	public void onResume() {
		super.onResume();
		// The dot is updated only for a logged-in user: "1" shows it and any other value hides it.
		if (UserPrefs.isLoggedIn()) {
			if ("0".equals(UserPrefs.getMsgNo())) {
				ivIsHavemsg.setVisibility(View.GONE);
			} else if ("1".equals(UserPrefs.getMsgNo())) {
				ivIsHavemsg.setVisibility(View.VISIBLE);
			} else {
				ivIsHavemsg.setVisibility(View.GONE);
			}
		}

	}
	@Override
	protected BaseParams buildRequest(BaseResponse response, NetUtils.RequestType type) {
		return null;
	}
	@Override
	protected void onRequestError(VolleyError error, NetUtils.RequestType type) {
	}
	@Override
	protected void onRetryNetwork() {
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
	/**
	 * The header ids map to pages: home_one to tab 0, home_two to tab 1 and home_three to tab 2. A
	 * click on home_two also hides the message dot once the user is logged in.
	 */
	@OnClick({R.id.home_one, R.id.home_three, R.id.home_two,R.id.iv_search,R.id.iv_message})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.home_one:
				currentTab = 0;
				selectTab(currentTab);
				break;
			case R.id.home_three:
				if (UserPrefs.isLoggedIn()) {
					if (AndPermission.hasPermission(getActivity(), new String[]{Manifest.permission.ACCESS_COARSE_LOCATION})) {
						currentTab = 2;
					} else {
						AndPermission.with(this).requestCode(100).permission(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}).callback(this).send();
					}
				} else {
					showToast("");
					navigateTo(LoginActivity.class, null, false);
				}
				selectTab(currentTab);
				break;
			case R.id.home_two:

				if (UserPrefs.isLoggedIn()) {
					currentTab = 1;
					ivIsHavemsg.setVisibility(View.GONE);
				} else {
					showToast("");
					navigateTo(LoginActivity.class, null, false);
				}
				selectTab(currentTab);
				break;

			case R.id.iv_search:
				SearchActivity.start(getActivity(),0);
				break;
			case R.id.iv_message:
				MyNewsActivity.start(getActivity());
				break;
		}
	}
	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	@PermissionYes(100)
	private void onPermissionGranted(List<String> grantedPermissions) {
		ResourceUtils.showToast("");
	}

	@PermissionNo(100)
	private void onPermissionDenied(List<String> deniedPermissions) {

		// When the user has chosen never to be asked again, opens AndPermission's settings dialog
		// with request code 1.
		if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
			AndPermission.defaultSettingDialog(this, 1).show();
		}
		ResourceUtils.showToast("");
	}

	private class CirclePagerAdapter extends FragmentPagerAdapter {
		private List<Fragment> fragments = new ArrayList<Fragment>();

		public CirclePagerAdapter(FragmentManager fm) {
			super(fm);
			fragments.add(hotFragment);
			fragments.add(focusFragment);
			fragments.add(nearByFragment);
		}

		@Override
		public Fragment getItem(int position) {
			return fragments.get(position);
		}

		@Override
		public int getCount() {
			return fragments == null ? 0 : fragments.size();
		}
	}


	@Subscribe
	public void onShowMsgEvent(ShowMsg showMsg) {
		// Stores the unread comment and fabulous counts from every ShowMsg posted on the default
		// bus.
		unreadComment = showMsg.getUnread_comment_num();
		unreadFabulous = showMsg.getUnread_fabulous_num();
		System.out.println("" + showMsg.getUnread_comment_num());
		System.out.println("" + showMsg.getUnread_fabulous_num());
	}

	@Subscribe
	public void onEventMainThread(LogOut logOut) {
		// A logout event flagged with isback sends the pager to tab 0, and onPageSelected then
		// sets currentTab to 0.
		if (logOut.isback()) {
			mHomeMain.setCurrentItem(0);
		}
	}

	/**
	 * Sticky, so a PhotoMarker posted before registration is still delivered when createView
	 * registers, and the pager moves to tab 0.
	 */
	@Subscribe(sticky = true)
	public void onPublishTopic(PhotoMarker photoMarker) {
		mHomeMain.setCurrentItem(0);
	}
}
