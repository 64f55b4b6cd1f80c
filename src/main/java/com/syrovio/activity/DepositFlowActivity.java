/*
 * Shows the user's deposit balance and a list of deposit records from Auction/CapitalDetails.
 * onCreate sets up the list and pull-to-refresh and then loads the data. Each refresh repeats the
 * same request, and both callbacks stop the refresh spinner. On success the balance is formatted
 * with a large whole part and a smaller decimal part, and the list is replaced, or the empty label
 * is shown when there are no records. The help icon in the title bar opens a dialog explaining
 * deposits.
 */
package com.syrovio.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrovio.adapter.DepositFlowAdapter;
import com.syrovio.api.model.BaseParams;
import com.syrovio.bean.DepositFlowResponse;
import com.syrovio.fragment.ConfirmCancleDaialogFragment;
import com.syrovio.network.ApiClient;
import com.syrovio.network.ResultCallback;
import com.syrovio.utils.ResourceUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class DepositFlowActivity extends BaseActivity {
  @BindView(R.id.iv_title_right)
  ImageView mIvTitleRight;
  @BindView(R.id.tv_deposit_balance)
  TextView mTvDepositBalance;
  @BindView(R.id.recycler_deposit)
  RecyclerView mRecyclerDeposit;
  @BindView(R.id.refresh_deposit)
  SwipeRefreshLayout mRefreshDeposit;
  @BindView(R.id.tv_empty)
  TextView mTvEmpty;
  /**
   * The adapter starts with this empty list. Later loads hand it new data through setNewData.
   */
  private List<DepositFlowResponse.DepositBean> depositList = new ArrayList<>();
  private DepositFlowAdapter adapter;

  public static void start(Context context) {
    Intent intent = new Intent(context, DepositFlowActivity.class);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_deposit_flow);
    ButterKnife.bind(this);
    mIvTitleRight.setVisibility(View.VISIBLE);
    mIvTitleRight.setImageResource(R.drawable.ic_help);
    setTitleText("保证金");
    setupRecycler();
    loadDeposit();
  }

  private void loadDeposit() {
    BaseParams params = new BaseParams();
    // The request carries an empty parameter set.
    ApiClient.get(this, "Auction/CapitalDetails", params, false,
      DepositFlowResponse.class, new ResultCallback() {
        @Override
        public void onSuccess(Object response) {
          mRefreshDeposit.setRefreshing(false);
          handleDepositResponse((DepositFlowResponse) response);
        }

        private void handleDepositResponse(DepositFlowResponse response) {
          setBalanceText(mTvDepositBalance, response.getMember_deposit());
          showDeposits(response.getDeposit());
        }

        @Override
        public void onError(Response response) {
          mRefreshDeposit.setRefreshing(false);
        }
      });
  }

  private void showDeposits(List<DepositFlowResponse.DepositBean> deposit) {
    // Null and an empty list are treated the same way: only the empty label is shown.
    if (deposit == null || deposit.size() <= 0) {
      mTvEmpty.setVisibility(View.VISIBLE);
    } else {
      mTvEmpty.setVisibility(View.GONE);
      adapter.setNewData(deposit);
      // All records arrive in one response, so load-more is switched off after each fill.
      adapter.disableLoadMoreIfNotFullPage(mRecyclerDeposit);
      adapter.setEnableLoadMore(false);
    }
  }

  private void setupRecycler() {
    mRefreshDeposit.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        loadDeposit();
      }
    });
    mRecyclerDeposit.setLayoutManager(new LinearLayoutManager(this,
      LinearLayoutManager.VERTICAL, false));
    adapter = new DepositFlowAdapter(depositList);
    adapter.setEnableLoadMore(false);
    mRecyclerDeposit.setAdapter(adapter);
  }

  /**
   * 设置余额文字显示效果
   */
  public void setBalanceText(TextView target, String sourceText) {
    SpannableStringBuilder textForSpan = new SpannableStringBuilder(sourceText);
    // The text is split at the last dot: the part before it is drawn at 25dp, and the dot with
    // what follows at 14dp. For "1234.50" the dot is at index 4, so "1234" is large and ".50" is
    // small. With no dot the index is -1, setSpan throws, and the catch shows the plain text.
    final int KEY_POINT_INDEX = sourceText.lastIndexOf(".");
    try {
      textForSpan.setSpan(new AbsoluteSizeSpan(ResourceUtils.dp2px(25.0f)), 0,
        KEY_POINT_INDEX, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      textForSpan.setSpan(new AbsoluteSizeSpan(ResourceUtils.dp2px(14.0f)), KEY_POINT_INDEX,
        sourceText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      target.setText(textForSpan);
    } catch (Exception e) {
      e.printStackTrace();
      target.setText(sourceText);
    }
  }


  @Override
  protected void onRetryNetwork() {
  }

  /**
   * 展示保证金帮助
   */
  private void showHelpDialog() {
    // Single confirm-button dialog whose body is the deposit_flow string, aligned left.
    new ConfirmCancleDaialogFragment.ConfirmCancleDaialogFragmentBuilder()
      .setShowCancel(false)
      .setCancelable(true)
      .setBackable(true)
      .setConfirmText("知道了")
      .setTitle("保证金说明")
      .setTextGravity(Gravity.LEFT)
      .setContent(ResourceUtils.getString(R.string.deposit_flow))
      .build()
      .show(getFragmentManager(), "confirm");
  }

  /**
   * Bound to the help icon, which onCreate made visible.
   */
  @OnClick(R.id.iv_title_right)
  public void onViewClicked() {
    showHelpDialog();
  }
}
