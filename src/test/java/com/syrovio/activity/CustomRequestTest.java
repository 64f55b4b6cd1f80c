/*
 * Covers three request forms that save rows in the test server's store: the custom request form
 * reached from the rent screen, the Rent4Me form and SubDemandActivity. Picker fields are set
 * through pick, which opens the dialog, turns its wheel and taps the confirm text. The confirm
 * text is found by walking the dialog's view tree breadth-first with all and find. openForm always
 * enters through RentActivity, so the form is built from the intent that screen starts. The tests
 * check that submission stays blocked until the required fields are filled, what the store holds
 * afterwards, and where the app goes next.
 */
package com.syrovio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.syrovio.testing.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.server.Store;

/** A custom artwork request from the rent entry (Rent → FillCustomReq), and its rules. */
@RunWith(RobolectricTestRunner.class)
public class CustomRequestTest {

    @Test
    public void theRentEntryOpensTheFormWhoseRequestTheServerStores() {
        TestSupport.logIn();
        FillCustomReqActivity form = openForm();
        ((EditText) form.findViewById(R.id.et_length)).setText("120");
        ((EditText) form.findViewById(R.id.et_width)).setText("80");
        // Wheel positions are not what the server receives. Budget position 2, shown as 1001-5000,
        // is stored as budgetprice 3, and type position 1 is stored as classid 5, per the
        // assertions below.
        pick(form, R.id.tv_price, 2);
        pick(form, R.id.tv_arttype, 1);
        assertEquals("1001-5000", ((TextView) form.findViewById(R.id.tv_price)).getText().toString());
        assertEquals("书法", ((TextView) form.findViewById(R.id.tv_arttype)).getText().toString());
        // The table list is the store's live list, so the lambda below sees its size grow when the
        // request is saved.
        List<Store.Row> customs = TestSupport.server().store().table("customs");
        int before = customs.size();
        form.findViewById(R.id.tv_next).performClick();
        // The wait covers both the row arriving and the form finishing after success.
        TestSupport.waitFor("the request", () -> customs.size() > before && form.isFinishing());
        // The newest request is the last row in the table.
        Store.Row stored = customs.get(customs.size() - 1);
        assertEquals("5", stored.str("classid"));
        assertEquals("3", stored.str("budgetprice"));
        assertEquals("120", stored.str("length"));
        assertEquals("80", stored.str("width"));
        assertEquals("提交成功，我们会尽快与您联系", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void submitStaysLockedUntilSizeBudgetAndTypeAreAllGiven() {
        // No login is made, since only the button's clickable state is checked.
        FillCustomReqActivity form = openForm();
        View next = form.findViewById(R.id.tv_next);
        ((EditText) form.findViewById(R.id.et_length)).setText("120");
        pick(form, R.id.tv_price, 0);
        pick(form, R.id.tv_arttype, 0);
        // With width still empty the button stays locked, even though length, budget and type are
        // set.
        assertFalse(next.isClickable());
        ((EditText) form.findViewById(R.id.et_width)).setText("  ");
        // A width of only spaces still counts as missing.
        assertFalse(next.isClickable());
        ((EditText) form.findViewById(R.id.et_width)).setText("60");
        assertTrue(next.isClickable());
    }

    @Test
    public void aGuestIsSentToLoginAndTheFormStays() {
        // Only the server is started, with no login, so submission meets the guest check.
        TestSupport.server();
        FillCustomReqActivity form = openForm();
        ((EditText) form.findViewById(R.id.et_length)).setText("120");
        ((EditText) form.findViewById(R.id.et_width)).setText("60");
        pick(form, R.id.tv_price, 0);
        pick(form, R.id.tv_arttype, 2);
        form.findViewById(R.id.tv_next).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), TestSupport.nextStarted(form).getComponent().getClassName());
        // The form is not finished, so its entries stay in place while login opens.
        assertFalse(form.isFinishing());
    }

    @Test
    public void aRent4MeRequestIsStoredAndItsDialogLeadsHome() {
        TestSupport.logIn();
        Rent4MeActivity form = Robolectric.buildActivity(Rent4MeActivity.class).setup().get();
        ((EditText) form.findViewById(R.id.username)).setText("王经理");
        ((EditText) form.findViewById(R.id.company)).setText("云栖酒店");
        ((EditText) form.findViewById(R.id.companyAddress)).setText("杭州西湖区1号");
        ((EditText) form.findViewById(R.id.phone)).setText("0571-8888888");
        ((EditText) form.findViewById(R.id.remarkEdit)).setText("大堂挂画三幅");
        List<Store.Row> demands = TestSupport.server().store().table("demands");
        int before = demands.size();
        form.findViewById(R.id.btn_commit).performClick();
        // Success shows a dialog. The row at index before is the one this submit added.
        TestSupport.waitFor("the dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Store.Row stored = demands.get(before);
        assertEquals("云栖酒店", stored.str("companyname"));
        assertEquals("大堂挂画三幅", stored.str("message"));
        // The dialog's button starts Main with pageSkip 0 and finishes the form.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_know).performClick();
        Intent next = TestSupport.nextStarted(form);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("pageSkip", -1));
        assertTrue(form.isFinishing());
    }

