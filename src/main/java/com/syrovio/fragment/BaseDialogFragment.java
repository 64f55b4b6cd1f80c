/*
 * Base for dialogs in this package. Subclasses provide the layout, width, gravity and view setup,
 * and may override the height and whether an outside touch cancels. onCreate sets a no-title
 * style, onCreateView inflates the layout, binds it and calls initViews, onResume sizes and places
 * the window each time the dialog resumes, and onDestroyView releases the bindings.
 */
package com.syrovio.fragment;

import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.syrovio.activity.R;

/** 支持ButterKnife的基础Dialog */
public abstract class BaseDialogFragment extends DialogFragment {
    /**
     * 资源id,即xml
     */
    public abstract int getLayoutRes();

    public abstract int getWidth();

    public abstract void initViews();

    /**
     * 居于屏幕的gravity,Gravity.BOTTOM,Center
     */
    public abstract int getGravity();

    private View mContentView;
    private Unbinder mUnbinder;

    @Override
    public void onResume() {
        super.onResume();

        Window window = getDialog().getWindow();
        if (window != null) {
            // Dims the content behind the dialog to 0.6.
            window.setDimAmount(0.6f);
            // Applied on every resume, when the dialog's window already exists; getHeight defaults
            // to wrap content.
            window.setLayout(getWidth(), getHeight());
            window.setGravity(getGravity());
            getDialog().setCanceledOnTouchOutside(isCancelableOnTouchOutside());
        }
    }

    //dialog的高度
    protected int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    //点击空白处是否可以取消
    public boolean isCancelableOnTouchOutside() {
        return true;
    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //去掉标题
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        mContentView = inflater.inflate(getLayoutRes(), container, false);
        // The Unbinder is kept so onDestroyView can clear the bindings; its null check there
        // covers a view that was never created.
        mUnbinder = ButterKnife.bind(this, mContentView);
        // Runs after binding, so subclasses can use their bound fields inside initViews.
        initViews();
        return mContentView;
    }
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //去掉Dialog上面的标题
        setStyle(STYLE_NO_TITLE, R.style.AlertDialogStyle);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) mUnbinder.unbind();
    }

}
