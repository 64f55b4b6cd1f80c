/*
 * Drives OrderConfirmActivity for member 1 twice, each time ending with a payment that fails and a
 * row in the orders table. In the first run a coupon is taken from ChooseCouponActivity and the
 * test checks the lowered total, the payprice and that the coupon is marked used. In the second
 * run, a direct purchase, AddressListActivity picks the second address. Each run passes the
 * picker's result back by hand through receiveResult. The @After method puts member 1's carts back
 * to the seed so that later tests find them.
 */
package com.syrovio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.syrovio.testing.TestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import standin.server.Store;

/**
 * Checking out an artwork from the cart with the default address and a coupon
 * chosen on ChooseCoupon; the payment stand-in answers unpaid, so the order stays unpaid and the
 * screen goes on to the unpaid tab of My orders.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderCheckoutTest {

    /** Puts back the seed's carts of the first member, which other job tests count on. */
    @After
    public void seedCartsAgain() {
        // @After runs even when the test fails, so member 1 is always left with carts for artids 1
        // and 3, each with a count of 1.
        Store store = TestSupport.server().store();
        store.table("carts").removeIf(c -> "1".equals(c.str("uid")));
        for (String artid : new String[]{"1", "3"}) store.insert("carts", "id", new Store.Row().with("uid", "1").with("artid", artid).with("count", "1"));
    }

    @Test
    public void checkOutWithACouponLeavesAnUnpaidOrder() {
        TestSupport.logIn();
        OrderConfirmActivity confirm = Robolectric.buildActivity(OrderConfirmActivity.class,
                new Intent().putExtra("artId", "3").putExtra("prodcount", "1")).setup().get();
        TextView total = confirm.findViewById(R.id.tv_total);
        // The total is filled asynchronously; "¥5200.00" shows that the order's price has been
        // loaded.
        TestSupport.waitFor("the order", () -> "¥5200.00".equals(total.getText().toString()));
        assertEquals("Lin Qiu", ((TextView) confirm.findViewById(R.id.tv_order_rece_name)).getText().toString());

        confirm.findViewById(R.id.rel_coupon).performClick();
        // Under Robolectric the picker is not started. The intent and request code recorded here
        // are what receiveResult later matches.
        ShadowActivity.IntentForResult pick = shadowOf(confirm).getNextStartedActivityForResult();
        assertEquals(ChooseCouponActivity.class.getName(), pick.intent.getComponent().getClassName());
        ChooseCouponActivity choose = Robolectric.buildActivity(ChooseCouponActivity.class, pick.intent).setup().get();
        RecyclerView coupons = choose.findViewById(R.id.recycler_coupon);
        TestSupport.waitFor("the coupons", () -> coupons.getChildCount() > 0);
        // Tapping the first coupon sets the result and finishes the chooser, as the isFinishing
        // check confirms.
        coupons.getChildAt(0).performClick();
        assertTrue(choose.isFinishing());
        shadowOf(confirm).receiveResult(pick.intent, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        // A 100 discount takes 5200.00 down to 5100, which the screen shows with a single decimal
        // as "¥5100.0", unlike the two-decimal total before.
        assertEquals("¥5100.0", total.getText().toString());

        confirm.findViewById(R.id.btn_payment).performClick();
        // When the payment fails the confirm screen finishes and opens My orders on the unpaid
        // tab, orderType "1".
        TestSupport.waitFor("the unpaid payment", confirm::isFinishing);
        Intent next = TestSupport.nextStarted(confirm);
        assertEquals(MyOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("orderType"));
        Store store = TestSupport.server().store();
        // Rows with an empty batch are skipped, so only orders made through checkout match; get(0)
        // takes the first of them.
        Store.Row order = store.where("orders", o -> "3".equals(o.str("artid")) && "1".equals(o.str("uid")) && !o.str("batch").isEmpty()).get(0);
        assertEquals("waitpay", order.str("state"));
        assertEquals("5100.00", order.str("payprice"));
        // The mcid stored on the order leads to the member coupon, which the checkout has marked
        // used.
        assertEquals("1", store.find("membercoupons", "mcid", order.str("mcid")).str("used"));
    }

    /** The order goes to the address picked on AddressList. */
    @Test
    public void pickAnotherAddressForTheOrder() {
        TestSupport.logIn();
        OrderConfirmActivity confirm = Robolectric.buildActivity(OrderConfirmActivity.class,
                new Intent().putExtra("artId", "1").putExtra("prodcount", "1").putExtra("immediately", "1")).setup().get();
        // An enabled payment button is taken as the sign that the order has loaded.
        TestSupport.waitFor("the order", () -> confirm.findViewById(R.id.btn_payment).isEnabled());
        confirm.findViewById(R.id.rl_address_info).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(confirm).getNextStartedActivityForResult();
        AddressListActivity addresses = Robolectric.buildActivity(AddressListActivity.class, pick.intent).setup().get();
        ListView list = addresses.findViewById(R.id.lv_address_listview);
        TestSupport.waitFor("the addresses", () -> TestSupport.row(list, "8 Garden Street") != null);
        View row = TestSupport.row(list, "8 Garden Street");
        // indexOfChild works as the position here because the list has not been scrolled, so child
        // index and adapter position are the same.
        list.performItemClick(row, list.indexOfChild(row), 0);
        assertTrue(addresses.isFinishing());
        shadowOf(confirm).receiveResult(pick.intent, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        assertTrue(((TextView) confirm.findViewById(R.id.tv_order_rece_location)).getText().toString().endsWith("8 Garden Street"));

        confirm.findViewById(R.id.btn_payment).performClick();
        TestSupport.waitFor("the unpaid payment", confirm::isFinishing);
        java.util.List<Store.Row> mine = TestSupport.server().store().where("orders", o -> "1".equals(o.str("artid")) && !o.str("batch").isEmpty());
        // The last matching row is taken, since it is the newest order for artwork 1.
        Store.Row order = mine.get(mine.size() - 1);
        // The second seeded address, with id "2", is the one picked from the list.
        assertEquals("2", order.str("addressid"));
    }
}
