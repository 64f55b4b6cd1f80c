/*
 * Bottom-anchored dialog for choosing a ticket session, a price tier within that session and a
 * quantity, then opening the order confirmation screen. bindTickets must be called after
 * construction: it marks each session selectable only if its time is still ahead, picks the first
 * selectable session and, through selectPeriod and selectPrice, its first selectable price,
 * setting the stock limit and an amount of 1. selectedPeriodIndex, selectedPriceIndex and amount
 * are shared by the two grid click listeners, the amount listener and the buy handler. The buy
 * handler requires login and checks the selections in order before passing the price id and amount
 * on.
 */
package com.syrovio.fragment;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrovio.account.UserPrefs;
import com.syrovio.activity.LoginActivity;
import com.syrovio.activity.R;
import com.syrovio.activity.ticket.TicketOrderConfirmActivity;
import com.syrovio.adapter.TicketPeriodAdapter;
import com.syrovio.adapter.TicketPriceAdapter;
import com.syrovio.bean.TicketDetailResponse;
import com.syrovio.utils.DateUtils;
import com.syrovio.view.widget.AmountView;
import com.syrovio.view.widget.TextViewGridView;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class TicketBuyDialog extends Dialog {
    @BindView(R.id.grid_period)
    TextViewGridView mGridPeriod;
    @BindView(R.id.grid_price)
    TextViewGridView mGridPrice;
    @BindView(R.id.amountView)
    AmountView mAmountView;
    @BindView(R.id.tvstock)
    TextView mTvstock;
    @BindView(R.id.buy)
    TextView mBuy;

    private View contentView;
    private TicketPeriodAdapter periodAdapter;
    private TicketPriceAdapter priceAdapter;
    private List<TicketDetailResponse.TicketBean.SubsetBean> periods;
    private Context context;

    /**
     * -1 means nothing is selected; onViewClicked checks these sentinels before indexing into the
     * session list or a price list.
     */
    private int selectedPeriodIndex = -1;
    private int selectedPriceIndex = -1;
    /**
     * Quantity to order, kept in step with the AmountView through its change listener and set to 1
     * whenever a price is selected.
     */
    private int amount;

    /**
     * Inflates and binds the layout right away, so the bound view fields are usable before
     * bindTickets runs; a touch outside the dialog cancels it.
     */
    public TicketBuyDialog(@NonNull Context context) {
        super(context, R.style.AlertDialogStyle);
        this.context = context;
        this.setCanceledOnTouchOutside(true);
        this.initView();
    }

    private void initView() {
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_ticket_buy, null);
        setContentView(contentView);
        // Binding must follow setContentView, because the views are looked up in the dialog's
        // window content and every one of them is required.
        ButterKnife.bind(this);
    }

    public void bindTickets(List<TicketDetailResponse.TicketBean.SubsetBean> list) {
        boolean prefetched = false;
        this.periods = list;
        // Stock limit and amount start at 0, so they stay empty if no price ends up selected
        // below.
        mAmountView.setGoods_storage(0);
        mAmountView.setAmount(0);
        long now = new Date().getTime();
        if (list != null) {
            // a session can only be chosen while its time is still ahead
            Iterator<TicketDetailResponse.TicketBean.SubsetBean> iterator = list.iterator();
            while (iterator.hasNext()) {
                TicketDetailResponse.TicketBean.SubsetBean periodBean = iterator.next();
                // Example: a session whose parsed timestamp is earlier than now gets
                // setEnable(false), so it is neither auto-selected nor accepted on tap.
                periodBean.setEnable(now < DateUtils.parseTimestampMillis(periodBean.getNumbers()));
            }
        }

        periodAdapter = new TicketPeriodAdapter(getContext(), periods);
        mGridPeriod.setAdapter(periodAdapter);

        if (periods != null) {
            // Scans for the first enabled session. The break sits inside the try, so if
            // selectPeriod throws, the loop moves on to the next enabled session, and the index of
            // the last one tried stays selected.
            int k = 0;
            while (k < list.size()) {
                TicketDetailResponse.TicketBean.SubsetBean period = periods.get(k);
                if (period.isEnable()) {
                    periodAdapter.setSelectPosition(k);
                    selectedPeriodIndex = k;
                    prefetched = true;
                    try {
                        selectPeriod(period);
                        break;
                    } catch (Exception ignored) {
                    }
                }
                k++;
            }
            // With no enabled session, the first session's prices are shown but all switched off,
            // so no price can be picked and the buy handler stops at the disabled-session toast.
            if (!prefetched && !periods.isEmpty()) {
                List<TicketDetailResponse.TicketBean.SubsetBean.PricesBean> items = periods.get(0).getPrices();
                selectedPeriodIndex = 0;
                Iterator<TicketDetailResponse.TicketBean.SubsetBean.PricesBean> iterator1 = items.iterator();
                while (iterator1.hasNext()) {
                    TicketDetailResponse.TicketBean.SubsetBean.PricesBean pricesBeans = iterator1.next();
                    pricesBeans.setEnable(false);
                }
                showPrices(items);
            }
        }

        mGridPeriod.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps on disabled sessions are ignored and the current selection stays as it was.
                final TicketDetailResponse.TicketBean.SubsetBean bean = periods.get(position);
                if (bean.isEnable()) {
                    selectedPeriodIndex = position;
                    periodAdapter.setSelectPosition(position);
                    try {
                        selectPeriod(bean);
                    } catch (Exception ignored) {
                    }
                }
            }
        });

        mGridPrice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The price is read from the selected session's list, which is the list the price
                // adapter was built from in selectPeriod or in the fallback above, so the position
                // matches.
                TicketDetailResponse.TicketBean.SubsetBean.PricesBean bean = periods.get(selectedPeriodIndex).getPrices().get(position);
                if (bean != null && bean.isEnable()) {
                    selectedPriceIndex = position;
                    priceAdapter.setSelectPosition(position);

                    try {
                        selectPrice(bean);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        mAmountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, int amount) {
                TicketBuyDialog.this.amount = amount;
            }
        });
    }

    /**
     * Rebuilds the price grid before selecting, because priceAdapter.setSelectPosition and
     * selectPrice must act on the adapter for this session's list. The first enabled price is
     * selected; if there is none, the price index returns to -1 and the stock and amount are
     * zeroed.
     */
    private void selectPeriod(TicketDetailResponse.TicketBean.SubsetBean bean) {
        if (bean == null) {
            return;
        }

        List<TicketDetailResponse.TicketBean.SubsetBean.PricesBean> list = bean.getPrices();
        showPrices(list);
        boolean prefetched = false;
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                TicketDetailResponse.TicketBean.SubsetBean.PricesBean priceBean = list.get(i);
                if (priceBean.isEnable()) {
                    selectedPriceIndex = i;
                    priceAdapter.setSelectPosition(i);
                    selectPrice(priceBean);
                    prefetched = true;
                    break;
                }
            }
            if (!prefetched) {
                selectedPriceIndex = -1;
                mAmountView.setGoods_storage(0);
                mAmountView.setAmount(0);
                mTvstock.setText("剩余" + 0 + "张");
            }
        }
    }

    private void showPrices(List<TicketDetailResponse.TicketBean.SubsetBean.PricesBean> list) {
        priceAdapter = new TicketPriceAdapter(getContext(), list);
        mGridPrice.setAdapter(priceAdapter);
    }

    /**
     * Stock arrives as a string: for example, "5" caps the AmountView at 5 and starts the quantity
     * at 1. A value that does not parse leaves the amount view, the label and amount unchanged.
     */
    private void selectPrice(TicketDetailResponse.TicketBean.SubsetBean.PricesBean bean) {
        if (bean != null) {
            try {
                int stock = Integer.parseInt(bean.getStock());
                mAmountView.setGoods_storage(stock);
                mAmountView.setAmount(1);
                amount = 1;
                mTvstock.setText("剩余" + bean.getStock() + "件");
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The window attributes are changed after super.show so that they apply to the window now
     * being shown.
     */
    @Override
    public void show() {
        super.show();
        this.adjustWindow();
    }

    /**
     * Makes the dialog span the full screen width, wrap its content height and sit at the bottom,
     * using the styleAnim window animation.
     */
    private void adjustWindow() {
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.styleAnim);
        dialogWindow.setAttributes(p);
    }

    /**
     * A user who is not logged in is sent to the login screen. Otherwise the checks run in order:
     * a session index exists, that session is still enabled, a price index exists. Only then is
     * the order screen opened with the price id and the current amount, and the dialog is
     * dismissed. Any exception during the lookups is printed and the dialog stays open.
     */
    @OnClick(R.id.buy)
    public void onViewClicked() {
        if (UserPrefs.isLoggedIn()) {
            if (selectedPeriodIndex == -1) {
                Toast.makeText(context, "请选择场次", Toast.LENGTH_SHORT).show();
                return;
            }
            try {
                final TicketDetailResponse.TicketBean.SubsetBean periodBean = periods.get(selectedPeriodIndex);
                if (!periodBean.isEnable()) {
                    Toast.makeText(context, "无可选场次", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (selectedPriceIndex == -1) {
                    Toast.makeText(context, "请选择价格", Toast.LENGTH_SHORT).show();
                    return;
                }
                TicketDetailResponse.TicketBean.SubsetBean.PricesBean priceBean = periodBean.getPrices().get(selectedPriceIndex);
                String priceId = priceBean.getId();
                TicketOrderConfirmActivity.open(context, priceId, amount);
                dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            LoginActivity.start(context);
        }
    }
}
