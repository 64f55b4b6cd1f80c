/*
 * Seeds two orders for member 1 in the server's Store and drives My orders through them. The
 * unpaid one is opened on NotpaidNormalActivity and paid through its popup, which fails and leaves
 * the order unpaid; it is then cancelled from the list. The second is confirmed received from the
 * tab of orders on their way. Each assertion reads the Store row rather than the screen, so it
 * checks what the server recorded. The steps must run in this order: the cancel has to wait until
 * the list has finished the refresh that the failed payment starts.
 */
package com.syrovio.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.lzy.okgo.OkGo;
import com.syrovio.testing.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.server.Store;

/**
 * My orders: an unpaid order opened on NotpaidNormal and paid through the payment stand-in
 * (unpaid, so it stays unpaid), then cancelled from the list; an order on its way confirmed received.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class MyOrderTest {

    /**
     * The orderType extra picks the tab: this test uses "1" for unpaid orders and "3" for orders
     * on their way. setup() takes the activity through create, start and resume, which is where
     * the list request goes out.
     */
    static MyOrderActivity open(String orderType) {
        return Robolectric.buildActivity(MyOrderActivity.class,
                new Intent().putExtra("orderType", orderType).putExtra("type", "0")).setup().get();
    }

    @Test
    public void payFailsThenCancelAndConfirmReceipt() {
        TestSupport.logIn();
        Store store = TestSupport.server().store();
        // The row that insert returns is kept so the test can later read the state the server
        // leaves on it after a payment or a cancel.
        Store.Row unpaid = store.insert("orders", "orderid", new Store.Row().with("uid", "1").with("artid", "4").with("ordercode", "202612031000091")
                .with("count", "1").with("price", "15000.00").with("payprice", "15000.00").with("addressid", "1").with("state", "waitpay"));
        Store.Row onTheWay = store.insert("orders", "orderid", new Store.Row().with("uid", "1").with("artid", "5").with("ordercode", "202612031000092")
                .with("count", "1").with("price", "3000.00").with("payprice", "3000.00").with("addressid", "1").with("state", "waitrece")
                .with("creattime", "2026-12-03 10:00:00").with("expresstype", "顺丰速运").with("expressno", "SF1000000092"));

        MyOrderActivity orders = open("1");
        ViewGroup list = orders.findViewById(R.id.orderRecyclerView);
        // The list fills from an asynchronous request, so waitFor polls until a row carrying the
        // order's code label appears.
        TestSupport.waitFor("the unpaid order", () -> TestSupport.row(list, "编号:202612031000091") != null);
        TestSupport.row(list, "编号:202612031000091").findViewById(R.id.orderContent).performClick();
        // Clicking the order content only records an intent under Robolectric; nextStarted hands
        // it back so the test can build the detail activity itself.
        Intent detail = TestSupport.nextStarted(orders);
        assertEquals(NotpaidNormalActivity.class.getName(), detail.getComponent().getClassName());
        NotpaidNormalActivity notpaid = Robolectric.buildActivity(NotpaidNormalActivity.class, detail).setup().get();
        TestSupport.waitFor("the order's detail", () -> TestSupport.texts(notpaid.getWindow().getDecorView()).contains("Old Friend"));
        notpaid.findViewById(R.id.btn_two).performClick();
        // The pay button opens a PopupWindow, which is reached through the application's latest
        // popup; tv_options1 is its first option.
        PopupWindow pay = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pay.getContentView().findViewById(R.id.tv_options1).performClick();
        TestSupport.waitFor("the unpaid answer", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // A failed payment must not touch the order, so its state is still waitpay.
        assertEquals("waitpay", unpaid.str("state"));
        // The failed payment refreshes the list; the cancel waits for that answer, as a user back on the list would.
        okhttp3.Dispatcher calls = OkGo.getInstance().getOkHttpClient().dispatcher();
        // The list is idle only when OkGo's OkHttp dispatcher has no running and no queued calls.
        // Idling the main looper afterwards delivers the refresh callback, so the rows are rebuilt
        // before the click. Without this, the click could land on a row that is about to be
        // replaced.
        TestSupport.waitFor("the list's refresh", () -> calls.runningCallsCount() + calls.queuedCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();

        TestSupport.row(list, "编号:202612031000091").findViewById(R.id.btn_one).performClick();
        // Once the order is cancelled it leaves the unpaid tab, so its row disappearing marks the
        // server's answer.
        TestSupport.waitFor("the cancel", () -> TestSupport.row(list, "编号:202612031000091") == null);
        assertEquals("cancel", unpaid.str("state"));

        MyOrderActivity receiving = open("3");
        ViewGroup list3 = receiving.findViewById(R.id.orderRecyclerView);
        TestSupport.waitFor("the order on its way", () -> TestSupport.row(list3, "编号:202612031000092") != null);
        // On this tab btn_two confirms receipt; the row then drops out of the list and the server
        // moves the order from waitrece to tradesucc.
        TestSupport.row(list3, "编号:202612031000092").findViewById(R.id.btn_two).performClick();
        TestSupport.waitFor("the receipt", () -> TestSupport.row(list3, "编号:202612031000092") == null);
        assertEquals("tradesucc", onTheWay.str("state"));
    }
}
