/*
 * Walks an artist through uploading a new artwork and checks the row the server stores. The flow
 * runs from the sell screen, through choosing themself as artist, to the two upload pages. Each
 * screen is started from the intent the previous one launched, so the flow keeps the app's order.
 * The album pick is answered with a real PNG written to a temp file, and the test waits for its
 * upload before leaving page one. A depth-first helper finds the text field inside the rich
 * description editor, both here and in the artwork edit test.
 */
package com.syrovio.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.syrovio.testing.TestSupport;
import com.yanzhenjie.album.AlbumFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import standin.server.Store;

/** The artist picks themself as the artwork's artist, uploads its picture and details, and the artwork waits for review. */
@RunWith(RobolectricTestRunner.class)
public class ArtworkUploadTest {

    /**
     * Returns v itself when it is an EditText; otherwise it searches the children depth-first in
     * child order and returns the first EditText found. It returns null when there is none, and
     * also for a null view, since instanceof is false for null.
     */
    static EditText firstEditText(View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                // The recursion stops at the first hit, so a later field in the same tree is never
                // returned.
                EditText e = firstEditText(((ViewGroup) v).getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }

    @Test
    public void anUploadedArtworkWaitsForReview() throws Exception {
        TestSupport.logIn("13800000002", "paint666");
        SellPicActivity sell = ArtistCertificationTest.open(SellPicActivity.class, new Intent(TestSupport.context(), SellPicActivity.class));
        ArtistCertificationTest.tap(sell.findViewById(R.id.rl_upload_work));
        ChooseArtistActivity choose = ArtistCertificationTest.open(ChooseArtistActivity.class, ArtistCertificationTest.next(sell, ChooseArtistActivity.class));
        // The artist list loads from the server, so the test waits for the own artist's name
        // before tapping the self row.
        TestSupport.waitFor("the own artist", () -> "Zhao Mo".equals(((TextView) choose.findViewById(R.id.tv_artist_name)).getText().toString()));
        ArtistCertificationTest.tap(choose.findViewById(R.id.rl_artist_self));
        ChooseArtistDetailActivity detail = ArtistCertificationTest.open(ChooseArtistDetailActivity.class,
                ArtistCertificationTest.next(choose, ChooseArtistDetailActivity.class));
        TestSupport.waitFor("the artist's detail", () -> TestSupport.texts(detail.getWindow().getDecorView()).contains("Zhao Mo"));
        ArtistCertificationTest.tap(detail.findViewById(R.id.tv_title_right));

        UploadingWorksOneActivity one = ArtistCertificationTest.open(UploadingWorksOneActivity.class,
                ArtistCertificationTest.next(detail, UploadingWorksOneActivity.class));
        ((EditText) one.findViewById(R.id.et_consignee)).setText("Snow Pines");
        ArtistCertificationTest.tap(one.findViewById(R.id.rl_complete_time));
        ArtistCertificationTest.confirmPicker();
        ArtistCertificationTest.tap(one.findViewById(R.id.ll_choose_media));
        // Tapping the media chooser starts the album for a result, and that request is answered
        // below.
        ShadowActivity.IntentForResult album = shadowOf(one).getNextStartedActivityForResult();
        // The picked file has to exist on disk, so a 60 by 80 bitmap is compressed to PNG into a
        // temp file whose path the AlbumFile carries.
        File png = File.createTempFile("work", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AlbumFile picked = new AlbumFile();
        picked.setPath(png.getPath());
        ArrayList<AlbumFile> checked = new ArrayList<>();
        checked.add(picked);
        // The count is taken before the result is delivered, so the wait can see the upload add an
        // attachment.
        int files = TestSupport.server().store().table("attachments").size();
        shadowOf(one).receiveResult(album.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("KEY_INPUT_CHECKED_LIST", checked));
        // Next is tapped only after the attachment exists and the title-bar button is enabled.
        TestSupport.waitFor("the picture uploaded", () -> TestSupport.server().store().table("attachments").size() > files
                && one.findViewById(R.id.tv_title_right).isEnabled());
        ArtistCertificationTest.tap(one.findViewById(R.id.tv_title_right));

        UploadingWorksTwoActivity two = ArtistCertificationTest.open(UploadingWorksTwoActivity.class,
                ArtistCertificationTest.next(one, UploadingWorksTwoActivity.class));
        ArtistCertificationTest.tap(two.findViewById(R.id.rl_works_info));
        // The category picker is a dialog that appears after a load, so the test waits for it to
        // be showing before confirming it.
        TestSupport.waitFor("the categories", () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        ArtistCertificationTest.confirmPicker();
        ArtistCertificationTest.tap(two.findViewById(R.id.rl_mounting));
        // The first mounting option is the one stored as mounts "1", as asserted at the end.
        ArtistCertificationTest.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_options1));
        ((EditText) two.findViewById(R.id.et_totalnum)).setText("1");
        ((EditText) two.findViewById(R.id.et_price)).setText("4200");
        ((EditText) two.findViewById(R.id.et_kuan)).setText("50");
        ((EditText) two.findViewById(R.id.et_chang)).setText("70");
        // The description editor holds its text field inside it, so the first EditText under it is
        // the one typed into.
        firstEditText(two.findViewById(R.id.editer_content)).setText("Pines under fresh snow.");
        ArtistCertificationTest.tap(two.findViewById(R.id.tv_title_right));
        TestSupport.waitFor("the artwork saved", two::isFinishing);

        // The artwork is looked up by the title typed on page one.
        Store.Row work = TestSupport.server().store().find("artworks", "title", "Snow Pines");
        assertEquals("pending", work.str("state"));
        assertEquals("4200", work.str("price"));
        // artistid "1" comes from the artist chosen on the self row.
        assertEquals("1", work.str("artistid"));
        // Exactly one image id is stored, matching the single picked file.
        assertEquals(1, work.getJSONArray("imageids").size());
        assertEquals("1", work.str("mounts"));
    }
}
