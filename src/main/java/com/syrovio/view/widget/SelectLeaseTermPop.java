/*
 * Shows a popup for picking a lease term of 1, 3, 6, 9, 12 or 24 months and the total cost for
 * that term. The constructor inflates the layout and wires all listeners once. setData stores the
 * image URL, title, deposit and monthly rent, and showAtLocation puts the image and title into the
 * views before showing. A term button, when checked, unchecks the other five, computes months
 * times rent plus deposit, and stores the total, label and period in shared fields. The confirm
 * button hands those fields to the registered listener, and every dismissal restores the host
 * window's opacity.
 */
package com.syrovio.view.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.syrovio.activity.R;
import com.bumptech.glide.Glide;

import java.math.BigDecimal;

/*
  选择租赁周期Pop
 */
public class SelectLeaseTermPop {

    /**
     * Created once in the constructor and reused for every show.
     */
    private PopupWindow sharePopup;
    /**
     * Six independent buttons. Only one stays checked because each button's listener unchecks the
     * other five itself.
     */
    private RadioButton rb_twentyfour_month,rb_twelve_month,rb_nine_month,rb_six_month,rb_three_month,rb_one_month;

    /**
     * Parsed with Double.parseDouble by each term listener at the moment its button is checked, so
     * deposit and monthlyRent must hold numeric text by then or that listener throws.
     */
    private String deposit;
    private String monthlyRent;
    /**
     * Thumbnail URL and title are read only in showAtLocation, so setData must be called before
     * showing for them to appear.
     */
    private String imgurl;
    private String title;
    private ImageView iv_close,iv_thumbnail;
    private TextView tv_art_name,tv_art_totalprice,tv_art_deposit;
    private TextView tv_sure;

    private OnSelectLeaseTermListener mOnSelectLeaseTermListener;

    public void setOnSelectLeaseTermListener(OnSelectLeaseTermListener onSelectLeaseTermListener){
        this.mOnSelectLeaseTermListener = onSelectLeaseTermListener;
    }
    /**
     * Receives the total with the deposit included, the display label such as "12个月", and the bare
     * month count such as "12".
     */
    public interface  OnSelectLeaseTermListener{
        void setSureResult(Double value, String month,String selectPeroid);
    }
    /**
     * Selection state written by the term listeners and read or reset by the confirm and close
     * handlers. All three fields stay null until a term is first checked.
     */
    private Double priceresult;
    private  String monthresult;
    private String peroid;

    /**
     * The fields are still null here, so this setData call assigns null to each; real values come
     * from a later setData call.
     */
    public SelectLeaseTermPop(Context context) {
        setData(imgurl, title,deposit,monthlyRent);
        initSharePopup(context, null);
    }

    /**
     * Only stores the values. Image and title reach the views on the next showAtLocation, and
     * totals are recomputed only when a term is checked.
     */
    public void setData(String imgurl, String title,String deposit,String monthlyRent) {
        this.imgurl=imgurl;
        this.title=title;
        this.deposit=deposit;
        this.monthlyRent=monthlyRent;
    }

    private void initSharePopup(final Context context, ViewGroup ll) {
        // With a null root the inflated view gets no parent layout params; the PopupWindow below
        // sizes it to full width and wrapped height.
        View popupView = View.inflate(context, R.layout.pop_select_lease_term,ll);
        // The final true makes the popup focusable, so it takes focus while it is shown.
        sharePopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,true);
        sharePopup.setOutsideTouchable(true);
        //Pop动画效果
        sharePopup.setAnimationStyle(R.style.PopAnimTools);
        // A transparent background, so only the inflated layout's own drawing is visible.
        sharePopup.setBackgroundDrawable(new ColorDrawable(0));

        iv_thumbnail = (ImageView) popupView.findViewById(R.id.iv_thumbnail);
        iv_close = (ImageView) popupView.findViewById(R.id.iv_close);
        tv_art_name = (TextView) popupView.findViewById(R.id.tv_art_name);
        tv_art_totalprice = (TextView) popupView.findViewById(R.id.tv_art_totalprice);
        tv_art_deposit = (TextView) popupView.findViewById(R.id.tv_art_deposit);
        tv_sure = (TextView) popupView.findViewById(R.id.tv_sure);

        rb_one_month = (RadioButton) popupView.findViewById(R.id.rb_one_month);
        rb_three_month = (RadioButton) popupView.findViewById(R.id.rb_three_month);
        rb_six_month = (RadioButton) popupView.findViewById(R.id.rb_six_month);
        rb_nine_month = (RadioButton) popupView.findViewById(R.id.rb_nine_month);
        rb_twelve_month = (RadioButton) popupView.findViewById(R.id.rb_twelve_month);
        rb_twentyfour_month = (RadioButton) popupView.findViewById(R.id.rb_twentyfour_month);


