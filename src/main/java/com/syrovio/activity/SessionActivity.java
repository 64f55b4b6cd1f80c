/*
 * Shows featured special auctions from the "Special/SpecialList" endpoint in a pull-to-refresh
 * list. The adapter shares the artworks list, so each successful load clears and refills that
 * list, ends the refresh animation, notifies the adapter and hides the no-network view, while a
 * failed load shows it. Pull-to-refresh and the base class's retry both call the same loader, and
 * loading more is turned off. The Volley hooks from BaseActivity return no request and map an
 * error on the session data request to the no-network view.
 */
package com.syrovio.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.syrovio.adapter.SessionAdapter;
import com.syrovio.api.net.NetUtils;
import com.syrovio.api.model.BaseResponse;
import com.syrovio.api.model.BaseParams;
import com.syrovio.bean.SessionListResponse;
import com.syrovio.entity.ArtWorks;
import com.syrovio.network.ApiClient;
import com.syrovio.network.ResultCallback;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：专场拍卖
 */
public class SessionActivity extends BaseActivity {


    @BindView(R.id.sessionRecyclerView)
    XRecyclerView mRecyclerView;
    /**
     * The adapter holds this same list, so it is changed in place with clear and addAll, never
     * reassigned.
     */
    private List<ArtWorks> artworks = new ArrayList<>();
    private SessionAdapter adapter;
    /**
     * Stays 0, since nothing in this class changes it.
     */
    private int page = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_session);
        ButterKnife.bind(this);

        setTitleText("专场精选");
        // The adapter must exist before initRecyclerView, which attaches it to the list.
        adapter = new SessionAdapter(this, artworks);

        initRecyclerView();
        loadSessionList();
    }

    private void loadSessionList() {
        BaseParams params = new BaseParams();
        params.put("", page + "");

        ApiClient.get(this, "Special/SpecialList", params, true, SessionListResponse.class, new ResultCallback<SessionListResponse>() {

            @Override
            public void onSuccess(SessionListResponse result) {
                artworks.clear();
                artworks.addAll(result.getArtworks());
                // refreshComplete stops the pull-down animation; it runs on every successful load,
                // including the first one, which was not started by a pull.
                mRecyclerView.refreshComplete();
                adapter.notifyDataSetChanged();
                setNoNetworkVisible(false);
            }

            @Override
            public void onError(Response error) {
                setNoNetworkVisible(true);

            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // Style 0 is passed for both refresh and load-more indicators.
        mRecyclerView.setRefreshProgressStyle(0);
        mRecyclerView.setLoadingMoreProgressStyle(0);
        mRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        // With load-more off, the empty onLoadMore below is not expected to be called.
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setLoadingListener(loadingListener);
        mRecyclerView.setAdapter(adapter);
    }

    XRecyclerView.LoadingListener loadingListener = new XRecyclerView.LoadingListener() {

        @Override
        public void onRefresh() {
            loadSessionList();
        }

        @Override
        public void onLoadMore() {
        }
    };

    @Override
    protected void onRetryNetwork() {
        // Retry runs the same full reload as pull-to-refresh.
        loadSessionList();
    }

    @Override
    protected BaseParams buildRequest(BaseResponse result, NetUtils.RequestType requestType) {
        // Returns no parameters for any request type.
        return null;
    }

    @Override
    protected void onRequestError(VolleyError error, NetUtils.RequestType requestType) {
        // Only SessionDataRequest errors show the no-network view; other types fall through with
        // no action.
        switch (requestType) {
            case SessionDataRequest:
                setNoNetworkVisible(true);
                break;
        }
    }

}
