/*
 * Provides a confirm/cancel dialog whose text, button labels and colors, text gravity,
 * cancel-button visibility, back-key and outside-touch behavior and click listener all travel in
 * the fragment arguments. The nested builder writes these values into a Bundle. onActivityCreated
 * reads them back after onCreateView has bound the views, and fills the views in. onResume sizes
 * and centers the window and applies the outside-touch and back-key settings. Each button click
 * notifies the listener and then dismisses. Because the listener is stored as a Serializable
 * argument, every implementation must be serializable.
 */
package com.syrovio.fragment;

import android.app.DialogFragment;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrovio.activity.R;
import com.syrovio.utils.ScreenUtils;

import java.io.Serializable;

public class ConfirmCancleDaialogFragment extends DialogFragment {

    /**
     * Bundle keys shared by the builder and onActivityCreated; both sides must use the same
     * strings.
     */
    public static final String ARG_CONTENT="content";
    public static final String ARG_TITLE ="title";
    public static final String ARG_CANCEL_TEXT ="cancle_text";
    public static final String ARG_CONFIRM_TEXT ="confirm_text";
    public static final String ARG_CANCEL_COLOR ="cancle_color";
    public static final String ARG_CONFIRM_COLOR ="confirm_color";
    public static final String ARG_IS_CANCELABLE ="is_cancleable";
    public static final String ARG_IS_SHOW_CANCEL ="is_showcalcle";
    public static final String ARG_IS_BACKABLE="is_backable";
    public static final String ARG_CLICK_LISTENER="click_listener";
    public static final String ARG_TEXT_GRAVITY="text_gravity";
    @BindView(io.rong.imkit.R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.btn_cancle)
    TextView mBtnCancle;
    @BindView(R.id.btn_confirm)
    TextView mBtnConfirm;
    @BindView(R.id.divider_cancle_confirm)
    View divider;


    private View contentView;
    private String content;
    private String title;
    private String cancelText;
    private String confirmText;
    /**
     * Color ints. -1 is the builder's marker for using the dialog's default color.
     */
    private int cancelColor;
    private int confirmColor;
    private boolean isCancelable;
    private boolean isBackable=true;
    private boolean isShowCancel=true;
    /**
     * Checked in onCancel. It starts false and nothing shown here sets it to true.
     */
    private boolean allowCancel=false;
    /**
     * Gravity for the content text. 0 means not set and becomes CENTER_HORIZONTAL.
     */
    private int textGravity;

    private ConfirmCancleClickListener clickListener;

    /**
     * Returns a fragment without arguments. onActivityCreated reads getArguments() without a null
     * check, so arguments must be set before the dialog is shown.
     */
    public static ConfirmCancleDaialogFragment newInstance(){
        ConfirmCancleDaialogFragment instance=new ConfirmCancleDaialogFragment();
        return instance;
    }

