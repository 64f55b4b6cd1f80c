/*
 * Wraps a PopupWindow that shows an options sheet with up to twelve option rows and a cancel
 * button. Each setoptionsNText call reveals row N with its text and click listener. Rows stay
 * shown until the popup is dismissed, when onDismiss hides all twelve again and restores the
 * activity window's alpha to 1.0. getInstence hands out one shared instance built from the first
 * context passed, until clearInstance drops it. Showing and dimming are separate steps:
 * showAtLocation only shows the popup and setAlpha only dims the window.
 */
package com.syrovio.view.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syrovio.activity.R;

public class OptionsPopupWindow implements View.OnClickListener {

    /**
     * Context whose window setAlpha last changed; onDismiss restores the alpha on it, so it must
     * be an Activity.
     */
    private Context mContext;
    private PopupWindow optionsPopup;
    /**
     * Shared instance, which keeps the context it was built with.
     */
    private static OptionsPopupWindow instence;

    public OptionsPopupWindow(Context context) {
        super();
        mContext=context;
        initOptionsPopup(context,null);
    }

    /**
     * The context is used only on first creation; later calls return the existing popup even when
     * given a different context, until clearInstance resets it to null.
     */
    public static OptionsPopupWindow getInstence(Context context) {
        if (instence==null) {
            instence=new OptionsPopupWindow(context);
        }
        return instence;
    }

    public static void clearInstance(){
        instence=null;
    }

