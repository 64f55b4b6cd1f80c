/*
 * Lists topics fetched page by page from Community/MyFabulous in a pull-to-refresh XRecyclerView.
 * The refresh and load-more listeners set page and isLoadingMore before loadLikes runs, and its
 * callback replaces or extends the likes list the adapter draws. Tapping a row's like icon calls
 * setFabulous, which toggles the like through Community/Fabulous and, when the reply reports it is
 * now off, removes that row.
 */
package com.syrovio.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.syrovio.activity.R;
import com.syrovio.adapter.MyLikeAdapter;
import com.syrovio.api.model.BaseParams;
import com.syrovio.bean.FabulousResponse;
import com.syrovio.bean.MyLikeResponse;
import com.syrovio.network.ApiClient;
import com.syrovio.network.ResultCallback;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的点赞
 */
public class MyLikeFragment extends BaseFragment {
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
    private List<MyLikeResponse.DataBean.TopicBean> likes = new ArrayList<>();
    private MyLikeAdapter adapter;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        contentView = inflater.inflate(R.layout.fragment_my_topic, container, false);
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    /**
     * Left empty; the first fetch comes from recyclerview.refresh() in initContent.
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
        tvEmpty.setText("暂无点赞");
        configureRecyclerView(recyclerview);
        // The adapter gets its like listener before it is attached and the first refresh starts.
        adapter = new MyLikeAdapter(getActivity(), likes);

        adapter.setLikeListener(new MyLikeAdapter.OnLikeClickListener() {
            @Override
            public void onLikeClick(String tid, int position, ImageView likeView) {
                // The adapter supplies the topic id, the row index and the icon view that the
                // reply should update.
                setFabulous(tid, position, likeView);
            }
        });

        recyclerview.setAdapter(adapter);
        recyclerview.refresh();
    }

    /**
     * 点赞/取消点赞
     */
    private void setFabulous(String tid, final int position, final ImageView likeView) {
        // position and likeView are captured when tapped, so the reply acts on the row as it was
        // at that moment.
        BaseParams params = new BaseParams();
        params.put("tid", tid);
        ApiClient.get(this, "Community/Fabulous", params, false, FabulousResponse.class, new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                handleFabulousResponse((FabulousResponse) data);
            }

            // A failed request changes nothing; the icon keeps its current image.
            @Override
            public void onError(Response response) {

            }

            public void handleFabulousResponse(FabulousResponse response) {
                // "1" sets the liked icon and keeps the row; "0" sets the unliked icon and removes
                // the row at position; any other value, null included, changes nothing.
                if ("1".equals(response.getIsfabulous())) {
                    likeView.setImageResource(R.drawable.icon_topic_like);
                } else if ("0".equals(response.getIsfabulous())) {
                    likeView.setImageResource(R.drawable.icon_topic_unlike);
                    likes.remove(position);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 播放大小变化动画
     */
    private void playScaleAnimation(View target) {
        ObjectAnimator objectAnimatorScaleX = ObjectAnimator.ofFloat(target, "scaleX", 1F, 1.5F, 1F);
        objectAnimatorScaleX.setDuration(800);
        ObjectAnimator objectAnimatorScaleY = ObjectAnimator.ofFloat(target, "scaleY", 1F, 1.5F, 1F);
        objectAnimatorScaleY.setDuration(800);
        AnimatorSet scaleSet = new AnimatorSet();
        scaleSet.playTogether(objectAnimatorScaleX, objectAnimatorScaleY);
        scaleSet.setInterpolator(new LinearInterpolator());
        scaleSet.start();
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
                loadLikes();
            }

            @Override
            public void onLoadMore() {
                isLoadingMore = true;
                // Example: after a refresh page is 0, so load-more asks for 1; a failure steps
                // page back to 0, and the next load-more retries page 1.
                page++;
                loadLikes();
            }
        });
    }

    /**
     * 加载数据
     */
    public void loadLikes() {
        BaseParams params = new BaseParams();
        // The page number is sent as a decimal string, e.g. page 3 as "3".
        params.put("page", "" + page);
        ApiClient.get(this, "Community/MyFabulous", params, false, MyLikeResponse.class, new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                handleLikesResponse((MyLikeResponse) data);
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

            public void handleLikesResponse(MyLikeResponse response) {
                hideLoading();
                MyLikeResponse.DataBean data = response.getData();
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
                    likes.clear();
                }
                likes.addAll(data.getTopic());

                // The empty view follows the merged list, so an empty load-more page keeps
                // existing rows visible.
                if (likes.size() == 0) {
                    rlEmpty.setVisibility(View.VISIBLE);
                    ivEmpty.setImageResource(R.drawable.icon_empty_press);
                    tvEmpty.setText("还没有点赞过话题");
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
        unbinder.unbind();
        super.onDestroyView();
    }
}