    @Test
    public void rent4MeNamesTheFirstMissingFieldAndSendsNothing() {
        TestSupport.logIn();
        Rent4MeActivity form = Robolectric.buildActivity(Rent4MeActivity.class).setup().get();
        ((EditText) form.findViewById(R.id.username)).setText("王经理");
        ((EditText) form.findViewById(R.id.companyAddress)).setText("杭州西湖区1号");
        // The company name is left empty while name and address are filled, so the toast names
        // that field and no demand row is added.
        int before = TestSupport.server().store().table("demands").size();
        form.findViewById(R.id.btn_commit).performClick();
        // Idling runs any work the click posted before the toast and store are read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("请填写公司全称", ShadowToast.getTextOfLatestToast());
        assertEquals(before, TestSupport.server().store().table("demands").size());
    }

    @Test
    public void aSubDemandRequestIsStoredAndEndsOnCustomDone() {
        TestSupport.logIn();
        // classid, size and price arrive as extras. The assertions below show classid stored in
        // the companyname column.
        Intent start = new Intent(TestSupport.context(), SubDemandActivity.class)
                .putExtra("classid", "2").putExtra("size", "100*80").putExtra("price", "3");
        SubDemandActivity form = Robolectric.buildActivity(SubDemandActivity.class, start).setup().get();
        View sub = form.findViewById(R.id.tv_sub);
        ((EditText) form.findViewById(R.id.et_contacts)).setText("李女士");
        ((EditText) form.findViewById(R.id.et_phone)).setText("13900000000");
        // Contact and phone alone leave the button locked; the message is also required.
        assertFalse(sub.isClickable());
        ((EditText) form.findViewById(R.id.et_message)).setText("想要一幅山水油画");
        assertTrue(sub.isClickable());
        List<Store.Row> demands = TestSupport.server().store().table("demands");
        int before = demands.size();
        sub.performClick();
        // The done screen is started after the server replies, so it is polled.
        TestSupport.waitFor("the done screen", () -> {
            Intent next = TestSupport.nextStarted(form);
            return next != null && CustomDoneActivity.class.getName().equals(next.getComponent().getClassName());
        });
        Store.Row stored = demands.get(before);
        assertEquals("李女士", stored.str("contact"));
        assertEquals("2", stored.str("companyname"));
        assertEquals("想要一幅山水油画", stored.str("message"));
    }

    /**
     * Taps the enterprise custom card the way a user would, checks that it opens
     * FillCustomReqActivity, and builds the form from that started intent so its extras are the
     * ones RentActivity sets.
     */
    private static FillCustomReqActivity openForm() {
        RentActivity rent = Robolectric.buildActivity(RentActivity.class).setup().get();
        rent.findViewById(R.id.cv_enterprise_custom).performClick();
        Intent intent = TestSupport.nextStarted(rent);
        assertEquals(FillCustomReqActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(FillCustomReqActivity.class, intent).setup().get();
    }

    /** Taps the view that opens a picker, turns its first wheel to the position and confirms. */
    static void pick(android.app.Activity activity, int opener, int position) {
        // The click must show its dialog before getLatestDialog is read. The first NumberPicker in
        // breadth-first order is the one that gets set.
        activity.findViewById(opener).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        find(root, NumberPicker.class).setValue(position);
        // Every TextView showing the confirm label is clicked, not only the first.
        for (View v : all(root)) {
            if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) v.performClick();
        }
        // Idling runs whatever the confirm posted, so the chosen text is on screen when pick
        // returns.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Returns the first match in the breadth-first order from all. If there is no match, the test
     * fails with the type's simple name.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        for (View v : all(root)) if (type.isInstance(v)) return type.cast(v);
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Breadth-first walk in which out doubles as the queue. The loop bound grows as children are
     * appended, and the root itself is included. Example: a root with children A and B, where A
     * has child C, yields root, A, B, C.
     */
    private static List<View> all(View root) {
        List<View> out = new java.util.ArrayList<>();
        out.add(root);
        for (int i = 0; i < out.size(); i++) {
            if (out.get(i) instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) out.get(i);
                for (int k = 0; k < g.getChildCount(); k++) out.add(g.getChildAt(k));
            }
        }
        return out;
    }
}
