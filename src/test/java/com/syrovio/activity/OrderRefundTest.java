/*
 * A paid order waiting to be sent is inserted for member 1 and found on My orders' tab "2". A
 * refund is asked for there with a reason and an explanation, and the test checks that the row
 * records both. The pending refund is then followed from tab "5" to
 * ApplyMoneyBackTreatmentActivity and withdrawn, which must put the order back to waitsend.
 */
package com.syrovio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.syrovio.testing.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.server.Store;

/** A refund asked for from My orders before shipping, followed on its screen and withdrawn. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class OrderRefundTest {

    @Test
    public void askForARefundFollowItAndWithdrawIt() {
        TestSupport.logIn();
        Store.Row order = TestSupport.server().store().insert("orders", "orderid", new Store.Row().with("uid", "1").with("artid", "2")
                .with("ordercode", "202612031000093").with("count", "1").with("price", "8600.00").with("payprice", "8600.00")
                .with("addressid", "1").with("state", "waitsend").with("creattime", "2026-12-03 10:00:00"));
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class,
                new Intent().putExtra("orderType", "2").putExtra("type", "0")).setup().get();
        ViewGroup list = orders.findViewById(R.id.orderRecyclerView);
        TestSupport.waitFor("the paid order", () -> TestSupport.row(list, "编号:202612031000093") != null);
        // On this tab btn_two starts ApplyMoneyBackActivity for the row's order.
        TestSupport.row(list, "编号:202612031000093").findViewById(R.id.btn_two).performClick();

        ApplyMoneyBackActivity apply = Robolectric.buildActivity(ApplyMoneyBackActivity.class, TestSupport.nextStarted(orders)).setup().get();
        apply.findViewById(R.id.tv_reason).performClick();
        // The reason popup's second option is stored as refundreason "2".
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_options2).performClick();
        ((EditText) apply.findViewById(R.id.et_explain)).setText("Corner torn");
        apply.findViewById(R.id.btn_submit_apply).performClick();
        // The form finishes only after the server has taken the application, so the order row can
        // be checked straight after.
        TestSupport.waitFor("the application", apply::isFinishing);
        assertEquals("refund", order.str("state"));
        assertEquals("2", order.str("refundreason"));
        assertEquals("Corner torn", order.str("refundexplain"));

        MyOrderActivity refunds = Robolectric.buildActivity(MyOrderActivity.class,
                new Intent().putExtra("orderType", "5").putExtra("type", "0")).setup().get();
        ViewGroup list5 = refunds.findViewById(R.id.orderRecyclerView);
        // The row has to carry both the order code and the pending-refund label, which tells the
        // pending refund apart from any other row with that code.
        TestSupport.waitFor("the pending refund", () -> TestSupport.row(list5, "编号:202612031000093", "退款处理中") != null);
        TestSupport.row(list5, "编号:202612031000093", "退款处理中").findViewById(R.id.btn_two).performClick();
        Intent follow = TestSupport.nextStarted(refunds);
        assertEquals(ApplyMoneyBackTreatmentActivity.class.getName(), follow.getComponent().getClassName());
        ApplyMoneyBackTreatmentActivity treatment = Robolectric.buildActivity(ApplyMoneyBackTreatmentActivity.class, follow).setup().get();
        View root = treatment.getWindow().getDecorView();
        TestSupport.waitFor("the refund's state", () -> TestSupport.texts(root).contains("退款原因：有破损"));
        assertTrue(TestSupport.texts(root).contains("退款金额：8600.00"));
        treatment.findViewById(R.id.btn_close_apply).performClick();
        TestSupport.waitFor("the withdrawal", treatment::isFinishing);
        // Withdrawing puts the order back in the state it had before the refund.
        assertEquals("waitsend", order.str("state"));
    }
}
