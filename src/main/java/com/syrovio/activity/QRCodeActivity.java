/*
 * Shows a QR code for a share URL passed in the starting intent, with the app icon drawn at its
 * centre. onCreate reads the URL and passes it through createQrCode, then overlayLogo, then into
 * the bound image view. onResume and onPause report the page to two analytics services, pairing
 * page start and end with the same name. The screen sends no requests, so the network hooks
 * required by the base activity do nothing.
 */
package com.syrovio.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.syrovio.api.net.NetUtils;
import com.syrovio.api.model.BaseParams;
import com.syrovio.api.model.BaseResponse;
import com.baidu.mobstat.StatService;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * 二维码
 */
public class QRCodeActivity extends BaseActivity {

    @BindView(R.id.iv_qrcode)
    ImageView iv_qrcode;
    /**
     * Text encoded into the QR code; it comes from the "shareurl" intent extra.
     */
    private String shareUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode);
        ButterKnife.bind(this);

        setTitleText("推荐二维码");

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // If extras exist but lack the key, the literal "-1" is encoded instead.
            shareUrl = bundle.getString("shareurl", "-1");
        }
        // Generates a 222 by 222 pixel code; overlayLogo keeps that size for the final bitmap.
        Bitmap mBitmap = createQrCode(shareUrl, 222, 222);
        Bitmap logo = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
        Bitmap bitmap = overlayLogo(mBitmap, logo);
        iv_qrcode.setImageBitmap(bitmap);
    }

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

    /**
     * Encodes text as a QR BitMatrix of the requested size and converts it to an opaque bitmap. It
     * returns null if the writer throws WriterException.
     */
    private Bitmap createQrCode(String text, int width, int height) {
        Bitmap bitmap = null;
        QRCodeWriter writer = new QRCodeWriter();
        Map<EncodeHintType, Object> hsq = new HashMap<>();
        // UTF-8 is requested so non-ASCII characters in the URL are encoded byte-exact.
        hsq.put(EncodeHintType.CHARACTER_SET, "utf-8");

        try {
            BitMatrix bitMatrix = writer.encode(text, BarcodeFormat.QR_CODE, width, height, hsq);
            // One int per pixel in row-major order; for 222 by 222 that is 49284 entries.
            int[] pixels = new int[width * height];
            for (int i = 0; i < height; i++) {
                for (int j = 0; j < width; j++) {
                    // BitMatrix.get takes (x, y), so j is the column and i the row, matching index
                    // i * width + j.
                    if (bitMatrix.get(j, i)) {
                        // Set modules become 0, black, and unset ones become opaque white; RGB_565
                        // keeps no alpha, so the code stays opaque.
                        pixels[i * width + j] = 0;
                    } else {
                        pixels[i * width + j] = 0xffffffff;
                    }
                }
            }
            bitmap = Bitmap.createBitmap(pixels, 0, width, width, height, Bitmap.Config.RGB_565);
        } catch (WriterException e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    /**
     * Copies the QR bitmap into a new ARGB canvas of the same size and draws the overlay centred
     * on it, shrunk by powers of two until it fits within a fifth of each side.
     */
    private Bitmap overlayLogo(Bitmap bgBitmap, Bitmap overlayBitmap) {
        int bgWidth = bgBitmap.getWidth();
        int bgHeight = bgBitmap.getHeight();
        int overlayWidth = overlayBitmap.getWidth();
        int overlayHeight = overlayBitmap.getHeight();

        // The logo may cover at most a fifth of each dimension; for 222 pixels that is 44, since
        // integer division drops the remainder.
        int ratioWidth = bgWidth / 5;
        int ratioHeight = bgHeight / 5;

        Bitmap bitmap = Bitmap.createBitmap(bgWidth, bgHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(bgBitmap, 0, 0, null);

        // Saved so the scale applied below affects only the logo and is undone by restore.
        canvas.save(Canvas.ALL_SAVE_FLAG);
        float scale = 1.0f;
        // Halves until both sides fit. For a 144-pixel logo and a limit of 44, 144 and 72 are too
        // big and 36 fits, so the final scale is 1/4.
        while ((overlayWidth / scale) > ratioWidth || (overlayHeight / scale) > ratioHeight) {
            scale *= 2;
        }
        scale = 1.0f / scale;

        // Scales about the canvas centre; the logo is then drawn centred in unscaled coordinates,
        // so it stays centred after shrinking.
        canvas.scale(scale, scale, bgWidth / 2, bgHeight / 2);
        canvas.drawBitmap(overlayBitmap, (bgWidth - overlayWidth) / 2, (bgHeight - overlayHeight) / 2, null);
        canvas.restore();

        return bitmap;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both analytics services need matching resume and pause calls; onPause mirrors these with
        // the same page name.
        StatService.onResume(this);
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("QRCodeActivity");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPause(this);
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("QRCodeActivity");
    }
}
