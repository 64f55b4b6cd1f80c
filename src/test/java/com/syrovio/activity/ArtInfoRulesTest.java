/*
 * Checks the guards on the artwork detail screen against seeded artworks: a guest tapping collect,
 * an artwork with a paid order, and a reload set off by a RouteMarker event. open builds
 * ArtInfoActivity from an artId extra and waits until the name field shows the expected title.
 * Every assertion then runs against a screen whose detail response has been bound.
 */
package com.syrovio.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.syrovio.event.RouteMarker;
import com.syrovio.testing.TestSupport;

import org.greenrobot.eventbus.EventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.server.Store;

/** The rules of the artwork detail: a guest is sent to log in; a sold artwork can't be bought; a reload keeps one copy of the lists. */
@RunWith(RobolectricTestRunner.class)
public class ArtInfoRulesTest {

    static ArtInfoActivity open(String artId, String name) {
        Intent intent = new Intent(TestSupport.context(), ArtInfoActivity.class).putExtra("artId", artId);
        ArtInfoActivity info = Robolectric.buildActivity(ArtInfoActivity.class, intent).setup().get();
        // The title appearing is the sign that the detail data has arrived; checking other views
        // before this would race the load.
        TestSupport.waitFor(name, () -> name.equals(((TextView) info.findViewById(R.id.tv_artinfo_name)).getText().toString()));
        return info;
    }

    @Test
    public void aGuestWhoCollectsIsSentToLogIn() {
        Store store = TestSupport.server().store();
        // Table size before the tap, so the last check proves that no collect row was written for
        // the guest.
        int collects = store.table("collects").size();
        ArtInfoActivity info = open("4", "Old Friend");
        info.findViewById(R.id.iv_art_info_concern).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), TestSupport.nextStarted(info).getComponent().getClassName());
        // The condition is true at once, so this call runs only for whatever TestSupport.waitFor
        // does while waiting, before the table is checked.
        TestSupport.waitFor("no request", () -> true);
        assertEquals(collects, store.table("collects").size());
    }

    @Test
    public void aSoldArtworkOffersNoCartBuyOrLease() {
        // Called only for its effect of preparing the server before the screen loads; the returned
        // value is not used.
        TestSupport.server();
        // River at Dusk has a paid order in the seed
        ArtInfoActivity info = open("2", "River at Dusk");
        assertEquals(View.VISIBLE, info.findViewById(R.id.tv_artinfo_unable_sale).getVisibility());
        assertEquals(View.GONE, info.findViewById(R.id.tv_artinfo_add_cart).getVisibility());
        assertEquals(View.GONE, info.findViewById(R.id.tv_artinfo_buy).getVisibility());
        // nor is it for lease
        assertEquals(View.GONE, info.findViewById(R.id.iv_art_lease).getVisibility());
    }

    @Test
    public void aReloadAfterAnOrderShowsTheSuggestionsOnce() {
        TestSupport.server();
        // Pears on Linen: Old Friend is the one other oil painting on sale
        ArtInfoActivity info = open("3", "Pears on Linen");
        RecyclerView like = info.findViewById(R.id.rv_artinfo_guesslike);
        // One suggestion before the reload and the same count after it shows that the reload
        // replaced the list rather than appending to it.
        assertEquals(1, like.getAdapter().getItemCount());
        ((TextView) info.findViewById(R.id.tv_artinfo_name)).setText("");
        // the order form posts this when an order is placed
        EventBus.getDefault().post(new RouteMarker());
        // The title was blanked first, so this wait passes only once the reload set off by
        // RouteMarker has filled it in again.
        TestSupport.waitFor("the reload", () -> "Pears on Linen".equals(((TextView) info.findViewById(R.id.tv_artinfo_name)).getText().toString()));
        assertEquals(1, like.getAdapter().getItemCount());
    }
}
