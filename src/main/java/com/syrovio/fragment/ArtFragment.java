/*
 * Shows a filterable, paged two-column grid of artworks with a category picker, sort tabs, a price
 * sort toggle and a sift panel for author type, price range and region. Every filter change ends
 * in mRecyclerView.refresh(), which calls the loadingListener; it resets paging and calls
 * requestArtworks, which turns the filter fields into query parameters for "Page/ScrArtworkList"
 * and then fills the shared artworks list that the adapter renders. The category tree comes from
 * "Page/ScrClassList", and the region tags come from a bundled JSON asset. Three header panels
 * (category, sort, sift) are tracked by flags so that only one is open at a time. The chosen
 * category and author filters appear as removable labels tagged 0 and 1.
 */
package com.syrovio.fragment;

import android.graphics.drawable.Drawable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.VolleyError;
import com.syrovio.account.UserPrefs;
import com.syrovio.activity.LoginActivity;
import com.syrovio.activity.R;
import com.syrovio.activity.SearchActivity;
import com.syrovio.activity.ShopcartActivity;
import com.syrovio.adapter.ArtClassifyLev1Adapter;
import com.syrovio.adapter.ArtworksBaseAdapter;
import com.syrovio.adapter.ClassifyAdapter;
import com.syrovio.adapter.CitySiftTagAdapter;
import com.syrovio.album.loader.ApiRequests;
import com.syrovio.api.net.NetUtils;
import com.syrovio.api.model.ArtSiftResponse;
import com.syrovio.api.model.BaseParams;
import com.syrovio.api.model.BaseResponse;
import com.syrovio.api.model.CartNoResponse;
import com.syrovio.bean.ArtSiftCityBean;
import com.syrovio.bean.ClassifyResponse;
import com.syrovio.bean.PageArcArtworkListResponse;
import com.syrovio.entity.ArtSift;
import com.syrovio.event.StringPair;
import com.syrovio.network.ApiClient;
import com.syrovio.network.ResultCallback;
import com.syrovio.utils.ArtDataLoader;
import com.syrovio.utils.ResourceUtils;
import com.syrovio.utils.SpaceItemDecoration;
import com.syrovio.view.widget.MyTextWatcher;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.syrovio.utils.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;

/**
 * Fragment behind the artwork browse screen; views are injected by ButterKnife in createView, so
 * every bound field below is usable only after that call.
 */
