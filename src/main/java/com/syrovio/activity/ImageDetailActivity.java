/*
 * Shows one image full screen with zoom and lets the user save the original file to external
 * storage. The URL comes from the "imgOriUrl" extra, and Glide loads it into the PhotoView, hiding
 * the spinner once it is ready; tapping the photo closes the screen. Tapping the progress label
 * starts a worker thread that streams the file to disk and posts state messages to
 * progressHandler. That handler updates the label on the main thread from the shared fields
 * downloadedBytes and imageSize. onResume and onPause pair the analytics page calls.
 */
package com.syrovio.activity;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.syrovio.api.net.NetUtils;
import com.syrovio.api.model.BaseParams;
import com.syrovio.api.model.BaseResponse;
import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import org.apache.http.client.ClientProtocolException;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class ImageDetailActivity extends BaseActivity {

    @BindView(R.id.image)
    PhotoView mImageView;
    /**
     * Stays null when the intent has no extras, and is "-1" when extras exist but lack the key.
     */
    private String imageUrl;
    @BindView(R.id.loading)
    ProgressBar progressBar;
    @BindView(R.id.tv_progress)
    TextView tvProgress;

    /**
     * Written by the worker thread in downloadImage; imageSize and downloadedBytes are then read
     * by progressHandler on the main thread to compute the percentage.
     */
    String fileName;
    String imageDir;
    int imageSize;
    int downloadedBytes;
    String imageName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_image_detail);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
           imageUrl  = bundle.getString("imgOriUrl","-1");
        }
        Glide.with(this)
                .load(imageUrl)
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String 
                    model, Target<GlideDrawable> target, boolean 
                    isFirstResource) {
                        // Returning false lets Glide apply its default failure handling; the
                        // spinner stays visible in that case.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable 
                    resource, String model, Target<GlideDrawable> 
                    target, boolean isFromMemoryCache, boolean 
                    isFirstResource) {
                        // Returning false after hiding the spinner lets Glide still place the
                        // image into the PhotoView.
                        progressBar.setVisibility(View.GONE);
                        return false;
                    }
                })
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(mImageView);
        mImageView.setOnPhotoTapListener(new PhotoViewAttacher
                .OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                finish();
            }
        });
        // The tag is a one-time flag: false until a download starts, then true so later taps start
        // no second thread.
        tvProgress.setTag(false);
        tvProgress.setText("查看原图");
        tvProgress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!(boolean) tvProgress.getTag() ) {
                    // Network and file work run off the main thread, since Android rejects network
                    // access on it; results reach the UI only through progressHandler.
                    new Thread() {
                        public void run() {
                            try {
                                downloadImage(imageUrl, 
                                Environment.getExternalStorageDirectory()
                                        + File.separator + "/artbloger/");
                            } catch (ClientProtocolException e) {
                                // Exceptions are only printed. The tag is already true, so a
                                // failed download cannot be started again from this screen.
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }.start();
                    tvProgress.setTag(true);
                }
            }
        });
    }

    public void downloadImage(String URL, String DIR)
            throws IOException {
        // The file name is the text after the last slash, e.g. a URL ending in "/img/p1.jpg" is
        // saved as "p1.jpg" inside DIR.
        fileName = URL.substring(URL.lastIndexOf("/") + 1);
        URL url = new URL(URL);
        URLConnection urlConnection = url.openConnection();
        urlConnection.connect();
        InputStream is = urlConnection.getInputStream();
        // getContentLength returns -1 when the server sends no length. Such responses, like
        // zero-length ones, skip the whole copy, which also keeps imageSize above zero for the
        // division in progressHandler.
        imageSize = urlConnection.getContentLength();
        if (imageSize > 0 && is != null) {
            File folder = new File(DIR);
            File file = new File(DIR + fileName);
            // mkdirs creates any missing parent folders as well, so the first save works on a
            // fresh device.
            if (!folder.exists()) {
                folder.mkdirs();
            }
            if (!file.exists()) {
                file.createNewFile();
            }
    
            FileOutputStream fos = new FileOutputStream(DIR + fileName);
            // The copy runs in chunks of up to 1024 bytes and posts one progress message per
            // chunk. When read returns -1, the input has ended and the completion message is
            // posted.
            byte[] buf = new byte[1024];
            downloadedBytes = 0;
            // State 0 starts the label at 0% before any bytes are read.
            updateProgress(0);
            while (true) {
                int numread = is.read(buf);
        
                if (numread != -1) {
                    fos.write(buf, 0, numread);
                    downloadedBytes += numread;
                    updateProgress(1);
                } else {
                    updateProgress(2);
                    break;
                }
            }
            try {
                is.close();
            } catch (Exception e) {
                Log.e("tag", "error: " + e.getMessage(), e);
            }
        }
    }
    
    /**
     * States are 0 for start, 1 for a chunk written and 2 for finished. A new Message is built for
     * each call and handed to the main-thread handler.
     */
    private void updateProgress(int state) {
        Message message = new Message();
        message.what = state;
        progressHandler.sendMessage(message);
    }
    
    /**
     * Created during field initialization on the main thread, so the no-argument Handler binds to
     * the main looper and handleMessage may update views.
     */
    private Handler progressHandler = new Handler() {
    
        @Override
        public void handleMessage(Message msg) {
            Thread thread = Thread.currentThread();
            if (!thread.isInterrupted()) {
                int percentage;
                switch (msg.what) {
                    case 0:
                        // Integer math truncates, e.g. 51200 of 204800 bytes shows 25%.
                        // downloadedBytes is read when the message is handled, so it may already
                        // exceed its value at send time.
                        percentage = downloadedBytes * 100 / imageSize;
                        tvProgress.setText(percentage + "%");
                        break;
                    case 1:
                        percentage = downloadedBytes * 100 / imageSize;
                        tvProgress.setText(percentage + "%");
                        break;
                    case 2:
                        Toast.makeText(ImageDetailActivity.this,"文件下载完成", Toast.LENGTH_SHORT).show();
                        tvProgress.setText("已完成");
                        // After the done text appears, the label fades from fully opaque to
                        // invisible over one second; it stays in the layout and keeps its click
                        // listener.
                        ObjectAnimator animator = ObjectAnimator.ofFloat
                                (tvProgress, "alpha", 1.0f, 0.0f);
                        animator.setDuration(1000);
                        animator.start();
                        break;
                    case -1:
                        String error = msg.getData().getString("error");
                        Toast.makeText(ImageDetailActivity
                                .this, error, Toast.LENGTH_SHORT).show();
                        break;
                }
            }
            super.handleMessage(msg);
        }
    };


    @Override
    protected void onRetryNetwork() {

    }

    @Override
    protected BaseParams buildRequest(BaseResponse response, NetUtils.RequestType type) {
        return null;
    }

    @Override
    protected void onRequestError(VolleyError error, NetUtils.RequestType type) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and end are reported in onResume and onPause, so each visit is timed between
        // the two calls.
        StatService.onResume(this);
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("ImageDetailActivity");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPause(this);
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("ImageDetailActivity");
    }

}
