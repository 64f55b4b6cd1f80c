/*
 * Shows the user's coupons. On create it sends one coupon-list request with the saved token, and
 * BaseActivity hands the answer to buildRequest by request type. A "200" code with coupons
 * replaces the adapter data and hides the empty view, while an empty or missing list shows that
 * view. A request error shows the no-network view, and a retry shows loading and sends the same
 * request again.
 */
package com.syrovio.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.volley.VolleyError;
import com.syrovio.account.UserPrefs;
import com.syrovio.adapter.CouponAdapter;
import com.syrovio.entity.CouponEntityV1_1;
import com.syrovio.album.loader.ApiRequests;
import com.syrovio.api.net.NetUtils;
import com.syrovio.api.model.BaseParams;
import com.syrovio.api.model.BaseResponse;
import com.syrovio.api.model.CouponsResponse;
import com.syrovio.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 优惠券中心
 */
public class CouponListActivity extends BaseActivity {
    @BindView(R.id.recycler_coupon)
    RecyclerView mRecyclerCoupon;
    private CouponAdapter adapter;
    /**
     * Initial empty list given to the adapter; a successful response replaces the adapter data
     * with the new list.
     */
    private List<CouponEntityV1_1> coupons = new ArrayList<>();
    /**
     * Kept so onDestroy can clear the bindings.
     */
    private Unbinder unbinder;

    @BindView(R.id.rl_empty_layout)
    RelativeLayout rl_empty_layout;
    @BindView(R.id.iv_empty_img)
    ImageView iv_empty_img;
    @BindView(R.id.tv_empty_text)
    TextView tv_empty_text;

    public static void start(Context context) {
        Intent intent = new Intent(context, CouponListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_list);
        unbinder = ButterKnife.bind(this);
        setTitleText("优惠券中心");
        iv_empty_img.setImageResource(R.drawable.icon_empty_coupon);
        tv_empty_text.setText("没有收到优惠券");
        setupList();
        requestCoupons();
    }

    @Override
    protected void onRetryNetwork() {
        showLoading();
        requestCoupons();
    }

    @Override
    protected BaseParams buildRequest(BaseResponse responses, NetUtils.RequestType requestType) {
        switch (requestType) {
            // Only the coupon-list type is handled; any other type falls through and returns null.
            case CouponListRequest:
                try {
                    CouponsResponse couponsResponse = new CouponsResponse(responses.toString());
                    // Codes other than "200" leave the list and the empty view as they were, but
                    // loading is still hidden below.
                    if ("200".equals(couponsResponse.getCode())) {
                        List<CouponEntityV1_1> list = couponsResponse.getCoupons();
                        if (list != null && list.size() > 0) {
                            adapter.setNewData(list);
                            rl_empty_layout.setVisibility(View.GONE);
                        } else {
                            rl_empty_layout.setVisibility(View.VISIBLE);
                        }
                    }
                    // Runs for any parsed response, whatever its code. A JSONException skips these
                    // two calls, so the loading and no-network views stay as they were.
                    hideLoading();
                    setNoNetworkVisible(false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }

        // Always null here.
        return null;
    }

    @Override
    protected void onRequestError(VolleyError error, NetUtils.RequestType type) {
        setNoNetworkVisible(true);
    }

    private void requestCoupons() {
        sendRequest(ApiRequests.sendCouponList(UserPrefs.getToken()));
    }

    private void setupList() {
        mRecyclerCoupon.setLayoutManager(new LinearLayoutManager(this));
        // Gives every item 11 dp on each side; see the decoration below.
        mRecyclerCoupon.addItemDecoration(new CouponSpacingDecoration(ScreenUtils.dp2px(this, 11)));
        adapter = new CouponAdapter(R.layout.item_coupon, coupons);
        mRecyclerCoupon.setAdapter(adapter);
    }

    // Opens in a new task, clearing any activities above an existing instance
    public static void startClearTop(Context context) {
        Intent intent = new Intent(context, CouponListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Clears the bound views before the base class tears down.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }

    /**
     * Adds horizontal spacing to every coupon card, with a larger top gap above the first card.
     */
    class CouponSpacingDecoration extends RecyclerView.ItemDecoration {
        private int spacing;

        public CouponSpacingDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.right = spacing;
            outRect.left = spacing;
            // Example: card 0 gets 11 dp above it and every later card gets 7 dp, while each gets
            // the constructor spacing on its left and right.
            if (parent.getChildAdapterPosition(view) == 0) {// 第一个位置
                outRect.top = ScreenUtils.dp2px(parent.getContext(), 11);
            } else {
                outRect.top = ScreenUtils.dp2px(parent.getContext(), 7);
            }
        }
    }
}
