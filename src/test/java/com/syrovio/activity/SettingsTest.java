/*
 * Drives the settings screen end to end for a freshly created member. It opens the member centre
 * in MainActivity and follows its settings link into SettingsActivity, then runs cache clearing,
 * the autoplay choice, the About screen and logout in that order. Each new screen is built from
 * the intent the previous one started, taken with TestSupport.nextStarted, so the steps cannot be
 * reordered. The test server's store is checked at the end to show that logout also ended the
 * token there.
 */
package com.syrovio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import com.syrovio.account.UserPrefs;
import com.syrovio.testing.TestSupport;
import com.syrovio.utils.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import standin.server.Store;

/** Settings: the cache size and clearing it, autoplay, About with the version, logging out. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void cacheAutoplayAboutAndLogout() throws Exception {
        // Creates the member and logs in with it, so the token read next belongs to this member
        // and can be looked up on the server after logout.
        PersonalInfoTest.member("13900000101", "art12345");
        TestSupport.logIn("13900000101", "art12345");
        String token = UserPrefs.getToken();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_nav_user).performClick();
        TestSupport.waitFor("the member centre", () -> main.findViewById(R.id.ll_set) != null && main.findViewById(R.id.ll_set).isShown());
        // A 2 MiB file in the cache directory makes the cache size non-zero before settings opens,
        // so the later "0.0MB" proves that clearing really removed something.
        try (FileOutputStream out = new FileOutputStream(new File(main.getCacheDir(), "pictures.bin"))) {
            out.write(new byte[2 * 1024 * 1024]);
        }
        main.findViewById(R.id.ll_set).performClick();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, TestSupport.nextStarted(main)).setup().get();
        TextView cache = settings.findViewById(R.id.tv_cache_size);
        assertFalse(cache.getText().toString().startsWith("0"));

        settings.findViewById(R.id.rl_clear_cache).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0.0MB", cache.getText().toString());
        assertFalse(new File(main.getCacheDir(), "pictures.bin").exists());

        // Idling the looper before each new click lets pending UI work from the previous step
        // finish first.
        shadowOf(Looper.getMainLooper()).idle();
        settings.findViewById(R.id.tv_autoplay_set).performClick();
        // The autoplay choices come up in a popup window; picking its second option must store
        // play mode 1.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_options2).performClick();
        assertEquals(1, PreferenceManager.getInstance(settings).getPlayMode());

        shadowOf(Looper.getMainLooper()).idle();
        settings.findViewById(R.id.tv_about_app).performClick();
        AboutAppActivity about = Robolectric.buildActivity(AboutAppActivity.class, TestSupport.nextStarted(settings)).setup().get();
        assertEquals("V" + BuildConfig.VERSION_NAME, ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
        assertEquals(BuildConfig.VERSION_NAME, ((TextView) settings.findViewById(R.id.tv_version_name)).getText().toString());

        shadowOf(Looper.getMainLooper()).idle();
        settings.findViewById(R.id.tv_loginout).performClick();
        TestSupport.waitFor("the logout", settings::isFinishing);
        // After logout the local token is empty, and the server no longer maps the old token to
        // any member.
        assertEquals("", UserPrefs.getToken());
        Store store = TestSupport.server().store();
        assertNull(store.memberOfToken(token));
    }
}
