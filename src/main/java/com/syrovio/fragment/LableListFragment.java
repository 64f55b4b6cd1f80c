/*
 * Shows one tab of a label's topic list in a RecyclerView and fetches further pages of ten rows
 * from Community/LabelTopicList. The page counter is the shared state: showData resets it to 0,
 * the load-more listener raises it before each request, and a failed request takes it back.
 * Load-more starts disabled and is turned on only once showData sees that the first page is not
 * the last. createView must have run before showData is called, because showData uses the adapter
 * without a null check.
 */
package com.syrovio.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syrovio.activity.R;
import com.syrovio.adapter.LableListAdapter;
import com.syrovio.api.model.BaseParams;
import com.syrovio.bean.LableHomepageResponse;
import com.syrovio.network.ApiClient;
import com.syrovio.network.ResultCallback;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

/**
 * One tab of LableListActivity: the label's topics in one order (order_type = the tab index).
 * The activity loads page 0 and hands it over through showData; later pages load here.
 */
public class LableListFragment extends BaseFragment {
    private RecyclerView recyclerView;
    private LableListAdapter adapter;
    private String classId;
    private int orderType;
    private int page = 0;

    /**
     * The arguments go into a Bundle so they survive the system re-creating the fragment;
     * createView reads them back under the same keys.
     */
    public static LableListFragment newInstance(String classId, int orderType) {
        LableListFragment fragment = new LableListFragment();
        Bundle args = new Bundle();
        args.putString("classid", classId);
        args.putInt("order_type", orderType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        contentView = inflater.inflate(R.layout.fragment_lable_list, container, false);
        // The keys must match those written in newInstance; a missing classid gives null, and a
        // missing order_type reads as 0.
        classId = getArguments().getString("classid");
        orderType = getArguments().getInt("order_type");
        recyclerView = (RecyclerView) contentView.findViewById(R.id.recycler_lable_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new LableListAdapter(new ArrayList<LableHomepageResponse.DataBeanX.DataBean>());
        recyclerView.setAdapter(adapter);
        // Bound to recyclerView so the adapter can fire it when the list is scrolled to its end.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised before the request so it asks for the next page; onError lowers it again.
                page++;
                loadTopicList();
            }
        }, recyclerView);
        // Off until showData delivers the first page, so scrolling an empty list requests nothing.
        adapter.setEnableLoadMore(false);
        return contentView;
    }

    /**
     * Left empty: the first page comes from LableListActivity through showData.
     */
    @Override
    protected void loadData() {

    }

    @Override
    protected void onRetryNetwork() {
        // Asks again for the current page number, which onError has already rolled back.
        loadTopicList();
    }

    /**
     * LableListActivity turns it off while its pull-to-refresh reloads page 0. Before the view
     * exists there is nothing to change: load-more starts off.
     */
    public void setLoadMoreEnabled(boolean enabled) {
        if (adapter != null) {
            adapter.setEnableLoadMore(enabled);
        }
    }

    /**
     * Shows page 0 as loaded by LableListActivity, replacing what was shown.
     */
    public void showData(LableHomepageResponse.DataBeanX data) {
        // Resets the counter so the next load-more asks for page 1.
        page = 0;
        adapter.setNewData(data.getData());
        // An end of "0" means the last page, as in the other community lists.
        adapter.setEnableLoadMore(!"0".equals(data.getEnd()));
    }

    /**
     * 加载下一页话题
     */
    private void loadTopicList() {
        BaseParams params = new BaseParams();
        params.put("row", "10");
        params.put("order_type", orderType + "");
        // After showData the first load-more sends page 1, the second page 2, and a failure
        // re-sends the same number.
        params.put("page", page + "");
        params.put("classid", classId);
        ApiClient.get(this, "Community/LabelTopicList", params, false, LableHomepageResponse.class, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                LableHomepageResponse.DataBeanX data = ((LableHomepageResponse) response).getData();
                // Appends to the rows already shown instead of replacing them.
                adapter.addData(data.getData());
                // Only an end of exactly "0" stops load-more; any other value, null included, lets
                // the next scroll ask again.
                if ("0".equals(data.getEnd())) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
            }

            @Override
            public void onError(Response response) {
                // The page is asked again on the next load-more.
                page--;
                adapter.loadMoreFail();
            }
        });
    }
}
