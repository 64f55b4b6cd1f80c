/*
 * Opens the Art tab on the seeded server, waits for its three priced artworks, then drives the
 * filter panel twice. A minimum price alone must raise the range toast and leave the panel open.
 * Adding a maximum below that minimum must still narrow the list to the one work between the two
 * bounds. It reads prices through ArtBrowseTest.prices.
 */
package com.syrovio.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.syrovio.activity.MainActivity;
import com.syrovio.activity.R;
import com.syrovio.testing.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** The price range of the Art tab's filter: one bound alone is refused; reversed bounds are swapped. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class ArtBrowseRulesTest {

    @Test
    public void oneBoundIsRefusedAndReversedBoundsAreSwapped() {
        TestSupport.server();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_nav_message).performClick();
        // The list view is looked up afresh on each pass, since it may not exist yet; three prices
        // means the first page has loaded.
        TestSupport.waitFor("the artworks", () -> main.findViewById(R.id.lv_artworks_listview) != null
                && ArtBrowseTest.prices(main.findViewById(R.id.lv_artworks_listview)).size() == 3);
        View list = main.findViewById(R.id.lv_artworks_listview);

        main.findViewById(R.id.rl_author).performClick();
        ((EditText) main.findViewById(R.id.et_sift_minprice)).setText("6000");
        main.findViewById(R.id.tv_sift_confirm).performClick();
        // With only the minimum filled in, confirming is refused with this toast instead of
        // filtering.
        assertEquals("请输入正确的价格区间", ShadowToast.getTextOfLatestToast());
        assertTrue(main.findViewById(R.id.ll_artsift_sift).isShown());

        // The always-true condition makes one main-looper pass, so whatever the refused confirm
        // posted is handled before the maximum is typed.
        TestSupport.waitFor("the next frame", () -> true);
        ((EditText) main.findViewById(R.id.et_sift_maxprice)).setText("1000");
        main.findViewById(R.id.tv_sift_confirm).performClick();
        // A maximum of 1000 under a minimum of 6000 gives the range 1000 to 6000, and of the three
        // seeded prices only 5200.00 lies in it.
        TestSupport.waitFor("1000 to 6000", () -> ArtBrowseTest.prices(list).equals(Arrays.asList("5200.00")));
    }
}
