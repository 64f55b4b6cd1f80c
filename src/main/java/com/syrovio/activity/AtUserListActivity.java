/*
 * Lets the user pick someone to mention and returns that choice to the caller. The choice comes
 * from a default list or from search results split into an artist tab and a user tab. Each of the
 * three lists has its own data list, adapter, page counter and load-more flag. The single
 * searchType field decides both which list a request is for and which list its reply fills: null
 * means the default list, "1" artists and "0" users. Every refresh and load-more goes through
 * requestSearchResults to the same endpoint, and every item click ends in returnSelectedUser.
 */
package com.syrovio.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrovio.account.UserPrefs;
import com.syrovio.adapter.AtUserAdapter;
import com.syrovio.api.model.BaseParams;
import com.syrovio.bean.AtUserResponse;
import com.syrovio.listener.ArtistClickListener;
import com.syrovio.mentions.model.Mention;
import com.syrovio.network.ApiClient;
import com.syrovio.network.ResultCallback;
import com.syrovio.utils.ResourceUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class AtUserListActivity extends BaseActivity {

    @BindView(R.id.searchBox)
    EditText searchBox;
    @BindView(R.id.iv_search_clear)
    ImageView ivSearchClear;
    @BindView(R.id.ll_search_result)
    LinearLayout llSearchResult;
    @BindView(R.id.line1)
    TextView line1;
    @BindView(R.id.line2)
    TextView line2;
    @BindView(R.id.tab1)
    TextView tab1;
    @BindView(R.id.tab2)
    TextView tab2;
    @BindView(R.id.list_defaut)
    XRecyclerView listDefaut;
    @BindView(R.id.lv_artist_listview)
    XRecyclerView lvArtistListview;
    @BindView(R.id.lv_user_listview)
    XRecyclerView lvUserListview;
    @BindView(R.id.home_one)
    RelativeLayout homeOne;
    @BindView(R.id.home_two)
    RelativeLayout homeTwo;
    @BindView(R.id.search_nav)
    LinearLayout searchNav;
    @BindView(R.id.ll_tab)
    LinearLayout llTab;


    /**
     * Extra key under which the chosen Mention is put into the result intent.
     */
    public static final String RESULT_USER = "RESULT_USER";

    /**
     * The adapters are built over these same list objects; the code changes the lists in place and
     * then calls notifyDataSetChanged.
     */
    private List<AtUserResponse.DataBean.ArtistBean> defaultList = new ArrayList<>();
    private List<AtUserResponse.DataBean.ArtistBean> artistList = new ArrayList<>();
    private List<AtUserResponse.DataBean.ArtistBean> userList = new ArrayList<>();

    private AtUserAdapter defaultAdapter;
    private AtUserAdapter artistAdapter;
    private AtUserAdapter userAdapter;

    /**
     * Shared selector, read once when a request is built and again when its reply or error
     * arrives.
     */
    private String searchType;

    /**
     * Zero-based pages, reset to 0 on refresh and raised by one before each load-more; for
     * example, a refresh followed by two load-mores asks for page 2.
     */
    private int defaultPage = 0;
    private int artistPage = 0;
    private int userPage = 0;

    /**
     * Set by load-more and cleared only by the same list's refresh, so while it is true every
     * reply also ends that list's load-more indicator.
     */
    private boolean defaultLoadingMore;
    private boolean artistLoadingMore;
    private boolean userLoadingMore;

    @Override
    protected void onRetryNetwork() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_at_user_list);
        ButterKnife.bind(this);
        searchBox.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Search runs only on the keyboard's search action with non-empty text. It
                // refreshes the tab whose underline shows, the user tab if line2 is visible and
                // the artist tab if line1 is, and starts nothing if neither is visible.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(searchBox.getText().toString())) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        // toggleSoftInput flips the keyboard state, so pressing search while the
                        // keyboard is open hides it.
                        imm.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
                        listDefaut.setVisibility(View.GONE);
                        llSearchResult.setVisibility(View.VISIBLE);
                        if (line2.getVisibility() == View.VISIBLE) {
                            searchType = "0";
                            userList.clear();
                            lvUserListview.refresh();
                        } else if (line1.getVisibility() == View.VISIBLE) {
                            searchType = "1";
                            artistList.clear();
                            lvArtistListview.refresh();
                        }
                    }
                }
                // Returning false leaves the editor's own handling of the action in place.
                return false;
            }
        });
        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Text that is empty after trimming, such as only spaces, counts as empty and
                // brings back the default list; typing only switches panels and does not fetch
                // results itself.
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    ivSearchClear.setVisibility(View.VISIBLE);
                    llSearchResult.setVisibility(View.VISIBLE);
                    listDefaut.setVisibility(View.GONE);
                } else {
                    ivSearchClear.setVisibility(View.GONE);
                    llSearchResult.setVisibility(View.GONE);
                    listDefaut.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        setupRecyclerView(listDefaut);
        setupRecyclerView(lvArtistListview);
        setupRecyclerView(lvUserListview);
        defaultAdapter = new AtUserAdapter(this, defaultList);
        artistAdapter = new AtUserAdapter(this, artistList);
        userAdapter = new AtUserAdapter(this, userList);
        listDefaut.setAdapter(defaultAdapter);
        lvArtistListview.setAdapter(artistAdapter);
        lvUserListview.setAdapter(userAdapter);
        listDefaut.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                Log.e("tag", "onRefresh: listDefaut");
                defaultLoadingMore = false;
                defaultList.clear();
                defaultAdapter.notifyDataSetChanged();
                defaultPage = 0;
                // Sends the box text as it is at request time. Each list sets searchType before
                // it asks, so the reply is routed back to it.
                searchType = null;
                requestSearchResults(searchBox.getText().toString());

            }

            @Override
            public void onLoadMore() {
                // The page is raised before the request so the request asks for the next page, and
                // the flag tells the reply handler to end the load-more indicator.
                defaultLoadingMore = true;
                defaultPage++;
                searchType = null;
                requestSearchResults(searchBox.getText().toString());
            }
        });

        lvArtistListview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                Log.e("tag", "onRefresh: lvArtistListview" );
                // While the artist list refreshes, the user tab cannot be tapped; the artist
                // branch of the reply or error handler makes it clickable again.
                homeTwo.setClickable(false);
                artistLoadingMore = false;
                artistList.clear();
                artistAdapter.notifyDataSetChanged();
                artistPage = 0;
                searchType = "1";
                requestSearchResults(searchBox.getText().toString());

            }

            @Override
            public void onLoadMore() {
                artistLoadingMore = true;
                artistPage++;
                searchType = "1";
                requestSearchResults(searchBox.getText().toString());
            }
        });

        lvUserListview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                Log.e("tag", "onRefresh: lvUserListview" );
                // Mirror of the artist case: the artist tab stays locked until a reply or error
                // reaches the user branch.
                homeOne.setClickable(false);
                userLoadingMore = false;
                userList.clear();
                userAdapter.notifyDataSetChanged();
                userPage = 0;
                searchType = "0";
                requestSearchResults(searchBox.getText().toString());

            }

            @Override
            public void onLoadMore() {
                userLoadingMore = true;
                userPage++;
                searchType = "0";
                requestSearchResults(searchBox.getText().toString());
            }
        });

        // Each adapter reports a click as an ID and a name, which become the Mention passed back
        // to the caller.
        defaultAdapter.setListener(new ArtistClickListener() {
            @Override
            public void OnToDetClickLitener(String illustrator_id, String name) {
                Mention mention = new Mention(illustrator_id, name);
                returnSelectedUser(mention);
            }
        });

        artistAdapter.setListener(new ArtistClickListener() {
            @Override
            public void OnToDetClickLitener(String illustrator_id, String name) {
                Mention mention = new Mention(illustrator_id, name);
                returnSelectedUser(mention);
            }
        });

        userAdapter.setListener(new ArtistClickListener() {
            @Override
            public void OnToDetClickLitener(String illustrator_id, String name) {
                Mention mention = new Mention(illustrator_id, name);
                returnSelectedUser(mention);
            }
        });

        // Starts the first default-list load through its onRefresh handler, which clears the list
        // and requests page 0.
        listDefaut.refresh();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
    }

    private void setupRecyclerView(XRecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setRefreshProgressStyle(0);
        recyclerView.setLoadingMoreProgressStyle(0);
        recyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
    }

    @OnClick({R.id.home_one, R.id.home_two, R.id.iv_search_clear, R.id.tv_search_cancle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Artist tab: tab1 gets the dark label and a visible underline, while the other
            // underline is set INVISIBLE so it keeps its space. The search action later checks
            // whether line1 is visible to pick this tab.
            case R.id.home_one:
                tab1.setTextColor(ContextCompat.getColor(this, R.color.app_48_48_48));
                line1.setVisibility(View.VISIBLE);
                tab2.setTextColor(ContextCompat.getColor(this, R.color.app_100_100_100));
                line2.setVisibility(View.INVISIBLE);
                lvArtistListview.setVisibility(View.VISIBLE);
                lvUserListview.setVisibility(View.GONE);
                searchType = "1";
                // Scrolls back to the first row before the list is cleared and refilled.
                lvArtistListview.scrollToPosition(0);
                lvArtistListview.refresh();
                break;
            case R.id.home_two:
                tab2.setTextColor(ContextCompat.getColor(this, R.color.app_48_48_48));
                line2.setVisibility(View.VISIBLE);
                tab1.setTextColor(ContextCompat.getColor(this, R.color.app_100_100_100));
                line1.setVisibility(View.INVISIBLE);
                lvUserListview.setVisibility(View.VISIBLE);
                lvArtistListview.setVisibility(View.GONE);
                searchType = "0";
                lvUserListview.scrollToPosition(0);
                lvUserListview.refresh();
                break;
            case R.id.iv_search_clear:
                // Emptying the box fires the text watcher, which hides the results panel and shows
                // the default list again.
                searchBox.setText("");
                break;
            case R.id.tv_search_cancle:
                // Finishes without calling setResult, so the caller gets the default cancelled
                // result.
                finish();
                break;
            default:
                break;
        }
    }


    /**
     * Builds one request for whichever list searchType names. The default list sends the ID from
     * UserPrefs with defaultPage, while either search tab sends an empty uid with its own page
     * counter. name carries the box text passed in.
     */
    private void requestSearchResults(String searchInfo) {
        BaseParams params = new BaseParams();
        params.put("name", searchInfo);
        params.put("type", searchType);
        if (TextUtils.isEmpty(searchType)) {
            params.put("uid", UserPrefs.getUserId());
            params.put("page", defaultPage + "");
        } else if ("0".equals(searchType)) {
            params.put("uid", "");
            params.put("page", userPage + "");
        } else if ("1".equals(searchType)) {
            params.put("uid", "");
            params.put("page", artistPage + "");
        }
        ApiClient.get(this, "Community/CommentBy", params, true, AtUserResponse.class, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                handleResponse((AtUserResponse) response);
            }

            public void handleResponse(AtUserResponse responseData) {

                // The branch is chosen from searchType as it stands when the reply arrives, not
                // from the type the request was sent with.
                if (TextUtils.isEmpty(searchType)) {
                    // Only a non-null, non-empty array is appended, so an empty page leaves the
                    // list unchanged, but the refresh indicator is still ended.
                    if (responseData.getData().getArtist() != null && responseData.getData().getArtist().size() > 0) {
                        defaultList.addAll(responseData.getData().getArtist());
                    }
                    // refreshComplete runs on every reply, and loadMoreComplete runs too when the
                    // list's flag is set, so the indicators end however the load began.
                    listDefaut.refreshComplete();
                    if (defaultLoadingMore) {
                        listDefaut.loadMoreComplete();
                    }
                    defaultAdapter.notifyDataSetChanged();
                } else if ("0".equals(searchType)) {
                    homeOne.setClickable(true);
                    if (responseData.getData().getArtist() != null && responseData.getData().getArtist().size() > 0) {
                        userList.addAll(responseData.getData().getArtist());
                    }
                    lvUserListview.refreshComplete();
                    if (userLoadingMore) {
                        lvUserListview.loadMoreComplete();
                    }
                    userAdapter.notifyDataSetChanged();
                } else if ("1".equals(searchType)) {
                    homeTwo.setClickable(true);
                    if (responseData.getData().getArtist() != null && responseData.getData().getArtist().size() > 0) {
                        artistList.addAll(responseData.getData().getArtist());
                    }
                    lvArtistListview.refreshComplete();
                    if (artistLoadingMore) {
                        lvArtistListview.loadMoreComplete();
                    }
                    artistAdapter.notifyDataSetChanged();
                }
                // hideLoading runs after every branch, including when searchType matches none of
                // them.
                hideLoading();
            }

            @Override
            public void onError(Response response) {
                // Shows the response's message, then ends the indicators and unlocks the tab as
                // the success path does. The list and page counter are left as they were, so after
                // a failed load-more the counter keeps its raised value.
                ResourceUtils.showToast(response.message());
                if ("0".equals(searchType)) {
                    homeOne.setClickable(true);
                    lvUserListview.refreshComplete();
                    if (userLoadingMore) {
                        lvUserListview.loadMoreComplete();
                    }
                } else if ("1".equals(searchType)) {
                    homeTwo.setClickable(true);
                    lvArtistListview.refreshComplete();
                    if (artistLoadingMore) {
                        lvArtistListview.loadMoreComplete();
                    }
                } else if (TextUtils.isEmpty(searchType)) {
                    listDefaut.refreshComplete();
                    if (defaultLoadingMore) {
                        listDefaut.loadMoreComplete();
                    }
                }
                hideLoading();
            }
        });
    }


    /**
     * The choice comes back through setResult, so a caller reads it only if it started this screen
     * for a result.
     */
    public static Intent createIntent(Activity from) {
        return new Intent(from, AtUserListActivity.class);
    }


    private void returnSelectedUser(Mention mention) {
        // Reuses the intent that started this screen as the result data, so any extras it already
        // carried go back along with the Mention under RESULT_USER.
        Intent data = getIntent();
        data.putExtra(RESULT_USER, mention);
        setResult(Activity.RESULT_OK, data);
        finish();
    }


}
