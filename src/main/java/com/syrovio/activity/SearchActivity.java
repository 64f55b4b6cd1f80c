/*
 * Lets the user search artworks, artists or other users by keyword. While the box is empty it
 * shows a home panel of hot words and saved search history. searchType (0 user, 1 artwork, 2
 * artist) comes from the launching intent or the type popup, and it decides which hot words show,
 * which result list is visible and which endpoint a search calls. A search starts from the
 * keyboard action or a hot-word or history tap and goes through performSearch, which saves the
 * term and calls submitSearch to reset paging and request page 0. The pull-to-refresh and
 * load-more listeners then reload or append pages. Each list keeps its own page counter and
 * load-more flag, which the listeners and response callbacks share so that a failed load-more can
 * roll its page back.
 */
package com.syrovio.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrovio.utils.StringUtils;
import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.syrovio.adapter.ArtistsAdapter2;
import com.syrovio.adapter.ArtworksAdapter;
import com.syrovio.adapter.SearchHotAdapter;
import com.syrovio.adapter.SearchUserAdapter;
import com.syrovio.account.UserPrefs;
import com.syrovio.api.net.NetUtils;
import com.syrovio.api.model.BaseParams;
import com.syrovio.api.model.BaseResponse;
import com.syrovio.bean.ArtistFocusResponse;
import com.syrovio.bean.HotwordSearchResponse;
import com.syrovio.bean.SearchArtistResponse;
import com.syrovio.bean.SearchUserResponse;
import com.syrovio.bean.SearchWorkResponse;
import com.syrovio.network.ResultCallback;
import com.syrovio.network.ApiClient;
import com.syrovio.entity.ArtistRecommend;
import com.syrovio.entity.ArtworksEntityV1_1;
import com.syrovio.utils.PreferenceManager;
import com.syrovio.utils.ResourceUtils;
import com.syrovio.view.widget.OptionsPopupWindow;
import com.syrovio.view.widget.TextViewGridView;
import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 作品 作家模糊搜索
 */
public class SearchActivity extends BaseActivity {
    /**
     * Shows the label of the current search type; tapping it opens the type popup handled in
     * onClick.
     */
    @BindView(R.id.keyword)
    TextView keywordView;
    @BindView(R.id.searchBox)
    EditText searchBox;
    @BindView(R.id.tv_search_cancle)
    TextView tvSearchCancle;
    @BindView(R.id.iv_search_clear)
    ImageView ivSearchClear;
    @BindView(R.id.ll_search_hot)
    LinearLayout ll_search_hot;
    @BindView(R.id.gv_search_hot)
    TextViewGridView gv_search_hot;
    @BindView(R.id.ll_search_history)
    LinearLayout ll_search_history;
    @BindView(R.id.gv_search_history)
    TextViewGridView gv_search_history;
    @BindView(R.id.lv_artwork_listview)
    XRecyclerView lv_artwork_listview;
    @BindView(R.id.lv_artist_listview)
    XRecyclerView lv_artist_listview;
    @BindView(R.id.lv_user_listview)
    XRecyclerView lv_user_listview;
    @BindView(R.id.ll_item_delete)
    LinearLayout llItemDelete;
    @BindView(R.id.rl_empty_layout)
    RelativeLayout rl_empty_layout;
    @BindView(R.id.sv_search_layout)
    ScrollView svSearchLayout;
    @BindView(R.id.rlayout)
    RelativeLayout rlayout;

