/*
 * Drives the lease screens end to end under Robolectric and checks both what they show and the
 * rows the test server writes to its store (leaseartworks, leaseorders, leasecarts). Each test
 * either logs in or only starts the server as a guest. It builds each next activity from the
 * intent the previous one started, which TestSupport.nextStarted captures. Server answers arrive
 * asynchronously, so every check of loaded data is polled with TestSupport.waitFor. Payments
 * always end in the failure toast, so the orders checked here stay in the waitpay state.
 */
package com.syrovio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.syrovio.account.UserPrefs;
import com.syrovio.testing.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.server.Store;

/** Leasing art — browse, a term on the detail, settlement, payment (unpaid), the orders page. */
@RunWith(RobolectricTestRunner.class)
public class LeaseTest {

    @Test
    public void browseChooseATermAndSettleLeavesAnUnpaidLeaseOrder() {
        // The rent flow needs a logged-in member; the guest test below shows that the same tap
        // otherwise leads to the login screen.
        TestSupport.logIn();
        // the delivery address the app remembers once one is saved (NewAddressActivity)
        UserPrefs.setLocationId("1");
        RentActivity rent = Robolectric.buildActivity(RentActivity.class).setup().get();
        rent.findViewById(R.id.cv_rent_classify).performClick();
        // The list is built from the intent the rent screen started, so whatever extras the
        // classify card put on it reach the list unchanged.
        RentClassifyActivity list = Robolectric.buildActivity(RentClassifyActivity.class, TestSupport.nextStarted(rent)).setup().get();
        RecyclerView recycler = list.findViewById(R.id.recycler_lease_list);
        // firstItem returns null until the network load has laid out at least one artwork row, so
        // this condition marks the list as filled.
        TestSupport.waitFor("the lease list", () -> firstItem(recycler) != null);
        firstItem(recycler).performClick();
        Intent toDetail = TestSupport.nextStarted(list);
        // This artId ties the UI flow to one leaseartworks row, and that row's prices give the
        // expected amounts below.
        String artId = toDetail.getStringExtra("artId");

        LeaseDetailsActivity detail = Robolectric.buildActivity(LeaseDetailsActivity.class, toDetail).setup().get();
        TextView rentView = detail.findViewById(R.id.tv_monthly_rent);
        // The rent text ends with "/月" only once the detail has loaded, so this is used as the
        // ready signal.
        TestSupport.waitFor("the detail", () -> rentView.getText().toString().endsWith("/月"));
        Store.Row lease = TestSupport.server().store().find("leaseartworks", "artid", artId);
        // The shown rent is the stored rentprice string between "¥" and "/月"; a rentprice of
        // "260.00" shows as "¥260.00/月".
        assertEquals("¥" + lease.str("rentprice") + "/月", rentView.getText().toString());
        detail.findViewById(R.id.tv_artlease_buy).performClick();
        // The term chooser is a popup window, not part of the activity's views, so it is reached
        // through the application shadow's latest popup.
        android.view.View term = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((RadioButton) term.findViewById(R.id.rb_three_month)).setChecked(true);
        term.findViewById(R.id.tv_sure).performClick();
        Intent toSettle = TestSupport.nextStarted(detail);
        // The chosen term travels under the key "peroid" as a string, so three months arrives as
        // "3".
        assertEquals("3", toSettle.getStringExtra("peroid"));

        LeaseOrderSettlementActivity settle = Robolectric.buildActivity(LeaseOrderSettlementActivity.class, toSettle).setup().get();
        TextView total = settle.findViewById(R.id.tv_order_money);
        // The total is three months of rent plus the deposit; for example, a rent of 260 and a
        // deposit of 500 give 260*3+500 = 1280.
        double expected = Double.parseDouble(lease.str("rentprice")) * 3 + Double.parseDouble(lease.str("deposit"));
        TestSupport.waitFor("the settlement", () -> total.getText().toString().startsWith("¥"));
        // Only the text after "¥" is parsed, and the 0.001 tolerance lets "1280.00" match 1280.0.
        assertEquals(expected, Double.parseDouble(total.getText().toString().substring(1)), 0.001);
        // orders is the table's live list, so the size taken before the click is the index the new
        // order will have.
        List<Store.Row> orders = TestSupport.server().store().table("leaseorders");
        int before = orders.size();
        settle.findViewById(R.id.btn_payment).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        // The payment itself fails, yet the order row has already been written by then, and that
        // row is what the asserts below check.
        TestSupport.waitFor("the payment answer", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // If no order was added, get(before) throws IndexOutOfBoundsException and the test fails
        // there.
        Store.Row order = orders.get(before);
        assertEquals(artId, order.str("artids"));
        assertEquals("3", order.str("peroids"));
        assertEquals("waitpay", order.str("state"));
        assertEquals(expected, Double.parseDouble(order.str("totalprices")), 0.001);
    }

    @Test
    public void aTermAddedToTheLeaseCartIsStored() {
        TestSupport.logIn();
        LeaseDetailsActivity detail = openDetail("3");
        detail.findViewById(R.id.tv_artlease_add_cart).performClick();
        // Adding to the cart opens the same term popup as renting, with the same confirm button.
        android.view.View term = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((RadioButton) term.findViewById(R.id.rb_six_month)).setChecked(true);
        term.findViewById(R.id.tv_sure).performClick();
        List<Store.Row> carts = TestSupport.server().store().table("leasecarts");
        // The cart write is asynchronous, so this polls until a row for uid 1 and artwork 3
        // exists.
        TestSupport.waitFor("the lease cart", () -> carts.stream().anyMatch(c -> c.str("uid").equals("1") && c.str("artid").equals("3")));
        // A six-month term is stored as "6" under peroid.
        assertEquals("6", carts.stream().filter(c -> c.str("artid").equals("3")).findFirst().get().str("peroid"));
    }

    @Test
    public void theLeaseOrdersPagePaysThroughItsBridgeAndStaysUnpaid() throws Exception {
        TestSupport.logIn();
        LeaseOrderListActivity page = Robolectric.buildActivity(LeaseOrderListActivity.class).setup().get();
        android.webkit.WebView web = page.findViewById(R.id.webView);
        // The page loads the lease order list with the current token as appToken, so this also
        // shows that the login token reached the page.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/Api/Order/LeastList?appToken=" + UserPrefs.getToken()));
        // The page registers a JavaScript interface named "test"; its payment method is called by
        // reflection because its class is not referenced here.
        Object bridge = shadowOf(web).getJavascriptInterface("test");
        bridge.getClass().getMethod("payment", String.class, String.class, String.class, String.class)
                .invoke(bridge, "L202612031000001", "2", "租赁订单", "L202612031000001");
        // Running the main looper's pending work makes the payment options popup exist before it
        // is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.view.View options = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        options.findViewById(R.id.tv_options1).performClick();
        TestSupport.waitFor("the payment answer", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // Even after the failed payment, the order with that code is still unpaid.
        assertEquals("waitpay", TestSupport.server().store().find("leaseorders", "ordercode", "L202612031000001").str("state"));
    }

    @Test
    public void aGuestWhoTapsRentIsSentToLogin() {
        // Only the server is started, so the detail loads for a guest with no token.
        TestSupport.server();
        LeaseDetailsActivity detail = openDetail("1");
        detail.findViewById(R.id.tv_artlease_buy).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), TestSupport.nextStarted(detail).getComponent().getClassName());
    }

