/*
 * Bottom dialog that shows an offer price and tells its host activity when the user confirms.
 * setPrice has to be called before the view is created, because initViews formats mPrice only
 * once, when BaseDialogFragment inflates the layout. The activity becomes the listener only if it
 * implements OfferConfirmListener. Otherwise, confirming just closes the dialog.
 */
package com.syrovio.fragment;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syrovio.activity.R;
import com.syrovio.utils.ResourceUtils;

public class AuctionOfferDialog extends BaseDialogFragment {

    @BindView(R.id.tv_lead_price)
    TextView mTvLeadPrice;
    private String mPrice;
    private OfferConfirmListener mListener;

    public void setPrice(String price) {
        this.mPrice = price;
    }

    @Override
    protected int getHeight() {
        // Fixed 250 dp height, replacing the wrap-content default from BaseDialogFragment.
        return ResourceUtils.dp2px(250.0F);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // If the host activity does not implement the interface, mListener stays null and the
        // confirm button only dismisses.
        if (getActivity() instanceof OfferConfirmListener) {
            mListener = (OfferConfirmListener) getActivity();
        }
    }

    @Override
    public void initViews() {
        showPrice(mPrice);
    }

    /**
     * The currency symbol is shown at 14 dp and the amount at 25 dp. For example, with a
     * one-character symbol and "100", the span 0 to 1 is small and the span 1 to 4 is large.
     */
    private void showPrice(String offerPrice) {
        String currency = ResourceUtils.getString(R.string.money_symbol);
        // If setPrice was never called, concatenation turns the null into the text "null".
        String price = currency + offerPrice;
        SpannableStringBuilder builder = new SpannableStringBuilder(price);
        builder.setSpan(new AbsoluteSizeSpan(ResourceUtils.dp2px(14.0F)), 0,
                currency.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new AbsoluteSizeSpan(ResourceUtils.dp2px(25.0F)),
                currency.length(),
                price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvLeadPrice.setText(builder);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_auction_offer;
    }

    @Override
    public int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @OnClick({R.id.iv_close, R.id.tv_confirm_offer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_confirm_offer:
                // The listener is notified before the dialog is dismissed.
                if (mListener != null) {
                    mListener.onConfirm();
                }
                dismiss();
                break;
        }
    }

    public interface OfferConfirmListener {
        void onConfirm();
    }
}
