/*
 * Covers three auction rules on the lot detail screen of lot 1: a bid below the minimum step is
 * refused on the device, a bid without a deposit asks for one, and a deposit is marked paid only
 * by the payment notice. The seed gives member 1 a paid deposit on lot 1. Two tests delete it, and
 * the @After method always puts it back. The notice test posts the payment server's form body
 * straight to the test server, then opens the deposit history and triggers a refresh through the
 * layout's private listener.
 */
package com.syrovio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;

import com.syrovio.testing.TestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import standin.server.Store;

/** The auction's rules: the bid step, the deposit before bidding, the deposit's pay notice and its history. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1200dp")
public class AuctionRulesTest {

    /** Gives the member back the paid deposit of the seed, which other job tests rely on. */
    @After
    public void restoreTheDeposit() {
        // The deposit row is removed before it is reinserted, so a waitpay or paid row left by a
        // test never ends up as a duplicate.
        Store store = TestSupport.server().store();
        store.table("deposits").removeIf(d -> d.str("uid").equals("1") && d.str("lotid").equals("1"));
        store.insert("deposits", "id", new Store.Row().with("uid", "1").with("lotid", "1").with("amount", "200").with("state", "paid")
                .with("ordercode", "D-seed-1").with("time", "2026-12-01 10:00:00"));
    }

    /**
     * The bidding label appearing marks the lot's data as loaded, and only then is the activity
     * returned.
     */
    private AuctionDetailActivity openLot(String id) {
        Intent intent = new Intent(TestSupport.context(), AuctionDetailActivity.class).putExtra("auction_art_id", id);
        AuctionDetailActivity detail = Robolectric.buildActivity(AuctionDetailActivity.class, intent).setup().get();
        TestSupport.waitFor("the lot", () -> TestSupport.texts(detail.getWindow().getDecorView()).contains("正在竞拍"));
        return detail;
    }

    @Test
    public void aBidBelowTheStepIsRefusedOnTheScreen() {
        TestSupport.logIn();
        Store store = TestSupport.server().store();
        int bids = store.table("bids").size();
        AuctionDetailActivity detail = openLot("1");
        EditText price = detail.findViewById(R.id.edt_auctio_detail_price);
        price.setText("100");
        detail.findViewById(R.id.tv_auction_bid).performClick();
        // The refusal needs no server call. Idling the main looper runs the click's posted work so
        // the toast exists.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("您的出价低于最低加价幅度，请重新出价", ShadowToast.getTextOfLatestToast());
        assertNull(detail.getFragmentManager().findFragmentByTag("confirmOffer"));
        // After refusing, the screen puts a price above 1000 back in the field; the assert checks
        // only that bound.
        assertTrue(Integer.parseInt(price.getText().toString()) > 1000);
        // The bid count is unchanged, so no bid reached the server.
        assertEquals(bids, store.table("bids").size());
    }

    @Test
    public void withoutADepositTheBidAsksForItAndTheUnpaidDepositLetsNoBidThrough() {
        TestSupport.logIn();
        Store store = TestSupport.server().store();
        // Without this row, member 1 has no deposit on lot 1, so the bid must ask for one first.
        store.table("deposits").removeIf(d -> d.str("uid").equals("1") && d.str("lotid").equals("1"));
        int bids = store.table("bids").size();
        AuctionDetailActivity detail = openLot("1");
        ((EditText) detail.findViewById(R.id.edt_auctio_detail_price)).setText("5000");
        detail.findViewById(R.id.tv_auction_bid).performClick();
        TestSupport.waitFor("the deposit dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog deposit = ShadowDialog.getLatestDialog();
        // The dialog's texts are joined by toString so the amount 200 can be matched as a
        // substring of any of them.
        assertTrue(TestSupport.texts(deposit.getWindow().getDecorView()).toString().contains("200"));
        deposit.findViewById(R.id.rl_payway_alipay).performClick();
        deposit.findViewById(R.id.tv_to_pay).performClick();
        TestSupport.waitFor("the pay answer", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // Asking to pay creates a deposit order with state "waitpay", and the failed answer leaves
        // it that way.
        assertEquals("waitpay", store.where("deposits", d -> d.str("uid").equals("1") && d.str("lotid").equals("1")).get(0).str("state"));
        assertNull(detail.getFragmentManager().findFragmentByTag("confirmOffer"));
        // Neither the offer dialog nor a new bid row appears, so no bid got through while the
        // deposit is unpaid.
        assertEquals(bids, store.table("bids").size());
    }

    @Test
    public void thePaymentsNoticeMarksTheDepositPaidAndTheHistoryShowsIt() throws Exception {
        TestSupport.logIn();
        Store store = TestSupport.server().store();
        store.table("deposits").removeIf(d -> d.str("uid").equals("1") && d.str("lotid").equals("1"));
        AuctionDetailActivity detail = openLot("1");
        ((EditText) detail.findViewById(R.id.edt_auctio_detail_price)).setText("5000");
        detail.findViewById(R.id.tv_auction_bid).performClick();
        TestSupport.waitFor("the deposit dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Here no pay way is chosen before the pay button is tapped.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_to_pay).performClick();
        TestSupport.waitFor("the deposit order", () -> !store.where("deposits", d -> d.str("uid").equals("1") && d.str("lotid").equals("1")).isEmpty());
        // The order code is read from the row the server created, because the notice must name
        // that exact order.
        String orderCode = store.where("deposits", d -> d.str("uid").equals("1") && d.str("lotid").equals("1")).get(0).str("ordercode");

        // what the payment's server sends once the member has paid
        HttpURLConnection notice = (HttpURLConnection) new URL("http://mapi.auction.example/v1.1/Cms/Pay/ChargeDepositNotify/paytype/Aliapppay").openConnection();
        // Enabling output makes the connection send the form body as a POST.
        notice.setDoOutput(true);
        try (OutputStream out = notice.getOutputStream()) {
            out.write(("out_trade_no=" + orderCode + "&trade_status=TRADE_SUCCESS").getBytes(StandardCharsets.UTF_8));
        }
        // The notice only needs out_trade_no and a TRADE_SUCCESS status for the server to set that
        // deposit to paid.
        assertEquals(200, notice.getResponseCode());
        assertEquals("paid", store.find("deposits", "ordercode", orderCode).str("state"));

        MyAuctionActivity mine = Robolectric.buildActivity(MyAuctionActivity.class).setup().get();
        // The title's right button on My auctions starts the deposit history.
        mine.findViewById(R.id.tv_title_right).performClick();
        DepositFlowActivity flow = Robolectric.buildActivity(DepositFlowActivity.class, TestSupport.nextStarted(mine)).setup().get();
        View root = flow.getWindow().getDecorView();
        TestSupport.waitFor("the deposit history", () -> TestSupport.texts(root).contains("Pines in Snow"));
        assertTrue(TestSupport.texts(root).contains("缴纳保证金"));
        // a pull on the history reloads it and the spinner stops with the answer
        SwipeRefreshLayout pull = flow.findViewById(R.id.refresh_deposit);
        // The spinner is switched on by hand, because calling the listener directly does not show
        // it.
        pull.setRefreshing(true);
        // SwipeRefreshLayout keeps its refresh listener in the private field mListener, with no
        // getter, so reflection reads it to run a refresh as a pull would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(pull)).onRefresh();
        TestSupport.waitFor("the spinner to stop", () -> !pull.isRefreshing());
    }
}
