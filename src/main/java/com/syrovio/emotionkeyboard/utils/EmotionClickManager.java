/*
 * A single shared listener target for the emoji grids. The last EditText passed to
 * attachToEditText receives every tap: an emoji is inserted at the cursor, and the delete cell
 * sends a delete key.
 */
package com.syrovio.emotionkeyboard.utils;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import com.syrovio.emotionkeyboard.fragment.EmotiomComplateFragment;

/**
 * Sends the taps on the emoji grids to the EditText attached last: an emoji is typed at the
 * cursor, the delete key deletes like the keyboard's.
 */
public class EmotionClickManager {

    /**
     * Created on the first getInstance call and then reused for the life of the process.
     */
    private static EmotionClickManager instance;

    private EditText mEditText;

    /**
     * The context is not stored; every call returns the same instance.
     */
    public static EmotionClickManager getInstance(Context context) {
        if (instance == null) {
            instance = new EmotionClickManager();
        }
        return instance;
    }

    /**
     * Replaces any EditText attached before, so only one field receives emoji at a time.
     */
    public void attachToEditText(EditText editText) {
        mEditText = editText;
    }

    public AdapterView.OnItemClickListener getOnItemClickListener() {
        return new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Until a field is attached, taps are ignored.
                if (mEditText == null) {
                    return;
                }
                String item = (String) parent.getItemAtPosition(position);
                if (EmotiomComplateFragment.DELETE.equals(item)) {
                    // Sends only the key-down event, which is enough for the EditText to delete
                    // the character before the cursor or the selected text.
                    mEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                } else {
                    // getSelectionStart() returns -1 when the field has no selection, so the emoji
                    // goes to position 0. When a range is selected, the emoji is inserted at its
                    // start and the range is left in place.
                    int start = Math.max(mEditText.getSelectionStart(), 0);
                    mEditText.getText().insert(start, item);
                }
            }
        };
    }
}
