/*
 * Shows the user's identity-verification state and routes to the real-name or artist-profile
 * screens. Each time the screen is created or resumed it requests the auth info with the stored
 * token. buildRequest receives the IdentifiedRequest reply, copies the real name, ID number, pass
 * flag, artist id and artist status into fields, and sets the status label. onClick later reads
 * those fields, so until a reply arrives the pass flag is null and the artist entry only shows a
 * toast.
 */
package com.syrovio.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.syrovio.account.UserPrefs;
import com.syrovio.album.loader.ApiRequests;
import com.syrovio.api.net.NetUtils;
import com.syrovio.api.model.BaseParams;
import com.syrovio.api.model.BaseResponse;
import com.syrovio.entity.InfoAuth;

/**
 * 信息认证页面
 */
public class InfoAuthActivity extends BaseActivity {
    private String realName;//真实姓名
    private String identNumber;//身份证号
    private String isPass;//实名认证状态,"1"为已认证
    private int artistStatus;//0=未填写艺术家资料,1=资料审核中,2=资料通过审核
    private String artistId;//艺术家id
    @BindView(R.id.tv_auth_status)
    TextView tvAuthStatus;//艺术家资料审核状态

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_auth);
        ButterKnife.bind(this);
        setTitleText("信息认证");
        loadAuthInfo();
    }

    /**
     * 加载认证信息
     */
    private void loadAuthInfo() {
        // The token is read from UserPrefs at call time; the reply comes back through buildRequest
        // with type IdentifiedRequest.
        sendRequest(ApiRequests.buildIdentifyParams(UserPrefs.getToken()));
    }


    @Override
    protected void onRetryNetwork() {

    }

    /**
     * Despite its name, this handles a finished reply: only IdentifiedRequest is processed, any
     * other type falls through, and null is returned in every case.
     */
    @Override
    protected BaseParams buildRequest(BaseResponse response, NetUtils.RequestType type) {
        switch (type) {
            case IdentifiedRequest:
                InfoAuth infoAuth = JSON.parseObject(response.toString(), InfoAuth.class);
                // The code is compared as the string "200"; any other code shows the server
                // message and keeps the field values from the previous load.
                if ("200".equals(infoAuth.getCode())) {
                    //设置返回数据
                    artistId = infoAuth.getArtistinfo().getId();
                    isPass = infoAuth.getMemberinfo().getIspass();
                    realName = infoAuth.getMemberinfo().getRealname();
                    identNumber = infoAuth.getMemberinfo().getIdentnumber();
                    artistStatus = infoAuth.getArtistinfo().getStatus();
                    // Status values outside 0–2 leave whatever text the label already had.
                    if (artistStatus == 0) {
                        tvAuthStatus.setText("");
                    } else if (artistStatus == 1) {
                        tvAuthStatus.setText("审核中");
                    } else if (artistStatus == 2) {
                        tvAuthStatus.setText("查看");
                    }
                } else {
                    showToast(infoAuth.getMessage());
                }

                break;
        }
        return null;
    }

    @Override
    protected void onRequestError(VolleyError error, NetUtils.RequestType type) {

    }

    @OnClick({R.id.rl_artist_info, R.id.rl_realnameauth})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Passes the cached values as they stand, so they are null if this is tapped before
            // the first reply.
            case R.id.rl_realnameauth://实名认证
                Bundle bundle = new Bundle();
                bundle.putString("ispass", isPass);
                bundle.putString("realname", realName);
                bundle.putString("identnumber", identNumber);
                navigateTo(RealnameAuthActivity.class, bundle, false);
                break;
            case R.id.rl_artist_info://填写(查看)艺术家信息
                // The comparison is null-safe: before the first reply isPass is null, and this
                // branch goes to the toast.
                if ("1".equals(isPass)) {
                    // Status 1 (under review) matches neither branch, so the tap does nothing in
                    // that state.
                    if (artistStatus == 2) {
                        Bundle b = new Bundle();
                        b.putString("id", artistId);
                        navigateTo(ArtistInfoSeeActivity.class, b, false);
                    } else if (artistStatus == 0) {
                        Bundle b = new Bundle();
                        b.putString("realname", realName);
                        navigateTo(EssentialInfoActivity.class, b, false);
                    }
                } else {
                    showToast("请先完成实名认证才能填写艺术家信息哦");
                }
                break;
        }
    }

    /**
     * Reloads after returning from the screens opened by onClick so the label shows their changes;
     * on first start this runs right after the load in onCreate.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadAuthInfo();
    }
}
