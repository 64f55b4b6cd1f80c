/*
 * Exercises the refusal paths of the commerce screens against the test server's store. The cases
 * are the home gift popup for a guest, check-out with no address, a refund the server rejects, a
 * token the server has expired, and a cart row for an artwork no longer on sale. Each test first
 * sets up store rows or a login, builds the activity with Robolectric and waits for its
 * asynchronous loads. It then checks the toast or the next started screen, and whether the store
 * was changed.
 */
package com.syrovio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.ListView;

import com.syrovio.account.UserPrefs;
import com.syrovio.testing.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The rules and error paths under the gift, the cart, check-out and orders: who gets the gift, checks before check-out, refusals, an expired session. */
@RunWith(RobolectricTestRunner.class)
public class CommerceRulesTest {

    @Test
    public void aGuestIsSentToLoginToClaimTheGift() {
        // There is no logIn call here, so the popup is met as a guest.
        TestSupport.server();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.waitFor("the gift popup", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.iv_get) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_get).performClick();
        // Claiming closes the popup as well as starting login.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(LoginActivity.class.getName(), TestSupport.nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void checkOutWithoutAnAddressIsRefused() {
        // Removing every address of uid 4 before logging in as that account leaves the stored
        // location id empty, which the next line confirms.
        TestSupport.server().store().table("addresses").removeIf(a -> "4".equals(a.str("uid")));
        TestSupport.logIn("13800000004", "brush777");
        assertEquals("", UserPrefs.getLocationId());
        OrderConfirmActivity confirm = Robolectric.buildActivity(OrderConfirmActivity.class,
                new Intent().putExtra("artId", "1").putExtra("prodcount", "1")).setup().get();
        // The pay button is awaited until enabled, so that the click below reaches the address
        // check instead of hitting a disabled button.
        TestSupport.waitFor("the order", () -> confirm.findViewById(R.id.btn_payment).isEnabled());
        // Comparing order counts before and after proves that no order was written by the refused
        // check-out.
        int before = TestSupport.server().store().table("orders").size();
        confirm.findViewById(R.id.btn_payment).performClick();
        assertEquals("收货地址不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(before, TestSupport.server().store().table("orders").size());
    }

    @Test
    public void aRefundTheServerRefusesKeepsTheFormWithItsMessage() {
        TestSupport.logIn();
        ApplyMoneyBackActivity apply = Robolectric.buildActivity(ApplyMoneyBackActivity.class,
                new Intent().putExtra("orderId", "4").putExtra("artPrice", "8600.00")).setup().get();
        // This first submit has no reason chosen and is refused on the screen.
        apply.findViewById(R.id.btn_submit_apply).performClick();
        assertEquals("请选择退款原因", ShadowToast.getTextOfLatestToast());
        apply.findViewById(R.id.tv_reason).performClick();
        // The reason list opens as a popup window, and tapping its first option picks a reason.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.tv_options1).performClick();
        apply.findViewById(R.id.btn_submit_apply).performClick();
        // Order 4 is in state tradesucc and the server refuses the refund. The form stays open and
        // the stored state is unchanged.
        TestSupport.waitFor("the refusal", () -> "该订单不能申请退款".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(apply.isFinishing());
        assertEquals("tradesucc", TestSupport.server().store().find("orders", "orderid", "4").str("state"));
    }

    @Test
    public void anExpiredSessionSendsTheUserToLogin() {
        TestSupport.logIn();
        // Expiring the current token in the store makes the coupon list's request meet an expired
        // session.
        TestSupport.server().store().expireToken(UserPrefs.getToken());
        CouponListActivity coupons = Robolectric.buildActivity(CouponListActivity.class).setup().get();
        // Login is started only after the response arrives, so the started intent is polled rather
        // than read once.
        TestSupport.waitFor("the login screen", () -> {
            Intent next = TestSupport.nextStarted(coupons);
            return next != null && LoginActivity.class.getName().equals(next.getComponent().getClassName());
        });
        // The expired session also clears the local login.
        assertFalse(UserPrefs.isLoggedIn());
    }

    @Test
    public void aSoldArtworkInTheCartIsListedAsInvalidAndCanBeCleared() {
        TestSupport.logIn();
        standin.server.Store store = TestSupport.server().store();
        // Puts artwork 2 into user 1's cart. Its title, River at Dusk, is expected among the
        // invalid rows.
        store.insert("carts", "id", new standin.server.Store.Row().with("uid", "1").with("artid", "2").with("count", "1"));
        ShopcartActivity cart = Robolectric.buildActivity(ShopcartActivity.class, new Intent().putExtra("data1", "art")).setup().get();
        ListView invalid = cart.findViewById(R.id.lv_invalidshopcart_listview);
        TestSupport.waitFor("the sold artwork", () -> TestSupport.row(invalid, "River at Dusk") != null);
        // The sold artwork must not also appear in the valid list.
        assertFalse(TestSupport.texts(cart.findViewById(R.id.lv_shopcart_listview)).contains("River at Dusk"));
        cart.findViewById(R.id.tv_clear_invalidshopcart).performClick();
        TestSupport.waitFor("the clearing", () -> TestSupport.row(invalid, "River at Dusk") == null);
        // Clearing removes the row from the store, not just from the list.
        assertEquals(0, store.count("carts", c -> "1".equals(c.str("uid")) && "2".equals(c.str("artid"))));
    }
}
