/*
 * A bottom-anchored, full-width deposit dialog that shows an amount, lets the user pick one of two
 * payment options and hands that choice to a listener when the pay button is tapped. The
 * constructor inflates and binds every view right away, so setAmount and setPayTypeListener can be
 * called any time after construction. payType is shared state: both checkbox listeners and the two
 * payment-row clicks write it, and only the pay click reads it. A help panel sits over the
 * content; it is shown from the help icon and hidden by its back control or the back key.
 */
package com.syrovio.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syrovio.activity.R;
import com.syrovio.utils.ResourceUtils;

public class DepositDialog extends Dialog implements View.OnClickListener {

    View dialogView;
    TextView amountView;

    private String amount;

    RelativeLayout payPanel;
    RelativeLayout helpPanel;
    CheckBox alipayBox;
    CheckBox wechatBox;
    TextView payButton;

    private Context context;

    /**
     * 支付方式选择的监听
     */
    public interface PayTypeListener {
        /**
         * Receives the value of payType at the moment the pay button is tapped.
         */
        void onPayTypeSelected(int payType);
    }

    private PayTypeListener payTypeListener;

    public DepositDialog(@NonNull Context context) {
        super(context, R.style.myLoginDialogTheme);
        this.context = context;
        // Touches outside the dialog do not close it, so it is closed only through the close icon
        // or the default back-key cancel.
        setCanceledOnTouchOutside(false);
        setUp();
    }

    private int payType=0; //0-alipay 1-wxpay
    private void setUp() {
        // The view is inflated with no parent, so its root layout params are not used. The size is
        // set on the window attributes below instead.
        dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_deposit,null);
        bindViews();
        setContentView(dialogView);
        Window window = this.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        context.getResources().getDisplayMetrics();
        // -1 and -2 are the MATCH_PARENT and WRAP_CONTENT values, so the dialog spans the screen
        // width and is as tall as its content.
        attributes.width = -1;
        attributes.height = -2;
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(attributes);

        // When the help panel is visible, the back key only hides the panel and consumes the
        // event. Otherwise returning false lets the dialog handle back as usual, which cancels it.
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if(helpPanel.getVisibility() == View.VISIBLE) {
                        helpPanel.setVisibility(View.GONE);
                        return true;
                    }
                }
                return false;
            }
        });
    }

    private void bindViews() {
        amountView = (TextView) dialogView.findViewById(R.id.tv_deposit);
        alipayBox = (CheckBox) dialogView.findViewById(R.id.cb_alipay);
        wechatBox = (CheckBox) dialogView.findViewById(R.id.cb_weipay);
        payButton =(TextView) dialogView.findViewById(R.id.tv_to_pay);
        payPanel = (RelativeLayout) dialogView.findViewById(R.id.content_sell_pay);
        helpPanel = (RelativeLayout) dialogView.findViewById(R.id.content_sell_help);

        //绑定事件处理
        dialogView.findViewById(R.id.iv_close).setOnClickListener(this);
        dialogView.findViewById(R.id.iv_help).setOnClickListener(this);
        dialogView.findViewById(R.id.rl_payway_alipay).setOnClickListener(this);
        dialogView.findViewById(R.id.rl_payway_wechat).setOnClickListener(this);
        payButton.setOnClickListener(this);
        dialogView.findViewById(R.id.back_desc).setOnClickListener(this);

        // content_sell_help has no case in onClick, so clicks on the help panel do nothing. The
        // listener makes the panel clickable, so it consumes touches instead of passing them to
        // the views beneath it.
        helpPanel.setOnClickListener(this);

        // The two checkboxes act as a toggle pair: checking one unchecks the other, and unchecking
        // one checks the other. setChecked fires a listener only when the state really changes, so
        // the cross-calls stop after one round. For example, unchecking alipay sets payType to 1
        // and checks wechat. Wechat's listener then sets payType to 1 again and unchecks alipay,
        // which is already unchecked.
        alipayBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b) {
                    payType = 0;
                    wechatBox.setChecked(false);
                } else {
                    payType = 1;
                    wechatBox.setChecked(true);
                }
            }
        });

        wechatBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b) {
                    payType = 1;
                    alipayBox.setChecked(false);
                } else {
                    payType = 0;
                    alipayBox.setChecked(true);
                }
            }
        });
    }

    /**
     * Keeps the raw string and renders it with the currency symbol into the amount view, which
     * already exists because the constructor binds it.
     */
    public void setAmount(String amount) {
        this.amount = amount;
        setStyledAmount(amountView, amount);
    }

    /**
     * Builds symbol + amount with two size spans. With amount "100", the symbol's characters get a
     * 14dp size and the characters from the end of the symbol through the end of "100" get 25dp,
     * both converted to pixels. SPAN_EXCLUSIVE_EXCLUSIVE keeps the spans from growing if text is
     * inserted at their edges.
     */
    public void setStyledAmount(TextView textView, String amount) {
        String symbol = ResourceUtils.getString(R.string.money_symbol);
        String totalPure = symbol + amount;
        SpannableStringBuilder builder = new SpannableStringBuilder(totalPure);
        int moneySymbolSize = ResourceUtils.dp2px(14.0F);
        int moneyAmountSize = ResourceUtils.dp2px(25.0F);
        builder.setSpan(new AbsoluteSizeSpan(moneySymbolSize), 0, symbol.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new AbsoluteSizeSpan(moneyAmountSize), symbol.length(), totalPure.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(builder);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.back_desc:
                helpPanel.setVisibility(View.GONE);
                break;
            case R.id.iv_close:
                this.dismiss();
                break;
            case R.id.iv_help:
                helpPanel.setVisibility(View.VISIBLE);
                break;
            // Tapping a whole payment row sets payType and both boxes directly. The checkbox
            // listeners also fire and set the same values.
            case R.id.rl_payway_alipay:
                payType=0;
                alipayBox.setChecked(true);
                wechatBox.setChecked(false);
                break;
            case R.id.rl_payway_wechat:
                payType=1;
                alipayBox.setChecked(false);
                wechatBox.setChecked(true);
                break;
            // With no listener set, the tap does nothing and the dialog stays open. The dialog
            // never dismisses itself after reporting the type.
            case R.id.tv_to_pay:
                if (payTypeListener != null) {
                    payTypeListener.onPayTypeSelected(payType);
                }
                break;

        }
    }

    public void setPayTypeListener(PayTypeListener payTypeListener) {
        this.payTypeListener = payTypeListener;
    }
}
