/*
 * Keeps an article as a vertical LinearLayout inside a ScrollView, starting with one empty text
 * field. Each text field records itself as lastFocusEdit when it gains focus. insertImage and
 * insertVideo use that field's cursor: splitAtCursor cuts the field's text in two and puts the
 * tail in a new field directly below. The media view is then added at that same index, so it lands
 * between the two halves. buildEditData walks the children in order to turn the column back into
 * blocks, and the optional emoji button and emotion keyboard are re-enabled on each focus change.
 */
package com.syrovio.view.widget.richtext;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.bumptech.glide.Glide;
import com.syrovio.emotionkeyboard.emotionkeyboardview.EmotionKeyboard;
import com.syrovio.emotionkeyboard.utils.EmotionClickManager;
import com.syrovio.mentions.edit.MentionEditText;
import com.syrovio.utils.ResourceUtils;
import com.yanzhenjie.album.AlbumFile;

import java.util.ArrayList;
import java.util.List;

/**
 * An article editor: a column of text fields, images and videos. A picked image or video goes in
 * at the cursor of the field last focused, splitting its text; a tap on an image or video asks
 * the OnDeleteImageListener, which may remove it with removeView.
 */
public class RichTextEditor extends ScrollView {

    /**
     * Receives the tapped media view; this class ignores the boolean result, so removing the view,
     * for example with removeView, is up to the listener.
     */
    public interface OnDeleteImageListener {
        boolean onDeleteImage(View view);
    }

    /** One block of the article: text, an image path or a video path. */
    public static class EditData {
        /**
         * buildEditData fills either inputStr for a text field or the two paths copied from a
         * DataImageView. A block from a DataImageView usually has one of the paths null.
         */
        public String inputStr;
        public String imagePath;
        public String videoPath;
    }

    /**
     * The ScrollView's only child, so all block inserts, removals and counts go through it.
     */
    private final LinearLayout allLayout;
    /**
     * Set in the constructor and replaced only by a field that gains focus, so it is never null
     * after construction.
     */
    private MentionEditText lastFocusEdit;
    private OnDeleteImageListener onDeleteImageListener;
    /**
     * Both this and emotionKeyboard may stay null; the focus listener checks each one before using
     * it.
     */
    private ImageView emjoyButton;
    private EmotionKeyboard emotionKeyboard;

    public RichTextEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        allLayout = new LinearLayout(context);
        allLayout.setOrientation(LinearLayout.VERTICAL);
        // Wrap-content height lets the column grow past the screen so the ScrollView can scroll
        // it.
        addView(allLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        lastFocusEdit = createEditText();
        allLayout.addView(lastFocusEdit);
    }

