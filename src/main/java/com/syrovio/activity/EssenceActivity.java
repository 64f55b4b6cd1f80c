/*
 * Shows a web page with JavaScript enabled and lets the user share it. onCreate loads the page and
 * prepares the share popup's title, text, image and link up front, recording whether that
 * preparation succeeded. Tapping share then opens the popup only if it did, and shows a toast
 * otherwise. The back button finishes the activity.
 */
package com.syrovio.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrovio.view.widget.SharePopupWindow;

public class EssenceActivity extends BaseActivity {

  @BindView(R.id.webView)
  WebView mWebView;
  private SharePopupWindow sharePopup;
  /**
   * Holds the result of setShareContent. While it is false, a tap on share shows a toast instead
   * of the popup.
   */
  private boolean shareReady = false;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_essence);
    ButterKnife.bind(this);
    sharePopup = new SharePopupWindow(this);
    WebSettings settings = mWebView.getSettings();
    settings.setJavaScriptEnabled(true);
    // The same address is passed below as the shared link.
    mWebView.loadUrl("http://web.example/Cms/Page/Museum/");
    shareReady = sharePopup.setShareContent(this, "中国文化风雨沧桑 日月同光源远流长",
      "【国粹馆】水墨之美，国之精粹",
      BitmapFactory.decodeResource(getResources(), R.drawable.ic_share_museum),
      "http://web.example/Cms/Page/Museum/");
  }

  public static void start(Context context) {
    Intent intent = new Intent(context, EssenceActivity.class);
    context.startActivity(intent);
  }

  @Override
  protected void onRetryNetwork() {

  }

  @OnClick({R.id.back, R.id.iv_share})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.back:
        finish();
        break;
      case R.id.iv_share:
        if (shareReady) {
          // On every share tap, the popup's button field gets a handler that dismisses the popup,
          // before the popup is shown.
          sharePopup.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              sharePopup.dismiss();
            }
          });
          sharePopup.showAtLocation(findViewById(R.id.main_container), Gravity.BOTTOM, 0, 0);
          sharePopup.setAlpha(0.4f, this);
        } else {
          showToast(R.string.share_not_data);
        }
        break;
    }
  }
}