    private void initOptionsPopup(Context context, ViewGroup parent) {
        // Inflated with a null parent, so the view is not attached anywhere and serves only as the
        // popup's content.
        View menuView = View.inflate(context, R.layout.popup_options_layout, parent);
        optionsPopup = new PopupWindow(menuView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // On older platform versions a PopupWindow dismisses on an outside touch only when it has
        // a background drawable, which is why a transparent one is set below.
        optionsPopup.setOutsideTouchable(true);
        optionsPopup.setAnimationStyle(R.style.PopAnimTools); // 设置弹出动画
        optionsPopup.setBackgroundDrawable(new ColorDrawable(0x00000000)); // 透明背景
        optionsPopup.setFocusable(true); // 设置此参数可响应菜单键,设置好这个属性之后会拦截返回键事件
        optionsPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        optionsPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE); // 如果用软键盘,当软键盘显示时,就会先resize当前的activity,然后再显示软键盘窗口.当软键盘隐藏的时候会再次resize当前activity.
        Button btn_cancle = (Button) menuView.findViewById(R.id.btn_cancle);
        btn_cancle.setOnClickListener(this);
        optionsPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Passing mContext re-applies full opacity to the window dimmed by the last
                // setAlpha, and nothing happens if no context was ever set. Every row is then
                // hidden, so each new showing must set its options again.
                setAlpha(1.0f,mContext);
                ((RelativeLayout) optionsPopup.getContentView().findViewById(R.id.rl_options1)).setVisibility(View.GONE);
                ((RelativeLayout) optionsPopup.getContentView().findViewById(R.id.rl_options2)).setVisibility(View.GONE);
                ((RelativeLayout) optionsPopup.getContentView().findViewById(R.id.rl_options3)).setVisibility(View.GONE);
                ((RelativeLayout) optionsPopup.getContentView().findViewById(R.id.rl_options4)).setVisibility(View.GONE);
                ((RelativeLayout) optionsPopup.getContentView().findViewById(R.id.rl_options5)).setVisibility(View.GONE);
                ((RelativeLayout) optionsPopup.getContentView().findViewById(R.id.rl_options6)).setVisibility(View.GONE);
                ((RelativeLayout) optionsPopup.getContentView().findViewById(R.id.rl_options7)).setVisibility(View.GONE);
                ((RelativeLayout) optionsPopup.getContentView().findViewById(R.id.rl_options8)).setVisibility(View.GONE);
                ((RelativeLayout) optionsPopup.getContentView().findViewById(R.id.rl_options9)).setVisibility(View.GONE);
                ((RelativeLayout) optionsPopup.getContentView().findViewById(R.id.rl_options10)).setVisibility(View.GONE);
                ((RelativeLayout) optionsPopup.getContentView().findViewById(R.id.rl_options11)).setVisibility(View.GONE);
                ((RelativeLayout) optionsPopup.getContentView().findViewById(R.id.rl_options12)).setVisibility(View.GONE);
            }
        });
    }
    /**
     * Shows row 1 and puts the text and listener on its TextView only, not on the row. Nothing
     * here dismisses the popup on a tap, so the listener must call dismiss itself if the popup
     * should close. Calling again replaces the text and the listener.
     */
    public void setoptions1Text(CharSequence charSequence,View.OnClickListener onClickListener) {
        RelativeLayout rl_options=(RelativeLayout) optionsPopup.getContentView().findViewById(R.id.rl_options1);
        TextView tv_optins1=(TextView) optionsPopup.getContentView().findViewById(R.id.tv_options1);
        rl_options.setVisibility(View.VISIBLE);
        tv_optins1.setText(charSequence);
        tv_optins1.setOnClickListener(onClickListener);
    }
    /**
     * Same as setoptions1Text but for row 2; setoptions3Text through setoptions12Text follow the
     * same pattern with their own ids.
     */
    public void setoptions2Text(CharSequence charSequence,View.OnClickListener onClickListener) {
        RelativeLayout rl_options=(RelativeLayout) optionsPopup.getContentView().findViewById(R.id.rl_options2);
        TextView tv_optins1=(TextView) optionsPopup.getContentView().findViewById(R.id.tv_options2);
        rl_options.setVisibility(View.VISIBLE);
        tv_optins1.setText(charSequence);
        tv_optins1.setOnClickListener(onClickListener);
    }
    public void setoptions3Text(CharSequence charSequence,View.OnClickListener onClickListener) {
        RelativeLayout rl_options=(RelativeLayout) optionsPopup.getContentView().findViewById(R.id.rl_options3);
        TextView tv_optins1=(TextView) optionsPopup.getContentView().findViewById(R.id.tv_options3);
        rl_options.setVisibility(View.VISIBLE);
        tv_optins1.setText(charSequence);
        tv_optins1.setOnClickListener(onClickListener);
    }
    public void setoptions4Text(CharSequence charSequence,View.OnClickListener onClickListener) {
        RelativeLayout rl_options=(RelativeLayout) optionsPopup.getContentView().findViewById(R.id.rl_options4);
        TextView tv_optins1=(TextView) optionsPopup.getContentView().findViewById(R.id.tv_options4);
        rl_options.setVisibility(View.VISIBLE);
        tv_optins1.setText(charSequence);
        tv_optins1.setOnClickListener(onClickListener);
    }
    public void setoptions5Text(CharSequence charSequence,View.OnClickListener onClickListener) {
        RelativeLayout rl_options=(RelativeLayout) optionsPopup.getContentView().findViewById(R.id.rl_options5);
        TextView tv_optins1=(TextView) optionsPopup.getContentView().findViewById(R.id.tv_options5);
        rl_options.setVisibility(View.VISIBLE);
        tv_optins1.setText(charSequence);
        tv_optins1.setOnClickListener(onClickListener);
    }
    public void setoptions6Text(CharSequence charSequence,View.OnClickListener onClickListener) {
        RelativeLayout rl_options=(RelativeLayout) optionsPopup.getContentView().findViewById(R.id.rl_options6);
        TextView tv_optins1=(TextView) optionsPopup.getContentView().findViewById(R.id.tv_options6);
        rl_options.setVisibility(View.VISIBLE);
        tv_optins1.setText(charSequence);
        tv_optins1.setOnClickListener(onClickListener);
    }
    public void setoptions7Text(CharSequence charSequence,View.OnClickListener onClickListener) {
        RelativeLayout rl_options=(RelativeLayout) optionsPopup.getContentView().findViewById(R.id.rl_options7);
        TextView tv_optins1=(TextView) optionsPopup.getContentView().findViewById(R.id.tv_options7);
        rl_options.setVisibility(View.VISIBLE);
        tv_optins1.setText(charSequence);
        tv_optins1.setOnClickListener(onClickListener);
    }
    public void setoptions8Text(CharSequence charSequence,View.OnClickListener onClickListener) {
        RelativeLayout rl_options=(RelativeLayout) optionsPopup.getContentView().findViewById(R.id.rl_options8);
        TextView tv_optins1=(TextView) optionsPopup.getContentView().findViewById(R.id.tv_options8);
        rl_options.setVisibility(View.VISIBLE);
        tv_optins1.setText(charSequence);
        tv_optins1.setOnClickListener(onClickListener);
    }
    public void setoptions9Text(CharSequence charSequence,View.OnClickListener onClickListener) {
        RelativeLayout rl_options=(RelativeLayout) optionsPopup.getContentView().findViewById(R.id.rl_options9);
        TextView tv_optins1=(TextView) optionsPopup.getContentView().findViewById(R.id.tv_options9);
        rl_options.setVisibility(View.VISIBLE);
        tv_optins1.setText(charSequence);
        tv_optins1.setOnClickListener(onClickListener);
    }
    public void setoptions10Text(CharSequence charSequence,View.OnClickListener onClickListener) {
        RelativeLayout rl_options=(RelativeLayout) optionsPopup.getContentView().findViewById(R.id.rl_options10);
        TextView tv_optins1=(TextView) optionsPopup.getContentView().findViewById(R.id.tv_options10);
        rl_options.setVisibility(View.VISIBLE);
        tv_optins1.setText(charSequence);
        tv_optins1.setOnClickListener(onClickListener);
    }
    public void setoptions11Text(CharSequence charSequence,View.OnClickListener onClickListener) {
        RelativeLayout rl_options=(RelativeLayout) optionsPopup.getContentView().findViewById(R.id.rl_options11);
        TextView tv_optins1=(TextView) optionsPopup.getContentView().findViewById(R.id.tv_options11);
        rl_options.setVisibility(View.VISIBLE);
        tv_optins1.setText(charSequence);
        tv_optins1.setOnClickListener(onClickListener);
    }
    /**
     * Row 12 is the highest row onDismiss resets, so any added row must also be hidden there to
     * disappear on dismiss.
     */
    public void setoptions12Text(CharSequence charSequence,View.OnClickListener onClickListener) {
        RelativeLayout rl_options=(RelativeLayout) optionsPopup.getContentView().findViewById(R.id.rl_options12);
        TextView tv_optins1=(TextView) optionsPopup.getContentView().findViewById(R.id.tv_options12);
        rl_options.setVisibility(View.VISIBLE);
        tv_optins1.setText(charSequence);
        tv_optins1.setOnClickListener(onClickListener);
    }
    /**
     * Gives direct access to the PopupWindow, for example to change its settings or to check
     * isShowing.
     */
    public PopupWindow getOptionsPopup() {
        return optionsPopup;
    }

    /**
     * Casts the context to Activity, so a non-Activity context throws ClassCastException, while
     * null leaves both the window and mContext unchanged. For example, 0.5f makes the whole
     * activity window half transparent behind the popup until onDismiss sets it back to 1.0.
     */
    public void setAlpha(float alpha, Context context){
        if (context!=null) {
            mContext=context;
            // Changes the attributes object and then writes it back, because setAttributes is the
            // call that makes the window apply the new alpha.
            WindowManager.LayoutParams params = ((Activity) context).getWindow().getAttributes();
            params.alpha =alpha; //0.0-1.0
            ((Activity) context).getWindow().setAttributes(params);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the cancel button is registered with this listener; any other id does nothing.
        switch (v.getId()) {
            case R.id.btn_cancle:
                dismiss();
                break;
            default:
                break;
        }

    }
    /**
     * Shows the popup without changing the window's alpha; dimming needs a separate setAlpha call.
     */
    public void showAtLocation(View parent, int gravity, int x, int y){
        optionsPopup.showAtLocation(parent, gravity, x, y);
    }


    /**
     * Every way of dismissing (cancel, outside touch or back key) runs the dismiss listener, and
     * with it the alpha restore and row reset.
     */
    public void dismiss(){
        optionsPopup.dismiss();
    }

}
