/*
 * Shows the auction items returned by the list endpoint for one auction state, chosen by the type
 * argument, and lets the user refresh, page, edit, republish or delete them. createView binds the
 * views, builds the adapter and listeners, then reads the type. onLazyLoad marks the fragment as
 * loaded and starts the first request through loadIfReady. That request posts mPage and the type,
 * and its callback replaces the list for page 1 or appends to it for later pages. EventBus events
 * from other screens reset to page 1 and reload, or remove a republished item, but only after the
 * first lazy load has run.
 */
package com.syrovio.fragment;

import android.os.Bundle;
import android.support.annotation.IntDef;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrovio.activity.AuctionDetailActivity;
import com.syrovio.activity.R;
import com.syrovio.activity.UploadAuctionActivity;
import com.syrovio.adapter.AuctionManageAdapter;
import com.syrovio.api.model.BaseParams;
import com.syrovio.bean.AuctionGetProListResponse;
import com.syrovio.bean.AuctionPro;
import com.syrovio.event.GeoMarker;
import com.syrovio.event.KeywordHolder;
import com.syrovio.event.YieldMarker;
import com.syrovio.network.ApiClient;
import com.syrovio.network.BaseResponse;
import com.syrovio.network.ResultCallback;
import com.syrovio.utils.PreferenceManager;
import com.syrovio.utils.ResourceUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AuctionManageFragment extends BaseLazyFragment {

    /**
     * Limits the int given to newInstance to the five state constants below; lint checks this, not
     * the runtime.
     */
    @IntDef({TYPE_BIDDING, TYPE_CLOSED, TYPE_PENDING_DEAL, TYPE_PREVIEW, TYPE_UNSOLD})
    @interface AUCTION {
    }

    /**
     * loadIfReady sends each state value unchanged as the "type" request parameter.
     */
    public static final int TYPE_BIDDING = 2;//竞拍
    public static final int TYPE_CLOSED = 7;//关闭
    public static final int TYPE_PENDING_DEAL = 3;//待成交
    public static final int TYPE_PREVIEW = 1;//预展
    public static final int TYPE_UNSOLD = 4;//未成交
    /**
     * Bundle key: newInstance stores the state under it and createView reads it back.
     */
    public static String ARG_AUCTION_STATE = "auction_state";
    @BindView(R.id.newsRecyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.rl_empty_layout)
    RelativeLayout mRlEmptyLayout;

    @BindView(R.id.swipe_auction_manager)
    SwipeRefreshLayout mSwipeAuctionManager;
    /**
     * Holds a default only until createView reads the argument, which happens before any request
     * is made.
     */
    private int mAuctionType = TYPE_BIDDING;
    private AuctionManageAdapter mAuctionAdapter;
    /**
     * Rows of the last non-empty first page. Item clicks, edit, the dialogs and deleteAuction all
     * index into it by adapter position, so it stays null until such a page arrives.
     */
    private List<AuctionPro> mAuctionList;

    /**
     * Set by onLazyLoad; until it is true, the event handlers do nothing.
     */
    private boolean mIsLoaded = false;
    /**
     * 1-based page number: a value of 1 replaces the list, higher values append to it.
     */
    private int mPage = 1;
    /**
     * Row that deleteAuction and the republish dialog act on. A click sets it before a dialog
     * opens, or onRepublishAuctionEvent sets it to a matching row.
     */
    private int mSelectedPosition = -1;
    private String mUserId;
    private ConfirmCancleDaialogFragment mRepublishDialog;
    private ConfirmCancleDaialogFragment mDeleteDialog;

    public AuctionManageFragment() {
    }

    public static AuctionManageFragment newInstance(@AUCTION int auctionType) {
        AuctionManageFragment fragment = new AuctionManageFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_AUCTION_STATE, auctionType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * First time the tab becomes visible: shows the refresh spinner and requests the current page,
     * which is 1 unless a refresh or event has already changed it.
     */
    @Override protected void onLazyLoad() {
        mIsLoaded = true;
        mSwipeAuctionManager.setRefreshing(true);
        loadIfReady();
    }

    /**
     * Checks no state and always sends a request for the current mPage, so callers must set mPage
     * first.
     */
    private void loadIfReady() {
        BaseParams params = new BaseParams();
        params.put("page", String.valueOf(mPage));
        params.put("type", String.valueOf(mAuctionType));

        ApiClient.post(this, "Auction/MyPublishList", params, false,
                AuctionGetProListResponse.class, new ResultCallback<AuctionGetProListResponse>() {
                    @Override public void onSuccess(AuctionGetProListResponse response) {
                        // Every successful response stops the loading UI, even a null one.
                        hideLoading();
                        setNoNetworkVisible(false);
                        mSwipeAuctionManager.setRefreshing(false);

                        if (response != null) {
                            List<AuctionPro> proList = response.getData().getList();
                            // Page 1 comes from the first load, a swipe refresh, an event or a
                            // retry.
                            if (mPage == 1) {
                                // An empty first page hides the list and shows the empty layout in
                                // its place.
                                if (proList == null || proList.size() == 0) {
                                    mRlEmptyLayout.setVisibility(View.VISIBLE);
                                    mRecyclerView.setVisibility(View.GONE);
                                } else {
                                    mAuctionList = proList;
                                    mRecyclerView.setVisibility(View.VISIBLE);

                                    mAuctionAdapter.setNewData(proList);
                                    // The adapter may turn load-more off when the first page does
                                    // not fill the list.
                                    mAuctionAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
                                    mRlEmptyLayout.setVisibility(View.GONE);
                                }
                            } else {
                                // Turns swipe back on after onLoadMoreRequested switched it off
                                // for the duration of the page request.
                                mSwipeAuctionManager.setEnabled(true);
                                mRlEmptyLayout.setVisibility(View.GONE);
                                if (proList != null && proList.size() > 0) {
                                    mAuctionAdapter.addData(proList);
                                    mAuctionAdapter.loadMoreComplete();
                                } else {
                                    // An empty later page tells the adapter that there are no more
                                    // pages.
                                    mAuctionAdapter.loadMoreEnd();
                                }
                            }
                        }
                    }

                    // Shows the no-network state and turns swipe and load-more back on, undoing
                    // what onRefresh and onLoadMoreRequested switched off.
                    @Override public void onError(Response response) {
                        setNoNetworkVisible(true);
                        hideLoading();
                        mSwipeAuctionManager.setRefreshing(false);
                        mSwipeAuctionManager.setEnabled(true);
                        mAuctionAdapter.setEnableLoadMore(true);
                    }
                });
    }

    /**
     * Left empty; the first request starts from onLazyLoad.
     */
    @Override protected void loadData() {

    }

    @Override protected View createView(LayoutInflater inflater, ViewGroup container) {
        contentView = inflater.inflate(R.layout.fragment_auction_manage, container, false);
        ButterKnife.bind(this, contentView);
        // This registration is paired with the unregister call in onDestroyView, so each created
        // view registers once.
        EventBus.getDefault().register(this);
        mUserId = PreferenceManager.getInstance(getActivity()).getIsLegal();
        initAdapter();
        setupListeners();

        // Read after the listeners are set but before any request, because the first request waits
        // for onLazyLoad.
        mAuctionType = getArguments().getInt(ARG_AUCTION_STATE, TYPE_BIDDING);

        return contentView;
    }

    private void setupListeners() {
        mSwipeAuctionManager.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override public void onRefresh() {
                mPage = 1;
                // Load-more is turned off while page 1 reloads, so scrolling cannot request a
                // later page at the same time.
                mAuctionAdapter.setEnableLoadMore(false);
                loadIfReady();
            }
        });

        mAuctionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The republish and delete buttons store the row for the dialog's confirm handler;
                // the edit button acts at once.
                switch (view.getId()) {
                    case R.id.tv_auction_republish://重新发布
                        mSelectedPosition = position;
                        showRepublishDialog();
                        break;
                    case R.id.tv_auction_delete://删除
                        mSelectedPosition = position;
                        showDeleteDialog();
                        break;
                    case R.id.tv_auction_edit://编辑
                        // btime is read as seconds and multiplied by 1000 to get milliseconds; for
                        // example, "100" becomes 100000 ms. A btime that is not numeric makes
                        // parseLong throw.
                        String btime = mAuctionList.get(position).getBtime();
                        Date date = new Date(Long.parseLong(btime) * 1000);
                        Date now = Calendar.getInstance().getTime();
                        // Editing is refused once the start time is at or before now, because
                        // compareTo returns 0 or less in that case.
                        if (date.compareTo(now) <= 0) {
                            Toast.makeText(getActivity(), "当前拍品已处于不可编辑状态，请刷新列表", Toast.LENGTH_SHORT).show();
                        } else {
                            // Passes 0 as the last argument, while the republish dialog passes 1.
                            UploadAuctionActivity.startForEdit(getActivity(),
                                    mAuctionList.get(position).getId(),
                                    0);
                        }
                        break;
                }
            }
        });

        mAuctionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AuctionPro auctionPro = mAuctionList.get(position);
                // Rows whose status is the string "6" do not open the detail screen.
                if (auctionPro != null && !"6".equals(auctionPro.getStatus())) {
                    AuctionDetailActivity.start(getActivity(), auctionPro.getId());
                }
            }
        });

        mAuctionAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override public void onLoadMoreRequested() {
                // The page number is incremented before the request. Swipe stays disabled until
                // onSuccess for a later page, or onError, turns it back on.
                mPage++;
                loadIfReady();
                mSwipeAuctionManager.setEnabled(false);
            }
        }, mRecyclerView);
    }

    /**
     * 上传拍品事件通知，刷新预展列表
     */
    @Subscribe public void onUploadAuctionLookEvent(YieldMarker event) {
        // Only the preview tab reloads on this event; the parent fragment switches to that tab on
        // the same event.
        if (mIsLoaded && mAuctionType == TYPE_PREVIEW) {
            mPage = 1;
            mSwipeAuctionManager.setEnabled(true);
            mSwipeAuctionManager.setRefreshing(true);
            loadIfReady();
        }
    }

    /**
     * 修改成功事件通知的刷新列表
     */
    @Subscribe public void onModifyAuctionSuccessEvent(GeoMarker event) {
        // Every tab except bidding reloads from page 1.
        if (mIsLoaded && mAuctionType != TYPE_BIDDING) {//未处于竞拍界面
            mPage = 1;
            mSwipeAuctionManager.setEnabled(true);
            mSwipeAuctionManager.setRefreshing(true);
            loadIfReady();
        }
    }

    /**
     * 重新发布事件通知，从列表中删除对应拍品
     */
    @Subscribe public void onRepublishAuctionEvent(KeywordHolder event) {
        // Runs only on the pending, unsold and closed tabs. It deletes the item on the server and
        // removes it from the list, instead of reloading.
        if (mIsLoaded && mAuctionType != TYPE_BIDDING && mAuctionType != TYPE_PREVIEW) {
            String id = event.getKeyword();

            boolean isCurrentAuction = false;
            if (mAuctionList != null) {
                // The loop does not stop at the first match, so if an id appears more than once,
                // the last matching row is the one chosen.
                for (int i = 0; i < mAuctionList.size(); i++) {
                    AuctionPro pro = mAuctionList.get(i);
                    if (id != null && id.equals(pro.getId())) {
                        isCurrentAuction = true;
                        mSelectedPosition = i;
                    }
                }
            }
            if (isCurrentAuction) {//当前列表中有该拍品，则删除
                deleteAuction();
            }
        }
    }

    /**
     * The adapter starts with mAuctionList, which is still null here. Rows only appear when
     * setNewData receives the first page.
     */
    private void initAdapter() {
        mAuctionAdapter = new AuctionManageAdapter(mAuctionList, mUserId);
        // Load-more stays off until the first page arrives.
        mAuctionAdapter.setEnableLoadMore(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAuctionAdapter);
    }

    private void showRepublishDialog() {
        // The dialog is built once and reused. Its confirm handler reads mSelectedPosition when
        // the user confirms, so a reused dialog acts on the latest clicked row.
        if (mRepublishDialog == null) {
            mRepublishDialog = new ConfirmCancleDaialogFragment.ConfirmCancleDaialogFragmentBuilder()
                    .setTitle("提示")
                    .setContent("确定要重新发布吗")
                    .setCancelText("取消")
                    .setCancelColor(ResourceUtils.getColor(R.color.bg_303030))
                    .setConfirmText("确定")
                    .setConfirmColor(ResourceUtils.getColor(R.color.blue_4285F4))
                    .setShowCancel(true)
                    .setClickListener(new ConfirmCancleDaialogFragment.ConfirmCancleClickListener() {
                        @Override public void onConfirm() {
                            UploadAuctionActivity.startForEdit(getActivity(),
                                    mAuctionList.get(mSelectedPosition).getId(),
                                    1);//重新编辑
                        }

                        @Override public void onCancel2() {

                        }
                    }).build();
        }
        mRepublishDialog.show(getActivity().getFragmentManager(), "delConfirm");
    }

    private void showDeleteDialog() {
        if (mDeleteDialog == null) {
            mDeleteDialog = new ConfirmCancleDaialogFragment.ConfirmCancleDaialogFragmentBuilder()
                    .setTitle("提示")
                    .setContent("确定要删除吗")
                    .setCancelText("取消")
                    .setCancelColor(ResourceUtils.getColor(R.color.bg_303030))
                    .setConfirmText("确定")
                    .setConfirmColor(ResourceUtils.getColor(R.color.app_231_36_32))
                    .setShowCancel(true)
                    .setClickListener(new ConfirmCancleDaialogFragment.ConfirmCancleClickListener() {
                        @Override public void onConfirm() {
                            deleteAuction();
                        }

                        @Override public void onCancel2() {

                        }
                    }).build();
        }
        mDeleteDialog.show(getActivity().getFragmentManager(), "delConfirm");
    }

    private void deleteAuction() {
        // Uses whichever row was last selected, by a click or by onRepublishAuctionEvent.
        AuctionPro pro = mAuctionList.get(mSelectedPosition);
        if (pro != null) {
            String id = pro.getId();
            BaseParams params = new BaseParams();
            params.put("id", id);
            ApiClient.post(this, "Auction/DeleteOne", params, true,
                    BaseResponse.class, new ResultCallback<BaseResponse>() {
                        @Override public void onSuccess(BaseResponse response) {
                            // The row is removed only after the server succeeds; a failed request
                            // leaves the list unchanged.
                            mAuctionAdapter.remove(mSelectedPosition);
                        }

                        @Override public void onError(Response response) {

                        }
                    });
        }
    }

    /**
     * Reloads whatever page mPage currently holds.
     */
    @Override protected void onRetryNetwork() {
        showLoading();
        loadIfReady();
    }

    @Override public void onDestroyView() {
        // Unregistering here matches the registration in createView, so a recreated view does not
        // register twice.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
