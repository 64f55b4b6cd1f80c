/*
 * Walks a phone registration from the login screen through RegistActivity, VerifyCodeActivity and
 * NewPwdActivity, building each screen from the intent the one before it started. The code typed
 * in comes from the Store's record of the code it sent, so no message is needed. At the end the
 * test checks the new member row, the saved login and that all three screens have closed.
 */
package com.syrovio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.syrovio.account.UserPrefs;
import com.syrovio.testing.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.Store;

/** Registering by phone from the login screen: Regist → VerifyCode → NewPwd, then logged in. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    /**
     * Must not belong to an existing member, since the test expects a fresh member row with this
     * phone.
     */
    static final String NEW_MOBILE = "13900000077";

    @Test
    public void aNewNumberIsRegisteredAndLoggedIn() {
        Store store = TestSupport.server().store();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_now_register).performClick();

        RegistActivity regist = Robolectric.buildActivity(RegistActivity.class, TestSupport.nextStarted(login)).setup().get();
        ((EditText) regist.findViewById(R.id.et_register_user)).setText(NEW_MOBILE);
        ((android.widget.CheckBox) regist.findViewById(R.id.cb_is_default)).setChecked(true);
        regist.findViewById(R.id.btn_next).performClick();
        // A one-element array lets the polling lambda keep the intent it found, because a lambda
        // cannot assign a local variable.
        Intent[] next = new Intent[1];
        TestSupport.waitFor("the code screen", () -> (next[0] = TestSupport.nextStarted(regist)) != null);

        VerifyCodeActivity verify = Robolectric.buildActivity(VerifyCodeActivity.class, next[0]).setup().get();
        // The Store holds a code only after the verify screen has asked for one, so the wait comes
        // before typing it; no button is tapped afterwards, as entering the code is enough to move
        // on.
        TestSupport.waitFor("the code sent", () -> store.authCode(NEW_MOBILE) != null);
        ((EditText) verify.findViewById(R.id.et_code)).setText(store.authCode(NEW_MOBILE));
        TestSupport.waitFor("the password screen", () -> (next[0] = TestSupport.nextStarted(verify)) != null);

        NewPwdActivity newPwd = Robolectric.buildActivity(NewPwdActivity.class, next[0]).setup().get();
        ((EditText) newPwd.findViewById(R.id.et_pwd)).setText("fresh123");
        ((EditText) newPwd.findViewById(R.id.et_pwd_confirm)).setText("fresh123");
        newPwd.findViewById(R.id.btn_done).performClick();
        // Both conditions are needed: the password screen closing, and a token saved by the login
        // that follows registering.
        TestSupport.waitFor("the login after registering", () -> newPwd.isFinishing() && !UserPrefs.getToken().isEmpty());

        Store.Row member = store.find("members", "phone", NEW_MOBILE);
        assertNotNull(member);
        assertEquals("fresh123", member.str("password"));
        assertEquals(NEW_MOBILE, UserPrefs.getPhone());
        assertTrue(verify.isFinishing() && regist.isFinishing());
    }
}
