/*
 * Opens the member's profile from Main's Mine tab and checks three things: the nickname, sex and
 * avatar are saved; an artist's bank account is stored and shown again; and the real-name check
 * marks the member verified. member finds or makes a row in the server's store, and its fields are
 * asserted after each screen closes. openProfile logs in, waits for Main's code token, switches to
 * the member centre and opens the profile. The tests only go on once its nickname field is filled.
 */
package com.syrovio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.syrovio.account.UserPrefs;
import com.syrovio.testing.TestSupport;
import com.syrovio.utils.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import standin.server.Store;

/** The profile (avatar, nickname, sex), the payout bank account and the real-name check. */
@RunWith(RobolectricTestRunner.class)
public class PersonalInfoTest {

    /** A member of the stand-in's store of its own, so that no other test's member changes. */
    static Store.Row member(String mobile, String password) {
        // Looks the member up by phone, so calling again with the same number reuses the row.
        Store store = TestSupport.server().store();
        Store.Row m = store.find("members", "phone", mobile);
        if (m == null) {
            // The nickname takes the phone from index 7 on: for "13900000091" that is "Member
            // 0091". A number shorter than seven characters would throw here.
            m = store.insert("members", "uid", new Store.Row().with("phone", mobile).with("nickname", "Member " + mobile.substring(7))
                    .with("usertype", "1").with("is_artist", "0").with("sex", "1"));
        }
        // The password is set on every call, so a reused row always logs in with the password
        // given.
        m.put("password", password);
        return m;
    }

    /** Logs the member in, opens Main (its home page hands out the code token) and the profile from the Mine tab. */
    static PersonalInfoActivity openProfile(String mobile, String password) {
        TestSupport.logIn(mobile, password);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Main stores a code token once its home page has loaded; waiting until it equals the
        // login token keeps the profile from opening too early.
        TestSupport.waitFor("the home page's token", () -> UserPrefs.getToken().equals(PreferenceManager.getInstance(main).getCodeToken()));
        main.findViewById(R.id.rb_nav_user).performClick();
        // The edit icon exists only after the member centre is built, hence the null check before
        // isShown.
        TestSupport.waitFor("the member centre", () -> main.findViewById(R.id.iv_edit_info) != null && main.findViewById(R.id.iv_edit_info).isShown());
        main.findViewById(R.id.iv_edit_info).performClick();
        // The profile is built from the intent Main started, so it gets whatever extras Main
        // passed.
        PersonalInfoActivity info = Robolectric.buildActivity(PersonalInfoActivity.class, TestSupport.nextStarted(main)).setup().get();
        // A filled nickname field shows the member's data has arrived.
        TestSupport.waitFor("the profile", () -> ((EditText) info.findViewById(R.id.et_realname)).length() > 0);
        return info;
    }

    @Test
    public void nicknameSexAndAvatarAreSaved() throws Exception {
        Store.Row m = member("13900000091", "art12345");
        String oldHead = m.str("headimgid");
        PersonalInfoActivity info = openProfile("13900000091", "art12345");
        // The member row was made with sex "1", which the profile shows as this text.
        assertEquals("男", ((TextView) info.findViewById(R.id.tv_sex)).getText().toString());

        ((EditText) info.findViewById(R.id.et_realname)).setText("Ink Fan");
        info.findViewById(R.id.rl_sex).performClick();
        // The second option in the sex popup is the one stored as "0" once saved.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_options2).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the next tap, once ButterKnife's debounce has passed
        info.findViewById(R.id.rl_head).performClick();
        // The first avatar option starts a picker for a result, taken on the next line.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_options1).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
        // A real 40 by 40 PNG is written, so the activity has an image to read and upload.
        File png = File.createTempFile("avatar", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answers the picker with the file's URI, as a gallery app would.
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));

        // Lets the queued avatar work finish on the main looper before the profile is left.
        shadowOf(Looper.getMainLooper()).idle();
        // The changes are saved on leaving: the test checks the row only after back has finished
        // the screen.
        info.findViewById(R.id.back).performClick();
        TestSupport.waitFor("the profile saved", info::isFinishing);
        assertEquals("Ink Fan", m.str("nickname"));
        assertEquals("0", m.str("sex"));
        // The head image id must differ from the one before and be non-empty, so a new image was
        // stored.
        assertNotEquals(oldHead, m.str("headimgid"));
        assertFalse(m.str("headimgid").isEmpty());
    }

    @Test
    public void anArtistKeepsABankAccount() {
        Store.Row m = member("13900000092", "art12345");
        // Marked as an artist before the profile loads, as the bank account here belongs to an
        // artist.
        m.put("is_artist", "1");
        PersonalInfoActivity info = openProfile("13900000092", "art12345");
        info.findViewById(R.id.rl_account).performClick();
        BankAccountActivity bank = Robolectric.buildActivity(BankAccountActivity.class, TestSupport.nextStarted(info)).setup().get();
        // The bank form's fields exist only once its data has come back.
        TestSupport.waitFor("the bank info", () -> bank.findViewById(R.id.et_realname) != null);
        ((EditText) bank.findViewById(R.id.et_realname)).setText("Li Hua");
        ((EditText) bank.findViewById(R.id.et_bankname)).setText("ICBC");
        ((EditText) bank.findViewById(R.id.et_bankbranchname)).setText("West Lake");
        ((EditText) bank.findViewById(R.id.et_cardnum)).setText("6222020000001234567");
        bank.findViewById(R.id.tv_title_right).performClick();
        TestSupport.waitFor("the account saved", bank::isFinishing);

        // A new screen without extras must load the account from the server, so a matching card
        // number shows it was stored.
        BankAccountActivity again = Robolectric.buildActivity(BankAccountActivity.class).setup().get();
        TestSupport.waitFor("the saved account shown", () -> "6222020000001234567".equals(((EditText) again.findViewById(R.id.et_cardnum)).getText().toString()));
        assertEquals("Li Hua", ((EditText) again.findViewById(R.id.et_realname)).getText().toString());
    }

    @Test
    public void theRealNameCheckMarksTheMemberVerified() {
        Store.Row m = member("13900000093", "art12345");
        PersonalInfoActivity info = openProfile("13900000093", "art12345");
        // A member who has not yet done the check sees this prompt.
        assertEquals("去认证", ((TextView) info.findViewById(R.id.tv_realnameauth)).getText().toString());
        info.findViewById(R.id.rl_realnameauth).performClick();
        RealnameAuthActivity auth = Robolectric.buildActivity(RealnameAuthActivity.class, TestSupport.nextStarted(info)).setup().get();
        ((EditText) auth.findViewById(R.id.et_name)).setText("Li Hua");
        ((EditText) auth.findViewById(R.id.et_idcard)).setText("110101199001011234");
        auth.findViewById(R.id.tv_title_right).performClick();
        // The result panel appears only after the server accepts the name and ID number.
        TestSupport.waitFor("the result", () -> auth.findViewById(R.id.ll_realname_result).isShown());

        // The 18-digit ID keeps its first four and last four digits and masks the ten between:
        // 110101199001011234 becomes 1101, ten asterisks, 1234.
        assertEquals("1101**********1234", ((TextView) auth.findViewById(R.id.tv_idcard)).getText().toString());
        assertEquals("1", m.str("is_verified"));
        // The profile still open below updates its label as well, without being reopened.
        assertEquals("已实名", ((TextView) info.findViewById(R.id.tv_realnameauth)).getText().toString());
    }
}
