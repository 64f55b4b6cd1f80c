/*
 * Loads one ticket's details by the id passed through start and fills the detail screen from the
 * response. loadDetail sends the request, and on success the callback stores the subset list
 * before calling showDetail. showDetail renders the cover, discount badge, name, venue, address,
 * time and price ranges and the HTML intro, then marks each price enabled when its stock is above
 * zero. The buy button hands that same subsets list to a TicketBuyDialog. The contact button opens
 * a chat for a logged-in user and the login screen otherwise.
 */
package com.syrovio.activity.ticket;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrovio.account.UserPrefs;
import com.syrovio.activity.BaseActivity;
import com.syrovio.activity.LoginActivity;
import com.syrovio.activity.R;
import com.syrovio.activity.emabout.MyChatActivity;
import com.syrovio.api.model.BaseParams;
import com.syrovio.bean.TicketDetailResponse;
import com.syrovio.fragment.TicketBuyDialog;
import com.syrovio.network.ApiClient;
import com.syrovio.network.ResultCallback;
import com.syrovio.utils.DrawableUtils;
import com.syrovio.utils.HtmlImageGetter;
import com.syrovio.utils.ResourceUtils;
import com.syrovio.utils.StatusBarUtils;
import com.bumptech.glide.Glide;
import com.lzy.okgo.model.Response;

import java.math.BigDecimal;
import java.util.List;

public class TicketDetailActivity extends BaseActivity {

    @BindView(R.id.iv_ticket_cover) ImageView mIvTicketCover;
    @BindView(R.id.tv_discount) TextView      mTvDiscount;
    @BindView(R.id.iv_back) ImageView         mIvBack;
    @BindView(R.id.tv_ticket_name) TextView   mTvTicketName;
    @BindView(R.id.tv_ticket_occasion) TextView              mTvTicketOccasion;
    @BindView(R.id.tv_ticket_address) TextView    mTvTicketAddress;
    @BindView(R.id.tv_ticket_time) TextView       mTvTicketTime;
    @BindView(R.id.tv_ticket_intro) TextView      mTvTicketIntro;
    @BindView(R.id.tv_ticket_amount) TextView     mTvTicketAmount;

    /**
     * Intent extra key for the ticket id, shared by start and onCreate.
     */
    public static final String       TICKET_ID_EXTRA     = "ticket_id";
    /**
     * Set by the success callback, then changed in place by showDetail's stock loop. It stays null
     * until a load succeeds.
     */
    private              List<TicketDetailResponse.TicketBean.SubsetBean> subsets;
    private              String       ticketId;

    public static void start(Context context, String ticketId) {
        Intent intent = new Intent(context, TicketDetailActivity.class);
        intent.putExtra(TICKET_ID_EXTRA, ticketId);
        context.startActivity(intent);
    }

