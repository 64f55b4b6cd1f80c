/*
 * Lets an artist pick expertise categories from a tag grid and write an introduction, then submits
 * both along with the profile fields from the launching intent. open() packs those fields into
 * extras, and onCreate reads them back, builds the tag grid and its counters, and pre-fills the
 * form when a serialized ArtistInfo is present. The next button turns the selection into a
 * comma-separated id string, checks it and the text, and sends a request. Its reply comes back
 * through buildRequest, which moves on to HonorInfoActivity on code "200". The activity registers
 * with EventBus in onCreate, unregisters in onDestroy, and finishes on any TextWrapper event.
 */
package com.syrovio.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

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
import com.syrovio.entity.ArtistInfo;
import com.syrovio.entity.EssentialInfo;
import com.syrovio.entity.PersonalShow;
import com.syrovio.event.TextWrapper;
import com.syrovio.view.widget.MyTextWatcher;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.HashSet;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PersonalShowActivity extends BaseActivity   {

    @BindView(R.id.tv_num_field)
    TextView tvNumField;
    @BindView(R.id.flowlayout)
    TagFlowLayout flowlayout;
    @BindView(R.id.tv_num_recommend)
    TextView tvNumRecommend;
    @BindView(R.id.et_introduce)
    EditText etIntroduce;

    private TagAdapter<String> tagAdapter;

    private ArtistInfo artistInfo;

    /**
     * Tag labels in display order. Index i is tag position i and pairs with expertiseIds[i], so
     * both arrays must keep the same length and order.
     */
    private String[] categoryNames = { "国画", "书法", "油画", "水彩", "版画", "雕塑", "摄影", "装置", "插画", "漫画", "其他" };
    /**
     * Profile values taken from the intent and sent back unchanged in submitInfo. Expertise and
     * summary are rewritten on each press of the next button.
     */
    private String expertise, summary, graduated, apprentice, nickname, artistId, userImage, province, city;

    /**
     * Starts this screen with the profile fields as string extras and ArtistInfo as a Serializable
     * extra. The keys must match the ones onCreate reads.
     */
    public static void open(Context context, String nickname, String img,
                            String province, String city, String graduated,
                            String apprentice, ArtistInfo artistInfo){
        Intent intent =  new Intent(context, PersonalShowActivity.class);
        intent.putExtra("nickname", nickname);
        intent.putExtra("userimg", img);
        intent.putExtra("province", province);
        intent.putExtra("city", city);
        intent.putExtra("graduated", graduated);
        intent.putExtra("apprentice", apprentice);
        intent.putExtra("artistInfo", artistInfo);
        context.startActivity(intent);
    }

    /**
     * Server id for each tag position: position p maps to id p+1, so position 0 gives "1" and
     * position 10 gives "11". onCreate relies on the same offset when it subtracts 1.
     */
    private String[] expertiseIds = { "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11" };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_show);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        artistId = getIntent().getStringExtra("artistid");
        nickname = getIntent().getStringExtra("nickname");
        userImage = getIntent().getStringExtra("userimg");
        graduated = getIntent().getStringExtra("graduated");
        apprentice = getIntent().getStringExtra("apprentice");
        province = getIntent().getStringExtra("province");
        city = getIntent().getStringExtra("city");
        artistInfo = (ArtistInfo) getIntent().getSerializableExtra("artistInfo");

        final LayoutInflater inflater = LayoutInflater.from(this);
        // Each tag is a new TextView inflated from flow_tv with the grid as layout parent but not
        // attached, so the grid adds it itself.
        tagAdapter = new TagAdapter<String>(categoryNames) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) inflater.inflate(R.layout.flow_tv,
                        flowlayout, false);
                tv.setText(s);
                return tv;
            }
        };
        flowlayout.setAdapter(tagAdapter);
        // Sets the counter to the number of selected tags over 3 on every selection change. The 3
        // is only displayed; this listener enforces no limit.
        flowlayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                tvNumField.setText(selectPosSet.size() + "/3");
            }
        });
        // Shows the current text length over 1000 after each edit.
        etIntroduce.addTextChangedListener(new MyTextWatcher(){
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                tvNumRecommend.setText(s.length() + "/1000");
            }
        });

        // Pre-fills from the first artist entry only, so getArtist() must hold at least one
        // element.
        if (null != artistInfo){
            expertise = artistInfo.getData().getArtist().get(0).getExpertise();
            summary = artistInfo.getData().getArtist().get(0).getSummary();
            Set<Integer> expertiseID = new HashSet<>();
            if (!TextUtils.isEmpty(expertise)){
                // expertise ids are 1-based, tag positions 0-based
                String arr[] = expertise.split(",");
                // Each comma-separated entry must parse as an integer. For example, "2,5" selects
                // positions 1 and 4.
                for (int i = 0; i < arr.length; i++) {
                    expertiseID.add(Integer.parseInt(arr[i]) - 1);
                }
                tagAdapter.setSelectedList(expertiseID);
            }
            // Set directly so the counter matches the pre-filled state. With no stored expertise,
            // the empty set shows 0/3.
            tvNumField.setText(expertiseID.size() + "/3");
            etIntroduce.setText(summary);
            // A missing summary counts as length 0.
            tvNumRecommend.setText((summary == null ? 0 : summary.length()) + "/" + 1000);
        }

    }

    @Override
    protected void onRetryNetwork() {

    }

    private boolean isScrollable(EditText editText) {
        return editText.canScrollVertically(-1)
                || editText.canScrollVertically(0);
    }

    @Override
    @OnClick({ R.id.back, R.id.btn_next })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_next:
                // Positions currently selected in the tag grid.
                Set<Integer> choosePosSet = flowlayout.getSelectedList();

                // Appends each position's id and a comma, then cuts the last comma: positions {0,
                // 3} build "1,4," and end as "1,4". The ids follow the set's iteration order. With
                // no selection, expertise is empty and the check below rejects it.
                if (choosePosSet.size() > 0){
                    String choose = "";
                    for (int i : choosePosSet) {
                        choose += expertiseIds[i] + ",";
                    }
                    expertise = choose.substring(0, choose.length() - 1);
                } else {
                    expertise = "";
                }

                // Trimmed, so input of only whitespace counts as empty.
                summary = etIntroduce.getText().toString().trim();

                // Expertise is checked before summary, so at most one centered toast appears. The
                // break leaves the switch without calling submitInfo.
                if (TextUtils.isEmpty(expertise)) {
                    Toast toast = Toast.makeText(this, "请选择至少一项擅长领域", Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0,0);
                    toast.show();
                    break;
                } else if (TextUtils.isEmpty(summary)){
                    Toast toast = Toast.makeText(this, "请输入个人简介", Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0,0);
                    toast.show();
                    break;
                }

                submitInfo();
                break;
        }
    }

    /**
     * Sends the session token, the profile fields and the checked expertise and summary. The reply
     * arrives in buildRequest as EssentialInformationRequest.
     */
    private void submitInfo(){
        sendRequest(ApiRequests.submitEssentialInfo(UserPrefs.getToken(), nickname, userImage,
                province, city, graduated, apprentice, expertise, summary));
    }


    /**
     * Handles each finished request by its type and always returns null. Success means the string
     * code "200". On success the id from the response data goes to HonorInfoActivity as
     * "artistid"; otherwise the server message is toasted.
     */
    @Override
    protected BaseParams buildRequest(BaseResponse response, NetUtils.RequestType request) {
        switch (request) {
            case EssentialInformationRequest: {
                EssentialInfo ei = JSON.parseObject(response.toString(),
                        EssentialInfo.class);
                if ("200".equals(ei.getCode())) {
                    System.out.println("~~~~~SUCCEED~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~----");
                    Bundle bundle = new Bundle();
                    bundle.putString("artistid", ei.getData().getId());
                    navigateTo(HonorInfoActivity.class, bundle, false);

                } else {
                    System.out.println("~~~~~failed~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~----");
                    showToast(ei.getMessage());
                }
                // Runs after both outcomes of the submit, so the loading indicator is cleared
                // either way.
                hideLoading();
                break;
            }
            // Moves on only when the code is "200" and the data also reports success, passing the
            // artistId read from the intent.
            case PersonalShowRequest: {
                PersonalShow ps = JSON.parseObject(response.toString(),
                        PersonalShow.class);
                if ("200".equals(ps.getCode())) {
                    if (ps.getData().isSuccess()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("artistid", artistId);
                        navigateTo(HonorInfoActivity.class, bundle, false);
                    } else {
                        showToast(ps.getMessage());
                    }
                } else {
                    showToast(ps.getMessage());
                }
            }
            default:
                break;
        }
        return null;
    }

    @Override
    protected void onRequestError(VolleyError error, NetUtils.RequestType request) {

    }

    @Override
    protected void onDestroy() {
        // Balances the register call in onCreate, so the bus drops this instance before it is
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void submitAuthRequest(String nickName, String provience, String city) {
        sendRequest(ApiRequests.submitPersonalShow(UserPrefs.getToken(),
                nickName, provience, city));
    }

    /**
     * Closes this screen when a TextWrapper is posted on the default bus. The event's content is
     * not read.
     */
    @Subscribe
    public void onArtistAuthSuccessEvent(TextWrapper textWrapper) {
        finish();
    }
}
