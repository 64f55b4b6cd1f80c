/*
 * Builds a one-item dialog in code: a centred TextView that, on tap, puts the comment text into
 * the system clipboard, shows a short toast and closes the dialog. The text to copy is captured in
 * the constructor, so each comment needs a new dialog.
 */
package com.syrovio.view.widget;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.syrovio.activity.R;
import com.syrovio.utils.ResourceUtils;

/**
 * The long-press menu of a comment: copies the comment's text to the clipboard.
 */
public class CommentDialog extends Dialog {

    public CommentDialog(Context context, final String content) {
        // Styled by the app's R.style.AlertDialogStyle theme.
        super(context, R.style.AlertDialogStyle);
        TextView copyView = new TextView(context);
        copyView.setText("复制");
        copyView.setGravity(Gravity.CENTER);
        int padding = ResourceUtils.dp2px(16);
        // Horizontal padding is three times the vertical, 48dp against 16dp, widening the tap
        // target.
        copyView.setPadding(padding * 3, padding, padding * 3, padding);
        copyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the older ClipboardManager.setText call, which stores plain text.
                ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(content);
                Toast.makeText(getContext(), "复制成功", Toast.LENGTH_SHORT).show();
                // Dismissed after copying, so one tap ends the menu.
                dismiss();
            }
        });
        setContentView(copyView);
        // A tap outside the text also closes the dialog without copying.
        setCanceledOnTouchOutside(true);
    }
}
