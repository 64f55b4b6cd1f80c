/*
 * Lists the users who liked one topic and lets the user follow or unfollow each listed person.
 * Pages come from Community/FabulousList, keyed by the topic id passed in the intent.
 * Pull-to-refresh resets pageIndex to 0 and replaces the list; load-more raises pageIndex and
 * appends. The loadingMore flag carries that choice from the request into showTopicFans or
 * onLoadFailed. The topics list is shared with the adapter. clickedPosition is set when a follow
 * button is tapped and is read later by the confirm dialog and by the follow reply to update that
 * row.
 */
package com.syrovio.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.syrovio.adapter.AboutPeopleAdapter2;
import com.syrovio.api.model.BaseParams;
import com.syrovio.bean.TopicFabBean;
import com.syrovio.bean.TopicFabListresponse;
import com.syrovio.bean.UserFocusResponse;
import com.syrovio.fragment.ConfirmCancleDaialogFragment;
import com.syrovio.network.ApiClient;
import com.syrovio.network.ResultCallback;
import com.syrovio.utils.ResourceUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class TopicFunsActivity extends BaseActivity {

    /**
     * Intent extra key for the topic id, which every page request sends as tid.
     */
    public static final String TOPIC_ID = "topic_id";
    @BindView(R.id.recyclerview)
    XRecyclerView recyclerview;
    @BindView(R.id.rl_empty_layout)
    RelativeLayout rlEmpty;
    @BindView(R.id.iv_empty_img)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty_text)
    TextView tvEmpty;
    Unbinder unbinder;
    private int pageIndex;
    private String topicId;

    private List<TopicFabBean> topics = new ArrayList<>();
    private AboutPeopleAdapter2 adapter;
    /**
     * True while the running request is a load-more: its reply is appended, and a failure steps
     * pageIndex back. False for refresh, whose reply replaces the list.
     */
    private boolean loadingMore;
    /**
     * Row of the last follow tap. The dialog and the follow reply each read the value current at
     * the moment they run.
     */
    private int clickedPosition;

    public static void start(Context context, String topicId) {
        Intent intent = new Intent(context, TopicFunsActivity.class);
        intent.putExtra(TOPIC_ID, topicId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_funs);
        unbinder = ButterKnife.bind(this);
        topicId = getIntent().getStringExtra(TOPIC_ID);
        ivEmpty.setImageResource(R.drawable.icon_empty_fans);
        tvEmpty.setText("还没有点赞");
        setTitleText("点赞");

        initView();
    }

    private void initView() {
        initRecyclerView(recyclerview);

        adapter = new AboutPeopleAdapter2(this, topics);
        adapter.setFocusListener(new AboutPeopleAdapter2.OnFocusClickListener() {
            @Override
            public void onFocusClick(String uid, int position) {
                clickedPosition = position;
                // An already-followed user ("1") must be confirmed before being unfollowed; any
                // other value follows at once.
                if ("1".equals(topics.get(position).getIsfocused())) {
                    showUnfollowConfirm();
                } else {
                    focusUser(uid);
                }
            }
        });
        recyclerview.setAdapter(adapter);
        // Calls the listener's onRefresh, so page 0 loads right after the adapter is attached.
        recyclerview.refresh();
    }

    private void showUnfollowConfirm() {
        // Confirming sends the same follow request as a plain follow, and the server reply decides
        // the new state. Cancelling does nothing.
        new ConfirmCancleDaialogFragment.ConfirmCancleDaialogFragmentBuilder().setTitle("提示")
                .setContent("确认不再关注此人吗？")
                .setCancelText("取消")
                .setCancelColor(ResourceUtils.getColor(
                        R.color.bg_303030))
                .setConfirmText("确定")
                .setConfirmColor(ResourceUtils.getColor(
                        R.color.app_231_36_32))
                .setShowCancel(true)
                .setClickListener(new ConfirmCancleDaialogFragment.ConfirmCancleClickListener() {
                    @Override
                    public void onConfirm() {
                        // Reads the uid again through clickedPosition instead of reusing the one
                        // passed to onFocusClick.
                        focusUser(topics.get(clickedPosition).getUid());
                    }

                    @Override
                    public void onCancel2() {
                    }
                })
                .build().show(getFragmentManager(), "confirm");
    }

    public void focusUser(String uid) {
        BaseParams params = new BaseParams();
        params.put("focus_uid", uid);
        // This request is sent both to follow and to unfollow; the reply's isfocused value gives
        // the resulting state.
        ApiClient.get(this, "Member/MemberFocused", params, true, UserFocusResponse.class, new ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                handleFocusResponse((UserFocusResponse) o);
            }

            @Override
            public void onError(Response response) {
                ResourceUtils.showToast("网络不给力请重试");
            }

            public void handleFocusResponse(UserFocusResponse response) {
                // Only "0" or "1" change the row's flag; any other value leaves it as it is,
                // though the list is still redrawn.
                if ("0".equals(response.getIsfocused())) {
                    topics.get(clickedPosition).setIsfocused("0");
                } else if ("1".equals(response.getIsfocused())) {
                    topics.get(clickedPosition).setIsfocused("1");
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void initRecyclerView(XRecyclerView mRecyclerView) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setRefreshProgressStyle(0);
        mRecyclerView.setLoadingMoreProgressStyle(0);

        mRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh always restarts at page 0 and marks the next reply as a replacement.
                loadingMore = false;
                pageIndex = 0;
                loadTopicFans();
            }

            @Override
            public void onLoadMore() {
                loadingMore = true;
                // pageIndex is lowered again on failure, so the next load-more asks for this
                // page again.
                pageIndex += 1;
                loadTopicFans();
            }
        });
    }

    public void loadTopicFans() {

        BaseParams params = new BaseParams();
        params.put("tid", topicId);
        // pageIndex is read when the request is built, so the listener sets it before calling.
        params.put("page", "" + pageIndex);

        ApiClient.get(this, "/Community/FabulousList", params, false, TopicFabListresponse.class, new ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                handleListResponse((TopicFabListresponse) o);
            }

            @Override
            public void onError(Response response) {
                onLoadFailed();
            }

            public void handleListResponse(TopicFabListresponse listresponse) {
                // end tells showTopicFans whether more pages follow; the topic list holds this
                // page's users.
                String end = listresponse.getData().getEnd();
                List<TopicFabBean> item = listresponse.getData().getTopic();
                showTopicFans(end, item);
            }
        });
    }

    public void onLoadFailed() {
        hideLoading();
        // For example, if load-more asks for page 3 and fails, pageIndex drops back to 2 and the
        // footer stops. A failed refresh instead shows the no-network view.
        if (loadingMore) {
            pageIndex -= 1;
            recyclerview.loadMoreComplete();
        } else {
            setNoNetworkVisible(true);
        }
    }

    public void showTopicFans(String end, List<TopicFabBean> item) {
        hideLoading();
        // end "0" means there are no further pages and turns load-more off. Any other value, null
        // included, keeps it on.
        if ("0".equals(end)) {
            recyclerview.setLoadingMoreEnabled(false);
        } else {
            recyclerview.setLoadingMoreEnabled(true);
        }
        // For example, a refresh returning 3 users with end "0" leaves exactly those 3 rows and no
        // load-more, while a load-more adds its rows after the existing ones.
        if (!loadingMore) {
            topics.clear();
        }
        topics.addAll(item);
        // The empty view depends on the whole list, so an empty load-more page after earlier rows
        // keeps it hidden.
        if (topics.size() == 0) {
            rlEmpty.setVisibility(View.VISIBLE);
        } else {
            rlEmpty.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
        // The completion call must match the kind of request so that the right indicator, footer
        // or header, stops.
        if (loadingMore) {
            recyclerview.loadMoreComplete();
        } else {
            recyclerview.refreshComplete();
        }
        // Any successful reply hides the no-network view.
        setNoNetworkVisible(false);
    }


    @Override
    protected void onRetryNetwork() {
        showLoading();
        // Reloads from page 0 through the refresh listener.
        recyclerview.refresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        // Cancels pending OkGo requests that carry this activity or the adapter as tag, after the
        // views have been unbound.
        OkGo.cancelTag(null, this);
        OkGo.cancelTag(null, adapter);
    }
}
