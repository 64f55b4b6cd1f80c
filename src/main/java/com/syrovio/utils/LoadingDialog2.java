/*
 * Loading dialog with the loadingDialogStyle theme that shows a message line from the dialog
 * layout.
 */
package com.syrovio.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.syrovio.activity.R;

public class LoadingDialog2 extends Dialog {

	private TextView messageView ;

	public LoadingDialog2(Context context){
		super(context, R.style.loadingDialogStyle);
	}
	private LoadingDialog2(Context context, int theme) {
		super(context,theme);
	}
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog);
		// messageView exists only after onCreate, which Dialog runs on the first show or create.
		// So setMessage must come after show().
		messageView = (TextView) findViewById(R.id.id_tv_loadingmsg);
	}

    /**
	 * 设置提示信息
	 */
	public LoadingDialog2 setMessage(String strMessage) {
		messageView.setText(strMessage);
		return this;
	}
}
