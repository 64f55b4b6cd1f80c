/*
 * Shows the same update layout as a full-width popup window. The constructor inflates the content
 * and sets its size, animation, focus and input behaviour. It also registers a dismiss listener
 * that puts the host activity's window alpha back to 1. Nothing in this class lowers that alpha,
 * so a caller that dims the window through setAlpha relies on the listener to undo it.
 */
package com.syrovio.view.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.syrovio.activity.R;

public class UpdataPopupWindow extends PopupWindow {

    private Context mContext;

    public UpdataPopupWindow(Context context) {
        super(context);
        this.mContext = context;
        initView(context, null);
    }

    private void initView(final Context context, ViewGroup root) {
        // View.inflate with a null root returns the layout itself, and its params are replaced by
        // the width and height set below.
        View contentView = View.inflate(context, R.layout.popup_updata_layout, root);
        setContentView(contentView);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // With outside touches allowed and focus taken, a tap outside the popup closes it, which
        // runs the dismiss listener below.
        setOutsideTouchable(true);


        setAnimationStyle(R.style.AnimTools);
        // A transparent drawable keeps the popup itself from adding any background colour behind
        // the layout.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        TextView tv_updata_now = (TextView) contentView.findViewById(R.id.tv_updata_now);
        TextView tv_updata_not = (TextView) contentView.findViewById(R.id.tv_updata_not);

        tv_updata_now.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {

            }
        });

        tv_updata_not.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {

            }
        });

        //listener for the popup dismiss
        this.setOnDismissListener(new OnDismissListener() {
            // Runs on every dismiss, so the window alpha returns to 1 however the popup was
            // closed.
            @Override
            public void onDismiss() {
                //弹窗消失时恢复窗口透明度
                setAlpha(1f, context);
            }
        });
    }

    /**
     * 控制窗口透明度
     * @param alpha 0~1
     * @param context
     */
    public void setAlpha(float alpha, Context context) {
        // context must be an Activity for the casts; a null context makes this call do nothing.
        if(context!=null){
            WindowManager.LayoutParams lp=((Activity)context).getWindow().getAttributes();
            lp.alpha=alpha;
            ((Activity)context).getWindow().setAttributes(lp);
        }
    }
}