    //作品数据和适配器
    private ArtworksAdapter artworksAdapter;
    /**
     * Cleared and refilled in place by submitSearch, the refresh listener and the artwork
     * callback, each followed by a notify on artworksAdapter.
     */
    private List<ArtworksEntityV1_1> artworks = new ArrayList<>();
    //作家数据和适配器
    private ArtistsAdapter2 artistsAdapter;
    private List<ArtistRecommend> artists = new ArrayList<>();
    //搜索的用户数据和适配器
    private SearchUserAdapter userAdapter;
    private List<SearchUserResponse.ArtsBean> users = new ArrayList<>();
    //当前搜索状态
    private int searchType = 2;
    private OptionsPopupWindow optionsPopupWindow;
    /**
     * Trimmed text of the search box captured by submitSearch; every page request for any type
     * sends this value, so paging keeps the term even if the box is edited afterwards.
     */
    private String keyword;
    //每页数据量
    private static final String PAGE_SIZE = "10";
    //当前页数
    private int artworkPage = 0;
    /**
     * Page counters start at 0, go up by one on load-more and are reset to 0 by refresh or a new
     * search.
     */
    private int artistPage = 0;
    private int userPage = 0;
    /**
     * True while a load-more request for that list is pending or last ran; the success callback
     * appends when it is true and replaces when it is false, and the error callback uses it to
     * undo the page increment.
     */
    private boolean isLoadingMoreArtworks;
    private boolean isLoadingMoreArtists;
    private boolean isLoadingMoreUsers;
    //热门搜索数据 适配
    private List<String> hotWords = new ArrayList<>();
    /**
     * Backed by hotWords, whose contents are swapped between the artist and artwork hot-word lists
     * when the search type changes.
     */
    private SearchHotAdapter hotWordAdapter;
    //搜索历史数据和适配器
    private List<String> searchHistory;
    /**
     * Created once, either by loadSearchHistory when stored history exists or by the first
     * saveSearchHistory; later saves push the list through updateRecordList.
     */
    private SearchHotAdapter historyAdapter;
    //搜索历史
    private PreferenceManager preferenceManager;
    //搜索历史最大条数
    private int maxHistorySize = 200;
    /**
     * Both hot-word lists are filled from a single hot-word response so the type popup can switch
     * hotWords without a new request.
     */
    private List<String> artistHotWords = new ArrayList<>();
    private List<String> artworkHotWords = new ArrayList<>();
    /**
     * Adapter position of the artist whose follow control was tapped, read by followArtist to find
     * the entity to update.
     */
    private int clickedArtistPosition;
    /**
     * Glide request manager bound to this activity and handed to the artist adapter for image
     * loading.
     */
    private RequestManager requestManager;

    @Override
    protected BaseParams buildRequest(BaseResponse response, NetUtils.RequestType requestType) {
        return null;
    }

    @Override
    protected void onRequestError(VolleyError error, NetUtils.RequestType requestType) {

    }

    /**
     * Repeats the list request for the current type with the current keyword and page counter,
     * without resetting the page or the list.
     */
    @Override
    protected void onRetryNetwork() {//刷新
        showLoading();
        if (searchType == 1) {
            loadArtworkList();
        } else if (searchType == 2) {
            loadArtistList();
        } else if (searchType == 0) {
            loadUserList();
        }
    }

    /**
     * 用于其他Activity跳转到该Activity
     *
     * @param context
     * @param status  搜索类型 (0:用户, 1:商品, 2:艺术家);
     */
    public static void start(Context context, int status) {
        // Puts the type under the "status" extra, which onCreate reads back with 1 as the default.
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("status", status);
        context.startActivity(intent);
    }

    /**
     * Binds views, sets the type label from the extra, then builds adapters, attaches listeners
     * and fetches hot words; a status outside 0 to 2 leaves the label unchanged.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        requestManager = Glide.with(this);
        //判断/确定从哪一页跳过来的
        searchType = getIntent().getIntExtra("status", 1);
        // Logs the resolved search type at error level under the tag "tag".
        Log.e("tag", "onCreate: " + searchType);
        switch (searchType) {
            case 0:
                keywordView.setText("用户");
                break;
            case 1:
                keywordView.setText("商品");
                break;
            case 2:
                keywordView.setText("艺术家");
                break;
        }
        // Must run before bindListeners, which sets a listener on artistsAdapter created here.
        initAdapters();
        bindListeners();
        // The hot-word callback fills hotWords according to searchType, so the type must already
        // be read from the intent.
        loadHotWords();
    }

    /**
     * Gives each XRecyclerView the same layout and progress style and attaches its adapter, then
     * builds the hot-word grid and loads stored history.
     */
    private void initAdapters() {
        // Assigned first because loadSearchHistory, called at the end of this method, reads from
        // it.
        preferenceManager = PreferenceManager.getInstance(this);
        //显示搜索主页面
        svSearchLayout.setVisibility(View.VISIBLE);
        //设置作品列表
        setupRecyclerView(lv_artwork_listview);
        artworksAdapter = new ArtworksAdapter(this, artworks);
        lv_artwork_listview.setAdapter(artworksAdapter);
        //设置作家列表
        setupRecyclerView(lv_artist_listview);
        artistsAdapter = new ArtistsAdapter2(this, artists, requestManager);
        lv_artist_listview.setAdapter(artistsAdapter);
        //搜索用户
        setupRecyclerView(lv_user_listview);
        userAdapter = new SearchUserAdapter(this, users);
        lv_user_listview.setAdapter(userAdapter);
        //热门搜索
        hotWordAdapter = new SearchHotAdapter(this, hotWords);
        gv_search_hot.setAdapter(hotWordAdapter);
        //搜索记录
        loadSearchHistory();
    }

