/*
 * Shows an update prompt as a dialog with an "update now" button, a "not now" button and a text
 * view for the new version name. The one-argument constructor inflates the layout and wires the
 * buttons. show() dims the host activity's window, and the dismiss listener set in initView
 * restores it. Each button closes the dialog and then calls the listener the caller registered, if
 * there is one.
 */
package com.syrovio.view.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.syrovio.activity.R;

public class UpdataDialog extends Dialog {
    /**
     * Set only by the one-argument constructor; while it is null, show() leaves the host window's
     * alpha alone.
     */
    private Context mContext;
    private TextView tv_new_versions_name;
    private View.OnClickListener onClickUpdataNowListener;
    private View.OnClickListener onClickUpdataNotListener;


    /**
     * This constructor neither stores the context nor calls initView, so the layout, the buttons
     * and the version text view stay unset until initView is called.
     */
    public UpdataDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public UpdataDialog(Context context) {
        super(context, R.style.myDialogTheme);
        this.mContext = context;
        initView(context, null);
    }

    public void initView(final Context context, ViewGroup root) {
        // With a null root the layout's own root params are dropped, so its size comes from the
        // params passed to addContentView.
        View view = LayoutInflater.from(context).inflate(R.layout.popup_updata_layout, root);
        addContentView(view, new ViewGroup.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setWindowAnimations(R.style.dialogWindowAnim);
        // Touches outside the dialog do not close it.
        setCanceledOnTouchOutside(false);

        TextView tv_updata_now = (TextView) view.findViewById(R.id.tv_updata_now);
        TextView tv_updata_not = (TextView) view.findViewById(R.id.tv_updata_not);
        tv_new_versions_name = (TextView) view.findViewById(R.id.tv_new_versions_name);

        tv_updata_now.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                dismiss();
                // The listener is optional; with none set, the button only closes the dialog.
                if (onClickUpdataNowListener != null) {
                    onClickUpdataNowListener.onClick(v);
                }
            }
        });

        tv_updata_not.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                dismiss();
                if (onClickUpdataNotListener != null) {
                    onClickUpdataNotListener.onClick(v);
                }
            }
        });

        // Calling setOnDismissListener from outside replaces this listener, and the host window
        // would then stay dimmed after the dialog closes.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                //弹窗消失时恢复窗口透明度
                setAlpha(1f, context);
            }
        });
    }

    private void setWindowAnimations(int resId) {
        getWindow().setWindowAnimations(resId);
    }

    @Override
    public void show() {
        //弹窗弹出时调暗窗口
        setAlpha(0.4f, mContext);
        super.show();
    }

    /**
     * 控制窗口透明度
     *
     * @param alpha   0~1
     * @param context
     */
    public void setAlpha(float alpha, Context context) {
        if (context != null) {
            // context must be an Activity or the cast throws; a null context makes this call do
            // nothing.
            WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
            lp.alpha = alpha;
            ((Activity) context).getWindow().setAttributes(lp);
        }
    }

    //暂不更新按钮点击事件
    public void setOnClickUpdataNotListener(View.OnClickListener onClickUpdataNotListener) {
        this.onClickUpdataNotListener = onClickUpdataNotListener;
    }

    //更新按钮点击事件
    public void setOnClickUpdataNowListener(View.OnClickListener onClickUpdataNowListener) {
        this.onClickUpdataNowListener = onClickUpdataNowListener;
    }

    /**
     * Needs initView to have run, which here only the one-argument constructor does.
     */
    public void setNewVersionsName(String newVersionsName) {
        this.tv_new_versions_name.setText(newVersionsName);
    }
}
