/*
 * Walks one delivery address through its whole life on AddressManageActivity for member uid 1: it
 * is added as the default through NewAddressActivity, edited, loses the default to another row,
 * and is deleted. mine and address read the server store. clickText and rowOf search view trees
 * for a dialog button or a list row by their text. The list screen stays in one
 * ActivityController, and pause().resume() makes it fetch again after each child screen finishes.
 * Every later wait on the list depends on that refetch.
 */
package com.syrovio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.syrovio.testing.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.server.Store;

/** Delivery addresses on AddressManage: add a default one, edit it, make another the default, delete. */
@RunWith(RobolectricTestRunner.class)
public class AddressManageTest {

    private static int mine() {
        // Counts the addresses rows whose uid is "1"; the test compares this against the count
        // taken before the add.
        return TestSupport.server().store().count("addresses", a -> "1".equals(a.str("uid")));
    }

    private static Store.Row address(String text) {
        // Returns the first row whose address text matches exactly, or null when none does; the
        // null is how the delete is confirmed.
        return TestSupport.server().store().where("addresses", a -> text.equals(a.str("address"))).stream().findFirst().orElse(null);
    }

    private static View clickText(View root, String text) {
        // Depth-first search for the first TextView with exactly this text; it returns null when
        // nothing in the tree matches.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View v = clickText(((android.view.ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    @Test
    public void addEditMakeDefaultAndDelete() {
        TestSupport.logIn();
        ActivityController<AddressManageActivity> controller = Robolectric.buildActivity(AddressManageActivity.class).setup();
        AddressManageActivity manage = controller.get();
        ListView list = manage.findViewById(R.id.lv_address);
        int before = mine();
        // The list's child views must equal the store count before any row lookup, which assumes
        // every address fits on screen as a child.
        TestSupport.waitFor("the addresses", () -> list.getChildCount() == before);

        // add, as the default
        manage.findViewById(R.id.tv_add_shipping_address).performClick();
        // Built from the intent the list screen just started, so the form gets whatever extras the
        // list passed.
        NewAddressActivity add = Robolectric.buildActivity(NewAddressActivity.class, TestSupport.nextStarted(manage)).setup().get();
        ((EditText) add.findViewById(R.id.et_consignee)).setText("Lin Qiu");
        ((EditText) add.findViewById(R.id.et_phone)).setText("13800000009");
        ((EditText) add.findViewById(R.id.et_detailed_address)).setText("3 Lake Lane");
        // Opens the region picker dialog; the next line confirms it with its preselected value.
        add.findViewById(R.id.rl_address_layout).performClick();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        add.findViewById(R.id.cb_is_default).performClick();
        add.findViewById(R.id.tv_title_right).performClick();
        TestSupport.waitFor("the new address", add::isFinishing);
        Store.Row added = address("3 Lake Lane");
        assertEquals("1", added.str("isdefault"));
        // Exactly one default for uid 1 shows that making this address the default cleared any
        // earlier one.
        assertEquals(1, TestSupport.server().store().count("addresses", a -> "1".equals(a.str("uid")) && "1".equals(a.str("isdefault"))));

        // Pausing and resuming the kept controller makes the list reload, so the new address can
        // appear.
        controller.pause().resume();
        TestSupport.waitFor("the list with it", () -> list.getChildCount() == before + 1
                && TestSupport.texts(list).contains("3 Lake Lane"));
        // rowOf would give -1 for a missing text, but the wait above has already made sure the
        // text is shown.
        View row = list.getChildAt(rowOf(list, "3 Lake Lane"));

        // edit it
        row.findViewById(R.id.tv_address_update).performClick();
        Intent edit = TestSupport.nextStarted(manage);
        NewAddressActivity update = Robolectric.buildActivity(NewAddressActivity.class, edit).setup().get();
        EditText detail = update.findViewById(R.id.et_detailed_address);
        TestSupport.waitFor("the address's details", () -> "3 Lake Lane".equals(detail.getText().toString()));
        detail.setText("4 Lake Lane");
        update.findViewById(R.id.tv_title_right).performClick();
        TestSupport.waitFor("the edit", update::isFinishing);
        // added was read before the edit, so these assertions expect the store to change that same
        // row object in place.
        assertEquals("4 Lake Lane", added.str("address"));
        assertEquals("1", added.str("isdefault"));

        // make another the default, then delete the edited one
        controller.pause().resume();
        TestSupport.waitFor("the edited list", () -> TestSupport.texts(list).contains("4 Lake Lane"));
        // Clicks the checkbox of a row other than the edited one: row 1 when the edited address is
        // at the top, otherwise row 0.
        list.getChildAt(rowOf(list, "4 Lake Lane") == 0 ? 1 : 0).findViewById(R.id.cb_checked).performClick();
        TestSupport.waitFor("the new default", () -> "0".equals(added.str("isdefault")));
        list.getChildAt(rowOf(list, "4 Lake Lane")).findViewById(R.id.tv_address_del).performClick();
        // Returning to the starting count shows that exactly the added address was removed, and
        // the list must drop it too.
        TestSupport.waitFor("the delete", () -> mine() == before && !TestSupport.texts(list).contains("4 Lake Lane"));
        assertNull(address("4 Lake Lane"));
    }

    private static int rowOf(ListView list, String text) {
        // Returns a child index, not an adapter position, or -1 when no visible row holds the
        // text.
        for (int i = 0; i < list.getChildCount(); i++) if (TestSupport.texts(list.getChildAt(i)).contains(text)) return i;
        return -1;
    }
}
