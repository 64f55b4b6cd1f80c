/*
 * Checks the three tabs of the member's circle page against the store. Each test inserts the row
 * it needs, waits until the row shows, and taps delete or unlike on it. Deletes go through a
 * confirm dialog fragment tagged "confirm", which the test awaits before pressing confirm. It then
 * polls until the row is gone and checks that the store row went too. row finds the list row that
 * holds a given text and serves both the polls and the taps.
 */
package com.syrovio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.DialogFragment;
import android.view.View;

import com.syrovio.testing.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import standin.server.Store;

/** My circle: my topics, deleted after the confirm dialog; my comments. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class MyArtCircleTest {

    @Test
    public void deleteMyTopicAndSeeMyComments() {
        TestSupport.logIn();
        Store store = TestSupport.server().store();
        Store.Row mine = store.insert("topics", "tid", new Store.Row().with("uid", "1").with("content", "A sketch to take down.")
                .with("labelid", "1").with("type", "0").with("info_type", "0").with("time", "2026-12-10 10:00:00"));
        MyArtCircleActivity circle = Robolectric.buildActivity(MyArtCircleActivity.class).setup().get();
        // The topics load asynchronously, so this polls until the inserted topic's row is shown.
        TestSupport.waitFor("my topics", () -> row(circle, "A sketch to take down.") != null);

        row(circle, "A sketch to take down.").findViewById(R.id.iv_delete).performClick();
        // The confirm dialog fragment appears only after the tap is handled, so it is awaited by
        // its tag before use.
        TestSupport.waitFor("the confirm dialog", () -> circle.getFragmentManager().findFragmentByTag("confirm") != null);
        ((DialogFragment) circle.getFragmentManager().findFragmentByTag("confirm")).getDialog().findViewById(R.id.btn_confirm).performClick();
        TestSupport.waitFor("the topic gone", () -> row(circle, "A sketch to take down.") == null);
        // The row is gone from the store as well as from the list.
        assertNull(store.find("topics", "tid", mine.str("tid")));

        circle.findViewById(R.id.home_two).performClick();
        // "Beautiful layering." is an existing comment by the member, not one inserted here.
        TestSupport.waitFor("my comments", () -> row(circle, "Beautiful layering.") != null);
    }

    @Test
    public void deleteMyComment() {
        TestSupport.logIn();
        Store store = TestSupport.server().store();
        Store.Row mine = store.insert("comments", "cid", new Store.Row().with("tid", "1").with("uid", "1")
                .with("content", "Too hasty, I take it back.").with("time", "2026-12-12 10:00:00"));
        MyArtCircleActivity circle = Robolectric.buildActivity(MyArtCircleActivity.class).setup().get();
        circle.findViewById(R.id.home_two).performClick();
        TestSupport.waitFor("my comments", () -> row(circle, "Too hasty, I take it back.") != null);

        row(circle, "Too hasty, I take it back.").findViewById(R.id.iv_delete).performClick();
        TestSupport.waitFor("the confirm dialog", () -> circle.getFragmentManager().findFragmentByTag("confirm") != null);
        ((DialogFragment) circle.getFragmentManager().findFragmentByTag("confirm")).getDialog().findViewById(R.id.btn_confirm).performClick();
        TestSupport.waitFor("the comment gone", () -> row(circle, "Too hasty, I take it back.") == null);
        assertNull(store.find("comments", "cid", mine.str("cid")));
        // Deleting one comment leaves the member's other comments in the list.
        assertNotNull(row(circle, "Beautiful layering."));
    }

    @Test
    public void unlikeFromTheLikesTab() {
        TestSupport.logIn();
        Store store = TestSupport.server().store();
        Store.Row liked = store.insert("topics", "tid", new Store.Row().with("uid", "2").with("content", "Plum blossoms after snow.")
                .with("labelid", "1").with("type", "0").with("info_type", "0").with("time", "2026-12-11 10:00:00"));
        // This likes row makes uid 1 a liker of another member's topic, so the topic appears under
        // the likes tab.
        store.insert("likes", "id", new Store.Row().with("tid", liked.str("tid")).with("uid", "1").with("touid", "2").with("time", "2026-12-11 11:00:00"));
        MyArtCircleActivity circle = Robolectric.buildActivity(MyArtCircleActivity.class).setup().get();
        circle.findViewById(R.id.home_three).performClick();
        TestSupport.waitFor("my likes", () -> row(circle, "Plum blossoms after snow.") != null);

        // Tapping the like icon on a liked topic takes the like away, and the row leaves the list.
        row(circle, "Plum blossoms after snow.").findViewById(R.id.iv_like).performClick();
        TestSupport.waitFor("the like gone", () -> row(circle, "Plum blossoms after snow.") == null);
        assertEquals(0, store.count("likes", l -> l.str("tid").equals(liked.str("tid"))));
    }

    /** The shown list row holding the text. */
    static View row(MyArtCircleActivity circle, String text) {
        // Only shown matches count. From the first one it climbs to the view whose parent is a
        // RecyclerView; without such an ancestor it stops at the topmost view. It returns null
        // when nothing visible matches.
        ArrayList<View> found = new ArrayList<>();
        circle.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            if (!v.isShown()) continue;
            while (v.getParent() instanceof View && !(((View) v.getParent()) instanceof android.support.v7.widget.RecyclerView)) v = (View) v.getParent();
            return v;
        }
        return null;
    }
}
