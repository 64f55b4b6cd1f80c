/*
 * Lists the prize experiences of the artist whose id arrives as the "artistid" extra, and lets the
 * user add or delete entries. A pull-to-refresh calls loadPrizes, and its reply comes back through
 * buildRequest, which replaces the shared prizes list the adapter displays. A long press asks for
 * confirmation, deletes the entry through ApiClient and refreshes after success. The title button
 * opens NewPrizeExpActivity, and onResume refreshes so the list reloads when the user comes back.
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
import com.syrovio.account.UserPrefs;
import com.syrovio.adapter.PrizeExpAdapter;
import com.syrovio.album.loader.ApiRequests;
import com.syrovio.api.net.NetUtils;
import com.syrovio.api.model.BaseParams;
import com.syrovio.api.model.BaseResponse;
import com.syrovio.entity.PrizeExp;
import com.syrovio.fragment.ConfirmCancleDaialogFragment;
import com.syrovio.listener.ItemLongClickListener;
import com.syrovio.network.ApiClient;
import com.syrovio.network.BaseResult;
import com.syrovio.network.ResultCallback;
import com.syrovio.utils.ResourceUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class PrizeExpActivity extends BaseActivity {

    @BindView(R.id.lv_prize_exp)
    XRecyclerView xRecyclerView;

    private PrizeExpAdapter adapter;

    private String artistId;

    /**
     * The id is the only extra this screen reads.
     */
    public static void open(Context context, String artistId){
        context.startActivity(new Intent(context, PrizeExpActivity.class).putExtra("artistid", artistId));
    }

    /**
     * Shared with the adapter created in onCreate. buildRequest clears and refills this same list,
     * then calls notifyDataSetChanged.
     */
    private List<PrizeExp.DataBean.PrizeBean> prizes = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prize_exp);
        ButterKnife.bind(this);


        artistId = getIntent().getStringExtra("artistid");

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView.setLayoutManager(manager);
        xRecyclerView.setRefreshProgressStyle(0);
        xRecyclerView.setLoadingMoreProgressStyle(0);
        // Loading more is off, so only the refresh path loads data, and it loads the full list
        // each time.
        xRecyclerView.setLoadingMoreEnabled(false);
        xRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        xRecyclerView.setLoadingListener(loadingListener);
        adapter = new PrizeExpAdapter(this, prizes);
        xRecyclerView.setAdapter(adapter);
        // The loading listener is set before this call, so the refresh reaches loadPrizes.
        xRecyclerView.refresh();

        adapter.setLongClickListener(new ItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, final int position) {
                final ConfirmCancleDaialogFragment fg = new ConfirmCancleDaialogFragment.ConfirmCancleDaialogFragmentBuilder()
                        .setTitle("提示")
                        .setContent("是否删除该获奖经历")
                        .setCancelText("取消")
                        .setCancelColor(ResourceUtils.getColor(R.color.black_303030))
                        .setConfirmText("确定")
                        .setConfirmColor(ResourceUtils.getColor(R.color.blue_0088FF))
                        .setShowCancel(true)
                        .setClickListener(new ConfirmCancleDaialogFragment.ConfirmCancleClickListener() {
                            @Override
                            public void onConfirm() {
                                // Reads the entry at the long-pressed position when the user
                                // confirms, so the id comes from the list as it is at that moment.
                                deletePrize(prizes.get(position).getId());
                            }

                            @Override
                            public void onCancel2() {

                            }
                        })
                        .build();
                fg.show(getFragmentManager(), "prize");
            }
        });

    }

    /**
     * Sends the entry id as "pid". Success and failure are reported by toasts, and success reloads
     * the list instead of removing the row locally.
     */
    private void deletePrize(String pid){
        final BaseParams params = new BaseParams();
        params.put("pid", pid);

        ApiClient.get(this, "Artist/DelWonExperience", params, false, BaseResult.class, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                handleDeleteSuccess((BaseResult) response);
            }

            @Override
            public void onError(Response response) {
                ResourceUtils.showToast("删除失败");
            }
        });
    }

    public void handleDeleteSuccess(BaseResult response){
        ResourceUtils.showToast("删除成功");
        xRecyclerView.refresh();
    }

    @Override
    @OnClick({R.id.back, R.id.tv_title_right})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.tv_title_right:
                Bundle bundle = new Bundle();
                bundle.putString("artistid", artistId);
                navigateTo(NewPrizeExpActivity.class, bundle, false);
                break;
        }
    }

    @Override
    protected void onRetryNetwork() {

    }

    /**
     * Only WonExperienceRequest is handled. It replaces the whole list on code "200" and toasts
     * the server message otherwise, stopping the refresh spinner in both branches.
     */
    @Override
    protected BaseParams buildRequest(BaseResponse response, NetUtils.RequestType request) {
        switch (request) {
            case WonExperienceRequest:
                System.out.println("~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~" + response.toString());
                PrizeExp prizeExp = JSON.parseObject(response.toString(), PrizeExp.class);
                if ("200".equals(prizeExp.getCode())) {
                    prizes.clear();
                    prizes.addAll(prizeExp.getData().getPrize());
                    xRecyclerView.refreshComplete();
                    adapter.notifyDataSetChanged();
                } else {
                    xRecyclerView.refreshComplete();
                    showToast(prizeExp.getMessage());
                }
                break;
            default:
                break;
        }
        return null;
    }

    @Override
    protected void onRequestError(VolleyError error, NetUtils.RequestType request) {
        // Stops the spinner on a network failure as well, so the list does not stay in the
        // refreshing state.
        xRecyclerView.refreshComplete();
        showToast("加载失败");
    }


    private void loadPrizes(String artistid){
        sendRequest(ApiRequests.getWonExperience(UserPrefs.getToken(), artistid));
    }

    /**
     * Links the list's pull gesture to loadPrizes with the artist id from the intent. onLoadMore
     * stays empty because loading more is disabled.
     */
    private XRecyclerView.LoadingListener loadingListener = new XRecyclerView.LoadingListener() {
        @Override
        public void onRefresh() {
            loadPrizes(artistId);
        }

        @Override
        public void onLoadMore() {

        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time the screen returns to the front, for example after adding an entry in
        // NewPrizeExpActivity.
        xRecyclerView.refresh();
    }
}