    /**
     * The activity itself handles clicks on the label, cancel, clear and delete-history views in
     * onClick.
     */
    private void bindListeners() {
        keywordView.setOnClickListener(this);
        tvSearchCancle.setOnClickListener(this);
        ivSearchClear.setOnClickListener(this);
        llItemDelete.setOnClickListener(this);
        lv_artwork_listview.setLoadingListener(artworkLoadingListener);
        lv_artist_listview.setLoadingListener(artistLoadingListener);
        lv_user_listview.setLoadingListener(userLoadingListener);
        // Any editor action on the search box starts a search through editorActionListener.
        searchBox.setOnEditorActionListener(editorActionListener);
        //点击热门搜索
        gv_search_hot.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // The text is set before performSearch because submitSearch reads the keyword from the
            // box, not from the tapped word; setText also fires the text watcher, which switches
            // to the result list.
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //设置文字
                searchBox.setText(hotWords.get(position));
                //执行搜索
                performSearch(hotWords.get(position));
            }
        });
        //点击搜索记录
        gv_search_history.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Same order as for hot words, using the entry at the tapped position in
            // searchHistory.
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //设置文字
                searchBox.setText(searchHistory.get(position));
                //执行搜索
                performSearch(searchHistory.get(position));
            }
        });
        //添加监听事件
        searchBox.addTextChangedListener(searchTextWatcher);
        //点击关注
        artistsAdapter.setListener(new ArtistsAdapter2.ArtistListener() {
            // With no stored token the tap opens the login screen instead of sending the follow
            // request; the position is saved first either way.
            @Override
            public void onArtistSelected(String artistName, String artistId, int position) {
                clickedArtistPosition = position;
                if (StringUtils.isEmpty(UserPrefs.getToken())) {
                    showToast("请先登录");
                    navigateTo(LoginActivity.class, null, false);
                } else {
                    followArtist(artistId);
                }
            }
        });
    }

    /**
     * Requests both hot-word lists once with empty parameters; errors only show the server
     * message.
     */
    private void loadHotWords() {
        ApiClient.get(SearchActivity.this, "Search/Hotwordsearch", new BaseParams(), false, HotwordSearchResponse.class, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                handleHotWords((HotwordSearchResponse) response);
            }

            @Override
            public void onError(Response response) {
                ResourceUtils.showToast(response.message());
            }

            // Clears all three lists before filling so a repeated response does not duplicate
            // words, then copies the artwork or artist words into hotWords to match searchType.
            public void handleHotWords(HotwordSearchResponse response) {
                setNoNetworkVisible(false);
                artistHotWords.clear();
                artworkHotWords.clear();
                hotWords.clear();
                for (String s : response.getArtisthot()) {
                    artistHotWords.add(s);
                }
                for (String s : response.getArtworkhot()) {
                    artworkHotWords.add(s);
                }
                // User search has no hot words, so the panel stays hidden for type 0 and hotWords
                // is left empty.
                if (searchType == 0) {
                    ll_search_hot.setVisibility(View.GONE);
                } else {
                    if (searchType == 1) {
                        hotWords.addAll(artworkHotWords);
                    } else if (searchType == 2) {
                        hotWords.addAll(artistHotWords);
                    }
                    // The panel is shown only when the chosen list has at least one word; an empty
                    // response hides it.
                    if (hotWords != null && hotWords.size() > 0) { //有热门搜索词
                        ll_search_hot.setVisibility(View.VISIBLE);
                    } else {
                        ll_search_hot.setVisibility(View.GONE);
                    }
                }
                // Called for every search type so the grid redraws even when hotWords ends up
                // empty.
                hotWordAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Vertical linear layout, progress style 0 for both refresh and load-more indicators, and a
     * grey down arrow for the pull indicator.
     */
    private void setupRecyclerView(XRecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setRefreshProgressStyle(0);
        recyclerView.setLoadingMoreProgressStyle(0);
        recyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
    }

    //查询历史记录
    public void loadSearchHistory() {
        // History is stored as a JSON array of strings; an empty or missing value leaves
        // searchHistory null so saveSearchHistory starts a new list.
        String historySearchDatasJson = preferenceManager.getHistorySearchDatas();
        if (!TextUtils.isEmpty(historySearchDatasJson)) {
            searchHistory = JSON.parseArray(historySearchDatasJson, String.class);
            // The adapter and visible history section are set up only on the first non-empty load;
            // a later call only replaces the searchHistory reference.
            if (historyAdapter == null) {
                ll_search_history.setVisibility(View.VISIBLE);
                //添加数据到记录列表
                historyAdapter = new SearchHotAdapter(this, searchHistory);
                gv_search_history.setAdapter(historyAdapter);
            }
        }
    }

    /**
     * 执行搜索
     *
     * @param search
     */
    private void performSearch(String search) {
        // Empty text does nothing; otherwise the input is tidied, the raw term is saved to
        // history, then submitSearch reads and trims the box text for the request.
        if (!TextUtils.isEmpty(search)) {
            //将焦点放在文末
            prepareSearchInput();
            //保存搜索历史
            saveSearchHistory(search);
            //执行搜索
            submitSearch();
        }
    }

    /**
     * 关注艺术家
     *
     * @param artistId 艺术家ID
     */
    private void followArtist(final String artistId) {
        // The entity is captured before the request so the response updates that object and its
        // followed state shows after the adapter refresh.
        final ArtistRecommend clickedArtist = artists.get(clickedArtistPosition);
        BaseParams params = new BaseParams();
        params.put("artistid", artistId);
        // The follow request sends only the artist id; the response's isfocused value is written
        // onto the captured entity.
        ApiClient.get(SearchActivity.this, "Artist/ArtistFocused", params, false, ArtistFocusResponse.class, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                handleFollowResponse((ArtistFocusResponse) response);
            }

            @Override
            public void onError(Response response) {
                ResourceUtils.showToast(response.message());
            }

            public void handleFollowResponse(ArtistFocusResponse response) {
                clickedArtist.setIsfocused(response.getIsfocused());
                artistsAdapter.notifyDataSetChanged();
            }

        });
    }

    //将焦点放在文末
    private void prepareSearchInput() {
        // Moves the cursor to the end of the text and hides the hot-word panel before results
        // appear.
        searchBox.setSelection(searchBox.getText().length());
        ll_search_hot.setVisibility(View.GONE);
        //关闭键盘
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).
                toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    //保存搜索历史
    private void saveSearchHistory(String search) {
        // On the first save the list is created with capacity maxHistorySize and the term becomes
        // its only entry.
        if (searchHistory == null) {//searchHistory还没有赋值
            searchHistory = new ArrayList<>(maxHistorySize);
            searchHistory.add(0, search);
        } else {
            // Removes entries equal to the new term so that re-searching a word moves it to the
            // front instead of listing it twice.
            for (int i = 0; i < searchHistory.size(); i++) {
                if (searchHistory.get(i).equals(search)) {
                    searchHistory.remove(i);
                }
            }
            // Caps the list at maxHistorySize (200): with 200 entries the one at index 199 is
            // dropped before the new term goes in at index 0, leaving 200.
            if (searchHistory.size() >= maxHistorySize) {
                searchHistory.remove(maxHistorySize - 1);
            }
            searchHistory.add(0, search);
            // The whole list is written back to preferences as a JSON array, the same format
            // loadSearchHistory parses.
            preferenceManager.setHistorySearchDatas(JSON.toJSONString(searchHistory));
        }
        // Creates the history adapter if loadSearchHistory found nothing stored; otherwise the
        // existing adapter receives the updated list.
        if (historyAdapter == null) {
            historyAdapter = new SearchHotAdapter(this, searchHistory);
            gv_search_history.setAdapter(historyAdapter);
        } else {
            historyAdapter.updateRecordList(searchHistory);
        }
    }

    //执行搜索
    private void submitSearch() {
        // Trimmed text is used for the request, so "  oil  " searches "oil"; history saved in
        // performSearch keeps the untrimmed string.
        keyword = searchBox.getText().toString().trim();
        // The loading view is hidden again by hideLoading in the success or error callback of the
        // list request.
        showLoading();
        // Each branch shows its list, hides the search home panel, resets the load-more flag,
        // empties the list, sets the page to 0 and requests the first page.
        if (searchType == 1) {//搜索作品
            showResultList(1);
            svSearchLayout.setVisibility(View.GONE);
            isLoadingMoreArtworks = false;
            artworks.clear();
            artworksAdapter.notifyDataSetChanged();
            artworkPage = 0;
            loadArtworkList();
        } else if (searchType == 2) {//搜索作家
            showResultList(2);
            svSearchLayout.setVisibility(View.GONE);
            isLoadingMoreArtists = false;
            artists.clear();
            artistsAdapter.notifyDataSetChanged();
            artistPage = 0;
            loadArtistList();
        } else if (searchType == 0) {//搜索用户
            showResultList(0);
            svSearchLayout.setVisibility(View.GONE);
            isLoadingMoreUsers = false;
            users.clear();
            userAdapter.notifyDataSetChanged();
            userPage = 0;
            loadUserList();
        }
    }

    //显示搜索列表
    private void showResultList(int i) {
        // Shows only the list for type i (0 user, 1 artwork, 2 artist) and hides the other two;
        // any other value changes nothing.
        switch (i) {
            case 0://用户
                lv_user_listview.setVisibility(View.VISIBLE);
                lv_artist_listview.setVisibility(View.GONE);
                lv_artwork_listview.setVisibility(View.GONE);
                break;
            case 1://商品
                lv_user_listview.setVisibility(View.GONE);
                lv_artist_listview.setVisibility(View.GONE);
                lv_artwork_listview.setVisibility(View.VISIBLE);
                break;
            case 2://艺术家
                lv_user_listview.setVisibility(View.GONE);
                lv_artist_listview.setVisibility(View.VISIBLE);
                lv_artwork_listview.setVisibility(View.GONE);
                break;
        }
    }

    //搜索用户
    private void loadUserList() {
        // User search sends only the keyword and page, without row or image-size parameters.
        BaseParams params = new BaseParams();
        params.put("keyword", keyword);
        params.put("page", "" + userPage);
        // Passes true where the hot-word and follow requests pass false; the effect of this flag
        // lies inside ApiClient.
        ApiClient.get(SearchActivity.this, "Search/UserList", params, true, SearchUserResponse.class, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                handleUserResponse((SearchUserResponse) response);
            }

            @Override
            public void onError(Response response) {
                ResourceUtils.showToast(response.message());
                lv_user_listview.refreshComplete();
                // Undoing the increment made by onLoadMore means the next load-more asks for the
                // same page again: from page 2, a failed load-more to 3 returns the counter to 2.
                if (isLoadingMoreUsers) {
                    lv_user_listview.loadMoreComplete();
                    userPage -= 1;
                }
                hideLoading();
            }

            // A fresh search or refresh replaces the list and a load-more appends to it; the empty
            // layout shows only when the combined list has no entries.
            public void handleUserResponse(SearchUserResponse response) {
                if (!isLoadingMoreUsers) {
                    users.clear();
                }
                // getArts must return a non-null list, since addAll is called on it directly.
                users.addAll(response.getArts());
                if (users.size() > 0) {
                    rl_empty_layout.setVisibility(View.GONE);
                    lv_user_listview.setVisibility(View.VISIBLE);
                } else {
                    rl_empty_layout.setVisibility(View.VISIBLE);
                    lv_user_listview.setVisibility(View.GONE);
                }
                // refreshComplete is called on every success so a pull-to-refresh indicator stops;
                // loadMoreComplete is called only after a load-more.
                lv_user_listview.refreshComplete();
                if (isLoadingMoreUsers) {
                    lv_user_listview.loadMoreComplete();
                }
                userAdapter.notifyDataSetChanged();
                hideLoading();
                setNoNetworkVisible(false);
            }

        });
    }

    //搜索作品
    private void loadArtworkList() {
        // Artwork search asks for PAGE_SIZE (10) rows per page and 150x150 images.
        BaseParams params = new BaseParams();
        params.put("keyword", keyword);//关键字
        params.put("page", "" + artworkPage);//页码
        params.put("row", PAGE_SIZE);//每页数据量
        params.put("imgsize", "150x150");//图片尺寸
        ApiClient.get(SearchActivity.this, "Search/ArtworkList", params, true, SearchWorkResponse.class, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                handleArtworkResponse((SearchWorkResponse) response);
            }

            @Override
            public void onError(Response response) {
                ResourceUtils.showToast(response.message());
                lv_artwork_listview.refreshComplete();
                // On a failed load-more the page counter is rolled back so the next load-more asks
                // for the same page again.
                if (isLoadingMoreArtworks) {
                    lv_artwork_listview.loadMoreComplete();
                    artworkPage -= 1;
                }
                hideLoading();
            }

            // Same replace-or-append rule as the user list, using the artwork flag and list.
            public void handleArtworkResponse(SearchWorkResponse response) {
                if (!isLoadingMoreArtworks) {
                    artworks.clear();
                }
                artworks.addAll(response.getArts());
                if (artworks.size() > 0) {
                    rl_empty_layout.setVisibility(View.GONE);
                    lv_artwork_listview.setVisibility(View.VISIBLE);
                } else {
                    rl_empty_layout.setVisibility(View.VISIBLE);
                    lv_artwork_listview.setVisibility(View.GONE);
                }
                lv_artwork_listview.refreshComplete();
                if (isLoadingMoreArtworks) {
                    lv_artwork_listview.loadMoreComplete();
                }
                artworksAdapter.notifyDataSetChanged();
                hideLoading();
                setNoNetworkVisible(false);
            }

        });
    }

    //搜索作家
    private void loadArtistList() {
        // Artist search asks for PAGE_SIZE rows with 100x100 head and artwork images.
        BaseParams params = new BaseParams();
        params.put("keyword", keyword);//关键字
        params.put("page", "" + artistPage);//页码
        params.put("row", PAGE_SIZE);//每页数据量
        params.put("headsize", "100x100");//头像尺寸
        params.put("artsize", "100x100");//作品尺寸
        ApiClient.get(SearchActivity.this, "Search/ArtistList", params, true, SearchArtistResponse.class, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                handleArtistResponse((SearchArtistResponse) response);
            }

            @Override
            public void onError(Response response) {
                ResourceUtils.showToast(response.message());
                lv_artist_listview.refreshComplete();
                // On a failed load-more the page counter is rolled back so the next load-more asks
                // for the same page again.
                if (isLoadingMoreArtists) {
                    lv_artist_listview.loadMoreComplete();
                    artistPage -= 1;
                }
                hideLoading();
            }

            public void handleArtistResponse(SearchArtistResponse response) {
                if (!isLoadingMoreArtists) {
                    artists.clear();
                }
                // Artists come from getArtists rather than getArts; positions in this list are the
                // ones stored in clickedArtistPosition.
                artists.addAll(response.getArtists());
                if (artists.size() > 0) {
                    rl_empty_layout.setVisibility(View.GONE);
                    lv_artist_listview.setVisibility(View.VISIBLE);
                } else {
                    rl_empty_layout.setVisibility(View.VISIBLE);
                    lv_artist_listview.setVisibility(View.GONE);
                }
                lv_artist_listview.refreshComplete();
                if (isLoadingMoreArtists) {
                    lv_artist_listview.loadMoreComplete();
                }
                artistsAdapter.notifyDataSetChanged();
                hideLoading();
                setNoNetworkVisible(false);
            }

        });
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first; the switch then handles this screen's views and
        // the three popup options, which call back into this method.
        super.onClick(v);
        switch (v.getId()) {
            //商品搜索按钮
            case R.id.keyword:
                //关闭键盘
                hideKeyboard(searchBox);
                // The keyboard is hidden before the popup opens at the bottom of rlayout.
                showOptionsPopup(rlayout, Gravity.BOTTOM, 0, 0);
                break;
            //点击清除按钮
            case R.id.iv_search_clear:
                // Clearing the text fires the text watcher, which returns to the hot-word and
                // history panel.
                searchBox.setText("");
                break;
            //商品
            case R.id.tv_options1:
                // Choosing artworks sets type 1, closes the popup and swaps hotWords to the
                // artwork words saved by the hot-word response.
                setSearchType(1, "商品", "请输入关键字");
                ll_search_hot.setVisibility(View.VISIBLE);
                if (artworkHotWords != null) {
                    hotWords.clear();
                    hotWords.addAll(artworkHotWords);
                    hotWordAdapter.notifyDataSetChanged();
                }
                break;
            //用户
            case R.id.tv_options2:
                // Users have no hot words, so only the type, label and hint change and the hot
                // panel is hidden.
                setSearchType(0, "用户", "请输入关键字");
                ll_search_hot.setVisibility(View.GONE);
                break;
            //艺术家
            case R.id.tv_options3:
                // Choosing artists sets type 2 and swaps hotWords to the artist words.
                setSearchType(2, "艺术家", "请输入关键字");
                ll_search_hot.setVisibility(View.VISIBLE);
                if (artistHotWords != null) {
                    hotWords.clear();
                    hotWords.addAll(artistHotWords);
                    hotWordAdapter.notifyDataSetChanged();
                }
                break;
            //删除历史记录
            case R.id.ll_item_delete:
                clearSearchHistory();
                break;
            //取消搜索
            case R.id.tv_search_cancle:
                // Non-empty text is saved to history before the screen closes, as in
                // onBackPressed.
                if (!TextUtils.isEmpty(searchBox.getText().toString())) { //输入框不为空时保存搜索记录
                    saveSearchHistory(searchBox.getText().toString());
                }
                finish();
                break;
        }
    }

    /**
     * 隐藏键盘
     *
     * @param view editText或者editText的根view
     */
    private void hideKeyboard(View view) {
        ((InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE)).
                hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 显示选择搜索类型的popupwindow
     *
     * @param parent
     * @param gravity
     * @param x
     * @param y
     */
    private void showOptionsPopup(View parent, int gravity, int x, int y) {
        // The popup's three option texts are set with this activity as the click target, so picks
        // arrive in onClick as tv_options1 to tv_options3.
        optionsPopupWindow = OptionsPopupWindow.getInstence(this);
        optionsPopupWindow.setoptions1Text("商品", this);
        optionsPopupWindow.setoptions2Text("用户", this);
        optionsPopupWindow.setoptions3Text("艺术家", this);
        optionsPopupWindow.showAtLocation(parent, gravity, x, y);
        // Applies an alpha of 0.4 through the popup, with this activity passed alongside.
        optionsPopupWindow.setAlpha(0.4f, this);
    }

    /**
     * 设置搜索类型
     *
     * @param type 搜索类型
     * @param text 搜索类
     * @param hint 搜索框内提示语
     */
    private void setSearchType(int type, String text, String hint) {
        // Changing the type does not rerun a search; the next search or text change uses the new
        // type.
        this.searchType = type;
        keywordView.setText(text);
        searchBox.setHint(hint);
        // Relies on showOptionsPopup having set optionsPopupWindow, since this is called only from
        // the popup's option clicks.
        optionsPopupWindow.dismiss();
    }

    /**
     * 清除搜索历史
     */
    private void clearSearchHistory() {
        // Does nothing until history exists and its adapter has been created.
        if (searchHistory != null && historyAdapter != null) {
            searchHistory.clear();
            historyAdapter.updateRecordList(searchHistory);
            ll_search_history.setVisibility(View.GONE);
            // Storing an empty string makes the next loadSearchHistory treat history as absent.
            preferenceManager.setHistorySearchDatas("");
        }
    }

    /**
     * Keeps the view in step with the box: trimmed text shows the result list for the current
     * type, and blank text returns to the home panel.
     */
    private TextWatcher searchTextWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        // Whitespace-only input counts as empty, so typing spaces stays on the home panel.
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            //有输入内容时显示搜索结果列表
            if (!TextUtils.isEmpty(s.toString().trim())) {
                // Only switches views; no request is sent until a search is submitted.
                svSearchLayout.setVisibility(View.GONE);
                ivSearchClear.setVisibility(View.VISIBLE);
                //在搜索索中 显示搜索界面
                showResultList(searchType);
            } else {
                // Hides every list and the empty layout so stale results are not shown behind the
                // home panel.
                svSearchLayout.setVisibility(View.VISIBLE);
                ivSearchClear.setVisibility(View.GONE);
                rl_empty_layout.setVisibility(View.GONE);
                lv_artwork_listview.setVisibility(View.GONE);
                lv_artist_listview.setVisibility(View.GONE);
                lv_user_listview.setVisibility(View.GONE);
                // For types other than 0 the hot panel is shown only if hotWords has entries; it
                // is not hidden here when the list is empty.
                if (searchType == 0) {
                    ll_search_hot.setVisibility(View.GONE);
                } else {
                    if (hotWords != null && hotWords.size() > 0) { //有热门搜索词
                        ll_search_hot.setVisibility(View.VISIBLE);
                    }
                }
                // The history section is shown only once an adapter exists and the list has at
                // least one entry.
                if (historyAdapter != null && searchHistory.size() > 0) { //设置有历史记录
                    ll_search_history.setVisibility(View.VISIBLE);
                }
            }
            // Runs on every text change, whichever branch was taken.
            setNoNetworkVisible(false);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Any action id or key event triggers the search, not only the search action.
     */
    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            performSearch(searchBox.getText().toString());
            // Returning false leaves the event unconsumed, so the editor's default handling of the
            // action still runs.
            return false;
        }
    };

    @Override
    public void onBackPressed() {
        // Non-empty text is saved to history before the normal back handling closes the screen.
        if (!TextUtils.isEmpty(searchBox.getText().toString())) { //输入框不为空时保存搜索记录
            saveSearchHistory(searchBox.getText().toString());
        }
        super.onBackPressed();
    }

    /**
     * Pull-to-refresh resets this list to page 0 and empties it; load-more sets the flag and
     * requests the next page to append.
     */
    private XRecyclerView.LoadingListener artworkLoadingListener = new XRecyclerView.LoadingListener() {
        @Override
        public void onRefresh() {
            isLoadingMoreArtworks = false;
            artworks.clear();
            artworksAdapter.notifyDataSetChanged();
            artworkPage = 0;
            loadArtworkList();
        }

        @Override
        public void onLoadMore() {
            isLoadingMoreArtworks = true;
            artworkPage += 1;
            loadArtworkList();
        }
    };

    /**
     * Same refresh and load-more rules as the artwork listener, using the artist page, flag and
     * list.
     */
    private XRecyclerView.LoadingListener artistLoadingListener = new XRecyclerView.LoadingListener() {
        @Override
        public void onRefresh() {
            isLoadingMoreArtists = false;
            artists.clear();
            artistsAdapter.notifyDataSetChanged();
            artistPage = 0;
            loadArtistList();
        }

        @Override
        public void onLoadMore() {
            isLoadingMoreArtists = true;
            artistPage += 1;
            loadArtistList();
        }
    };

    /**
     * Same refresh and load-more rules, using the user page, flag and list.
     */
    private XRecyclerView.LoadingListener userLoadingListener = new XRecyclerView.LoadingListener() {
        @Override
        public void onRefresh() {
            isLoadingMoreUsers = false;
            users.clear();
            userAdapter.notifyDataSetChanged();
            userPage = 0;
            loadUserList();
        }

        @Override
        public void onLoadMore() {
            isLoadingMoreUsers = true;
            userPage += 1;
            loadUserList();
        }
    };

    /**
     * Ends the page in both analytics SDKs, paired with the start calls in onResume under the same
     * page name.
     */
    @Override
    public void onPause() {
        super.onPause();
        StatService.onPause(this);
        com.umeng.analytics.MobclickAgent.onPause(this);
        com.umeng.analytics.MobclickAgent.onPageEnd("SearchActivity");
    }

    /**
     * Starts the page in both analytics SDKs under "SearchActivity", matching the name used in
     * onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        StatService.onResume(this);
        com.umeng.analytics.MobclickAgent.onResume(this);
        com.umeng.analytics.MobclickAgent.onPageStart("SearchActivity");
    }
}
