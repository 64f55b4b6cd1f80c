/*
 * Lets the user search labels by keyword and publish the chosen one, either an existing label or a
 * newly created one, on the default EventBus. A keyboard search action sends the trimmed keyword
 * to the Community/Labelist endpoint. The reply replaces the list and, when it carries a non-empty
 * default label, shows that label in a header row with a create button. Tapping a row posts a
 * DualLabelHolder with that label's content and lid, then closes the screen. Tapping create sends
 * the header's text to Community/AddLabel and, on success, posts the name with the id from the
 * reply and closes.
 */
package com.syrovio.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrovio.adapter.AddLableAdapter;
import com.syrovio.api.model.BaseParams;
import com.syrovio.bean.AddLableResponse;
import com.syrovio.bean.LableListResponse;
import com.syrovio.event.DualLabelHolder;
import com.syrovio.network.ApiClient;
import com.syrovio.network.ResultCallback;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchLableActivity extends BaseActivity {

    /**
     * Starts the screen with no extras. The chosen label goes out only through EventBus, not as an
     * activity result.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SearchLableActivity.class);
        context.startActivity(intent);
    }


    @BindView(R.id.edit_search_lable)
    EditText mEditSearchLable;
    @BindView(R.id.iv_search_clear)
    ImageView mIvSearchClear;
    @BindView(R.id.ry_list_lable)
    RecyclerView mRyListLable;
    @BindView(R.id.tv_result)
    TextView mTvResult;
    @BindView(R.id.tv_lable_cancle)
    TextView mTvLableCancle;
    /**
     * Header row inflated once in onCreate. It is put into the adapter only when a search returns
     * a default label, and its parent shows whether it is already there.
     */
    private RelativeLayout headerView;
    private TextView tvLableName;
    private TextView tvCreateLable;

    //
    //  创建标签的内容
    //
    private String lableContent;

    /**
     * Always points at the list last given to the adapter, so a tapped position can be read from
     * it.
     */
    private List<LableListResponse.DataBean.LabelBean.LabelListBean> labelList = new ArrayList<>();
    private AddLableAdapter adapter;

    /**
     * Retrying after a network error does nothing here; a new search has to be started from the
     * keyboard.
     */
    @Override
    protected void onRetryNetwork() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_lable);
        // Binding must follow setContentView so that the annotated views exist in the layout.
        ButterKnife.bind(this);

        //
        //  初始化视图
        //
        mEditSearchLable.setOnEditorActionListener(editorActionListener);
        mEditSearchLable.addTextChangedListener(textWatcher);
        mRyListLable.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AddLableAdapter(labelList);
        // Each search fills the list from a single response, so there is no further page to load.
        adapter.setEnableLoadMore(false);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LableListResponse.DataBean.LabelBean.LabelListBean listBean = labelList.get(position);
                DualLabelHolder holder = new DualLabelHolder(listBean.getContent(), listBean.getLid());
                // The holder goes to whatever is subscribed on the default EventBus, and the
                // screen closes right after.
                EventBus.getDefault().post(holder);
                finish();
            }
        });
        //
        //  头部视图
        //
        headerView = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.layout_create_lable, mRyListLable, false);
        tvLableName = (TextView) headerView.findViewById(R.id.tv_lable_name);
        tvCreateLable = (TextView) headerView.findViewById(R.id.tv_create_lable);
        tvCreateLable.setOnClickListener(clickListener);

        //
        //  设置适配器
        //
        mRyListLable.setAdapter(adapter);

    }


    
    private void loadLableList(String keyword) {

        BaseParams params = new BaseParams();
        params.put("works",keyword);
        ApiClient.get(this,"Community/Labelist",params,false,LableListResponse.class,new ResultCallback<LableListResponse>(){
            @Override
            public void onSuccess(LableListResponse response){
                // The result label stays hidden until the first successful search.
                mTvResult.setVisibility(View.VISIBLE);
                List<LableListResponse.DataBean.LabelBean.LabelListBean> label_list =
                        response.getData().getLabel().getLabel_list();
                //
                //  当有数据时候，隐藏网络错误界面
                //
                setNoNetworkVisible(false);
                // Keeping labelList and the adapter's data as the same list keeps click positions
                // and rows matched.
                labelList = label_list;
                adapter.setNewData(label_list);
                LableListResponse.DataBean.LabelBean.LabelDefaultBean label_default =
                        response.getData().getLabel().getLabel_default();
                lableContent = label_default.getContent();
                // An empty default label removes the header. Otherwise the parent check adds the
                // header only once, so repeated searches reuse one header and just update its
                // text.
                if (TextUtils.isEmpty(lableContent)) {
                    adapter.removeAllHeaderView();
                } else {
                    if (headerView.getParent() == null) {
                        adapter.addHeaderView(headerView);
                    }
                    tvLableName.setText(lableContent);
                    // An is_establish of "0" hides the create button. INVISIBLE keeps the button's
                    // space, so the header layout does not shift.
                    if (label_default.getIs_establish().equals("0")) {
                        tvCreateLable.setVisibility(View.INVISIBLE);
                    } else {
                        tvCreateLable.setVisibility(View.VISIBLE);
                    }
                }
            }
            @Override
            public void onError(Response response){
                // On failure the no-network view is shown, and the last results stay in the
                // adapter.
                setNoNetworkVisible(true);
            }
        });
    }


    /**
     * Sends content as the "works" parameter. On success the holder takes its name from the header
     * text, not from content, and its id from the reply's data.data field.
     */
    public void createLable(String content) {

        BaseParams params = new BaseParams();
        params.put("works",content);
        ApiClient.get(this,"Community/AddLabel",params,true,AddLableResponse.class,new ResultCallback<AddLableResponse>(){
            @Override
            public void onSuccess(AddLableResponse response){
                DualLabelHolder holder = new DualLabelHolder(tvLableName.getText().toString(),response.getData().getData());
                EventBus.getDefault().post(holder);
                finish();
            }
            @Override
            public void onError(Response response){
                // On failure the screen stays open and shows a toast, so creating can be tried
                // again.
                showToast("创建标签失败");
            }
        });

    }

    /**
     * Listener for the header's create button; it creates whatever label name the header currently
     * shows.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String label = tvLableName.getText().toString();
            createLable(label);

        }
    };

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Because of the trim, text made only of spaces still hides the clear icon.
            if (!TextUtils.isEmpty(s.toString().trim())) {
                mIvSearchClear.setVisibility(View.VISIBLE);
            } else {
                mIvSearchClear.setVisibility(View.GONE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    private String searchKeyword;

    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            switch (actionId) {
                case EditorInfo.IME_ACTION_SEARCH:
                    hideSoftInput();
                    searchKeyword = mEditSearchLable.getText().toString().trim();
                    loadLableList(searchKeyword);
                    break;
            }
            // Returning false reports the action as not consumed.
            return false;
        }
    };

    /**
     * Only the cancel text is wired to this handler. It closes the screen without posting
     * anything.
     */
    @OnClick({R.id.tv_lable_cancle})
    public void clickOnView(View v) {
        switch (v.getId()) {
            case R.id.tv_lable_cancle:
                finish();
                break;
        }
    }
}
