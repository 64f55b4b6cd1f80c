/*
 * Set up through with(), the bind calls and build(). After that, the emoji button and a touch on
 * the field decide whether to show the panel or the keyboard. Around each switch, the content's
 * height is fixed in pixels, and it is given back 200 ms later. The panel's height is taken from
 * the last keyboard height measured from the window's visible frame.
 */
package com.syrovio.emotionkeyboard.emotionkeyboardview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Switches between the soft keyboard and the emoji panel below the content. While switching, the
 * content's height is held fixed so the page does not jump; the panel takes the keyboard's
 * height once it is known. When locked (the focus is on a field without emoji), the emoji button
 * does nothing.
 */
public class EmotionKeyboard {

    private Activity mActivity;
    private InputMethodManager mInputManager;
    private View mEmotionLayout;
    private EditText mEditText;
    private View mContentView;
    /**
     * The last keyboard height seen, in pixels; it stays 0 until the panel is first opened while
     * the keyboard is up.
     */
    private int keyboardHeight;
    /**
     * contentHeight and contentWeight keep the content's layout values from lockContentHeight
     * until unlockContentHeightDelayed puts them back.
     */
    private int contentHeight;
    private float contentWeight;
    private boolean keyboardLocked;

    private EmotionKeyboard() {
    }

    /**
     * Builds an empty instance; the bind calls must come before build(), and the listeners use
     * mEmotionLayout, mContentView and mEditText without null checks.
     */
    public static EmotionKeyboard with(Activity activity) {
        EmotionKeyboard emotionKeyboard = new EmotionKeyboard();
        emotionKeyboard.mActivity = activity;
        emotionKeyboard.mInputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        return emotionKeyboard;
    }

    /** The emoji panel. */
    public EmotionKeyboard setEmotionView(View emotionView) {
        mEmotionLayout = emotionView;
        return this;
    }

    /** The view above the panel whose height is held while switching. */
    public EmotionKeyboard bindToContent(View contentView) {
        mContentView = contentView;
        return this;
    }

    /** Touching the field while the panel shows brings the soft keyboard back. */
    public EmotionKeyboard bindToEditText(EditText editText) {
        mEditText = editText;
        // Gives the field the focus at once, so a keyboard shown later opens on it.
        mEditText.requestFocus();
        mEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Acts only on finger-up while the panel shows; returning false still lets the
                // EditText handle the touch and place its cursor.
                if (event.getAction() == MotionEvent.ACTION_UP && mEmotionLayout.isShown()) {
                    lockContentHeight();
                    hideEmotionLayout(true);
                    unlockContentHeightDelayed();
                }
                return false;
            }
        });
        return this;
    }

    public EmotionKeyboard bindToEmotionButton(View emotionButton) {
        emotionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (keyboardLocked) {
                    return;
                }
                // Three cases: the panel shows, so swap it for the keyboard; the keyboard shows,
                // so swap it for the panel; neither shows, so just open the panel.
                if (mEmotionLayout.isShown()) {
                    lockContentHeight();
                    hideEmotionLayout(true);
                    unlockContentHeightDelayed();
                } else if (isSoftInputShown()) {
                    lockContentHeight();
                    showEmotionLayout();
                    unlockContentHeightDelayed();
                } else {
                    showEmotionLayout();
                }
            }
        });
        return this;
    }

    public EmotionKeyboard build() {
        // ADJUST_RESIZE shrinks the window while the keyboard shows, which is what lets
        // getSoftInputHeight measure it; STATE_HIDDEN keeps the keyboard closed when the window
        // first opens.
        mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Does nothing when bindToEditText has not been called yet.
        hideSoftInput();
        return this;
    }

    public void setKeyboardLocked(boolean locked) {
        keyboardLocked = locked;
    }

    private void showEmotionLayout() {
        // Measured before the keyboard is hidden below; for example, a keyboard 800 px tall sets
        // the panel to 800 px. If no keyboard has ever been measured, the panel keeps its own
        // layout height.
        int softInputHeight = getSoftInputHeight();
        if (softInputHeight > 0) {
            keyboardHeight = softInputHeight;
        }
        if (keyboardHeight > 0) {
            mEmotionLayout.getLayoutParams().height = keyboardHeight;
        }
        hideSoftInput();
        mEmotionLayout.setVisibility(View.VISIBLE);
    }

    private void hideEmotionLayout(boolean showSoftInput) {
        // isShown() is also false when an ancestor is hidden, and in that case the keyboard is not
        // reopened either.
        if (mEmotionLayout.isShown()) {
            mEmotionLayout.setVisibility(View.GONE);
            if (showSoftInput) {
                showSoftInput();
            }
        }
    }

    /**
     * Works only when the content sits in a LinearLayout. For example, height 0 with weight 1
     * becomes a fixed height such as 1200 px with weight 0, so the keyboard or panel appearing
     * cannot resize the content. With other layout params nothing is locked.
     */
    private void lockContentHeight() {
        if (mContentView.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mContentView.getLayoutParams();
            contentHeight = params.height;
            contentWeight = params.weight;
            params.height = mContentView.getHeight();
            params.weight = 0.0F;
        }
    }

    /** Gives the content its own height and weight back once the keyboard or the panel has settled. */
    private void unlockContentHeightDelayed() {
        // 200 ms gives the keyboard or the panel time to settle before the saved height and weight
        // are restored and a new layout is requested.
        mEditText.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mContentView.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mContentView.getLayoutParams();
                    params.height = contentHeight;
                    params.weight = contentWeight;
                    mContentView.requestLayout();
                }
            }
        }, 200L);
    }

    private void showSoftInput() {
        // The show call is posted after the focus request, so it runs once the field holds the
        // focus.
        mEditText.requestFocus();
        mEditText.post(new Runnable() {
            @Override
            public void run() {
                mInputManager.showSoftInput(mEditText, 0);
            }
        });
    }

    private void hideSoftInput() {
        if (mEditText != null) {
            mInputManager.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
        }
    }

    private boolean isSoftInputShown() {
        return getSoftInputHeight() > 0;
    }

    /** The height the soft keyboard takes off the window; below 200 px counts as none (bars). */
    private int getSoftInputHeight() {
        Rect r = new Rect();
        mActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        // Root view height minus the bottom of the visible frame; for example, 1920 - 1120 = 800
        // px counts as a keyboard, while a 120 px navigation bar gives 0.
        int height = mActivity.getWindow().getDecorView().getRootView().getHeight() - r.bottom;
        return height > 200 ? height : 0;
    }
}
