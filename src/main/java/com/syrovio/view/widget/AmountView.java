/*
 * Builds its three cells in code, each a centred TextView at least 36 dp wide. The tap handler
 * checks the bounds, updates through setAmount and only then calls the listener. setGoods_storage
 * also goes through setAmount, so the number shown always matches the field.
 */
package com.syrovio.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A quantity chooser: "-", the amount, "+". The amount starts at 1 and stays between 1 and the
 * stock (0 when there is no stock). Taps on the buttons report the new amount; setAmount does not.
 */
public class AmountView extends LinearLayout implements View.OnClickListener {

    public interface OnAmountChangeListener {
        void onAmountChange(View view, int amount);
    }

    private int amount = 1;
    /**
     * Defaults to 1, so until setGoods_storage is called the + button cannot raise the amount.
     */
    private int goods_storage = 1;
    private OnAmountChangeListener mListener;
    private final TextView btnDecrease;
    private final TextView tvAmount;
    private final TextView btnIncrease;

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        btnDecrease = addCell("-");
        tvAmount = addCell(String.valueOf(amount));
        btnIncrease = addCell("+");
        btnDecrease.setOnClickListener(this);
        btnIncrease.setOnClickListener(this);
    }

    private TextView addCell(String text) {
        TextView cell = new TextView(getContext());
        cell.setGravity(Gravity.CENTER);
        // 36 dp in pixels, truncated: at density 2.75 this is 99.
        cell.setMinWidth((int) (36 * getResources().getDisplayMetrics().density));
        cell.setText(text);
        addView(cell);
        return cell;
    }

    public void setOnAmountChangeListener(OnAmountChangeListener onAmountChangeListener) {
        this.mListener = onAmountChangeListener;
    }

    /** The stock; an amount above it is lowered to it. */
    public void setGoods_storage(int goods_storage) {
        this.goods_storage = goods_storage;
        // With amount 5 and stock 3 the amount drops to 3. With stock 0 it drops to 0, and then
        // neither button can change it.
        if (amount > goods_storage) {
            setAmount(goods_storage);
        }
    }

    public void setAmount(int amount) {
        this.amount = amount;
        tvAmount.setText(String.valueOf(amount));
    }

    @Override
    public void onClick(View v) {
        if (v == btnDecrease && amount > 1) {
            setAmount(amount - 1);
        } else if (v == btnIncrease && amount < goods_storage) {
            setAmount(amount + 1);
        } else {
            // A tap at a limit, such as "-" at 1, changes nothing and reports nothing.
            return;
        }
        if (mListener != null) {
            mListener.onAmountChange(this, amount);
        }
    }
}
