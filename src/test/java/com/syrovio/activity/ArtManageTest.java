/*
 * Takes the artist's on-sale artwork off sale on one tab, then finds it on the off-sale tab of a
 * fresh ArtManageActivity and puts it back. Each step is checked through the artwork's state in
 * the store. page picks the ViewPager child laid out at the current item's offset. row searches a
 * view tree for a shown RecyclerView child whose artwork-name text matches. ArtManageStatesTest
 * reuses both helpers.
 */
package com.syrovio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syrovio.testing.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The artist manages their artworks by state, taking one off sale and putting it back. */
@RunWith(RobolectricTestRunner.class)
public class ArtManageTest {

    /** The page of the tab shown now. */
    static View page(android.app.Activity manage) {
        android.support.v4.view.ViewPager pager = manage.findViewById(R.id.viewpager_art_manager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Each page sits at its position times the pager width, so item 2 of a 360px pager
            // starts at left 720; the child with that left edge is the page on screen.
            if (pager.getChildAt(i).getLeft() == pager.getCurrentItem() * pager.getWidth()) return pager.getChildAt(i);
        }
        // Falls back to the pager itself when no child matches, in which case row searches every
        // page.
        return pager;
    }

    /** The row of the artwork titled so, among the lists shown under root. */
    static View row(View root, String title) {
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View child = ((ViewGroup) root).getChildAt(i);
                TextView name = child.findViewById(R.id.tv_order_artname);
                // A child counts only when its parent is a RecyclerView, it is shown, and its own
                // name view holds exactly the title.
                if (root instanceof android.support.v7.widget.RecyclerView && child.isShown() && name != null
                        && title.equals(name.getText().toString())) {
                    return child;
                }
                // The search descends into children that don't match and returns the first hit in
                // child order.
                View found = row(child, title);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void anArtworkOnSaleIsTakenOffAndPutBack() {
        TestSupport.logIn("13800000002", "paint666");
        ArtManageActivity manage = Robolectric.buildActivity(ArtManageActivity.class,
                new Intent(TestSupport.context(), ArtManageActivity.class).putExtra("is_removed", "0")).setup().get();
        android.support.design.widget.TabLayout tabs = manage.findViewById(R.id.tab_art_manager);
        View decor = manage.getWindow().getDecorView();

        tabs.getTabAt(1).select();
        // The search covers the whole window; row's isShown check skips rows that are hidden.
        TestSupport.waitFor("the artworks on sale", () -> row(decor, "Misty Peaks") != null);
        View onSale = row(decor, "Misty Peaks");
        assertEquals("出售中", ((TextView) onSale.findViewById(R.id.tv_order_status)).getText().toString());
        assertTrue(TestSupport.texts(onSale).contains("库存：5"));
        // tap idles the main looper before clicking, so the debounce described on tap lets this
        // click through.
        ArtistCertificationTest.tap(onSale.findViewById(R.id.btn_two));
        // Waits on artwork 1's state in the store turning offshelf, not on the screen.
        TestSupport.waitFor("taken off sale", () -> "offshelf".equals(TestSupport.server().store().find("artworks", "artid", "1").str("state")));

        // Back on the screen later: the tabs load afresh.
        manage = Robolectric.buildActivity(ArtManageActivity.class,
                new Intent(TestSupport.context(), ArtManageActivity.class).putExtra("is_removed", "0")).setup().get();
        // Lookups from here on use the new activity's window, not the one built first.
        View decor2 = manage.getWindow().getDecorView();
        ((android.support.design.widget.TabLayout) manage.findViewById(R.id.tab_art_manager)).getTabAt(2).select();
        // Requires both the row and its off-sale status text, so the checks below run against a
        // row that is fully bound.
        TestSupport.waitFor("the artworks off sale", () -> row(decor2, "Misty Peaks") != null
                && "待出售".equals(((TextView) row(decor2, "Misty Peaks").findViewById(R.id.tv_order_status)).getText().toString()));
        View offSale = row(decor2, "Misty Peaks");
        // On the off-sale tab, the second button becomes the action that puts the artwork back on
        // sale.
        assertEquals("上架", ((TextView) offSale.findViewById(R.id.btn_two)).getText().toString());
        ArtistCertificationTest.tap(offSale.findViewById(R.id.btn_two));
        TestSupport.waitFor("back on sale", () -> "onsale".equals(TestSupport.server().store().find("artworks", "artid", "1").str("state")));
    }
}
