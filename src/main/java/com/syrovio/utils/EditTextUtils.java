/*
 * Small EditText helpers: reading trimmed text, setting up a phone field, raising the keyboard,
 * and grouping an 11-digit number for display.
 */
package com.syrovio.utils;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class EditTextUtils {

    /** The entered text without surrounding spaces. */
    public static String getText(EditText editText) {
        return editText.getText().toString().trim();
    }

    /** A mobile number field: the phone keypad and at most 11 characters. */
    public static void setupPhoneInput(EditText editText) {
        editText.setInputType(InputType.TYPE_CLASS_PHONE);
        // setFilters replaces any filters the field already had, including a length limit set in
        // the layout.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
    }

    /** Focuses the field and opens the soft keyboard on it. */
    public static void showSoftInput(EditText editText) {
        // The field is focused first, because the input method shows the keyboard for the focused
        // view.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /** "13812345678" becomes "138 1234 5678"; other lengths, and null, are returned as they are. */
    public static String formatPhone(String phone) {
        if (phone == null || phone.length() != 11) {
            return phone;
        }
        // Cuts at indexes 3 and 7, giving groups of digits 0-2, 3-6 and 7-10.
        return phone.substring(0, 3) + " " + phone.substring(3, 7) + " " + phone.substring(7);
    }
}
