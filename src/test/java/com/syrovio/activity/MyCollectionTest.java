/*
 * Opens the member's collections on the artworks tab, takes one artwork out through its popup, and
 * then checks the articles tab, polling on the page's text after each step. An @After method puts
 * the store back the way the seed had it.
 */
package com.syrovio.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.syrovio.testing.TestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.server.Store;

/** My collections: the collected artworks, one taken out of the collection; the collected articles. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class MyCollectionTest {

    /** Puts back the seed's collect of the first member, which other job tests may count on. */
    @After
    public void seedCollectsAgain() {
        Store store = TestSupport.server().store();
        // Removes the article collect this test inserted, whether or not the test reached the
        // articles tab.
        store.table("articlecollects").removeIf(c -> "1".equals(c.str("uid")) && "1".equals(c.str("tid")));
        // The collect is inserted again only when it is missing, so a failure before the removal
        // leaves no duplicate row.
        if (store.count("collects", c -> "1".equals(c.str("uid")) && "3".equals(c.str("artid"))) == 0) {
            store.insert("collects", "id", new Store.Row().with("uid", "1").with("artid", "3").with("time", "2026-11-01 10:00:00"));
        }
    }

    @Test
    public void collectedArtworkListedAndRemovedThenArticles() {
        TestSupport.logIn();
        Store store = TestSupport.server().store();
        store.insert("articlecollects", "id", new Store.Row().with("uid", "1").with("tid", "1").with("time", "2026-12-02 10:00:00"));
        MyCollectionActivity collection = Robolectric.buildActivity(MyCollectionActivity.class,
                new Intent().putExtra("position", 0)).setup().get();
        View root = collection.getWindow().getDecorView();
        TestSupport.waitFor("the collected artwork", () -> TestSupport.texts(root).contains("Pears on Linen"));

        // The focus icon opens a popup whose cancel-collect entry takes the artwork out of the
        // collection.
        collection.findViewById(R.id.iv_focus).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_cancle_collect).performClick();
        TestSupport.waitFor("the removal", () -> !TestSupport.texts(root).contains("Pears on Linen"));
        // The collects row for uid 1 and artwork 3 is deleted from the store as well.
        assertEquals(0, store.count("collects", c -> "1".equals(c.str("uid")) && "3".equals(c.str("artid"))));

        // The second tab lists the collected articles, including the one inserted at the start.
        collection.findViewById(R.id.home_two).performClick();
        TestSupport.waitFor("the collected article", () -> TestSupport.texts(root).contains("Morning fog over the ridge, a new study."));
    }
}