    @Override
    public boolean isTitleBarEnabled() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticket_detail);
        ButterKnife.bind(this);
        StatusBarUtils.setTranslucent(this, 0, mIvBack);
        ticketId = getIntent().getStringExtra(TICKET_ID_EXTRA);
        loadDetail();

    }

    @Override
    protected void onRetryNetwork() {

    }


    private void loadDetail() {
        final BaseParams params = new BaseParams();
        params.put("id", ticketId);
        // The response is parsed as TicketDetailResponse. onError is empty, so a failed request
        // leaves the views as the layout set them and subsets null.
        ApiClient.get(this, "Ticket/TicketDetail", params, true, TicketDetailResponse.class, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                bindDetail((TicketDetailResponse) response);
            }

            @Override
            public void onError(Response response) {
            }

            public void bindDetail(TicketDetailResponse response) {
                // This assignment must come before showDetail, because its stock loop iterates
                // this field rather than the response.
                subsets = response.getData().getSubset();
                showDetail(response);
            }
        });
    }

    private void showDetail(TicketDetailResponse response) {
        TicketDetailResponse.TicketBean ticketBean = response.getData();
        Glide.with(this).load(ticketBean.getImage()).centerCrop().into(mIvTicketCover);
        double minDiscount = ticketBean.getMin_discount();
        // Only values below 1 produce a badge; otherwise mTvDiscount keeps whatever the layout
        // gives it.
        if (minDiscount < 1) {
            // Show the discount ratio as "n折", dropping ".0" for whole numbers
            double discount = new BigDecimal(minDiscount *= 10).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            String visibleDiscount =(int) discount == discount? (int) discount + "折" : discount + "折";
            mTvDiscount.setText(visibleDiscount);
            mTvDiscount.setBackground(
                    DrawableUtils.createRoundedDrawable(ResourceUtils.getColor(R.color.black_aahalf), ResourceUtils.dp2px(2.0F)));
        }
        mTvTicketName.setText(ticketBean.getTicketname());
        mTvTicketAddress.setText(ticketBean.getAddress());
        mTvTicketOccasion.setText(ticketBean.getVenue());
        String min_number = ticketBean.getMin_number();
        String max_number = ticketBean.getMax_number();
        // Equal ends collapse to one value; otherwise both ends are joined with " - ". A null
        // min_number takes the second branch and is concatenated as text.
        if (min_number != null && min_number.equals(max_number)) {
            mTvTicketTime.setText(min_number);
        } else {
            mTvTicketTime.setText(min_number + " - " + max_number);
        }
        String min_saleprice = ticketBean.getMin_saleprice();
        String max_saleprice = ticketBean.getMax_saleprice();
        // The same collapse rule applies to price, with " 元" appended: "80" and "80" give "80 元",
        // while "80" and "120" give "80 - 120 元".
        String richText = min_saleprice != null && min_saleprice.equals(max_saleprice) ? min_saleprice + " 元" : min_saleprice +
                                                                                                              " - " + max_saleprice + " 元";

        mTvTicketAmount.setText(richText);
        // Html.fromHtml calls this getter for each img tag in the intro. The getter is also given
        // the TextView that displays the result.
        final HtmlImageGetter imageGetter = new HtmlImageGetter(this, mTvTicketIntro);
        Spanned intro;
        // FROM_HTML_MODE_LEGACY on API 24 and up gives the same parsing as the older two-argument
        // overload used below that level.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intro = Html.fromHtml(ticketBean.getInfo(), Html.FROM_HTML_MODE_LEGACY, imageGetter, null);
        } else {
            //noinspection deprecation
            intro = Html.fromHtml(ticketBean.getInfo(), imageGetter, null);
        }
        mTvTicketIntro.setText(intro);
        for (TicketDetailResponse.TicketBean.SubsetBean subsetBean : subsets) {
            for (TicketDetailResponse.TicketBean.SubsetBean.PricesBean price : subsetBean.getPrices()) {
                // A price is enabled only when its stock parses to a positive int. A stock string
                // that is not an integer throws NumberFormatException here.
                price.setEnable(Integer.parseInt(price.getStock()) > 0);
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.rl_ticket_connect, R.id.tv_ticke_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_ticket_connect:
                // Chat opens only for a logged-in user. The bundle travels under the
                // "conversation" extra with chat type 1 and a fixed user id.
                if (UserPrefs.isLoggedIn()) {
                    Intent intent = new Intent(this, MyChatActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("chatType", 1);
                    bundle.putString("userId", "69013");
                    intent.putExtra("conversation", bundle);
                    startActivity(intent);
                } else {
                    LoginActivity.start(this);
                }
                break;
            case R.id.tv_ticke_buy:
                // A new dialog is built on each tap and given the subsets list carrying the enable
                // flags set by showDetail.
                TicketBuyDialog mTicketBuyDialog = new TicketBuyDialog(this);
                mTicketBuyDialog.bindTickets(subsets);
                mTicketBuyDialog.show();
                break;
            default:
                break;
        }
    }
}
