/*
 * Opens each media screen straight from an intent and checks what it produces. The image test
 * writes a download to external storage and compares it byte for byte with the server's stored
 * file. The video test checks the player's URL and that it leaves its normal state. The QR test
 * draws a bitmap and reads it back with ZXing, and the poster test looks for its example heading.
 * Only the image test starts the server.
 */
package com.syrovio.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.syrovio.testing.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import cn.jzvd.JZVideoPlayer;

/** Viewing and saving an image, playing a video, the QR code and poster pages. */
@RunWith(RobolectricTestRunner.class)
public class MediaViewTest {

    @Test
    public void theLeaseImageOpensFullSizeAndItsOriginalIsSaved() throws Exception {
        TestSupport.server();
        Intent toDetail = new Intent(TestSupport.context(), LeaseDetailsActivity.class).putExtra("artId", "1");
        LeaseDetailsActivity detail = Robolectric.buildActivity(LeaseDetailsActivity.class, toDetail).setup().get();
        TestSupport.waitFor("the detail", () -> ((TextView) detail.findViewById(R.id.tv_monthly_rent)).getText().toString().endsWith("/月"));
        // Tapping the image starts the image page with the original's URL in the imgOriUrl extra.
        detail.findViewById(R.id.iv_art_lease_img).performClick();
        Intent toImage = TestSupport.nextStarted(detail);
        String url = toImage.getStringExtra("imgOriUrl");
        assertTrue(url.startsWith("http"));

        ImageDetailActivity image = Robolectric.buildActivity(ImageDetailActivity.class, toImage).setup().get();
        TextView progress = image.findViewById(R.id.tv_progress);
        assertEquals("查看原图", progress.getText().toString());
        // Tapping the progress label starts the download of the original, and the label reads
        // "已完成" once it is done.
        progress.performClick();
        TestSupport.waitFor("the download", () -> "已完成".equals(progress.getText().toString()));
        // The file is saved in an artbloger folder on external storage, named after the URL's last
        // path segment.
        File saved = new File(Environment.getExternalStorageDirectory() + "/artbloger/" + url.substring(url.lastIndexOf('/') + 1));
        // The attachment id is the run of digits between "/attach/" and the file extension, so
        // ".../attach/12.jpg" gives "12"; a URL without that shape is returned whole.
        String attachId = url.replaceAll(".*/attach/(\\d+)\\..*", "$1");
        assertArrayEquals(TestSupport.server().store().fileBytes(attachId), Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void aVideoStartsPlayingItsUrl() {
        String video = "http://media.example/video/clip.mp4";
        Intent start = new Intent(TestSupport.context(), VideoPlayActivity.class)
                .putExtra(VideoPlayActivity.EXTRA_VIDEO_URL, video).putExtra(VideoPlayActivity.EXTRA_THUMB_URL, "http://media.example/clip.jpg");
        VideoPlayActivity play = Robolectric.buildActivity(VideoPlayActivity.class, start).setup().get();
        JZVideoPlayer player = play.findViewById(R.id.jz_video);
        assertEquals(video, player.getCurrentUrl().toString());
        // not on Wi-Fi: the player asks first, and the user plays on
        ((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        // Any state other than normal shows that playback began after the mobile-data prompt was
        // confirmed.
        assertTrue(player.currentState != JZVideoPlayer.CURRENT_STATE_NORMAL);
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void theQrCodePageEncodesTheSharedLink() throws Exception {
        String link = "http://m.gallery.example/Cms/Artwork/ArtworkDetail/id/2";
        Intent start = new Intent(TestSupport.context(), QRCodeActivity.class).putExtra("shareurl", link);
        QRCodeActivity page = Robolectric.buildActivity(QRCodeActivity.class, start).setup().get();
        // The native graphics mode on this test makes the bitmap hold real pixels that can be read
        // back.
        Bitmap code = ((BitmapDrawable) ((ImageView) page.findViewById(R.id.iv_qrcode)).getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        // getPixels copies ARGB values row by row, with a stride equal to the width, into the flat
        // array sized above.
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)));
        // The decoded text must equal the shareurl extra exactly.
        assertEquals(link, new QRCodeReader().decode(binary).getText());
    }

    @Test
    public void thePosterPageShowsItsExamples() {
        PosterActivity page = Robolectric.buildActivity(PosterActivity.class).setup().get();
        // texts gathers the text under the whole decor view, so the heading is found wherever it
        // is laid out.
        assertTrue(TestSupport.texts(page.getWindow().getDecorView()).contains("海报经典范例"));
    }
}