    @Test
    public void theTermMustBeChosenBeforeConfirming() {
        TestSupport.logIn();
        LeaseDetailsActivity detail = openDetail("1");
        detail.findViewById(R.id.tv_artlease_buy).performClick();
        // Confirms without checking any term radio button.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_sure).performClick();
        assertEquals("请先选择租赁周期", ShadowToast.getTextOfLatestToast());
        // nextStarted gives null here, which shows the detail started nothing.
        assertEquals(null, TestSupport.nextStarted(detail));
    }

    @Test
    public void settlementWithoutAnAddressRefusesToPay() {
        TestSupport.logIn();
        // An empty location id leaves the settlement without a delivery address.
        UserPrefs.setLocationId("");
        LeaseOrderSettlementActivity settle = Robolectric.buildActivity(LeaseOrderSettlementActivity.class,
                new Intent().putExtra("artids", "1").putExtra("peroid", "1").putExtra("immediately", "1")).setup().get();
        TestSupport.waitFor("the settlement", () -> ((TextView) settle.findViewById(R.id.tv_order_money)).getText().toString().startsWith("¥"));
        int before = TestSupport.server().store().table("leaseorders").size();
        settle.findViewById(R.id.btn_payment).performClick();
        // The toast is posted to the main looper, so the looper is run before the toast is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("收货地址不能为空", ShadowToast.getTextOfLatestToast());
        // The address check stops the order before anything is written, so the table size is
        // unchanged.
        assertEquals(before, TestSupport.server().store().table("leaseorders").size());
    }

    @Test
    public void aSceneTileListsOnlyTheArtworksForThatScene() {
        TestSupport.server();
        RentActivity rent = Robolectric.buildActivity(RentActivity.class).setup().get();
        // The hotel tile opens the list filtered to the hotel scene.
        rent.findViewById(R.id.rl_rent_hotel).performClick();
        RentClassifyActivity list = Robolectric.buildActivity(RentClassifyActivity.class, TestSupport.nextStarted(rent)).setup().get();
        RecyclerView recycler = list.findViewById(R.id.recycler_lease_list);
        TestSupport.waitFor("the lease list", () -> firstItem(recycler) != null);
        List<String> shown = TestSupport.texts(recycler);
        // artworks 1 and 4 are for hotels, 3 for offices
        assertTrue(shown.contains("260.00/月") && shown.contains("320.00/月"));
        // 150.00 is the monthly rent of artwork 3, which is for offices, so it must be absent.
        assertTrue(!shown.contains("150.00/月"));
        // The list header shows the chosen scene's name.
        assertEquals("酒店", ((TextView) list.findViewById(R.id.tv_classify1)).getText().toString());
    }

    /**
     * Opens the detail for one artwork id and waits until its monthly rent shows, so callers tap a
     * page that already holds server data.
     */
    private static LeaseDetailsActivity openDetail(String artId) {
        Intent intent = new Intent(TestSupport.context(), LeaseDetailsActivity.class).putExtra("artId", artId);
        LeaseDetailsActivity detail = Robolectric.buildActivity(LeaseDetailsActivity.class, intent).setup().get();
        TestSupport.waitFor("the detail", () -> ((TextView) detail.findViewById(R.id.tv_monthly_rent)).getText().toString().endsWith("/月"));
        return detail;
    }

    /** The first listed artwork (the list's refresh header comes before it). */
    private static android.view.View firstItem(RecyclerView recycler) {
        // Only rows that are laid out are children; a child without worksInfo, the refresh header,
        // is skipped, and null is returned while no artwork row exists yet.
        for (int i = 0; i < recycler.getChildCount(); i++) {
            android.view.View item = recycler.getChildAt(i).findViewById(R.id.worksInfo);
            if (item != null) return item;
        }
        return null;
    }
}
