/*
 * Small static helpers that hide or show the soft keyboard for a given view through the system
 * input method service.
 */
package com.syrovio.commentweight;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {

    /** Closes the soft keyboard of the window the view is in. */
    public static void hideSoftInput(Context context, View view) {
        // The flags value 0 hides the keyboard no matter how it was opened.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Opens the soft keyboard on the view, which should hold the focus. */
    public static void showKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT is a request that the system may decline, so the keyboard is not
        // guaranteed to open.
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }
}
