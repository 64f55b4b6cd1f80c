/*
 * Checks both carts of ShopcartActivity against the test server's store. The "data1" extra picks
 * the art or the lease tab, and each tab shows only its own list and pay button. Each test seeds
 * cart rows for member "1" directly in the store, clicks row checkboxes and the title's right-hand
 * action to delete a row, then checks the store and the checkout intent that was started. The
 * store is shared with other tests, so the @After method puts back the seed carts of member "1"
 * whatever a test left behind.
 */
package com.syrovio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.syrovio.event.RouteMarker;
import com.syrovio.testing.TestSupport;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import standin.server.Store;

/** The art and lease carts: list, select one, delete it, select the other and check out. */
@RunWith(RobolectricTestRunner.class)
public class ShopcartTest {

    /** Puts back the seed's carts of the first member, which other job tests count on. */
    @After
    public void seedCartsAgain() {
        // Every cart row of member "1" is removed first so repeated runs never double up; art "1"
        // and "3" then go back with count "1", and the lease cart gets art "4" for period "3".
        Store store = TestSupport.server().store();
        store.table("carts").removeIf(c -> "1".equals(c.str("uid")));
        for (String artid : new String[]{"1", "3"}) store.insert("carts", "id", new Store.Row().with("uid", "1").with("artid", artid).with("count", "1"));
        store.table("leasecarts").removeIf(c -> "1".equals(c.str("uid")));
        store.insert("leasecarts", "id", new Store.Row().with("uid", "1").with("artid", "4").with("peroid", "3"));
    }

