/*
 * Drives the organisation form under Robolectric and checks that the title's right-hand action
 * does not move on when the form lacks an avatar or the server says the short name is taken.
 * openBase logs in and opens an empty form. Each test taps forward, then reads the latest toast
 * and drains the intents the form started.
 */
package com.syrovio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.syrovio.testing.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The organisation form's checks before it goes on, the server's name check among them. */
@RunWith(RobolectricTestRunner.class)
public class OrganRulesTest {

    /**
     * Logs in first, so the form opens with a session; ArtistCertificationTest.open builds the
     * activity from the given intent.
     */
    static OrganIdenBaseActivity openBase() {
        TestSupport.logIn();
        return ArtistCertificationTest.open(OrganIdenBaseActivity.class, new Intent(TestSupport.context(), OrganIdenBaseActivity.class));
    }

    @Test
    public void aFormWithoutAnAvatarGoesNowhere() {
        OrganIdenBaseActivity base = openBase();
        ArtistCertificationTest.tap(base.findViewById(R.id.tv_title_right));
        assertEquals("请上传机构头像", ShadowToast.getTextOfLatestToast());
        // A null from nextStarted means the form started no other screen, so the missing avatar
        // stopped it before any request.
        assertNull(TestSupport.nextStarted(base));
    }

    @Test
    public void aNameAnotherOrganisationHasIsRefused() throws Exception {
        OrganIdenBaseActivity base = openBase();
        OrganCertificationTest.fillBase(base, "墨海画廊");
        ArtistCertificationTest.tap(base.findViewById(R.id.tv_title_right));
        // The refusal comes back from the server, so the test waits for its toast instead of
        // reading it at once.
        TestSupport.waitFor("the refusal", () -> "该机构简称已存在,请重新输入".equals(ShadowToast.getTextOfLatestToast()));
        // Drains every intent the form started; some may be there, but none may open the show
        // screen.
        for (Intent i; (i = TestSupport.nextStarted(base)) != null; ) {
            assertNotEquals(new android.content.ComponentName(base, OrganIdenShowActivity.class), i.getComponent());
        }
    }
}