        //关闭
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resetting the label to empty makes confirm show its prompt until a term is
                // checked again. The period field keeps its old value.
                priceresult=0.00;
                 monthresult="";
                sharePopup.dismiss();
            }
        });


        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty label means no term has been chosen since construction or since
                // the last close.
                if (TextUtils.isEmpty(monthresult)){
                    Toast.makeText(context,"请先选择租赁周期",Toast.LENGTH_SHORT).show();
                }else {
                    // Results are delivered and the popup closed only when a listener is
                    // registered; without one the click has no effect.
                    if (mOnSelectLeaseTermListener != null){
                        mOnSelectLeaseTermListener.setSureResult(priceresult,monthresult,peroid);
                        sharePopup.dismiss();
                    }
                }
            }
        });

        rb_twentyfour_month.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unchecking the other buttons fires their listeners with isChecked false, and
                // those skip all work, so nothing is recalculated twice.
                if (isChecked) {
                    rb_one_month.setChecked(false);
                    rb_three_month.setChecked(false);
                    rb_six_month.setChecked(false);
                    rb_nine_month.setChecked(false);
                    rb_twelve_month.setChecked(false);

                    BigDecimal bMonth = new BigDecimal(24);
                    // new BigDecimal(double) keeps the exact binary value of the parsed number, so
                    // the product can carry a long tail that the setScale step trims.
                    BigDecimal bRent = new BigDecimal(Double.parseDouble(monthlyRent));
                    BigDecimal bDeposit = new BigDecimal(Double.parseDouble(deposit));

                    //月数*月租=租金
                    BigDecimal bMonthingRent = bMonth.multiply(bRent);
                    //四舍五入保留两位小数
                    BigDecimal Result1 = bMonthingRent.setScale(2, BigDecimal.ROUND_HALF_UP);

                    //租金+押金
                    BigDecimal result = bDeposit.add(Result1);
                    // Example: rent "99.9" and deposit "500" give 24 × 99.9 ≈
                    // 2397.6000000000001364, rounded half-up to 2397.60. Adding 500 gives 2897.60,
                    // and doubleValue yields 2897.6. Only the rent part is rounded; the deposit is
                    // added as parsed.
                    priceresult=result.doubleValue();

                    monthresult="24个月";
                    peroid ="24";

                    // String.valueOf on a double drops trailing zeros, so 2897.60 is shown as
                    // "￥2897.6".
                    tv_art_totalprice.setText("￥"+String.valueOf(priceresult));
                    tv_art_deposit.setText("(包含押金￥"+deposit+")");

                }
            }
        });

        rb_twelve_month.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    rb_one_month.setChecked(false);
                    rb_three_month.setChecked(false);
                    rb_six_month.setChecked(false);
                    rb_nine_month.setChecked(false);
                    rb_twentyfour_month.setChecked(false);


                    // Same calculation as the 24-month case with 12 months. For example, rent 100
                    // and deposit 300 give 1200.00 + 300, shown as "￥1500.0".
                    BigDecimal bMonth = new BigDecimal(12);
                    BigDecimal bRent = new BigDecimal(Double.parseDouble(monthlyRent));
                    BigDecimal bDeposit = new BigDecimal(Double.parseDouble(deposit));

                    BigDecimal bMonthingRent = bMonth.multiply(bRent);
                    BigDecimal Result1 = bMonthingRent.setScale(2, BigDecimal.ROUND_HALF_UP);

                    BigDecimal result = bDeposit.add(Result1);
                    priceresult=result.doubleValue();
                    monthresult="12个月";
                    peroid ="12";
                    tv_art_totalprice.setText("￥"+String.valueOf(priceresult));
                    tv_art_deposit.setText("(包含押金￥"+deposit+")");
                }
            }
        });


        rb_nine_month.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    rb_one_month.setChecked(false);
                    rb_three_month.setChecked(false);
                    rb_six_month.setChecked(false);
                    rb_twelve_month.setChecked(false);
                    rb_twentyfour_month.setChecked(false);


                    // Same calculation with 9 months. For example, rent 100 and deposit 300 give
                    // 900.00 + 300 = 1200.0.
                    BigDecimal bMonth = new BigDecimal(9);
                    BigDecimal bRent = new BigDecimal(Double.parseDouble(monthlyRent));
                    BigDecimal bDeposit = new BigDecimal(Double.parseDouble(deposit));

                    //月数*月租=租金
                    BigDecimal bMonthingRent = bMonth.multiply(bRent);
                    //四舍五入保留两位小数
                    BigDecimal Result1 = bMonthingRent.setScale(2, BigDecimal.ROUND_HALF_UP);

                    //租金+押金
                    BigDecimal result = bDeposit.add(Result1);
                    priceresult=result.doubleValue();


                    monthresult="9个月";
                    peroid ="9";

                    tv_art_totalprice.setText("￥"+String.valueOf(priceresult));
                    tv_art_deposit.setText("(包含押金￥"+deposit+")");

                }

            }
        });

        rb_six_month.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    rb_one_month.setChecked(false);
                    rb_three_month.setChecked(false);
                    rb_nine_month.setChecked(false);
                    rb_twelve_month.setChecked(false);
                    rb_twentyfour_month.setChecked(false);

                    // Same calculation with 6 months.
                    BigDecimal bMonth = new BigDecimal(6);
                    BigDecimal bRent = new BigDecimal(Double.parseDouble(monthlyRent));
                    BigDecimal bDeposit = new BigDecimal(Double.parseDouble(deposit));

                    BigDecimal bMonthingRent = bMonth.multiply(bRent);
                    BigDecimal Result1 = bMonthingRent.setScale(2, BigDecimal.ROUND_HALF_UP);

                    BigDecimal result = bDeposit.add(Result1);
                    priceresult=result.doubleValue();

                    monthresult="6个月";
                    peroid ="6";

                    tv_art_totalprice.setText("￥"+String.valueOf(priceresult));
                    tv_art_deposit.setText("(包含押金￥"+deposit+")");
                }
            }
        });

        rb_three_month.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    rb_one_month.setChecked(false);
                    rb_six_month.setChecked(false);
                    rb_nine_month.setChecked(false);
                    rb_twelve_month.setChecked(false);
                    rb_twentyfour_month.setChecked(false);

                    // Same calculation with 3 months.
                    BigDecimal bMonth = new BigDecimal(3);
                    BigDecimal bRent = new BigDecimal(Double.parseDouble(monthlyRent));
                    BigDecimal bDeposit = new BigDecimal(Double.parseDouble(deposit));

                    //月数*月租=租金
                    BigDecimal bMonthingRent = bMonth.multiply(bRent);
                    //四舍五入保留两位小数
                    BigDecimal Result1 = bMonthingRent.setScale(2, BigDecimal.ROUND_HALF_UP);

                    //租金+押金
                    BigDecimal result = bDeposit.add(Result1);
                    priceresult=result.doubleValue();

                    monthresult="3个月";
                    peroid ="3";

                    tv_art_totalprice.setText("￥"+String.valueOf(priceresult));
                    tv_art_deposit.setText("(包含押金￥"+deposit+")");
                }
            }
        });

        rb_one_month.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    rb_three_month.setChecked(false);
                    rb_six_month.setChecked(false);
                    rb_nine_month.setChecked(false);
                    rb_twelve_month.setChecked(false);
                    rb_twentyfour_month.setChecked(false);

                    // With one month the total is the rent rounded to two places plus the deposit.
                    BigDecimal bMonth = new BigDecimal(1);
                    BigDecimal bRent = new BigDecimal(Double.parseDouble(monthlyRent));
                    BigDecimal bDeposit = new BigDecimal(Double.parseDouble(deposit));

                    //月数*月租=租金
                    BigDecimal bMonthingRent = bMonth.multiply(bRent);
                    //四舍五入保留两位小数
                    BigDecimal Result1 = bMonthingRent.setScale(2, BigDecimal.ROUND_HALF_UP);

                    //租金+押金
                    BigDecimal result = bDeposit.add(Result1);
                    priceresult=result.doubleValue();

                    monthresult="1个月";
                    peroid ="1";

                    tv_art_totalprice.setText("￥"+String.valueOf(priceresult));
                    tv_art_deposit.setText("(包含押金￥"+deposit+")");
                }
            }
        });


        // Runs on every dismissal: the close icon, confirm, an outside touch or dismiss().
        sharePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setAlpha(1.f, context);
            }
        });
    }

    /**
     * Sets the opacity of the whole host window. The context is cast to Activity without a check,
     * so it must be one; a null context is ignored.
     */
    public void setAlpha(float alpha, Context context) {
        if (null != context) {
            WindowManager.LayoutParams layoutParams = ((Activity) context).getWindow().getAttributes();
            layoutParams.alpha = alpha;
            ((Activity) context).getWindow().setAttributes(layoutParams);
        }
    }

    public void showAtLocation(Context context, View parent, int Gravity, int x, int y) {
        // Image and title are reloaded on each show, so new setData values appear on the next
        // show. The price views keep the last computed total until a term is checked again.
        Glide.with(context).load(imgurl).into(iv_thumbnail);
        tv_art_name.setText(title);
        sharePopup.showAtLocation(parent, Gravity, x, y);
    }

    /**
     * Triggers the same dismiss listener, so the window's opacity is restored here too.
     */
    public void dismiss() {
        sharePopup.dismiss();
    }

}
