/*
 * Lets the user preview an artwork inside a chosen frame over a room background, scaled from the
 * artwork's stated size. onCreate reads the image URL, size and type from the intent extras. It
 * picks a background drawable and a base length from the type, and derives the on-screen artwork
 * width from the screen width. When Glide delivers the artwork bitmap, the height follows from the
 * bitmap's aspect ratio and the first frame is drawn around it. Picking a frame in the horizontal
 * list redraws the frame at the same size, and the title-right button takes a cropped camera photo
 * through TakePhoto that replaces the background; a one-time mask overlay and two corner tip
 * icons, hidden by a short timer, sit over the scene.
 */
package com.syrovio.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.syrovio.adapter.ScenseSelectAdapter;
import com.syrovio.api.net.NetUtils;
import com.syrovio.api.model.BaseParams;
import com.syrovio.api.model.BaseResponse;
import com.syrovio.entity.ScenseSelectEntity;
import com.syrovio.utils.PreferenceManager;
import com.syrovio.utils.ScreenUtils;
import com.syrovio.utils.ResourceUtils;
import com.syrovio.utils.ImageUtils;
import com.syrovio.view.widget.PowerfulLayout;
import com.baidu.mobstat.StatService;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jph.takephoto.model.TContextWrap;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 画框选择
 */
public class SceneSelectActivity extends BaseActivity implements com.jph.takephoto.app.TakePhoto.TakeResultListener, com.jph.takephoto.permission.InvokeListener {

    @BindView(R.id.powerfulLayout)
    PowerfulLayout powerfulLayout;
    @BindView(R.id.iv_artwork)
    ImageView ivArtwork;


    @BindView(R.id.back)
    ImageView back;

    @BindView(R.id.iv_title_right)
    ImageView iv_title_right;
    @BindView(R.id.iv_lefttop)
    ImageView iv_lefttop;
    @BindView(R.id.iv_rightbottom)
    ImageView iv_rightbottom;


    //画框适配器
    private ScenseSelectAdapter frameAdapter;
    //画框列表
    @BindView(R.id.recy_paint_frame)
    RecyclerView recyPaintFrame;
    //画框
    @BindView(R.id.iv_frame)
    ImageView ivFrame;
    @BindView(R.id.rl_mask)
    RelativeLayout rl_mask;
    //背景图
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    //画框List
    private List<ScenseSelectEntity> frameEntities = new ArrayList<>();
    private String imgUrl;
    private String artSize;
    private String artType;
    private int bgRes;
    private int ratioWidth;
    private int ratioHeight;
    private int ratioBase;

    private Uri tempUri;
    private File tempFile;
    private com.jph.takephoto.app.TakePhoto takePhoto;
    private com.jph.takephoto.model.InvokeParam invokeParam;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Hands the saved state to the lazily built TakePhoto instance before the activity
        // restores itself, so TakePhoto gets its own state back first.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scene_select);
        ButterKnife.bind(this);
        Bundle extras = getIntent().getExtras();
        // One-second countdown whose finish hides the two corner tip icons; the tick interval
        // equals the total, and onTick does nothing.
        hideTipTimer = new HideTipTimer(1000, 1000);
        firstInArtistHomePage = PreferenceManager.getInstance(this).getFirstInArtistHomePage();


        Log.e("tag", "isFirstInArtistHomePage: " + firstInArtistHomePage);
        // The mask overlay shows only while the stored preference is empty, which lasts until the
        // user taps the mask once and its click listener stores a value.
        if (TextUtils.isEmpty(firstInArtistHomePage)) {

            rl_mask.setVisibility(View.VISIBLE);
        } else {

            rl_mask.setVisibility(View.GONE);

        }


        if (extras != null) {

            // If the key is absent the URL defaults to "-1", which passes the emptiness check
            // below, while a missing size or type defaults to empty and stops the screen.
            imgUrl = extras.getString("imgOriUrl", "-1");
            artSize = extras.getString("artsize", "");
            artType = extras.getString("arttype", "");

        }
        Log.e("TAG", "url:" + imgUrl + "  artsize:" + artSize + "   type:" + artType);


        // Null or empty values for any of the three, including when the extras bundle itself is
        // null, end the activity before any view work; the return keeps the rest of onCreate from
        // running after finish().
        if (TextUtils.isEmpty(imgUrl) || TextUtils.isEmpty(artSize) || TextUtils.isEmpty(artType)) {

            showToast("");
            finish();
            return;
        }