    @Override
    public void onResume() {
        super.onResume();
        Window window=getDialog().getWindow();
        if(window!=null){
            window.setDimAmount(0.6f);
            // Width is fixed at 270 dp converted to px, and the height wraps the content.
            window.setLayout(ScreenUtils.dp2px(getActivity(),270), ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
            getDialog().setCanceledOnTouchOutside(isCancelable);
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener(){
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Returning true consumes the back key, so the dialog stays open when backable
                    // is false. Other keys, and the back key when backable is true, pass through.
                    if (keyCode == KeyEvent.KEYCODE_BACK&&!isBackable) {
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The activity is used as the listener only as a fallback; the arguments value assigned
        // below replaces it when one was given.
        if(getActivity() instanceof ConfirmCancleClickListener){
            clickListener= (ConfirmCancleClickListener) getActivity();
        }

        Bundle bundle=getArguments();

        content= bundle.getString(ARG_CONTENT);
        title=bundle.getString(ARG_TITLE);
        cancelText=bundle.getString(ARG_CANCEL_TEXT);
        confirmText=bundle.getString(ARG_CONFIRM_TEXT);
        // The current field value 0 is used only if the key is absent. The builder writes -1 for
        // an unset color, and the next line swaps that for a default.
        cancelColor=bundle.getInt(ARG_CANCEL_COLOR,cancelColor);
        if(cancelColor==-1)cancelColor= Color.parseColor("#FFFE3824");
        confirmColor=bundle.getInt(ARG_CONFIRM_COLOR,confirmColor);
        if(confirmColor==-1)confirmColor= Color.parseColor("#FF0076FF");
        // getBoolean returns false for an absent key, which replaces the true field defaults; the
        // builder writes all three keys.
        isCancelable=bundle.getBoolean(ARG_IS_CANCELABLE);
        isShowCancel=bundle.getBoolean(ARG_IS_SHOW_CANCEL);
        isBackable=bundle.getBoolean(ARG_IS_BACKABLE);
        // When present, this listener overrides both the activity fallback and any listener passed
        // to setClickListener before this point.
        ConfirmCancleClickListener argListener=(ConfirmCancleClickListener)bundle.getSerializable(ARG_CLICK_LISTENER);
        if(argListener!=null)clickListener=argListener;
        textGravity=bundle.getInt(ARG_TEXT_GRAVITY);
        if(textGravity==0){
            textGravity= Gravity.CENTER_HORIZONTAL;
        }
        mTvContent.setGravity(textGravity);
        mTvContent.setText(content);
        // The title view is made visible only for a non-empty title; otherwise the layout's own
        // visibility stays in effect.
        if(!TextUtils.isEmpty(title)){
            mTvTitle.setVisibility(View.VISIBLE);
            mTvTitle.setText(title);
        }
        mBtnCancle.setVisibility(isShowCancel?View.VISIBLE:View.GONE);
        divider.setVisibility(isShowCancel?View.VISIBLE:View.GONE);
        mBtnCancle.setTextColor(cancelColor);
        mBtnCancle.setText(cancelText);
        mBtnConfirm.setTextColor(confirmColor);
        mBtnConfirm.setText(confirmText);
    }

    @Override
    public void onDestroyView() {
        // Drops the reference to the activity or caller; a later click just dismisses.
        clickListener=null;
        super.onDestroyView();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A window feature must be requested before content is added to the window, so this comes
        // first.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        contentView = inflater.inflate(R.layout.dialog_confirm_cancle, container, false);
        ButterKnife.bind(this, contentView);

        return contentView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ConfirmCancleDaialogFragment fragment = ConfirmCancleDaialogFragment.this;
        fragment.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AlertDialogStyle);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // While allowCancel is false, cancel events from the back key or an outside touch do not
        // reach DialogFragment.onCancel.
        if (allowCancel) {
            super.onCancel(dialog);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    /**
     * Reached through the generated binding, whose debouncing listener forwards clicks on both
     * buttons.
     */
    @OnClick({R.id.btn_cancle,R.id.btn_confirm})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.btn_cancle:
                // The listener runs before dismiss, while the dialog is still showing.
                if(clickListener!=null)clickListener.onCancel2();
                dismiss();
                break;
            case R.id.btn_confirm:
                if(clickListener!=null)clickListener.onConfirm();
                dismiss();
                break;
        }
    }

    /**
     * Extends Serializable so that the builder can store a listener in the Bundle.
     */
    public interface ConfirmCancleClickListener extends Serializable{
        void onConfirm();

        void onCancel2();
    }

    /**
     * A listener set here before onActivityCreated is replaced if the activity implements the
     * interface or the arguments carry a listener. Set after that point, it stays.
     */
    public void setClickListener(ConfirmCancleClickListener clickListener){
        this.clickListener=clickListener;
    }

    /**
     * Collects the dialog settings and writes them all into the arguments Bundle in build. Colors
     * start at -1 so unset colors get the dialog's defaults; backable and showCancel start true.
     */
    public static class ConfirmCancleDaialogFragmentBuilder{

        private String content;
        private String title;
        private String cancelText;
        private String confirmText;
        private int cancelColor = -1;
        private int confirmColor = -1;
        private boolean cancelable;
        private boolean backable = true;
        private boolean showCancel = true;
        private ConfirmCancleClickListener clickListener;
        /**
         * 0 leaves the dialog's CENTER_HORIZONTAL default in place.
         */
        private int textGravity;

        public ConfirmCancleDaialogFragment build() {
            ConfirmCancleDaialogFragment fragment=new ConfirmCancleDaialogFragment();
            Bundle bundle=new Bundle();
            bundle.putString(ARG_CONTENT,content);
            bundle.putString(ARG_TITLE,title);
            bundle.putString(ARG_CANCEL_TEXT,cancelText);
            bundle.putString(ARG_CONFIRM_TEXT,confirmText);
            bundle.putInt(ARG_CANCEL_COLOR,cancelColor);
            bundle.putInt(ARG_CONFIRM_COLOR,confirmColor);
            bundle.putBoolean(ARG_IS_CANCELABLE,cancelable);
            bundle.putBoolean(ARG_IS_BACKABLE,backable);
            bundle.putBoolean(ARG_IS_SHOW_CANCEL,showCancel);
            // A null listener leaves the dialog with only the activity fallback or
            // setClickListener.
            bundle.putSerializable(ARG_CLICK_LISTENER,clickListener);
            bundle.putInt(ARG_TEXT_GRAVITY,textGravity);
            fragment.setArguments(bundle);
            return fragment;
        }

        public ConfirmCancleDaialogFragmentBuilder setContent(String content){
            this.content=content;
            return this;
        }

        public ConfirmCancleDaialogFragmentBuilder setTitle(String title){
            this.title=title;
            return this;
        }

        public ConfirmCancleDaialogFragmentBuilder setCancelText(String cancelText){
            this.cancelText=cancelText;
            return this;
        }

        public ConfirmCancleDaialogFragmentBuilder setConfirmText(String confirmText){
            this.confirmText=confirmText;
            return this;
        }

        public ConfirmCancleDaialogFragmentBuilder setCancelColor(int cancelColor){
            this.cancelColor=cancelColor;
            return this;
        }

        public ConfirmCancleDaialogFragmentBuilder setConfirmColor(int confirmColor){
            this.confirmColor=confirmColor;
            return this;
        }

        public ConfirmCancleDaialogFragmentBuilder setCancelable(boolean cancelable){
            this.cancelable=cancelable;
            return this;
        }

        public ConfirmCancleDaialogFragmentBuilder setBackable(boolean backable){
            this.backable=backable;
            return this;
        }

        public ConfirmCancleDaialogFragmentBuilder setShowCancel(boolean showCancel){
            this.showCancel=showCancel;
            return this;
        }

        public ConfirmCancleDaialogFragmentBuilder setClickListener(ConfirmCancleClickListener clickListener){
            this.clickListener=clickListener;
            return this;
        }

        public ConfirmCancleDaialogFragmentBuilder setTextGravity(int textGravity){
            this.textGravity=textGravity;
            return this;
        }


    }

}
