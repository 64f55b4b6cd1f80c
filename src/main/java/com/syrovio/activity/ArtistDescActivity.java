/*
 * Shows an artist's profile, with avatar, name, birth and sex line, education, specialty, summary,
 * prizes and exhibitions. onCreate reads the artist id and four share strings from the Intent and
 * attaches adapters over two lists held by this activity. It then either shows a toast for id "0"
 * or sends the artist-introduction request. buildRequest parses the response with fastjson and
 * fills the header from the first artist entry. It also refills the prize and exhibitor lists in
 * place and records whether the share popup accepted its content. onClick finishes on back and
 * opens the share popup only once that flag is true.
 */
package com.syrovio.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.syrovio.account.UserPrefs;
import com.syrovio.adapter.ArtistExhibitorAdapter;
import com.syrovio.adapter.ArtistPrizeAdapter;
import com.syrovio.entity.ArtistInfo;
import com.syrovio.album.loader.ApiRequests;
import com.syrovio.api.net.NetUtils;
import com.syrovio.api.model.BaseParams;
import com.syrovio.api.model.BaseResponse;
import com.syrovio.utils.MyListView;
import com.syrovio.view.widget.CircleImageView;
import com.syrovio.view.widget.SharePopupWindow;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class ArtistDescActivity extends BaseActivity {
    @BindView(R.id.civ_avatar)
    CircleImageView civAvatar;
    @BindView(R.id.artist_name)
    TextView artistName;
    @BindView(R.id.artist_birth_sex)
    TextView artistBirthSex;
    @BindView(R.id.artist_is_auth)
    ImageView artistIsAuth;
    @BindView(R.id.artist_graduate)
    TextView artistGraduate;
    @BindView(R.id.artist_goodat)
    TextView artistGoodat;
    @BindView(R.id.artist_desc)
    LinearLayout artistDesc;
    @BindView(R.id.artist_intro)
    TextView artistIntro;
    @BindView(R.id.lv_noprize)
    MyListView lvNoprize;
    @BindView(R.id.lv_exhibition)
    MyListView lvExhibition;
    @BindView(R.id.empty_prize)
    TextView tvNoprize;
    @BindView(R.id.empty_exhibition)
    TextView tvNoexhibition;
    /**
     * Created in onCreate but given content only inside the success branch of buildRequest.
     */
    private SharePopupWindow sharePopupWindow;

    /**
     * Holds the result of setShareContent and stays false until a response with code "200" is
     * handled. onClick uses it to decide between showing the popup and showing a toast.
     */
    private boolean dataLoaded = false;


    /**
     * Only index 0 of this list is ever read.
     */
    private List<ArtistInfo.DataBean.ArtistBean> artists = new ArrayList<>();
    /**
     * These two lists are the same instances handed to the adapters in onCreate. They are refilled
     * with clear/addAll rather than replaced, because a new list object would leave the adapters
     * showing the old one.
     */
    private List<ArtistInfo.DataBean.PrizeBean> prizes = new ArrayList<>();
    private List<ArtistInfo.DataBean.ExhibitorsBean> exhibitors = new ArrayList<>();
    private ArtistPrizeAdapter prizeAdapter;
    private ArtistExhibitorAdapter exhibitorAdapter;
    /**
     * The id plus the title, content, image and URL passed on to the share popup, all taken from
     * the launching Intent.
     */
    String artistId;
    String shareContent;
    String shareTitle;
    String shareImg;
    String shareUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_artist_desc);

        ButterKnife.bind(this);
        artistId = getIntent().getStringExtra("artistid");
        shareContent = getIntent().getStringExtra("shareContent");
        shareTitle = getIntent().getStringExtra("shareTitle");
        shareImg = getIntent().getStringExtra("shareImg");
        shareUrl = getIntent().getStringExtra("shareUrl");
        // Shown before any request. It is hidden either in the "0" branch or after the response is
        // handled, whatever code the server returns.
        showLoading();

        prizeAdapter = new ArtistPrizeAdapter(this, prizes);
        exhibitorAdapter = new ArtistExhibitorAdapter(this, exhibitors);
        lvNoprize.setAdapter(prizeAdapter);
        lvExhibition.setAdapter(exhibitorAdapter);

        sharePopupWindow = new SharePopupWindow(this);
        // An id of "0" means no artist: the loading indicator is hidden at once and no request is
        // sent.
        if (artistId.equals("0")) {
            hideLoading();
            showToast("未查找到该艺术家id");
        } else {
            loadArtist();
        }
    }

    private void loadArtist() {
        // Sends the stored login token with the artist id. The reply is handled in buildRequest
        // under ArtistIntroductionRequest.
        sendRequest(ApiRequests.artistIntroductionRequest(UserPrefs.getToken(), artistId));
    }

    @Override
    protected void onRetryNetwork() {

    }

    @Override
    protected BaseParams buildRequest(BaseResponse response, NetUtils.RequestType type) {
        switch (type) {
            case ArtistIntroductionRequest:
                // The response text is parsed directly into ArtistInfo, and the code field is
                // compared as the string "200".
                ArtistInfo artistInfo = JSON.parseObject(response.toString(), ArtistInfo.class);
                if (artistInfo.getCode().equals("200")) {
                    artists.clear();
                    artists.addAll(artistInfo.getData().getArtist());
                    Glide.with(this)
                            .load(artists.get(0).getUserimg())
                            .into(civAvatar);
                    artistName.setText(artists.get(0).getNickname());
                    // The birthday is inserted as given. For example, sex "1" gives "…,男", and any
                    // other value gives "…,女".
                    artistBirthSex.setText("认证艺术家，生于" + artists.get(0).getBirthday() + "," +
                            (artists.get(0).getSex().equals("1") ? "男" : "女"));
                    // With an empty graduated value the whole line is hidden, and the apprentice
                    // is not shown either. For example, graduated "X" and apprentice "Y" give
                    // "毕业于X,师从于Y", and with no apprentice the text ends after "X".
                    if (TextUtils.isEmpty(artists.get(0).getGraduated())) {
                        artistGraduate.setVisibility(View.GONE);
                    } else {
                        artistGraduate.setVisibility(View.VISIBLE);
                        if (TextUtils.isEmpty(artists.get(0).getApprentice())) {
                            artistGraduate.setText("毕业于" + artists.get(0).getGraduated());
                        } else {
                            artistGraduate.setText("毕业于" + artists.get(0).getGraduated() + ",师从于" + artists.get(0).getApprentice());
                        }
                    }
                    // An empty specialty shows the placeholder "暂无" instead of hiding the view.
                    if (TextUtils.isEmpty(artists.get(0).getField())) {
                        artistGoodat.setText("暂无");
                    } else {
                        artistGoodat.setText(artists.get(0).getField());
                    }
                    artistIntro.setText(artists.get(0).getSummary());
                    // Runs only for a "200" response. From here on, the share button depends on
                    // what setShareContent returns.
                    dataLoaded = sharePopupWindow.setShareContent(this, shareContent, shareTitle, shareImg, shareUrl);
                    // When the list is empty, the empty-state text is shown and the list is
                    // hidden. Otherwise the backing list is replaced in place and the adapter is
                    // notified to redraw.
                    if (artistInfo.getData().getPrize().size() == 0) {
                        tvNoprize.setVisibility(View.VISIBLE);
                        lvNoprize.setVisibility(View.GONE);
                    } else {
                        tvNoprize.setVisibility(View.GONE);
                        lvNoprize.setVisibility(View.VISIBLE);
                        prizes.clear();
                        prizes.addAll(artistInfo.getData().getPrize());
                        prizeAdapter.notifyDataSetChanged();
                    }
                    if (artistInfo.getData().getExhibitors().size() == 0) {
                        tvNoexhibition.setVisibility(View.VISIBLE);
                        lvExhibition.setVisibility(View.GONE);
                    } else {
                        tvNoexhibition.setVisibility(View.GONE);
                        lvExhibition.setVisibility(View.VISIBLE);
                        exhibitors.clear();
                        exhibitors.addAll(artistInfo.getData().getExhibitors());
                        exhibitorAdapter.notifyDataSetChanged();
                    }

                } else {
                    // A non-"200" code shows the server's message, and every view keeps its
                    // earlier content.
                    showToast(artistInfo.getMessage());
                }
                hideLoading();
                break;
        }

        // Returns null on every path, after the response has been applied to the views above.
        return null;
    }

    @Override
    protected void onRequestError(VolleyError error, NetUtils.RequestType type) {

    }

    /**
     * One handler covers both the back button and the share icon, bound by id through ButterKnife.
     */
    @OnClick({R.id.back, R.id.iv_share})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.iv_share:
                // Before a successful load, the share icon only shows the share_not_data toast.
                if (dataLoaded) {
                    // The popup is anchored to the artist_desc view with bottom gravity and zero
                    // offsets. setAlpha(0.4f, this) is applied after it is shown.
                    sharePopupWindow.showAtLocation(findViewById(R.id.artist_desc), Gravity.BOTTOM, 0, 0);
                    sharePopupWindow.setAlpha(0.4f, this);
                } else {
                    showToast(R.string.share_not_data);
                }
                break;
        }
    }


}
