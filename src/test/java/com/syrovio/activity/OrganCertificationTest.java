/*
 * Drives member 1 through organisation certification. IdentityAuthActivity leads to
 * OrganIdenBaseActivity for the avatar, type, names and licence, then OrganIdenShowActivity for
 * contacts. The agreement and success dialogs close all three forms, and the test checks the
 * artists row and the member's artist_status. Screen helpers from ArtistCertificationTest handle
 * taps, pickers and following started intents. At the end, Mine's identity entry must open
 * OrganInfoShowActivity, and the member's type is reset.
 */
package com.syrovio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.syrovio.testing.TestSupport;
import com.yanzhenjie.album.AlbumFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import standin.server.Store;

/**
 * An organisation fills its base info and licence, then its contacts, and is sent for review;
 * Mine's identity auth then opens the organisation's page.
 */
@RunWith(RobolectricTestRunner.class)
public class OrganCertificationTest {

    /**
     * Each call writes a new 50 by 50 PNG temp file, to serve as a real image file for the avatar
     * and licence pickers.
     */
    static File png() throws Exception {
        File png = File.createTempFile("organ", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png;
    }

    /**
     * Waits until the fragment manager holds the tag, then casts. A fragment under that tag that
     * is not a DialogFragment would throw ClassCastException.
     */
    static DialogFragment dialog(Activity a, String tag) {
        TestSupport.waitFor(tag, () -> a.getFragmentManager().findFragmentByTag(tag) != null);
        return (DialogFragment) a.getFragmentManager().findFragmentByTag(tag);
    }

    /** Fills the base form as a user does: avatar, type, names and licence. */
    static void fillBase(OrganIdenBaseActivity base, String name) throws Exception {
        ArtistCertificationTest.tap(base.findViewById(R.id.rl_head));
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_options1).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(base).getNextStartedActivityForResult();
        // The avatar pick is answered with a file URI to a PNG, as a gallery result would be.
        shadowOf(base).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png())));
        ArtistCertificationTest.tap(base.findViewById(R.id.rl_organ_type));
        // The picker is confirmed on its first entry, and the label check shows which type that
        // stored.
        ArtistCertificationTest.confirmPicker();
        assertEquals("协会/画院", ((TextView) base.findViewById(R.id.tv_organ_type)).getText().toString());
        ((EditText) base.findViewById(R.id.et_organ_name)).setText(name);
        ((EditText) base.findViewById(R.id.et_et_organ_short_name)).setText("墨韵");
        ((EditText) base.findViewById(R.id.et_legal_name)).setText("李明");
        ArtistCertificationTest.tap(base.findViewById(R.id.ll_choose_license));
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_options1).performClick();
        ShadowActivity.IntentForResult album = shadowOf(base).getNextStartedActivityForResult();
        AlbumFile licence = new AlbumFile();
        licence.setPath(png().getPath());
        ArrayList<AlbumFile> checked = new ArrayList<>();
        checked.add(licence);
        // The album's checked list is passed back under KEY_INPUT_CHECKED_LIST as a parcelable
        // list holding one AlbumFile that points at a PNG.
        shadowOf(base).receiveResult(album.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("KEY_INPUT_CHECKED_LIST", checked));
    }

    @Test
    public void anOrganisationIsSentForReview() throws Exception {
        TestSupport.logIn();
        // An empty status extra opens identity auth as not yet certified, so the type can be
        // chosen.
        IdentityAuthActivity identity = ArtistCertificationTest.open(IdentityAuthActivity.class,
                new Intent(TestSupport.context(), IdentityAuthActivity.class).putExtra("status", ""));
        identity.findViewById(R.id.rb_organization_identity).performClick();
        ArtistCertificationTest.tap(identity.findViewById(R.id.tv_title_right));
        OrganIdenBaseActivity base = ArtistCertificationTest.open(OrganIdenBaseActivity.class,
                ArtistCertificationTest.next(identity, OrganIdenBaseActivity.class));

        fillBase(base, "墨韵画院");
        ArtistCertificationTest.tap(base.findViewById(R.id.tv_title_right));

        OrganIdenShowActivity show = ArtistCertificationTest.open(OrganIdenShowActivity.class,
                ArtistCertificationTest.next(base, OrganIdenShowActivity.class));
        ((EditText) show.findViewById(R.id.et_organ_email)).setText("ink@hall.example");
        ((EditText) show.findViewById(R.id.et_organ_phone)).setText("0571-88880000");
        ((EditText) show.findViewById(R.id.ed_organ_intro)).setText("A society of ink painters.");
        ArtistCertificationTest.tap(show.findViewById(R.id.tv_title_right));
        // Submitting shows the agreement dialog under tag submit_iden; its box has to be checked
        // before the submit button is tapped.
        DialogFragment agree = dialog(show, "submit_iden");
        ((CheckBox) agree.getDialog().findViewById(R.id.cb_agree_license)).setChecked(true);
        ArtistCertificationTest.tap(agree.getDialog().findViewById(R.id.btn_submit_iden));
        DialogFragment done = dialog(show, "sub_success");
        ArtistCertificationTest.tap(done.getDialog().findViewById(R.id.btn_sub_success));
        // Confirming success closes the contacts form, the base form and identity auth together.
        TestSupport.waitFor("the forms closed", () -> show.isFinishing() && base.isFinishing() && identity.isFinishing());

        // artist_status "1" on the member marks the application as sent for review.
        assertEquals("1", TestSupport.server().store().find("members", "uid", "1").str("artist_status"));
        Store.Row organ = TestSupport.server().store().find("artists", "uid", "1");
        assertEquals("墨韵画院", organ.str("mechanism_name"));
        assertEquals("墨韵", organ.str("name"));
        assertEquals("ink@hall.example", organ.str("email"));
        // Both images were uploaded, so the licence and avatar ids are not empty.
        assertTrue(!organ.str("license_img").isEmpty() && !organ.str("headimgid").isEmpty());

        // Mine's identity auth now opens the organisation's page
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_nav_user).performClick();
        // The member centre loads the user asynchronously; the user's name appearing shows the
        // identity entry is ready to tap.
        TestSupport.waitFor("the member centre", () -> main.findViewById(R.id.rl_identity_auth) != null
                && "Lin Qiu".equals(((TextView) main.findViewById(R.id.tv_user_name)).getText().toString()));
        main.findViewById(R.id.rl_identity_auth).performClick();
        assertEquals(OrganInfoShowActivity.class.getName(), TestSupport.nextStarted(main).getComponent().getClassName());
        // The member's type is set to "0" afterwards, so later tests do not start from an
        // organisation. This line runs only if every assertion above passes.
        TestSupport.server().store().find("members", "uid", "1").put("type", "0");
    }
}
