/*
 * Covers returns of finished orders: asking for one with a cropped photo, a failed upload, and
 * following returns from My orders. Orders are either seeded in the server's store or taken from
 * rows it already holds. Screens are built from the intents their predecessors started, and popups
 * and activity results are answered by hand. The checks read the order row itself, which the
 * server updates while the test waits.
 */
package com.syrovio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.syrovio.testing.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.Store;

/**
 * Asking for a return of a finished order with a photo (uploaded by Apache's DefaultHttpClient);
 * following a return from My orders: a pending one on its screen, withdrawn; a refused one, asked
 * for again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class OrderReturnTest {

    /**
     * Opens My orders on the list keyed by orderType "5", where the follow-up tests look for
     * returns.
     */
    static MyOrderActivity refunds() {
        return Robolectric.buildActivity(MyOrderActivity.class,
                new Intent().putExtra("orderType", "5").putExtra("type", "0")).setup().get();
    }

    @Test
    public void askForAReturnWithAPhoto() {
        TestSupport.logIn();
        Store store = TestSupport.server().store();
        // A finished order whose code is matched in the list below.
        Store.Row order = store.insert("orders", "orderid", new Store.Row().with("uid", "1").with("artid", "2")
                .with("ordercode", "202612141000098").with("count", "1").with("price", "8600.00").with("payprice", "8600.00")
                .with("addressid", "1").with("state", "tradesucc").with("creattime", "2026-12-01 10:00:00"));
        // orderType "4" is the list this finished order appears on.
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class,
                new Intent().putExtra("orderType", "4").putExtra("type", "0")).setup().get();
        ViewGroup list = orders.findViewById(R.id.orderRecyclerView);
        TestSupport.waitFor("the finished order", () -> TestSupport.row(list, "编号:202612141000098") != null);
        // The row's second button opens the return form.
        TestSupport.row(list, "编号:202612141000098").findViewById(R.id.btn_two).performClick();
        ApplyGoodBackActivity apply = Robolectric.buildActivity(ApplyGoodBackActivity.class, TestSupport.nextStarted(orders)).setup().get();

        apply.findViewById(R.id.tv_reason).performClick();
        // The second reason option is stored as refundreason "2".
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_options2).performClick();
        apply.findViewById(R.id.ivAddPicImg1).performClick();
        // In the photo popup the first option leads to an image pick, and its result then starts a
        // crop.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_options1).performClick();
        Intent pick = TestSupport.nextStarted(apply);
        // Answering the pick with a content URI makes the screen start the crop request that is
        // checked next.
        shadowOf(apply).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = TestSupport.nextStarted(apply);
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // a crop app that answers without extras leaves the slot as it was
        shadowOf(apply).receiveResult(crop, Activity.RESULT_OK, new Intent());
        // This first crop with data fills the slot with a 300 by 300 bitmap.
        shadowOf(apply).receiveResult(crop, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)));
        // cropping the slot's picture again replaces it: one file is sent
        shadowOf(apply).receiveResult(crop, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)));
        // The count is taken before submitting, so the one added attachment can be found at this
        // index.
        int files = store.table("attachments").size();
        apply.findViewById(R.id.btn_submit_apply).performClick();
        // The server sets the state to refund when it accepts the request, so the wait ends there.
        TestSupport.waitFor("the return asked for", () -> "refund".equals(order.str("state")));
        // Only one attachment is added, although the slot was cropped twice.
        assertEquals(files + 1, store.table("attachments").size());
        // The order's attachids holds exactly the new attachment's id.
        assertEquals(store.table("attachments").get(files).str("attachid"), order.str("attachids"));
        assertEquals("return", order.str("aftersale"));
        assertEquals("2", order.str("refundreason"));
        // The form closes once the request succeeds.
        TestSupport.waitFor("the refunds list", apply::isFinishing);
    }

    @Test
    public void anUploadThatCannotReachTheServerHidesTheLoadingAndSaysSo() throws Exception {
        TestSupport.logIn();
        // The form is started directly with the order id and price extras, skipping the list.
        ApplyGoodBackActivity apply = Robolectric.buildActivity(ApplyGoodBackActivity.class,
                new Intent().putExtra("orderId", "1").putExtra("artPrice", "8600.00")).setup().get();
        apply.findViewById(R.id.tv_reason).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_options2).performClick();
        // The submit runs inside TestSupport.unreachable keyed by socksProxyPort; there the upload
        // fails, and the network-error toast is awaited.
        TestSupport.unreachable("socksProxyPort", () -> {
            apply.findViewById(R.id.btn_submit_apply).performClick();
            TestSupport.waitFor("the upload's failure", () -> "网络异常！".equals(ShadowToast.getTextOfLatestToast()));
            return null;
        });
        // The loading dialog shown for the upload must be dismissed after the failure.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void followAPendingReturnAndWithdrawIt() {
        TestSupport.logIn();
        // The seeded return is pending, with prevstate "tradesucc" and reason "3", which the
        // follow-up screen shows as text.
        Store.Row order = TestSupport.server().store().insert("orders", "orderid", new Store.Row().with("uid", "1").with("artid", "2")
                .with("ordercode", "202612021000099").with("count", "1").with("price", "8600.00").with("payprice", "8600.00")
                .with("addressid", "1").with("state", "refund").with("aftersale", "return").with("returntype", "0")
                .with("prevstate", "tradesucc").with("refundamount", "8600.00").with("refundreason", "3")
                .with("refundexplain", "Not as shown").with("applytime", "2026-12-03 10:00:00").with("attachids", "23")
                .with("creattime", "2026-12-01 10:00:00"));
        MyOrderActivity orders = refunds();
        ViewGroup list = orders.findViewById(R.id.orderRecyclerView);
        // The row must carry the pending-return label as well as the code.
        TestSupport.waitFor("the pending return", () -> TestSupport.row(list, "编号:202612021000099", "退货处理中") != null);
        TestSupport.row(list, "编号:202612021000099", "退货处理中").findViewById(R.id.btn_two).performClick();
        Intent follow = TestSupport.nextStarted(orders);
        assertEquals(ApplyGoodBackTreatmentActivity.class.getName(), follow.getComponent().getClassName());
        ApplyGoodBackTreatmentActivity treatment = Robolectric.buildActivity(ApplyGoodBackTreatmentActivity.class, follow).setup().get();
        View root = treatment.getWindow().getDecorView();
        // Reason "3" appears as the text awaited here, and the amount comes from refundamount.
        TestSupport.waitFor("the return's state", () -> TestSupport.texts(root).contains("退款原因：物非所述"));
        assertTrue(TestSupport.texts(root).contains("退款金额：8600.00"));
        treatment.findViewById(R.id.btn_close_apply).performClick();
        TestSupport.waitFor("the withdrawal", treatment::isFinishing);
        // Withdrawing leaves the order in tradesucc, the state its prevstate held; the check reads
        // the inserted row object again.
        assertEquals("tradesucc", order.str("state"));
    }

    @Test
    public void aRefusedReturnShowsItsAnswerAndCanBeAskedAgainWithAReason() {
        TestSupport.logIn();
        MyOrderActivity orders = refunds();
        ViewGroup list = orders.findViewById(R.id.orderRecyclerView);
        // This refused return is not inserted by the test; it is one of the orders the server's
        // store already holds.
        TestSupport.waitFor("the refused return", () -> TestSupport.row(list, "编号:202609301000009") != null);
        TestSupport.row(list, "编号:202609301000009").findViewById(R.id.btn_two).performClick();
        ApplyGoodBackFailActivity fail = Robolectric.buildActivity(ApplyGoodBackFailActivity.class, TestSupport.nextStarted(orders)).setup().get();
        View root = fail.getWindow().getDecorView();
        TestSupport.waitFor("the refusal", () -> TestSupport.texts(root).contains("退款金额：1000.00"));
        assertTrue(TestSupport.texts(root).contains("卖家已经拒绝了您的退货申请"));

        // Asking again opens the return form anew, with no reason chosen.
        fail.findViewById(R.id.btn_continue_apply).performClick();
        Intent again = TestSupport.nextStarted(fail);
        assertEquals(ApplyGoodBackActivity.class.getName(), again.getComponent().getClassName());
        ApplyGoodBackActivity apply = Robolectric.buildActivity(ApplyGoodBackActivity.class, again).setup().get();
        // The toast is read right after the click with no wait, so the missing reason is caught on
        // the click itself.
        apply.findViewById(R.id.btn_submit_apply).performClick();
        assertEquals("请选择退款原因", ShadowToast.getTextOfLatestToast());
    }
}
