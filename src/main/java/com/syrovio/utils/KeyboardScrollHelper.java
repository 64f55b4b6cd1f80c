/*
 * Registers a listener on the activity's root view that runs after every layout pass. Each run
 * reads the visible window frame, decides whether the keyboard is up, and if it is, scrolls the
 * ScrollView just enough to lift the focused field from the list above the keyboard. The listener
 * is never removed, so a second call adds a second listener.
 */
package com.syrovio.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ScrollView;

import java.util.List;

/**
 * Keeps the focused field of a form above the soft keyboard: when the visible part of the root
 * view shrinks (the keyboard opened), the scroll view scrolls the focused field into what is left.
 */
public class KeyboardScrollHelper {

    public void observeKeyboardScroll(Activity activity, int rootId, final ScrollView scrollView, final List<EditText> editTexts) {
        final View root = activity.findViewById(rootId);
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                root.getWindowVisibleDisplayFrame(visible);
                // A shrink of more than a quarter of the screen is taken as the keyboard.
                if (root.getRootView().getHeight() - visible.bottom < root.getRootView().getHeight() / 4) {
                    return;
                }
                for (EditText editText : editTexts) {
                    if (editText.hasFocus()) {
                        int[] location = new int[2];
                        editText.getLocationInWindow(location);
                        // Window y of the field's bottom minus the visible bottom: a field ending
                        // at 1700 with the visible area ending at 1200 scrolls by 500.
                        int overlap = location[1] + editText.getHeight() - visible.bottom;
                        if (overlap > 0) {
                            scrollView.smoothScrollBy(0, overlap);
                        }
                        // Only the first focused field in the list is handled.
                        return;
                    }
                }
            }
        });
    }
}
