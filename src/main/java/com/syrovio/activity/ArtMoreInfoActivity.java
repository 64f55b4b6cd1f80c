/*
 * Shows the extra details of one artwork from seven string extras on the launching Intent
 * ("artname", "artistname", "arttype", "arttheme", "artsize", "time", "artsign"). Each value fills
 * its TextView, and its surrounding RelativeLayout row is hidden when the value is missing or
 * empty. The screen sends no network requests. The BaseActivity network hooks are overridden with
 * bodies that do nothing, and buildRequest returns null.
 */
package com.syrovio.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.syrovio.api.net.NetUtils;
import com.syrovio.api.model.BaseParams;
import com.syrovio.api.model.BaseResponse;

/**
 * 作品的更多信息页面
 */

public class ArtMoreInfoActivity extends BaseActivity {

    /**
     * Each tv* field shows one value, and the rl* field after it is the row hidden when that value
     * is empty. All of them are null until ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.tv_artname)
    TextView tvArtname;
    @BindView(R.id.rl_artname)
    RelativeLayout rlArtname;
    @BindView(R.id.tv_artistname)
    TextView tvArtistname;
    @BindView(R.id.rl_artistname)
    RelativeLayout rlArtistname;
    @BindView(R.id.tv_arttype)
    TextView tvArttype;
    @BindView(R.id.rl_arttype)
    RelativeLayout rlArttype;
    @BindView(R.id.tv_arttheme)
    TextView tvArttheme;
    @BindView(R.id.rl_arttheme)
    RelativeLayout rlArttheme;
    @BindView(R.id.tv_artsize)
    TextView tvArtsize;
    @BindView(R.id.rl_artsize)
    RelativeLayout rlArtsize;
    @BindView(R.id.tv_completion_time)
    TextView tvCompletionTime;
    @BindView(R.id.rl_completion_time)
    RelativeLayout rlCompletionTime;
    @BindView(R.id.tv_author_inscribed)
    TextView tvAuthorInscribed;
    @BindView(R.id.rl_author_inscribed)
    RelativeLayout rlAuthorInscribed;

    /**
     * Raw Intent extras, read once in onCreate. Each is null when the launching Intent omitted its
     * key.
     */
    String artName;
    String artTheme;
    String artistName;
    String artType;
    String artSize;
    String completionTime;
    String artSign;

    @Override
    protected void onRetryNetwork() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_art_more_info);
        // Has to come after setContentView, because binding searches the window's views by id and
        // throws if a required view is not there yet.
        ButterKnife.bind(this);
        setTitleText("更多信息");
        artName = getIntent().getStringExtra("artname");
        artistName = getIntent().getStringExtra("artistname");
        artType = getIntent().getStringExtra("arttype");
        artTheme = getIntent().getStringExtra("arttheme");
        artSize = getIntent().getStringExtra("artsize");
        // The completion time is read from the key "time", not a key matching the field name.
        completionTime = getIntent().getStringExtra("time");
        artSign = getIntent().getStringExtra("artsign");

        // TextUtils.isEmpty is true for both null and "", so an absent "artsign" extra gives GONE,
        // which removes the row from layout instead of leaving a blank gap. The six blocks below
        // follow the same pattern, and each one is independent, so their order does not matter.
        if (TextUtils.isEmpty(artSign)) {
            rlAuthorInscribed.setVisibility(View.GONE);
        } else {
            rlAuthorInscribed.setVisibility(View.VISIBLE);
            tvAuthorInscribed.setText(artSign);
        }
        if (TextUtils.isEmpty(completionTime)) {
            rlCompletionTime.setVisibility(View.GONE);
        } else {
            rlCompletionTime.setVisibility(View.VISIBLE);
            tvCompletionTime.setText(completionTime);
        }
        if (TextUtils.isEmpty(artSize)) {
            rlArtsize.setVisibility(View.GONE);
        } else {
            rlArtsize.setVisibility(View.VISIBLE);
            tvArtsize.setText(artSize);
        }
        if (TextUtils.isEmpty(artTheme)) {
            rlArttheme.setVisibility(View.GONE);
        } else {
            rlArttheme.setVisibility(View.VISIBLE);
            tvArttheme.setText(artTheme);
        }
        if (TextUtils.isEmpty(artType)) {
            rlArttype.setVisibility(View.GONE);
        } else {
            rlArttype.setVisibility(View.VISIBLE);
            tvArttype.setText(artType);
        }
        if (TextUtils.isEmpty(artistName)) {
            rlArtistname.setVisibility(View.GONE);
        } else {
            rlArtistname.setVisibility(View.VISIBLE);
            tvArtistname.setText(artistName);
        }
        if (TextUtils.isEmpty(artName)) {
            rlArtname.setVisibility(View.GONE);
        } else {
            rlArtname.setVisibility(View.VISIBLE);
            tvArtname.setText(artName);
        }

    }

    @Override
    protected BaseParams buildRequest(BaseResponse response, NetUtils.RequestType type) {
        // This screen sends no requests, so there is no response to build from.
        return null;
    }

    @Override
    protected void onRequestError(VolleyError error, NetUtils.RequestType type) {

    }
}
