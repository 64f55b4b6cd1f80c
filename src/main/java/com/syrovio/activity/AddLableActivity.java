/*
 * Shows the server's label list and lets the user pick one. Tapping a row posts a DualLabelHolder
 * with the label's content and lid on the default EventBus, then closes the screen. The activity
 * also subscribes to that same event, so any DualLabelHolder posted while it is registered, its
 * own included, closes it. It registers in onCreate and unregisters in onDestroy, and the search
 * box opens SearchLableActivity.
 */
package com.syrovio.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrovio.adapter.AddLableAdapter;
import com.syrovio.api.model.BaseParams;
import com.syrovio.bean.LableListResponse;
import com.syrovio.event.DualLabelHolder;
import com.syrovio.network.ApiClient;
import com.syrovio.network.ResultCallback;
import com.syrovio.utils.DrawableUtils;
import com.syrovio.utils.ResourceUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AddLableActivity extends BaseActivity {

    @BindView(R.id.ry_list_lable)
    RecyclerView mRyListLable;

    /**
     * loadLabels replaces this list as a whole; item clicks index into it, so it has to stay the
     * same list the adapter shows.
     */
    private List<LableListResponse.DataBean.LabelBean.LabelListBean> labelList = new ArrayList<>();
    @BindView(R.id.tv_search_lable)
    TextView mTvSearchLable;
    private AddLableAdapter adapter;

    public static void start(Context context) {
        Intent starter = new Intent(context, AddLableActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_lable);
        ButterKnife.bind(this);
        setTitleText("添加标签");
        EventBus.getDefault().register(this);
        // Gives the search box a rounded gray_f5f5f5 background, with 3 passed as the radius
        // argument.
        mTvSearchLable.setBackground(DrawableUtils.createRoundedDrawable(ResourceUtils.getColor(R.color.gray_f5f5f5), 3));
        mRyListLable.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AddLableAdapter(labelList);
        adapter.setEnableLoadMore(false);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes labelList, which loadLabels keeps equal to the adapter's data.
                LableListResponse.DataBean.LabelBean.LabelListBean item = labelList.get(position);
                DualLabelHolder dualLabelHolder = new DualLabelHolder(item.getContent(), item.getLid());
                // This post also reaches this activity's own onChooseLabelEvent, which calls
                // finish as well.
                EventBus.getDefault().post(dualLabelHolder);
                finish();
            }
        });
        mRyListLable.setAdapter(adapter);
        loadLabels();
    }

    @Subscribe
    public void onChooseLabelEvent(DualLabelHolder dualLabelHolder) {
        finish();
    }

    private void loadLabels() {
        // Fetches Community/Labelist with empty params; on success it hides the no-network view
        // and swaps both the field and the adapter data, and on error it shows the no-network
        // view.
        ApiClient.get(this, "Community/Labelist", new BaseParams(), false, LableListResponse.class, new ResultCallback<LableListResponse>() {

            @Override
            public void onSuccess(LableListResponse response) {
                List<LableListResponse.DataBean.LabelBean.LabelListBean> labelList = response.getData().getLabel().getLabel_list();
                setNoNetworkVisible(false);
                AddLableActivity.this.labelList = labelList;
                adapter.setNewData(labelList);
            }

            @Override
            public void onError(Response response) {
                setNoNetworkVisible(true);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register in onCreate so the bus stops holding and calling this activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onRetryNetwork() {
    }

    @OnClick({R.id.tv_search_lable})
    public void clickOnView(View view) {
        switch (view.getId()) {
            case R.id.tv_search_lable:
                SearchLableActivity.start(this);
                break;
        }
    }

}
