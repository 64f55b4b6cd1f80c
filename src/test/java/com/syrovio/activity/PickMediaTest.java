/*
 * Supplies the device's media through Media, a content provider of this test's own, and drives the
 * album picker, its image pager and video preview, and the custom request form that uploads what
 * is picked. Media's static lists are shared by every test in the run, so each test clears and
 * refills them before registering the provider. The album queries the provider when it opens.
 * Screens are chained by the same steps each time: take the intent a screen started, build that
 * activity from it, and hand its result intent back to the first screen with receiveResult.
 * pickAll packs this round trip for other tests.
 */
package com.syrovio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.syrovio.testing.TestSupport;
import com.yanzhenjie.album.AlbumFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import standin.server.Store;

/** Picking images from the device's media (MyAlbum through CameraDialogFragment) for a custom request. */
@RunWith(RobolectricTestRunner.class)
public class PickMediaTest {

    /** The device's media store: the images (and videos) a test puts there. */
    public static class Media extends ContentProvider {
        /**
         * Static, so a Media the framework creates reads what the test put here; filled lists
         * carry over between tests unless cleared.
         */
        static final List<File> images = new ArrayList<>();
        static final List<File> videos = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Any URI mentioning video gets the videos list, and every other URI gets the images.
            boolean video = uri.toString().contains("video");
            // The cursor has exactly the columns the caller asked for, in its order.
            MatrixCursor c = new MatrixCursor(projection);
            int id = 0;
            for (File f : video ? videos : images) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    // Known columns are filled from the file. Every row gets bucket 1, "Camera",
                    // so all media fall in one folder.
                    switch (projection[i]) {
                        case MediaStore.MediaColumns.DATA: row[i] = f.getPath(); break;
                        case MediaStore.MediaColumns.DISPLAY_NAME: case MediaStore.MediaColumns.TITLE: row[i] = f.getName(); break;
                        case "bucket_id": row[i] = 1; break;
                        case "bucket_display_name": row[i] = "Camera"; break;
                        // The MIME type comes from the list, not the file: "clip.mp4", though its
                        // content is a PNG, is reported as a video.
                        case MediaStore.MediaColumns.MIME_TYPE: row[i] = video ? "video/mp4" : "image/png"; break;
                        case MediaStore.MediaColumns.SIZE: row[i] = f.length(); break;
                        // Every video lasts a fixed 3000 ms.
                        case "duration": row[i] = 3000L; break;
                        // Any other column, _ID among them, gets 0.
                        default: row[i] = 0; break;
                    }
                }
                c.addRow(row);
                id++;
            }
            return c;
        }

        @Override
        public String getType(Uri uri) {
            // Only query has real behaviour; the other methods return null or 0 and change
            // nothing.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    static File image(String name) throws Exception {
        // Written to the external cache under the caller's name, so the same name overwrites the
        // earlier file.
        File f = new File(TestSupport.context().getExternalCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            // A 40 by 30 PNG at quality 100; PNG ignores the quality value.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /** In the album the screen opened last: checks all of its count items, confirms, and hands the pick back to the screen. */
    static void pickAll(Activity screen, int count) {
        Intent toAlbum = TestSupport.nextStarted(screen);
        MyAlbumActivity album = Robolectric.buildActivity(MyAlbumActivity.class, toAlbum).setup().get();
        RecyclerView grid = album.findViewById(R.id.rv_content_list);
        // Waits for exactly count cells, so the media must hold exactly count items of the kind
        // shown.
        TestSupport.waitFor("the album", () -> grid.getChildCount() == count);
        for (int i = 0; i < count; i++) grid.getChildAt(i).findViewById(R.id.layout_check).performClick();
        album.findViewById(R.id.btn_ok).performClick();
        TestSupport.waitFor("the pick", album::isFinishing);
        // The result is answered against the intent the screen started, which is how the screen
        // matches it to its request.
        shadowOf(screen).receiveResult(toAlbum, Activity.RESULT_OK, shadowOf(album).getResultIntent());
    }

    @Test
    public void anImagePickedFromTheAlbumIsUploadedAndSentWithTheRequest() throws Exception {
        // Cleared first, because the static list may still hold another test's files.
        Media.images.clear();
        Media.images.add(image("ink.png"));
        Media.images.add(image("pears.png"));
        // Registered under the authority "media", the one MediaStore URIs use, so the app's media
        // queries come here.
        Robolectric.buildContentProvider(Media.class).create("media");
        // the user has let the app read the device's storage
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Grants both storage permissions, as the album reads the device's media.
        TestSupport.logIn();
        FillCustomReqActivity form = Robolectric.buildActivity(FillCustomReqActivity.class).setup().get();
        form.findViewById(R.id.ll_choose_media).performClick();
        // Runs the main looper so the chooser fragment is added before it is looked up by tag.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        DialogFragment chooser = (DialogFragment) form.getFragmentManager().findFragmentByTag("camera_dialog");
        chooser.getView().findViewById(R.id.pop_camera_tv_album).performClick();
        Intent toAlbum = TestSupport.nextStarted(form);
        assertEquals(MyAlbumActivity.class.getName(), toAlbum.getComponent().getClassName());
        // The form asks the album for at most three items.
        assertEquals(3, toAlbum.getIntExtra("KEY_INPUT_LIMIT_COUNT", 0));

        MyAlbumActivity album = Robolectric.buildActivity(MyAlbumActivity.class, toAlbum).setup().get();
        RecyclerView grid = album.findViewById(R.id.rv_content_list);
        TestSupport.waitFor("the album", () -> grid.getChildCount() == 2);
        // Checks only the second of the two images; the assertions below tie the pick to
        // pears.png.
        grid.getChildAt(1).findViewById(R.id.layout_check).performClick();
        album.findViewById(R.id.btn_ok).performClick();
        TestSupport.waitFor("the pick", album::isFinishing);
        Intent result = shadowOf(album).getResultIntent();
        ArrayList<AlbumFile> picked = result.getParcelableArrayListExtra("KEY_INPUT_CHECKED_LIST");
        assertEquals(1, picked.size());
        assertEquals(Media.images.get(1).getPath(), picked.get(0).getPath());

        List<Store.Row> files = TestSupport.server().store().table("attachments");
        // Attachment rows are counted first, so the new upload is the row at index before.
        int before = files.size();
        shadowOf(form).receiveResult(toAlbum, Activity.RESULT_OK, result);
        // Receiving the pick starts one upload, which adds exactly one attachment row.
        TestSupport.waitFor("the upload", () -> files.size() == before + 1);
        String attachId = files.get(before).str("attachid");
        ((EditText) form.findViewById(R.id.et_length)).setText("50");
        ((EditText) form.findViewById(R.id.et_width)).setText("40");
        CustomRequestTest.pick(form, R.id.tv_price, 1);
        CustomRequestTest.pick(form, R.id.tv_arttype, 2);
        // Next becomes clickable only once size, price and art type are all set.
        TestSupport.waitFor("the unlocked form", () -> form.findViewById(R.id.tv_next).isClickable());
        form.findViewById(R.id.tv_next).performClick();
        // The table is fetched before the wait; the assertion reads it after the request has gone.
        List<Store.Row> customs = TestSupport.server().store().table("customs");
        TestSupport.waitFor("the request", form::isFinishing);
        // With one image uploaded, the request's imgs field is exactly that attachment's id.
        assertEquals(attachId, customs.get(customs.size() - 1).str("imgs"));
    }

    @Test
    public void imagesAndAVideoCannotBeMixed() throws Exception {
        // Touches the server without logging in, as this test opens the album on its own.
        TestSupport.server();
        Media.images.clear();
        Media.videos.clear();
        Media.images.add(image("ink.png"));
        Media.videos.add(image("clip.mp4"));
        Robolectric.buildContentProvider(Media.class).create("media");
        // the user has let the app read the device's storage
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Opens the album straight from an intent carrying function 2, with both an image and a
        // video in its grid.
        Intent start = new Intent(TestSupport.context(), MyAlbumActivity.class).putExtra("KEY_INPUT_FUNCTION", 2);
        MyAlbumActivity album = Robolectric.buildActivity(MyAlbumActivity.class, start).setup().get();
        RecyclerView grid = album.findViewById(R.id.rv_content_list);
        TestSupport.waitFor("the album", () -> grid.getChildCount() == 2);
        grid.getChildAt(0).findViewById(R.id.layout_check).performClick();
        grid.getChildAt(1).findViewById(R.id.layout_check).performClick();
        // Once one kind is checked, checking the other is refused with this toast.
        assertEquals("不能同时选择视频和图片", ShadowToast.getTextOfLatestToast());
        album.findViewById(R.id.btn_ok).performClick();
        TestSupport.waitFor("the pick", album::isFinishing);
        ArrayList<AlbumFile> picked = shadowOf(album).getResultIntent().getParcelableArrayListExtra("KEY_INPUT_CHECKED_LIST");
        // Only the first check counts, so one item comes back.
        assertEquals(1, picked.size());
    }

    @Test
    public void aPickDeletedInThePreviewLeavesTheRequest() throws Exception {
        TestSupport.logIn();
        ArrayList<AlbumFile> picks = new ArrayList<>();
        for (String name : new String[]{"a.png", "b.png"}) {
            AlbumFile f = new AlbumFile();
            f.setPath(image(name).getPath());
            f.setMediaType(AlbumFile.TYPE_IMAGE);
            picks.add(f);
        }
        FillCustomReqActivity form = Robolectric.buildActivity(FillCustomReqActivity.class).setup().get();
        // Opens the album directly, without the chooser dialog.
        form.openAlbum();
        Intent toAlbum = TestSupport.nextStarted(form);
        // The two picks are handed back as if chosen in the album, so no media provider is needed
        // here.
        shadowOf(form).receiveResult(toAlbum, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("KEY_INPUT_CHECKED_LIST", picks));
        RecyclerView grid = form.findViewById(R.id.recycler_view);
        // Two picks give three cells once both uploads are done and Next is enabled.
        TestSupport.waitFor("the uploads", () -> grid.getChildCount() == 3 && form.findViewById(R.id.tv_next).isEnabled());
        // The second cell opens the preview; the pick left afterwards is a.png, so this cell held
        // b.png.
        grid.getChildAt(1).performClick();
        Intent toPreview = TestSupport.nextStarted(form);
        assertEquals(ImagePreviewActivity.class.getName(), toPreview.getComponent().getClassName());
        ImagePreviewActivity preview = Robolectric.buildActivity(ImagePreviewActivity.class, toPreview).setup().get();
        preview.findViewById(R.id.btn_delete).performClick();
        // Back ends the preview and returns the picks left after the delete.
        preview.findViewById(R.id.btn_back).performClick();
        assertTrue(preview.isFinishing());
        Intent result = shadowOf(preview).getResultIntent();
        ArrayList<AlbumFile> left = result.getParcelableArrayListExtra("KEY_INPUT_CHECKED_LIST");
        assertEquals(1, left.size());
        assertEquals(picks.get(0).getPath(), left.get(0).getPath());
        shadowOf(form).receiveResult(toPreview, Activity.RESULT_OK, result);
        // Fed the shorter list, the form's grid drops to two cells.
        TestSupport.waitFor("the grid", () -> grid.getChildCount() == 2);
    }

    @Test
    public void anImageCheckedInThePagerAndAVideoTakenFromItsPreviewComeBackPicked() throws Exception {
        TestSupport.server();
        Media.images.clear();
        Media.videos.clear();
        Media.images.add(image("ink.png"));
        Media.videos.add(image("clip.mp4"));
        Robolectric.buildContentProvider(Media.class).create("media");
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Limited to three, so the pager's check has room for the image.
        Intent start = new Intent(TestSupport.context(), MyAlbumActivity.class).putExtra("KEY_INPUT_FUNCTION", 2).putExtra("KEY_INPUT_LIMIT_COUNT", 3);
        MyAlbumActivity album = Robolectric.buildActivity(MyAlbumActivity.class, start).setup().get();
        RecyclerView grid = album.findViewById(R.id.rv_content_list);
        TestSupport.waitFor("the album", () -> grid.getChildCount() == 2);
        // The grid's order of image and video is not fixed, so the album's folder data is read to
        // find the image's cell.
        int imageAt = ((AlbumFile) gridFile(album, 0)).getMediaType() == AlbumFile.TYPE_IMAGE ? 0 : 1;

        grid.getChildAt(imageAt).performClick();
        Intent toPager = TestSupport.nextStarted(album);
        assertEquals(ImageListActivity.class.getName(), toPager.getComponent().getClassName());
        ImageListActivity pager = Robolectric.buildActivity(ImageListActivity.class, toPager).setup().get();
        // Checking in the pager and going back returns the pick, which enables OK in the album.
        pager.findViewById(R.id.cb_album_check).performClick();
        pager.findViewById(R.id.btn_back).performClick();
        shadowOf(album).receiveResult(toPager, Activity.RESULT_OK, shadowOf(pager).getResultIntent());
        assertTrue(album.findViewById(R.id.btn_ok).isEnabled());

        // After the result the grid re-lays out; the test waits until the video's cell has settled
        // at its own adapter position, so the click opens the video and not the image.
        TestSupport.waitFor("the grid again", () -> grid.getChildCount() == 2 && !grid.getChildAt(1 - imageAt).isLayoutRequested()
                && grid.getChildAdapterPosition(grid.getChildAt(1 - imageAt)) == 1 - imageAt);
        grid.getChildAt(1 - imageAt).performClick();
        Intent toVideo = TestSupport.nextStarted(album);
        assertEquals(VideoPreviewActivity.class.getName(), toVideo.getComponent().getClassName());
        VideoPreviewActivity video = Robolectric.buildActivity(VideoPreviewActivity.class, toVideo).setup().get();
        // OK in the video preview picks the video, and its result closes the album.
        video.findViewById(R.id.btn_ok).performClick();
        shadowOf(album).receiveResult(toVideo, Activity.RESULT_OK, shadowOf(video).getResultIntent());
        TestSupport.waitFor("the pick", album::isFinishing);
        ArrayList<AlbumFile> picked = shadowOf(album).getResultIntent().getParcelableArrayListExtra("KEY_INPUT_CHECKED_LIST");
        assertEquals(1, picked.size());
        // Only the video comes back: the image checked earlier in the pager is not part of the
        // final pick.
        assertEquals(Media.videos.get(0).getPath(), picked.get(0).getPath());
    }

    private static Object gridFile(MyAlbumActivity album, int position) throws Exception {
        java.lang.reflect.Field f = MyAlbumActivity.class.getDeclaredField("folders");
        f.setAccessible(true);
        // Reads the private folders field: the first folder's files are taken to be in the grid's
        // order.
        return ((List<com.yanzhenjie.album.AlbumFolder>) f.get(album)).get(0).getAlbumFiles().get(position);
    }
}
