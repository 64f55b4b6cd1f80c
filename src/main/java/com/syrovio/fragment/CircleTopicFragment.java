package com.syrovio.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrovio.activity.R;
import com.syrovio.adapter.CircleTopicAdapter;
import com.syrovio.bean.CircleTopicResponse;
import com.syrovio.account.UserPrefs;
import com.syrovio.entity.LogOut;
import com.syrovio.entity.ShowMsg;
import com.syrovio.event.PhotoMarker;
import com.syrovio.api.model.BaseParams;
import com.syrovio.network.ApiClient;
import com.syrovio.network.ResultCallback;
import com.syrovio.view.widget.MyLoadingMoreFooter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

/**
 * Paged topic list filtered by category. The first load happens only once the view exists and the
 * page is visible to the user.
 */
public class CircleTopicFragment extends BaseFragment {

    @BindView(R.id.rg_topic)
    RadioGroup rgTopic;
    @BindView(R.id.rb_one)
    RadioButton rbOne;
    @BindView(R.id.xrv_topic)
    XRecyclerView xrvTopic;

    private CircleTopicAdapter topicAdapter;
    private List<CircleTopicResponse.DataBeanX.DataBean> topicList = new ArrayList<>();
    private String classId = ""; // 分类id
    private int pageIndex = 0;
    private boolean isLoadingMore;
    private boolean isViewReady, isUserVisible;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        contentView = inflater.inflate(R.layout.fragment_circle_topic, container, false);
        ButterKnife.bind(this, contentView);
        // Registered here and unregistered in onDestroy, so events can arrive after the view is
        // gone.
        EventBus.getDefault().register(this);
        setupRecyclerView(xrvTopic);
        topicAdapter = new CircleTopicAdapter(getActivity(), topicList);
        xrvTopic.setAdapter(topicAdapter);

        rgTopic.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int selectId) {
                // Each button sets the classid sent to the server; rb_one sends an empty string.
                // refresh() then goes through onRefresh and restarts at page 0.
                switch (selectId) {
                    case R.id.rb_one:
                        classId = "";
                        xrvTopic.refresh();
                        break;
                    case R.id.rb_two:
                        classId = "1";
                        xrvTopic.refresh();
                        break;
                    case R.id.rb_three:
                        classId = "2";
                        xrvTopic.refresh();
                        break;
                    case R.id.rb_four:
                        classId = "3";
                        xrvTopic.refresh();
                        break;
                    case R.id.rb_five:
                        classId = "4";
                        xrvTopic.refresh();
                        break;
                }
            }
        });

        // setUserVisibleHint may run before or after the view exists. Both paths call tryLoad and
        // whichever comes second triggers the load.
        isViewReady = true;
        tryLoad();
        return contentView;
    }

    /**
     * 视图已创建且对用户可见时加载话题数据
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isUserVisible = true;
            tryLoad();
        } else {
            isUserVisible = false;
        }
    }

    private void tryLoad() {
        if (isViewReady && isUserVisible) {
            // Both flags are cleared so the automatic first load happens only once; later
            // visibility changes do not reload.
            isViewReady = false;
            isUserVisible = false;
            refreshTopics();
        }
    }

    private void refreshTopics() {
        // Load-more stays off until the first page arrives. The refresh branch of handleResponse
        // turns it back on.
        xrvTopic.setLoadingMoreEnabled(false);
        xrvTopic.refresh();
    }

    private void setupRecyclerView(XRecyclerView recyclerView) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setRefreshProgressStyle(0);
        MyLoadingMoreFooter myLoadingMoreFooter = new MyLoadingMoreFooter(getContext());
        myLoadingMoreFooter.setProgressStyle(0);
        recyclerView.setFootView(myLoadingMoreFooter);
        recyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // isLoadingMore decides whether the response replaces or extends topicList.
                isLoadingMore = false;
                pageIndex = 0;
                requestTopics();
            }

            @Override
            public void onLoadMore() {
                isLoadingMore = true;
                pageIndex++;
                requestTopics();
            }
        });
    }

    private void requestTopics() {
        BaseParams baseParams = new BaseParams();
        baseParams.put("classid", classId);
        baseParams.put("page", pageIndex + "");
        ApiClient.get(this, "Community/TopicList", baseParams, false, CircleTopicResponse.class, new ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                handleResponse((CircleTopicResponse) o);
            }

            @Override
            public void onError(Response response) {
                // Called for load-more failures too; pageIndex is left as it is.
                xrvTopic.refreshComplete();
                setNoNetworkVisible(true);
            }

            public void handleResponse(CircleTopicResponse response) {
                if (!isLoadingMore) {
                    topicList.clear();
                }

                // The red-dot state is overwritten from every successful response.
                UserPrefs.setFocussee(response.getData().getId_red());
                if (UserPrefs.isLoggedIn()) {
                    ShowMsg showMsg = new ShowMsg();
                    showMsg.setUnread_comment_num(response.getData().getUnread_comment_num());
                    showMsg.setUnread_fabulous_num(response.getData().getUnread_fabulous_num());
                    // Unread counts are broadcast only for a logged-in user.
                    EventBus.getDefault().post(showMsg);
                }
                boolean hasMore = "0".equals(response.getData().getEnd());
                topicList.addAll(response.getData().getData());

                topicAdapter.notifyDataSetChanged();
                if (isLoadingMore) {
                    if (hasMore) {
                        xrvTopic.setNoMore(true);
                    } else {
                        xrvTopic.loadMoreComplete();
                    }
                } else {
                    xrvTopic.setLoadingMoreEnabled(true);
                    xrvTopic.refreshComplete();
                }
                setNoNetworkVisible(false);
            }
        });
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void onRetryNetwork() {
        requestTopics();
    }

    /**
     * 刷新列表数据
     */
    @Subscribe
    public void onEventMainThread(LogOut logOut) {
        // Only a LogOut carrying isback reloads the list.
        if (logOut.isback()) {
            xrvTopic.refresh();
        }
    }

    /**
     * 发布话题成功刷新列表数据,跳转至第一个分类
     */
    @Subscribe
    public void onPublishTopic(PhotoMarker photoMarker) {
        // Checking rbOne fires the listener only when the selection changes. classId and refresh
        // are therefore set here as well, for the case where it was already checked.
        rbOne.setChecked(true);
        classId = "";
        xrvTopic.refresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
