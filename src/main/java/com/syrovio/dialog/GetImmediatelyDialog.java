/*
 * Shows a centered popup from dialog_get_immediately with two image buttons. The constructor
 * inflates the layout and binds the views through ButterKnife, which fills mIvGet and mIvCancle.
 * The cancel image dismisses the popup, while the caller wires the other image through
 * setGetClickListener. Every show() then sizes the window to a fixed 300 by 250 dp.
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
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrovio.activity.R;
import com.syrovio.utils.ResourceUtils;

public class GetImmediatelyDialog extends Dialog {
    private View rootView;
    private Context context;

    public GetImmediatelyDialog(@NonNull Context context) {
        super(context, R.style.AlertDialogStyle);
        this.context = context;
        setCanceledOnTouchOutside(true);
        initView();
    }

    private void initView() {
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_get_immediately, null);
        setContentView(rootView);
        // Must follow setContentView, because binding looks the views up in the window's decor
        // view; mIvCancle is null until this line runs.
        ButterKnife.bind(this);
        mIvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context = null;
                dismiss();
            }
        });
    }

    @BindView(R.id.iv_get)
    ImageView mIvGet;
    @BindView(R.id.iv_cancle)
    ImageView mIvCancle;

    /**
     * Only valid after construction, since mIvGet is filled during binding in the constructor.
     */
    public void setGetClickListener(View.OnClickListener listener){
        mIvGet.setOnClickListener(listener);
    }

    @Override
    public void show() {
        super.show();

        // Size and gravity are set after super.show(), so they apply to the window that was just
        // shown.
        layoutWindow();
    }

    private void layoutWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        params.width = ResourceUtils.dp2px(300.0F);// 宽度
        params.height = ResourceUtils.dp2px(250.0F);// 高度
        window.setGravity(Gravity.CENTER);
        window.setAttributes(params);
    }
}
