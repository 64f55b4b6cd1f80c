/*
 * Checks that both the seller's shop screen and the artist's home page list the seeded work in
 * their grid, and that tapping its picture asks to start the work's detail screen. Each test
 * starts the test server, builds its activity from an intent with that screen's own extras, and
 * passes the set-up activity to one shared checker. Because the checker is shared, both screens
 * must use the same grid id, the same row text and the same detail extra.
 */
package com.syrovio.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.syrovio.testing.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** An artist's gallery and home page show the artist's works in a grid; a work opens its detail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class ArtistGalleryTest {

    /** Waits for the grid row of "Misty Peaks", taps its picture and checks the detail it opens. */
    private static void opensMistyPeaks(Activity screen) {
        ViewGroup grid = screen.findViewById(R.id.mRecyclerView);
        // The grid fills after an asynchronous load, so the row is polled until it exists. It is
        // then looked up again, because the polling lambda keeps no result.
        TestSupport.waitFor("the works", () -> TestSupport.row(grid, "Misty Peaks ·") != null);
        View row = TestSupport.row(grid, "Misty Peaks ·");
        // The third text of the row's info block, at index 2, must be the price with two decimals.
        assertEquals("12800.00", TestSupport.texts(row.findViewById(R.id.worksInfo)).get(2));
        row.findViewById(R.id.ivArtworkPic).performClick();
        // The tap only records the intent it asks to start; the detail activity is never built
        // here.
        Intent next = TestSupport.nextStarted(screen);
        assertEquals(ArtInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("artId"));
    }

    @Test
    public void theGalleryShowsTheSellersWorks() {
        TestSupport.server();
        Intent intent = new Intent(TestSupport.context(), PersonalShopActivity.class)
                .putExtra("sellerid", "2").putExtra("artistname", "Zhao Mo");
        opensMistyPeaks(Robolectric.buildActivity(PersonalShopActivity.class, intent).setup().get());
    }

    @Test
    public void theArtistHomePageShowsTheArtistsWorks() {
        TestSupport.server();
        Intent intent = new Intent(TestSupport.context(), ArtistHomePageActivity.class).putExtra("artistId", "1");
        opensMistyPeaks(Robolectric.buildActivity(ArtistHomePageActivity.class, intent).setup().get());
    }
}
