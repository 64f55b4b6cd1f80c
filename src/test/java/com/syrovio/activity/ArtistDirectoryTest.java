/*
 * Takes member uid 1 through the artist directory and the home page of an artist they already
 * follow. follows counts the store rows in which uid 1 follows uid 2, and each follow or unfollow
 * is checked in both that count and the button text. zhaoRow scrolls the RecyclerView one position
 * at a time to find that artist's list row and skips the recommended block above it. It does this
 * because other tests may have added artists that push the row off screen. The 2000dp-tall screen
 * qualifier lets more rows be laid out at once.
 */
package com.syrovio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.syrovio.testing.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import standin.server.Store;

/**
 * The artist directory, newest first; an artist opens their home page, where the member
 * unfollows and follows again, from the list and from the home page; the bio shows the artist's summary and shares.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class ArtistDirectoryTest {

    static int follows(Store store) {
        // 1 means following and 0 means not; a higher count would mean a duplicate follow row.
        return store.count("follows", f -> "1".equals(f.str("uid")) && "2".equals(f.str("followuid")));
    }

    @Test
    public void directoryArtistHomeFollowAndBio() {
        TestSupport.logIn();
        Store store = TestSupport.server().store();
        ArtistActivity directory = Robolectric.buildActivity(ArtistActivity.class).setup().get();
        RecyclerView list = directory.findViewById(R.id.lv_artist_listview);
        TestSupport.waitFor("the artists", () -> TestSupport.texts(list).contains("Zhao Mo"));
        // Switches the directory to newest-first order before the position check below.
        directory.findViewById(R.id.tv_sort_new).performClick();
        // the recommended artists above the list name them too: compare the list's own rows
        TestSupport.waitFor("newest first", () -> {
            // Both start at -1 when absent, and ink >= 0 with ink < zhao also requires zhao to be
            // found: ink 2 and zhao 4 passes, while ink 2 and zhao -1 fails.
            int ink = -1, zhao = -1;
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                // Rows without artistInfo belong to the recommended block, which also names these
                // artists, so they are skipped.
                if (row.findViewById(R.id.artistInfo) == null) continue;
                if (TestSupport.texts(row).contains("墨海画廊")) ink = i;
                if (TestSupport.texts(row).contains("Zhao Mo")) zhao = i;
            }
            return ink >= 0 && ink < zhao;
        });
        // the row's own follow button unfollows and follows again, the row saying which
        TextView rowFocus = zhaoRow(list).findViewById(R.id.artist_listview_item_artist_foucs);
        // The member starts out following, so the first click unfollows.
        assertEquals("已关注", rowFocus.getText().toString());
        rowFocus.performClick();
        // zhaoRow is looked up again inside the wait because rows may be rebound after the change,
        // which would leave an older row view stale.
        TestSupport.waitFor("the unfollow from the list", () -> follows(store) == 0
                && "加关注".equals(((TextView) zhaoRow(list).findViewById(R.id.artist_listview_item_artist_foucs)).getText().toString()));
        ((TextView) zhaoRow(list).findViewById(R.id.artist_listview_item_artist_foucs)).performClick();
        TestSupport.waitFor("the follow from the list", () -> follows(store) == 1
                && "已关注".equals(((TextView) zhaoRow(list).findViewById(R.id.artist_listview_item_artist_foucs)).getText().toString()));
        // Clicking the row's artist info block opens that artist's home page.
        zhaoRow(list).findViewById(R.id.artistInfo).performClick();
        Intent next = TestSupport.nextStarted(directory);
        assertEquals(UserHomePageActivity.class.getName(), next.getComponent().getClassName());

        UserHomePageActivity home = Robolectric.buildActivity(UserHomePageActivity.class, next).setup().get();
        TextView focus = home.findViewById(R.id.tv_focus);
        // Both the name and the follow label must be bound before clicking, so the click acts on a
        // page that knows its follow state.
        TestSupport.waitFor("the home page", () -> "Zhao Mo".equals(((TextView) home.findViewById(R.id.tv_artist_name)).getText().toString())
                && "已关注".equals(focus.getText().toString()));
        home.findViewById(R.id.item_focus).performClick();
        // The wait is on the label and the store is read once afterwards, so screen and server are
        // checked to agree.
        TestSupport.waitFor("the unfollow", () -> "关注".equals(focus.getText().toString()));
        assertEquals(0, follows(store));
        home.findViewById(R.id.item_focus).performClick();
        TestSupport.waitFor("the follow", () -> "已关注".equals(focus.getText().toString()));
        assertEquals(1, follows(store));

        home.findViewById(R.id.iv_to_detail).performClick();
        Intent bio = TestSupport.nextStarted(home);
        assertEquals(ArtistDescActivity.class.getName(), bio.getComponent().getClassName());
        ArtistDescActivity desc = Robolectric.buildActivity(ArtistDescActivity.class, bio).setup().get();
        // The bio page must show the artist's summary text somewhere in its window.
        TestSupport.waitFor("the bio", () -> TestSupport.texts(desc.getWindow().getDecorView()).contains("Ink landscapes and mountain studies."));
        // the bio shares what the home page shares
        desc.findViewById(R.id.iv_share).performClick();
        // Sharing shows a popup window; the check is only that the popup is showing.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    /** Zhao Mo's row of the list (not of the recommended ones above it), scrolled to: other tests may have added artists. */
    static View zhaoRow(RecyclerView list) {
        // Returns null when no position holds that artist's list row.
        for (int pos = 0; pos < list.getAdapter().getItemCount(); pos++) {
            list.scrollToPosition(pos);
            // Forces a layout after the scroll so that findViewHolderForAdapterPosition can return
            // a holder for the position just scrolled to.
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(pos);
            View row = holder == null ? null : holder.itemView;
            if (row != null && row.findViewById(R.id.artistInfo) != null && TestSupport.texts(row).contains("Zhao Mo")) return row;
        }
        return null;
    }
}
