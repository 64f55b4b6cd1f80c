/*
 * Shows a centered, content-sized popup from dialog_get_success. The constructor inflates and
 * binds the layout, and the binding class routes clicks on the coupon text, the shop text and the
 * close image to onViewClicked. Every one of the three actions ends by dismissing the popup, and
 * only the coupon action opens another screen.
 */
package com.syrovio.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrovio.activity.CouponListActivity;
import com.syrovio.activity.R;

public class GetSuccessDialog extends Dialog {
    private View rootView;
    private Context context;

    public GetSuccessDialog(@NonNull Context context) {
        super(context, R.style.AlertDialogStyle);
        this.context = context;
        setCanceledOnTouchOutside(true);
        initView();
    }

    private void initView() {
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_get_success, null);
        setContentView(rootView);
        ButterKnife.bind(this);
    }

    @Override
    public void show() {
        super.show();
        layoutWindow();
    }

    private void layoutWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        // WRAP_CONTENT lets the layout's own size decide the window size, unlike the fixed dp size
        // used by GetImmediatelyDialog.
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;// 宽度
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;// 高度
        window.setGravity(Gravity.CENTER);
        window.setAttributes(params);
    }

    @OnClick({R.id.tv_look_coupon, R.id.tv_to_shop, R.id.iv_cancle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_cancle:
                context = null;
                dismiss();
                break;
            // CouponListActivity.start reads context, so context is cleared only after that call;
            // clearing it first, as the other cases do, would pass null to start.
            case R.id.tv_look_coupon:
                CouponListActivity.start(context);
                dismiss();
                context = null;
                break;
            case R.id.tv_to_shop:
                context = null;
                dismiss();
                break;
        }
    }
}
