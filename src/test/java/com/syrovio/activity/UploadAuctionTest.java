/*
 * Covers the lot form of an organisation account: editing a lot on preview, publishing a new lot
 * with an album image, and two input checks that refuse a save. Each test logs in as the
 * organisation and fills the form's fields. It confirms the form's pickers through a helper that
 * waits for a new dialog and taps its confirm text. It then reads the lots and attachments tables
 * to see what was stored. The main looper is idled after text changes and picker taps so that
 * their posted work runs before the next tap.
 */
package com.syrovio.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.syrovio.testing.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.server.Store;

/** Publishing a new lot with an image picked from the album; editing a lot on preview (the form filled from the server, the change stored). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1200dp")
public class UploadAuctionTest {

    @Test
    public void editALotOnPreview() {
        TestSupport.logIn("13800000003", "gallery88");
        ArtManageActivity hall = AuctionManageTest.openLots();
        // The preview tab is picked by its label in the tab strip.
        TestSupport.row(hall.findViewById(R.id.indictor_auction), "预展").performClick();
        RecyclerView preview = AuctionManageTest.lots(hall, com.syrovio.fragment.AuctionManageFragment.TYPE_PREVIEW);
        TestSupport.waitFor("the lot on preview", () -> TestSupport.row(preview, "Blue Vase") != null);
        // The lot's edit button starts the upload form for that lot.
        TestSupport.row(preview, "Blue Vase").findViewById(R.id.tv_auction_edit).performClick();
        Intent edit = TestSupport.nextStarted(hall);
        UploadAuctionActivity form = Robolectric.buildActivity(UploadAuctionActivity.class, edit).setup().get();
        EditText name = form.findViewById(R.id.et_art_name);
        // The form fills from the server, so the name is awaited before it is changed.
        TestSupport.waitFor("the lot", () -> "Blue Vase".equals(name.getText().toString()));
        // btime is read before saving so the test can check that the form sends it back unchanged.
        String btime = TestSupport.server().store().find("lots", "id", "2").str("btime");
        name.setText("Blue Vase, 1978");
        // Idling runs what the text change posted before the save is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        form.findViewById(R.id.tv_title_right).performClick();
        Store store = TestSupport.server().store();
        // Lot 2 is looked up in the store on every poll until its name changes.
        TestSupport.waitFor("the edit", () -> "Blue Vase, 1978".equals(store.find("lots", "id", "2").str("name")));
        TestSupport.waitFor("the form closing", form::isFinishing);
        // Fields that were not edited, such as the price, keep their stored values.
        assertEquals("3000", store.find("lots", "id", "2").str("price"));
        // the times go back as the seconds they were read in
        assertEquals(btime, store.find("lots", "id", "2").str("btime"));
    }

    @Test
    public void publishANewLotWithAPickedImage() throws Exception {
        // The media provider's image list is static, so it is cleared and given exactly one image
        // before the provider is registered under the "media" authority.
        PickMediaTest.Media.images.clear();
        PickMediaTest.Media.images.add(PickMediaTest.image("lot.png"));
        Robolectric.buildContentProvider(PickMediaTest.Media.class).create("media");
        // Storage permissions are granted before the album is opened.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TestSupport.logIn("13800000003", "gallery88");
        // the certified organisation is offered 拍卖 under Mine's upload
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_nav_user).performClick();
        // The test waits until the upload entry exists and the organisation's name is shown.
        TestSupport.waitFor("the member centre", () -> main.findViewById(R.id.tv_upload_art) != null
                && "墨海画廊".equals(((TextView) main.findViewById(R.id.tv_user_name)).getText().toString()));
        main.findViewById(R.id.tv_upload_art).performClick();
        // The second option of the upload popup starts the lot form from MainActivity.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_options2).performClick();
        UploadAuctionActivity form = Robolectric.buildActivity(UploadAuctionActivity.class, TestSupport.nextStarted(main)).setup().get();
        Store store = TestSupport.server().store();
        List<Store.Row> files = store.table("attachments");
        // The count is taken before the pick, so the wait can see exactly one new attachment and
        // read its id.
        int before = files.size();
        form.findViewById(R.id.ll_choose_media).performClick();
        // Picks the provider's one image for the form.
        PickMediaTest.pickAll(form, 1);
        TestSupport.waitFor("the upload", () -> files.size() == before + 1 && form.findViewById(R.id.tv_title_right).isEnabled());
        String attachId = files.get(before).str("attachid");

        ((EditText) form.findViewById(R.id.et_art_name)).setText("Ink Pears");
        ((EditText) form.findViewById(R.id.edt_art_desc)).setText("ink on paper");
        ((EditText) form.findViewById(R.id.et_start_price)).setText("800");
        ((EditText) form.findViewById(R.id.et_add_price)).setText("50");
        ((EditText) form.findViewById(R.id.et_length)).setText("60");
        ((EditText) form.findViewById(R.id.et_width)).setText("45");
        confirm(form, R.id.rl_classify);
        confirm(form, R.id.rl_start_time);
        // The class, start time and end time pickers are each confirmed with the value they show.
        confirm(form, R.id.rl_end_time);
        List<Store.Row> lots = store.table("lots");
        int lotCount = lots.size();
        form.findViewById(R.id.tv_title_right).performClick();
        // One new lot row is appended, so the row at the old count is that lot.
        TestSupport.waitFor("the lot", () -> lots.size() == lotCount + 1);
        Store.Row lot = lots.get(lotCount);
        assertEquals("Ink Pears", lot.str("name"));
        // imageids holds the single attachment id as a JSON array: an id of "31" prints as ["31"].
        assertEquals("[\"" + attachId + "\"]", lot.get("imageids").toString());
        TestSupport.waitFor("the form closing", form::isFinishing);
        // After closing, the form has started the success screen.
        assertEquals(UplaodAuctionSuccessActivity.class.getName(), TestSupport.nextStarted(form).getComponent().getClassName());
    }

    @Test
    public void aZeroStepAndALotWithoutImagesAreRefused() {
        TestSupport.logIn("13800000003", "gallery88");
        // The form is started with no extras, as a new lot.
        UploadAuctionActivity form = Robolectric.buildActivity(UploadAuctionActivity.class,
                new Intent(TestSupport.context(), UploadAuctionActivity.class)).setup().get();
        ((EditText) form.findViewById(R.id.et_art_name)).setText("Ink Pears");
        ((EditText) form.findViewById(R.id.edt_art_desc)).setText("ink on paper");
        ((EditText) form.findViewById(R.id.et_start_price)).setText("800");
        ((EditText) form.findViewById(R.id.et_add_price)).setText("0");
        ((EditText) form.findViewById(R.id.et_length)).setText("60");
        ((EditText) form.findViewById(R.id.et_width)).setText("45");
        // Only the class picker is confirmed here, so the times are left unset.
        confirm(form, R.id.rl_classify);
        List<Store.Row> lots = TestSupport.server().store().table("lots");
        int lotCount = lots.size();
        form.findViewById(R.id.tv_title_right).performClick();
        // The zero step is refused first, and the toast is read right after the click.
        assertEquals("加价幅度不能为0", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_add_price)).setText("50");
        // Idling lets the text change settle before the second tap.
        shadowOf(Looper.getMainLooper()).idle();
        form.findViewById(R.id.tv_title_right).performClick();
        // With the step fixed, the next refusal is the missing image.
        assertEquals("请添加图片", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        // Neither refused save adds a lot row, and the form stays open.
        assertEquals(lotCount, lots.size());
        assertEquals(false, form.isFinishing());
    }

    /** Opens a picker from its row (the class list loads first) and taps its 确定 on what it shows. */
    private static void confirm(Activity activity, int opener) {
        // The dialog showing before the tap is kept, so the wait can tell a new picker apart from
        // it.
        Dialog old = ShadowDialog.getLatestDialog();
        activity.findViewById(opener).performClick();
        TestSupport.waitFor("the picker", () -> ShadowDialog.getLatestDialog() != old && ShadowDialog.getLatestDialog().isShowing());
        // Every view in the picker's window that carries the confirm text is clicked.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // Idling lets the picker's result apply before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(View v, String text) {
        // contentEquals compares the text character by character, so styled text with the same
        // characters also matches. A match is clicked, and its children are still searched.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) v.performClick();
        // Every matching view in the tree is clicked, not just the first one.
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) click(((ViewGroup) v).getChildAt(i), text);
    }
}
