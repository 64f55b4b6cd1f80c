/*
 * Shows remote images by URL in a zoomable pager and lets the user save the current image to
 * external storage. start packs the URL list and start index into the intent. onCreate binds views
 * with ButterKnife, reads the extras and builds an inner adapter that loads each page with Glide.
 * Tapping an image closes the screen, and a long press slides up a bottom bar. The bar's save
 * action downloads the visible page's URL with OkGo and asks the media scanner to index the file.
 * The title tracks the selected page.
 */
package com.syrovio.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrovio.commentweight.CustomTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;


/**
 * Image Pager for image urls.
 */
public class ImagePagerActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    ImageView mBtnBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.view_preview)
    ViewPager mViewPreview;
    @BindView(R.id.progress_download)
    ProgressBar mProgressBar;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @BindView(R.id.content)
    RelativeLayout mContent;


    /**
     * 初始位置.
     */
    public static final String POSITION_KEY = "position";
    /**
     * Key for the ArrayList of image URLs; readIntentExtras closes the screen when it is empty or
     * missing.
     */
    public static final String IMAGE_URLS_KEY = "imgurls";



    private int initialPosition;
    private ArrayList<String> imageUrls;
    /**
     * Screen width in pixels, handed to CustomTransform for each image load.
     */
    private int screenWidth;

    /**
     * The URLs are copied into a new ArrayList because putStringArrayListExtra takes an ArrayList.
     * The launch asks for no result.
     */
    public static void start(Context context, List<String> urls, int currentPosition) {
        Intent intent = new Intent(context, ImagePagerActivity.class);
        intent.putStringArrayListExtra(IMAGE_URLS_KEY, new ArrayList<String>(urls));
        intent.putExtra(POSITION_KEY, currentPosition);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_image_pager);
        // Binding must come before the title and pager setup below, which use the bound fields.
        ButterKnife.bind(this);
        readIntentExtras();
        DisplayMetrics dm = new DisplayMetrics();
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        // Example: initialPosition 2 with 5 URLs shows "3/5".
        mTvTitle.setText(initialPosition + 1 + "/" + imageUrls.size());
        PreviewPagerAdapter adapter = new PreviewPagerAdapter(ImagePagerActivity.this);
        adapter.setData(imageUrls);
        mViewPreview.setAdapter(adapter);
        // The limit equals the URL count, so each page stays alive once created and its image is
        // loaded only once while the screen is open.
        mViewPreview.setOffscreenPageLimit(imageUrls.size());//缓存页面
        mViewPreview.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mTvTitle.setText(position + 1 + " / " + imageUrls.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Set after the adapter is attached so the index refers to existing pages.
        mViewPreview.setCurrentItem(initialPosition);
    }

    /**
     * Inflates one PhotoView page per URL. The page view itself is the key object, so
     * isViewFromObject compares the view with the object returned by instantiateItem.
     */
    private class PreviewPagerAdapter extends PagerAdapter {
        private List<String> images = new ArrayList<>();
        private LayoutInflater inflater;
        private Context context;

        public PreviewPagerAdapter(Context context) {
            this.context = context;
            inflater = LayoutInflater.from(context);
        }

        /**
         * A null list is ignored and the previous list is kept. A non-null list is held by
         * reference, so here it is the same object as imageUrls.
         */
        public void setData(List<String> imgList) {
            if (imgList != null) {
                images = imgList;
            }
        }

        @Override
        public int getCount() {
            return images == null ? 0 : images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view.equals(object);
        }


        /**
         * Saving state is switched off: saveState returns null and restoreState ignores its input,
         * so pages are rebuilt from the URL list.
         */
        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {

        }

        @Override
        public Parcelable saveState() {
            return null;
        }


        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Inflated without attaching, then added at index 0 below once its listeners and load
            // are set up.
            View imageLayout = inflater.inflate(R.layout.item_pager_pre, container, false);
            if (imageLayout != null) {
                final PhotoView photoView = (PhotoView) imageLayout.findViewById(R.id.image);
                // Tapping the photo closes the whole screen; a long press opens the save bar and
                // consumes the event.
                photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                    @Override
                    public void onPhotoTap(View view, float x, float y) {
                        finish();

                    }
                });
                photoView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        showBottomBar();
                        return true;
                    }
                });
                final String url = images.get(position);
                // Caches every variant on disk but skips the memory cache, and scales with
                // CustomTransform against the screen width. The SimpleTarget sets the drawable
                // itself; a failure is only logged.
                Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).transform(new CustomTransform(context, screenWidth)).skipMemoryCache(true).into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        Log.e("TAG", "loadSuccess");
                        photoView.setImageDrawable(resource);
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                        Log.e("TAG", "loadImageFailed");
                    }
                });
                container.addView(imageLayout, 0);
            }
            return imageLayout;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

    }

    /**
     * One handler for back, cancel and save; the binding class routes clicks on all three here.
     */
    @OnClick({R.id.tv_save, R.id.tv_cancle, R.id.btn_back})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_cancle:
                hideBottomBar();
                break;
            case R.id.tv_save:
                // Saves the page currently on screen, not the start page.
                String downImgUrl = imageUrls.get(mViewPreview.getCurrentItem());
                downloadImage(downImgUrl);
                break;
            default:
                break;
        }
    }

    /**
     * 保存图片
     */
    private void downloadImage(String url) {
        hideBottomBar();
        mProgressBar.setVisibility(View.VISIBLE);
        // The request is tagged with this activity. The file goes into an artbloger folder under
        // external storage, named after the text following the URL's last slash. Example:
        // ".../img/a.jpg" is saved as a.jpg; with no slash, lastIndexOf gives -1 and the whole URL
        // becomes the name.
        OkGo.<File>get(url).tag(this).execute(new FileCallback(Environment.getExternalStorageDirectory() + File.separator + "artbloger", url.substring(url.lastIndexOf("/") + 1)) {
            @Override
            public void onSuccess(Response<File> response) {
                //将图片保存到系统相册中
                Uri uri = Uri.fromFile(response.body());
                // The scan broadcast makes the saved file show up in the device gallery.
                ImagePagerActivity.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,uri));
                Toast.makeText(ImagePagerActivity.this, "\u6587\u4ef6\u4e0b\u8f7d\u5b8c\u6210", Toast.LENGTH_SHORT).show();
                mProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onError(Response<File> response) {
                super.onError(response);
                // On error only the progress bar is hidden; no message is shown.
                mProgressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Slides the bar down by its height, measured at call time, over 500 ms. The bar stays
     * VISIBLE, just moved out of view.
     */
    private void hideBottomBar() {
        int height = mLlBottom.getHeight();
        final ObjectAnimator animator = ObjectAnimator.ofFloat(mLlBottom, "translationY", 0, height);
        animator.setDuration(500);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }

            @Override
            public void onAnimationStart(Animator animator) {
                super.onAnimationStart(animator);
                mLlBottom.setVisibility(View.VISIBLE);
            }


        });
        animator.start();
    }

    /**
     * An empty or missing URL list closes the screen.
     */
    private void readIntentExtras() {
        initialPosition = getIntent().getIntExtra(POSITION_KEY, 0);
        imageUrls = getIntent().getStringArrayListExtra(IMAGE_URLS_KEY);
        if (imageUrls == null || imageUrls.size() == 0) finish();
    }

    /**
     * Makes the bar visible and slides it from its own height back to 0 over 300 ms. If the bar
     * has no height yet, it appears without sliding.
     */
    private void showBottomBar() {
        final int height = mLlBottom.getHeight();
        mLlBottom.setVisibility(View.VISIBLE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(mLlBottom, "translationY", height, 0);
        animator.setDuration(300);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }

            @Override
            public void onAnimationStart(Animator animator) {
                super.onAnimationStart(animator);
            }
        });
        animator.start();
    }

    @Override
    protected void onRetryNetwork() {

    }

}
