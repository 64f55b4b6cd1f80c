/*
 * Checks how SaleDetailsActivity shows an order that has already been shipped. The test inserts
 * such an order into the Store, logs in as the seller, opens the order from the matching tab of
 * MySaleActivity, and reads the detail's state, express company, express number and track line. It
 * also confirms that no ship button is shown.
 */
package com.syrovio.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.syrovio.testing.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.Store;

/** A shipped order's detail shows its express and track and offers no shipping. */
@RunWith(RobolectricTestRunner.class)
public class SaleDetailsStatesTest {

    @Test
    public void aShippedOrderShowsItsExpressAndNoShipButton() {
        // Inserted before logging in, so the list's first load already includes it; state
        // "waitrece" together with the express fields makes it a shipped order.
        TestSupport.server().store().insert("orders", "orderid", new Store.Row().with("uid", "1").with("artid", "5")
                .with("ordercode", "202612091000077").with("count", "1").with("price", "3000.00").with("payprice", "3000.00")
                .with("addressid", "1").with("state", "waitrece").with("creattime", "2026-12-09 08:30:00").with("paytime", "2026-12-09 08:35:00")
                .with("expresscompid", "1").with("expresstype", "顺丰速运").with("expressno", "SF1000000077").with("ftime", "2026-12-09 12:00:00"));
        TestSupport.logIn("13800000002", "paint666");
        MySaleActivity sales = Robolectric.buildActivity(MySaleActivity.class,
                new Intent(TestSupport.context(), MySaleActivity.class)).setup().get();
        // tab4 is the tab that lists this order while it waits to be received; the row wait below
        // relies on that.
        ArtistCertificationTest.tap(sales.findViewById(R.id.tab4));
        RecyclerView list = sales.findViewById(R.id.orderRecyclerView);
        // The row must show both the order's creation-time line and its state label, so another
        // order with the same time would not match.
        TestSupport.waitFor("the shipped order", () -> TestSupport.row(list, "下单时间:   2026-12-09 08:30:00", "用户待收货") != null);
        ArtistCertificationTest.tap(TestSupport.row(list, "下单时间:   2026-12-09 08:30:00").findViewById(R.id.item));
        SaleDetailsActivity detail = ArtistCertificationTest.open(SaleDetailsActivity.class,
                ArtistCertificationTest.next(sales, SaleDetailsActivity.class));
        // The express number appearing means the detail's request has returned; the assertions
        // that follow depend on it.
        TestSupport.waitFor("the detail", () -> "SF1000000077".equals(((TextView) detail.findViewById(R.id.tv_logistics_num)).getText().toString()));
        assertEquals("已发货", ((TextView) detail.findViewById(R.id.tv_sale_status)).getText().toString());
        assertEquals("顺丰速运", ((TextView) detail.findViewById(R.id.tv_logistics)).getText().toString());
        // GONE rather than merely disabled: a shipped order offers no shipping action at all.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_send).getVisibility());
        // The track line is searched across the whole window, since it arrives in a later request
        // than the detail.
        TestSupport.waitFor("the track", () -> TestSupport.texts(detail.getWindow().getDecorView()).contains("卖家已发货 顺丰速运 SF1000000077"));
    }
}
