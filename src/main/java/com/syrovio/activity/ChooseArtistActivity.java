/*
 * Lets the user pick an artist from three sources: the user's own artist entry, a history list and
 * keyword search results. Depending on the user's status, the top of the screen shows either the
 * own-artist row or a row leading to InfoAuthActivity. onCreate requests the user's artist status
 * and the history list, and the search box sends a search when the keyboard action fires with
 * non-empty text. All three replies land in buildRequest, which either fills artistList or
 * historyList and refreshes the matching adapter, or toggles the two header rows. Tapping a search
 * result or the own-artist row opens ChooseArtistDetailActivity, and tapping a history item opens
 * UploadingWorksOneActivity.
 */
package com.syrovio.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.syrovio.account.UserPrefs;
import com.syrovio.adapter.ChooseArtistAdapter;
import com.syrovio.adapter.HistoricalAdapter;
import com.syrovio.album.loader.ApiRequests;
import com.syrovio.api.net.NetUtils;
import com.syrovio.api.model.ArtistSearchResponse2;
import com.syrovio.api.model.BaseParams;
import com.syrovio.api.model.BaseResponse;
import com.syrovio.entity.AddProHome;
import com.syrovio.entity.ArtistSeach;
import com.syrovio.entity.ChooseArtist;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class ChooseArtistActivity extends BaseActivity {
    /**
     * Search results shown in lv. The list is cleared and refilled on each successful search, so
     * click positions match the adapter.
     */
    private List<ChooseArtist.DataBean> artistList = new ArrayList<>();
    /**
     * Entries shown in rv; the history click callback uses its position to index this list.
     */
    private List<ArtistSeach> historyList = new ArrayList<>();

    private ChooseArtistAdapter artistAdapter;
    private HistoricalAdapter historyAdapter;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.rv)
    ListView rv;

    @BindView(R.id.rl_auth_artist)
    RelativeLayout rlAuthArtist;
    @BindView(R.id.rl_artist_self)
    RelativeLayout rlArtistSelf;
    @BindView(R.id.tv_artist_name)
    TextView tvArtistName;

    @BindView(R.id.tv_tip)
    TextView tv_tip;

    @BindView(R.id.searchBox)
    EditText searchBox;

    @BindView(R.id.view_tip)
    View view_tip;
    /**
     * Set only when the status reply has status "2", the same case that makes rl_artist_self
     * visible. It is read when that row is tapped.
     */
    private String artistId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_artist);
        ButterKnife.bind(this);
        // One loading indicator covers both start-up requests, and each reply branch in
        // buildRequest calls hideLoading.
        showLoading();
        loadArtistStatus();
        loadHistory();
        searchBox.setOnEditorActionListener(editorActionListener);
        artistAdapter= new ChooseArtistAdapter(this,artistList);
        historyAdapter = new HistoricalAdapter(this,historyList);
        lv.setAdapter(artistAdapter);
        rv.setAdapter(historyAdapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle  = new Bundle();
                // position indexes artistList directly, which works because the adapter wraps that
                // same list.
                bundle.putString("artistid",artistList.get(position).getId());
                bundle.putString("name",artistList.get(position).getNickname());
                navigateTo(ChooseArtistDetailActivity.class,bundle,false);
            }
        });
        historyAdapter.setOnToDetClickLitener(new HistoricalAdapter.OnToDetClickListener() {
            @Override
            public void onToDetClick(String id,int position) {
                Bundle bundle  = new Bundle();
                bundle.putString("artistid",id);
                bundle.putString("name",historyList.get(position).getNickname());
                navigateTo(UploadingWorksOneActivity.class,bundle,false);
            }
        });
    }

    // 软件盘确认事件处理
    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {

        @Override
        public boolean onEditorAction(TextView v, int actionId,
                                      KeyEvent event) {

            // Text made of only spaces counts as non-empty and is sent unchanged as the keyword.
            if (!TextUtils.isEmpty(searchBox
                    .getText().toString())) {
                showLoading();
                // Switches from the history view to the results view: the results list is shown
                // and the history list and tips are hidden. Nothing in this screen switches back.
                lv.setVisibility(View.VISIBLE);
                rv.setVisibility(View.GONE);
                tv_tip.setVisibility(View.GONE);
                view_tip.setVisibility(View.GONE);
                searchArtists(searchBox
                        .getText().toString());
            }

            // Returning false leaves the event unconsumed, so the default handling for the action
            // still runs.
            return false;
        }
    };

    private void searchArtists(String keyword) {
        sendRequest(ApiRequests.sendOrderWaitReceDetail(UserPrefs.getToken(), keyword));
    }

    private void loadArtistStatus() {
        sendRequest(ApiRequests.sendArticleEdit(UserPrefs.getToken()));
    }

    private void loadHistory() {
        sendRequest(ApiRequests.sendArtworkCollList(UserPrefs.getToken()));
    }

    @Override
    protected void onRetryNetwork() {

    }

    @Override
    protected BaseParams buildRequest(BaseResponse response, NetUtils.RequestType requestType) {
        switch (requestType) {
            case ArtistSeachRequest://搜索艺术家
                // fastjson maps the whole reply onto ChooseArtist, and getData() supplies the new
                // result list.
                ChooseArtist artistSeach = JSON.parseObject(response.toString(), ChooseArtist.class);

                if ("200".equals(artistSeach.getCode())) {
                    artistList.clear();
                    artistList.addAll(artistSeach.getData());
                    artistAdapter.notifyDataSetChanged();
                } else {
                    showToast(artistSeach.getMessage());
                }
                hideLoading();

                break;

            case NotArtistSelectRequest://未申请艺术家
                try {
                    ArtistSearchResponse2 emptyMeResponse = new ArtistSearchResponse2(response.toString());
                    if ("200".equals(emptyMeResponse.getCode())) {
                        // Clearing and then calling addAll keeps the same list object the adapter
                        // holds, so notifyDataSetChanged sees the new items.
                        historyList.clear();
                        historyList.addAll(emptyMeResponse.getArtists());
                        historyAdapter.notifyDataSetChanged();
                    } else {
                        showToast(emptyMeResponse.getMessage());
                    }
                    hideLoading();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            case AddProHomeRequest:
                AddProHome addProHome = JSON.parseObject(response.toString(), AddProHome.class);
                if ("200".equals(addProHome.getCode())) {
                    // Status "2" shows the own-artist row and fills its id and name from the
                    // reply. Any other status shows rl_auth_artist instead.
                    if ("2".equals(addProHome.getData().getStatus())) {
                        rlArtistSelf.setVisibility(View.VISIBLE);
                        rlAuthArtist.setVisibility(View.GONE);
                        artistId = addProHome.getData().getId();
                        tvArtistName.setText(addProHome.getData().getNickname());
                    } else {
                        rlArtistSelf.setVisibility(View.GONE);
                        rlAuthArtist.setVisibility(View.VISIBLE);
                    }
                } else {
                    showToast(addProHome.getMessage());
                }
                hideLoading();
                break;
        }
        // Request types other than these three are ignored, and null is always returned.
        return null;
    }

    @Override
    protected void onRequestError(VolleyError error, NetUtils.RequestType requestType) {

    }

    @Override
    @OnClick({R.id.back, R.id.rl_artist_self,R.id.rl_auth_artist,R.id.tv_title_right})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rl_artist_self:
                Bundle bundle = new Bundle();
                bundle.putString("artistid",artistId);
                navigateTo(ChooseArtistDetailActivity.class,bundle,false);
                break;
            case R.id.rl_auth_artist:
                navigateTo(InfoAuthActivity.class,null,false);
                break;
            case R.id.tv_title_right:
                navigateTo(AddArtistActivity.class,null,false);
                break;
        }
    }
}
