/*
 * Edits an off-sale artwork through the two-page modify form and checks that the server's stored
 * row takes the changes and goes back to review. The test seeds the artwork, logs in as its owner,
 * opens it from the management list, renames it on page one, and switches its pricing from private
 * chat to a typed price on page two before saving. Page one stays alive after page two closes. It
 * is reused at the end to check that emptying its picture list through the preview shows the media
 * chooser again.
 */
package com.syrovio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.syrovio.testing.TestSupport;
import com.yanzhenjie.album.AlbumFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import standin.server.Store;

/** An artwork off sale is edited from the management list and goes back for review. */
@RunWith(RobolectricTestRunner.class)
public class ArtworkEditTest {

    @Test
    public void anEditedArtworkGoesBackForReview() {
        com.alibaba.fastjson.JSONArray images = new com.alibaba.fastjson.JSONArray();
        images.add("22");
        // The row starts off shelf with private chat on, which is why page two hides the price
        // field at first; insert keys it by artid, and that id is the extra the edit screen must
        // receive.
        Store.Row off = TestSupport.server().store().insert("artworks", "artid", new Store.Row().with("uid", "2").with("artistid", "1")
                .with("title", "Harbour Fog").with("cid", "1").with("price", "5000.00").with("width", "40").with("height", "60")
                .with("imageids", images).with("status", "0").with("state", "offshelf").with("pick", "0").with("private_chat", "1"));
        TestSupport.logIn("13800000002", "paint666");
        ArtManageActivity manage = ArtManageStatesTest.openTab(2);
        // The management tab loads asynchronously, so the row is polled for before its first
        // button is tapped.
        TestSupport.waitFor("the artwork off sale", () -> ArtManageTest.row(ArtManageTest.page(manage), "Harbour Fog") != null);
        ArtistCertificationTest.tap(ArtManageTest.row(ArtManageTest.page(manage), "Harbour Fog").findViewById(R.id.btn_one));
        Intent editIntent = ArtistCertificationTest.next(manage, ModifyWorkInfoOneActivity.class);
        assertEquals(off.str("artid"), editIntent.getStringExtra("artid"));

        ModifyWorkInfoOneActivity one = ArtistCertificationTest.open(ModifyWorkInfoOneActivity.class, editIntent);
        EditText name = one.findViewById(R.id.et_consignee);
        // Loading page one adds to the attachments table, so the count taken here lets the wait
        // below tell that the picture has been fetched again.
        int files = TestSupport.server().store().table("attachments").size();
        // Next is tapped only once the title is filled, the attachment count has grown and the
        // title-bar button is enabled.
        TestSupport.waitFor("the artwork and its picture again", () -> "Harbour Fog".equals(name.getText().toString())
                && TestSupport.server().store().table("attachments").size() > files && one.findViewById(R.id.tv_title_right).isEnabled());
        name.setText("Harbour Fog at Dawn");
        ArtistCertificationTest.tap(one.findViewById(R.id.rl_complete_time));
        ArtistCertificationTest.confirmPicker();
        ArtistCertificationTest.tap(one.findViewById(R.id.tv_title_right));

        ModifyWorkInfoTwoActivity two = ArtistCertificationTest.open(ModifyWorkInfoTwoActivity.class,
                ArtistCertificationTest.next(one, ModifyWorkInfoTwoActivity.class));
        ((EditText) two.findViewById(R.id.et_totalnum)).setText("1");
        // the work was priced by private chat; choosing 否 brings back the price to type
        assertFalse(two.findViewById(R.id.et_price).isShown());
        ArtistCertificationTest.tap(two.findViewById(R.id.rl_chat_private));
        // The second popup option turns private chat off, as the stored private_chat of "0" below
        // confirms.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_options2).performClick();
        assertTrue(two.findViewById(R.id.et_price).isShown());
        ((EditText) two.findViewById(R.id.et_price)).setText("5800");
        ArtworkUploadTest.firstEditText(two.findViewById(R.id.editer_content)).setText("Fog over the harbour at dawn.");
        ArtistCertificationTest.tap(two.findViewById(R.id.tv_title_right));
        // Saving finishes page two, and the row is checked only after that.
        TestSupport.waitFor("the artwork saved", two::isFinishing);

        // The checks read the row object that insert returned instead of looking it up again, so
        // they rely on the store updating that same row in place.
        Store.Row work = off;
        assertEquals("Harbour Fog at Dawn", work.str("title"));
        assertEquals("5800", work.str("price"));
        assertEquals("0", work.str("private_chat"));
        // The edit moves the state from offshelf to pending, which sends the artwork back to
        // review.
        assertEquals("pending", work.str("state"));

        // with every picture removed in the preview, the form shows the way to add new ones
        ArtistCertificationTest.tap(((RecyclerView) one.findViewById(R.id.recycler_view)).getChildAt(0));
        // Tapping the first picture opens the preview for a result rather than as a plain start.
        Intent preview = shadowOf(one).getNextStartedActivityForResult().intent;
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        // Returning an empty list under the key the form reads removes every picture from page
        // one.
        shadowOf(one).receiveResult(preview, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("KEY_INPUT_CHECKED_LIST", new ArrayList<AlbumFile>()));
        assertTrue(one.findViewById(R.id.ll_choose_media).isShown());
    }
}
