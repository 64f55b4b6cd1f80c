/*
 * Shows the artist profile returned by "Artist/PersonalInformation" as a read-only screen, with a
 * title-bar action that opens the edit screen. onCreate binds views, registers with EventBus,
 * attaches the prize and exhibition adapters to their backing lists and calls loadInfo. On
 * success, bindInfo fills the header from the first artist entry, refills both lists and lets
 * showVerifyStatus choose the verification banner. A TextWrapper event hides the banner and
 * fetches again, and the last response is kept so the edit action can pass it on.
 */
package com.syrovio.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.syrovio.adapter.ArtistExhibitorAdapter;
import com.syrovio.adapter.ArtistPrizeAdapter;
import com.syrovio.api.net.NetUtils.RequestType;
import com.syrovio.api.model.BaseParams;
import com.syrovio.api.model.BaseResponse;
import com.syrovio.entity.ArtistInfo;
import com.syrovio.event.TextWrapper;
import com.syrovio.network.ApiClient;
import com.syrovio.network.ResultCallback;
import com.syrovio.utils.MyListView;
import com.syrovio.utils.PreferenceManager;
import com.syrovio.view.widget.CircleImageView;
import com.bumptech.glide.Glide;
import com.lzy.okgo.model.Response;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 艺术家信息查看，艺术家信息查看
 */