        //前期准备
        initFrames();
        // The art type selects the background drawable and ratioBase, the size value that maps to
        // the full screen width; the first and third type strings use 250, the second 200, and any
        // other type falls back to the third's background with 250.
        switch (artType) {
            case "\u4e66\u6cd5":
                ratioBase = 250;
                bgRes = R.drawable.bg_calligraphy;
                break;
            case "\u6cb9\u753b":
                bgRes = R.drawable.bg_paintings;
                ratioBase = 200;
                break;
            case "\u6c34\u58a8":
                bgRes = R.drawable.bg_chinese;
                ratioBase = 250;
                break;
            default:
                bgRes = R.drawable.bg_chinese;
                ratioBase = 250;
                break;
        }
        String[] s = artSize.split("");
        // The first two parts of artSize are parsed as the long and short side; any parse or index
        // failure is caught and leaves both ratios at 0.
        try {
            String x = s[0].trim();//长
            String y = s[1].split("")[0].trim();//短
            ratioWidth = Integer.parseInt(x);
            ratioHeight = Integer.parseInt(y);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A zero side means the size could not be used, so the activity is asked to finish.
        if (ratioWidth == 0 || ratioHeight == 0) {
            finish();
        }

        Glide.with(this).load(Integer.valueOf(bgRes)).dontAnimate().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivBg);

        int screenWidth = ScreenUtils.getScreenWidth(this);

