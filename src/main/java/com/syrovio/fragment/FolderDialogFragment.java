/*
 * Shows a list of album folders in a dialog that slides down from the top and slides back up
 * before closing. The caller supplies the folders and a selection listener through setters before
 * the view is created, and the adapter is built over that same list. Choosing a different folder
 * moves the checked flag from the old position to the new one and reports the choice. Any choice
 * starts the exit animation, and the real dismiss happens only when that animation ends.
 */
package com.syrovio.fragment;

import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.syrovio.activity.R;
import com.syrovio.adapter.AlbumFolderAdapter;
import com.syrovio.utils.ScreenUtils;
import com.yanzhenjie.album.AlbumFolder;
import com.yanzhenjie.album.impl.OnItemClickListener;
import com.yanzhenjie.album.util.AlbumUtils;

import java.util.List;

public class FolderDialogFragment extends DialogFragment {

    private RecyclerView recyclerView;
    private AlbumFolderAdapter adapter;
    private OnItemClickListener itemClickListener;
    /**
     * Must be set before onCreateView, because the adapter is built over this list then.
     */
    private List<AlbumFolder> folders;
    private View contentView;
    private Context context;

    /**
     * Index of the folder marked checked. It starts at 0, so folder 0 is treated as checked when
     * the dialog opens.
     */
    private int checkedPosition = 0;
    /**
     * Makes dismiss start the exit animation only once, even if dismiss is called again while it
     * runs.
     */
    private boolean isDismissing=false;

    public static CameraDialogFragment newInstance(){
        CameraDialogFragment fragment = new CameraDialogFragment();

        return fragment;
    }

    public List<AlbumFolder> getFolders() {
        return folders;
    }

    public void setFolders(List<AlbumFolder> folders) {
        this.folders = folders;
    }

    public OnItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();
        if(window != null) {
            window.setDimAmount(0.6f);
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.TOP;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            // The dialog sits at the top, full width and 360 dp tall. The 48 dp top padding on the
            // decor view pushes the content down by that amount.
            params.height = ScreenUtils.dp2px(getActivity(), 360);
            int padding = ScreenUtils.dp2px(getActivity(), 48);
            window.getDecorView().setPadding(0, padding, 0, 0);
            window.setAttributes(params);
            getDialog().setCanceledOnTouchOutside(true);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        contentView = inflater.inflate(R.layout.dialog_floder, container, false);
        context = getActivity();
        recyclerView = (RecyclerView)contentView.findViewById(R.id.rv_content_list);
        initRecyclerView();

        // Starts the slide-in as soon as the view is created.
        startEnterAnimation(contentView);

        return contentView;
    }

    private void initRecyclerView() {//初始化RecyclerView
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        adapter = new AlbumFolderAdapter(getActivity(), folders,
                AlbumUtils.getColorStateList(ContextCompat.getColor(getActivity(), R.color.album_WhiteGray),
                        ContextCompat.getColor(getActivity(), R.color.album_ColorPrimary))); // CheckBox选择器。
        adapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {//选择相册目录操作回调

                // dismiss only starts the exit animation, so the flag changes and the callback
                // below still run before the dialog goes away.
                dismiss();

                // Tapping the folder that is already checked just closes the dialog without
                // notifying. E.g. with 0 checked, tapping 2 unchecks 0, checks 2 and reports
                // position 2.
                if(checkedPosition!=position){
                    folders.get(checkedPosition).setChecked(false);
                    adapter.notifyItemChanged(checkedPosition);

                    checkedPosition=position;
                    folders.get(checkedPosition).setChecked(true);
                    adapter.notifyItemChanged(checkedPosition);

                    if(itemClickListener!=null)itemClickListener.onItemClick(view,position);
                }

            }
        });
        recyclerView.setAdapter(adapter);
    }

    public void startEnterAnimation(View v){//进入动画
        // Y moves from -100% of the view's own height to 0, so the view slides in from above over
        // 400 ms.
        Animation mFadeIn = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        mFadeIn.setDuration(400);
        mFadeIn.setFillEnabled(true);
        mFadeIn.setFillAfter(true);
        v.startAnimation(mFadeIn);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FolderDialogFragment fragment = FolderDialogFragment.this;
        fragment.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AlertDialogStyle);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @Override
    public void dismiss() {
        if(!isDismissing){
            isDismissing=true;
            startExitAnimation(contentView);
        }

    }

    public void startExitAnimation(View v){//退出动画
        // Y moves from 0 to -100% of the view's height, the reverse of the enter animation.
        Animation mFadeIn = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f);
        mFadeIn.setDuration(400);
        mFadeIn.setFillEnabled(true);
        // Fill-after keeps the view at its off-screen end position until the base dismiss closes
        // the dialog.
        mFadeIn.setFillAfter(true);
        v.startAnimation(mFadeIn);
        mFadeIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Reset before the base dismiss, so a later dismiss on this instance animates
                // again.
                isDismissing=false;
                FolderDialogFragment.super.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

}
