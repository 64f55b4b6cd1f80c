/*
 * Shows a dialog on upload completion whose single button forwards its click to a caller-supplied
 * callback. The constructor inflates the content and sizes the window to the full display, so the
 * dialog is ready before show. setClicklistener must be called before the button can be tapped,
 * because onClick calls the callback without a null check.
 */
package com.syrovio.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.syrovio.activity.R;

//上传完成时提示
public class RentUploadDialog extends Dialog {

    private Context context;
    private ClickListenerInterface clickListenerInterface;
    private Button btn_know;

    public RentUploadDialog(Context context) {
        super(context, R.style.myLoginDialogTheme);
        this.context = context;
        init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void init() {
        // Inflating with a null root discards the root's layout attributes; the window size set
        // below decides the dialog's size.
        View view = LayoutInflater.from(context).inflate(R.layout.rent_upload_dialog, null);
        setContentView(view);
        btn_know = view.findViewById(R.id.btn_know);
        btn_know.setOnClickListener(new clickListener());
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); //获取对话框当前的参数值
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Setting the width and height to the display's pixel dimensions makes the dialog window
        // cover the whole screen.
        lp.width = dm.widthPixels;
        lp.height = dm.heightPixels;
        dialogWindow.setAttributes(lp);
    }

    private class clickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Only btn_know has this listener, and any other id does nothing.
            switch (v.getId()) {
                case R.id.btn_know:
                    //知道了
                    clickListenerInterface.doContinue();
                    break;
            }
        }
    }

    /**
     * Called when the user taps the acknowledge button.
     */
    public interface ClickListenerInterface {
        public void doContinue();
    }

    public void setClicklistener(RentUploadDialog.ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }
}
