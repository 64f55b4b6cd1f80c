/*
 * Shows a confirmation dialog with one button that cannot be cancelled. Pressing the button closes
 * the dialog and then notifies the hosting activity through SuccessCallback, if that activity
 * implements it. The overridden getters supply the BaseDialogFragment hooks for layout, width,
 * gravity and outside touches.
 */
package com.syrovio.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.syrovio.activity.R;
import com.syrovio.utils.DrawableUtils;
import com.syrovio.utils.ResourceUtils;
import com.syrovio.utils.ScreenUtils;

public class OrganSubSuccessDialog extends BaseDialogFragment {

    @BindView(R.id.btn_sub_success)
    TextView mBtnSubSuccess;

    private SuccessCallback listener;

    public interface SuccessCallback {
        public void onConfirm();
    }

    public static OrganSubSuccessDialog newInstance() {
        return new OrganSubSuccessDialog();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The listener is taken only from an activity host that implements SuccessCallback; any
        // other host leaves it null, and a click then only dismisses.
        if (getActivity() instanceof SuccessCallback) {
            listener = (SuccessCallback) getActivity();
        }
        // setCancelable(false) stops the back key from dismissing the dialog, and
        // isCancelableOnTouchOutside returning false does the same for outside touches, so the
        // user has to press the button.
        setCancelable(false);
    }

    @Override
    public boolean isCancelableOnTouchOutside() {
        return false;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_submit_success;
    }

    @Override
    public void initViews() {
        mBtnSubSuccess.setBackground(DrawableUtils.createRoundedDrawable(ResourceUtils.getColor(R.color.F33838), 2));
        mBtnSubSuccess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (null != listener){
                    listener.onConfirm();
                }
            }
        });
    }

    @Override
    public int getWidth() {
        // The width is the screen width minus 96 dp in pixels; for example, a 1080 px screen where
        // dp2px scales by 3 gives 1080 - 288 = 792 px.
        return ScreenUtils.getScreenWidth(getActivity().getApplicationContext()) - ResourceUtils.dp2px(96.0F);
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public void onDestroyView() {
        // Clearing the listener before the view is torn down stops a late click from calling back
        // into the activity.
        listener = null;
        super.onDestroyView();
    }
}
