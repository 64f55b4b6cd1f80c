/*
 * Displays the organization's certification data read-only. The data is loaded from the server in
 * onCreate and again whenever an OrderMarker event arrives. Each response sets the status hint
 * (updateStatus), is cached as an OrganIdenInfo (cacheArtist), and is rendered (showOrganInfo)
 * with its type code mapped to a label. The title-right view hands the cached info to
 * OrganIdenBaseActivity for editing. That edit flow ends in OrganIdenShowActivity, whose onConfirm
 * posts the OrderMarker and sets the preference flag read here. EventBus registration in onCreate
 * is paired with unregistration in onDestroy.
 */
package com.syrovio.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrovio.api.model.BaseParams;
import com.syrovio.bean.OrganIdenInfo;
import com.syrovio.bean.OrganInfoResponse;
import com.syrovio.event.OrderMarker;
import com.syrovio.network.ApiClient;
import com.syrovio.network.ResultCallback;
import com.syrovio.utils.PreferenceManager;
import com.syrovio.view.widget.CircleImageView;
import com.bumptech.glide.Glide;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OrganInfoShowActivity extends BaseActivity {
    public static void start(Context context) {
        Intent intent = new Intent(context, OrganInfoShowActivity.class);
        context.startActivity(intent);
    }


    @BindView(R.id.tv_ogran_status_hint)
    TextView mTvOgranStatusHint;
    @BindView(R.id.iv_avatar)
    CircleImageView mIvAvatar;
    @BindView(R.id.tv_organ_type)
    TextView mTvOrganType;
    @BindView(R.id.tv_organ_name)
    TextView mTvOrganName;
    @BindView(R.id.tv_organ_short_name)
    TextView mTvOrganShortName;
    @BindView(R.id.tv_legal_name)
    TextView mTvLegalName;
    @BindView(R.id.tv_legal_id_card)
    TextView mTvLegalIdCard;
    @BindView(R.id.iv_license)
    ImageView mIvLicense;
    @BindView(R.id.tv_organ_email)
    TextView mTvOrganEmail;
    @BindView(R.id.tv_organ_phone)
    TextView mTvOrganPhone;
    @BindView(R.id.tv_organ_intro)
    TextView mTvOrganIntro;

    /**
     * Stays null until the first load succeeds, so tapping edit before then passes null to
     * launchWithInfo.
     */
    private OrganIdenInfo organIdenInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_organ_info_show);
        ButterKnife.bind(this);

        // Registered before the first load so an event posted from the edit flow is not missed
        // while this screen is alive.
        EventBus.getDefault().register(this);
        loadOrganInfo();
    }

    /**
     * Shows the reviewing hint at once; the reload that follows lets updateStatus replace it with
     * the server's actual state.
     */
    @Subscribe
    public void onOrganIdenEvent(OrderMarker orderMarker) {
        mTvOgranStatusHint.setVisibility(View.VISIBLE);
        mTvOgranStatusHint.setText("信息审核中，审核通过后将自动更新");
        loadOrganInfo();
    }

    private void loadOrganInfo() {
        // Errors are ignored, so the views keep whatever the previous load showed.
        ApiClient.get(this, "Artist/Institutiona", new BaseParams(), true, OrganInfoResponse.class, new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                handleResult((OrganInfoResponse) result);
            }

            public void handleResult(OrganInfoResponse response) {
                // updateStatus runs before display and may clear the one-time success flag.
                HashMap<String, String> organTypes = buildOrganTypes();
                updateStatus(response);
                cacheArtist(response.getData().getArtist());
                showOrganInfo(response.getData().getArtist(), organTypes);
            }

            @Override
            public void onError(Response response) {

            }
        });
    }

    /**
     * Keeps both attach ids, which are resent if the user edits without picking new files, and the
     * URLs, used only for display.
     */
    private void cacheArtist(OrganInfoResponse.DataBean.ArtistBean artistBean) {
        organIdenInfo = new OrganIdenInfo();
        organIdenInfo.setAvatorAttachId(artistBean.getUserimg());
        organIdenInfo.setType(artistBean.getMechanism_type());
        organIdenInfo.setName(artistBean.getMechanism_name());
        organIdenInfo.setShortName(artistBean.getNickname());
        organIdenInfo.setLegalName(artistBean.getLegal_name());
        organIdenInfo.setLegalIdCard(artistBean.getIdentification());
        organIdenInfo.setLicenseAttachId(artistBean.getLicense_img());
        organIdenInfo.setEmail(artistBean.getEmail());
        organIdenInfo.setPhone(artistBean.getLandlines());
        organIdenInfo.setSummary(artistBean.getSummary());
        organIdenInfo.setAvatorUrl(artistBean.getUserimg_url());
        organIdenInfo.setLicenseUrl(artistBean.getLicense_url());
    }

    /**
     * Keys are the mechanism_type codes as strings; an unknown code returns null, so the type view
     * shows no text.
     */
    private HashMap<String, String> buildOrganTypes() {
        HashMap<String, String> organTypeMap = new HashMap<>();
        organTypeMap.put("0", "协会/画院");
        organTypeMap.put("1", "画廊/艺术空间/艺术馆");
        organTypeMap.put("2", "教育机构");
        organTypeMap.put("3", "拍卖行");
        organTypeMap.put("4", "供应商");
        organTypeMap.put("5", "其它");
        return organTypeMap;
    }

    private void showOrganInfo(OrganInfoResponse.DataBean.ArtistBean artist, HashMap<String, String> organTypes) {
        Glide.with(this).load(artist.getUserimg_url()).into(mIvAvatar);
        mTvOrganType.setText(organTypes.get(artist.getMechanism_type()));
        mTvOrganName.setText(artist.getMechanism_name());
        mTvOrganShortName.setText(artist.getNickname());
        mTvLegalName.setText(artist.getLegal_name());
        mTvLegalIdCard.setText(artist.getIdentification());
        Glide.with(this).load(artist.getLicense_url()).centerCrop().into(mIvLicense);
        mTvOrganEmail.setText(artist.getEmail());
        mTvOrganPhone.setText(artist.getLandlines());

        String summary = artist.getSummary();
        // A null or empty summary is replaced by placeholder text.
        if (TextUtils.isEmpty(summary)) {
            summary = "暂无简介";
        }

        mTvOrganIntro.setText(summary);
    }

    /**
     * 更新认证状态
     */
    public void updateStatus(OrganInfoResponse organInfoResponse) {
        // status "1" means reviewing. Under status "2", updating_status "0" also means reviewing,
        // "1" means passed, and "2" means failed with reason. status "3" means failed with reason.
        // Any other combination leaves the hint as it was.
        String status = organInfoResponse.getData().getArtist().getStatus();
        String updatingStatus = organInfoResponse.getData().getUpdating_status();
        if ("1".equals(status)) {
            showStatusHint(STATUS_UPDATING, "");
        } else if ("2".equals(status)) {
            if ("0".equals(updatingStatus)) {
                showStatusHint(STATUS_UPDATING, "");
            } else if ("1".equals(updatingStatus)) {
                //更新成功
                PreferenceManager preferenceManager = PreferenceManager.getInstance(getApplicationContext());
                // Set to true by OrganIdenShowActivity.onConfirm and cleared here, so the passed
                // hint appears on the first load after a submission and later loads hide it.
                boolean showIdenSuccess = preferenceManager.isShowIdenSuccess();
                if (showIdenSuccess) {
                    preferenceManager.setShowIdenSuccess(false);
                    mTvOgranStatusHint.setVisibility(View.VISIBLE);
                    mTvOgranStatusHint.setText("已通过审核");
                } else {
                    mTvOgranStatusHint.setVisibility(View.GONE);
                }
            } else if ("2".equals(updatingStatus)) {
                showStatusHint(STATUS_UPDATING_FAILED, organInfoResponse.getData().getArtist().getReason());
            }
        } else if ("3".equals(status)) {
            //展示失败信息
            showStatusHint(STATUS_UPDATING_FAILED, organInfoResponse.getData().getArtist().getReason());
        }
    }

    //正在审核
    public static final int STATUS_UPDATING = 0;
    //认证失败
    public static final int STATUS_UPDATING_FAILED = 1;

    /**
     * The message is appended after the failure text only; for STATUS_UPDATING it is ignored, and
     * unknown codes change nothing.
     */
    public void showStatusHint(int status, String message) {
        switch (status) {
            case STATUS_UPDATING:
                mTvOgranStatusHint.setVisibility(View.VISIBLE);
                mTvOgranStatusHint.setText("信息审核中，审核通过后将自动更新");
                break;
            case STATUS_UPDATING_FAILED:
                mTvOgranStatusHint.setVisibility(View.VISIBLE);
                mTvOgranStatusHint.setText("未通过认证，原因" + message);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onRetryNetwork() {

    }

    @Override
    protected void onDestroy() {
        // Unregistered before super so no event reaches a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick({R.id.back, R.id.tv_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_title_right:
                //编辑信息
                OrganIdenBaseActivity.launchWithInfo(this,organIdenInfo);
                break;
            default:
                break;
        }
    }
}
