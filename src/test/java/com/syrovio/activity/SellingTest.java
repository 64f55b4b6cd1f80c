/*
 * Covers the seller's side of My sales. shipFromTheDetail logs in as the seller and finds the paid
 * order on the waiting-to-ship tab. It opens SaleDetailsActivity, then DeliverActivity, enters an
 * express number and company and confirms. After that it reads the shipped state back from the
 * same Store row it inserted. Two tests use it: one for an artwork order and one for a won auction
 * lot. A third test opens the all-orders filter and checks that the finished filter leaves only
 * finished rows. states() collects each laid-out row's state label for these checks.
 */
package com.syrovio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.syrovio.testing.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import standin.server.Store;

/** The seller finds a paid order (an artwork's, or a won lot's) among the sold ones, opens its detail and ships it with an express number. */
@RunWith(RobolectricTestRunner.class)
// A tall screen, so My sales shows more than one order below its refresh header, whatever state the header is in.
@Config(qualifiers = "w360dp-h2000dp")
public class SellingTest {

    @Test
    public void theSellerShipsAPaidOrderFromItsDetail() {
        // The returned row is the one the server updates when the order ships, which is why the
        // shipping checks read it directly.
        Store.Row paid = TestSupport.server().store().insert("orders", "orderid", new Store.Row().with("uid", "1").with("artid", "2")
                .with("ordercode", "202612091000078").with("count", "1").with("price", "8600.00").with("payprice", "8600.00")
                .with("addressid", "1").with("state", "waitsend").with("creattime", "2026-12-09 09:15:00").with("paytime", "2026-12-09 09:20:00"));
        shipFromTheDetail(paid, "2026-12-09 09:15:00", "River at Dusk");
    }

    /** A won lot's paid order is among the seller's, marked as an auction, and ships the same way. */
    @Test
    public void theSellerShipsAWonLot() {
        Store store = TestSupport.server().store();
        // An auction order uses different keys (lotid, amount, time) but must still appear among
        // the seller's orders.
        Store.Row paid = store.insert("auctionorders", "orderid", new Store.Row().with("uid", "1").with("lotid", "3").with("state", "paid")
                .with("ordercode", "A202612091000079").with("amount", "2300").with("locationid", "1").with("time", "2026-12-09 09:16:00"));
        try {
            shipFromTheDetail(paid, "2026-12-09 09:16:00", "Evening Boats");
        } finally {
            // Removed in finally so that the extra order does not reach later tests, even when an
            // assertion fails.
            store.table("auctionorders").remove(paid);
        }
    }

    /** 全部订单 opens its filter, whose 已完成 lists the finished sales alone. */
    @Test
    public void theFinishedFilterListsOnlyFinishedSales() {
        TestSupport.logIn("13800000002", "paint666");
        MySaleActivity sales = Robolectric.buildActivity(MySaleActivity.class,
                new Intent(TestSupport.context(), MySaleActivity.class)).setup().get();
        RecyclerView list = sales.findViewById(R.id.orderRecyclerView);
        // Waits for more than one row, not all of them finished, so that the filter has something
        // to remove.
        TestSupport.waitFor("the sales", () -> states(list).size() > 1 && !states(list).stream().allMatch("已完成"::equals));
        ArtistCertificationTest.tap(sales.findViewById(R.id.tvmore));
        // The filter opens as a popup window, found through the application's shadow.
        PopupWindow more = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(more.isShowing());
        more.getContentView().findViewById(R.id.tv_done).performClick();
        TestSupport.waitFor("the finished sales", () -> !states(list).isEmpty() && states(list).stream().allMatch("已完成"::equals));
        // The filter's header shows the chosen filter's label.
        assertEquals("已完成", ((TextView) sales.findViewById(R.id.tvmore)).getText().toString());
    }

    /**
     * Returns the state label of each laid-out row in order; rows without a tvOrderState are
     * skipped, and an empty list means no order rows were laid out.
     */
    static List<String> states(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView state = list.getChildAt(i).findViewById(R.id.tvOrderState);
            if (state != null) out.add(state.getText().toString());
        }
        return out;
    }

    private static void shipFromTheDetail(Store.Row paid, String time, String title) {
        TestSupport.logIn("13800000002", "paint666");
        MySaleActivity sales = Robolectric.buildActivity(MySaleActivity.class,
                new Intent(TestSupport.context(), MySaleActivity.class)).setup().get();
        // tab3 lists the orders waiting to be shipped.
        ArtistCertificationTest.tap(sales.findViewById(R.id.tab3));
        RecyclerView list = sales.findViewById(R.id.orderRecyclerView);
        TestSupport.waitFor("the order to ship", () -> TestSupport.row(list, "下单时间:   " + time, title, "待发货") != null);
        View row = TestSupport.row(list, "下单时间:   " + time);
        // The auction marker is shown exactly when the inserted row has a lotid, so the same check
        // serves both tests.
        assertEquals(paid.containsKey("lotid"), row.findViewById(R.id.tvOrderAuction).isShown());
        ArtistCertificationTest.tap(row.findViewById(R.id.item));
        Intent detailIntent = ArtistCertificationTest.next(sales, SaleDetailsActivity.class);
        // The detail is opened with the order's id, so the right order gets shipped.
        assertEquals(paid.str("orderid"), detailIntent.getStringExtra("orderid"));

        SaleDetailsActivity detail = ArtistCertificationTest.open(SaleDetailsActivity.class, detailIntent);
        TestSupport.waitFor("the detail", () -> title.equals(((TextView) detail.findViewById(R.id.tv_order_artname)).getText().toString()));
        ArtistCertificationTest.tap(detail.findViewById(R.id.tv_send));
        DeliverActivity deliver = ArtistCertificationTest.open(DeliverActivity.class, ArtistCertificationTest.next(detail, DeliverActivity.class));
        // The receiver's name appearing means the delivery screen's data has loaded.
        TestSupport.waitFor("the receiver", () -> "Lin Qiu".equals(((TextView) deliver.findViewById(R.id.order_rece_name)).getText().toString()));

        // The number first, then the company: picking the company must enable 确定.
        ((EditText) deliver.findViewById(R.id.et_num)).setText("SF2000000002");
        ArtistCertificationTest.tap(deliver.findViewById(R.id.item));
        // Picks the first company option in the popup.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_options1).performClick();
        assertEquals("顺丰速运", ((TextView) deliver.findViewById(R.id.express_company)).getText().toString());
        assertTrue(deliver.findViewById(R.id.sure).isEnabled());
        ArtistCertificationTest.tap(deliver.findViewById(R.id.sure));
        // Confirming closes both the delivery screen and the detail screen beneath it.
        TestSupport.waitFor("the shipment", () -> deliver.isFinishing() && detail.isFinishing());

        // The order has moved from "waitsend" to "waitrece" with the express number and company
        // entered.
        assertEquals("waitrece", paid.str("state"));
        assertEquals("SF2000000002", paid.str("expressno"));
        assertEquals("顺丰速运", paid.str("expresstype"));
    }
}