    private MentionEditText createEditText() {
        MentionEditText editText = new MentionEditText(getContext(), null);
        editText.setBackground(null);
        // 10dp on every side, converted to pixels for the current density.
        int padding = ResourceUtils.dp2px(10);
        editText.setPadding(padding, padding, padding, padding);
        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Losing focus changes nothing, so lastFocusEdit still points at the last focused
                // field when focus moves elsewhere.
                if (hasFocus) {
                    lastFocusEdit = (MentionEditText) v;
                    // Emoji may be typed again, into this field.
                    EmotionClickManager.getInstance(getContext()).attachToEditText(lastFocusEdit);
                    if (emotionKeyboard != null) {
                        emotionKeyboard.setKeyboardLocked(false);
                    }
                    if (emjoyButton != null) {
                        emjoyButton.setClickable(true);
                    }
                }
            }
        });
        return editText;
    }

    public void setOnDeleteImageListener(OnDeleteImageListener listener) {
        this.onDeleteImageListener = listener;
    }

    /** The text field emoji and mentions go to: the one focused last (the first at the start). */
    public MentionEditText getMentionEditText() {
        return lastFocusEdit;
    }

    public void setEmjoyButton(ImageView emjoyButton) {
        this.emjoyButton = emjoyButton;
    }

    public void setEmotionKeyboard(EmotionKeyboard emotionKeyboard) {
        this.emotionKeyboard = emotionKeyboard;
    }

    /** Removes a block (an image or video the delete listener was given). */
    @Override
    public void removeView(View view) {
        // Overridden because ScrollView's own removeView looks among its direct children, where
        // only allLayout lives. The text fields above and below a removed view stay separate and
        // are not merged.
        allLayout.removeView(view);
    }

    /**
     * The child count, which appends at the end when passed as the index to the add…AtIndex
     * methods.
     */
    public int getLastIndex() {
        return allLayout.getChildCount();
    }

    public void insertImage(AlbumFile albumFile) {
        addImageViewAtIndex(splitAtCursor(), albumFile);
    }

    public void insertVideo(AlbumFile albumFile) {
        addVideoViewAtIndex(splitAtCursor(), albumFile);
    }

    /** Moves the text after the cursor into a new field below; returns where the media goes. */
    private int splitAtCursor() {
        // Example: the field at index 0 holds "Hello world" with the cursor at 5. The field keeps
        // "Hello", a new field " world" goes in at index 1, and 1 is returned. The media is then
        // added at 1, pushing " world" down to 2.
        String text = lastFocusEdit.getText().toString();
        // getSelectionStart is -1 when there is no selection; clamping it to 0 moves the whole
        // text into the new field.
        int cursor = Math.max(lastFocusEdit.getSelectionStart(), 0);
        // Computed before anything is added, so it is the slot right below the focused field.
        int index = allLayout.indexOfChild(lastFocusEdit) + 1;
        lastFocusEdit.setText(text.substring(0, cursor));
        // A field is always added, even an empty one when the cursor is at the end; buildEditData
        // later skips empty fields.
        addEditTextAtIndex(index, text.substring(cursor));
        return index;
    }

    public void addEditTextAtIndex(int index, String text) {
        MentionEditText editText = createEditText();
        editText.setText(text);
        allLayout.addView(editText, index);
    }

    public void addImageViewAtIndex(int index, AlbumFile albumFile) {
        DataImageView imageView = createMediaView();
        // The path is stored on the view because the loaded bitmap alone cannot be turned back
        // into a block.
        imageView.setAbsolutePath(albumFile.getPath());
        // Glide fills the view asynchronously, so the view can be in the column before its picture
        // appears.
        Glide.with(getContext()).load(albumFile.getPath()).into(imageView);
        allLayout.addView(imageView, index);
    }

    public void addVideoViewAtIndex(int index, AlbumFile albumFile) {
        DataImageView imageView = createMediaView();
        imageView.setVideoPath(albumFile.getPath());
        // The view shows the thumbnail, while the video path is what is stored for the block.
        Glide.with(getContext()).load(albumFile.getThumbPath()).into(imageView);
        allLayout.addView(imageView, index);
    }

    private DataImageView createMediaView() {
        DataImageView imageView = new DataImageView(getContext());
        // With adjustViewBounds and full width, the height follows the loaded image's aspect
        // ratio.
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDeleteImageListener != null) {
                    // Nothing is removed here; without a listener, a tap does nothing.
                    onDeleteImageListener.onDeleteImage(v);
                }
            }
        });
        return imageView;
    }

    /** The blocks in order; empty text fields are left out. */
    public List<EditData> buildEditData() {
        List<EditData> dataList = new ArrayList<>();
        for (int i = 0; i < allLayout.getChildCount(); i++) {
            View child = allLayout.getChildAt(i);
            EditData data = new EditData();
            // Any EditText counts as text, and its whole content becomes one block.
            if (child instanceof EditText) {
                data.inputStr = ((EditText) child).getText().toString();
                // Empty fields yield no block, so the empty halves left by inserting at the start
                // or end of a text are dropped.
                if (data.inputStr.isEmpty()) {
                    continue;
                }
            } else if (child instanceof DataImageView) {
                data.videoPath = ((DataImageView) child).getVideoPath();
                data.imagePath = ((DataImageView) child).getAbsolutePath();
            }
            dataList.add(data);
        }
        return dataList;
    }
}
