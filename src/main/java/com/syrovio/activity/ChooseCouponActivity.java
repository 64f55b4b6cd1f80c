/*
 * Lets the user pick one coupon from a list passed in by the caller, or choose to use none. The
 * caller supplies the list as the serializable "coupons" extra and the previous choice as
 * "selPosition", where -1 means no coupon. Tapping a usable coupon returns it and its index
 * through setResult, while tapping an unusable one only shows a message. The no-coupon row posts
 * an EventChooseCoupon on EventBus instead. The adapter's selected position and the checkbox
 * mirror each other, with -1 meaning the checkbox is ticked.
 */
package com.syrovio.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.VolleyError;
import com.syrovio.adapter.ChooseCouponAdapter;
import com.syrovio.entity.ChooseCoupon;
import com.syrovio.entity.EventChooseCoupon;
import com.syrovio.api.net.NetUtils;
import com.syrovio.api.model.BaseParams;
import com.syrovio.api.model.BaseResponse;
import com.syrovio.utils.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * description  选择优惠券
 */
public class ChooseCouponActivity extends BaseActivity {
    /**
     * Returned by ButterKnife.bind and released in onDestroy.
     */
    private Unbinder unbinder;
    @BindView(R.id.recycler_coupon)
    RecyclerView mRecyclerCoupon;
    @BindView(R.id.cb_choose)
    CheckBox mCbChoose;
    @BindView(R.id.rel_nouse)
    RelativeLayout mRelNouse;
    @BindView(R.id.rl_empty_layout)
    RelativeLayout rl_empty_layout;
    @BindView(R.id.iv_empty_img)
    ImageView iv_empty_img;
    @BindView(R.id.tv_empty_text)
    TextView tv_empty_text;


    /**
     * 优惠券集合
     */
    private List<ChooseCoupon> coupons = new ArrayList<>();
    private ChooseCouponAdapter adapter;
    /**
     * adapter选中位置
     */
    private int selPosition;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_coupon);
        //初始化butterknife
        unbinder = ButterKnife.bind(this);
        setTitleText("优惠券中心");
        //获取传进来的数据
        coupons = (List<ChooseCoupon>) getIntent().getSerializableExtra("coupons");
        // The default of -1 means no coupon was chosen before.
        selPosition = getIntent().getIntExtra("selPosition",-1);
        initAdapter();
        //设置空图片，
        iv_empty_img.setImageResource(R.drawable.icon_empty_coupon);
        tv_empty_text.setText("没有收到优惠券");
        //页面布面状态
        if(coupons.size() > 0){
            mRecyclerCoupon.setVisibility(View.VISIBLE);
            mRelNouse.setVisibility(View.VISIBLE);
            rl_empty_layout.setVisibility(View.GONE);
        } else{
            mRecyclerCoupon.setVisibility(View.GONE);
            mRelNouse.setVisibility(View.GONE);
            rl_empty_layout.setVisibility(View.VISIBLE);
        }
        //按照传进来的位置设置
        if(selPosition == -1){
            mCbChoose.setChecked(true);
            adapter.setSelectedPosition(-1);
        }else{
            adapter.setSelectedPosition(selPosition);
        }
        if(coupons!=null&&coupons.size()>0) {
            // Hands the list to the adapter again as its data, but only when it is non-empty.
            adapter.setNewData(coupons);
        }
    }


    @Override
    protected void onRetryNetwork() {

    }

    @Override
    protected BaseParams buildRequest(BaseResponse response, NetUtils.RequestType tag) {
        return null;
    }

    @Override
    protected void onRequestError(VolleyError error, NetUtils.RequestType tag) {

    }

    /**
     * adapter item的点击事件
     */
    private void initAdapter() {
        //线性布局
        mRecyclerCoupon.setLayoutManager(new LinearLayoutManager( this ));
        // 11 dp converted to pixels becomes the left and right margin of every item;
        // ItemSpacingDecoration sets the top gaps itself.
        mRecyclerCoupon.addItemDecoration(new ItemSpacingDecoration(ScreenUtils.dp2px( this ,11.0F)));
        adapter = new ChooseCouponAdapter(R.layout.item_choose_coupon, coupons);
        mRecyclerCoupon.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //替换掉之前的选择的优惠券
                mCbChoose.setChecked(false);
                ChooseCouponActivity.this.adapter.setSelectedPosition(position);
                //优惠券选择状态是否可使用
                if ("1".equals(coupons.get(position).getIsavailable())) {//可以使用
                    Intent intent = new Intent();
                    intent.putExtra("ChooseCoupon", (Serializable) coupons.get(position));
                    intent.putExtra("selPosition",position);
                    setResult(RESULT_OK, intent);
                    finish();
                } else if ("0".equals(coupons.get(position).getIsavailable())) {
                    showToast("该券不满足使用条件");
                }

            }
        });
    }

    /**
     * Gives every item the same left and right spacing, plus 11 dp above the first item and 7 dp
     * above each later one, so the list opens with a wider gap than the gaps between items.
     */
    class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
        private int spacing;

        public ItemSpacingDecoration(int space) {
            this.spacing = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.right = spacing;
            outRect.left = spacing;

            if(parent.getChildAdapterPosition(view) == 0){
                outRect.top = ScreenUtils.dp2px(parent.getContext(), 11.0F);
            }else{
                outRect.top = ScreenUtils.dp2px(parent.getContext(), 7.0F);
            }
        }
    }

    /**
     * 摧毁
     */
    @Override
    protected void onDestroy() {
        // The null check and the reset make a second call skip unbind, which would otherwise
        // throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }

    /**
     * 不使用优惠券
     */
    @OnClick(R.id.rel_nouse)
    public void onClick() {
        // Reported through EventBus rather than setResult, so the activity result the caller gets
        // here is the default cancel with no data.
        mCbChoose.setChecked(true);
        adapter.setSelectedPosition(-1);
        EventBus.getDefault().post(new EventChooseCoupon(  ));
        finish();
    }
}
