/*
 * Covers the artist's auction lots inside the art hall: one test seeds an already-ended lot, finds
 * it under the unsold state tab and deletes it through a confirmation dialog. The other test
 * checks that a button on the upload-success screen switches the hall's state pager to the preview
 * page. openLots builds the hall and selects its lots tab. lots then searches the nested fragments
 * for the page whose state argument matches, and returns that page's list. Both helpers are
 * package-visible for use by other tests.
 */
package com.syrovio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.DialogFragment;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.syrovio.fragment.AuctionManageFragment;
import com.syrovio.fragment.AuctionManagerFragment;
import com.syrovio.testing.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.server.Store;

/** The artist's lots under the 艺术馆's 拍卖 tab, by state, with an unsold one deleted; 查看拍品 after an upload turns to the preview tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1200dp")
public class AuctionManageTest {

    /**
     * The hall is built with is_removed "0", and tab index 1 is selected to show the auction
     * manager fragment.
     */
    static ArtManageActivity openLots() {
        ArtManageActivity hall = Robolectric.buildActivity(ArtManageActivity.class,
                new Intent(TestSupport.context(), ArtManageActivity.class).putExtra("is_removed", "0")).setup().get();
        ((TabLayout) hall.findViewById(R.id.tab_art_manage)).getTabAt(1).select();
        return hall;
    }

    /** The list of the lots tab of that type. */
    static RecyclerView lots(ArtManageActivity hall, int type) {
        // The auction manager holds one child page per state, so the search goes through the
        // top-level fragments and then each one's child pages. It returns null if no page with
        // that state has been created yet. A page without arguments would make getInt throw.
        for (Fragment f : hall.getSupportFragmentManager().getFragments()) {
            if (!(f instanceof AuctionManagerFragment)) continue;
            for (Fragment page : f.getChildFragmentManager().getFragments()) {
                if (page.getArguments().getInt(AuctionManageFragment.ARG_AUCTION_STATE) == type) {
                    return page.getView().findViewById(R.id.newsRecyclerView);
                }
            }
        }
        return null;
    }

    @Test
    public void anUnsoldLotIsListedUnderItsStateAndDeleted() {
        TestSupport.logIn("13800000003", "gallery88");
        // Times are in seconds. The lot began two hours ago and ended one hour ago, so it has
        // already ended. For example, with now at 10000, btime is 2800 and etime is 6400.
        long now = System.currentTimeMillis() / 1000;
        Store store = TestSupport.server().store();
        store.insert("lots", "id", new Store.Row().with("uid", "3").with("name", "Lotus Pond").with("price", "600")
                .with("width", "40").with("height", "40").with("btime", String.valueOf(now - 7200)).with("etime", String.valueOf(now - 3600)));
        ArtManageActivity hall = openLots();
        // The unsold tab is found by its label text inside the indicator and clicked directly.
        View unsoldTab = TestSupport.row(hall.findViewById(R.id.indictor_auction), "未成交");
        unsoldTab.performClick();
        RecyclerView unsold = lots(hall, AuctionManageFragment.TYPE_UNSOLD);
        TestSupport.waitFor("the unsold lot", () -> TestSupport.row(unsold, "Lotus Pond") != null);
        // Blue Vase must not appear in this list; only the seeded ended lot belongs here.
        assertNull(TestSupport.row(unsold, "Blue Vase"));
        TestSupport.row(unsold, "Lotus Pond").findViewById(R.id.tv_auction_delete).performClick();
        // The delete click only queues the dialog's transaction. Running pending transactions
        // makes the dialog findable by tag at once.
        hall.getFragmentManager().executePendingTransactions();
        ((DialogFragment) hall.getFragmentManager().findFragmentByTag("delConfirm")).getDialog().findViewById(R.id.btn_confirm).performClick();
        // Both the store row and the list row must be gone, so the list has reloaded after the
        // delete.
        TestSupport.waitFor("the lot deleted", () -> store.find("lots", "name", "Lotus Pond") == null
                && TestSupport.row(unsold, "Lotus Pond") == null);
    }

    @Test
    public void lookingAtTheUploadedLotTurnsToThePreviewTab() {
        TestSupport.logIn("13800000003", "gallery88");
        ArtManageActivity hall = openLots();
        ViewPager states = hall.findViewById(R.id.viewpager_auction_manage);
        assertEquals(0, states.getCurrentItem());
        UplaodAuctionSuccessActivity done = Robolectric.buildActivity(UplaodAuctionSuccessActivity.class).setup().get();
        // No waiting happens between this click and the next assert, so the success screen
        // switches the hall's pager synchronously.
        done.findViewById(R.id.btn_look_art).performClick();
        assertEquals(1, states.getCurrentItem());
        // The preview page's list still loads asynchronously, so its child count is polled.
        TestSupport.waitFor("the preview list", () -> lots(hall, AuctionManageFragment.TYPE_PREVIEW).getChildCount() > 0);
    }
}
