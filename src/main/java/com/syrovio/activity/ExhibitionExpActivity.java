/*
 * Lists the exhibition experiences of the artist whose id arrives in the "artistid" extra, in a
 * pull-to-refresh XRecyclerView. Each refresh sends the exhibitions request, and buildRequest
 * replaces the contents of the exhibitors list that the adapter shares, then ends the refresh
 * indicator. Long-pressing an item asks for confirmation, deletes it by id through
 * Artist/DelExhibition and refreshes again. The title-right button opens NewExhibitionExpActivity
 * for the same artist, and onResume reloads the list whenever the screen comes back into view.
 */
package com.syrovio.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.syrovio.adapter.ExhibitionExpAdapter;
import com.syrovio.account.UserPrefs;
import com.syrovio.entity.Exhibition;
import com.syrovio.fragment.ConfirmCancleDaialogFragment;
import com.syrovio.album.loader.ApiRequests;
import com.syrovio.api.net.NetUtils;
import com.syrovio.api.model.BaseParams;
import com.syrovio.api.model.BaseResponse;
import com.syrovio.listener.ItemLongClickListener;
import com.syrovio.network.ApiClient;
import com.syrovio.network.ResultCallback;
import com.syrovio.network.SimpleResponse;
import com.syrovio.utils.ResourceUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class ExhibitionExpActivity extends BaseActivity {

    @BindView(R.id.lv_exhibition_exp)
    XRecyclerView xRecyclerView;
    private String artistId;
    private ExhibitionExpAdapter adapter;
    /**
     * The adapter holds this same list instance, so it is only changed in place with clear and
     * addAll, never reassigned.
     */
    private List<Exhibition.DataBean.ExhibitorsBean> exhibitors = new ArrayList<>();

    public static void start(Context context, String artistId) {
        Intent starter = new Intent(context, ExhibitionExpActivity.class);
        starter.putExtra("artistid", artistId);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exhibition_exp);
        ButterKnife.bind(this);
        artistId = getIntent().getStringExtra("artistid");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView.setLayoutManager(linearLayoutManager);
        xRecyclerView.setRefreshProgressStyle(0);
        xRecyclerView.setLoadingMoreProgressStyle(0);
        // Load-more is off, so each request fetches the whole list and onLoadMore stays empty.
        xRecyclerView.setLoadingMoreEnabled(false);
        xRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        xRecyclerView.setLoadingListener(loadingListener);
        adapter = new ExhibitionExpAdapter(this, exhibitors);
        xRecyclerView.setAdapter(adapter);

        // Calling refresh invokes loadingListener.onRefresh, which sends the request; onResume
        // then calls refresh as well.
        xRecyclerView.refresh();
        adapter.setItemLongClickListener(new ItemLongClickListener() {
            @Override
            public void onItemLongClick(View itemView, int position) {
                ConfirmCancleDaialogFragment.ConfirmCancleDaialogFragmentBuilder builder1 = new
                        ConfirmCancleDaialogFragment.
                                ConfirmCancleDaialogFragmentBuilder()
                        .setTitle("提示")
                        .setContent("是否删除该参展经历")
                        .setCancelText("取消")
                        .setCancelColor(ResourceUtils.getColor(R.color.black_303030))
                        .setConfirmText("确定")
                        .setConfirmColor(ResourceUtils.getColor(R.color.blue_0088FF))
                        .setShowCancel(true)
                        .setClickListener(new ConfirmCancleDaialogFragment.ConfirmCancleClickListener() {
                            @Override
                            public void onConfirm() {
                                // The item is read at the position captured at long-press time,
                                // when the user confirms, and its id is sent for deletion.
                                deleteExhibition(exhibitors.get(position).getId());
                            }

                            @Override
                            public void onCancel2() {

                            }
                        });
                ConfirmCancleDaialogFragment confirmCancleDaialogFragment = builder1.build();
                confirmCancleDaialogFragment.show(getFragmentManager(), "prize");
            }
        });
    }

    private void deleteExhibition(String id) {
        BaseParams baseParams = new BaseParams();
        baseParams.put("eid", id);
        ApiClient.get(ExhibitionExpActivity.this, "Artist/DelExhibition", baseParams, false, SimpleResponse.class, new ResultCallback() {
            @Override
            public void onSuccess(Object object) {
                // Any successful callback counts as deleted: the SimpleResponse body is not
                // inspected before the toast and the reload.
                handleDeleteResult((SimpleResponse) object);
            }

            public void handleDeleteResult(SimpleResponse simpleResponse) {
                ResourceUtils.showToast("删除成功");
                xRecyclerView.refresh();
            }

            @Override
            public void onError(Response response) {
                // On error the list is left unchanged and only a failure toast is shown.
                ResourceUtils.showToast("删除失败");
            }
        });
    }

    @Override
    @OnClick({R.id.back, R.id.tv_title_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_title_right:
                Bundle bundle = new Bundle();
                // Passes the artist id on under the same "artistid" key; onResume reloads the list
                // when this screen returns.
                bundle.putString("artistid", artistId);
                navigateTo(NewExhibitionExpActivity.class, bundle, false);
                break;
        }
    }

    @Override
    protected void onRetryNetwork() {
    }

    @Override
    protected BaseParams buildRequest(BaseResponse baseResponse, NetUtils.RequestType type) {
        // Only the exhibitions request is handled here, and null is always returned.
        switch (type) {
            case ExhibitionRequest:
                System.out.println("~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~"+baseResponse.toString());
                Exhibition exhibition = JSON.parseObject(baseResponse.toString(), Exhibition.class);
                if ("200".equals(exhibition.getCode())) {
                    // A 200 response replaces the whole list.
                    exhibitors.clear();
                    exhibitors.addAll(exhibition.getData().getExhibitors());
                    // refreshComplete runs in both branches, so the pull indicator stops whether
                    // the code is "200" or not.
                    xRecyclerView.refreshComplete();
                    adapter.notifyDataSetChanged();
                } else {
                    xRecyclerView.refreshComplete();
                    showToast(exhibition.getMessage());
                }
                break;
        }
        return null;
    }

    @Override
    protected void onRequestError(VolleyError error, NetUtils.RequestType type) {
        // A network failure also ends the refresh, so the indicator does not keep spinning.
        if (type == NetUtils.RequestType.ExhibitionRequest) {
            xRecyclerView.refreshComplete();
            ResourceUtils.showToast("加载失败");
        }
    }

    private void loadExhibitions(String artistid) {
        // Sends the user's token together with the artist id; the reply is parsed in buildRequest
        // as ExhibitionRequest.
        sendRequest(ApiRequests.sendExhibitions(UserPrefs.getToken(), artistid));
    }

    private XRecyclerView.LoadingListener loadingListener = new XRecyclerView.LoadingListener() {
        @Override
        public void onRefresh() {
            loadExhibitions(artistId);
        }

        @Override
        public void onLoadMore() {
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        xRecyclerView.refresh();
    }
}