        // Widths under 50 are clamped to 50, which fixes the smallest artwork width: with
        // ratioBase 250 on a 1080-pixel screen it is 1080 * 50 / 250 = 216 pixels.
        if (ratioWidth < 50) {
            ratioWidth = 50;
        }
        // Example: screenWidth 1080, ratioWidth 100, ratioBase 200 gives 1080 * 100 / 200 = 540
        // pixels; only the width comes from the size string, and the height is taken from the
        // bitmap's aspect ratio below.
        artworkWidth = (float) (screenWidth * ((ratioWidth * 1.0f) / ratioBase));
        Glide.with(this).load(imgUrl).asBitmap().dontTransform().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> transition) {
                // The scale keeps the bitmap's aspect ratio: a 1200 x 1600 bitmap with
                // artworkWidth 540 gives scale 0.45 and artworkHeight 720.
                float scale = artworkWidth / resource.getWidth();
                artworkHeight = resource.getHeight() * scale;


                // The default frame is loaded inside this callback because loadFrame sizes the
                // frame from artworkWidth and artworkHeight, and the height exists only once this
                // runs; initFrames has already filled frameEntities, so index 0 is present.
                ivArtwork.setImageBitmap(scaleBitmap(resource, scale));
                //默认
                loadFrame(frameEntities.get(0).getFrameFillId());
            }
        });
        //添加返回键的点击收拾
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        iv_title_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Capture needs both CAMERA and WRITE_EXTERNAL_STORAGE; without them a request
                // goes out with code 100, and since the granted callback only shows a toast, the
                // user taps again to capture.
                if (com.yanzhenjie.permission.AndPermission.hasPermission(SceneSelectActivity.this, new String[]{"android.permission.CAMERA"})
                        && com.yanzhenjie.permission.AndPermission.hasPermission(SceneSelectActivity.this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"})) {
                    //拍照

                    // 调用相机拍照的方法
                    tempFile = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
                    // The photo goes to a file named by the current milliseconds in a temp folder
                    // on external storage, and the folder is created when missing.
                    if (!tempFile.getParentFile().exists()) {
                        tempFile.getParentFile().mkdirs();
                    }
                    tempUri = Uri.fromFile(tempFile);
                    ImageUtils.takeCroppedPhoto(getTakePhoto());
                    // takePhoto is read directly here; it is already set because getTakePhoto()
                    // builds it on first use, which onCreate and the line above have done.
                    takePhoto.onPickFromCaptureWithCrop(tempUri, ImageUtils.buildTakePhotoOptions());
                } else {
                    com.yanzhenjie.permission.AndPermission.with(SceneSelectActivity.this)
                            .requestCode(100)
                            .permission(new String[]{"android.permission.CAMERA"})
                            .permission(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"})
                            .callback(SceneSelectActivity.this).send();
                }
            }
        });
        powerfulLayout.setOnTipIconShowListener(new PowerfulLayout.OnTipIconShowListener() {
            @Override
            public void setTipShow(boolean isTo) {

                // True shows both corner icons at once; false starts the one-second timer whose
                // onFinish hides them.
                if (isTo) {
                    hideTipTimer.onFinish();
                    iv_lefttop.setVisibility(View.VISIBLE);
                    iv_rightbottom.setVisibility(View.VISIBLE);


                } else {
                    hideTipTimer.start();


                }
            }
        });
        rl_mask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Dismissing the mask stores "1", so later launches find a non-empty preference
                // and skip the overlay.
                rl_mask.setVisibility(View.GONE);
                PreferenceManager.getInstance(SceneSelectActivity.this).setFirstInArtistHomePage("1");


            }
        });
    }

    /**
     * Runs for request code 100 once both permissions are granted; it only shows a toast, and the
     * capture starts on the next tap of the title-right button.
     */
    @PermissionYes(100)
    private void onPermissionGranted(List<String> permissions) {
        ResourceUtils.showToast("");
    }

    /**
     * Runs for request code 100 when a permission is refused; if the refusal is permanent, the
     * library's settings dialog opens with request code 1, and a toast is shown in either case.
     */
    @PermissionNo(100)
    private void onPermissionDenied(List<String> permissions) {
        // 用户否决权限的回调，这里可以显示一个dialog，告诉用户必须要权限。
        if (com.yanzhenjie.permission.AndPermission.hasAlwaysDeniedPermission(this, permissions)) {
            // 是否有不再提醒的选项，有就表示权限都拒绝了，我们可以弹出一个自定义的提示弹窗，告诉用户应该开启这个权限。
            com.yanzhenjie.permission.AndPermission.defaultSettingDialog(this, 1).show();
        }
        ResourceUtils.showToast("");
    }

    // 首次调用时创建 TakePhoto 实例
    public com.jph.takephoto.app.TakePhoto getTakePhoto() {
        // Built once and cached, so every caller shares one instance: TakePhotoImpl is wrapped in
        // a proxy bound to this activity as its InvokeListener.
        if (takePhoto == null) {
            takePhoto = (com.jph.takephoto.app.TakePhoto) com.jph.takephoto.permission.TakePhotoInvocationHandler.of(this).bind(new com.jph.takephoto.app.TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Camera and crop results reach TakePhoto here, which reports them through takeSuccess,
        // takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the invokeParam that invoke kept while a check was pending, so the permission
        // result can be matched to the TakePhoto call that waited on it.
        com.jph.takephoto.permission.PermissionManager.handlePermissionsResult(this, com.jph.takephoto.permission.PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults), invokeParam, this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Lets TakePhoto save its state alongside the activity's; paired with the call at the
        // start of onCreate.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRetryNetwork() {

    }

    /**
     * This screen builds no network request, so null is returned and the retry and error hooks do
     * nothing.
     */
    @Override
    protected BaseParams buildRequest(BaseResponse response, NetUtils.RequestType requestType) {
        return null;
    }

    @Override
    protected void onRequestError(VolleyError error, NetUtils.RequestType requestType) {

    }

    @Override
    public void takeSuccess(com.jph.takephoto.model.TResult result) {

        // The cropped camera photo replaces the scene background in ivBg; the artwork and frame
        // stay as they are.
        Glide.with(this).load(new File(result.getImage().getOriginalPath())).into(ivBg);
    }

    @Override
    public void takeFail(com.jph.takephoto.model.TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }

    @Override
    public com.jph.takephoto.permission.PermissionManager.TPermissionType invoke(com.jph.takephoto.model.InvokeParam invokeParam) {
        // When the check says to wait, invokeParam is kept for onRequestPermissionsResult; other
        // outcomes are returned without storing it.
        com.jph.takephoto.permission.PermissionManager.TPermissionType result = com.jph.takephoto.permission.PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (com.jph.takephoto.permission.PermissionManager.TPermissionType.WAIT.equals(result)) {
            this.invokeParam = invokeParam;
        }
        return result;
    }

    private void initFrames() {

        // The list is replaced on each call, so the adapter and the click handler below both use
        // this new instance.
        frameEntities = new ArrayList<>();

        // Each entry pairs a frame drawable with a fill drawable; only the fill id is drawn around
        // the artwork, and the list order fixes the default at index 0.
        frameEntities.add(new ScenseSelectEntity(R.drawable.iv_frame1, R.drawable.iv_frame_fill1));
        frameEntities.add(new ScenseSelectEntity(R.drawable.iv_frame2, R.drawable.iv_frame_fill2));
        frameEntities.add(new ScenseSelectEntity(R.drawable.iv_frame3, R.drawable.iv_frame_fill3));
        frameEntities.add(new ScenseSelectEntity(R.drawable.iv_frame4, R.drawable.iv_frame_fill4));
        frameEntities.add(new ScenseSelectEntity(R.drawable.iv_frame5, R.drawable.iv_frame_fill5));


        //设置一个水平布局
        recyPaintFrame.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyPaintFrame.addItemDecoration(new SpacingDecoration(ScreenUtils.dp2px(this, 12.0F)));
        frameAdapter = new ScenseSelectAdapter(R.layout.item_scense_select, frameEntities);
        recyPaintFrame.setAdapter(frameAdapter);

        //设置item点击事件
        frameAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Marks the tapped item as selected in the adapter, then redraws the frame from
                // that entry's fill drawable at the current artwork size.
                frameAdapter.setSelectedPosition(position);
                ScenseSelectEntity frameEntity = frameEntities.get(position);
                loadFrame(frameEntity.getFrameFillId());
            }
        });
    }

    /**
     * On-screen artwork size in pixels: the width is set in onCreate, the height only when the
     * artwork bitmap arrives, and the height stays 0 until then.
     */
    private float artworkWidth;
    private float artworkHeight;

    private void loadFrame(int id) {
        Glide.with(this).load(Integer.valueOf(id)).asBitmap().dontTransform().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> transition) {
                // The frame is the artwork size plus the pixel value dp2px gives for 8 dp on each
                // axis; if a frame is picked before the artwork arrives, artworkHeight is still 0
                // and fh is only that margin.
                int fw = (int) (artworkWidth + ScreenUtils.dp2px(SceneSelectActivity.this, 8.0F));
                int fh = (int) (artworkHeight + ScreenUtils.dp2px(SceneSelectActivity.this, 8.0F));

                ivFrame.setImageBitmap(scaleBitmapTo(resource, fw, fh));
            }
        });
    }

    /**
     * Bitmap 进行缩放
     *
     * @param src    原图
     * @param width  的新宽度
     * @param height 的新高度
     * @return 新的Bitmap
     */
    private Bitmap scaleBitmapTo(Bitmap src, int width, int height) {

        // A null source gives null, and the caller then sets a null bitmap on the view.
        if (src == null) return null;

        int bmpHeight = src.getHeight();
        int bmpWidth = src.getWidth();
        Matrix matrix = new Matrix();
        // Each axis is stretched on its own to hit the exact target: a 400 x 600 source scaled to
        // 556 x 756 uses factors 1.39 and 1.26, so the aspect ratio is not kept.
        matrix.postScale((float) width / (float) bmpWidth, (float) height / (float) bmpHeight);
        return Bitmap.createBitmap(src, 0, 0, bmpWidth, bmpHeight, matrix, false);
    }

    /**
     * Bitmap进行缩放
     *
     * @param src Bitmap原图
     * @param s   缩放系数 >1 放大  <1 缩小
     * @return 新的Bitmap
     */
    private Bitmap scaleBitmap(Bitmap src, float s) {

        if (src == null) return null;
        int bmpHeight = src.getHeight();
        int bmpWidth = src.getWidth();
        Bitmap result = null;
        Matrix matrix = new Matrix();
        // One factor on both axes keeps the aspect ratio; 0.45 turns 1200 x 1600 into 540 x 720.
        matrix.preScale(s, s);
        result = Bitmap.createBitmap(src, 0, 0, bmpWidth, bmpHeight, matrix, false);
        result.equals(src);
        return result;
    }

    /**
     * The first item gets a full spacing on its left and every other item half a spacing on each
     * side, so the leading edge and each gap are one spacing: spacing 36 gives 36 before item 0
     * and 18 + 18 between neighbours.
     */
    static class SpacingDecoration extends RecyclerView.ItemDecoration {
        private int spacing;

        public SpacingDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (parent.getChildLayoutPosition(view) == 0) {
                outRect.left = spacing;
            } else {
                outRect.left = spacing / 2;
            }
            outRect.right = spacing / 2;
        }
    }

    /**
     * An inner class so onFinish can reach the activity's corner icons.
     */
    public class HideTipTimer extends CountDownTimer {

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public HideTipTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {

            iv_lefttop.setVisibility(View.GONE);
            iv_rightbottom.setVisibility(View.GONE);

        }
    }

    /**
     * Overwritten in onCreate from PreferenceManager; empty means the mask overlay has not been
     * dismissed yet.
     */
    private String firstInArtistHomePage = "";

    private HideTipTimer hideTipTimer;

    @Override
    public void onResume() {
        super.onResume();
        /**
         * 百度统计
         */
        StatService.onResume(this);
        // onPageStart here is paired with onPageEnd in onPause under the same page name.
        com.umeng.analytics.MobclickAgent.onResume(this);
        com.umeng.analytics.MobclickAgent.onPageStart("SceneSelectActivity");

    }

    @Override
    public void onPause() {
        super.onPause();
        /**
         * 百度统计
         */
        StatService.onPause(this);
        com.umeng.analytics.MobclickAgent.onPause(this);
        // The page name must match the one passed to onPageStart in onResume.
        com.umeng.analytics.MobclickAgent.onPageEnd("SceneSelectActivity");

    }
}
