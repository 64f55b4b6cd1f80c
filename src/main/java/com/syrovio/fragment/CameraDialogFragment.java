/*
 * Bottom-anchored dialog for choosing how to get a photo, either taking a new one or picking from
 * the album. Each choice is forwarded to the host activity through OnCameraListener. The dialog
 * slides up from below when its view is created, and because dismiss is overridden it slides down
 * before really closing. The dismissing flag makes repeated dismiss calls during the exit
 * animation do nothing. The listener is cleared with the view, so no callback reaches the activity
 * after the view is gone.
 */
package com.syrovio.fragment;

import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrovio.activity.R;
import com.syrovio.utils.ScreenUtils;

/**
 * popup window to choose entry to select a photo.
 */
public class CameraDialogFragment extends DialogFragment {

    private Context context;
    /**
     * True from the first dismiss call until the exit animation ends.
     */
    private boolean dismissing = false;
    private OnCameraListener listener;
    private View contentView;

    public static CameraDialogFragment newInstance() {
        return new CameraDialogFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setDimAmount(0.6f);
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            // Width is the screen width minus 20 dp from ScreenUtils, and the decor view gets 10
            // dp of bottom padding, keeping the dialog off the bottom edge.
            params.width = ScreenUtils.getScreenWidth(getActivity().getApplicationContext()) -
                    ScreenUtils.dp2px(getActivity(), 20);
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.getDecorView().setPadding(0, 0, 0,
                    ScreenUtils.dp2px(getActivity(), 10));
            window.setAttributes(params);
            // Touches outside do not close it, so it stays open until an option or cancel is
            // chosen.
            getDialog().setCanceledOnTouchOutside(false);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AlertDialogStyle);
    }

    @Override
    public void onDestroyView() {
        listener = null;
        super.onDestroyView();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        contentView = inflater.inflate(R.layout.pop_camera, container, false);
        ButterKnife.bind(this, contentView);
        context = getActivity();
        showEnterAnimation(contentView);
        return contentView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host activity must implement OnCameraListener; otherwise creation fails with a
        // RuntimeException.
        if (!(getActivity() instanceof OnCameraListener)) {
            throw new RuntimeException("Activity must implements OnCameraListener");
        }
        listener = (OnCameraListener) getActivity();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    /**
     * view enter animation.
     * @param view floting window view object.
     */
    public void showEnterAnimation(View view) {
        // Y moves from one full view height (1.0 of itself) to 0, so over 400 ms the view slides
        // up from just below its resting place.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        animation.setDuration(400);
        animation.setFillEnabled(true);
        // Fill-after keeps the view at its end position when the animation stops.
        animation.setFillAfter(true);
        view.startAnimation(animation);
    }

    @Override
    public void dismiss() {
        // While the exit animation runs, further calls return at once; the real dismiss happens in
        // onAnimationEnd.
        if (!dismissing) {
            dismissing = true;
            playExitAnimation(contentView);
        }
    }

    /**
     * animate to dismiss the window.
     * @param view the view to be animated.
     */
    public void playExitAnimation(View view) {
        // The reverse of the enter motion: Y goes from 0 to one view height, and fill-after keeps
        // the view off screen until the dialog closes.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
        animation.setDuration(400);
        animation.setFillEnabled(true);
        animation.setFillAfter(true);
        view.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dismissing = false;
                // Calls DialogFragment.dismiss directly. Calling this class's dismiss here, with
                // dismissing already false, would start the exit animation again instead of
                // closing.
                CameraDialogFragment.super.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    @OnClick({R.id.pop_camera_tv_photo, R.id.pop_camera_tv_album, R.id.pop_camera_tv_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pop_camera_tv_photo:
                // listener is null once the view has been destroyed, so a late click only
                // dismisses.
                if (listener != null) {
                    listener.takePhoto();
                }
                dismiss();
                break;
            case R.id.pop_camera_tv_album:
                if (listener != null) {
                    listener.pickFromAlbum();
                }
                dismiss();
                break;
            case R.id.pop_camera_tv_cancel:
                dismiss();
                break;
        }
    }

    /**
     * listener to handle click events of camera appear-window.
     */
    public interface OnCameraListener {
        void takePhoto();
        void pickFromAlbum();
    }
}
