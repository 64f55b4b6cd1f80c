/*
 * Covers refusals on the account screens. Each test builds activities in Robolectric, fills
 * fields, clicks, and checks the latest toast, an error hint, a dialog found by the "confirm" tag,
 * the next started intent, or the store rows. Members come from PersonalInfoTest.member and are
 * logged in with TestSupport.logIn; expiring a token in the store drives the redirect to login.
 * Some tests idle the main looper between two clicks so the first click's effects are handled
 * before the second.
 */
package com.syrovio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.syrovio.account.UserPrefs;
import com.syrovio.testing.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.server.Store;

/** The rules and error paths of the account screens: what the screens refuse, what the server refuses, an expired login. */
@RunWith(RobolectricTestRunner.class)
public class AccountRulesTest {

    /**
     * Returns null both before the dialog is added and before its view exists, so it can be polled
     * inside waitFor.
     */
    private static TextView dialogText(android.app.Activity host, String tag, int id) {
        DialogFragment d = (DialogFragment) host.getFragmentManager().findFragmentByTag(tag);
        return d == null || d.getView() == null ? null : d.getView().findViewById(id);
    }

    @Test
    public void thirdPartySignInFallsBackWhenNoPlatformAppIsThere() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.iv_wechat).performClick();
        // The WeChat tap answers with a toast at once, so no waiting is needed.
        assertEquals("请先安装微信客户微信登录端", ShadowToast.getTextOfLatestToast());
        login.findViewById(R.id.iv_qq).performClick();
        // The QQ tap answers later, so its toast is polled.
        TestSupport.waitFor("the sign-in answer", () -> "Authorize cancel".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        // The token stays empty, so no login was stored.
        assertEquals("", UserPrefs.getToken());
    }

    @Test
    public void anExpiredLoginSendsTheUserBackToLogin() {
        PersonalInfoTest.member("13900000121", "art12345");
        TestSupport.logIn("13900000121", "art12345");
        // The app still holds the token, but the store no longer accepts it.
        TestSupport.server().store().expireToken(UserPrefs.getToken());
        PersonalInfoActivity info = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        // The one-element array lets the lambda record the intent it found for the assertions
        // below.
        Intent[] next = new Intent[1];
        TestSupport.waitFor("the login screen", () -> (next[0] = TestSupport.nextStarted(info)) != null);
        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
        // The token was cleared on the way to the login screen.
        assertEquals("", UserPrefs.getToken());
    }

    @Test
    public void anExpiredLoginOnAVolleyRequestAlsoSendsTheUserToLogin() {
        PersonalInfoTest.member("13900000122", "art12345");
        TestSupport.logIn("13900000122", "art12345");
        TestSupport.server().store().expireToken(UserPrefs.getToken());
        ChangePwdActivity change = Robolectric.buildActivity(ChangePwdActivity.class).setup().get();
        ((EditText) change.findViewById(R.id.et_old_pwd)).setText("art12345");
        ((EditText) change.findViewById(R.id.et_new_pwd)).setText("new12345");
        ((EditText) change.findViewById(R.id.et_sure_pwd)).setText("new12345");
        change.findViewById(R.id.btn_save).performClick();
        Intent[] next = new Intent[1];
        TestSupport.waitFor("the login screen", () -> (next[0] = TestSupport.nextStarted(change)) != null);
        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
        // The stored password is unchanged, so the change was not applied with the expired token.
        assertEquals("art12345", TestSupport.server().store().find("members", "phone", "13900000122").str("password"));
    }

    @Test
    public void aWrongPasswordIsRefusedWithTheServersMessage() {
        TestSupport.server();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_login_user)).setText("12345");
        ((EditText) login.findViewById(R.id.et_login_pwd)).setText("art12345");
        // The 5-digit user name is refused by the screen itself, with a toast that appears at
        // once.
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.et_login_user)).setText(TestSupport.MOBILE);
        ((EditText) login.findViewById(R.id.et_login_pwd)).setText("wrong999");
        // A well-formed number with a wrong password reaches the server, and its message is
        // awaited as a toast.
        login.findViewById(R.id.btn_login).performClick();
        TestSupport.waitFor("the refusal", () -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
    }

    @Test
    public void aTakenNumberIsNotRegisteredAndGoesBackToLogin() {
        TestSupport.server();
        // The login screen is built first so that, after the dialog, the number written into its
        // user field can be checked.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        RegistActivity regist = Robolectric.buildActivity(RegistActivity.class).setup().get();
        ((EditText) regist.findViewById(R.id.et_register_user)).setText(TestSupport.MOBILE);
        regist.findViewById(R.id.btn_next).performClick();
        // The agreement box starts unchecked, so the first tap is refused locally.
        assertEquals("请先阅读同意用户协议", ShadowToast.getTextOfLatestToast());
        ((CheckBox) regist.findViewById(R.id.cb_is_default)).setChecked(true);
        // Idles the looper so the checkbox change is handled before the second tap.
        shadowOf(Looper.getMainLooper()).idle();
        regist.findViewById(R.id.btn_next).performClick();
        TestSupport.waitFor("the taken-number dialog", () -> dialogText(regist, "confirm", R.id.tv_content) != null);
        assertEquals("该手机号已注册，是否立即登录", dialogText(regist, "confirm", R.id.tv_content).getText().toString());
        // On this dialog the btn_cancle button leads back to login: registration finishes and the
        // number reaches the login field.
        dialogText(regist, "confirm", R.id.btn_cancle).performClick();
        assertTrue(regist.isFinishing());
        // Spaces are removed before comparing, in case the field shows the number with them.
        assertEquals(TestSupport.MOBILE, ((EditText) login.findViewById(R.id.et_login_user)).getText().toString().replace(" ", ""));
    }

    @Test
    public void aWrongCodeAndUnequalPasswordsAreRefused() {
        Store store = TestSupport.server().store();
        VerifyCodeActivity verify = Robolectric.buildActivity(VerifyCodeActivity.class,
                new Intent().putExtra(VerifyCodeActivity.EXTRA_VERIFY_TYPE, VerifyCodeActivity.TYPE_REGISTER)
                        .putExtra(VerifyCodeActivity.EXTRA_PHONE_NUMBER, "13900000123")).setup().get();
        // The screen requests a code when it starts; the store keeps the code per number.
        TestSupport.waitFor("the code sent", () -> store.authCode("13900000123") != null);
        // Picks a five-digit code that differs from the real one: 11111, or 22222 when the real
        // code is 11111.
        String wrong = store.authCode("13900000123").equals("11111") ? "22222" : "11111";
        ((EditText) verify.findViewById(R.id.et_code)).setText(wrong);
        // No submit click follows the typing; the hint is awaited right after the code is set.
        TextView hint = verify.findViewById(R.id.tv_error_hint);
        TestSupport.waitFor("the wrong-code hint", () -> hint.getVisibility() == View.VISIBLE && "验证码错误".equals(hint.getText().toString()));
        // A wrong code starts no next screen.
        assertNull(TestSupport.nextStarted(verify));

        // The real code is passed, so only the unequal passwords can cause the refusal.
        NewPwdActivity newPwd = Robolectric.buildActivity(NewPwdActivity.class, new Intent()
                .putExtra(NewPwdActivity.phoneNumberExtra, "13900000123").putExtra(NewPwdActivity.authCodeExtra, store.authCode("13900000123"))).setup().get();
        ((EditText) newPwd.findViewById(R.id.et_pwd)).setText("abc12345");
        ((EditText) newPwd.findViewById(R.id.et_pwd_confirm)).setText("abc12346");
        newPwd.findViewById(R.id.btn_done).performClick();
        // The mismatch appears in the hint at once, before any request.
        assertEquals("两次密码输入不一致", ((TextView) newPwd.findViewById(R.id.tv_error_hint)).getText().toString());
        // Idling lets any pending work run; there must still be no member for the number.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(store.find("members", "phone", "13900000123"));
    }

    @Test
    public void anUnregisteredNumberCannotResetAndIsOfferedRegistration() {
        TestSupport.server();
        ForgetPwdActivity forget = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        ((EditText) forget.findViewById(R.id.et_phone)).setText("13900000124");
        forget.findViewById(R.id.btn_done).performClick();
        TestSupport.waitFor("the unregistered dialog", () -> dialogText(forget, "confirm", R.id.tv_content) != null);
        // A number with no member row is refused by the server and answered with this dialog.
        assertEquals("该手机号尚未注册", dialogText(forget, "confirm", R.id.tv_content).getText().toString());
        dialogText(forget, "confirm", R.id.btn_cancle).performClick();
        // On this dialog the same btn_cancle button opens registration and finishes the reset
        // screen.
        assertEquals(RegistActivity.class.getName(), TestSupport.nextStarted(forget).getComponent().getClassName());
        assertTrue(forget.isFinishing());

        ForgetPwdActivity again = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        // A fresh screen checks that the back button alone finishes it.
        again.findViewById(R.id.back).performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void aWrongCurrentPasswordIsRefusedByTheServer() {
        Store.Row m = PersonalInfoTest.member("13900000125", "art12345");
        TestSupport.logIn("13900000125", "art12345");
        ChangePwdActivity change = Robolectric.buildActivity(ChangePwdActivity.class).setup().get();
        ((EditText) change.findViewById(R.id.et_old_pwd)).setText("abc");
        ((EditText) change.findViewById(R.id.et_new_pwd)).setText("new12345");
        ((EditText) change.findViewById(R.id.et_sure_pwd)).setText("new12345");
        // "abc" fails the screen's format check, so no request is sent.
        change.findViewById(R.id.btn_save).performClick();
        assertEquals("当前密码格式不正确", ShadowToast.getTextOfLatestToast());
        ((EditText) change.findViewById(R.id.et_old_pwd)).setText("other123");
        // Idles the looper so the first refusal is handled before the second tap.
        shadowOf(Looper.getMainLooper()).idle();
        change.findViewById(R.id.btn_save).performClick();
        // "other123" passes the format check, reaches the server and is refused there.
        TestSupport.waitFor("the refusal", () -> "当前密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(change.isFinishing());
        // The member's stored password is unchanged.
        assertEquals("art12345", m.str("password"));
    }

    @Test
    public void profileFormsRefuseMissingOrBadFields() {
        Store.Row m = PersonalInfoTest.member("13900000126", "art12345");
        TestSupport.logIn("13900000126", "art12345");
        PersonalInfoActivity info = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        // Waits until the loaded profile fills the name field before blanking it.
        TestSupport.waitFor("the profile", () -> ((EditText) info.findViewById(R.id.et_realname)).length() > 0);
        ((EditText) info.findViewById(R.id.et_realname)).setText(" ");
        // A name of only a space is refused when leaving, and the screen stays open.
        info.findViewById(R.id.back).performClick();
        assertEquals("昵称不能空", ShadowToast.getTextOfLatestToast());
        assertFalse(info.isFinishing());

        RealnameAuthActivity auth = Robolectric.buildActivity(RealnameAuthActivity.class).setup().get();
        ((EditText) auth.findViewById(R.id.et_name)).setText("Li Hua");
        ((EditText) auth.findViewById(R.id.et_idcard)).setText("1101011990");
        // A ten-digit id number is refused by the screen.
        auth.findViewById(R.id.tv_title_right).performClick();
        assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());

        BankAccountActivity bank = Robolectric.buildActivity(BankAccountActivity.class).setup().get();
        TestSupport.waitFor("the bank info", () -> true);
        ((EditText) bank.findViewById(R.id.et_realname)).setText("Li Hua");
        ((EditText) bank.findViewById(R.id.et_bankname)).setText("ICBC");
        ((EditText) bank.findViewById(R.id.et_bankbranchname)).setText("West Lake");
        bank.findViewById(R.id.tv_title_right).performClick();
        // With the card number left empty, the form is refused.
        assertEquals("卡号未填", ShadowToast.getTextOfLatestToast());
        // Neither form reached the store: is_verified is still empty and the member has no bank
        // account row.
        assertEquals("", m.str("is_verified"));
        assertTrue(TestSupport.server().store().where("bankaccounts", r -> r.str("uid").equals(m.str("uid"))).isEmpty());
    }
}
