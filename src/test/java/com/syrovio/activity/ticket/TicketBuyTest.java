/*
 * Walks the ticket flow against the test server's Store on a tall screen. The flow goes from the
 * exhibition list, to a ticket's detail and its buy dialog, to the order confirmation and a
 * payment that fails, and finally to the order list. Every started Intent is read with
 * TestSupport.nextStarted and built into the next activity, because Robolectric does not launch
 * it. The list shows the recommended exhibition first, and TicketActivity's "positon" extra picks
 * its starting tab, where 1 opens the exhibition news.
 */
package com.syrovio.activity.ticket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.syrovio.activity.R;
import com.syrovio.fragment.CommonNewsFragment;
import com.syrovio.testing.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import standin.server.Store;

/** The ticket list and its second page, a ticket's detail, buying (unpaid), the ticket orders; the news tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1200dp")
public class TicketBuyTest {

    @Test
    public void buyATicketThenSeeTheOrder() {
        TestSupport.logIn();
        // The "positon" extra picks TicketActivity's starting tab; 0 is the ticket list.
        Intent open = new Intent(TestSupport.context(), TicketActivity.class).putExtra("positon", 0);
        TicketActivity tickets = Robolectric.buildActivity(TicketActivity.class, open).setup().get();
        View root = tickets.getWindow().getDecorView();
        TestSupport.waitFor("the tickets", () -> TestSupport.texts(root).contains("Autumn Ink Show"));
        RecyclerView list = root.findViewById(R.id.recycler_ticket);
        // The first row is the recommended exhibition, Autumn Ink Show, as the second test checks.
        list.getChildAt(0).performClick();
        Intent next = TestSupport.nextStarted(tickets);
        TicketDetailActivity detail = Robolectric.buildActivity(TicketDetailActivity.class, next).setup().get();
        TestSupport.waitFor("the detail", () -> TestSupport.texts(detail.getWindow().getDecorView()).contains("Lakeside Hall"));
        detail.findViewById(R.id.tv_ticke_buy).performClick();
        // The buy dialog is shown at once on the tap, so no wait is needed; 剩余50件 is the stock it
        // reports.
        Dialog buy = ShadowDialog.getLatestDialog();
        assertTrue(TestSupport.texts(buy.getWindow().getDecorView()).contains("剩余50件"));
        // Runs the dialog's posted setup before its buy button is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        buy.findViewById(R.id.buy).performClick();
        Intent confirmIntent = TestSupport.nextStarted(detail);
        TicketOrderConfirmActivity confirm = Robolectric.buildActivity(TicketOrderConfirmActivity.class, confirmIntent).setup().get();
        TestSupport.waitFor("the confirm", () -> TestSupport.texts(confirm.getWindow().getDecorView()).contains("Autumn Ink Show"));
        confirm.findViewById(R.id.btn_payment).performClick();
        // Payment ends in 支付失败 here, yet the order row has already been written.
        TestSupport.waitFor("the pay answer", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        Store store = TestSupport.server().store();
        // The new order is the last row of ticketorders, and status "1" marks it unpaid.
        Store.Row order = store.table("ticketorders").get(store.table("ticketorders").size() - 1);
        assertEquals("1", order.str("status"));
        // After the failed payment the confirmation starts the order list, where the unpaid order
        // is shown.
        Intent orders = TestSupport.nextStarted(confirm);
        TicketOrderActivity orderList = Robolectric.buildActivity(TicketOrderActivity.class, orders).setup().get();
        TestSupport.waitFor("the order", () -> TestSupport.texts(orderList.getWindow().getDecorView()).contains("Autumn Ink Show"));
        // One ticket at this price gives a prodprice of "80".
        assertEquals("80", order.str("prodprice"));
    }

    /** The list shows every exhibition, the recommended first. */
    @Test
    public void theListShowsTheRecommendedThenTheOthers() {
        TestSupport.server();
        Intent open = new Intent(TestSupport.context(), TicketActivity.class).putExtra("positon", 0);
        TicketActivity tickets = Robolectric.buildActivity(TicketActivity.class, open).setup().get();
        RecyclerView list = tickets.findViewById(R.id.recycler_ticket);
        // Waits for both names, because the list may fill in more than one step.
        TestSupport.waitFor("both exhibitions", () -> TestSupport.texts(list).containsAll(Arrays.asList("Autumn Ink Show", "Oil at Home")));
        // The recommended exhibition comes earlier in the texts, which the helper collects in view
        // order.
        assertTrue(TestSupport.texts(list).indexOf("Autumn Ink Show") < TestSupport.texts(list).indexOf("Oil at Home"));
    }

    @Test
    public void theNewsTabShowsExhibitionNews() {
        TestSupport.server();
        // Opening with "positon" 1 selects the news tab right away.
        Intent open = new Intent(TestSupport.context(), TicketActivity.class).putExtra("positon", 1);
        TicketActivity tickets = Robolectric.buildActivity(TicketActivity.class, open).setup().get();
        ViewPager pager = tickets.findViewById(R.id.viewpager_ticket);
        assertEquals(1, pager.getCurrentItem());
        // Finds the news page through the activity's fragments rather than through pager indexes.
        View news = tickets.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CommonNewsFragment).findFirst().get().getView();
        TestSupport.waitFor("the news", () -> TestSupport.texts(news).contains("Oil at home: exhibition news"));
        // The tab's texts include the news of Oil at Home but not "Autumn ink show opens".
        assertFalse(TestSupport.texts(news).contains("Autumn ink show opens"));
    }
}
