/*
 * Shows a pull-to-refresh list of tickets loaded page by page from the Ticket/TicketList endpoint,
 * with an empty view when a refresh returns nothing. Paging runs in two phases: page counts up
 * until a response reports the end, then spage counts up, and a response's isPEnd flag ends
 * load-more. refreshList, loadMore and the network retry all lead to requestTickets, whose
 * callback reads the shared loadingMore and firstLoad flags to decide between appending and
 * replacing. A sort event from EventBus changes the flag parameter and restarts from the first
 * page.
 */
package com.syrovio.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.syrovio.activity.R;
import com.syrovio.adapter.TicketListAdapter;
import com.syrovio.api.model.BaseParams;
import com.syrovio.bean.TicketListResponse;
import com.syrovio.event.SummaryHolder;
import com.syrovio.network.ApiClient;
import com.syrovio.network.ResultCallback;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TicketListFragment extends BaseFragment {
  @BindView(R.id.iv_empty_img) ImageView mIvEmptyImg;
  @BindView(R.id.tv_empty_text) TextView mTvEmptyText;
  @BindView(R.id.rl_empty_layout) RelativeLayout mRlEmptyLayout;
  @BindView(R.id.recycler_ticket) RecyclerView mRecyclerTicket;
  @BindView(R.id.refresh_ticket_list) SwipeRefreshLayout mRefreshTicketList;
  private Unbinder unbinder;
  /**
   * page and subPage are the request counters for the two phases; endReached decides which one
   * requestTickets sends.
   */
  private int page = 0;
  private int subPage = -1;
  private boolean endReached = false;
  private boolean pageEndReached = false;
  private boolean loadingMore = false;
  /**
   * Marks the first response after a refresh, the only point at which subPage is set to 0 when the
   * end is reached.
   */
  private boolean firstLoad = true;
  private TicketListAdapter adapter;
  private List<TicketListResponse.TicketBean> tickets = new ArrayList<>();
  /**
   * Sent as the flag parameter; it starts at "0" and is replaced by each sort event.
   */
  private String sortFlag = "0";

  public static TicketListFragment newInstance() {
    return new TicketListFragment();
  }

  @Override protected View createView(LayoutInflater inflater, ViewGroup container) {
    contentView = inflater.inflate(R.layout.fragment_ticket_list, container, false);
    unbinder = ButterKnife.bind(this, contentView);
    // Registered here and unregistered in onDestroyView, so each created view has exactly one
    // matching registration; EventBus rejects registering the same subscriber twice.
    EventBus.getDefault().register(this);
    mIvEmptyImg.setImageResource(R.drawable.icon_empty_list);
    mTvEmptyText.setText("暂无票务信息");
    initRecycler();
    mRefreshTicketList.setRefreshing(true);
    requestTickets();
    return contentView;
  }

  @Subscribe public void onTickSortEvent(SummaryHolder holder) {
    sortFlag = holder.getSummary();
    refreshList();
  }

  private void initRecycler() {
    mRefreshTicketList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override public void onRefresh() {
        refreshList();
      }
    });
    mRecyclerTicket.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
    adapter = new TicketListAdapter(tickets);
    adapter.setEnableLoadMore(false);
    mRecyclerTicket.setAdapter(adapter);
    adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
      @Override
      public void onLoadMoreRequested() {
        loadMore();
      }
    }, mRecyclerTicket);
  }

  /**
   * Resets every paging flag before the request, so the response replaces the list instead of
   * being appended to it.
   */
  private void refreshList() {
    mRefreshTicketList.setRefreshing(true);
    loadingMore = false;
    endReached = false;
    page = 0;
    subPage = -1;
    firstLoad = true;
    requestTickets();
  }

  /**
   * Advances the counter for the current phase. Example: after a refresh whose response reported
   * the end, subPage is 0, so this call requests spage=1; if the end first appears on page 2,
   * subPage is still -1 and this call requests spage=0.
   */
  public void loadMore() {
    loadingMore = true;
    if (endReached) {
      subPage++;
    } else {
      page++;
    }
    requestTickets();
  }

  private void requestTickets() {
    BaseParams baseParams = new BaseParams();
    // once the main pages are exhausted, paging continues through "spage"
    if (endReached) {
      baseParams.put("spage", subPage + "");
    } else {
      baseParams.put("page", page + "");
    }
    baseParams.put("flag", sortFlag);
    ApiClient.get(this, "Ticket/TicketList", baseParams, false, TicketListResponse.class, new ResultCallback() {
      @Override public void onSuccess(Object data) {
        handleResponse((TicketListResponse) data);
      }

      public void handleResponse(TicketListResponse response) {
        hideLoading();
        setNoNetworkVisible(false);
        endReached = response.isEnd();
        if (firstLoad) {
          firstLoad = false;
          if (endReached) {
            subPage = 0;
          }
        }
        pageEndReached = response.isPEnd();
        List<TicketListResponse.TicketBean> list = response.getData();
        // When appending, isPEnd decides whether the footer shows its no-more state or becomes
        // ready for the next load.
        if (loadingMore) {
          adapter.addData(list);
          if (pageEndReached) {
            adapter.loadMoreEnd();
          } else {
            adapter.loadMoreComplete();
          }
        } else {
          mRefreshTicketList.setRefreshing(false);
          if (list != null && list.size() > 0) {
            adapter.setNewData(list);
            // Turns load-more off when the first page does not fill the screen, so a short list
            // does not ask for another page.
            adapter.disableLoadMoreIfNotFullPage(mRecyclerTicket);
            mRlEmptyLayout.setVisibility(View.GONE);
            mRefreshTicketList.setVisibility(View.VISIBLE);
          } else {
            mRlEmptyLayout.setVisibility(View.VISIBLE);
            mRefreshTicketList.setVisibility(View.GONE);
          }
        }
      }

      @Override public void onError(Response response) {
        hideLoading();
        // A failed load-more ends the footer spinner and steps the page counter back. A failed
        // refresh shows the no-network view instead.
        if (loadingMore) {
          // Example: a failed request for page 3 sets page back to 2, so the next load-more asks
          // for page 3 again.
          if (endReached) {
            subPage--;
          } else {
            page--;
          }
          adapter.loadMoreComplete();
        } else {
          mRefreshTicketList.setRefreshing(false);
          setNoNetworkVisible(true);
        }
      }
    });
  }

  @Override protected void loadData() {
  }

  /**
   * Retries with the current counters and flags unchanged, so a failed refresh repeats the same
   * first-page request.
   */
  @Override protected void onRetryNetwork() {
    showLoading();
    requestTickets();
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    EventBus.getDefault().unregister(this);
    unbinder.unbind();
  }
}