public class ArtFragment extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.rl_type)
    RelativeLayout rl_type;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.iv_type)
    ImageView iv_type;
    @BindView(R.id.ll_artsift_classify)
    LinearLayout llClassify;
    @BindView(R.id.lv_artworks_listview)
    XRecyclerView mRecyclerView;
    @BindView(R.id.classify_holder)
    View classifyHolder;
    @BindView(R.id.ry_classify_lev2)
    RecyclerView ryLev2;
    @BindView(R.id.root_listview)
    ListView listLev1;
    @BindView(R.id.rl_shopcart)
    RelativeLayout cv_shopcart;
    @BindView(R.id.rl_empty_layout)
    RelativeLayout rl_empty_layout;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.line_sort_synthesis)
    View lineSortSynthesis;
    @BindView(R.id.tv_sort_hot)
    TextView mTvSortHot;
    @BindView(R.id.line_sort_new)
    View lineSortNew;
    @BindView(R.id.tv_sort_new)
    TextView mTvSortNew;
    @BindView(R.id.line_sort_hot)
    View lineSortHot;
    @BindView(R.id.tv_sort_synthesis)
    TextView mTvSortSynthesis;
    @BindView(R.id.tv_sort)
    TextView mTvSort;
    @BindView(R.id.iv_sort)
    ImageView mIvSort;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.iv_price)
    ImageView mIvPrice;
    @BindView(R.id.ll_artsift_scene)
    LinearLayout mLlArtsiftScene;
    @BindView(R.id.appbar_art)
    AppBarLayout mBarLayout;
    @BindView(R.id.tv_author)
    TextView mTvAuthor;
    @BindView(R.id.iv_author)
    ImageView mIvAuthor;
    @BindView(R.id.ll_artsift_sift)
    LinearLayout mLlSift;
    @BindView(R.id.ll_sift_content)
    LinearLayout mLlSiftContent;
    @BindView(R.id.rl_sort)
    RelativeLayout mRlSort;
    @BindView(R.id.rl_author)
    RelativeLayout mRlAuthor;
    @BindView(R.id.rl_price)
    RelativeLayout mRlPrice;
    @BindView(R.id.ll_select_lable)
    LinearLayout mLlLables;
    @BindView(R.id.rb_author_support)
    CheckBox mRbSupport;
    @BindView(R.id.rb_author_organ)
    CheckBox mRbOrgan;
    @BindView(R.id.rb_author_artist)
    CheckBox mRbArtist;
    @BindView(R.id.rb_0_500)
    RadioButton mRb500;
    @BindView(R.id.rb_501_1000)
    RadioButton mRb1000;
    @BindView(R.id.rb_1001_3000)
    RadioButton mRb3000;
    @BindView(R.id.et_sift_minprice)
    EditText mEtMinprice;
    @BindView(R.id.et_sift_maxprice)
    EditText mEtMaxprice;
    @BindView(R.id.flow_art_city)
    TagFlowLayout mFlowCity;
    @BindView(R.id.flow_art_province)
    TagFlowLayout mFlowProvince;
    /**
     * Grid adapter that reads the artworks list directly, so that list must be changed in place
     * and then followed by notifyDataSetChanged.
     */
    private ArtworksBaseAdapter artworksAdapter;
    /**
     * Grid adapter for the children of the selected first-level category; it is refilled on every
     * first-level selection.
     */
    private ClassifyAdapter classifyLev2Adapter;

    /**
     * List adapter for first-level categories; its getSelection() is the index into
     * classifyResponse.getData() used when a child is tapped.
     */
    private ArtClassifyLev1Adapter classifyLev1Adapter;

    /**
     * Colours resolved once in createView; the red marks an active header or tab, and the two
     * greys mark idle headers and idle sort tabs.
     */
    private int redColor;
    private int grayColor;
    private int darkGrayColor;

    private boolean unusedFlag;
    /**
     * Set at the end of view setup; onSiftEvent only adds labels and refreshes once this is true,
     * and otherwise leaves the label in pendingLabel.
     */
    private boolean initialized;

    /**
     * Last category tree received; selectCurrentClassify and the label close handler index into
     * its data, so they need a loaded response.
     */
    private ClassifyResponse classifyResponse;
    /**
     * Page index for the main list; it returns to 0 on refresh and on any sort or filter change,
     * and it moves up by one on each load-more.
     */
    private int pageNo = 0;
    /**
     * Page index for the second list, sent as "spage" once the first list has ended under the
     * synthesis sort.
     */
    private int secondPageNo = 0;
    /**
     * Copied from the isEnd flag of the last list reply and cleared on refresh; together with
     * synthesisSort it decides which page counter a load-more advances.
     */
    private boolean endReached = false;
    /**
     * True only while the synthesis tab is chosen; the new, hot and price sorts clear it, so they
     * never switch to the second list.
     */
    private boolean synthesisSort = true;
    /**
     * Distinguishes load-more from refresh: when it is false a reply replaces the list, and when
     * it is true the reply is appended.
     */
    private boolean isLoadingMore;
    private RequestManager imageLoader;
    /**
     * Backing list shared with artworksAdapter; replies clear or append to it rather than
     * replacing the reference.
     */
    private List<ArtSift> artworks = new ArrayList<>();

    private GridLayoutManager gridLayoutManager;
    @BindView(R.id.tv_artinfo_cartno)
    TextView tvArtinfoCartno;

    /**
     * Category filter ids sent as classid, subclassid and thirdclassid; each one is sent only when
     * it is non-empty.
     */
    private String classId;
    private String subClassId;
    private String thirdClassId;
    /**
     * Price bounds as text, always stored low to high when they come from the edit fields; null
     * means no bound is sent.
     */
    private String minPrice;
    private String maxPrice;
    /**
     * Region filter; after confirm at most one of provinceCode and cityCode is non-null.
     */
    private String provinceCode;
    private String cityCode;
    /**
     * Value sent as "artstype": "0" synthesis, "1" hot, "2" new, and "3" after the price header is
     * tapped.
     */
    private String sortType = "0";
    /**
     * Value sent as "price": empty before the first price tap, then "0" with the ascending icon or
     * "1" with the descending icon.
     */
    private String priceSort = "";
    /**
     * Region tag data parsed from the asset; the tag adapters and the select listeners change the
     * enable flags on these same bean objects.
     */
    private List<ArtSiftCityBean> provinceList;
    private List<ArtSiftCityBean> cityList;
    private CitySiftTagAdapter provinceTagAdapter;
    private CitySiftTagAdapter cityTagAdapter;
    /**
     * Value sent as "issupport": "0" for no author filter, "1" support, "2" artist or "3" organ,
     * following which checkbox was checked at confirm.
     */
    private String authorType = "0";

    /**
     * Inflates and binds the layout, then runs initView; initView already triggers a refresh and
     * the category and region loads, and the highlight colours are read only after it returns.
     */
    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        contentView = inflater.inflate(R.layout.fragment_art, container, false);
        ButterKnife.bind(this, contentView);
        imageLoader = Glide.with(this);
        initView();
        redColor = ResourceUtils.getColor(R.color.red_f33838);
        grayColor = ResourceUtils.getColor(R.color.bg_646464);
        darkGrayColor = ResourceUtils.getColor(R.color.bg_303030);
        return contentView;
    }

    @Override
    protected void loadData() {

    }


    /**
     * Prepares the arrow drawables, builds the grid and listeners, and then starts the first
     * loads, so the grid and its loading listener are in place before refresh() is called.
     */
    private void initView() {
        // Bounds are set to each drawable's minimum size because a drawable with empty bounds
        // draws nothing when it is placed by hand.
        unselectedArrowIcon = getResources().getDrawable(R.drawable.lcense_unselect);
        unselectedArrowIcon.setBounds(0, 0, unselectedArrowIcon.getMinimumWidth(), unselectedArrowIcon.getMinimumHeight());
        selectedArrowIcon = getResources().getDrawable(R.drawable.lcense_select);
        selectedArrowIcon.setBounds(0, 0, selectedArrowIcon.getMinimumWidth(), selectedArrowIcon.getMinimumHeight());

        initAdapter();
        bindListeners();

        // Marked as initialized before the pending label is applied, so a sift event that arrives
        // from now on updates the labels directly.
        initialized = true;
        Log.e("TAG", "init  Refresh");
        mRecyclerView.refresh();
        // Applies a category label from an onSiftEvent that arrived before the view existed.
        if (!TextUtils.isEmpty(pendingLabel)) {
            addLabel(0, pendingLabel);
        }
        loadClassify();
        loadAreaData();
    }

    /**
     * Reads the bundled region asset, splits it into its "citys" and "provices" arrays and builds
     * the two tag flows from them; any read or parse failure is printed and leaves the tag flows
     * without adapters.
     */
    private void loadAreaData() {
        try {
            JSONObject siftObj = JSON.parseObject(ArtDataLoader.readAssetText(getActivity(),"json/art_sift_area.json"));
            String citysStr = siftObj.getString("citys");
            String provincesStr = siftObj.getString("provices");
            cityList = JSON.parseArray(citysStr,ArtSiftCityBean.class);
            provinceList = JSON.parseArray(provincesStr,ArtSiftCityBean.class);
            setupTagFlows();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Makes the two tag groups exclusive: a change in one group disables every bean of the other
     * group when anything is selected, enables them again when the selection empties, and clears
     * the other group's selection.
     */
    private void setupTagFlows() {
        cityTagAdapter = new CitySiftTagAdapter(getActivity(),cityList);
        mFlowCity.setAdapter(cityTagAdapter);
        provinceTagAdapter = new CitySiftTagAdapter(getActivity(),provinceList);
        mFlowProvince.setAdapter(provinceTagAdapter);
        mFlowCity.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // Enable flags are set on every bean of provinceList, so checking the first bean,
                // as reset does, shows the state of the whole group.
                for (ArtSiftCityBean cityBean : provinceList) {
                    cityBean.setEnable(selectPosSet.size() == 0);
                }
                provinceTagAdapter.setSelectedList(new HashSet<Integer>());
            }
        });
        mFlowProvince.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                for (ArtSiftCityBean provinceBean : cityList) {
                    provinceBean.setEnable(selectPosSet.size() == 0);
                }
                cityTagAdapter.setSelectedList(new HashSet<Integer>());

            }
        });
    }

    /**
     * Fetches the category tree with no parameters and hands it to showClassify; a failed request
     * is ignored, so the category panel keeps any earlier data.
     */
    private void loadClassify() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        ApiClient.get(this, "Page/ScrClassList", params, false, ClassifyResponse.class, new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                handleResponse((ClassifyResponse) result);
            }

            public void handleResponse(ClassifyResponse result) {
                showClassify(result);
            }

            @Override
            public void onError(Response response) {

            }
        });
    }

    /**
     * Stores the tree, fills the first-level list, shows the children of entry 0 in a two-column
     * grid, wires both click paths and then re-applies any classId already chosen; it reads
     * get(0), so it expects at least one first-level entry.
     */
    private void showClassify(ClassifyResponse result) {
        classifyResponse = result;
        classifyLev1Adapter = new ArtClassifyLev1Adapter(getActivity(), result.getData());
        listLev1.setAdapter(classifyLev1Adapter);

        ryLev2.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        classifyLev2Adapter = new ClassifyAdapter(getActivity());
        classifyLev2Adapter.populate(result.getData().get(0).getChildren());
        ryLev2.setAdapter(classifyLev2Adapter);

        // Tapping a first-level entry only changes what the child grid shows; the filters stay as
        // they are until a child is tapped.
        listLev1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                selectClassify(position, false);


            }
        });

        classifyLev2Adapter.setListener(new ClassifyAdapter.OnItemClickListener2() {
            @Override
            public void onItemClick(ClassifyResponse.ChildrenBean classify) {
                int lev1Position = classifyLev1Adapter.getSelection();
                addLabel(0, classifyResponse.getData().get(lev1Position).getCname());
                // Grade 1 keeps only the first-level id; grade 2 adds the child as subclass; any
                // other grade sends the child as third class with its parent as subclass. For
                // example, a grade 3 child with cid "c9" and parentCid "c4" gives subClassId "c4"
                // and thirdClassId "c9".
                int grade = classify.getTrueGrade();
                if (grade == 1) {
                    classId = classifyResponse.getData().get(lev1Position).getCid();
                    subClassId = null;
                    thirdClassId = null;
                } else if (grade == 2) {
                    classId = classifyResponse.getData().get(lev1Position).getCid();
                    subClassId = classify.getCid();
                    thirdClassId = null;
                } else {
                    classId = classifyResponse.getData().get(lev1Position).getCid();
                    subClassId = classify.getParentCid();
                    thirdClassId = classify.getCid();
                }

                toggleClassifyPanel(false);
                mRecyclerView.refresh();
            }
        });


        //initialize selection information
        selectCurrentClassify();

    }

    /**
     * Highlights first-level entry pos, refills the child grid with its children and clears the
     * child selection with -1; when autoSearch is true it also puts the entry's name into the
     * category label, replacing any earlier one.
     */
    private void selectClassify(int pos, boolean autoSearch) {
        classifyLev1Adapter.setSelection(pos);
        classifyLev2Adapter.populate(classifyResponse.getData().get(pos).getChildren());
        classifyLev2Adapter.setSelectedPosition(-1);
        classifyLev2Adapter.notifyDataSetChanged();
        if (autoSearch) {
            addLabel(0, classifyResponse.getData().get(pos).getCname());
        }
    }

    /**
     * The adapter is built around the shared artworks list before the recycler view is configured
     * with it.
     */
    private void initAdapter() {
        artworksAdapter = new ArtworksBaseAdapter(getActivity(), artworks, imageLoader);

        setupRecyclerView();
    }

    /**
     * Registers this fragment as click handler for the header, tab and overlay views that onClick
     * dispatches, plus local listeners for search, add-to-cart, the sift controls and the
     * collapsing app bar.
     */
    private void bindListeners() {
        cv_shopcart.setOnClickListener(this);

        mTvSortNew.setOnClickListener(this);
        mTvSortHot.setOnClickListener(this);
        mTvSortSynthesis.setOnClickListener(this);
        rl_type.setOnClickListener(this);
        mRlSort.setOnClickListener(this);
        mRlAuthor.setOnClickListener(this);
        mRlPrice.setOnClickListener(this);
        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SearchActivity.start(getActivity(), 1);
            }
        });
        mRecyclerView.setLoadingListener(loadingListener);
        // Adding goods needs a stored token: without one the user is sent to login, and with one a
        // loading indicator is shown and a request is sent for that art id.
        artworksAdapter.setListener(new ArtworksBaseAdapter.OnAddGoodsListener() {
            @Override
            public void onAddGoods(String artId) {
                if (StringUtils.isEmpty(UserPrefs.getToken())) {
                    showToast("请先登录");
                    navigateTo(LoginActivity.class, null, false);
                } else {
                    showLoading();
                    searchArtworks(artId);
                }
            }
        });
        classifyHolder.setOnClickListener(this);
        // Makes the three author checkboxes behave as a single choice that can also be empty:
        // checking one unchecks the other two.
        View.OnClickListener authorChange = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (v == mRbSupport) {
                    mRbOrgan.setChecked(false);
                    mRbArtist.setChecked(false);
                } else if (v == mRbOrgan) {
                    mRbSupport.setChecked(false);
                    mRbArtist.setChecked(false);
                } else if (v == mRbArtist) {
                    mRbSupport.setChecked(false);
                    mRbOrgan.setChecked(false);
                }
            }
        };
        mRbSupport.setOnClickListener(authorChange);
        mRbOrgan.setOnClickListener(authorChange);
        mRbArtist.setOnClickListener(authorChange);
        // Choosing a preset price range clears the typed bounds, and typing a bound (below) clears
        // the presets, so confirm sees only one source.
        View.OnClickListener rbPriceClick = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mEtMinprice.setText("");
                mEtMaxprice.setText("");
            }
        };
        mRb500.setOnClickListener(rbPriceClick);
        mRb1000.setOnClickListener(rbPriceClick);
        mRb3000.setOnClickListener(rbPriceClick);
        MyTextWatcher priceWatcher = new MyTextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                // Only non-empty text clears the presets; this also keeps the clearing done by
                // rbPriceClick from undoing the preset that was just tapped.
                if (s.length() > 0) {
                    mRb500.setChecked(false);
                    mRb1000.setChecked(false);
                    mRb3000.setChecked(false);
                }

            }
        };
        mEtMinprice.addTextChangedListener(priceWatcher);
        mEtMaxprice.addTextChangedListener(priceWatcher);
        mBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

            // The app bar offset is 0 when fully expanded and goes negative as it collapses, so
            // the bottom padding of the sift content shrinks from 55dp towards 0. For example, if
            // 55dp is 165px and the offset is -40, the padding is 125px; once the offset reaches
            // the total scroll range it is 0.
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset == 0) {
                    mLlSiftContent.setPadding(0, 0, 0, ResourceUtils.dp2px(55f));
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    mLlSiftContent.setPadding(0, 0, 0, 0);
                } else {
                    mLlSiftContent.setPadding(0, 0, 0, ResourceUtils.dp2px(55f) + verticalOffset);
                }

            }
        });
    }

    /**
     * Configures the two-column artwork grid with a 16 spacing decoration and the refresh and
     * load-more styles, and starts a refresh once the adapter is set.
     */
    private void setupRecyclerView() {
        gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(artworksAdapter);
        mRecyclerView.refresh();
        SpaceItemDecoration right = new SpaceItemDecoration(16);
        mRecyclerView.addItemDecoration(right);
        mRecyclerView.setRefreshProgressStyle(ProgressStyle.BallPulse);
        mRecyclerView.setLoadingMoreProgressStyle(ProgressStyle.BallPulse);
        mRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
    }

    /**
     * Sends a request built from the stored token and the given art id with an empty third
     * argument, through sendRequest.
     */
    private void searchArtworks(String artId) {
        sendRequest(ApiRequests.buildSearchParams(UserPrefs.getToken(), artId, ""));
    }

    /**
     * Handles the two overlay backgrounds and the sift panel's confirm and reset buttons.
     */
    @OnClick({R.id.float_scense, R.id.tv_sift_confirm, R.id.tv_sift_reset, R.id.art_float_sift})
    public void cliclOnView(View v) {
        switch (v.getId()) {
            case R.id.art_float_sift:
                toggleAuthorPanel(false);
                break;
            case R.id.float_scense:
                mLlArtsiftScene.setVisibility(View.GONE);
                sortPanelOpen = false;
                break;
            // Confirm reads the sift panel into the filter fields, updates the author label and
            // then closes the panel, which also triggers the reload.
            case R.id.tv_sift_confirm:
                CheckBox selectRb = null;
                // The checks run in order support, artist, organ, so if several boxes were checked
                // the last one checked in this order sets authorType and the label.
                if (mRbSupport.isChecked()) {
                    selectRb = mRbSupport;
                    authorType = "1";
                }
                if (mRbArtist.isChecked()) {
                    selectRb = mRbArtist;
                    authorType = "2";
                }
                if (mRbOrgan.isChecked()) {
                    selectRb = mRbOrgan;
                    authorType = "3";
                }
                if (selectRb != null) {
                    addLabel(1, selectRb.getText().toString());
                } else {
                    authorType = "0";
                    removeLabel(1);
                }
                // Presets map to fixed bounds: 0 to 500, 501 to 1000 and 1001 to 3000.
                if (mRb500.isChecked()) {
                    minPrice = "0";
                    maxPrice = "500";
                } else if (mRb1000.isChecked()) {
                    minPrice = "501";
                    maxPrice = "1000";
                } else if (mRb3000.isChecked()) {
                    minPrice = "1001";
                    maxPrice = "3000";
                } else {
                    // Both typed bounds must parse as numbers; they are stored in ascending order,
                    // so "800" and "200" become minPrice "200" and maxPrice "800", while text that
                    // does not parse clears both bounds.
                    if (!TextUtils.isEmpty(mEtMinprice.getText()) && !TextUtils.isEmpty(mEtMaxprice.getText())) {
                        try {
                            String minPriceStr = mEtMinprice.getText().toString();
                            double lowPrice = Double.parseDouble(minPriceStr);
                            String maxPirceStr = mEtMaxprice.getText().toString();
                            double highPrice = Double.parseDouble(maxPirceStr);
                            if (lowPrice > highPrice) {
                                minPrice = maxPirceStr;
                                maxPrice = minPriceStr;
                            } else {
                                minPrice = minPriceStr;
                                maxPrice = maxPirceStr;
                            }

                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            minPrice = null;
                            maxPrice = null;
                        }

                    } else if (!TextUtils.isEmpty(mEtMinprice.getText()) || !TextUtils.isEmpty(mEtMaxprice.getText())) {
                        Toast.makeText(getActivity(), "请输入正确的价格区间", Toast.LENGTH_SHORT).show();
                        break;
                    } else {
                        minPrice = null;
                        maxPrice = null;
                    }
                }
                // A selection in mFlowCity is looked up in cityList and becomes a city or province
                // code depending on the bean; otherwise a selection in mFlowProvince is looked up
                // in provinceList as a province code. When several tags are selected the last one
                // iterated wins.
                Set<Integer> provinceSets = mFlowCity.getSelectedList();
                if (provinceSets.size() == 0) {
                    Set<Integer> citySets = mFlowProvince.getSelectedList();
                    if (citySets.size() == 0) {
                        provinceCode = null;
                        cityCode = null;
                    } else {
                        for (Integer integer : citySets) {
                            ArtSiftCityBean cityBean = provinceList.get(integer);
                            provinceCode = cityBean.getCode();
                            cityCode = null;
                        }
                    }
                } else {
                    for (Integer provinceInt : provinceSets) {
                        ArtSiftCityBean provinceBean = cityList.get(provinceInt);
                        if (provinceBean.isCity()) {
                            cityCode = provinceBean.getCode();
                            provinceCode = null;
                        } else {
                            provinceCode = provinceBean.getCode();
                            cityCode = null;
                        }
                    }
                }
                closeAuthorPanel();
                break;
            // Reset only clears the panel controls and tag selections; the stored filters stay
            // unchanged until the next confirm.
            case R.id.tv_sift_reset:
                mRbSupport.setChecked(false);
                mRbArtist.setChecked(false);
                mRbOrgan.setChecked(false);
                mRb500.setChecked(false);
                mRb1000.setChecked(false);
                mRb3000.setChecked(false);
                // The first bean stands for its group because the select listeners set the same
                // enable flag on every bean.
                if (!cityList.get(0).isEnable()) {
                    for (ArtSiftCityBean siftCityBean : cityList) {
                        siftCityBean.setEnable(true);
                    }
                }

                if (!provinceList.get(0).isEnable()) {
                    for (ArtSiftCityBean string : provinceList) {
                        string.setEnable(true);
                    }
                }
                cityTagAdapter.setSelectedList(new HashSet<Integer>());
                provinceTagAdapter.setSelectedList(new HashSet<Integer>());
                break;
            default:
                break;
        }
    }

    /**
     * Dispatches the clicks registered in bindListeners after the base class has handled them.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.classify_holder:
                toggleClassifyPanel(false);
                break;
            case R.id.rl_shopcart:
                // The cart can be opened only while logged in; otherwise a toast is shown and
                // login starts.
                if (UserPrefs.isLoggedIn()) {
                    ShopcartActivity.start(getActivity(), "art");
                } else {
                    ResourceUtils.showToast("请先登陆");
                    LoginActivity.start(getActivity());
                }
                break;
            // Each sort tab clears synthesisSort except synthesis itself, and passes its sort code
            // to sortBy, which reloads from page 0.
            case R.id.tv_sort_new:
                synthesisSort = false;
                sortBy("2", "", mTvSortNew, lineSortNew);
                break;
            case R.id.tv_sort_hot:
                synthesisSort = false;
                sortBy("1", "", mTvSortHot, lineSortHot);
                break;
            case R.id.tv_sort_synthesis:
                synthesisSort = true;
                sortBy("0", "", mTvSortSynthesis, lineSortSynthesis);
                break;
            // A header tap while a different panel is open only closes that panel; a second tap is
            // needed to open this one. A tap on the open panel's own header closes it.
            case R.id.rl_type:
                if (!classifyPanelOpen) {
                    if (sortPanelOpen) {
                        toggleSortPanel(false);
                    } else if (authorPanelOpen) {
                        toggleAuthorPanel(false);
                    } else {
                        toggleClassifyPanel(true);
                    }

                } else {
                    toggleClassifyPanel(false);
                }
                break;
            case R.id.rl_sort:
                if (!sortPanelOpen) {
                    if (classifyPanelOpen) {
                        toggleClassifyPanel(false);
                    } else if (authorPanelOpen) {
                        toggleAuthorPanel(false);
                    } else {
                        toggleSortPanel(true);
                    }

                } else {
                    toggleSortPanel(false);
                }
                break;
            case R.id.rl_author:
                if (!authorPanelOpen) {
                    if (classifyPanelOpen) {
                        toggleClassifyPanel(false);
                    } else if (sortPanelOpen) {
                        toggleSortPanel(false);
                    } else {
                        toggleAuthorPanel(true);
                    }
                } else {
                    toggleAuthorPanel(false);
                }
                break;
            // The price header first closes whatever panel is open, then switches to price sort
            // with sortType "3" on page 0, resets the sort tab styles and reloads.
            case R.id.rl_price:
                if (classifyPanelOpen) {
                    toggleClassifyPanel(false);
                } else if (authorPanelOpen) {
                    toggleAuthorPanel(false);
                } else if (sortPanelOpen) {
                    toggleSortPanel(false);
                }
                pageNo = 0;
                synthesisSort = false;
                sortType = "3";
                resetSortStyles();
                mIvSort.setImageResource(R.drawable.icon_arrow_down);
                mTvSort.setTextColor(grayColor);
                mTvSort.setText("综合");
                // Cycles the price order: empty becomes "0" ascending, "0" becomes "1" descending,
                // "1" becomes "0". Since sortBy leaves priceSort at "0", the first price tap after
                // a tab change selects descending.
                if (TextUtils.isEmpty(priceSort)) {
                    priceSort = "0";
                    mIvPrice.setImageResource(R.drawable.price_asc);
                    mTvPrice.setTextColor(redColor);
                } else if ("0".equals(priceSort)) {
                    priceSort = "1";
                    mIvPrice.setImageResource(R.drawable.price_desc);
                } else if ("1".equals(priceSort)) {
                    priceSort = "0";
                    mIvPrice.setImageResource(R.drawable.price_asc);
                }
                mRecyclerView.refresh();
                break;
            default:
                break;
        }
    }

    /**
     * Replaces any label of the same type and appends the new one, tagged with its type so that
     * removeLabel and the close button can find it; the first label gets a 15dp left margin and
     * later ones 24dp.
     */
    private void addLabel(int type, String label) {
        removeLabel(type);
        int labelCount = mLlLables.getChildCount();
        View labelView = createLabelView(type, label);
        labelView.setTag(type);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ResourceUtils.dp2px(25f));
        if (labelCount == 0) {
            params.leftMargin = ResourceUtils.dp2px(15f);
        } else {
            params.leftMargin = ResourceUtils.dp2px(24f);
        }
        mLlLables.setVisibility(View.VISIBLE);
        mLlLables.addView(labelView, params);

    }

    /**
     * Removes the label views whose tag equals type and hides the strip if nothing is left;
     * children whose tag is not an int are skipped by the catch.
     */
    public void removeLabel(int type) {
        int labelChildCount = mLlLables.getChildCount();
        for (int i = 0; i < labelChildCount; i++) {
            View childAt = mLlLables.getChildAt(i);
            try {
                int tag = (int) childAt.getTag();
                if (tag == type) {
                    mLlLables.removeView(childAt);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        updateLabelVisibility();
    }

    /**
     * Only hides the strip; addLabel is what shows it again.
     */
    public void updateLabelVisibility() {
        int updateCount = mLlLables.getChildCount();
        if (updateCount == 0) {
            mLlLables.setVisibility(View.GONE);
        }
    }

    /**
     * Applies a tab sort: it resets paging, highlights the chosen tab and the sort header, closes
     * the sort panel, copies the tab text into the header and resets the price indicator to its
     * neutral look. The scense argument is not read.
     */
    public void sortBy(String sort, String scense, TextView textView, View line) {
        pageNo = 0;
        this.sortType = sort;
        resetSortStyles();
        textView.setTextColor(redColor);
        line.setBackgroundColor(ResourceUtils.getColor(R.color.F33838));
        mIvSort.setImageResource(R.drawable.icon_arrow_red_down);
        mTvSort.setTextColor(redColor);
        mLlArtsiftScene.setVisibility(View.GONE);
        sortPanelOpen = false;
        mTvSort.setText(textView.getText());
        // priceSort goes back to "0" rather than empty, so the "price" parameter is still sent as
        // "0" under tab sorts.
        priceSort = "0";
        mIvPrice.setImageResource(R.drawable.price_normal);
        mTvPrice.setTextColor(grayColor);
        mRecyclerView.refresh();

    }

    /**
     * Closing the sift panel always reloads from page 0, which is how a confirmed sift or a
     * removed author label takes effect.
     */
    public void closeAuthorPanel() {
        pageNo = 0;
        mIvAuthor.setImageResource(R.drawable.icon_arrow_down);
        mTvAuthor.setTextColor(grayColor);
        mLlSift.setVisibility(View.GONE);
        authorPanelOpen = false;
        mRecyclerView.refresh();
    }

    /**
     * Builds one removable label; its close button carries the label type, and closing clears the
     * matching filter and reloads.
     */
    public View createLabelView(final int type, String label) {

        View labelView = LayoutInflater.from(getActivity()).inflate(R.layout.item_artlist_lable, mLlLables, false);
        TextView labelText = (TextView) labelView.findViewById(R.id.tv_lable);
        labelText.setText(label);
        ImageView closeImg = (ImageView) labelView.findViewById(R.id.iv_lable_close);
        closeImg.setTag(type);
        closeImg.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                View parent = (View) v.getParent();
                mLlLables.removeView(parent);
                updateLabelVisibility();
                try {
                    Integer tag = (Integer) v.getTag();
                    // Type 0 clears all three category ids, resets the picker to entry 0 and
                    // refreshes; type 1 clears the author filter and checkboxes, and
                    // closeAuthorPanel does the refresh.
                    if (tag == 0) {
                        classId = null;
                        subClassId = null;
                        thirdClassId = null;
                        selectClassify(0, false);
                        mRecyclerView.refresh();
                    } else if (1 == tag) {
                        authorType = "0";
                        mRbSupport.setChecked(false);
                        mRbArtist.setChecked(false);
                        mRbOrgan.setChecked(false);
                        closeAuthorPanel();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        return labelView;
    }


    /**
     * Open flags for the three header panels; the header handlers in onClick read them so that
     * only one panel is open at a time.
     */
    private boolean classifyPanelOpen;
    private boolean sortPanelOpen;
    private Drawable unselectedArrowIcon;
    private Drawable selectedArrowIcon;

    /**
     * Opens or closes the category panel, switching the arrow between red-up and grey-down and the
     * title between red and grey, and records the new state.
     */
    public void toggleClassifyPanel(boolean open) {
        int icon_type = open ? R.drawable.icon_arrow_red_up : R.drawable.icon_arrow_down;
        iv_type.setImageResource(icon_type);

        int color = open ? redColor : grayColor;
        tv_type.setTextColor(color);

        int visible = open ? View.VISIBLE : View.GONE;
        llClassify.setVisibility(visible);

        classifyPanelOpen = open;
    }

    /**
     * Opens or closes the sort panel with the same icon and colour scheme as the category panel.
     */
    public void toggleSortPanel(boolean open) {
        int icon_sort = open ? R.drawable.icon_arrow_red_up : R.drawable.icon_arrow_down;
        mIvSort.setImageResource(icon_sort);

        int color = open ? redColor : grayColor;
        mTvSort.setTextColor(color);

        int visible = open ? View.VISIBLE : View.GONE;
        mLlArtsiftScene.setVisibility(visible);

        sortPanelOpen = open;
    }

    /**
     * Opens or closes the sift panel, using the sift_select and sift_unselect icons instead of the
     * arrows.
     */
    public void toggleAuthorPanel(boolean open) {
        int icon = open ? R.drawable.sift_select : R.drawable.sift_unselect;
        mIvAuthor.setImageResource(icon);

        int color = open ? redColor : grayColor;
        mTvAuthor.setTextColor(color);

        int visible = open ? View.VISIBLE : View.GONE;
        mLlSift.setVisibility(visible);

        authorPanelOpen = open;
    }

    private boolean authorPanelOpen;

    /**
     * Returns all three sort tabs and their underlines to the idle colours before one of them is
     * highlighted.
     */
    public void resetSortStyles() {
        lineSortNew.setBackgroundColor(ResourceUtils.getColor(R.color.bg_dedede));
        lineSortHot.setBackgroundColor(ResourceUtils.getColor(R.color.bg_dedede));
        lineSortSynthesis.setBackgroundColor(ResourceUtils.getColor(R.color.bg_dedede));
        mTvSortNew.setTextColor(darkGrayColor);
        mTvSortHot.setTextColor(darkGrayColor);
        mTvSortSynthesis.setTextColor(darkGrayColor);
    }

    /**
     * Retrying after a network failure re-requests with the current filters and page counters.
     */
    @Override
    protected void onRetryNetwork() {
        showLoading();
        requestArtworks(sortType, priceSort, authorType);
    }

    /**
     * Builds the list query from the current fields; the sort code goes to "artstype", the price
     * order to "price" and the author code to "issupport", while category, region and price bounds
     * are sent only when non-empty. Either "page" or "spage" is sent, never both.
     */
    private void requestArtworks(String sort, String price, String authorty) {
        BaseParams params = new BaseParams();
        params.put("artstype", sort);
        // after the first list ends, the synthesis sort pages through a second list
        if (endReached && synthesisSort) {
            params.put("spage", secondPageNo + "");
        } else {
            params.put("page", pageNo + "");
        }
        if (!TextUtils.isEmpty(classId)) {
            params.put("classid", classId);
        }
        if (!TextUtils.isEmpty(subClassId)) {
            params.put("subclassid", subClassId);
        }
        if (!TextUtils.isEmpty(thirdClassId)) {
            params.put("thirdclassid", thirdClassId);
        }
        if (!TextUtils.isEmpty(provinceCode)) {
            params.put("province", provinceCode);
        }
        if (!TextUtils.isEmpty(cityCode)) {
            params.put("city", cityCode);
        }
        if (!TextUtils.isEmpty(minPrice)) {
            params.put("minprice", minPrice);
        }
        if (!TextUtils.isEmpty(maxPrice)) {
            params.put("maxprice", maxPrice);
        }
        params.put("price", price);
        params.put("issupport", authorty);
        ApiClient.get(this, "Page/ScrArtworkList", params, false, PageArcArtworkListResponse.class,
                new ResultCallback() {

                    @Override
                    public void onSuccess(Object result) {
                        handleResponse((PageArcArtworkListResponse) result);
                    }

                    // Replaces the list on refresh or appends on load-more, records the end flag,
                    // shows the empty layout when the merged list is empty, and ends both loading
                    // states before notifying the adapter.
                    public void handleResponse(PageArcArtworkListResponse result) {
                        if (false == isLoadingMore) {
                            artworks.clear();
                        }
                        setNoNetworkVisible(false);
                        artworks.addAll(result.getArts());
                        endReached = result.isEnd();
                        if (artworks.size() > 0) {
                            rl_empty_layout.setVisibility(View.GONE);
                            mRecyclerView.setVisibility(View.VISIBLE);
                        } else {
                            mRecyclerView.setVisibility(View.GONE);
                            rl_empty_layout.setVisibility(View.VISIBLE);
                        }
                        mRecyclerView.refreshComplete();
                        if (isLoadingMore) {
                            mRecyclerView.loadMoreComplete();
                        }
                        artworksAdapter.notifyDataSetChanged();
                    }

                    // A failed first page shows the no-network view; a failed load-more rolls back
                    // the counter that onLoadMore advanced, so the next attempt asks for the same
                    // page. For example, pageNo 3 failing goes back to 2, and the next load-more
                    // asks for 3 again.
                    @Override
                    public void onError(Response response) {
                        mRecyclerView.refreshComplete();
                        if (pageNo == 0) {
                            setNoNetworkVisible(true);
                        }
                        if (isLoadingMore) {
                            if (endReached && synthesisSort) {
                                secondPageNo = secondPageNo - 1;
                            } else {
                                pageNo = pageNo - 1;
                            }
                            mRecyclerView.loadMoreComplete();
                        }
                    }
                });
    }

    /**
     * Handles replies that arrive through the base class's request path; the artwork list type
     * updates the grid in the same way as requestArtworks, and the cart type stores the cart
     * number on success and shows the server message either way.
     */
    @Override
    protected BaseParams buildRequest(BaseResponse response, NetUtils.RequestType requestType) {
        switch (requestType) {
            case PageScrArtworkListRequestV1_1:
                try {
                    ArtSiftResponse artSiftResponse = new ArtSiftResponse(response.toString());
                    // Only code "200" changes the list; any other code still hides the no-network
                    // view and the loading indicator.
                    if ("200".equals(artSiftResponse.getCode())) {
                        if (false == isLoadingMore) {
                            artworks.clear();
                        }
                        artworks.addAll(artSiftResponse.getArts());
                        if (artworks.size() > 0) {
                            rl_empty_layout.setVisibility(View.GONE);
                            mRecyclerView.setVisibility(View.VISIBLE);
                        } else {
                            mRecyclerView.setVisibility(View.GONE);
                            rl_empty_layout.setVisibility(View.VISIBLE);
                        }
                        mRecyclerView.refreshComplete();
                        if (isLoadingMore) {
                            mRecyclerView.loadMoreComplete();
                        }
                        artworksAdapter.notifyDataSetChanged();
                    }
                    setNoNetworkVisible(false);
                    hideLoading();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case ShopcartAddCartRequestV1_1:
                try {
                    CartNoResponse cartNoResponse = new CartNoResponse(response.toString());
                    if (cartNoResponse.getCode().equals("200")) {
                        UserPrefs.setCartNo(cartNoResponse.getCartNo());
                        hideLoading();
                        showToast(cartNoResponse.getMessage());
                    } else {
                        hideLoading();
                        showToast(cartNoResponse.getMessage());
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }

        return null;
    }

    /**
     * Only artwork list failures are handled, by ending the refresh animation and showing the
     * no-network view on page 0.
     */
    @Override
    protected void onRequestError(VolleyError error, NetUtils.RequestType requestType) {
        switch (requestType) {
            case PageScrArtworkListRequestV1_1:
                mRecyclerView.refreshComplete();
                if (pageNo == 0) {
                    setNoNetworkVisible(true);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The cart count is bound again on each resume so that it shows changes made on other screens.
     */
    @Override
    public void onResume() {
        super.onResume();
        UserPrefs.bindCartNo(tvArtinfoCartno);
    }

    /**
     * Category label received before initView ran; initView applies it once the label strip
     * exists.
     */
    private String pendingLabel = null;

    /**
     * Sets the category filter from an outside event, with the event's first value as classId and
     * the second as label. The picker follows when the tree is already loaded, and the label and
     * reload happen only after setup; the label "全部" removes the category label instead of adding
     * one.
     */
    public void onSiftEvent(StringPair event) {
        classId = event.getFirst();
        pendingLabel = event.getSecond();
        subClassId = null;
        thirdClassId = null;
        if (classifyResponse != null) {
            selectCurrentClassify();
        }
        if (initialized) {
            String label = event.getSecond();
            if ("全部".equals(label)) {
                removeLabel(0);
            } else {
                addLabel(0, label);
            }
            mRecyclerView.refresh();
        }

    }

    /**
     * Drives every load: refresh resets both page counters and the end flag and reloads the
     * categories as well, and load-more advances one counter before requesting.
     */
    private XRecyclerView.LoadingListener loadingListener = new XRecyclerView.LoadingListener() {
        @Override
        public void onRefresh() {
            isLoadingMore = false;
            endReached = false;
            pageNo = 0;
            secondPageNo = 0;
            loadClassify();
            requestArtworks(sortType, priceSort, authorType);
        }

        @Override
        public void onLoadMore() {
            isLoadingMore = true;
            // With the synthesis sort, load-moves after the first list ends page through the
            // second list. For example, after page 2 reports end, the next load-more sends spage 1
            // while pageNo stays 2.
            if (endReached && synthesisSort) {
                secondPageNo = secondPageNo + 1;
            } else {
                pageNo = pageNo + 1;
            }
            requestArtworks(sortType, priceSort, authorType);
        }
    };

    /**
     * Finds the first-level entry whose cid equals classId and selects it with its label; with no
     * match it falls back to entry 0, and with an empty classId nothing changes.
     */
    private void selectCurrentClassify() {
        if (!TextUtils.isEmpty(classId)) {
            List<ClassifyResponse.DataBean> lv1List = classifyResponse.getData();
            int pos = 0;
            for (int i = 0, size = lv1List.size(); i < size; i++) {
                String cid = lv1List.get(i).getCid();
                if (classId.equals(cid)) {
                    pos = i;
                    break;
                }
            }
            // The first-level adapter is only created in showClassify, so this guard skips the
            // selection when the tree has not been shown yet.
            if (classifyLev1Adapter != null) {
                selectClassify(pos, true);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


}
