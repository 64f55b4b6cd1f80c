/*
 * Follows a won lot from the won tab of My auctions to its order confirmation, asks to pay, and
 * checks the stored order and the follow-up screen. The payment answer comes back as a failure.
 * The order row must still exist with state "waitpay" and an amount reduced by the deposit. After
 * that, the confirm screen starts My orders, where the won lot's order is listed.
 */
package com.syrovio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.syrovio.testing.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.server.Store;

/** My auctions, the won tab, paying a won lot (the payment stand-in answers unpaid), its order among My orders. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1200dp")
public class AuctionOrderTest {

    @Test
    public void wonLotIsOrderedAndStaysUnpaid() {
        TestSupport.logIn();
        MyAuctionActivity mine = Robolectric.buildActivity(MyAuctionActivity.class).setup().get();
        ((ViewPager) mine.findViewById(R.id.viewpager_my_auction)).setCurrentItem(2);
        // The fragment list is taken to hold the pager's pages in order, so index 2 is the won
        // page selected just above.
        Fragment won = mine.getSupportFragmentManager().getFragments().get(2);
        TestSupport.waitFor("the won lot", () -> TestSupport.texts(won.getView()).contains("Evening Boats"));
        won.getView().findViewById(R.id.btn_to_pay).performClick();
        Intent next = TestSupport.nextStarted(mine);
        assertEquals(AuctionOrderConfirmActivity.class.getName(), next.getComponent().getClassName());
        AuctionOrderConfirmActivity confirm = Robolectric.buildActivity(AuctionOrderConfirmActivity.class, next).setup().get();
        View root = confirm.getWindow().getDecorView();
        // The confirm page shows ¥2600 with a 300 deposit offset, and the amount stored below is
        // 2600 minus 300, which is "2300".
        TestSupport.waitFor("the order", () -> TestSupport.texts(root).contains("¥2600"));
        assertTrue(TestSupport.texts(root).contains("(保证金抵300)"));
        confirm.findViewById(R.id.btn_payment).performClick();
        Store store = TestSupport.server().store();
        // The order row appears when payment is requested, before the pay answer's toast.
        TestSupport.waitFor("the order row", () -> store.find("auctionorders", "lotid", "3") != null);
        TestSupport.waitFor("the pay answer", () -> "支付失败".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // The failed payment leaves the order unpaid.
        assertEquals("waitpay", store.find("auctionorders", "lotid", "3").str("state"));
        assertEquals("2300", store.find("auctionorders", "lotid", "3").str("amount"));

        // unpaid, the app opens My orders' unpaid tab, where the won lot's order is listed
        Intent orders = TestSupport.nextStarted(confirm);
        // After the failed payment, the confirm screen asks to start My orders.
        assertEquals(MyOrderActivity.class.getName(), orders.getComponent().getClassName());
        MyOrderActivity list = Robolectric.buildActivity(MyOrderActivity.class, orders).setup().get();
        TestSupport.waitFor("the auction order", () -> TestSupport.texts(list.getWindow().getDecorView()).contains("Evening Boats"));
        // The auction orders view must be on screen, not only present in the layout.
        assertTrue(list.findViewById(R.id.tvOrderAuction).isShown());
    }
}