    @Test
    public void deleteOneThenCheckOutTheOther() {
        TestSupport.logIn();
        Store store = TestSupport.server().store();
        // Fixing the art cart at exactly two rows lets the wait below rely on a child count of 2.
        store.table("carts").removeIf(c -> "1".equals(c.str("uid")));
        for (String artid : new String[]{"1", "3"}) store.insert("carts", "id", new Store.Row().with("uid", "1").with("artid", artid).with("count", "1"));
        ShopcartActivity cart = Robolectric.buildActivity(ShopcartActivity.class,
                new Intent().putExtra("data1", "art")).setup().get();
        ListView list = cart.findViewById(R.id.lv_shopcart_listview);
        TestSupport.waitFor("the cart", () -> list.getChildCount() == 2);
        assertTrue(TestSupport.texts(list).containsAll(Arrays.asList("Misty Peaks", "Pears on Linen")));
        // the art tab shows the art cart alone
        assertFalse(cart.findViewById(R.id.lv_lease_shopcart_listview).isShown());
        assertFalse(cart.findViewById(R.id.btn_lease_payment).isShown());
        assertFalse(cart.findViewById(R.id.rl_empty_layout).isShown());

        // Checking the first row and pressing the title's right action deletes the checked item;
        // the list drops to one row and the store loses art "1".
        list.getChildAt(0).findViewById(R.id.cb_checked).performClick();
        cart.findViewById(R.id.tv_title_right).performClick();
        TestSupport.waitFor("the delete", () -> list.getChildCount() == 1);
        assertEquals(0, store.count("carts", c -> "1".equals(c.str("uid")) && "1".equals(c.str("artid"))));
        assertEquals("[Pears on Linen]", String.valueOf(TestSupport.texts(list).subList(0, 1)));

        list.getChildAt(0).findViewById(R.id.cb_checked).performClick();
        // With only art "3" left and checked, the total reads its price, ¥5200.0.
        assertEquals("¥5200.0", ((TextView) cart.findViewById(R.id.tv_checked_money)).getText().toString());
        // a reload unchecks every row, so the total and the pay button follow
        EventBus.getDefault().post(new RouteMarker());
        TestSupport.waitFor("the reload", () -> "¥0.0".equals(((TextView) cart.findViewById(R.id.tv_checked_money)).getText().toString()));
        assertFalse(cart.findViewById(R.id.btn_payment).isEnabled());
        list.getChildAt(0).findViewById(R.id.cb_checked).performClick();
        assertEquals("¥5200.0", ((TextView) cart.findViewById(R.id.tv_checked_money)).getText().toString());
        cart.findViewById(R.id.btn_payment).performClick();
        // Checkout hands the remaining item and its count to OrderConfirmActivity as the "artId"
        // and "prodcount" extras.
        Intent next = TestSupport.nextStarted(cart);
        assertEquals(OrderConfirmActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3", next.getStringExtra("artId"));
        assertEquals("1", next.getStringExtra("prodcount"));
    }

    /** An edition (Misty Peaks, five in stock) goes to the cart with the count chosen; the cart's "+" stops at the stock. */
    @Test
    public void anEditionKeepsItsCountAndStock() {
        TestSupport.logIn();
        Store store = TestSupport.server().store();
        // An empty art cart means the count check below can only see the row that this purchase
        // creates.
        store.table("carts").removeIf(c -> "1".equals(c.str("uid")));
        Intent intent = new Intent(TestSupport.context(), ArtInfoActivity.class).putExtra("artId", "1");
        ArtInfoActivity info = Robolectric.buildActivity(ArtInfoActivity.class, intent).setup().get();
        TestSupport.waitFor("the artwork", () -> "Misty Peaks".equals(((TextView) info.findViewById(R.id.tv_artinfo_name)).getText().toString()));
        info.findViewById(R.id.tv_artinfo_add_cart).performClick();
        Dialog trade = ShadowDialog.getLatestDialog();
        assertEquals("剩余5件", ((TextView) trade.findViewById(R.id.tvstock)).getText().toString());
        ((ViewGroup) trade.findViewById(R.id.amountView)).getChildAt(2).performClick();
        trade.findViewById(R.id.buy).performClick();
        TestSupport.waitFor("the cart", () -> store.count("carts", c -> "1".equals(c.str("uid")) && "1".equals(c.str("artid"))) == 1);
        assertEquals("2", store.find("carts", "artid", "1").str("count"));

        ShopcartActivity cart = Robolectric.buildActivity(ShopcartActivity.class, new Intent().putExtra("data1", "art")).setup().get();
        ListView list = cart.findViewById(R.id.lv_shopcart_listview);
        TestSupport.waitFor("the edition", () -> TestSupport.row(list, "Misty Peaks") != null);
        View row = TestSupport.row(list, "Misty Peaks");
        assertTrue(TestSupport.texts(row).containsAll(Arrays.asList("剩余5件", "2")));
        // Four presses of "+" from 2 would reach 6, but the count must stop at the stock of 5.
        for (int i = 0; i < 4; i++) row.findViewById(R.id.plus).performClick();
        TestSupport.waitFor("the count at the stock", () -> "5".equals(((TextView) TestSupport.row(list, "Misty Peaks").findViewById(R.id.buynum)).getText().toString()));
    }

    @Test
    public void leaseCartDeleteOneThenCheckOutTheOther() {
        TestSupport.logIn();
        Store store = TestSupport.server().store();
        // The lease cart is reset to two rows: art "4" for period "3" and art "3" for period "2".
        store.table("leasecarts").removeIf(c -> "1".equals(c.str("uid")));
        store.insert("leasecarts", "id", new Store.Row().with("uid", "1").with("artid", "4").with("peroid", "3"));
        store.insert("leasecarts", "id", new Store.Row().with("uid", "1").with("artid", "3").with("peroid", "2"));
        ShopcartActivity cart = Robolectric.buildActivity(ShopcartActivity.class,
                new Intent().putExtra("data1", "lease")).setup().get();
        ListView list = cart.findViewById(R.id.lv_lease_shopcart_listview);
        TestSupport.waitFor("the lease cart", () -> list.getChildCount() == 2);
        assertFalse(cart.findViewById(R.id.lv_shopcart_listview).isShown());
        assertFalse(cart.findViewById(R.id.btn_payment).isShown());

        // Lease rows are found by title rather than by position, so the test does not depend on
        // the list's order.
        TestSupport.row(list, "Pears on Linen").findViewById(R.id.cb_checked).performClick();
        cart.findViewById(R.id.tv_title_right).performClick();
        TestSupport.waitFor("the delete", () -> list.getChildCount() == 1);
        assertEquals(0, store.count("leasecarts", c -> "1".equals(c.str("uid")) && "3".equals(c.str("artid"))));

        TestSupport.row(list, "Old Friend").findViewById(R.id.cb_checked).performClick();
        // Only "Old Friend" (art "4") is checked, so the lease total is its amount, ¥320.00, and
        // settlement receives "4" as its artids extra.
        assertEquals("¥320.00", ((TextView) cart.findViewById(R.id.tv_lease_checked_money)).getText().toString());
        cart.findViewById(R.id.btn_lease_payment).performClick();
        Intent next = TestSupport.nextStarted(cart);
        assertEquals(LeaseOrderSettlementActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("4", next.getStringExtra("artids"));
    }
}
