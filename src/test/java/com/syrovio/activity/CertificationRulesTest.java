/*
 * Drives the artist certification screens under Robolectric against the test server. Two seeded
 * accounts open the read-only profile screen, and the test checks whether the review banner shows.
 * A freshly logged-in user opens the essential-info form, and the test checks its validation
 * toasts. Screens are opened and tapped through helpers on ArtistCertificationTest. Asynchronous
 * loads are awaited with TestSupport.waitFor rather than asserted at once.
 */
package com.syrovio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.syrovio.testing.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The review states the profile shows, and the checks before the application goes on. */
@RunWith(RobolectricTestRunner.class)
public class CertificationRulesTest {

    @Test
    public void aRefusedApplicationShowsItsReason() {
        // This account's seeded application is refused. The expected banner is the prefix string
        // followed directly by the stored reason, with no separator, so a change to either the
        // wording or the joining breaks this test.
        TestSupport.logIn("13800000004", "brush777");
        ArtistInfoSeeActivity see = ArtistCertificationTest.open(ArtistInfoSeeActivity.class,
                new Intent(TestSupport.context(), ArtistInfoSeeActivity.class));
        TextView banner = see.findViewById(R.id.is_info_verify);
        // isShown is checked along with the text because the banner is hidden in other review
        // states, as the next test asserts.
        TestSupport.waitFor("the refusal", () -> banner.isShown()
                && "未通过认证，原因Portrait photo unclear".equals(banner.getText().toString()));
        assertEquals("Wu Lan", ((TextView) see.findViewById(R.id.tv_realname)).getText().toString());
    }

    @Test
    public void aCertifiedArtistSeesNoReviewBanner() {
        TestSupport.logIn("13800000002", "paint666");
        ArtistInfoSeeActivity see = ArtistCertificationTest.open(ArtistInfoSeeActivity.class,
                new Intent(TestSupport.context(), ArtistInfoSeeActivity.class));
        // Waiting for the real name means the profile load has finished, so the GONE check below
        // is not reading the layout's initial state.
        TestSupport.waitFor("the profile", () -> "Zhao Mo".equals(((TextView) see.findViewById(R.id.tv_realname)).getText().toString()));
        assertEquals(View.GONE, see.findViewById(R.id.is_info_verify).getVisibility());
        assertEquals(View.VISIBLE, see.findViewById(R.id.lv_noprize).getVisibility());
    }

    @Test
    public void theEssentialInfoNeedsANameAndAnAvatar() {
        TestSupport.logIn();
        EssentialInfoActivity essential = ArtistCertificationTest.open(EssentialInfoActivity.class,
                new Intent(TestSupport.context(), EssentialInfoActivity.class));
        // An empty form reports the missing name first. The avatar toast appears only after a name
        // has been typed.
        ArtistCertificationTest.tap(essential.findViewById(R.id.btn_next));
        assertEquals("请输入姓名/艺名", ShadowToast.getTextOfLatestToast());
        ((TextView) essential.findViewById(R.id.et_realname)).setText("林秋");
        ArtistCertificationTest.tap(essential.findViewById(R.id.btn_next));
        assertEquals("请上传个人头像", ShadowToast.getTextOfLatestToast());
        // Neither refused tap may start the next screen.
        assertNull(TestSupport.nextStarted(essential));
    }
}
