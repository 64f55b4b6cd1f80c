/*
 * Checks that each order state opens its own detail screen from My orders, and that the screen
 * shows data loaded from the server. One helper inserts an order with common defaults plus
 * overrides and returns its code. Another opens My orders, taps that order, asserts which activity
 * was started, builds it and waits for an expected text. The second test covers a discounted price
 * and an order with an empty price.
 */
package com.syrovio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.syrovio.testing.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.server.Store;

/** The order detail by state: each order of My orders opens the detail screen of its state, filled from the server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class OrderDetailByStateTest {

    /**
     * Builds an order for user "1" and artwork "2" with fixed defaults. more holds key and value
     * pairs that are put over the defaults in order, so an odd count would throw on more[i + 1].
     */
    private static String order(String state, String... more) {
        Store store = TestSupport.server().store();
        Store.Row o = new Store.Row().with("uid", "1").with("artid", "2").with("count", "1").with("price", "8600.00")
                .with("payprice", "8600.00").with("addressid", "1").with("state", state).with("creattime", "2026-12-05 10:00:00")
                .with("refundamount", "8600.00").with("refundreason", "1").with("applytime", "2026-12-06 10:00:00");
        for (int i = 0; i < more.length; i += 2) o.put(more[i], more[i + 1]);
        // insert assigns the orderid that is read back on the next line.
        store.insert("orders", "orderid", o);
        // The code is built after insert because it ends with the new id: an id of "7" gives the
        // fixed prefix followed by "7". It is put on the row after insert, so the list shows it
        // only if the stored row is this same object.
        o.put("ordercode", "20261205" + o.str("orderid"));
        return o.str("ordercode");
    }

    /**
     * Returns the detail screen's root view so callers can check more texts on it.
     */
    private static View opens(String code, Class<? extends Activity> screen, String shown) {
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class,
                new Intent().putExtra("orderType", "0").putExtra("type", "0")).setup().get();
        ViewGroup list = orders.findViewById(R.id.orderRecyclerView);
        // Rows are matched by the "编号:" label plus the code, and the list loads asynchronously, so
        // it is polled.
        TestSupport.waitFor("the order " + code, () -> TestSupport.row(list, "编号:" + code) != null);
        TestSupport.row(list, "编号:" + code).findViewById(R.id.orderContent).performClick();
        Intent next = TestSupport.nextStarted(orders);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        Activity detail = Robolectric.buildActivity(screen, next).setup().get();
        View root = detail.getWindow().getDecorView();
        TestSupport.waitFor(shown + " on " + screen.getSimpleName(), () -> TestSupport.texts(root).contains(shown));
        // Every detail screen shows the artwork's title, whatever the state.
        assertTrue(TestSupport.texts(root).contains("River at Dusk"));
        return root;
    }

    @Test
    public void eachStateOpensItsDetail() {
        TestSupport.logIn();
        opens(order("waitsend"), WaitsendNormalActivity.class, "Zhao Mo");
        opens(order("waitrece", "expresstype", "顺丰速运", "expressno", "SF1000000077"), WaitreceNormalActivity.class, "Zhao Mo");
        opens(order("tradesucc"), TradeSuNormalActivity.class, "Zhao Mo");
        opens(order("cancel"), OrderCloseNormalActivity.class, "Lin Qiu");
        // The two refund orders differ only in aftersale and its type field, and each opens a
        // different screen.
        opens(order("refund", "aftersale", "refund", "refundtype", "1"), RefundNormalActivity.class, "Lin Qiu");
        opens(order("refund", "aftersale", "return", "returntype", "1"), ReturnNormalActivity.class, "Lin Qiu");
    }

    @Test
    public void aDiscountShowsTheOriginalPriceAndAnOrderWithoutAPriceStillShowsItsNumber() {
        TestSupport.logIn();
        // A pay price below the price makes the screen show both the paid amount and the
        // original-price label.
        assertTrue(TestSupport.texts(opens(order("cancel", "payprice", "7000.00"), OrderCloseNormalActivity.class, "Lin Qiu"))
                .containsAll(java.util.Arrays.asList("7000.00", "原价:￥8600.00")));
        // An empty price must not stop the detail screen from showing the order code.
        String unpriced = order("waitsend", "price", "");
        assertTrue(TestSupport.texts(opens(unpriced, WaitsendNormalActivity.class, "Zhao Mo")).contains(unpriced));
    }
}
