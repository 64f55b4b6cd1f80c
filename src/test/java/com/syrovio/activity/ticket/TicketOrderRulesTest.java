/*
 * Tests rules of TicketOrderActivity and TicketOrderConfirmActivity against rows written straight
 * into the server's Store. The order helper inserts an order for uid "1" on price id "3" with a
 * chosen status and age. The tests check that cancelling returns stock, that an unpaid order older
 * than half an hour shows as closed, that orderType "2" selects the 待发货 tab, and that a sold-out
 * price makes check-out toast and finish. Status values seen here: "1" unpaid, "2" paid, "3"
 * cancelled, "8" closed.
 */
package com.syrovio.activity.ticket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syrovio.activity.R;
import com.syrovio.testing.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import standin.server.Store;

/** The ticket orders' rules: cancelling an unpaid ticket order, the tab a paid order opens on, a sold-out price at check-out. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1200dp")
public class TicketOrderRulesTest {

    /** An order made minutesAgo. */
    private static Store.Row order(String status, String code, int minutesAgo) {
        // minutesAgo * 60_000L is computed in long; 31 minutes puts the time 1,860,000 ms back,
        // formatted in the device's default time zone.
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - minutesAgo * 60_000L));
        // One ticket at price "80" on price id "3", whose stock the cancel test watches.
        return TestSupport.server().store().insert("ticketorders", "id", new Store.Row().with("uid", "1").with("priceid", "3")
                .with("ticketid", "1").with("ordercode", code).with("prodcount", "1").with("saleprice", "80")
                .with("prodprice", "80").with("status", status).with("addressid", "1").with("time", time));
    }

    private static TicketOrderActivity open(String orderType) {
        Intent intent = new Intent(TestSupport.context(), TicketOrderActivity.class).putExtra("orderType", orderType);
        return Robolectric.buildActivity(TicketOrderActivity.class, intent).setup().get();
    }

    @Test
    public void cancellingAnUnpaidOrderGivesItsTicketsBack() {
        TestSupport.logIn();
        Store store = TestSupport.server().store();
        Store.Row row = order("1", "T-cancel-1", 0);
        // Stock read before the cancel, so that the return of one ticket can be measured.
        int stock = store.find("ticketprices", "id", "3").getIntValue("stock");
        TicketOrderActivity orders = open("0");
        View root = orders.getWindow().getDecorView();
        TestSupport.waitFor("the order", () -> TestSupport.texts(root).contains("编号:T-cancel-1"));
        ViewGroup list = root.findViewById(R.id.orderRecyclerView);
        View cancel = null;
        // Takes btn_one from the row with this order's code; if no row matches, cancel stays null
        // and the click throws.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (TestSupport.texts(list.getChildAt(i)).contains("编号:T-cancel-1")) cancel = list.getChildAt(i).findViewById(R.id.btn_one);
        }
        cancel.performClick();
        // The cancel is written asynchronously; status "3" marks it done.
        TestSupport.waitFor("the cancel", () -> "3".equals(row.str("status")));
        // Cancelling the one-ticket order adds exactly one back to price 3's stock.
        assertEquals(stock + 1, store.find("ticketprices", "id", "3").getIntValue("stock"));
        TestSupport.waitFor("the order leaving the list", () -> !TestSupport.texts(root).contains("编号:T-cancel-1"));
    }

    @Test
    public void anUnpaidOrderClosesAfterHalfAnHour() {
        TestSupport.logIn();
        // 31 minutes is just past the half hour after which an unpaid order is closed.
        Store.Row row = order("1", "T-late-1", 31);
        View root = open("0").getWindow().getDecorView();
        TestSupport.waitFor("the order", () -> TestSupport.texts(root).contains("编号:T-late-1"));
        View late = TestSupport.row(root.findViewById(R.id.orderRecyclerView), "编号:T-late-1");
        assertTrue(TestSupport.texts(late).contains("己关闭"));
        assertFalse(TestSupport.texts(late).contains("去支付"));
        // Loading the list was enough to close it: the row shows 己关闭 without 去支付, and the store
        // now says "8".
        assertEquals("8", row.str("status"));
    }

    @Test
    public void paidOrdersOpenOnTheToBeSentTab() {
        TestSupport.logIn();
        order("2", "T-paid-1", 0);
        // orderType "2" selects the third tab.
        TicketOrderActivity orders = open("2");
        View root = orders.getWindow().getDecorView();
        TestSupport.waitFor("the paid order", () -> TestSupport.texts(root).contains("编号:T-paid-1"));
        ViewGroup tabs = root.findViewById(R.id.mRadioGroup_content);
        // Each tab is a group whose first child is its label.
        TextView sent = (TextView) ((ViewGroup) tabs.getChildAt(2)).getChildAt(0);
        TextView unpaid = (TextView) ((ViewGroup) tabs.getChildAt(1)).getChildAt(0);
        assertEquals("待发货", sent.getText().toString());
        // The selected tab's label colour, 0xfff33838, differs from the unselected 0xff646464,
        // which is how the selection is checked.
        assertEquals(0xfff33838, sent.getCurrentTextColor());
        assertEquals(0xff646464, unpaid.getCurrentTextColor());
    }

    @Test
    public void aPriceSoldOutMeanwhileIsRefusedAtCheckOut() {
        TestSupport.logIn();
        Store store = TestSupport.server().store();
        // Stock 0 makes price 2 sold out before the confirmation loads.
        store.find("ticketprices", "id", "2").put("stock", "0");
        Intent intent = new Intent(TestSupport.context(), TicketOrderConfirmActivity.class).putExtra("artId", "2").putExtra("count", 1);
        TicketOrderConfirmActivity confirm = Robolectric.buildActivity(TicketOrderConfirmActivity.class, intent).setup().get();
        TestSupport.waitFor("the refusal", () -> "当前票务已经过期,请重新选择".equals(ShadowToast.getTextOfLatestToast()));
        // Advances the clock 1.5 s, so that the finish that follows the toast can run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(confirm.isFinishing());
        // No order was written for the sold-out price.
        assertFalse(store.table("ticketorders").stream().anyMatch(o -> "2".equals(o.str("priceid"))));
    }
}
