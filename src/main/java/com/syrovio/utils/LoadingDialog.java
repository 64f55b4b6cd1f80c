/*
 * A dialog using the loadingDialogStyle theme that inflates dialog_upload and lets callers set the
 * text of its tv_text view.
 */
package com.syrovio.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.syrovio.activity.R;

public class LoadingDialog extends Dialog {

    private TextView messageView;

    public LoadingDialog(Context context) {
        super(context, R.style.loadingDialogStyle);
    }

    private LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_upload);
        messageView = (TextView) findViewById(R.id.tv_text);
    }

    public LoadingDialog setMessage(String message) {
        // messageView is looked up only in onCreate, which runs when the dialog is first created
        // or shown, so call this after show(); it returns the dialog for chaining.
        messageView.setText(message);
        return this;
    }
}
