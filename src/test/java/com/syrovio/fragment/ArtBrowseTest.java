/*
 * Drives the Art tab of MainActivity against the seeded server, waiting on the main looper through
 * TestSupport.waitFor after every tap. One test narrows the artwork list by category, sorts it by
 * price both ways, checks that asking for another page adds nothing, and applies a price range.
 * The other logs in and adds one work to the cart through its row button, then removes the cart
 * row from the shared store. Lists are compared through prices, which keeps only the price texts
 * in screen order.
 */
package com.syrovio.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.lzy.okgo.OkGo;
import com.syrovio.activity.MainActivity;
import com.syrovio.activity.R;
import com.syrovio.testing.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import standin.server.Store;

/** The Art tab lists the artworks on sale, narrowed by category and price range, sorted by price; one goes to the cart from the list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class ArtBrowseTest {

    /**
     * Keeps the texts made of digits ending in .00, in on-screen order, so titles and names drop
     * out; a price shown without two decimals, such as 5200, would not be counted.
     */
    static List<String> prices(View list) {
        return TestSupport.texts(list).stream().filter(t -> t.matches("\\d+\\.00")).collect(Collectors.toList());
    }

    @Test
    public void browseByCategoryPriceAndSort() {
        TestSupport.server();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_nav_message).performClick();
        TestSupport.waitFor("the artworks", () -> main.findViewById(R.id.lv_artworks_listview) != null
                && prices(main.findViewById(R.id.lv_artworks_listview)).size() == 3);
        View list = main.findViewById(R.id.lv_artworks_listview);
        assertEquals(Arrays.asList("12800.00", "5200.00", "15000.00"), prices(list));

        // category: oil painting, all of it
        main.findViewById(R.id.rl_type).performClick();
        ListView lev1 = main.findViewById(R.id.root_listview);
        // Waits for the three first-level categories; clicking position 1 then fills the
        // second-level grid.
        TestSupport.waitFor("the categories", () -> lev1.getChildCount() == 3);
        lev1.performItemClick(lev1.getChildAt(1), 1, 1);
        RecyclerView lev2 = main.findViewById(R.id.ry_classify_lev2);
        TestSupport.waitFor("the grid", () -> lev2.getChildCount() > 0);
        // The first grid cell takes the whole category, which leaves the works priced 5200.00 and
        // 15000.00.
        lev2.getChildAt(0).findViewById(R.id.tv_classify_name_lev3).performClick();
        TestSupport.waitFor("the oil paintings", () -> prices(list).equals(Arrays.asList("5200.00", "15000.00")));

        // price: ascending, then descending
        main.findViewById(R.id.rl_price).performClick();
        // The first tap sorts ascending, which keeps the order the two prices already had; the
        // second tap reverses them.
        TestSupport.waitFor("ascending", () -> prices(list).equals(Arrays.asList("5200.00", "15000.00")));
        main.findViewById(R.id.rl_price).performClick();
        TestSupport.waitFor("descending", () -> prices(list).equals(Arrays.asList("15000.00", "5200.00")));
        // the end of the sorted list asks for its next page, which adds nothing here
        ((RecyclerView) list).onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        // OkGo's OkHttp dispatcher tells when the page request has finished: nothing running and
        // nothing queued.
        okhttp3.Dispatcher calls = OkGo.getInstance().getOkHttpClient().dispatcher();
        TestSupport.waitFor("the next page", () -> calls.runningCallsCount() + calls.queuedCallsCount() == 0);
        // One more idle runs the request's callback on the main looper before the list is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The next page being empty, the list still holds the same two prices, descending.
        assertEquals(Arrays.asList("15000.00", "5200.00"), prices(list));

        // a price range
        main.findViewById(R.id.rl_author).performClick();
        ((EditText) main.findViewById(R.id.et_sift_minprice)).setText("1000");
        ((EditText) main.findViewById(R.id.et_sift_maxprice)).setText("6000");
        main.findViewById(R.id.tv_sift_confirm).performClick();
        // Of the prices shown, only 5200.00 lies between 1000 and 6000.
        TestSupport.waitFor("the range", () -> prices(list).equals(Arrays.asList("5200.00")));
    }

    /** A work on sale shows its cart button instead of the not-for-sale mark; a tap puts it in the cart. */
    @Test
    public void addToCartFromTheList() {
        // Logs in the seed's first member, uid 1 in the cart check below, before MainActivity is
        // built.
        TestSupport.logIn();
        Store store = TestSupport.server().store();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_nav_message).performClick();
        TestSupport.waitFor("the artworks", () -> main.findViewById(R.id.lv_artworks_listview) != null
                && TestSupport.row(main.findViewById(R.id.lv_artworks_listview), "15000.00") != null);
        View row = TestSupport.row(main.findViewById(R.id.lv_artworks_listview), "15000.00");
        // The not-for-sale mark is absent, so this row shows its cart button.
        assertFalse(TestSupport.texts(row).contains("暂不出售"));
        try {
            row.findViewById(R.id.iv_addgoods).performClick();
            // Exactly one cart row for member 1 and artwork 4 must appear in the server's store.
            TestSupport.waitFor("the cart", () -> store.count("carts", c -> "1".equals(c.str("uid")) && "4".equals(c.str("artid"))) == 1);
        } finally {
            // Removing the row in finally restores the store, which one server keeps for the whole
            // JVM, even when the wait fails.
            store.table("carts").removeIf(c -> "1".equals(c.str("uid")) && "4".equals(c.str("artid")));
        }
    }
}
