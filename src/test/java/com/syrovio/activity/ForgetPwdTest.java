/*
 * Walks the password reset from the login screen through three screens, each built from the intent
 * the previous one started. The code the server records for the phone is read from the store and
 * typed in. That alone moves on to the new password screen. Saving changes the member's stored
 * password, finishes all three screens and lets the new password log in.
 */
package com.syrovio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.syrovio.testing.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.Store;

/** A forgotten password reset from the login screen: ForgetPwd → VerifyCode → NewPwd. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPwdTest {

    @Test
    public void theCodeSentToThePhoneSetsANewPassword() {
        Store store = TestSupport.server().store();
        Store.Row member = PersonalInfoTest.member("13900000061", "old12345");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_forget_pwd).performClick();

        ForgetPwdActivity forget = Robolectric.buildActivity(ForgetPwdActivity.class, TestSupport.nextStarted(login)).setup().get();
        ((EditText) forget.findViewById(R.id.et_phone)).setText("13900000061");
        forget.findViewById(R.id.btn_done).performClick();
        // A one-element array lets the waitFor lambda keep the started intent, since a lambda
        // cannot assign a local variable.
        Intent[] next = new Intent[1];
        TestSupport.waitFor("the code screen", () -> (next[0] = TestSupport.nextStarted(forget)) != null);

        VerifyCodeActivity verify = Robolectric.buildActivity(VerifyCodeActivity.class, next[0]).setup().get();
        // The code appears in the store only after the screen asks for it, so the store is polled.
        TestSupport.waitFor("the code sent", () -> store.authCode("13900000061") != null);
        ((EditText) verify.findViewById(R.id.et_code)).setText(store.authCode("13900000061"));
        // Typing the code is enough to advance; no confirm button is tapped.
        TestSupport.waitFor("the password screen", () -> (next[0] = TestSupport.nextStarted(verify)) != null);

        NewPwdActivity newPwd = Robolectric.buildActivity(NewPwdActivity.class, next[0]).setup().get();
        ((EditText) newPwd.findViewById(R.id.et_pwd)).setText("new12345");
        ((EditText) newPwd.findViewById(R.id.et_pwd_confirm)).setText("new12345");
        newPwd.findViewById(R.id.btn_done).performClick();
        TestSupport.waitFor("the reset", newPwd::isFinishing);

        // member is the row held in the store, so it shows the server's update directly.
        assertEquals("new12345", member.str("password"));
        assertTrue(forget.isFinishing() && verify.isFinishing());
        // Logging in with the new password is the final check; the old one is never tried.
        TestSupport.logIn("13900000061", "new12345");
    }
}
