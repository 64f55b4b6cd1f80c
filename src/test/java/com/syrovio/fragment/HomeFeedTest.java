/*
 * Builds MainActivity against the seeded server and reads the home RecyclerView until its end item
 * appears, checking the content, the order of picks across pages and that no pick repeats. It then
 * renames artwork 1 in the server's store and fires the SwipeRefreshLayout listener directly. It
 * waits for the renamed pick and the end item again, restoring the title in finally because the
 * store outlives the test. Last, it clicks the renamed pick and checks that the ArtInfoActivity
 * intent carries its artId.
 */
package com.syrovio.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.syrovio.activity.ArtInfoActivity;
import com.syrovio.activity.MainActivity;
import com.syrovio.activity.R;
import com.syrovio.testing.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;

import standin.server.Store;

/**
 * The home feed shows the seed's categories, focus banners and picks a category a page at a
 * time; pulling it down shows what the store holds now; a pick opens its artwork.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class HomeFeedTest {

    @Test
    public void theFeedShowsPicksPageByPageRefreshesAndAPickOpensItsArtwork() throws Exception {
        Store store = TestSupport.server().store();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.recycler_home);
        // the picks of the next categories come in as the list reaches its end, then the end item
        TestSupport.waitFor("every page", () -> TestSupport.texts(list).contains("没有更多了"));
        List<String> shown = TestSupport.texts(list);
        assertTrue(shown.containsAll(java.util.Arrays.asList("Ink painting", "Meet Zhao Mo", "12800.00")));
        // Picks from different categories must keep their page order.
        assertTrue(shown.indexOf("Zhao Mo | Misty Peaks") < shown.indexOf("墨海画廊 | Pears on Linen"));
        assertTrue(shown.indexOf("墨海画廊 | Pears on Linen") < shown.indexOf("Zhao Mo | Quiet Mind"));
        // A second copy would mean a page was appended twice.
        assertEquals(1, Collections.frequency(shown, "Zhao Mo | Quiet Mind"));

        Store.Row art = store.find("artworks", "artid", "1");
        try {
            art.put("title", "Misty Peaks II");
            // mListener is SwipeRefreshLayout's private listener; calling its onRefresh runs the
            // app's refresh without a swipe gesture.
            Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
            f.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) f.get(main.findViewById(R.id.swipe_container))).onRefresh();
            TestSupport.waitFor("the refreshed feed", () -> TestSupport.texts(list).contains("Zhao Mo | Misty Peaks II")
                    && TestSupport.texts(list).contains("没有更多了"));
            // The old title is gone and Quiet Mind still shows once, so the refresh replaced the
            // items rather than appending to them.
            assertFalse(TestSupport.texts(list).contains("Zhao Mo | Misty Peaks"));
            assertEquals(1, Collections.frequency(TestSupport.texts(list), "Zhao Mo | Quiet Mind"));
        } finally {
            // Restores artwork 1's seeded title for later tests on the same server.
            art.put("title", "Misty Peaks");
        }

        for (int i = 0; i < list.getChildCount(); i++) {
            // Only attached children are searched, so the pick must be laid out within the
            // 2000dp-tall screen.
            if (TestSupport.texts(list.getChildAt(i)).contains("Zhao Mo | Misty Peaks II")) list.getChildAt(i).findViewById(R.id.todayItem).performClick();
        }
        Intent next = TestSupport.nextStarted(main);
        assertEquals(ArtInfoActivity.class.getName(), next.getComponent().getClassName());
        // The pick's artwork id reaches ArtInfoActivity as the string extra artId.
        assertEquals("1", next.getStringExtra("artId"));
    }
}
