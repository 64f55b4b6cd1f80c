/*
 * Wraps a focusable, full-width popup whose icons share to QQ, WeChat, WeChat Moments and Sina
 * Weibo through the Umeng ShareAction API. Callers must first pass the activity, text, title, link
 * and image to one of the setShareContent overloads: showAtLocation does nothing until an activity
 * is set, and the share path uses the ShareAction created there. Each icon click builds and fires
 * one share for its platform and then dismisses the popup. Dismissal restores the window alpha of
 * the context last given to setAlpha.
 */
package com.syrovio.view.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.syrovio.activity.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.utils.Log;

public class SharePopupWindow implements View.OnClickListener {
    private PopupWindow sharePopup;
    private Activity mActivity;
    private ImageView iv_qq;
    private ImageView iv_weixin;
    private ImageView iv_weixinfriend;
    private ImageView iv_sina;

    private ShareAction shareAction;
    private UMImage uMImage;

    private String shareContent;
    private String shareTitle;
    private String shareUrl;
    private Context mContext;
    public Button button;
    /**
     * Listener attached to every share; a finished share only logs its platform under the tag
     * "plat", while errors and cancels do nothing.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {

            Log.d("plat", "platform" + platform);
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };

    public SharePopupWindow(Context context) {
        // Inflates with no parent, so the layout root becomes the popup content directly.
        initSharePopup(context, null);
    }

    private void initSharePopup(Context context, final ViewGroup parent) {
        View view = View.inflate(context, R.layout.share_dialog_layout, parent);
        // The true flag makes the popup focusable; together with the transparent background and
        // outside-touchable setting, a touch outside it dismisses it.
        sharePopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        sharePopup.setOutsideTouchable(true);
        sharePopup.setAnimationStyle(R.style.PopAnimTools);
        sharePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        iv_weixin = (ImageView) view.findViewById(R.id.iv_weixin);
        iv_weixinfriend = (ImageView) view.findViewById(R.id.iv_weixinfriend);
        iv_sina = (ImageView) view.findViewById(R.id.iv_sina);
        iv_qq = (ImageView) view.findViewById(R.id.iv_qq);
        // The cancel button is only looked up and exposed through the public field, leaving its
        // click handling to the caller.
        button = (Button) view.findViewById(R.id.btn_cancle);
        iv_qq.setOnClickListener(this);
        iv_weixin.setOnClickListener(this);
        iv_sina.setOnClickListener(this);
        iv_weixinfriend.setOnClickListener(this);
        // Resets the window to fully opaque through mContext, which stays null until setAlpha has
        // been called with a context, so before that this does nothing.
        sharePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setAlpha(1.0f, mContext);
            }
        });
    }

    public PopupWindow getSharePopup() {
        return sharePopup;
    }

    /**
     * Dims or restores the host window by writing alpha into its attributes, for example 0.5f
     * while showing and 1.0f on dismiss, and remembers the context so the dismiss listener can
     * undo the dimming. The context must be an Activity or the cast fails; a null context does
     * nothing.
     */
    public void setAlpha(float alpha, Context context) {
        if (context != null) {
            this.mContext = context;
            WindowManager.LayoutParams layoutParams = ((Activity) context).getWindow().getAttributes();
            layoutParams.alpha = alpha;
            ((Activity) context).getWindow().setAttributes(layoutParams);
        }
    }

    /**
     * 分享内容设置, 图片参数为 ImageUrl
     */
    public boolean setShareContent(Activity activity, String content, String title, String imageUrl, String url) {
        // Replaces every share field and creates a fresh ShareAction bound to the activity; Umeng
        // loads the image from the URL. Always returns true.
        this.mActivity = activity;
        shareContent = content;
        shareTitle = title;
        shareUrl = url;
        shareAction = new ShareAction(activity);
        uMImage = new UMImage(activity, imageUrl);
        return true;
    }

    /**
     * 分享内容设置, 图片参数为 Bitmap
     */
    public boolean setShareContent(Activity activity, String content, String title, Bitmap bitmap, String url) {
        // Same as the URL overload, but wraps an in-memory bitmap as the image.
        this.mActivity = activity;
        shareContent = content;
        shareTitle = title;
        shareUrl = url;
        shareAction = new ShareAction(activity);
        uMImage = new UMImage(activity, bitmap);
        return true;
    }

    public void showAtLocation(View view, int gravity, int x, int y) {
        // Stays hidden until setShareContent has supplied an activity, so no share can start
        // without content.
        if (mActivity != null) {
            sharePopup.showAtLocation(view, gravity, x, y);
        }
    }

    public void dismiss() {
        sharePopup.dismiss();
    }

    private void shareAction(SHARE_MEDIA platform) {
        // Reuses the ShareAction from setShareContent and reapplies the platform and every share
        // field on each call before firing the share.
        shareAction.setPlatform(platform)
                .setCallback(umShareListener)
                .withTitle(shareTitle)
                .withText(shareContent)
                .withMedia(uMImage)
                .withTargetUrl(shareUrl)
                .share();
        // Closing the popup here also triggers the alpha restore in the dismiss listener.
        dismiss();
    }

    @Override
    public void onClick(View v) {

        // Maps each icon id to its platform; any other id does nothing.
        switch (v.getId()) {

            case R.id.iv_qq:
                shareAction(SHARE_MEDIA.QQ);

                break;
            case R.id.iv_weixin:
                shareAction(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.iv_weixinfriend:
            shareAction(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.iv_sina:
                shareAction(SHARE_MEDIA.SINA);

                break;
            default:
                break;
        }


    }
}
