// Stand-in for Alipay's PayTask: no payment can be made here, so pay answers at once as a payment
// the user cancelled (resultStatus 6001): unpaid. Only a test's own call, from this package, may
// set another answer.
package com.alipay.sdk.app;

import android.app.Activity;
import android.util.Log;

public class PayTask {
    private static final String UNPAID = "resultStatus={6001};memo={用户取消};result={}";
    private static volatile String answer = UNPAID;

    public PayTask(Activity activity) {
    }

    static void setAnswerForTest(String result) {
        answer = result;
    }

    public String pay(String orderInfo, boolean showPayLoading) {
        Log.i("PayTask", "pay " + orderInfo);
        return answer;
    }

    /**
     * Returns a fixed text, unlike Alipay's PayTask, which returns its SDK version.
     */
    public String getVersion() {
        return "stand-in";
    }
}
