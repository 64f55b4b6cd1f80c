/*
 * Lists one seller's artworks in a two-column grid with pull-to-refresh and page-by-page loading.
 * Three pieces of state link the listener callbacks, buildRequest and finishFailedLoad: the page
 * counter, the loadingMore flag and the artworks list. Refresh clears the list and starts again at
 * page 0, while load-more moves to the next page. A successful reply either replaces or extends
 * the list. A failed one stops the indicators and, for load-more, steps the page back.
 */
package com.syrovio.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.syrovio.R;
import com.syrovio.account.UserPrefs;
import com.syrovio.adapter.ArtistArtworksAdapter;
import com.syrovio.album.loader.ApiRequests;
import com.syrovio.api.net.NetUtils;
import com.syrovio.api.model.ArtListResponse;
import com.syrovio.api.model.BaseParams;
import com.syrovio.api.model.BaseResponse;
import com.syrovio.entity.ArtsEntityV1_1;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class PersonalShopActivity extends BaseActivity {
    @BindView(R.id.tv_shopname)
    TextView tvShopname;
    @BindView(R.id.tv_artnum)
    TextView tvArtnum;
    @BindView(R.id.mRecyclerView)
    XRecyclerView mRecyclerView;
    /**
     * Taken from the "artistname" extra. If the extra is absent, the title reads "null" followed
     * by the gallery suffix.
     */
    String artistName;
    /**
     * Seller id from the "sellerid" extra, sent with every page request.
     */
    String sellerId;
    private ArtistArtworksAdapter artworksAdapter;
    /**
     * True from a load-more until its reply. It decides whether a reply appends or replaces, and
     * whether a failure steps the page back.
     */
    private boolean loadingMore;
    /**
     * Zero-based page number, sent to the server as a string.
     */
    int page = 0;
    /**
     * Handed to the adapter at construction; every change here is followed by
     * notifyDataSetChanged.
     */
    private List<ArtsEntityV1_1> artworks = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_shop);
        ButterKnife.bind(this);
        showLoading();
        sellerId = getIntent().getStringExtra("sellerid");
        artistName = getIntent().getStringExtra("artistname");
        // Shows the artist name followed by a suffix meaning "'s gallery".
        tvShopname.setText(artistName + "的画廊");
        artworksAdapter = new ArtistArtworksAdapter(this, artworks);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mRecyclerView.setRefreshProgressStyle(0);
        mRecyclerView.setLoadingMoreProgressStyle(0);
        mRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        mRecyclerView.setAdapter(artworksAdapter);
        mRecyclerView.refresh();
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loadingMore = false;
                // The grid is emptied at once, before the reply, and paging starts again from 0.
                artworks.clear();
                artworksAdapter.notifyDataSetChanged();
                page = 0;
                requestArtworks();
            }

            @Override
            public void onLoadMore() {
                loadingMore = true;
                // The page is raised before the request. For example, page 2 requests "3", and if
                // that fails finishFailedLoad brings it back to 2.
                page++;
                requestArtworks();
            }
        });
        requestArtworks();
    }

    private void requestArtworks() {
        // The page is turned into a string by concatenation, for example 0 becomes "0".
        sendRequest(ApiRequests.artworkGalleryRequest(UserPrefs.getToken(), sellerId, "" + page));
    }

    /**
     * Always ends the refresh indicator, and ends the load-more indicator only during a load-more.
     * It also undoes the page increment, so the next load-more asks for the same page again.
     */
    private void finishFailedLoad() {
        if (mRecyclerView != null) {
            mRecyclerView.refreshComplete();
            if (loadingMore) {
                mRecyclerView.loadMoreComplete();
            }
        }
        if (loadingMore) {
            page--;
        }
    }

    @Override
    protected void onRetryNetwork() {
        showLoading();
        requestArtworks();
    }

    @Override
    protected BaseParams buildRequest(BaseResponse response, NetUtils.RequestType requestType) {
        switch (requestType) {
            case ArtworkGalleryRequest:
                try {
                    ArtListResponse artListResponse = new ArtListResponse(response.toString());
                    if (artListResponse.getCode().equals("200")) {
                        // Shows the total count the server reports, worded as "N works in total",
                        // not the number of items loaded so far.
                        tvArtnum.setText("共" + artListResponse.getArtworkNums() + "幅作品");
                        // A refresh reply replaces the list and a load-more reply is appended
                        // after the existing items.
                        if (!loadingMore){
                            artworks.clear();
                        }
                        artworks.addAll(artListResponse.getArts());
                        if(mRecyclerView!=null){
                            mRecyclerView.refreshComplete();
                        }
                        if(loadingMore){
                            mRecyclerView.loadMoreComplete();
                        }
                        // When the reply's end field equals "0", load-more is turned off. Nothing
                        // in this class turns it back on.
                        if(artListResponse.getEnd().equals("0")){
                            mRecyclerView.setLoadingMoreEnabled(false);
                        }
                        artworksAdapter.notifyDataSetChanged();
                    } else {
                        finishFailedLoad();
                    }
                    // The loading view is hidden for both "200" and other codes, but a
                    // JSONException skips this call.
                    hideLoading();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }

        return null;
    }

    @Override
    protected void onRequestError(VolleyError error, NetUtils.RequestType requestType) {
        // A request error ends the loading state; pulling to refresh or loading more asks again.
        finishFailedLoad();
        hideLoading();
    }

    /**
     * The binding class also routes the back view's click here, and back is the only id this
     * switch handles.
     */
    @OnClick({R.id.back})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
