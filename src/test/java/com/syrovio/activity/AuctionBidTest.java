/*
 * Walks one member's path through an auction: the lot list with its session name, the lot's
 * detail, and a bid placed through the confirmation dialog fragment. The bid amount is computed
 * from the bids already in the server's store. The test then checks that the new bid row is stored
 * under the logged-in member, and that the detail screen shows the leading label and the new
 * current price.
 */
package com.syrovio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DialogFragment;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.syrovio.testing.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.server.Store;

/** The auction list with its session, a lot's detail, a bid through the offer dialog. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class AuctionBidTest {

    @Test
    public void listThenDetailThenBid() {
        TestSupport.logIn();
        AuctionActivity list = Robolectric.buildActivity(AuctionActivity.class).setup().get();
        RecyclerView ry = list.findViewById(R.id.ry_auction_product);
        // The lots arrive asynchronously; the session name is checked only after the lot text
        // shows up.
        TestSupport.waitFor("the lots", () -> TestSupport.texts(ry).contains("Pines in Snow"));
        assertTrue(TestSupport.texts(ry).contains("Winter ink session"));
        View cell = null;
        // Scans only the children the list has laid out; if several match, the last one wins. If
        // none matches, cell stays null and the click below throws.
        for (int i = 0; i < ry.getChildCount(); i++) {
            if (TestSupport.texts(ry.getChildAt(i)).contains("Pines in Snow")) cell = ry.getChildAt(i);
        }
        cell.findViewById(R.id.iv_auction_product).performClick();
        Intent next = TestSupport.nextStarted(list);
        AuctionDetailActivity detail = Robolectric.buildActivity(AuctionDetailActivity.class, next).setup().get();
        TestSupport.waitFor("the lot", () -> TestSupport.texts(detail.getWindow().getDecorView()).contains("Ink on paper."));
        Store store = TestSupport.server().store();
        // The bid is the highest stored bid price on lot 1, compared as integers, plus 500. For
        // example, stored bids of 3000 and 3500 give "4000". If lot 1 has no bids, get() throws.
        String bid = String.valueOf(Integer.parseInt(store.where("bids", b -> b.str("lotid").equals("1"))
                .stream().map(b -> b.str("price")).max((a, b) -> Integer.parseInt(a) - Integer.parseInt(b)).get()) + 500);
        ((EditText) detail.findViewById(R.id.edt_auctio_detail_price)).setText(bid);
        detail.findViewById(R.id.tv_auction_bid).performClick();
        // The offer dialog fragment is added asynchronously, so it is polled by its tag.
        TestSupport.waitFor("the offer dialog", () -> detail.getFragmentManager().findFragmentByTag("confirmOffer") != null);
        DialogFragment dialog = (DialogFragment) detail.getFragmentManager().findFragmentByTag("confirmOffer");
        dialog.getDialog().findViewById(R.id.tv_confirm_offer).performClick();
        // The bid row is matched by its exact price string. The uid "1" asserted next is the
        // member that the argument-less logIn signs in.
        TestSupport.waitFor("the bid", () -> store.find("bids", "price", bid) != null);
        assertEquals("1", store.find("bids", "price", bid).str("uid"));
        TextView label = detail.findViewById(R.id.tv_auction_state_label);
        TestSupport.waitFor("the leading label", () -> "领先".equals(label.getText().toString()));
        assertTrue(TestSupport.texts(detail.getWindow().getDecorView()).contains("￥" + bid + "(当前价)"));
    }
}
