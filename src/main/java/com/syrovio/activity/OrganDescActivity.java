/*
 * Shows an organisation's avatar, name, type label and summary, fetched from the server by the id
 * passed in the launching intent. launch stores the id as an extra, and onCreate reads it into
 * organId and starts the request. The success callback then fills the views that were bound in
 * onCreate, and the back view closes the screen.
 */
package com.syrovio.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrovio.api.model.BaseParams;
import com.syrovio.entity.ArtistInfo;
import com.syrovio.network.ApiClient;
import com.syrovio.network.ResultCallback;
import com.syrovio.view.widget.CircleImageView;
import com.bumptech.glide.Glide;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class OrganDescActivity extends BaseActivity {

    /**
     * Intent extra key that launch and onCreate both use, so the id arrives only if they agree on
     * it.
     */
    public static final String EXTRA_ORGAN_ID = "organ_id";

    public static void launch(Context context, String organ_id){
        Intent intent = new Intent(context, OrganDescActivity.class);
        intent.putExtra(EXTRA_ORGAN_ID,organ_id);
        context.startActivity(intent);
    }

    @BindView(R.id.civ_organ_avatar)
    CircleImageView mCivOrganAvatar;
    @BindView(R.id.organ_is_auth)
    ImageView mOrganIsAuth;
    @BindView(R.id.tv_organ_name)
    TextView mTvOrganName;
    @BindView(R.id.tv_organ_type)
    TextView mTvOrganType;
    @BindView(R.id.tv_organ_desc)
    TextView mTvOrganDesc;

    private String organId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_organ_desc);
        ButterKnife.bind(this);
        // Read before loadIntroduction, which sends it as the artistid parameter. Views are bound
        // first because the callback writes to them.
        organId = getIntent().getStringExtra(EXTRA_ORGAN_ID);
        setTitleText("简介");
        loadIntroduction();
    }

    private void loadIntroduction() {
        BaseParams params = new BaseParams();
        params.put("artistid", organId);
        // Requests Artist/Introduction with the id and has the response parsed as ArtistInfo,
        // which onSuccess casts back before display.
        ApiClient.get(this, "Artist/Introduction", params, true, ArtistInfo.class, new ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                ArtistInfo model = (ArtistInfo) o;
                showArtist(model);
            }

            public void showArtist(ArtistInfo model) {
                // Only the first artist in the list is shown. An empty list leaves every view as
                // laid out.
                if (model.getData().getArtist().isEmpty()) return;
                ArtistInfo.DataBean.ArtistBean artistBean = model.getData().getArtist().get(0);

                // Guards against the first element of the list being null.
                if (artistBean != null) {
                    Glide.with(OrganDescActivity.this).load(artistBean.getUserimg()).into(mCivOrganAvatar);
                    mTvOrganName.setText(artistBean.getNickname());
                    // Maps the code through getMechanismTypes, so code "2" gives the third entry.
                    // An unknown code gives null, which isEmpty treats as empty, so the type view
                    // keeps its layout text.
                    String type = getMechanismTypes().get(artistBean.getMechanism_type());
                    if(!TextUtils.isEmpty(type)){
                        mTvOrganType.setText(type);
                    }
                    String summary = artistBean.getSummary();
                    // A null or empty summary is replaced by fixed placeholder text, so the
                    // description view always shows something here.
                    if(TextUtils.isEmpty(summary)){
                        summary = "暂无简介";
                    }
                    mTvOrganDesc.setText(summary);
                }
            }

            @Override
            public void onError(Response response) {

            }
        });
    }

    // Display names for the organisation type codes sent by the server
    private HashMap<String,String> getMechanismTypes(){
        // A new map is built on every call. Keys are the string codes "0" to "5", so a code
        // matches only in that exact string form.
        HashMap<String,String> types = new HashMap<>();
        types.put("0","协会/画院");
        types.put("1","画廊/艺术空间/艺术馆");
        types.put("2","教育机构");
        types.put("3","拍卖行");
        types.put("4","供应商");
        types.put("5","其它");
        return types;
    }

    @Override
    protected void onRetryNetwork() {

    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        // Closes the screen when the back view is tapped. The click is wired up by the binding
        // class.
        finish();
    }
}
