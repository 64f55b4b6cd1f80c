/*
 * Sends feedback from the settings screen with one image and one video, each picked through the
 * album screen and uploaded before submitting. pick taps a slot, checks that the album was started
 * for a result and returns the chosen AlbumFile as that result. media writes a small PNG under the
 * app's files directory and wraps it as an AlbumFile of the given media type. After both uploads
 * are stored and recorded on the screen, commit sends the text with both attachment ids, which the
 * test reads back from the store.
 */
package com.syrovio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.EditText;

import com.syrovio.testing.TestSupport;
import com.yanzhenjie.album.AlbumFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import standin.server.Store;

/** Feedback from the settings with an image and a video picked in the album. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @Test
    public void feedbackWithAnImageAndAVideoReachesTheServer() throws Exception {
        Store store = TestSupport.server().store();
        // A newly made member has its own uid, so counting attachments and feedback by that uid
        // ignores the seeded rows.
        Store.Row m = PersonalInfoTest.member("13900000111", "art12345");
        TestSupport.logIn("13900000111", "art12345");
        // Storage permissions are granted before the screen is built, so the slot taps can go on
        // to the album.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.tv_feedback).performClick();
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, TestSupport.nextStarted(settings)).setup().get();
        ((EditText) feedback.findViewById(R.id.suggestionFeedbackEdit)).setText("The cart page is slow");

        pick(feedback, R.id.ivAddPicImg1, media("picked.png", AlbumFile.TYPE_IMAGE));
        // Idling after the first pick lets its result handling run before the second slot is
        // tapped.
        shadowOf(Looper.getMainLooper()).idle();
        pick(feedback, R.id.ivAddPicImg2, media("clip.mp4", AlbumFile.TYPE_VIDEO));
        // both answers delivered to the screen (the server may hold both files before the second answer arrives)
        TestSupport.waitFor("both uploads", () -> store.count("attachments", a -> a.str("uid").equals(m.str("uid"))) == 2
                && ((java.util.List<?>) ReflectionHelpers.getField(feedback, "uploadedImageIds")).size()
                + ((java.util.List<?>) ReflectionHelpers.getField(feedback, "uploadedVideoIds")).size() == 2);
        // A further idle runs anything posted with the last upload answer before commit.
        shadowOf(Looper.getMainLooper()).idle();
        feedback.findViewById(R.id.commit).performClick();
        TestSupport.waitFor("the feedback sent", feedback::isFinishing);

        // The first feedback row for this uid. Its imgid and videoid name rows in the attachments
        // table.
        Store.Row row = store.where("feedbacks", r -> r.str("uid").equals(m.str("uid"))).get(0);
        assertEquals("The cart page is slow", row.str("content"));
        assertEquals(".png", store.find("attachments", "attachid", row.str("imgid")).str("ext"));
        assertEquals(".mp4", store.find("attachments", "attachid", row.str("videoid")).str("ext"));
        // Once its image is uploaded, the first slot no longer takes taps.
        assertFalse(feedback.findViewById(R.id.ivAddPicImg1).isClickable());
    }

    /**
     * The result is sent back for the same intent the album was started with, carrying a one-file
     * list under KEY_INPUT_CHECKED_LIST.
     */
    private static void pick(FeedbackActivity feedback, int slot, AlbumFile file) {
        feedback.findViewById(slot).performClick();
        ShadowActivity.IntentForResult album = shadowOf(feedback).getNextStartedActivityForResult();
        assertEquals(MyAlbumActivity.class.getName(), album.intent.getComponent().getClassName());
        ArrayList<AlbumFile> checked = new ArrayList<>();
        checked.add(file);
        shadowOf(feedback).receiveResult(album.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("KEY_INPUT_CHECKED_LIST", checked));
    }

    private static AlbumFile media(String name, int type) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            // Both kinds of file hold PNG data; only the name and media type differ. The stored
            // extension follows the file name, as the .mp4 assertion shows.
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AlbumFile file = new AlbumFile();
        file.setPath(f.getPath());
        file.setMediaType(type);
        return file;
    }
}
