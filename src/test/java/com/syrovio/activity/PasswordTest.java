/*
 * Follows the profile's password row into two screens: one changes a known password, the other
 * sets a first one for a member who has none. Each test makes its own member through
 * PersonalInfoTest.member, so no other test's member changes. The test keeps that member's row and
 * reads the saved password from it after the screen closes.
 */
package com.syrovio.activity;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import com.syrovio.testing.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.Store;

/** Changing the password (ChangePwd) and setting a first one (SetPwd), both from the profile. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {

    @Test
    public void theOldPasswordIsChangedForANewOne() {
        Store.Row m = PersonalInfoTest.member("13900000071", "old12345");
        PersonalInfoActivity info = PersonalInfoTest.openProfile("13900000071", "old12345");
        // Six dots are what the profile shows while the member has a password.
        assertEquals("●●●●●●", ((TextView) info.findViewById(R.id.tv_pwd)).getText().toString());
        info.findViewById(R.id.rl_pwd).performClick();
        ChangePwdActivity change = Robolectric.buildActivity(ChangePwdActivity.class, TestSupport.nextStarted(info)).setup().get();
        ((EditText) change.findViewById(R.id.et_old_pwd)).setText("old12345");
        ((EditText) change.findViewById(R.id.et_new_pwd)).setText("new12345");
        ((EditText) change.findViewById(R.id.et_sure_pwd)).setText("new12345");
        change.findViewById(R.id.btn_save).performClick();
        // Saving goes through the server, and the screen finishing is the sign it succeeded; only
        // then is the stored password checked.
        TestSupport.waitFor("the change", change::isFinishing);
        assertEquals("new12345", m.str("password"));
    }

    @Test
    public void aMemberWithoutPasswordSetsOneForTheBoundPhone() {
        Store.Row m = PersonalInfoTest.member("13900000072", "tmp12345");
        TestSupport.logIn("13900000072", "tmp12345");
        // The password is cleared only after logIn, because logging in needs it; from then on the
        // profile sees a member without one.
        m.put("password", ""); // as a member who signed up through a third party and bound a phone
        // Opened directly, without going through Main.
        PersonalInfoActivity info = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        // Waits for the profile to load and show the prompt to set a password instead of the dots.
        TestSupport.waitFor("the profile", () -> "去设置".equals(((TextView) info.findViewById(R.id.tv_pwd)).getText().toString()));
        info.findViewById(R.id.rl_pwd).performClick();
        SetPwdActivity set = Robolectric.buildActivity(SetPwdActivity.class, TestSupport.nextStarted(info)).setup().get();
        ((EditText) set.findViewById(R.id.et_new_pwd)).setText("set12345");
        ((EditText) set.findViewById(R.id.et_sure_pwd)).setText("set12345");
        set.findViewById(R.id.btn_save).performClick();
        TestSupport.waitFor("the password set", set::isFinishing);
        assertEquals("set12345", m.str("password"));
        // The profile still open beneath the set screen picks up the new password and shows the
        // dots again.
        TestSupport.waitFor("the profile told", () -> "●●●●●●".equals(((TextView) info.findViewById(R.id.tv_pwd)).getText().toString()));
    }
}
