/*
 * Drives the seller's add-artist screen end to end. openFromChoice logs in as the seller account,
 * opens the artist chooser, taps its title-bar action and builds AddArtistActivity from the intent
 * the chooser actually started. The first test submits a name and an introduction. It then follows
 * the upload intent's artistid into the store to check the new row and the member's chosen artist.
 * The second test submits empty fields and checks that nothing was started or stored.
 */
package com.syrovio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.EditText;

import com.syrovio.testing.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.server.Store;

/** A seller adds the artist of the artwork to upload; the server refuses an artist without a name. */
@RunWith(RobolectricTestRunner.class)
public class AddArtistTest {

    static AddArtistActivity openFromChoice() {
        TestSupport.logIn("13800000002", "paint666");
        ChooseArtistActivity choose = ArtistCertificationTest.open(ChooseArtistActivity.class, new Intent(TestSupport.context(), ChooseArtistActivity.class));
        // Waits through next until the chooser has started AddArtistActivity, then builds the
        // screen from that same intent so any extras the chooser adds reach it.
        ArtistCertificationTest.tap(choose.findViewById(R.id.tv_title_right));
        return ArtistCertificationTest.open(AddArtistActivity.class, ArtistCertificationTest.next(choose, AddArtistActivity.class));
    }

    @Test
    public void theNewArtistIsTheOneTheUploadGoesOnWith() {
        AddArtistActivity add = openFromChoice();
        ((EditText) add.findViewById(R.id.et_artistname)).setText("Gu Feng");
        ((EditText) add.findViewById(R.id.et_introduce)).setText("Seal carving and small landscapes.");
        ArtistCertificationTest.tap(add.findViewById(R.id.tv_title_right));
        Intent upload = ArtistCertificationTest.next(add, UploadingWorksOneActivity.class);
        // The artist is found by the id passed on to the upload step, which ties the row to this
        // submit.
        Store.Row artist = TestSupport.server().store().find("artists", "artistid", upload.getStringExtra("artistid"));
        assertEquals("Gu Feng", artist.str("name"));
        // The same uid is expected as the artist's owner and as the member whose chosenartist
        // points at the new artist.
        assertEquals("2", artist.str("owner"));
        assertEquals(artist.str("artistid"), TestSupport.server().store().find("members", "uid", "2").str("chosenartist"));
    }

    @Test
    public void anArtistWithoutANameIsRefused() {
        AddArtistActivity add = openFromChoice();
        // Counted before the tap, so the last assertion shows that the refused submit added no
        // row.
        int artists = TestSupport.server().store().table("artists").size();
        ArtistCertificationTest.tap(add.findViewById(R.id.tv_title_right));
        TestSupport.waitFor("the refusal", () -> ShadowToast.showedToast("请填写艺术家姓名"));
        // No started activity means the screen stayed put instead of moving on to the upload step.
        assertNull(TestSupport.nextStarted(add));
        assertEquals(artists, TestSupport.server().store().table("artists").size());
    }
}
