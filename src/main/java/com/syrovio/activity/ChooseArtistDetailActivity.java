/*
 * Shows one artist's profile and a grid of their images, loaded from the server by the artist id
 * passed in the launching intent under "artistid". onCreate binds the views, attaches the adapter
 * to the shared guessList and sends the request. The base class hands the response to buildRequest
 * tagged ArtistInfoRequest, which refills the list and the header views. The title-right action
 * forwards that same id, along with the nickname taken from the response, to the upload screen.
 */
package com.syrovio.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.syrovio.account.UserPrefs;
import com.syrovio.adapter.ChooseArtistDetailAdapter;
import com.syrovio.entity.ChooseArtistDetail;
import com.syrovio.album.loader.ApiRequests;
import com.syrovio.api.net.NetUtils;
import com.syrovio.api.model.BaseParams;
import com.syrovio.api.model.BaseResponse;
import com.syrovio.view.widget.CircleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

public class ChooseArtistDetailActivity extends BaseActivity {
    @BindView(R.id.iv_focus_avatar)
    CircleImageView ivFocusAvatar;
    @BindView(R.id.tv_focus_name)
    TextView tvFocusName;
    @BindView(R.id.tv_focus_num)
    TextView tvFocusNum;
    @BindView(R.id.tv_focus_intro)
    TextView tvFocusIntro;
    @BindView(R.id.gv_guess)
    GridView gvGuess;

    private String artistId;
    /**
     * The adapter is built on this same list, so it is cleared and refilled in place rather than
     * replaced; that way the adapter sees the new items.
     */
    private List<ChooseArtistDetail.DataBean.ArtimgurlBean> guessList = new ArrayList<>();
    private ChooseArtistDetailAdapter adapter;

    /**
     * Stays null until a "200" response arrives, so tapping title-right before then passes a null
     * name on.
     */
    private String nickname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_artist_detail);
        ButterKnife.bind(this);
        setBackVisible(true);

        // A missing extra gives null, which is sent on as the artist id unchanged.
        artistId = getIntent().getStringExtra("artistid");
        adapter = new ChooseArtistDetailAdapter(this, guessList);
        gvGuess.setAdapter(adapter);
        // The request goes out only after the adapter is attached, so the response refills a list
        // that is already on screen.
        loadArtistDetail(artistId);
    }

    @Override
    protected void onRetryNetwork() {

    }

    @Override
    protected BaseParams buildRequest(BaseResponse response, NetUtils.RequestType tag) {
        ChooseArtistDetail detail;
        switch (tag) {
            case ArtistInfoRequest:
                detail = JSON.parseObject(response.toString(), ChooseArtistDetail.class);
                // The server code arrives as a string; only "200" counts as success, and any other
                // code shows the server's message as a toast.
                if ("200".equals(detail.getCode())) {
                    guessList.clear();
                    guessList.addAll(detail.getData().getArtimgurl());
                    nickname = detail.getData().getNickname();

                    Glide.with(this)
                            .load(detail.getData().getUserimg())
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(ivFocusAvatar);
                    tvFocusName.setText(detail.getData().getNickname());
                    tvFocusNum.setText("粉丝 " + detail.getData().getNum());
                    tvFocusIntro.setText(detail.getData().getSummary());
                    adapter.notifyDataSetChanged();
                } else {
                    showToast(detail.getMessage());
                }
                // Runs after either branch, so the loading state ends whether or not the code was
                // "200".
                hideLoading();
                break;
        }
        return null;
    }

    @Override
    protected void onRequestError(VolleyError error, NetUtils.RequestType tag) {

    }

    @Override
    @OnClick({R.id.back, R.id.tv_title_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_title_right:
                // The bundle carries the artist id and the nickname learned from the response to
                // the upload screen.
                Bundle bundle = new Bundle();
                bundle.putString("artistid", artistId);
                bundle.putString("name", nickname);
                navigateTo(UploadingWorksOneActivity.class, bundle, false);
                break;
        }
    }

    private void loadArtistDetail(String artistId) {
        // Sends the saved user token with the artist id; the reply comes back through
        // buildRequest.
        sendRequest(ApiRequests.sendOrderList(UserPrefs.getToken(), artistId));
    }
}
