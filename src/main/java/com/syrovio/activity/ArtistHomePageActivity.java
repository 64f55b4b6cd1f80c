/*
 * Shows an artist's home page: a header with avatar, name, counts, description, a follow label and
 * a link to the detail screen, above a two-column grid of the artist's artworks. onCreate binds
 * views, and initViews reads artistId and pos from the intent, builds the header and installs
 * refresh and load-more listeners; requestData then asks for page number page. Server answers come
 * back through buildRequest, which fills the header, share data and artwork list for a details
 * request, or updates the follow label and posts an Attention2 event for a follow request. The
 * fields page and isLoadingMore are shared by the listeners, buildRequest and onRequestError, and
 * decide whether a response replaces or extends the list.
 */
package com.syrovio.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.syrovio.account.UserPrefs;
import com.syrovio.adapter.ArtistArtworksAdapter;
import com.syrovio.album.loader.ApiRequests;
import com.syrovio.api.net.NetUtils;
import com.syrovio.api.model.ArtistHomeResponse;
import com.syrovio.api.model.ArtistIdParams;
import com.syrovio.api.model.BaseParams;
import com.syrovio.api.model.BaseResponse;
import com.syrovio.api.model.FocusedResponse;
import com.syrovio.entity.ArtsEntityV1_1;
import com.syrovio.entity.Attention2;
import com.syrovio.utils.PreferenceManager;
import com.syrovio.view.widget.CircleImageViewWithBorder;
import com.syrovio.view.widget.SharePopupWindow;
import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.syrovio.utils.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class ArtistHomePageActivity extends BaseActivity {


    /**
     * Backing list shared with artworksAdapter. It is changed in place, and the adapter is told
     * through notifyDataSetChanged.
     */
    private List<ArtsEntityV1_1> artworks = new ArrayList<>();

    private SharePopupWindow sharePopupWindow;
    private String artistId;
    private String userId;
    /**
     * List position handed in through the intent. It is echoed back in the Attention2 event posted
     * after a follow request.
     */
    private int pos;
    /**
     * Zero-based page index sent with every details request. Refresh resets it to 0, load-more
     * increments it, and a failed load-more decrements it.
     */
    private int page = 0;

    private ArtistArtworksAdapter artworksAdapter;
    /**
     * Holds the result of setShareContent. The share click opens the popup only while this is
     * true.
     */
    private boolean hasShareData = false;
    @BindView(R.id.mRecyclerView)
    XRecyclerView mRecyclerView;
    @BindView(R.id.ll_mask)
    LinearLayout ll_mask;

    /**
     * Copied from the latest successful details response and forwarded to the detail screen.
     */
    private String shareContent, shareTitle, shareImg, shareUrl;
    /**
     * True while the pending details request is for a further page. buildRequest uses it to append
     * the results rather than replace the list.
     */
    private boolean isLoadingMore;
    /**
     * Header views are found by hand in initViews, because the header is inflated separately and
     * added to the recycler view.
     */
    CircleImageViewWithBorder civHead;
    TextView tvArtistName, tvNum, tvDesc, tvFocus, tvSaleNum, tvFocusButton;
    ImageView ivToDetail;
    ImageView ivIsMember, ivHeadDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_artist_home_page);
        ButterKnife.bind(this);
        initViews();
        requestData();
    }

    private void initViews() {
        showLoading();
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            // A missing artistId falls back to "-1", and a missing pos to 0.
            artistId = bundle.getString("artistId", "-1");
            pos = bundle.getInt("pos", 0);
        }
        sharePopupWindow = new SharePopupWindow(this);
        // An empty value means the first-visit flag has never been stored; in that case the mask
        // overlay is shown below.
        userId = PreferenceManager.getInstance(this).getFirstInArtistHomePage();
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        // The container is passed only for layout parameters, with attachToRoot false, because
        // addHeaderView attaches the header later.
        View view = layoutInflater.inflate(R.layout.layout_artist_homepage_header, (ViewGroup) findViewById(R.id.container), false);
        civHead = (CircleImageViewWithBorder) view.findViewById(R.id.civ_head);
        tvArtistName = (TextView) view.findViewById(R.id.tv_artist_name);
        tvNum = (TextView) view.findViewById(R.id.tv_num);
        tvDesc = (TextView) view.findViewById(R.id.tv_desc);
        tvFocus = (TextView) view.findViewById(R.id.tv_focus);
        tvSaleNum = (TextView) view.findViewById(R.id.tv_salenum);
        // This uses the same id as tvFocus, so both fields hold one view: the label that shows the
        // follow state also acts as the follow button.
        tvFocusButton = (TextView) view.findViewById(R.id.tv_focus);
        ivToDetail = (ImageView) view.findViewById(R.id.iv_to_detail);
        ivIsMember = (ImageView) view.findViewById(R.id.iv_isMember);
        ivHeadDialog = (ImageView) view.findViewById(R.id.iv_head_dialog);
        // A tap anywhere on the header hides the dialog image that the membership icon shows.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivHeadDialog.setVisibility(View.GONE);
            }
        });
        ivIsMember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivHeadDialog.setVisibility(View.VISIBLE);
            }
        });
        tvFocusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no token, the user is sent to login. Otherwise a follow request goes out,
                // and its answer is handled in buildRequest under ArtistArtistFocusedRequestV1_1.
                if (StringUtils.isEmpty(UserPrefs.getToken())) {
                    showToast("");
                    navigateTo(LoginActivity.class, null, false);
                } else {
                    ArtistIdParams artistIdParams = ApiRequests.followArtist(UserPrefs.getToken(), artistId);
                    sendRequest(artistIdParams);
                }
            }
        });
        ivToDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share fields are still null if no details response has arrived yet.
                Bundle bundle1 = new Bundle();
                bundle1.putString("artistid", artistId);
                bundle1.putString("shareContent", shareContent);
                bundle1.putString("shareTitle", shareTitle);
                bundle1.putString("shareImg", shareImg);
                bundle1.putString("shareUrl", shareUrl);
                navigateTo(ArtistDescActivity.class, bundle1, false);

            }
        });
        mRecyclerView.addHeaderView(view);
        artworksAdapter = new ArtistArtworksAdapter(this, artworks);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mRecyclerView.setRefreshProgressStyle(0);
        mRecyclerView.setLoadingMoreProgressStyle(0);
        mRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        mRecyclerView.setAdapter(artworksAdapter);
        mRecyclerView.refresh();
        if (TextUtils.isEmpty(userId)) {
            ll_mask.setVisibility(View.VISIBLE);
        } else {
            ll_mask.setVisibility(View.GONE);
        }
        // Refresh empties the list at once and restarts from page 0. Load-more asks for the next
        // page and keeps the current items.
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                isLoadingMore = false;
                artworks.clear();
                artworksAdapter.notifyDataSetChanged();
                page = 0;
                requestData();
            }

            @Override
            public void onLoadMore() {
                isLoadingMore = true;
                page++;
                requestData();
            }
        });
    }

    private void requestData() {
        // The page number is sent as a decimal string; for example, page 2 becomes "2".
        sendRequest(ApiRequests.getArtistDetails(UserPrefs.getToken(), "", artistId, "" + page));
    }

    /**
     * Leaves the label as it is for null or any value other than "0" and "1".
     */
    private void updateFocusState(String isFocused) {
        if (isFocused != null) {
            if (isFocused.equals("0")) {
                tvFocus.setText("");
            } else if (isFocused.equals("1")) {
                tvFocus.setText("");
            }
        }
    }

    @Override
    protected BaseParams buildRequest(BaseResponse response, NetUtils.RequestType requestType) {
        switch (requestType) {
            case ArtistDetailsDataV2_0:
                try {
                    ArtistHomeResponse artistResponse = new ArtistHomeResponse(response.toString());
                    // Only code "200" updates the screen. Any other code shows the server's
                    // message instead.
                    if (artistResponse.getCode().equals("200")) {
                        updateFocusState(artistResponse.getIsFocused());
                        shareContent = artistResponse.getShareContent();
                        shareTitle = artistResponse.getShareTitle();
                        shareImg = artistResponse.getShareImg();
                        shareUrl = artistResponse.getShareUrl();
                        // hasShareData takes whatever setShareContent returns, and that value
                        // later decides whether the share button opens the popup.
                        hasShareData = sharePopupWindow.setShareContent(this, artistResponse.getShareContent(), artistResponse.getShareTitle(), artistResponse.getShareImg(), artistResponse.getShareUrl());
                        tvArtistName.setText(artistResponse.getArtistName());
                        tvNum.setText(artistResponse.getFunsNum() + "" + artistResponse.getArtworkNums() + "");
                        tvSaleNum.setText("" + artistResponse.getFunsNum() + "");
                        if (TextUtils.isEmpty(artistResponse.getArtistInfo())) {
                            tvDesc.setText("");
                        } else {
                            tvDesc.setText(artistResponse.getArtistInfo());
                        }
                        if (artistResponse.getIsFocused().equals("0")) {
                            tvFocus.setText("");
                        } else if (artistResponse.getIsFocused().equals("1")) {
                            tvFocus.setText("");
                        }
                        if (artistResponse.getIsAuthentication().equals("0")) {
                            ivIsMember.setVisibility(View.GONE);
                        } else if (artistResponse.getIsAuthentication().equals("1")) {
                            ivIsMember.setVisibility(View.VISIBLE);
                        }
                        Glide.with(this).load(artistResponse.getArtistImg()).into(civHead);
                        // A refresh or first load replaces the list; a load-more appends to it.
                        // For example, 10 items on page 0 plus 10 from page 1 makes 20.
                        if (!isLoadingMore) {
                            artworks.clear();
                        }
                        artworks.addAll(artistResponse.getArts());
                        if (mRecyclerView != null) {
                            mRecyclerView.refreshComplete();
                        }
                        // loadMoreComplete is called only when this response answered a
                        // further-page request.
                        if (isLoadingMore) {
                            mRecyclerView.loadMoreComplete();
                        }
                        artworksAdapter.notifyDataSetChanged();
                    } else {
                        showToast(artistResponse.getMessage());
                    }
                    // Runs for both success and error codes, but is skipped if parsing throws.
                    hideLoading();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case ArtistArtistFocusedRequestV1_1://关注
                try {
                    FocusedResponse response1 = new FocusedResponse(response.toString());
                    if ("200".equals(response1.getCode())) {
                        showToast(response1.getMessage());
                        updateFocusState(response1.getIsFocused());
                        // The event carries the list position and the new follow state to EventBus
                        // subscribers.
                        Attention2 attention2 = new Attention2();
                        attention2.setPos(pos);
                        attention2.setIsfocused(response1.getIsFocused());
                        EventBus.getDefault().post(attention2);
                    } else {
                        showToast(response1.getMessage());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
        return null;
    }

    @Override
    protected void onRequestError(VolleyError error, NetUtils.RequestType requestType) {
        switch (requestType) {
            case ArtistDetailsDataV2_0:
                // Only a failed details request is handled here; a failed follow request does
                // nothing.
                mRecyclerView.refreshComplete();
                // A failed further page is asked for again by the next load-more.
                if (isLoadingMore) {
                    mRecyclerView.loadMoreComplete();
                    // For example, if load-more raised page from 2 to 3 and the request failed,
                    // page returns to 2, so the next load-more asks for 3 again.
                    page--;
                }
                break;
        }
    }

    @Override
    @OnClick({R.id.iv_share, R.id.iv_back, R.id.ll_mask})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // Storing "1" makes userId non-empty on the next visit, so the mask stays hidden.
                // The back key and a tap on the mask store the same value.
                PreferenceManager.getInstance(this).setFirstInArtistHomePage("1");
                finish();
                break;
            case R.id.iv_share:
                // Without usable share data, a message is shown instead of the popup.
                if (hasShareData) {
                    sharePopupWindow.showAtLocation(findViewById(R.id.artist_home_page), Gravity.BOTTOM, 0, 0);
                    sharePopupWindow.setAlpha(0.4f, this);
                } else {
                    showToast(R.string.share_not_data);
                }
                break;
            case R.id.ll_mask:
                PreferenceManager.getInstance(this).setFirstInArtistHomePage("1");
                ll_mask.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // These statistics calls are paired with the matching calls in onPause.
        StatService.onResume(this);
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("ArtistHomePageActivity");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPause(this);
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("ArtistHomePageActivity");
    }

    @Override
    public void onBackPressed() {
        PreferenceManager.getInstance(this).setFirstInArtistHomePage("1");
        super.onBackPressed();
    }

    @Override
    protected void onRetryNetwork() {
        showLoading();
        requestData();
    }
}
