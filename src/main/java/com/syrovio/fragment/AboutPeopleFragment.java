/*
 * Shows a paged list of people in a pull-to-refresh XRecyclerView: the user's fans when the tab
 * index is 0, and the people they follow for any other index. A refresh resets page to 0 and a
 * load-more increments it. Both then call loadFans or loadFollows, whose callbacks pass the
 * server's end flag and list to onDataLoaded. That method replaces or appends to the shared people
 * list behind the adapter, and a failed load-more rolls the page back. A follow tap records
 * clickedPosition, asks for confirmation first on rows already followed, and followUser writes the
 * returned follow state into that row.
 */
package com.syrovio.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.syrovio.account.UserPrefs;
import com.syrovio.activity.R;
import com.syrovio.adapter.AboutPeopleAdapter;
import com.syrovio.api.model.BaseParams;
import com.syrovio.bean.AboutPeopleBean;
import com.syrovio.bean.MyFansResponse;
import com.syrovio.bean.MyFollowsResponse;
import com.syrovio.bean.UserFocusResponse;
import com.syrovio.entity.ShowMsg;
import com.syrovio.network.ApiClient;
import com.syrovio.network.ResultCallback;
import com.syrovio.utils.ResourceUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AboutPeopleFragment extends BaseFragment {
	@BindView(R.id.recyclerview)
	XRecyclerView recyclerview;
	@BindView(R.id.rl_empty_layout)
	RelativeLayout rlEmpty;
	@BindView(R.id.iv_empty_img)
	ImageView ivEmpty;
	@BindView(R.id.tv_empty_text)
	TextView tvEmpty;
	Unbinder unbinder;
	private AboutPeopleAdapter adapter;
	/**
	 * Passed to the adapter at construction; onDataLoaded and followUser change this list in place
	 * and then call notifyDataSetChanged rather than giving the adapter a new list.
	 */
	private List<AboutPeopleBean> people = new ArrayList<>();
	/**
	 * Set by the loading listener before each request, then read by onDataLoaded and
	 * onRequestFailed to choose between append and replace, and between loadMoreComplete and
	 * refreshComplete.
	 */
	private boolean isLoadingMore;
	/**
	 * Zero-based page number sent with each list request: refresh sets it to 0, load-more
	 * increments it before the request, and a failed load-more decrements it again.
	 */
	private int page;
	private int tabIndex;
	public static final String INIT_INDEX_KEY = "init_index";

	/**
	 * Use this factory, since onActivityCreated reads the index through getArguments().getInt and
	 * a fragment built without arguments would fail there.
	 */
	public static AboutPeopleFragment newInstance(int index) {
		AboutPeopleFragment fragment = new AboutPeopleFragment();
		Bundle args = new Bundle();
		args.putInt(INIT_INDEX_KEY, index);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected View createView(LayoutInflater inflater, ViewGroup container) {
		contentView = inflater.inflate(R.layout.fragment_my_topic, container, false);
		unbinder = ButterKnife.bind(this, contentView);
		return contentView;
	}

	@Override
	public void onDestroyView() {
		// The views are unbound first, and then pending OkGo requests tagged with this fragment or
		// the adapter are cancelled, so their callbacks do not reach the unbound views.
		unbinder.unbind();
		OkGo.cancelTag(null, this);
		OkGo.cancelTag(null, adapter);
		super.onDestroyView();
	}


	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		tabIndex = getArguments().getInt(INIT_INDEX_KEY);
		ivEmpty.setVisibility(View.VISIBLE);
		if (tabIndex == 0) {
			ivEmpty.setImageResource(R.drawable.icon_empty_fans);
			tvEmpty.setText("");
		} else {
			ivEmpty.setImageResource(R.drawable.icon_empty_art);
			tvEmpty.setText("还没有关注的艺术家");
		}
		// Called after the empty-state views are set for the tab; its refresh call starts the
		// first load, because loadData does nothing here.
		initAdapter();
	}

	private void initAdapter() {
		setupRecyclerView(recyclerview);
		adapter = new AboutPeopleAdapter(getActivity(), people);
		adapter.setListener(new AboutPeopleAdapter.OnFollowClickListener() {
			@Override
			public void onFollowClick(String uid, int position) {
				// Kept in a field because the confirm dialog and the asynchronous follow response
				// both read it later.
				clickedPosition = position;
				// A row marked "1" is already followed, so the user confirms before the request;
				// any other value sends the follow request at once.
				if ("1".equals(people.get(position).getIsfocused())) {
					showUnfollowDialog();
				} else
					followUser(uid);
			}
		});
		recyclerview.setAdapter(adapter);
		recyclerview.refresh();
	}

	private void setupRecyclerView(final XRecyclerView recyclerview) {
		LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
		layoutManager.setOrientation(OrientationHelper.VERTICAL);
		recyclerview.setLayoutManager(layoutManager);
		recyclerview.setRefreshProgressStyle(0);
		recyclerview.setLoadingMoreProgressStyle(0);
		recyclerview.setArrowImageView(R.drawable.iconfont_downgrey);
		recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {

			@Override
			public void onRefresh() {
				// A refresh loads page 0 again and, in onDataLoaded, replaces the whole list.
				isLoadingMore = false;
				page = 0;
				if (tabIndex == 0)
					loadFans();
				else
					loadFollows();
			}

			@Override
			public void onLoadMore() {
				isLoadingMore = true;
				// Incremented before the request, so page 0 followed by two load-mores requests
				// pages 1 and then 2.
				page++;
				if (tabIndex == 0)
					loadFans();
				else
					loadFollows();
			}
		});
	}


	@Override
	protected void loadData() {

	}

	private void showUnfollowDialog() {
		new ConfirmCancleDaialogFragment.ConfirmCancleDaialogFragmentBuilder().setTitle("")
				.setContent("确认不再关注此人吗？").setCancelText("")
				.setCancelColor(ResourceUtils.getColor(R.color.bg_303030))
				.setConfirmText("").setConfirmColor(ResourceUtils.getColor(R.color.app_231_36_32))
				.setShowCancel(true).setClickListener(new ConfirmCancleDaialogFragment.ConfirmCancleClickListener() {
			@Override
			public void onConfirm() {
				// Both follow and unfollow send the same uid to the same endpoint; the state shown
				// comes from the response, not from a local toggle.
				followUser(people.get(clickedPosition).getUid());
			}

			@Override
			public void onCancel2() {

			}
		}).build().show(getActivity().getFragmentManager(), "confirm");
	}
	private int clickedPosition;

	public void followUser(String uid) {
		BaseParams params = new BaseParams();
		params.put("focus_uid", uid);
		ApiClient.get(this, "Member/MemberFocused", params, false,UserFocusResponse.class, new ResultCallback<UserFocusResponse>() {
			@Override
			public void onSuccess(UserFocusResponse response) {
				handleFocusResponse(response);
			}

			public void handleFocusResponse(UserFocusResponse response) {
				// Only "0" and "1" change the row; any other value leaves it as it was, but the
				// list is still redrawn.
				if ("0".equals(response.getIsfocused())) {
					people.get(clickedPosition).setIsfocused("0");
				} else if ("1".equals(response.getIsfocused())) {
					people.get(clickedPosition).setIsfocused("1");
				}
				adapter.notifyDataSetChanged();
			}

			@Override
			public void onError(Response<String> error) {
				// On error the row keeps its previous state, so the user can tap again.
				ResourceUtils.showToast("网络不给力请重试");
			}

		});
	}

	public void loadFans() {
		BaseParams request = new BaseParams();
		request.put("page", page + "");
		ApiClient.get(this, "Community/MyFans", request, false,MyFansResponse.class, new ResultCallback<MyFansResponse>() {
			@Override
			public void onSuccess(MyFansResponse response) {
				handleFansResponse(response);
			}

			public void handleFansResponse(MyFansResponse response) {
				// For a logged-in user, each successful fans load posts a ShowMsg on the default
				// EventBus with an unread-fans count of "0".
				if (UserPrefs.isLoggedIn()) {
					ShowMsg showMsg = new ShowMsg();
					showMsg.setUnread_fans_num("0");
					EventBus.getDefault().post(showMsg);
				}
				String end = response.getData().getEnd();
				List<AboutPeopleBean> fans = response.getData().getFans();
				onDataLoaded(end, fans);
			}

			@Override
			public void onError(Response<String> error) {
				onRequestFailed();
			}

		});
	}

	public void loadFollows() {
		BaseParams request = new BaseParams();
		request.put("page", page + "");
		ApiClient.get(this, "Community/MyFollow", request, false,MyFollowsResponse.class, new ResultCallback<MyFollowsResponse>() {
			@Override
			public void onSuccess(MyFollowsResponse response) {
				handleFollowsResponse(response);
			}

			public void handleFollowsResponse(MyFollowsResponse response) {
				String end = response.getData().getEnd();
				List<AboutPeopleBean> follow = response.getData().getFollow();
				onDataLoaded(end, follow);
			}

			@Override
			public void onError(Response<String> error) {
				onRequestFailed();
			}

		});
	}

	public void onDataLoaded(String end, List<AboutPeopleBean> list) {
		hideLoading();
		// An end flag of "0" turns load-more off; any other value, null included, leaves it on.
		if ("0".equals(end)) {
			recyclerview.setLoadingMoreEnabled(false);
		} else {
			recyclerview.setLoadingMoreEnabled(true);
		}
		// A refresh replaces the list and a load-more appends to it: for example, 10 rows on page
		// 0 plus 10 on page 1 leave 20 rows.
		if (!isLoadingMore) {
			people.clear();
		}
		people.addAll(list);
		// The empty layout depends on the combined list, so an empty later page does not hide rows
		// already loaded.
		if (people.size() == 0) {
			rlEmpty.setVisibility(View.VISIBLE);
		} else
			rlEmpty.setVisibility(View.GONE);
		adapter.notifyDataSetChanged();
		// Ends whichever XRecyclerView state the listener started, so the header or footer spinner
		// stops.
		if (isLoadingMore) {
			recyclerview.loadMoreComplete();
		} else {
			recyclerview.refreshComplete();
		}
		setNoNetworkVisible(false);
	}

	@Override
	protected void onRetryNetwork() {
		// Retrying goes through onRefresh, which resets the list to page 0.
		recyclerview.refresh();
	}

	public void onRequestFailed() {
		// A failed load-more steps the page back so the next attempt asks for the same page; a
		// failed refresh keeps the current rows and shows the no-network view instead.
		if (isLoadingMore) {
			page--;
			recyclerview.loadMoreComplete();
		} else {
			setNoNetworkVisible(true);
		}
	}

}