public class ArtistInfoSeeActivity extends BaseActivity {

    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_realname)
    TextView tvRealname;
    @BindView(R.id.tv_graduation)
    TextView tvGraduation;
    @BindView(R.id.tv_studyunder)
    TextView tvStudyunder;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.flowlayout)
    TagFlowLayout flowlayout;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R.id.tv_noprize)
    TextView tvNoprize;
    @BindView(R.id.lv_noprize)
    MyListView lvNoprize;
    @BindView(R.id.tv_noexhibition)
    TextView tvNoexhibition;
    @BindView(R.id.lv_exhibition)
    MyListView lvExhibition;

    @BindView(R.id.is_info_verify)
    TextView tvIsInfoVerify;

    /**
     * Last successful response; stays null until the first fetch succeeds, so an early tap on the
     * title-right view passes null to EssentialInfoActivity.
     */
    private ArtistInfo artistInfo;

    private String status;

    private String updatingStatus;

    /**
     * Holds every artist entry from the response, but only index 0 is ever displayed.
     */
    private List<ArtistInfo.DataBean.ArtistBean> artists = new ArrayList<>();

    private ArtistPrizeAdapter prizeAdapter;
    /**
     * Backing list shared with prizeAdapter; it is cleared and refilled in place so the adapter
     * keeps the same reference and only needs notifyDataSetChanged.
     */
    private List<ArtistInfo.DataBean.PrizeBean> prizes = new ArrayList<>();

    private ArtistExhibitorAdapter exhibitorAdapter;
    /**
     * Backing list shared with exhibitorAdapter, refilled in place the same way as prizes.
     */
    private List<ArtistInfo.DataBean.ExhibitorsBean> exhibitors = new ArrayList<>();

    /**
     * Starts the screen with no extras, because all content comes from the network.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, ArtistInfoSeeActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_artist_info_see);
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy, so TextWrapper events reach this screen only
        // while it is alive.
        EventBus.getDefault().register(this);
        // Adapters are built over the still-empty lists, so a later load only refills the lists
        // and notifies.
        prizeAdapter = new ArtistPrizeAdapter(this, prizes);
        exhibitorAdapter = new ArtistExhibitorAdapter(this, exhibitors);

        lvNoprize.setAdapter(prizeAdapter);
        lvExhibition.setAdapter(exhibitorAdapter);

        loadInfo();
    }


    private void loadInfo() {
        // The response is cast to ArtistInfo in onSuccess, matching the class passed here; both
        // callbacks call hideLoading.
        ApiClient.get(this, "Artist/PersonalInformation", new BaseParams(), true, ArtistInfo.class, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                bindInfo((ArtistInfo) response);
            }

            // Expects getArtist() to hold at least one entry, since every header field reads index
            // 0.
            private void bindInfo(ArtistInfo info) {
                hideLoading();
                artistInfo = info;
                status = info.getData().getStatus();
                updatingStatus = info.getData().getUpdating_status();
                showVerifyStatus(info);
                // Clearing first keeps repeated loads, such as the one after an auth event, from
                // stacking entries, so index 0 is always the newest response's first artist.
                artists.clear();
                artists.addAll(info.getData().getArtist());
                Glide.with(ArtistInfoSeeActivity.this).load(artists.get(0 ).getUserimg_url()).into(ivAvatar);
                tvRealname.setText(artists.get(0).getNickname());
                tvGraduation.setText(artists.get(0).getApprentice());
                tvStudyunder.setText(artists.get(0).getGraduated());
                tvRecommend.setText(artists.get(0).getSummary());
                // The address is blanked only when both parts are empty; with province "A" and an
                // empty city the text becomes "A,".
                if ((TextUtils.isEmpty(artists.get(0).getProvince_name()) && (TextUtils.isEmpty(artists.get(0).getCity_name())))) {
                    tvAddress.setText("");
                } else {
                    tvAddress.setText(artists.get(0).getProvince_name() + "," + artists.get(0).getCity_name());
                }
                // Expertise arrives as one comma-separated string, so "oil,ink" becomes two tags;
                // an empty value hides the tag layout.
                if (TextUtils.isEmpty(artists.get(0).getExpertise_name())) {
                    flowlayout.setVisibility(View.GONE);
                } else {
                    final LayoutInflater inflater = LayoutInflater.from(ArtistInfoSeeActivity.this);
                    flowlayout.setAdapter(new TagAdapter<String>(artists.get(0).getExpertise_name().split(",")) {
                        @Override
                        public View getView(FlowLayout parent, int position, String o) {
                            // attachToRoot is false because the inflated TextView is returned to
                            // the TagAdapter instead of being added to the parent here.
                            TextView tv = (TextView) inflater.inflate(R.layout.tv, flowlayout, false);
                            tv.setText(o);
                            return tv;
                        }
                    });
                }

                // An empty prize list shows the placeholder text and hides the list; otherwise the
                // list is shown and refilled.
                if (info.getData().getPrize().size() == 0) {
                    tvNoprize.setVisibility(View.VISIBLE);
                    lvNoprize.setVisibility(View.GONE);
                } else {
                    tvNoprize.setVisibility(View.GONE);
                    lvNoprize.setVisibility(View.VISIBLE);
                    prizes.clear();
                    prizes.addAll(info.getData().getPrize());
                    prizeAdapter.notifyDataSetChanged();
                }

                // Uses the same placeholder-or-list switch as prizes, applied to exhibitors.
                if (info.getData().getExhibitors().size() == 0) {
                    tvNoexhibition.setVisibility(View.VISIBLE);
                    lvExhibition.setVisibility(View.GONE);
                } else {
                    tvNoexhibition.setVisibility(View.GONE);
                    lvExhibition.setVisibility(View.VISIBLE);
                    exhibitors.clear();
                    exhibitors.addAll(info.getData().getExhibitors());
                    exhibitorAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Response response) {
                hideLoading();
                // The message comes from the OkGo Response of the failed call.
                showToast(response.message());
            }
        });
    }


    /**
     * Picks the banner from two codes: the first artist entry's status and the data-level
     * updating_status. For example, status "2" with updating "2" shows the rejection text and the
     * artist's reason. Status "1" shows the pending text whatever the updating code is, and an
     * unmatched status leaves the banner as it was.
     */
    public void showVerifyStatus(ArtistInfo artistInfo) {
        String identityAuth = artistInfo.getData().getArtist().get(0).getStatus();
        String updatingStatus = artistInfo.getData().getUpdating_status();
//        认证状态："1" 审核中，"2" 已认证，"3" 未通过
        if ("1".equals(identityAuth)) {
            showVerifyMessage(0, "");
        } else if ("2".equals(identityAuth)) {
//            "0" 审核中
//            "1" 通过
//            "2" 未通过
            if ("0".equals(updatingStatus)) {
                showVerifyMessage(0, "");
            } else if ("1".equals(updatingStatus)) {
                // The "passed" notice is shown once: the preference flag is cleared as it is
                // shown, so later loads hide the banner until the flag is set again.
                PreferenceManager pm = PreferenceManager.getInstance(getApplicationContext());
                if (pm.isShowVerifyPassed()) {
                    pm.setShowVerifyPassed(false);
                    tvIsInfoVerify.setVisibility(View.VISIBLE);
                    tvIsInfoVerify.setText("已通过审核");
                } else {
                    tvIsInfoVerify.setVisibility(View.GONE);
                }
            } else if ("2".equals(updatingStatus)) {
                showVerifyMessage(1, artistInfo.getData().getArtist().get(0).getReason());
            }
        } else if ("3".equals(identityAuth)) {
            showVerifyMessage(1, artistInfo.getData().getArtist().get(0).getReason());
        }
    }

    /**
     * Code 0 shows the pending text and code 1 shows the rejection text followed by errorMessage;
     * any other value leaves the banner untouched.
     */
    public void showVerifyMessage(int resultSatus, String errorMessage) {
        switch (resultSatus) {
            case 0:
                tvIsInfoVerify.setVisibility(View.VISIBLE);
                tvIsInfoVerify.setText("信息审核中，审核通过后将自动更新");
                break;
            case 1:
                tvIsInfoVerify.setVisibility(View.VISIBLE);
                tvIsInfoVerify.setText("未通过认证，原因" + errorMessage);
                break;
        }
    }

    /**
     * Both ids reach this method through the click listeners set in the view binding; the
     * title-right case hands the last loaded info to EssentialInfoActivity.
     */
    @Override
    @OnClick({R.id.back, R.id.tv_title_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_title_right:
                EssentialInfoActivity.start(this,artistInfo);
                break;
        }
    }

    /**
     * Left empty; this screen loads its data through loadInfo instead.
     */
    @Override
    protected void onRetryNetwork() {

    }

    @Override
    protected BaseParams buildRequest(BaseResponse response, RequestType type) {
        // No request parameters are built through this hook; loadInfo supplies its own BaseParams.
        return null;
    }

    @Override
    protected void onRequestError(VolleyError error, RequestType type) {

    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, matching the register call in onCreate.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Runs for any TextWrapper posted on the default bus, whatever its text. Hiding the banner
     * first clears a stale message until the reload picks the new one.
     */
    @Subscribe
    public void onArtistAuthSuccessEvent(TextWrapper textWrapper) {
        tvIsInfoVerify.setVisibility(View.GONE);
        loadInfo();
    }
}
