/*
 * Detects the soft keyboard opening and closing by watching layout passes of a bound view and
 * comparing the root view height with the window's visible frame. A bind method registers the
 * layout listener. keyboardVisible remembers the last state, and the listener set through
 * setListener is called only when that state flips, not on every layout. Once set, screenHeight is
 * reused by later binds.
 */
package com.syrovio.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewTreeObserver;

public class KeyboardVisibilityWatcher {

    private final static int MIN_KEYBOARD_HEIGHT = 100;
    int screenHeight;

    private OnKeyboardVisibilityListener listener;
    boolean keyboardVisible = false;

    public KeyboardVisibilityWatcher() {
    }

    /**
     * fragment.getView() must already be non-null, because bindView reads its context and tree
     * observer at once.
     */
    public KeyboardVisibilityWatcher bindFragment(Fragment fragment) {
        return bindView(fragment.getView());
    }

    /**
     * screenHeight is set before bindView runs, so bindView's zero check skips its own lookup. The
     * content view is the one observed.
     */
    public KeyboardVisibilityWatcher bindActivity(Activity activity) {
        screenHeight = ScreenUtils.getScreenHeight(activity);
        return bindView(activity.getWindow().getDecorView().findViewById(android.R.id.content));
    }

    public KeyboardVisibilityWatcher bindView(final View view) {
        if (screenHeight == 0) {
            screenHeight = ScreenUtils.getScreenHeight(view.getContext());
        }
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                view.getWindowVisibleDisplayFrame(r);

                int heightDiff = view.getRootView().getHeight() - (r.bottom - r.top);
                // heightDiff is the part of the root view hidden below the visible frame. With
                // screenHeight 1920 the threshold is 480 px. screenHeight comes from ScreenUtils,
                // set by bindActivity or else by bindView.
                if (heightDiff > screenHeight / 4) { // more than a quarter of the screen is covered, so the keyboard is probably shown
                    // Only a change is reported, so repeated layouts while the keyboard stays up
                    // do nothing.
                    if(!keyboardVisible) {
                        keyboardVisible = true;
                        if(listener != null) {
                            listener.onKeyboardVisibilityChanged(true);
                        }
                    }
                } else {
                    if(keyboardVisible) {
                        keyboardVisible = false;
                        if(listener != null) {
                            if(listener != null) {
                                listener.onKeyboardVisibilityChanged(false);
                            }
                        }
                    }
                }
            }
        });
        return this;
    }

    /**
     * Can be set before or after binding. Layouts seen before a listener exists still update
     * keyboardVisible, so a keyboard already open then is not reported later.
     */
    public KeyboardVisibilityWatcher setListener(OnKeyboardVisibilityListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnKeyboardVisibilityListener {
        void onKeyboardVisibilityChanged(boolean visible);
    }
}
