/*
 * Shows two paged notification lists, comments and likes ("fabulous"), behind two tabs, with only
 * one list visible at a time. Each XRecyclerView has its own LoadingListener. A refresh resets
 * that list's page counter to 0, and a load-more increments it. Either way the matching loader
 * requests its endpoint with the page number. The response handler then replaces or appends
 * topics, enables or disables load-more, updates the unread badges and posts a ShowMsg event that
 * zeroes the count for the tab just viewed. While one tab refreshes, the other tab is unclickable
 * until a response or error arrives; a failed refresh shows the no-network view, whose retry
 * reloads the current tab.
 */
package com.syrovio.activity;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.syrovio.account.UserPrefs;
import com.syrovio.adapter.MessageCommentAdapter;
import com.syrovio.adapter.MessageFabulousAdapter;
import com.syrovio.api.net.NetUtils;
import com.syrovio.api.model.BaseParams;
import com.syrovio.api.model.BaseResponse;
import com.syrovio.bean.MessageCommentResponse;
import com.syrovio.bean.MessageFabulousResponse;
import com.syrovio.entity.ShowMsg;
import com.syrovio.network.ApiClient;
import com.syrovio.network.ResultCallback;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends BaseActivity {
    @BindView(R.id.tv_one)
    TextView tvOne;

    @BindView(R.id.line_one)
    TextView lineOne;

    @BindView(R.id.iv_have_comment)
    ImageView ivHaveComment;

    @BindView(R.id.tv_two)
    TextView tvTwo;

    @BindView(R.id.line_two)
    TextView lineTwo;

    @BindView(R.id.iv_have_fabulous)
    ImageView ivHaveFabulous;

    @BindView(R.id.tv_comment_no)
    TextView tvCommentNo;

    @BindView(R.id.rv_comments)
    XRecyclerView rvComments;

    @BindView(R.id.rv_fabulous)
    XRecyclerView rvFabulous;

    @BindView(R.id.rl_empty_layout)
    RelativeLayout rlEmpty;

    @BindView(R.id.iv_empty_img)
    ImageView ivEmpty;

    @BindView(R.id.tv_empty_text)
    TextView tvEmpty;

    @BindView(R.id.tab_one)
    RelativeLayout tabOne;

    @BindView(R.id.tab_two)
    RelativeLayout tabTwo;

    /**
     * 1 selects comments and 2 selects likes. onCreate treats any value other than 2 as comments,
     * but onRetryNetwork reloads only for exactly 1 or 2.
     */
    private int tabPosition;
    /**
     * True while the pending comment request is a load-more. The handlers read it to decide
     * between append and replace, which completion call to make and how to treat an error.
     */
    private boolean isCommentLoadingMore;
    private boolean isFabulousLoadingMore;

    /**
     * Zero-based page counters. onLoadMore increments a counter before requesting, and a failed
     * load-more decrements it again: if page 2 fails, the counter goes back to 1 and the next
     * scroll requests page 2 again.
     */
    private int currentCommentPage;
    private int currentFabulousPage;

    /**
     * The adapters hold these same list instances, and the handlers mutate them in place before
     * calling notifyDataSetChanged, so the lists must never be reassigned.
     */
    private List<MessageCommentResponse.DataBean.TopicBean> commentTopics = new ArrayList<>();
    private List<MessageFabulousResponse.DataBean.TopicBean> fabulousTopics = new ArrayList<>();

    private MessageCommentAdapter commentAdapter;
    private MessageFabulousAdapter fabulousAdapter;

    /**
     * Position 2 opens on the likes tab; any other value opens on comments.
     */
    public static void start(Context context, int position) {
        Intent intent = new Intent(context, MessageActivity.class);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ButterKnife.bind(this);

        // init views
        tabPosition = getIntent().getIntExtra("position", 1);
        setupRecyclerView(rvComments);
        setupRecyclerView(rvFabulous);
        // The listeners are field initializers, so they already exist when onCreate runs.
        rvComments.setLoadingListener(commentLoadingListener);
        rvFabulous.setLoadingListener(fabulousLoadingListener);

        // init adapters
        commentAdapter = new MessageCommentAdapter(this, commentTopics);
        fabulousAdapter = new MessageFabulousAdapter(this, fabulousTopics);
        rvComments.setAdapter(commentAdapter);
        rvFabulous.setAdapter(fabulousAdapter);

        // load data
        if (tabPosition == 2) {
            tvOne.setTextColor(ContextCompat.getColor(this, R.color.ff888888));
            lineOne.setVisibility(View.INVISIBLE);
            tvTwo.setTextColor(ContextCompat.getColor(this, R.color.ff323334));
            lineTwo.setVisibility(View.VISIBLE);

            switchVisibleList(rvFabulous, rvComments);

            rvFabulous.scrollToPosition(0);
            rvFabulous.refresh();
        } else {
            tvOne.setTextColor(ContextCompat.getColor(this, R.color.ff323334));
            lineOne.setVisibility(View.VISIBLE);
            tvTwo.setTextColor(ContextCompat.getColor(this, R.color.ff888888));
            lineTwo.setVisibility(View.INVISIBLE);

            switchVisibleList(rvComments, rvFabulous);

            rvComments.scrollToPosition(0);
            rvComments.refresh();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle state) {

    }

    /**
     * Both lists share the same vertical layout, progress style 0 for refresh and load-more, and
     * the same pull arrow drawable.
     */
    private void setupRecyclerView(XRecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setRefreshProgressStyle(0);
        recyclerView.setLoadingMoreProgressStyle(0);
        recyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
    }

    /**
     * GONE rather than INVISIBLE, so the hidden list takes no layout space.
     */
    private void switchVisibleList(XRecyclerView show, XRecyclerView hide) {
        show.setVisibility(View.VISIBLE);
        hide.setVisibility(View.GONE);
    }

    /**
     * A tab click always refreshes from page 0, even when that tab is already selected.
     */
    @Override
    @OnClick({R.id.back, R.id.tab_one, R.id.tab_two})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tab_one:
                tabPosition = 1;
                tvOne.setTextColor(ContextCompat.getColor(this, R.color.ff323334));
                lineOne.setVisibility(View.VISIBLE);
                tvTwo.setTextColor(ContextCompat.getColor(this, R.color.ff888888));
                lineTwo.setVisibility(View.INVISIBLE);

                switchVisibleList(rvComments, rvFabulous);

                rvComments.scrollToPosition(0);
                rvComments.refresh();
                break;
            case R.id.tab_two:
                tabPosition = 2;
                tvOne.setTextColor(ContextCompat.getColor(this, R.color.ff888888));
                lineOne.setVisibility(View.INVISIBLE);
                tvTwo.setTextColor(ContextCompat.getColor(this, R.color.ff323334));
                lineTwo.setVisibility(View.VISIBLE);

                switchVisibleList(rvFabulous, rvComments);

                rvFabulous.scrollToPosition(0);
                rvFabulous.refresh();
                break;
        }
    }

    @Override
    protected BaseParams buildRequest(BaseResponse response, NetUtils.RequestType requestType) {
        return null;
    }

    /**
     * Reloads whatever page the current counter holds; after a failed refresh that is still page
     * 0.
     */
    @Override
    protected void onRetryNetwork() {
        setNoNetworkVisible(false);
        if (tabPosition == 1) {
            loadComments();
        } else if (tabPosition == 2) {
            loadFabulous();
        }
    }

    @Override
    protected void onRequestError(VolleyError error, NetUtils.RequestType requestType) {

    }

    private XRecyclerView.LoadingListener commentLoadingListener = new XRecyclerView.LoadingListener() {
        @Override
        public void onRefresh() {
            // Blocks switching to the likes tab while comments refresh. Both onSuccess and onError
            // re-enable it. Load-more does not block the tab.
            tabTwo.setClickable(false);

            currentCommentPage = 0;
            isCommentLoadingMore = false;
            loadComments();
        }

        @Override
        public void onLoadMore() {
            isCommentLoadingMore = true;
            currentCommentPage++;
            loadComments();
        }
    };

    public void loadComments() {
        BaseParams params = new BaseParams();
        // The page number is sent as a decimal string, for example "0" on refresh.
        params.put("page", "" + currentCommentPage);
        ApiClient.get(this, "Community/MessageComment", params, false, MessageCommentResponse.class, new ResultCallback() {

            @Override
            public void onSuccess(Object result) {
                handleCommentResponse((MessageCommentResponse) result);
            }

            public void handleCommentResponse(MessageCommentResponse response) {
                hideLoading();
                tabTwo.setClickable(true);
                MessageCommentResponse.DataBean responseBean = response.getData();
                // An end value of "0" turns load-more off, and any other value, including null,
                // turns it on. Calling equals on the literal avoids a null check.
                if ("0".equals(responseBean.getEnd())) {
                    rvComments.setLoadingMoreEnabled(false);
                } else {
                    rvComments.setLoadingMoreEnabled(true);
                }

                String unreadComment = response.getData().getUnread_comment_num();
                String unreadFabulous = response.getData().getUnread_fabulous_num();

                // The banner fades linearly from full to zero alpha over 2000 ms. It stays VISIBLE
                // at alpha 0 until it is shown again.
                if (!TextUtils.isEmpty(unreadComment)) {
                    if (Integer.parseInt(unreadComment) > 0) {
                        tvCommentNo.setVisibility(View.VISIBLE);
                        tvCommentNo.setText("已为您加载" + unreadComment + "条评论");
                        ObjectAnimator mAnimRemoveC = ObjectAnimator.ofFloat(tvCommentNo, "alpha", 1.0f, 0.5f, 0.0f);
                        mAnimRemoveC.setInterpolator(new LinearInterpolator());
                        mAnimRemoveC.setDuration(2000);
                        mAnimRemoveC.start();
                    }
                }

                // Comments count as read now, so the event sets their unread count to "0" and
                // passes the server's likes count through unchanged. It is posted only for a
                // logged-in user.
                if (UserPrefs.isLoggedIn()) {
                    ShowMsg showMsg = new ShowMsg();
                    showMsg.setUnread_comment_num("0");
                    showMsg.setUnread_fabulous_num(unreadFabulous);
                    EventBus.getDefault().post(showMsg);
                }

                // The comment dot is hidden because that tab is on screen. The likes dot follows
                // the server count, and an empty count leaves the dot as it was.
                ivHaveComment.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(unreadFabulous)) {
                    if (Integer.parseInt(unreadFabulous) > 0) {
                        ivHaveFabulous.setVisibility(View.VISIBLE);
                    } else {
                        ivHaveFabulous.setVisibility(View.GONE);
                    }
                }

                // A refresh replaces the list and a load-more appends to it. If the response has
                // no topics, a refresh ends in the empty state.
                if (!isCommentLoadingMore) {
                    commentTopics.clear();
                }
                commentTopics.addAll(responseBean.getTopic());
                // The empty layout is shared by both tabs, so its text and image are set again on
                // every empty result.
                if (commentTopics.size() > 0) {
                    rvComments.setVisibility(View.VISIBLE);
                    rlEmpty.setVisibility(View.GONE);
                } else {
                    rvComments.setVisibility(View.GONE);
                    rlEmpty.setVisibility(View.VISIBLE);

                    tvEmpty.setText("您暂未收到评论");
                    ivEmpty.setImageResource(R.drawable.icon_empty_press);
                }
                // The completion call must match the action that started the request, or the list
                // header or footer keeps spinning.
                commentAdapter.notifyDataSetChanged();
                if (isCommentLoadingMore) {
                    rvComments.loadMoreComplete();
                } else {
                    rvComments.refreshComplete();
                }
                setNoNetworkVisible(false);
            }

            @Override
            public void onError(Response response) {
                tabTwo.setClickable(true);
                // A failed load-more rolls back the page counter and stops the footer. A failed
                // refresh shows the no-network view instead.
                if (isCommentLoadingMore) {
                    currentCommentPage--;
                    rvComments.loadMoreComplete();
                } else {
                    setNoNetworkVisible(true);
                }
            }
        });
    }

    private XRecyclerView.LoadingListener fabulousLoadingListener = new XRecyclerView.LoadingListener() {
        @Override
        public void onRefresh() {
            // Same guard as the comment refresh, this time keeping the comments tab unclickable
            // until a likes response or error arrives.
            tabOne.setClickable(false);

            currentFabulousPage = 0;
            isFabulousLoadingMore = false;
            loadFabulous();
        }

        @Override
        public void onLoadMore() {
            isFabulousLoadingMore = true;
            currentFabulousPage++;
            loadFabulous();
        }
    };

    public void loadFabulous() {
        BaseParams params = new BaseParams();
        params.put("page", "" + currentFabulousPage);
        ApiClient.get(this, "Community/MessageFabulous", params, false, MessageFabulousResponse.class, new ResultCallback() {

            @Override
            public void onSuccess(Object result) {
                handleFabulousResponse((MessageFabulousResponse) result);
            }

            public void handleFabulousResponse(MessageFabulousResponse response) {
                hideLoading();
                tabOne.setClickable(true);

                MessageFabulousResponse.DataBean responseBean = response.getData();
                // Same rule as for comments: an end value of "0" disables load-more.
                if ("0".equals(responseBean.getEnd())) {
                    rvFabulous.setLoadingMoreEnabled(false);
                } else {
                    rvFabulous.setLoadingMoreEnabled(true);
                }

                String unreadComment = response.getData().getUnread_comment_num();
                String unreadFabulous = response.getData().getUnread_fabulous_num();

                // Only the comment dot follows the server count here, since the likes tab is the
                // one on screen.
                if (!TextUtils.isEmpty(unreadComment)) {
                    if (Integer.parseInt(unreadComment) > 0) {
                        ivHaveComment.setVisibility(View.VISIBLE);
                    } else {
                        ivHaveComment.setVisibility(View.GONE);
                    }
                }

                // The reverse of the comment handler: likes are reported as "0" and the comment
                // count passes through unchanged.
                if (UserPrefs.isLoggedIn()) {
                    ShowMsg showMsg = new ShowMsg();
                    showMsg.setUnread_comment_num(unreadComment);
                    showMsg.setUnread_fabulous_num("0");
                    EventBus.getDefault().post(showMsg);
                }

                ivHaveFabulous.setVisibility(View.GONE);

                // Replace on refresh and append on load-more, exactly as for comments.
                if (!isFabulousLoadingMore) {
                    fabulousTopics.clear();
                }
                fabulousTopics.addAll(responseBean.getTopic());
                if (fabulousTopics.size() > 0) {
                    rvFabulous.setVisibility(View.VISIBLE);
                    rlEmpty.setVisibility(View.GONE);
                } else {
                    rvFabulous.setVisibility(View.GONE);
                    rlEmpty.setVisibility(View.VISIBLE);
                    tvEmpty.setText("您暂未收到点赞");
                    ivEmpty.setImageResource(R.drawable.icon_empty_press);
                }
                fabulousAdapter.notifyDataSetChanged();
                if (isFabulousLoadingMore) {
                    rvFabulous.loadMoreComplete();
                } else {
                    rvFabulous.refreshComplete();
                }

                setNoNetworkVisible(false);
            }

            @Override
            public void onError(Response response) {
                tabOne.setClickable(true);
                // Same rollback as comments: a failed load-more reverts the page counter, and a
                // failed refresh shows the no-network view.
                if (isFabulousLoadingMore) {
                    currentFabulousPage--;
                    rvFabulous.loadMoreComplete();
                } else {
                    setNoNetworkVisible(true);
                }
            }
        });
    }
}
