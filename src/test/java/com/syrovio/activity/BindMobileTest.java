/*
 * Covers two ways a phone number gets bound. In the first, the profile opens the change screen, a
 * code is sent to the new number, and the member's phone is replaced. In the second, the bind
 * screen's dialog binds a number for a member whose phone is empty. Each test reads the code the
 * server generated from the store and types it in. It then checks the member's row, which is the
 * same object the member helper returned.
 */
package com.syrovio.activity;

import static org.junit.Assert.assertEquals;

import android.app.DialogFragment;
import android.widget.EditText;
import android.widget.TextView;

import com.syrovio.account.UserPrefs;
import com.syrovio.testing.TestSupport;
import com.syrovio.utils.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.Store;

/** Changing the bound phone from the profile (ChangeBindMobile) and binding one (BindMobile's dialog). */
@RunWith(RobolectricTestRunner.class)
public class BindMobileTest {

    @Test
    public void theBoundPhoneIsChangedWithTheCodeSentToTheNewOne() {
        Store store = TestSupport.server().store();
        // The row is kept so that its phone can be read after the change.
        Store.Row m = PersonalInfoTest.member("13900000081", "art12345");
        PersonalInfoActivity info = PersonalInfoTest.openProfile("13900000081", "art12345");
        info.findViewById(R.id.rl_phone).performClick();
        ChangeBindMobileActivity change = Robolectric.buildActivity(ChangeBindMobileActivity.class, TestSupport.nextStarted(info)).setup().get();
        ((EditText) change.findViewById(R.id.et_bind_mobile_phone)).setText("13900000082");
        // The screen fetches a code token asynchronously into its private codeToken field. The
        // get-code tap is made only after it is set.
        TestSupport.waitFor("the code token", () -> org.robolectric.util.ReflectionHelpers.getField(change, "codeToken") != null);
        change.findViewById(R.id.tv_bind_mobile_get_captcha).performClick();
        // authCode gives null until a code has been sent to that number.
        TestSupport.waitFor("the code sent", () -> store.authCode("13900000082") != null);
        ((EditText) change.findViewById(R.id.et_bind_mobile_captcha)).setText(store.authCode("13900000082"));
        change.findViewById(R.id.btn_bind).performClick();
        TestSupport.waitFor("the phone changed", change::isFinishing);

        assertEquals("13900000082", m.str("phone"));
        // The profile screen shows the number masked: the first three digits, four asterisks, then
        // the last four digits.
        assertEquals("139****0082", ((TextView) info.findViewById(R.id.tv_phone)).getText().toString());
    }

    @Test
    public void theBindDialogBindsAPhoneAndCloses() {
        Store store = TestSupport.server().store();
        Store.Row m = PersonalInfoTest.member("13900000083", "art12345");
        TestSupport.logIn("13900000083", "art12345");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until the home page has stored a code token equal to the login token, so later
        // code requests carry it.
        TestSupport.waitFor("the home page's token", () -> UserPrefs.getToken().equals(PreferenceManager.getInstance(main).getCodeToken()));
        // The phone is cleared only after login and the home page, so the bind screen below opens
        // for a member with no phone.
        m.put("phone", ""); // a member who signed in through a third party
        BindMobileActivity bind = Robolectric.buildActivity(BindMobileActivity.class).setup().get();
        // The bind screen adds its dialog under the tag "bind_phone" during setup, so it can be
        // read without waiting.
        DialogFragment dialog = (DialogFragment) bind.getFragmentManager().findFragmentByTag("bind_phone");
        ((EditText) dialog.getView().findViewById(R.id.et_bind_phone)).setText("13900000084");
        dialog.getView().findViewById(R.id.btn_get_code).performClick();
        TestSupport.waitFor("the code sent", () -> store.authCode("13900000084") != null);
        ((EditText) dialog.getView().findViewById(R.id.et_gind_verify)).setText(store.authCode("13900000084"));
        dialog.getView().findViewById(R.id.btn_bind_phone).performClick();
        // The bind screen finishes once the phone is bound.
        TestSupport.waitFor("the phone bound", bind::isFinishing);
        assertEquals("13900000084", m.str("phone"));
    }
}
