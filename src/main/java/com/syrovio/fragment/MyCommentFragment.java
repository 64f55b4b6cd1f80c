/*
 * Lists comments fetched page by page from Community/MyComment in a pull-to-refresh XRecyclerView
 * and lets a row be deleted after a confirmation dialog. The refresh and load-more listeners set
 * page and isLoadingMore, then loadComments fetches that page, and its callback either replaces or
 * extends the comments list the adapter draws. A delete tap stores the row's id and index, the
 * dialog's confirm runs deleteComment, and a reply without an error flag removes that row.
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
import com.syrovio.adapter.MyCommentAdapter;
import com.syrovio.api.model.BaseParams;
import com.syrovio.bean.DeleteCommentResponse;
import com.syrovio.bean.MyCommentResponse;
import com.syrovio.network.ApiClient;
import com.syrovio.network.ResultCallback;
import com.syrovio.utils.ResourceUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的评论
 */
public class MyCommentFragment extends BaseFragment {
    /**
     * Holds the binding made in createView; onDestroyView calls unbind on it, which sets the four
     * view fields below back to null.
     */
    Unbinder unbinder;
    @BindView(R.id.recyclerview) XRecyclerView recyclerview;
    @BindView(R.id.rl_empty_layout) RelativeLayout rlEmpty;
    @BindView(R.id.iv_empty_img) ImageView ivEmpty;
    @BindView(R.id.tv_empty_text) TextView tvEmpty;

    private int page;// 列表页码
    private boolean isLoadingMore;// 是否是加载更多
    /**
     * Handed to the adapter at construction; the callbacks below clear, append to and remove from
     * this list, then call notifyDataSetChanged.
     */
    private List<MyCommentResponse.DataBean.TopicBean> comments = new ArrayList<>();
    private MyCommentAdapter adapter;
    /**
     * Set by the adapter's delete callback and read by deleteComment after the dialog is
     * confirmed, so both describe the last row whose delete was tapped.
     */
    private String commentId;
    private int position;// 要删除的评论在列表中的位置

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        contentView = inflater.inflate(R.layout.fragment_my_topic, container, false);
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    /**
     * Left empty; the first fetch comes from recyclerview.refresh() at the end of initContent,
     * which runs onRefresh with page 0.
     */
    @Override
    protected void loadData() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initContent();
    }

    private void initContent() {
        // Default empty-state text; handleResponse replaces it when a load leaves the list empty.
        tvEmpty.setText("暂无评论");
        configureRecyclerView(recyclerview);
        adapter = new MyCommentAdapter(getActivity(), comments);
        recyclerview.setAdapter(adapter);

        adapter.setOnDeleteListener(new MyCommentAdapter.OnDeleteClickListener() {
            @Override
            public void onDeleteClick(String id, int position) {
                commentId = id;
                MyCommentFragment.this.position = position;
                showDeleteDialog();
            }
        });

        recyclerview.refresh();
    }

    /**
     * Both listeners only set page and isLoadingMore before loading; the callbacks read
     * isLoadingMore to choose between replacing or appending rows.
     */
    private void configureRecyclerView(XRecyclerView recyclerView) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setRefreshProgressStyle(0);
        recyclerView.setLoadingMoreProgressStyle(0);
        recyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                isLoadingMore = false;
                page = 0;
                loadComments();
            }

            @Override
            public void onLoadMore() {
                isLoadingMore = true;
                // Example: after a refresh page is 0, so the first load-more asks for page 1; if
                // it fails, onError steps back to 0 and the next load-more asks for 1 again.
                page++;
                loadComments();
            }
        });
    }

    /**
     * 弹框确认删除
     */
    private void showDeleteDialog() {
        // Confirm calls deleteComment with the stored id and position; cancel does nothing.
        new ConfirmCancleDaialogFragment.ConfirmCancleDaialogFragmentBuilder()
                .setTitle("提示")
                .setContent("确认删除此评论吗？")
                .setCancelText("取消")
                .setCancelColor(ResourceUtils.getColor(R.color.bg_303030))
                .setConfirmText("确定")
                .setConfirmColor(ResourceUtils.getColor(R.color.app_231_36_32))
                .setShowCancel(true)
                .setClickListener(new ConfirmCancleDaialogFragment.ConfirmCancleClickListener() {
                    @Override
                    public void onConfirm() {
                        deleteComment();
                    }

                    @Override
                    public void onCancel2() {

                    }
                }).build().show(getActivity().getFragmentManager(), "confirm");
    }

    private void deleteComment() {
        BaseParams params = new BaseParams();
        params.put("cid", commentId);
        ApiClient.get(this, "Community/DelComment", params, true, DeleteCommentResponse.class, new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                handleDeleteResponse((DeleteCommentResponse) data);
            }

            @Override
            public void onError(Response response) {
                ResourceUtils.showToast("网络不给力请重试");
            }

            public void handleDeleteResponse(DeleteCommentResponse response) {
                // The row at the stored position is removed only when the comment result carries
                // no error flag; otherwise a toast is shown and the list is unchanged.
                if (!response.getData().getComment().isErr()) {// 删除成功
                    comments.remove(position);
                    adapter.notifyDataSetChanged();
                } else {
                    ResourceUtils.showToast("话题删除失败");
                }
            }
        });
    }

    /**
     * 加载数据
     */
    public void loadComments() {
        BaseParams params = new BaseParams();
        // The page number is sent as a decimal string, e.g. page 2 as "2".
        params.put("page", "" + page);
        ApiClient.get(this, "Community/MyComment", params, false, MyCommentResponse.class, new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                handleResponse((MyCommentResponse) data);
            }

            @Override
            public void onError(Response response) {
                // Both callbacks hide the loading view that onRetryNetwork may have shown.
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

            public void handleResponse(MyCommentResponse response) {
                hideLoading();
                MyCommentResponse.DataBean data = response.getData();
                // An end value of "0" turns load-more off; any other value, null included, turns
                // it back on.
                if ("0".equals(data.getEnd())) {
                    recyclerview.setLoadingMoreEnabled(false);
                } else {
                    recyclerview.setLoadingMoreEnabled(true);
                }

                // Refresh replaces and load-more appends: with 10 rows shown, a load-more page of
                // 10 gives 20, while a refresh returning 10 gives 10.
                if (!isLoadingMore) {
                    comments.clear();
                }
                comments.addAll(data.getTopic());

                // The empty view follows the merged list, so an empty load-more page keeps
                // existing rows visible.
                if (comments.size() == 0) {
                    rlEmpty.setVisibility(View.VISIBLE);
                    ivEmpty.setImageResource(R.drawable.icon_empty_press);
                    tvEmpty.setText("还没有评论过话题");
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
        // The refresh reloads page 0; hideLoading in either callback hides this loading view
        // again.
        showLoading();
        recyclerview.refresh();
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }
}
