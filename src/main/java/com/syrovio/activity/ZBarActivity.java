/*
 * Runs a QR scanner screen and routes each decoded text by its content: artwork detail links,
 * lease detail links, server scan codes, or anything else handed to FindBannerActiveActivity. The
 * camera follows the lifecycle: it starts in onStart, stops in onStop and is released in
 * onDestroy. Every successful scan finishes the activity.
 */
package com.syrovio.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.syrovio.event.ValueHolder;
import com.syrovio.utils.AppUtils;

import org.greenrobot.eventbus.EventBus;

/** ZBar扫描二维码 */
public class ZBarActivity extends BaseActivity implements QRCodeView.Delegate {

  private ZBarView zbarView;
  private ImageView topBackButton;

  @Override
  protected void onRetryNetwork() {}

  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_zbar);
    zbarView = (ZBarView) findViewById(R.id.zbarview);
    topBackButton = (ImageView) findViewById(R.id.top_back);
    zbarView.setDelegate(this);

    topBackButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
  }

  /**
   * Launcher that needs no extras.
   */
  public static void start(Context context) {
    Intent intent = new Intent(context, ZBarActivity.class);
    context.startActivity(intent);
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
      Log.e("tag", "onConfigurationChanged: landscape");
    } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
      Log.e("tag", "onConfigurationChanged: portrait");
    }
  }

  @Override
  protected void onStart() {
    super.onStart();
    // Scanning restarts each time the screen becomes visible, after onStop stopped the camera.
    zbarView.startCamera();
    zbarView.startSpotAndShowRect();

  }

  @Override
  protected void onStop() {
    // The camera is stopped whenever the screen is hidden.
    zbarView.stopCamera();
    super.onStop();
  }

  @Override
  protected void onDestroy() {
    zbarView.onDestroy();
    super.onDestroy();
  }

  private void vibrate2() {
    Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
    // Vibrates for 200 ms as scan feedback.
    vibrator.vibrate(200);
  }

  @Override
  public void onScanQRCodeSuccess(String result) {

    vibrate2();
    // Spotting restarts here, but every branch below finishes the activity.
    zbarView.startSpot();
    // Artwork links are checked before lease links, so text containing both opens the artwork
    // page.
    final String flag = "Cms/Artwork/ArtworkDetail/id";
    final String leaseDetail = "Cms/Artwork/LeaseHandle/lease/1/id"; // 租赁详情的H5
    // 扫描的连接是作品详情的链接
    if (result.contains(flag)) {

      // The id is the text after the last slash, e.g. ".../ArtworkDetail/id/123" gives "123"; a
      // trailing slash gives an empty id.
      final String artId = result.substring(result.lastIndexOf("/") + 1);

      Intent intent = new Intent(this, ArtInfoActivity.class);
      final Bundle bundle = new Bundle();
      bundle.putString("artId", artId);
      intent.putExtras(bundle);
      startActivity(intent);
      ZBarActivity.this.finish();
    } else if (result.contains(leaseDetail)) {
      // 扫描连接是租赁详情的H5
      final String cKey = result.substring(result.lastIndexOf("/") + 1);
      // The last path segment is taken the same way and passed as the lease key.
      LeaseDetailsActivity.start(ZBarActivity.this, cKey);
      ZBarActivity.this.finish();

    } else if (AppUtils.isServerScanCode(result)) {
      // 与服务器做交互
      Log.e("tag", "initResult: " + result);
      // Server codes are posted as a ValueHolder on the default EventBus for a subscriber to
      // handle; the activity finishes without waiting for any reply.
      ValueHolder valueHolder = new ValueHolder();
      valueHolder.setValue(result);
      EventBus.getDefault().post(valueHolder);
      ZBarActivity.this.finish();

    } else {
      // 通过app跳转
      Intent intent = new Intent(ZBarActivity.this, FindBannerActiveActivity.class);
      // Any other text is passed unchanged as the imagehttpurl extra.
      intent.putExtra("imagehttpurl", result);
      startActivity(intent);
      ZBarActivity.this.finish();

    }
  }

  /**
   * A camera failure is only logged; the screen stays open.
   */
  @Override
  public void onScanQRCodeOpenCameraError() {
    Log.e("tag", "打开相机出错");
  }

}
