/*
 * Shows the user's system messages in a paged list with pull-to-refresh and load-more. Opening a
 * message first reports it read to the server, then navigates according to its jump type. Pages
 * come from Push/PushRecord. Refresh resets pageIndex to 0 and load-more raises it, and the page a
 * reply was requested for decides whether it replaces or extends the list. The records field has
 * to hold the same list the adapter displays, because item clicks read message data from it by
 * position.
 */
package com.syrovio.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.syrovio.account.UserPrefs;
import com.syrovio.adapter.SystemMessageAdapter;
import com.syrovio.api.model.BaseParams;
import com.syrovio.bean.SystemMessageListResponse;
import com.syrovio.entity.ShowMsg;
import com.syrovio.network.ApiClient;
import com.syrovio.network.BaseResponse;
import com.syrovio.network.ResultCallback;
import com.syrovio.utils.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class SystemMessageActivity extends BaseActivity {

    @BindView(R.id.ry_system_message)
    RecyclerView mRySystemMessage;
    @BindView(R.id.refresh_system_message)
    SwipeRefreshLayout mRefreshSystemMessage;

    private LinearLayoutManager layoutManager;
    /**
     * Page last requested. A reply for page 0 replaces the list; a reply for any later page is
     * appended to it.
     */
    private int pageIndex=0;
    private SystemMessageAdapter adapter;
    /**
     * After the first page loads, this is the same list object the adapter was given, so a clicked
     * position indexes both.
     */
    private List<SystemMessageListResponse.DataBean.RecordBean> records=new ArrayList<>();
    Unbinder unbinder;
    /**
     * Jump type of the last clicked message. It is stored before the read request is sent so that
     * the reply callback can pick the destination when it arrives.
     */
    private String jumpType;

    public static void start(Context context){
        Intent intent=new Intent(context,SystemMessageActivity.class);
        // NEW_TASK lets a non-activity context start this screen. CLEAR_TOP brings forward an
        // instance already in the task and closes the activities above it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_message);
        unbinder= ButterKnife.bind(this);
        setTitleText("系统消息");
        // The adapter must exist before setListeners attaches its click and load-more listeners.
        initRecyclerView();

        setListeners();
        // Shows the spinner for the first load of page 0; the reply handler turns it off again.
        mRefreshSystemMessage.setRefreshing(true);
        loadMessages(pageIndex);
    }

    private void setListeners() {
        mRefreshSystemMessage.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Load-more is switched off while page 0 reloads, so a footer request cannot run
                // alongside the refresh.
                adapter.setEnableLoadMore(false);
                pageIndex=0;
                loadMessages(pageIndex);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                jumpType=records.get(position).getJump_type();
                openMessage(records.get(position).getTo_uid(),records.get(position).getTaskid(),position);
            }
        });
        adapter.setEnableLoadMore(false);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is raised before the request and is not lowered on failure, so
                // onRetryNetwork then asks for that same page.
                pageIndex++;
                mRefreshSystemMessage.setEnabled(true);
                loadMessages(pageIndex);
            }
        },mRySystemMessage);
    }
    private void initRecyclerView() {
        layoutManager = new LinearLayoutManager(this);
        mRySystemMessage.setLayoutManager(layoutManager);
        // Half the screen width minus 45, passed to the adapter. For a width of 1080 this gives
        // 540 - 45 = 495.
        int containerWidth = (ScreenUtils.getScreenWidth(this) / 2)-45;
        adapter=new SystemMessageAdapter(records,containerWidth);
        mRySystemMessage.setAdapter(adapter);
    }

    //标记消息已读，然后按 jump_type 跳转
    private void openMessage(String uid, String taskb,final int position){
        BaseParams params=new BaseParams();
        params.put("uid",uid);
        params.put("tid",taskb);
        // Sends the message's to_uid and taskid as uid and tid. Navigation happens only from
        // onSuccess.
        ApiClient.post(this,"Push/Read", params, false, BaseResponse.class, new ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                handleJumpResult((BaseResponse)o);
            }

            @Override
            public void onError(Response response) {

            }
            // The reply body is not examined; the destination depends only on jumpType. Values 1
            // and 3 open MainActivity with pageSkip 0 or 2, 2 opens the coupon list, 4 closes this
            // screen, and 5 opens the auction screen. Value 99 opens a session built from the url,
            // title and content of the record at the clicked position. Any other value does
            // nothing.
            public void handleJumpResult(BaseResponse result){
                if ("1".equals(jumpType)) {
                    Bundle bundleMain=new Bundle();
                    bundleMain.putInt("pageSkip",0);
                    navigateTo(MainActivity.class, bundleMain, true);
                }else if ("2".equals(jumpType)){
                    CouponListActivity.startClearTop(SystemMessageActivity.this);
                }else if ("3".equals(jumpType)){
                    Bundle bundle3=new Bundle();
                    bundle3.putInt("pageSkip",2);
                    navigateTo(MainActivity.class, bundle3, true);
                }else if ("4".equals(jumpType)){

                    finish();
                }else if ("5".equals(jumpType)) {
                    AuctionActivity.start(SystemMessageActivity.this);
                }else if ("99".equals(jumpType)) {
                    SessionDetailActivity.startWithUid(SystemMessageActivity.this,records.get(position).getUrl(), records.get(position).getTitle(),records.get(position).getContent(),"",false);
                }

            }
        });
    }
    //获取系统消息列表
    private void loadMessages(int page){
        BaseParams params=new BaseParams();
        params.put("page",String.valueOf(page));
        // The callback uses the page argument it captured, not the pageIndex field, so each reply
        // is routed by the page it was requested for.
        ApiClient.post(this,"Push/PushRecord", params, false, SystemMessageListResponse.class, new ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                handleMessageList((SystemMessageListResponse)o);
            }

            @Override
            public void onError(Response response) {
                // On failure the spinner stops, swipe and load-more are re-enabled, and the
                // no-network view appears; its retry reloads pageIndex.
                setNoNetworkVisible(true);
                hideLoading();
                mRefreshSystemMessage.setRefreshing(false);
                mRefreshSystemMessage.setEnabled(true);
                adapter.setEnableLoadMore(true);
            }
            public void handleMessageList(SystemMessageListResponse response){
                hideLoading();
                setNoNetworkVisible(false);
                mRefreshSystemMessage.setRefreshing(false);
                // Every successful reply for a logged-in user posts a ShowMsg with Unread_sys_data
                // "0" on the default EventBus.
                if (UserPrefs.isLoggedIn()) {
                    ShowMsg showMsg = new ShowMsg();
                    showMsg.setUnread_sys_data("0");
                    EventBus.getDefault().post(showMsg);
                }
                // A null reply only stops the spinner and leaves the list unchanged.
                if (response !=null){
                    List<SystemMessageListResponse.DataBean.RecordBean> record=response.getData().getRecord();
                    if (page==0){
                        if (record!=null && record.size()>0){
                            // records is repointed at the new page list that the adapter is given,
                            // which keeps click positions in step with what is shown.
                            records=record;
                            adapter.setNewData(record);
                            // Load-more stays off when the first page does not fill the screen.
                            adapter.disableLoadMoreIfNotFullPage(mRySystemMessage);
                            mRySystemMessage.setVisibility(View.VISIBLE);
                        }else {
                            // An empty or missing first page hides the list entirely.
                            mRySystemMessage.setVisibility(View.GONE);
                        }
                    }else {
                        mRefreshSystemMessage.setEnabled(true);
                        if(record!=null && record.size()>0){   //只继续加载分页直到数据加载完毕
                            adapter.addData(record);
                            adapter.loadMoreComplete();
                        }else{
                            // An empty later page marks the end of the list, so load-more stops
                            // asking for more.
                            adapter.loadMoreEnd();
                        }
                    }

                }
            }
        });
    }
    @Override
    protected void onRetryNetwork() {
        // Retries the page held in pageIndex, which after a failed load-more is the page that
        // failed.
        showLoading();
        loadMessages(pageIndex);
    }
    @Override
    protected void onDestroy() {
        // Clears the bound view fields before teardown; the check skips this when no binding was
        // made.
        if (unbinder!=null){
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
