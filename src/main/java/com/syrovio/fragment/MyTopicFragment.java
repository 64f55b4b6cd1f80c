/*
 * Lists topics fetched page by page from Community/MyTopic in a pull-to-refresh XRecyclerView and
 * lets a row be deleted after a confirmation dialog. The refresh and load-more listeners set page
 * and isLoadingMore, loadTopics fetches that page, and its callback replaces or extends the topics
 * list the adapter draws. A delete tap stores the topic id and row index, the dialog's confirm
 * runs deleteTopic through Community/DelTopic, and a reply that reaches onSuccess removes that
 * row.
 */
package com.syrovio.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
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
import com.syrovio.adapter.MyTopicAdapter;
import com.syrovio.api.model.BaseParams;
import com.syrovio.bean.ArticleCollectResponse;
import com.syrovio.bean.MyTopicResponse;
import com.syrovio.network.ApiClient;
import com.syrovio.network.ResultCallback;
import com.syrovio.utils.ResourceUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的话题
 */
public class MyTopicFragment extends BaseFragment {
    /**
     * Holds the binding made in createView; onDestroyView's unbind nulls the four view fields
     * below.
     */
    Unbinder unbinder;
    @BindView(R.id.recyclerview) XRecyclerView recyclerview;
    @BindView(R.id.rl_empty_layout) RelativeLayout rlEmpty;
    @BindView(R.id.iv_empty_img) ImageView ivEmpty;
    @BindView(R.id.tv_empty_text) TextView tvEmpty;

    private int page;// 列表页码
    private boolean isLoadingMore;// 是否是加载更多
    /**
     * Handed to the adapter at construction; the callbacks clear, append to and remove from this
     * list, then notify the adapter.
     */
    private List<MyTopicResponse.DataBean.TopicBean> topics = new ArrayList<>();
    private MyTopicAdapter adapter;
    /**
     * Set by the adapter's delete callback and read by deleteTopic after confirmation, so both
     * describe the last row whose delete was tapped.
     */
    private String topicId;
    private int position;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        contentView = inflater.inflate(R.layout.fragment_my_topic, container, false);
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initContent();
    }

    private void initContent() {
        // No default empty text is set here; tvEmpty keeps the layout's text until a load leaves
        // the list empty.
        configureRecyclerView(recyclerview);
        adapter = new MyTopicAdapter(getActivity(), topics);
        recyclerview.setAdapter(adapter);

        adapter.setOnDeleteListener(new MyTopicAdapter.OnDeleteClickListener() {
            @Override
            public void onDeleteClick(String tid, int position) {
                topicId = tid;
                MyTopicFragment.this.position = position;
                showDeleteDialog();
            }
        });

        // Triggers onRefresh, so the first request is for page 0.
        recyclerview.refresh();
    }

    private void showDeleteDialog() {
        // Confirm calls deleteTopic with the stored id and position; cancel does nothing.
        new ConfirmCancleDaialogFragment.ConfirmCancleDaialogFragmentBuilder()
                .setTitle("提示")
                .setContent("确认删除此话题吗？")
                .setCancelText("取消")
                .setCancelColor(ResourceUtils.getColor(R.color.bg_303030))
                .setConfirmText("确定")
                .setConfirmColor(ResourceUtils.getColor(R.color.app_231_36_32))
                .setShowCancel(true)
                .setClickListener(new ConfirmCancleDaialogFragment.ConfirmCancleClickListener() {
                    @Override
                    public void onConfirm() {
                        deleteTopic();
                    }

                    @Override
                    public void onCancel2() {

                    }
                }).build().show(getActivity().getFragmentManager(), "confirm");
    }

    public void deleteTopic() {
        BaseParams params = new BaseParams();
        params.put("tid", topicId);
        ApiClient.get(this, "Community/DelTopic", params, false, ArticleCollectResponse.class, new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                handleDeleteResponse((ArticleCollectResponse) data);
            }

            @Override
            public void onError(Response response) {
                // On a failed request a toast is shown and the list is unchanged.
                ResourceUtils.showToast("删除失败");
            }

            public void handleDeleteResponse(ArticleCollectResponse response) {
                // The stored row is removed whenever the request reaches onSuccess; the response
                // body is not read.
                topics.remove(position);
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void configureRecyclerView(XRecyclerView recyclerView) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setRefreshProgressStyle(0);
        recyclerView.setLoadingMoreProgressStyle(0);
        recyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        // Both listeners only set page and isLoadingMore before loading; the callbacks read
        // isLoadingMore to choose between replacing or appending rows.
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                isLoadingMore = false;
                page = 0;
                loadTopics();
            }

            @Override
            public void onLoadMore() {
                isLoadingMore = true;
                // Example: after a refresh page is 0, so load-more asks for 1; a failure steps
                // page back to 0, and the next load-more retries page 1.
                page++;
                loadTopics();
            }
        });
    }

    /**
     * 加载数据
     */
    public void loadTopics() {
        BaseParams params = new BaseParams();
        // The page number is sent as a decimal string, e.g. page 1 as "1".
        params.put("page", "" + page);
        ApiClient.get(this, "Community/MyTopic", params, false, MyTopicResponse.class, new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                handleTopicsResponse((MyTopicResponse) data);
            }

            @Override
            public void onError(Response response) {
                hideLoading();
                // A failed load-more steps the page back, stops the footer spinner and keeps the
                // rows. A failed refresh shows the no-network view instead.
                if (isLoadingMore) {
                    page--;
                    recyclerview.loadMoreComplete();
                } else {
                    setNoNetworkVisible(true);
                }
            }

            public void handleTopicsResponse(MyTopicResponse response) {
                MyTopicResponse.DataBean data = response.getData();
                hideLoading();
                // An end value of "0" turns load-more off; any other value, null included, turns
                // it on.
                if ("0".equals(data.getEnd())) {
                    recyclerview.setLoadingMoreEnabled(false);
                } else {
                    recyclerview.setLoadingMoreEnabled(true);
                }

                // Refresh replaces and load-more appends: 10 shown rows plus a page of 10 gives
                // 20, while a refresh returning 10 gives 10.
                if (!isLoadingMore) {
                    topics.clear();
                }
                topics.addAll(data.getTopic());

                // The empty view follows the merged list, so an empty load-more page keeps
                // existing rows visible.
                if (topics.size() == 0) {
                    rlEmpty.setVisibility(View.VISIBLE);
                    ivEmpty.setImageResource(R.drawable.icon_empty_press);
                    tvEmpty.setText("还没有发布过话题");
                } else {
                    rlEmpty.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();
                if (isLoadingMore) {
                    recyclerview.loadMoreComplete();
                } else {
                    recyclerview.refreshComplete();
                }

                // Hides the no-network view that a failed refresh may have shown.
                setNoNetworkVisible(false);
            }
        });
    }

    @Override
    protected void onRetryNetwork() {
        // The refresh reloads page 0; either callback hides this loading view again.
        showLoading();
        recyclerview.refresh();
    }

    @Override
    public void onDestroyView() {
        // Here the base class runs first and the view fields are nulled afterwards.
        super.onDestroyView();
        unbinder.unbind();
    }
}
