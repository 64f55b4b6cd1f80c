/*
 * Checks which actions ArtManageActivity offers for each artwork state, logged in as the artist
 * account. openTab builds the screen with is_removed set to "0" and selects a tab by its index.
 * ArtManageTest.page and row then search only the page currently shown, so rows that the pager
 * keeps for other tabs are never matched.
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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** What each artwork state lets the artist do on the management tabs. */
@RunWith(RobolectricTestRunner.class)
public class ArtManageStatesTest {

    static ArtManageActivity openTab(int tab) {
        ArtManageActivity manage = Robolectric.buildActivity(ArtManageActivity.class,
                new Intent(TestSupport.context(), ArtManageActivity.class).putExtra("is_removed", "0")).setup().get();
        ((android.support.design.widget.TabLayout) manage.findViewById(R.id.tab_art_manager)).getTabAt(tab).select();
        return manage;
    }

    @Test
    public void aRefusedArtworkCanBeEditedOrDeleted() {
        TestSupport.logIn("13800000002", "paint666");
        ArtManageActivity manage = openTab(5);
        // Searched within the current page, so the same title on a neighbouring page kept by the
        // pager does not count.
        TestSupport.waitFor("the refused artwork", () -> ArtManageTest.row(ArtManageTest.page(manage), "Winter Crows") != null);
        View refused = ArtManageTest.row(ArtManageTest.page(manage), "Winter Crows");
        assertEquals("审核不通过", ((TextView) refused.findViewById(R.id.tv_order_status)).getText().toString());
        assertEquals(View.VISIBLE, refused.findViewById(R.id.btn_one).getVisibility());
        assertEquals("删除", ((TextView) refused.findViewById(R.id.btn_two)).getText().toString());
        ArtistCertificationTest.tap(refused.findViewById(R.id.btn_two));
        // Deletion is confirmed in the store by artid 6, the id this test expects the refused
        // artwork to have.
        TestSupport.waitFor("the artwork deleted", () -> TestSupport.server().store().find("artworks", "artid", "6") == null);
        TestSupport.waitFor("the list without it", () -> ArtManageTest.row(ArtManageTest.page(manage), "Winter Crows") == null);
    }

    @Test
    public void aSoldArtworkOffersNoAction() {
        TestSupport.logIn("13800000002", "paint666");
        ArtManageActivity manage = openTab(3);
        TestSupport.waitFor("the sold artworks", () -> ArtManageTest.row(ArtManageTest.page(manage), "River at Dusk") != null);
        View sold = ArtManageTest.row(ArtManageTest.page(manage), "River at Dusk");
        assertEquals("已出售", ((TextView) sold.findViewById(R.id.tv_order_status)).getText().toString());
        // For a sold artwork the whole button bar is hidden, not just its individual buttons.
        assertEquals(View.GONE, sold.findViewById(R.id.rl_btn).getVisibility());
        // The artwork that is on sale must not show up under the sold tab.
        assertNull(ArtManageTest.row(ArtManageTest.page(manage), "Misty Peaks"));
    }
}
