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
import com.syrovio.adapter.LableFocusAdapter;
import com.syrovio.api.model.BaseParams;
import com.syrovio.bean.MyLablesResponse;
import com.syrovio.bean.UserFocusResponse;
import com.syrovio.network.ApiClient;
import com.syrovio.network.ResultCallback;
import com.syrovio.utils.ResourceUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class LableFocusFragment extends BaseFragment {


    @BindView(R.id.recyclerview)
    XRecyclerView recyclerview;
    @BindView(R.id.rl_empty_layout)
    RelativeLayout rlEmpty;
    @BindView(R.id.iv_empty_img)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty_text)
    TextView tvEmpty;
    Unbinder binder;
    private int pageNumber;
    private boolean isLoadingMore;
    private LableFocusAdapter labelAdapter;
    private List<MyLablesResponse.DataBean.FollowBean> followList = new ArrayList<>();
    private int selectedPosition;


    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        contentView = inflater.inflate(R.layout.fragment_my_topic, container, false);
        binder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onRetryNetwork() {
        showLoading();
        recyclerview.refresh();
    }

    @Override
    public void onDestroyView() {
        binder.unbind();
        OkGo.cancelTag(null, this);
        OkGo.cancelTag(null, labelAdapter);
        super.onDestroyView();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ivEmpty.setVisibility(View.VISIBLE);
        ivEmpty.setImageResource(R.drawable.icon_empty_search);
        tvEmpty.setText("还没有关注过话题");
        initAdapter();
    }

    private void initAdapter() {
        setupRecyclerView(recyclerview);
        labelAdapter = new LableFocusAdapter(getActivity(), followList);
        labelAdapter.setFocusListener(new LableFocusAdapter.OnFocusClickListener() {
            @Override
            public void onFocusClick(String labeId, int position) {
                selectedPosition = position;
                if ("1".equals(followList.get(position).getIsfocused())) {
                    showUnfocusConfirm();
                } else {
                    focusLabel(labeId);
                }

            }
        });
        recyclerview.setAdapter(labelAdapter);
        recyclerview.refresh();


    }

    private void setupRecyclerView(XRecyclerView recyclerView) {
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
                pageNumber = 0;
                requestLabelPage();
            }

            @Override
            public void onLoadMore() {
                isLoadingMore = true;
                pageNumber++;
                requestLabelPage();
            }
        });

    }

    private void showUnfocusConfirm() {
        new ConfirmCancleDaialogFragment.ConfirmCancleDaialogFragmentBuilder()
                .setTitle("提示")
                .setContent("确认不再关注此人吗？")
                .setCancelText("取消")
                .setCancelColor(ResourceUtils.getColor(R.color.bg_303030))
                .setConfirmText("确定")
                .setConfirmColor(ResourceUtils.getColor(R.color.app_231_36_32))
                .setShowCancel(true)
                .setClickListener(new ConfirmCancleDaialogFragment.ConfirmCancleClickListener() {
                    @Override
                    public void onConfirm() {
                        focusLabel(followList.get(selectedPosition).getLabel_id());
                    }

                    @Override
                    public void onCancel2() {

                    }
                })
                .build()
                .show(getActivity().getFragmentManager(), "confirm");
    }

    private void focusLabel(String lableID) {
        BaseParams params = new BaseParams();
        params.put("label_id", lableID);
        ApiClient.get(this, "Community/LabelFocused", params, false,
                UserFocusResponse.class, new ResultCallback<UserFocusResponse>() {
                    @Override
                    public void onSuccess(UserFocusResponse response) {
                        if ("0".equals(response.getIsfocused())) {
                            followList.get(selectedPosition).setIsfocused("0");
                        } else if ("1".equals(response.getIsfocused())) {
                            followList.get(selectedPosition).setIsfocused("1");
                        }
                        labelAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response response) {
                        ResourceUtils.showToast(response.message());
                    }
                });
    }

    public void requestLabelPage() {
        BaseParams params = new BaseParams();
        params.put("page", "" + pageNumber);
        ApiClient.get(this, "Community/MyFollowLabel", params, false, MyLablesResponse.class, new ResultCallback<MyLablesResponse>() {
            @Override
            public void onSuccess(MyLablesResponse response) {

                String end = response.getData().getEnd();
                List<MyLablesResponse.DataBean.FollowBean> follows = response.getData().getFollow();
                showLabels(end, follows);
            }

            @Override
            public void onError(Response response) {
                onLoadFailed();
            }
        });

    }

    public void showLabels(String end, List<MyLablesResponse.DataBean.FollowBean> follows) {
        hideLoading();
        if ("0".equals(end)) {
            recyclerview.setLoadingMoreEnabled(false);
        } else {
            recyclerview.setLoadingMoreEnabled(true);
        }
        if (!isLoadingMore) {
            followList.clear();
        }
        followList.addAll(follows);
        if (followList.size() == 0) {
            rlEmpty.setVisibility(View.VISIBLE);
        } else {
            rlEmpty.setVisibility(View.GONE);
        }
        labelAdapter.notifyDataSetChanged();
        if (isLoadingMore) {
            recyclerview.loadMoreComplete();
        } else {
            recyclerview.refreshComplete();
        }
        setNoNetworkVisible(false);
    }

    public void onLoadFailed() {
        if (isLoadingMore) {
            pageNumber--;
            recyclerview.loadMoreComplete();
        } else {
            setNoNetworkVisible(true);
        }
    }
}
