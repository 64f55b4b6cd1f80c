/*
 * Logs in, opens OrderConfirmActivity for one item bought immediately, and clicks payment once the
 * button is enabled. It then follows the intent the check-out starts into PaySuccesssActivity and
 * waits until the receiver field shows the expected name.
 */
package com.alipay.sdk.app;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.syrovio.activity.OrderConfirmActivity;
import com.syrovio.activity.PaySuccesssActivity;
import com.syrovio.activity.R;
import com.syrovio.testing.TestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Check-out's other branch: when Alipay answers paid (set through the stand-in's own test hook), the
 * check-out goes on to PaySuccesss, which shows where the order is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class PaidCheckoutTest {

    @After
    public void unpaidAgain() {
        // Puts back the 6001 answer after each test so the 9000 answer set below does not carry
        // into later tests in the same run.
        PayTask.setAnswerForTest("resultStatus={6001};memo={用户取消};result={}");
    }

    @Test
    public void aPaidCheckoutShowsPaySuccess() {
        TestSupport.logIn();
        PayTask.setAnswerForTest("resultStatus={9000};memo={};result={}");
        OrderConfirmActivity confirm = Robolectric.buildActivity(OrderConfirmActivity.class,
                new Intent().putExtra("artId", "1").putExtra("prodcount", "1").putExtra("immediately", "1")).setup().get();
        // The click is made only after the button becomes enabled, which the test takes as the
        // order having loaded.
        TestSupport.waitFor("the order", () -> confirm.findViewById(R.id.btn_payment).isEnabled());
        confirm.findViewById(R.id.btn_payment).performClick();
        // The confirm screen finishing marks the payment answer as handled; its next started
        // intent is read only after that.
        TestSupport.waitFor("the payment", confirm::isFinishing);
        Intent next = TestSupport.nextStarted(confirm);
        assertEquals(PaySuccesssActivity.class.getName(), next.getComponent().getClassName());
        // The success screen is built from the very intent the check-out started, so its extras
        // arrive as the app set them.
        PaySuccesssActivity done = Robolectric.buildActivity(PaySuccesssActivity.class, next).setup().get();
        TextView receiver = done.findViewById(R.id.pay_success_receiver);
        TestSupport.waitFor("the receiver", () -> "Lin Qiu".equals(receiver.getText().toString()));
    }
}
